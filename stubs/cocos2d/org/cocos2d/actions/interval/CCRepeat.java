/* Stand-in for the cocos2d engine (stubs/): runs an action n times; setDuration stretches the whole. */
package org.cocos2d.actions.interval;

import org.cocos2d.actions.base.CCAction;
import org.cocos2d.nodes.CCNode;

public class CCRepeat extends CCIntervalAction
{
	private final CCAction other;
	private final int times;
	private int current;
	private boolean currentStarted;

	protected CCRepeat(CCAction action, int times, float duration)
	{
		super(duration);
		this.other = action.copy();
		this.times = times;
	}

	public static CCRepeat action(CCAction action, int times)
	{
		return new CCRepeat(action, times, action.getDuration() * times);
	}

	@Override
	public CCAction copy()
	{
		return new CCRepeat(other, times, duration);
	}

	@Override
	public void start(CCNode aTarget)
	{
		super.start(aTarget);
		current = 0;
		currentStarted = false;
	}

	@Override
	public void update(float t)
	{
		while (current < times)
		{
			if (!currentStarted)
			{
				other.start(target);
				currentStarted = true;
			}
			float local = t >= 1 ? 1 : t * times - current;
			if (local < 1)
			{
				other.update(Math.max(0, local));
				return;
			}
			other.update(1);
			other.stop();
			current++;
			currentStarted = false;
		}
	}
}
