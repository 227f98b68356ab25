/* Stand-in for the cocos2d engine (stubs/): waits. */
package org.cocos2d.actions.interval;

import org.cocos2d.actions.base.CCAction;

public class CCDelayTime extends CCIntervalAction
{
	protected CCDelayTime(float duration)
	{
		super(duration);
	}

	public static CCDelayTime action_2(float duration)
	{
		return new CCDelayTime(duration);
	}

	@Override
	public CCAction copy()
	{
		return new CCDelayTime(duration);
	}
}
