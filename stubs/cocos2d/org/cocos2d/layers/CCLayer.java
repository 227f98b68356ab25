/* Stand-in for the cocos2d engine (stubs/): a full-screen node that can receive the touches nobody swallowed. */
package org.cocos2d.layers;

import android.view.MotionEvent;

import org.cocos2d.events.CCTouchDispatcher;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.protocols.CCTouchDelegateProtocol;

public class CCLayer extends CCNode implements CCTouchDelegateProtocol
{
	protected boolean isTouchEnabled_;
	protected boolean isAccelerometerEnabled_;

	public CCLayer()
	{
		isRelativeAnchorPoint_ = false;
		setContentSize(CCDirector.sharedDirector().winSize());
	}

	public void setIsTouchEnabled(boolean enabled)
	{
		if (isTouchEnabled_ == enabled)
			return;
		isTouchEnabled_ = enabled;
		if (isRunning_)
		{
			if (enabled)
				registerWithTouchDispatcher();
			else
				CCTouchDispatcher.sharedDispatcher().removeDelegate(this);
		}
	}

	public boolean isTouchEnabled()
	{
		return isTouchEnabled_;
	}

	/**
	 * Only stores the flag, so this stub delivers no accelerometer input, whereas cocos2d
	 * registers or unregisters a running layer for accelerometer events.
	 */
	public void setIsAccelerometerEnabled(boolean enabled)
	{
		isAccelerometerEnabled_ = enabled;
	}

	protected void registerWithTouchDispatcher()
	{
		CCTouchDispatcher.sharedDispatcher().addDelegate(this);
	}

	@Override
	public void onEnter()
	{
		if (isTouchEnabled_)
			registerWithTouchDispatcher();
		super.onEnter();
	}

	@Override
	public void onExit()
	{
		if (isTouchEnabled_)
			CCTouchDispatcher.sharedDispatcher().removeDelegate(this);
		super.onExit();
	}

	public boolean ccTouchesBegan(MotionEvent event)
	{
		return false;
	}

	public boolean ccTouchesMoved(MotionEvent event)
	{
		return false;
	}

	public boolean ccTouchesEnded(MotionEvent event)
	{
		return false;
	}
}
