/* Stand-in for the cocos2d engine (stubs/): a button with an image, and another while it is pressed. */
package org.cocos2d.menus;

import org.cocos2d.nodes.CCSprite;

/**
 * Pressing only sets a flag in this stub; cocos2d shows the selected image while the item is
 * pressed.
 */
public class CCMenuItemImage extends CCMenuItem
{
	private final CCSprite normalImage;
	private final CCSprite selectedImage;

	protected CCMenuItemImage(String normal, String selected, Object target, String selector)
	{
		super(target, selector);
		normalImage = CCSprite.sprite(normal);
		selectedImage = CCSprite.sprite(selected);
		setContentSize(normalImage.getContentSize());
	}

	public static CCMenuItemImage item(String normal, String selected, Object target, String selector)
	{
		return new CCMenuItemImage(normal, selected, target, selector);
	}

	public static CCMenuItemImage item(String normal, String selected)
	{
		return new CCMenuItemImage(normal, selected, null, null);
	}

	public CCSprite getNormalImage()
	{
		return normalImage;
	}

	public CCSprite getSelectedImage()
	{
		return selectedImage;
	}
}
