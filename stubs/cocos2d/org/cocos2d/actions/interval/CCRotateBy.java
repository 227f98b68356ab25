/* Stand-in for the cocos2d engine (stubs/): turns a node by an angle over the duration. */
package org.cocos2d.actions.interval;

import org.cocos2d.actions.base.CCAction;
import org.cocos2d.nodes.CCNode;

public class CCRotateBy extends CCIntervalAction
{
	protected final float angle;
	protected float startAngle;

	protected CCRotateBy(float duration, float angle)
	{
		super(duration);
		this.angle = angle;
	}

	public static CCRotateBy action(float duration, float angle)
	{
		return new CCRotateBy(duration, angle);
	}

	@Override
	public CCAction copy()
	{
		return new CCRotateBy(duration, angle);
	}

	@Override
	public void start(CCNode aTarget)
	{
		super.start(aTarget);
		startAngle = aTarget.getRotation();
	}

	protected float delta()
	{
		return angle;
	}

	@Override
	public void update(float t)
	{
		target.setRotation(startAngle + delta() * t);
	}
}
