/* Stand-in for the cocos2d engine (stubs/): an image's size and name; nothing is uploaded to a GPU. */
package org.cocos2d.opengl;

import android.graphics.Bitmap;

public class CCTexture2D
{
	private String name = "bitmap";
	private float width, height;

	public void initWithImage(Bitmap image)
	{
		width = image.getWidth();
		height = image.getHeight();
	}

	public void setName(String name)
	{
		this.name = name;
	}

	/** The asset path for textures from the cache, "bitmap" for others. */
	public String getName()
	{
		return name;
	}

	public float getWidth()
	{
		return width;
	}

	public float getHeight()
	{
		return height;
	}
}
