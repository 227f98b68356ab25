/*
 * Stand-in for the cocos2d engine (stubs/): calls a target's public method selector(float) by name
 * each time its interval has passed, with the seconds passed since the last call.
 */
package org.cocos2d.actions;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class CCTimer
{
	final Object target;
	final String selector;
	float interval;
	boolean paused;
	boolean cancelled;
	private float elapsed;
	private final Method method;

	public CCTimer(Object target, String selector, float interval)
	{
		this.target = target;
		this.selector = selector;
		this.interval = interval;
		try
		{
			method = target.getClass().getMethod(selector, float.class);
		}
		catch (NoSuchMethodException e)
		{
			throw new IllegalArgumentException("no method " + selector + "(float) on " + target.getClass().getName(), e);
		}
	}

	public void update(float dt)
	{
		elapsed += dt;
		if (elapsed < interval)
			return;
		float passed = elapsed;
		elapsed = 0;
		try
		{
			method.invoke(target, passed);
		}
		catch (InvocationTargetException e)
		{
			throw new RuntimeException(e.getCause());
		}
		catch (IllegalAccessException e)
		{
			throw new RuntimeException(e);
		}
	}
}
