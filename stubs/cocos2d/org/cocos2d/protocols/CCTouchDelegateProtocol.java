/* Stand-in for the cocos2d engine (stubs/): what receives touches; the event's x and y are screen pixels from the top left. */
package org.cocos2d.protocols;

import android.view.MotionEvent;

public interface CCTouchDelegateProtocol
{
	boolean ccTouchesBegan(MotionEvent event);

	boolean ccTouchesMoved(MotionEvent event);

	boolean ccTouchesEnded(MotionEvent event);
}
