/* Stand-in for the cocos2d engine (stubs/): named frames of images, each shown for the same delay. */
package org.cocos2d.nodes;

import java.util.ArrayList;

import org.cocos2d.opengl.CCTexture2D;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGRect;

public class CCAnimation
{
	private final float delay;
	private final ArrayList<CCSpriteFrame> frames = new ArrayList<CCSpriteFrame>();

	/**
	 * The name argument is dropped, so this stub keeps no name, unlike cocos2d's CCAnimation.
	 */
	protected CCAnimation(String name, float delay)
	{
		this.delay = delay;
	}

	public static CCAnimation animation(String name, float delay)
	{
		return new CCAnimation(name, delay);
	}

	public void addFrame(String filename)
	{
		CCTexture2D texture = CCTextureCache.sharedTextureCache().addImage(filename);
		frames.add(CCSpriteFrame.frame(texture, CGRect.make(0, 0, texture.getWidth(), texture.getHeight()), CGPoint.make(0, 0)));
	}

	public ArrayList<CCSpriteFrame> frames()
	{
		return frames;
	}

	public float getDelay()
	{
		return delay;
	}
}
