/* Stand-in for the cocos2d engine (stubs/): calls the public no-argument method selector() of any object, once. */
package org.cocos2d.actions.instant;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.cocos2d.actions.base.CCAction;
import org.cocos2d.nodes.CCNode;

public class CCCallFunc extends CCAction
{
	protected final Object targetCallback;
	protected final String selector;
	private boolean done;

	protected CCCallFunc(Object target, String selector)
	{
		this.targetCallback = target;
		this.selector = selector;
	}

	public static CCCallFunc action(Object target, String selector)
	{
		return new CCCallFunc(target, selector);
	}

	@Override
	public CCAction copy()
	{
		return new CCCallFunc(targetCallback, selector);
	}

	@Override
	public void start(CCNode aTarget)
	{
		super.start(aTarget);
		done = false;
	}

	@Override
	public void update(float t)
	{
		if (done)
			return;
		done = true;
		execute();
	}

	protected void execute()
	{
		invoke(targetCallback, selector, new Class<?>[0]);
	}

	/** Calls the public method name(types) on an object, by name. */
	public static void invoke(Object on, String name, Class<?>[] types, Object... args)
	{
		try
		{
			// A missing method or an exception from it is thrown here, whereas cocos2d-android
			// catches such errors and only prints them.
			Method method = on.getClass().getMethod(name, types);
			method.invoke(on, args);
		}
		catch (InvocationTargetException e)
		{
			throw new RuntimeException(e.getCause());
		}
		catch (ReflectiveOperationException e)
		{
			throw new IllegalArgumentException("cannot call " + name + " on " + on.getClass().getName(), e);
		}
	}
}
