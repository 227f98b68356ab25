/* Stand-in for the cocos2d engine (stubs/): raises a node's opacity from 0 to 255. */
package org.cocos2d.actions.interval;

import org.cocos2d.actions.base.CCAction;

public class CCFadeIn extends CCIntervalAction
{
	protected CCFadeIn(float duration)
	{
		super(duration);
	}

	public static CCFadeIn action_2(float duration)
	{
		return new CCFadeIn(duration);
	}

	@Override
	public CCAction copy()
	{
		return new CCFadeIn(duration);
	}

	@Override
	public void update(float t)
	{
		target.setOpacity((int) (255 * t));
	}
}
