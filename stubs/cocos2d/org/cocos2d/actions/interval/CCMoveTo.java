/* Stand-in for the cocos2d engine (stubs/): moves a node to a point over the duration. */
package org.cocos2d.actions.interval;

import org.cocos2d.actions.base.CCAction;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.types.CGPoint;

public class CCMoveTo extends CCIntervalAction
{
	protected final CGPoint end;
	protected CGPoint startPosition;

	protected CCMoveTo(float duration, CGPoint end)
	{
		super(duration);
		this.end = CGPoint.make(end.x, end.y);
	}

	public static CCMoveTo action(float duration, CGPoint end)
	{
		return new CCMoveTo(duration, end);
	}

	@Override
	public CCAction copy()
	{
		return new CCMoveTo(duration, end);
	}

	@Override
	public void start(CCNode aTarget)
	{
		super.start(aTarget);
		startPosition = aTarget.getPosition();
	}

	protected CGPoint delta()
	{
		return CGPoint.make(end.x - startPosition.x, end.y - startPosition.y);
	}

	@Override
	public void update(float t)
	{
		CGPoint d = delta();
		target.setPosition(startPosition.x + d.x * t, startPosition.y + d.y * t);
	}
}
