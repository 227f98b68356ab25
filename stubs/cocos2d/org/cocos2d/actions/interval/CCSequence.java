/* Stand-in for the cocos2d engine (stubs/): runs its actions one after another. */
package org.cocos2d.actions.interval;

import org.cocos2d.actions.base.CCAction;
import org.cocos2d.nodes.CCNode;

public class CCSequence extends CCIntervalAction
{
	private final CCAction[] actions;
	private int current;
	private boolean currentStarted;

	protected CCSequence(CCAction[] actions)
	{
		super(0);
		this.actions = new CCAction[actions.length];
		for (int i = 0; i < actions.length; i++)
		{
			this.actions[i] = actions[i].copy();
			duration += actions[i].getDuration();
		}
	}

	public static CCSequence actions(CCAction... actions)
	{
		return new CCSequence(actions);
	}

	@Override
	public CCAction copy()
	{
		return new CCSequence(actions);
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
		float time = t * duration;
		float begin = 0;
		for (int i = 0; i < current; i++)
			begin += actions[i].getDuration();
		while (current < actions.length)
		{
			CCAction action = actions[current];
			if (!currentStarted)
			{
				action.start(target);
				currentStarted = true;
			}
			float d = action.getDuration();
			float local = d <= 0 ? 1 : Math.min(1, (time - begin) / d);
			if (local < 1 && t < 1)
			{
				action.update(Math.max(0, local));
				return;
			}
			action.update(1);
			action.stop();
			begin += d;
			current++;
			currentStarted = false;
		}
	}
}
