/* Stand-in for the cocos2d engine (stubs/): calls selector(Object sender, Object data) of any object, once; the sender is the node that runs it. */
package org.cocos2d.actions.instant;

import org.cocos2d.actions.base.CCAction;

public class CCCallFuncND extends CCCallFunc
{
	private final Object data;

	protected CCCallFuncND(Object target, String selector, Object data)
	{
		super(target, selector);
		this.data = data;
	}

	public static CCCallFuncND action(Object target, String selector, Object data)
	{
		return new CCCallFuncND(target, selector, data);
	}

	@Override
	public CCAction copy()
	{
		return new CCCallFuncND(targetCallback, selector, data);
	}

	@Override
	protected void execute()
	{
		invoke(targetCallback, selector, new Class<?>[] { Object.class, Object.class }, target, data);
	}
}
