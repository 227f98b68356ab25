/* Stand-in for the cocos2d engine (stubs/): lowers a node's opacity from 255 to 0. */
package org.cocos2d.actions.interval;

import org.cocos2d.actions.base.CCAction;

public class CCFadeOut extends CCIntervalAction
{
	protected CCFadeOut(float duration)
	{
		super(duration);
	}

	public static CCFadeOut action_2(float duration)
	{
		return new CCFadeOut(duration);
	}

	@Override
	public CCAction copy()
	{
		return new CCFadeOut(duration);
	}

	@Override
	public void update(float t)
	{
		target.setOpacity((int) (255 * (1 - t)));
	}
}
