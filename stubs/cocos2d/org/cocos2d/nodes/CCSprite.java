/* Stand-in for the cocos2d engine (stubs/): a node that shows an image of the app's assets; its content size is the image's. */
package org.cocos2d.nodes;

import org.cocos2d.opengl.CCTexture2D;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGRect;
import org.cocos2d.types.CGSize;

public class CCSprite extends CCNode
{
	private CCSpriteFrame frame;

	public CCSprite(String filepath)
	{
		CCTexture2D texture = CCTextureCache.sharedTextureCache().addImage(filepath);
		setDisplayFrame(CCSpriteFrame.frame(texture, CGRect.make(0, 0, texture.getWidth(), texture.getHeight()), CGPoint.make(0, 0)));
	}

	public static CCSprite sprite(String filepath)
	{
		return new CCSprite(filepath);
	}

	public void setDisplayFrame(CCSpriteFrame newFrame)
	{
		frame = newFrame;
		setContentSize(CGSize.make(newFrame.rect.size.width, newFrame.rect.size.height));
	}

	public CCSpriteFrame displayedFrame()
	{
		return frame;
	}

	public CCTexture2D getTexture()
	{
		return frame.texture;
	}
}
