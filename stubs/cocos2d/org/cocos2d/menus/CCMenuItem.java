/* Stand-in for the cocos2d engine (stubs/): a button that calls selector(Object sender) on its target, by name. */
package org.cocos2d.menus;

import org.cocos2d.actions.instant.CCCallFunc;

import org.cocos2d.nodes.CCNode;

public class CCMenuItem extends CCNode
{
	protected Object targetCallback;
	protected String selector;
	protected boolean isEnabled_ = true;
	protected boolean isSelected_;

	protected CCMenuItem(Object target, String selector)
	{
		targetCallback = target;
		this.selector = selector;
	}

	public void activate()
	{
		if (!isEnabled_ || targetCallback == null)
			return;
		// Failures of this call are thrown here, whereas cocos2d-android catches and prints them.
		CCCallFunc.invoke(targetCallback, selector, new Class<?>[] { Object.class }, this);
	}

	public void selected()
	{
		isSelected_ = true;
	}

	public void unselected()
	{
		isSelected_ = false;
	}

	public boolean isSelected()
	{
		return isSelected_;
	}

	public void setIsEnabled(boolean enabled)
	{
		isEnabled_ = enabled;
	}

	public boolean isEnabled()
	{
		return isEnabled_;
	}
}
