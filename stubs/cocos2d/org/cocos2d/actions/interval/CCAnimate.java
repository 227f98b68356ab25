/* Stand-in for the cocos2d engine (stubs/): shows an animation's frames, each for its delay, on a sprite. */
package org.cocos2d.actions.interval;

import org.cocos2d.actions.base.CCAction;
import org.cocos2d.nodes.CCAnimation;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.nodes.CCSpriteFrame;

public class CCAnimate extends CCIntervalAction
{
	private final CCAnimation animation;
	private final boolean restoreOriginalFrame;
	private CCSpriteFrame originalFrame;

	protected CCAnimate(CCAnimation animation, boolean restoreOriginalFrame)
	{
		super(animation.frames().size() * animation.getDelay());
		this.animation = animation;
		this.restoreOriginalFrame = restoreOriginalFrame;
	}

	public static CCAnimate action(CCAnimation animation, boolean restoreOriginalFrame)
	{
		return new CCAnimate(animation, restoreOriginalFrame);
	}

	@Override
	public CCAction copy()
	{
		return new CCAnimate(animation, restoreOriginalFrame);
	}

	@Override
	public void start(CCNode aTarget)
	{
		super.start(aTarget);
		originalFrame = ((CCSprite) aTarget).displayedFrame();
	}

	@Override
	public void update(float t)
	{
		int count = animation.frames().size();
		if (count == 0)
			return;
		int index = Math.min(count - 1, (int) (t * count));
		((CCSprite) target).setDisplayFrame(animation.frames().get(index));
	}

	@Override
	public void stop()
	{
		if (restoreOriginalFrame)
			((CCSprite) target).setDisplayFrame(originalFrame);
	}
}
