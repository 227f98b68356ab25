/*
 * Stand-in for the cocos2d engine (stubs/): the timers of all targets, advanced by the director's
 * loop. A node's timers wait while the node is not running.
 */
package org.cocos2d.actions;

import java.util.ArrayList;

import org.cocos2d.nodes.CCNode;

public class CCScheduler
{
	private static CCScheduler instance;
	private final ArrayList<CCTimer> timers = new ArrayList<CCTimer>();

	public static CCScheduler sharedScheduler()
	{
		if (instance == null)
			instance = new CCScheduler();
		return instance;
	}

	/** Scheduling a selector again for the same target only sets its interval. */
	public void schedule(String selector, Object target, float interval, boolean paused)
	{
		for (CCTimer timer : timers)
		{
			if (timer.target == target && timer.selector.equals(selector))
			{
				timer.interval = interval;
				return;
			}
		}
		CCTimer timer = new CCTimer(target, selector, interval);
		timer.paused = paused;
		timers.add(timer);
	}

	public void unschedule(String selector, Object target)
	{
		cancel(target, selector);
	}

	public void unscheduleAllSelectors(Object target)
	{
		cancel(target, null);
	}

	/** Cancels the target's timer of the selector, or all its timers when selector is null. */
	private void cancel(Object target, String selector)
	{
		for (CCTimer timer : new ArrayList<CCTimer>(timers))
		{
			if (timer.target == target && (selector == null || timer.selector.equals(selector)))
			{
				timer.cancelled = true;
				timers.remove(timer);
			}
		}
	}

	public void unscheduleAllSelectors()
	{
		for (CCTimer timer : timers)
			timer.cancelled = true;
		timers.clear();
	}

	public void tick(float dt)
	{
		for (CCTimer timer : new ArrayList<CCTimer>(timers))
		{
			if (timer.cancelled || timer.paused)
				continue;
			if (timer.target instanceof CCNode && !((CCNode) timer.target).isRunning())
				continue;
			timer.update(dt);
		}
	}
}
