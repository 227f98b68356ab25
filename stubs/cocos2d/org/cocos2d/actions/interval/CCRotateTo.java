/* Stand-in for the cocos2d engine (stubs/): turns a node to an angle over the duration. */
package org.cocos2d.actions.interval;

import org.cocos2d.actions.base.CCAction;

public class CCRotateTo extends CCRotateBy
{
	protected CCRotateTo(float duration, float angle)
	{
		super(duration, angle);
	}

	public static CCRotateTo action(float duration, float angle)
	{
		return new CCRotateTo(duration, angle);
	}

	@Override
	public CCAction copy()
	{
		return new CCRotateTo(duration, angle);
	}

	@Override
	protected float delta()
	{
		return angle - startAngle;
	}
}
