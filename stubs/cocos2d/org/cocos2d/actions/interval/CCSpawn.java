/* Stand-in for the cocos2d engine (stubs/): runs its actions together, as long as the longest. */
package org.cocos2d.actions.interval;

import org.cocos2d.actions.base.CCAction;
import org.cocos2d.nodes.CCNode;

public class CCSpawn extends CCIntervalAction
{
	private final CCAction[] actions;
	private boolean[] finished;

	protected CCSpawn(CCAction[] actions)
	{
		super(0);
		this.actions = new CCAction[actions.length];
		for (int i = 0; i < actions.length; i++)
		{
			this.actions[i] = actions[i].copy();
			duration = Math.max(duration, actions[i].getDuration());
		}
	}

	public static CCSpawn actions(CCAction... actions)
	{
		return new CCSpawn(actions);
	}

	@Override
	public CCAction copy()
	{
		return new CCSpawn(actions);
	}

	@Override
	public void start(CCNode aTarget)
	{
		super.start(aTarget);
		finished = new boolean[actions.length];
		for (CCAction action : actions)
			action.start(aTarget);
	}

	@Override
	public void update(float t)
	{
		float time = t * duration;
		for (int i = 0; i < actions.length; i++)
		{
			if (finished[i])
				continue;
			float d = actions[i].getDuration();
			float local = d <= 0 || t >= 1 ? 1 : Math.min(1, time / d);
			actions[i].update(local);
			if (local >= 1)
			{
				actions[i].stop();
				finished[i] = true;
			}
		}
	}
}
