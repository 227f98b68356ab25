/*
 * Stand-in for the cocos2d engine (stubs/): hands touches to targeted delegates first, by priority
 * (lowest first, then the latest added), and then, unless one that claimed the touch swallows it,
 * to the standard delegates (touch-enabled layers of the running scene).
 */
package org.cocos2d.events;

import android.view.MotionEvent;

import java.util.ArrayList;

import org.cocos2d.protocols.CCTouchDelegateProtocol;

public class CCTouchDispatcher
{
	private static CCTouchDispatcher instance;

	private static class Handler
	{
		CCTouchDelegateProtocol delegate;
		int priority;
		boolean swallows;
	}

	private final ArrayList<Handler> targeted = new ArrayList<Handler>();
	private final ArrayList<CCTouchDelegateProtocol> standard = new ArrayList<CCTouchDelegateProtocol>();
	private final ArrayList<CCTouchDelegateProtocol> claimed = new ArrayList<CCTouchDelegateProtocol>();
	private boolean swallowed;

	public static CCTouchDispatcher sharedDispatcher()
	{
		if (instance == null)
			instance = new CCTouchDispatcher();
		return instance;
	}

	public void addTargetedDelegate(CCTouchDelegateProtocol delegate, int priority, boolean swallowsTouches)
	{
		removeDelegate(delegate);
		Handler handler = new Handler();
		handler.delegate = delegate;
		handler.priority = priority;
		handler.swallows = swallowsTouches;
		int i = 0;
		while (i < targeted.size() && targeted.get(i).priority < priority)
			i++;
		targeted.add(i, handler);
	}

	public void addDelegate(CCTouchDelegateProtocol delegate)
	{
		if (!standard.contains(delegate))
			standard.add(0, delegate);
	}

	public void removeDelegate(CCTouchDelegateProtocol delegate)
	{
		for (Handler handler : new ArrayList<Handler>(targeted))
			if (handler.delegate == delegate)
				targeted.remove(handler);
		standard.remove(delegate);
		claimed.remove(delegate);
	}

	public void removeAllDelegates()
	{
		targeted.clear();
		standard.clear();
		claimed.clear();
	}

	public void dispatch(MotionEvent event)
	{
		int action = event.getActionMasked();
		if (action == MotionEvent.ACTION_DOWN)
		{
			claimed.clear();
			swallowed = false;
			for (Handler handler : new ArrayList<Handler>(targeted))
			{
				if (targeted.contains(handler) && handler.delegate.ccTouchesBegan(event))
				{
					claimed.add(handler.delegate);
					if (handler.swallows)
					{
						swallowed = true;
						break;
					}
				}
			}
			if (!swallowed)
				for (CCTouchDelegateProtocol delegate : new ArrayList<CCTouchDelegateProtocol>(standard))
					delegate.ccTouchesBegan(event);
		}
		else if (action == MotionEvent.ACTION_MOVE)
		{
			for (CCTouchDelegateProtocol delegate : new ArrayList<CCTouchDelegateProtocol>(claimed))
				delegate.ccTouchesMoved(event);
			if (!swallowed)
				for (CCTouchDelegateProtocol delegate : new ArrayList<CCTouchDelegateProtocol>(standard))
					delegate.ccTouchesMoved(event);
		}
		else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)
		{
			// A cancelled touch gets ccTouchesEnded here, unlike cocos2d-android, which sends
			// ccTouchesCancelled.
			ArrayList<CCTouchDelegateProtocol> ending = new ArrayList<CCTouchDelegateProtocol>(claimed);
			ArrayList<CCTouchDelegateProtocol> layers = new ArrayList<CCTouchDelegateProtocol>(standard);
			claimed.clear();
			for (CCTouchDelegateProtocol delegate : ending)
				delegate.ccTouchesEnded(event);
			if (!swallowed)
				for (CCTouchDelegateProtocol delegate : layers)
					if (standard.contains(delegate))
						delegate.ccTouchesEnded(event);
		}
	}
}
