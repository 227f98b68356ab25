/*
 * Stand-in for the cocos2d engine (stubs/): an action over time on a node. Actions made by the
 * factories are templates: running one runs a fresh copy, so one action may be used in several
 * places at once.
 */
package org.cocos2d.actions.base;

import org.cocos2d.nodes.CCNode;

public abstract class CCAction
{
	protected CCNode target;
	protected float duration;
	protected float elapsed;
	private boolean firstTick = true;

	public float getDuration()
	{
		return duration;
	}

	public void setDuration(float duration)
	{
		this.duration = duration;
	}

	public abstract CCAction copy();

	public void start(CCNode aTarget)
	{
		target = aTarget;
		elapsed = 0;
		firstTick = true;
	}

	public void stop()
	{
	}

	/** t runs from 0 to 1 over the duration. */
	public void update(float t)
	{
	}

	public void step(float dt)
	{
		if (firstTick)
			firstTick = false;
		else
			elapsed += dt;
		update(duration <= 0 ? 1 : Math.min(1, elapsed / duration));
	}

	public boolean isDone()
	{
		return elapsed >= duration;
	}
}
