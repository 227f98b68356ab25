/*
 * Scene tagged 200 that shows a StoryLayer and keeps it in a field.
 */
package envision.u505.scenes;

import envision.u505.layers.StoryLayer;

import org.cocos2d.layers.CCScene;

public class StoryScene extends CCScene {
	
	StoryLayer story_layer;
	
	public StoryScene()
	{
		super();
	
		setTag(200);
		story_layer = new StoryLayer();
		addChild(story_layer);
	}
	

}
