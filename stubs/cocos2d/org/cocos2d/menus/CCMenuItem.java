/* Stand-in for the cocos2d engine (stubs/): a button that calls selector(Object sender) on its target, by name. */
package org.cocos2d.menus;

import java.lang.reflect.InvocationTargetException;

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
		try
		{
			targetCallback.getClass().getMethod(selector, Object.class).invoke(targetCallback, this);
		}
		catch (InvocationTargetException e)
		{
			throw new RuntimeException(e.getCause());
		}
		catch (ReflectiveOperationException e)
		{
			throw new IllegalArgumentException("cannot call " + selector + "(Object) on " + targetCallback.getClass().getName(), e);
		}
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
