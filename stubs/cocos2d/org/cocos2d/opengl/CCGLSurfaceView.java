/* Stand-in for the cocos2d engine (stubs/): the engine's view. It draws nothing and hands its touches to CCTouchDispatcher. */
package org.cocos2d.opengl;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import org.cocos2d.events.CCTouchDispatcher;

public class CCGLSurfaceView extends View
{
	public CCGLSurfaceView(Context context)
	{
		super(context);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		CCTouchDispatcher.sharedDispatcher().dispatch(event);
		return true;
	}
}
