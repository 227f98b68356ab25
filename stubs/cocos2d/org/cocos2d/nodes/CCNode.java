/*
 * Stand-in for the cocos2d engine (stubs/): the scene graph node. It draws nothing. Children are
 * kept in z order, then in the order they were added. A node's actions and schedules advance only
 * while it is running (entered into the running scene).
 */
package org.cocos2d.nodes;

import java.util.ArrayList;
import java.util.List;

import org.cocos2d.actions.CCScheduler;
import org.cocos2d.actions.base.CCAction;
import org.cocos2d.actions.base.CCActionManager;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGRect;
import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor3B;

public class CCNode
{
	protected CCNode parent_;
	protected ArrayList<CCNode> children_ = new ArrayList<CCNode>();
	protected boolean isRunning_;
	protected CGPoint position_ = CGPoint.make(0, 0);
	protected CGSize contentSize_ = CGSize.make(0, 0);
	protected float scaleX_ = 1, scaleY_ = 1, rotation_;
	protected boolean visible_ = true;
	protected int opacity_ = 255;
	protected ccColor3B color_ = ccColor3B.ccWHITE;
	/** Sprites, labels and menu items are placed by their centre; layers, scenes and menus by their corner. */
	protected boolean isRelativeAnchorPoint_ = true;
	private int zOrder_;
	private int tag_ = -1;

	public CCNode addChild(CCNode child)
	{
		return addChild(child, 0);
	}

	public CCNode addChild(CCNode child, int z)
	{
		if (child.parent_ != null)
			throw new IllegalStateException("child already added");
		child.zOrder_ = z;
		int i = children_.size();
		while (i > 0 && children_.get(i - 1).zOrder_ > z)
			i--;
		children_.add(i, child);
		child.parent_ = this;
		if (isRunning_)
			child.onEnter();
		return this;
	}

	public void removeChild(CCNode child, boolean cleanup)
	{
		if (child == null || !children_.remove(child))
			return;
		if (child.isRunning_)
			child.onExit();
		if (cleanup)
			child.cleanup();
		child.parent_ = null;
	}

	public void removeFromParentAndCleanup(boolean cleanup)
	{
		if (parent_ != null)
			parent_.removeChild(this, cleanup);
	}

	public void removeAllChildren(boolean cleanup)
	{
		for (CCNode child : new ArrayList<CCNode>(children_))
			removeChild(child, cleanup);
	}

	public List<CCNode> getChildren()
	{
		return children_;
	}

	public CCNode getParent()
	{
		return parent_;
	}

	public void onEnter()
	{
		isRunning_ = true;
		for (CCNode child : new ArrayList<CCNode>(children_))
			child.onEnter();
	}

	public void onExit()
	{
		isRunning_ = false;
		for (CCNode child : new ArrayList<CCNode>(children_))
			child.onExit();
	}

	public boolean isRunning()
	{
		return isRunning_;
	}

	/** Stops this node's actions and schedules, and those of its children. */
	public void cleanup()
	{
		stopAllActions();
		unscheduleAllSelectors();
		for (CCNode child : new ArrayList<CCNode>(children_))
			child.cleanup();
	}

	public void setTag(int tag)
	{
		tag_ = tag;
	}

	public int getTag()
	{
		return tag_;
	}

	public CGPoint getPosition()
	{
		return CGPoint.make(position_.x, position_.y);
	}

	public CGPoint getPositionRef()
	{
		return position_;
	}

	public void setPosition(float x, float y)
	{
		position_ = CGPoint.make(x, y);
	}

	public void setPosition(CGPoint point)
	{
		setPosition(point.x, point.y);
	}

	public void setScale(float scale)
	{
		scaleX_ = scale;
		scaleY_ = scale;
	}

	public void setScaleX(float scale)
	{
		scaleX_ = scale;
	}

	public float getScaleX()
	{
		return scaleX_;
	}

	public void setScaleY(float scale)
	{
		scaleY_ = scale;
	}

	public float getScaleY()
	{
		return scaleY_;
	}

	public void setRotation(float rotation)
	{
		rotation_ = rotation;
	}

	public float getRotation()
	{
		return rotation_;
	}

	public void setVisible(boolean visible)
	{
		visible_ = visible;
	}

	public boolean getVisible()
	{
		return visible_;
	}

	public void setOpacity(int opacity)
	{
		opacity_ = opacity;
	}

	public void setColor(ccColor3B color)
	{
		color_ = color;
	}

	public CGSize getContentSize()
	{
		return CGSize.make(contentSize_.width, contentSize_.height);
	}

	public void setContentSize(CGSize size)
	{
		contentSize_ = CGSize.make(size.width, size.height);
	}

	/** The node's rectangle in its parent's space, scaled, around its position. */
	public CGRect getBoundingBox()
	{
		float w = contentSize_.width * scaleX_, h = contentSize_.height * scaleY_;
		if (!isRelativeAnchorPoint_)
			return CGRect.make(position_.x, position_.y, w, h);
		return CGRect.make(position_.x - w / 2, position_.y - h / 2, w, h);
	}

	/** A point of this node's own space in screen (GL) coordinates; rotation is not applied. */
	public CGPoint convertToWorldSpace(float x, float y)
	{
		float px = position_.x + (x - (isRelativeAnchorPoint_ ? contentSize_.width / 2 : 0)) * scaleX_;
		float py = position_.y + (y - (isRelativeAnchorPoint_ ? contentSize_.height / 2 : 0)) * scaleY_;
		return parent_ == null ? CGPoint.make(px, py) : parent_.convertToWorldSpace(px, py);
	}

	/** The screen scale of this node, its parents' scales included. */
	public float getWorldScale()
	{
		return scaleX_ * (parent_ == null ? 1 : parent_.getWorldScale());
	}

	/** Visible, and so are all its parents. */
	public boolean isShown()
	{
		return visible_ && (parent_ == null || parent_.isShown());
	}

	public CCAction runAction(CCAction action)
	{
		CCActionManager.sharedManager().addAction(action, this);
		return action;
	}

	public void stopAllActions()
	{
		CCActionManager.sharedManager().removeAllActions(this);
	}

	public void schedule(String selector, float interval)
	{
		CCScheduler.sharedScheduler().schedule(selector, this, interval, false);
	}

	public void unschedule(String selector)
	{
		CCScheduler.sharedScheduler().unschedule(selector, this);
	}

	public void unscheduleAllSelectors()
	{
		CCScheduler.sharedScheduler().unscheduleAllSelectors(this);
	}
}
