/* Stand-in for the cocos2d engine (stubs/): moves a node by an offset over the duration. */
package org.cocos2d.actions.interval;

import org.cocos2d.actions.base.CCAction;
import org.cocos2d.types.CGPoint;

public class CCMoveBy extends CCMoveTo
{
	protected CCMoveBy(float duration, CGPoint offset)
	{
		super(duration, offset);
	}

	public static CCMoveBy action_4(float duration, CGPoint offset)
	{
		return new CCMoveBy(duration, offset);
	}

	@Override
	public CCAction copy()
	{
		return new CCMoveBy(duration, end);
	}

	@Override
	protected CGPoint delta()
	{
		return end;
	}
}
