/*
 * Stand-in for the cocos2d engine (stubs/): the scene stack and the main loop. The loop runs on the
 * Android main looper every 1/60 s and advances the scheduler and the running actions by the time
 * that passed on the looper's clock. It draws nothing.
 */
package org.cocos2d.nodes;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Display;
import android.view.View;

import java.util.ArrayList;

import org.cocos2d.actions.CCScheduler;
import org.cocos2d.actions.base.CCActionManager;
import org.cocos2d.events.CCTouchDispatcher;
import org.cocos2d.layers.CCScene;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;

public class CCDirector
{
	/** The game's Activity: resources, assets, views and intents are reached through it. */
	public static Activity theApp;

	private static CCDirector instance;
	private final ArrayList<CCScene> scenesStack = new ArrayList<CCScene>();
	private CCScene runningScene;
	private View openGLView;
	private Handler handler;
	private long lastTick;
	private boolean looping;

	private final Runnable mainLoop = new Runnable()
	{
		public void run()
		{
			if (!looping)
				return;
			long now = SystemClock.uptimeMillis();
			float dt = (now - lastTick) / 1000f;
			lastTick = now;
			CCScheduler.sharedScheduler().tick(dt);
			CCActionManager.sharedManager().tick(dt);
			if (looping)
				handler.postDelayed(this, 1000 / 60);
		}
	};

	public static CCDirector sharedDirector()
	{
		if (instance == null)
			instance = new CCDirector();
		return instance;
	}

	public void attachInView(View view)
	{
		openGLView = view;
	}

	public View getOpenGLView()
	{
		return openGLView;
	}

	/** The display's size in pixels. */
	public CGSize winSize()
	{
		Display display = theApp.getWindowManager().getDefaultDisplay();
		return CGSize.make(display.getWidth(), display.getHeight());
	}

	/** A touch's point, y from the top, to GL coordinates, y from the bottom. */
	public CGPoint convertToGL(CGPoint point)
	{
		return CGPoint.make(point.x, winSize().height - point.y);
	}

	public CCScene getRunningScene()
	{
		return runningScene;
	}

	public void runWithScene(CCScene scene)
	{
		pushScene(scene);
		if (!looping)
		{
			looping = true;
			handler = new Handler(Looper.getMainLooper());
			lastTick = SystemClock.uptimeMillis();
			handler.postDelayed(mainLoop, 1000 / 60);
		}
	}

	public void pushScene(CCScene scene)
	{
		if (runningScene != null)
			runningScene.onExit();
		scenesStack.add(scene);
		show(scene);
	}

	public void popScene()
	{
		leave();
		scenesStack.remove(scenesStack.size() - 1);
		if (scenesStack.isEmpty())
			end();
		else
			show(scenesStack.get(scenesStack.size() - 1));
	}

	public void replaceScene(CCScene scene)
	{
		leave();
		scenesStack.set(scenesStack.size() - 1, scene);
		show(scene);
	}

	private void show(CCScene scene)
	{
		runningScene = scene;
		scene.onEnter();
	}

	private void leave()
	{
		runningScene.onExit();
		runningScene.cleanup();
		runningScene = null;
	}

	/** Stops the loop and drops every scene, timer, action and touch delegate. */
	public void end()
	{
		looping = false;
		if (handler != null)
			handler.removeCallbacks(mainLoop);
		if (runningScene != null)
			leave();
		scenesStack.clear();
		CCScheduler.sharedScheduler().unscheduleAllSelectors();
		CCActionManager.sharedManager().removeAllActions();
		CCTouchDispatcher.sharedDispatcher().removeAllDelegates();
		openGLView = null;
	}
}
