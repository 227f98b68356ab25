/*
 * A sprite that registers its CustomSlider owner with the shared touch dispatcher at priority 0,
 * swallowing touches, on enter, and removes it on exit. setParent must therefore be called before
 * the sprite enters the stage.
 */
package envision.u505.layers;

import org.cocos2d.events.CCTouchDispatcher;
import org.cocos2d.nodes.CCSprite;

public class Slider extends CCSprite
{
	public CustomSlider parent;
	
	/**
	 * Instances are made only through createSprite.
	 */
	private Slider(String filepath)
	{
		super(filepath);
	}
	
	public static Slider createSprite(String filePath)
	{
		return new Slider(filePath);
	}
	
	@Override
	public void onEnter()
	{
		super.onEnter();
		CCTouchDispatcher.sharedDispatcher().addTargetedDelegate(parent, 
				0, true);
	}
	
	@Override
	public void onExit()
	{
		super.onExit();
		CCTouchDispatcher.sharedDispatcher().removeDelegate(parent);
	}
	
	public void setParent(CustomSlider obj)
	{
		this.parent = obj;
	}
}
