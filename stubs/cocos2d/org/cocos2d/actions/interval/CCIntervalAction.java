/* Stand-in for the cocos2d engine (stubs/): an action that lasts a given number of seconds. */
package org.cocos2d.actions.interval;

import org.cocos2d.actions.base.CCAction;

public abstract class CCIntervalAction extends CCAction
{
	protected CCIntervalAction(float duration)
	{
		this.duration = duration;
	}
}
