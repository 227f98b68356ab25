/*
 * Stand-in for the cocos2d engine (stubs/): the running actions of all nodes, advanced by the
 * director's loop while their node is running.
 */
package org.cocos2d.actions.base;

import java.util.ArrayList;
import java.util.LinkedHashSet;

import org.cocos2d.nodes.CCNode;

public class CCActionManager
{
	private static CCActionManager instance;
	private final LinkedHashSet<CCAction> actions = new LinkedHashSet<CCAction>();

	public static CCActionManager sharedManager()
	{
		if (instance == null)
			instance = new CCActionManager();
		return instance;
	}

	public void addAction(CCAction action, CCNode target)
	{
		// Runs a copy, whereas cocos2d runs the passed instance itself, which therefore cannot
		// serve two nodes at once.
		CCAction running = action.copy();
		running.start(target);
		actions.add(running);
	}

	public void removeAllActions(CCNode target)
	{
		for (CCAction action : new ArrayList<CCAction>(actions))
		{
			if (action.target == target)
			{
				actions.remove(action);
				action.stop();
			}
		}
	}

	public void removeAllActions()
	{
		actions.clear();
	}

	public void tick(float dt)
	{
		for (CCAction action : new ArrayList<CCAction>(actions))
		{
			if (!actions.contains(action) || !action.target.isRunning())
				continue;
			action.step(dt);
			if (action.isDone() && actions.remove(action))
				action.stop();
		}
	}
}
