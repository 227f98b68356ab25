/*
 * Shows a background picked by run mode, then after two seconds replaces itself with the story
 * scene.
 */
package envision.u505.scenes;

import com.teldavik.gameobjects.GameSettings;

import org.cocos2d.actions.CCScheduler;
import org.cocos2d.layers.CCScene;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGSize;

public class SplashScene extends CCScene {
	
	CCSprite backgroundImage;
	public SplashScene(){
		CGSize winSize = CCDirector.sharedDirector().winSize();
		
		if ( GameSettings.sharedSettings().gameRunMode == 2 )
		{
			backgroundImage = CCSprite.sprite( "mainbackground_small.png");
		}
		else if ( GameSettings.sharedSettings().gameRunMode == 1	)
		{
			backgroundImage = CCSprite.sprite( "mainbackground_normal.png");
		}
		else
		{
			backgroundImage = CCSprite.sprite( "mainbackground.png");
		}
		backgroundImage.setPosition(winSize.width/2, winSize.height/2);
		addChild(backgroundImage);
		
		// The scheduler calls launchStoryScence by name every 2 seconds, not paused; the method
		// unschedules itself first, so it fires once.
		CCScheduler.sharedScheduler().schedule("launchStoryScence", this, 2, false);
		
	}
	
	public void launchStoryScence(float delta )
	{
		CCScheduler.sharedScheduler().unschedule("launchStoryScence", this);
		CCScene storyScene = new StoryScene();
		// replaceScene, unlike pushScene, leaves no splash scene underneath to return to.
		CCDirector.sharedDirector().replaceScene(storyScene);
	}

}
