/*
 * Stand-in for the cocos2d engine (stubs/): holds menu items, placed from its own position (the
 * screen's centre unless set). While it runs it claims and swallows touches that begin on an
 * enabled, visible item; the item is activated when the touch also ends on it.
 */
package org.cocos2d.menus;

import android.view.MotionEvent;

import org.cocos2d.events.CCTouchDispatcher;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;

/**
 * Touches are hit-tested in screen space, from each item's position and world scale; rotation is
 * ignored and only x scales count. Cocos2d instead converts each touch into the item's own space
 * through its full transform.
 */
public class CCMenu extends CCLayer
{
	private static final int MENU_TOUCH_PRIORITY = -128;
	private static final float PADDING = 5;
	private CCMenuItem selectedItem;

	protected CCMenu(CCMenuItem[] items)
	{
		isTouchEnabled_ = true;
		CGSize winSize = CCDirector.sharedDirector().winSize();
		setPosition(winSize.width / 2, winSize.height / 2);
		for (int i = 0; i < items.length; i++)
			addChild(items[i], i);
	}

	public static CCMenu menu(CCMenuItem... items)
	{
		return new CCMenu(items);
	}

	public void alignItemsVertically()
	{
		float height = -PADDING;
		for (CCNode item : getChildren())
			height += item.getContentSize().height * item.getScaleY() + PADDING;
		float y = height / 2;
		for (CCNode item : getChildren())
		{
			float h = item.getContentSize().height * item.getScaleY();
			item.setPosition(0, y - h / 2);
			y -= h + PADDING;
		}
	}

	public void alignItemsHorizontally(float padding)
	{
		float width = -padding;
		for (CCNode item : getChildren())
			width += item.getContentSize().width * item.getScaleX() + padding;
		float x = -width / 2;
		for (CCNode item : getChildren())
		{
			float w = item.getContentSize().width * item.getScaleX();
			item.setPosition(x + w / 2, 0);
			x += w + padding;
		}
	}

	@Override
	protected void registerWithTouchDispatcher()
	{
		CCTouchDispatcher.sharedDispatcher().addTargetedDelegate(this, MENU_TOUCH_PRIORITY, true);
	}

	@Override
	public void onExit()
	{
		selectedItem = null;
		super.onExit();
	}

	private CCMenuItem itemForTouch(MotionEvent event)
	{
		CGPoint touch = CCDirector.sharedDirector().convertToGL(CGPoint.make(event.getX(), event.getY()));
		for (int i = getChildren().size() - 1; i >= 0; i--)
		{
			CCNode node = getChildren().get(i);
			if (!(node instanceof CCMenuItem) || !node.isShown() || !((CCMenuItem) node).isEnabled())
				continue;
			CGPoint centre = node.getParent().convertToWorldSpace(node.getPositionRef().x, node.getPositionRef().y);
			float scale = node.getWorldScale();
			float halfWidth = node.getContentSize().width * scale / 2, halfHeight = node.getContentSize().height * scale / 2;
			if (Math.abs(touch.x - centre.x) <= halfWidth && Math.abs(touch.y - centre.y) <= halfHeight)
				return (CCMenuItem) node;
		}
		return null;
	}

	@Override
	public boolean ccTouchesBegan(MotionEvent event)
	{
		if (!isShown())
			return false;
		selectedItem = itemForTouch(event);
		if (selectedItem == null)
			return false;
		selectedItem.selected();
		return true;
	}

	@Override
	public boolean ccTouchesMoved(MotionEvent event)
	{
		CCMenuItem item = itemForTouch(event);
		if (item != selectedItem)
		{
			if (selectedItem != null)
				selectedItem.unselected();
			selectedItem = item;
			if (item != null)
				item.selected();
		}
		return true;
	}

	@Override
	public boolean ccTouchesEnded(MotionEvent event)
	{
		CCMenuItem item = selectedItem;
		selectedItem = null;
		if (item != null)
		{
			item.unselected();
			if (itemForTouch(event) == item)
				item.activate();
		}
		return true;
	}
}
