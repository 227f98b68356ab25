/*
 * Builds a difficulty-selection screen with a background chosen by run mode, a heading, a blue
 * panel, three difficulty buttons and a back button. Each difficulty button gets a tag of 0, 1 or
 * 2 from its place in the menu. menuCallback maps that tag to a game mode and hit limit on the
 * shared game processor. It then resets the processor, auto-deploys the player's ships, starts the
 * music and replaces the scene with a new GamePlayScene. setScale runs before any placement that
 * reads scaleFactor, and the back button pops the scene.
 */
package envision.u505.layers;

import android.util.Log;

import com.teldavik.gameobjects.GameManager;
import com.teldavik.gameobjects.GameSettings;
import com.teldavik.gameobjects.U505Sounds;
import com.teldavik.u505.Constants;

import envision.u505.scenes.GamePlayScene;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItemImage;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;

public class GameLevelLayer extends CCLayer
{
	CCSprite backgroundImage,headingImage,blueBg;
	CCMenuItemImage easy,medium,hard,backToMainMenu;
	/**
	 * Stays 1 in run mode 0, becomes 0.7 in run mode 1 and 0.4 in run mode 2.
	 */
	float scaleFactor;

	public GameLevelLayer() 
	{
		CGSize winSize=CCDirector.sharedDirector().winSize();
		//Background Image
		if(GameSettings.sharedSettings().gameRunMode==2)
			backgroundImage = CCSprite.sprite("mainbackground_small.png");
		else if(GameSettings.sharedSettings().gameRunMode==1)
			backgroundImage = CCSprite.sprite("mainbackground_normal.png");
		else
			backgroundImage = CCSprite.sprite("mainbackground.png");

		backgroundImage.setPosition(winSize.width/2, winSize.height/2);
		addChild(backgroundImage);
		
		//Heading Image
		headingImage = CCSprite.sprite("mainmenuscene/txt_mainMeun.png");
		addChild(headingImage);
		
		//Blue Background
		blueBg=CCSprite.sprite("blue_bg.png");
		blueBg.setPosition(winSize.width/2,winSize.height/2-50);
		addChild(blueBg);
		
		//Difficulty level Buttons
		easy=CCMenuItemImage.item("gamelevels/btn_easy.png", "gamelevels/btn_easy_press.png",this,"menuCallback");
		medium=CCMenuItemImage.item("gamelevels/btn_medium.png", "gamelevels/btn_medium_press.png",this,"menuCallback");
		hard=CCMenuItemImage.item("gamelevels/btn_hard.png", "gamelevels/btn_hard_press.png",this,"menuCallback");
		CCMenu menu=CCMenu.menu(easy,medium,hard);
		// After vertical alignment, each item is moved 50 down to sit on the blue panel, which is
		// itself placed 50 below the centre.
		menu.alignItemsVertically();
		
		// Tags follow the order in which the items were added to the menu: easy 0, medium 1, hard
		// 2. menuCallback switches on these tags, so reordering the items changes which difficulty
		// each button picks.
		int i=0;
		for(CCNode node:menu.getChildren())
		{
			CGPoint dstPoint=node.getPositionRef();
			node.setPosition(dstPoint.x,dstPoint.y-50);
			node.setTag(i++);
		}
		addChild(menu);

		//BACK Button
		backToMainMenu=CCMenuItemImage.item("gamelevels/btn_back.png", "gamelevels/btn_back.png",this,"backToMainMenu");
		CCMenu backMenu=CCMenu.menu(backToMainMenu);
		// With the menu at the origin, the back item's own position is in layer coordinates.
		backMenu.setPosition(0,0);
		addChild(backMenu);

		// The default must be set before setScale, which returns early in run mode 0 and leaves
		// the value untouched.
		scaleFactor=1;
		setScale();
		
		// The back button sits 15 above the bottom using its scaled height; a height of 60 at
		// scale 0.7 gives y = 60*0.7/2+15 = 36.
		backToMainMenu.setPosition(winSize.getWidth()/2,backToMainMenu.getContentSize().height*scaleFactor/2+15);
		// Places the heading's centre one scaled height plus 10 below the top; a window height of
		// 480, content height 80 and scale 1 give 390.
		headingImage.setPosition(winSize.width/2,winSize.height-headingImage.getContentSize().height*scaleFactor-10);
	}
	public void backToMainMenu(Object sender)
	{
		CCDirector.sharedDirector().popScene();
	}
	public void menuCallback(Object sender)
	{
		CCMenuItemImage tempImage=(CCMenuItemImage)sender;
		Log.v("level", "level "+tempImage.getTag());
		// A tag outside 0 to 2 leaves the previous mode and hit limit in place.
		switch(tempImage.getTag())
		{
			case 0:
				GameManager.sharedManager().game_Processor.gameMode = Constants.GAMEMODE_EASY;
				GameManager.sharedManager().game_Processor.maxHits = 15;
					break;
			case 1:
				GameManager.sharedManager().game_Processor.gameMode = Constants.GAMEMODE_MEDIUM;
				GameManager.sharedManager().game_Processor.maxHits = 25;
					break;
			case 2:
				GameManager.sharedManager().game_Processor.gameMode = Constants.GAMEMODE_HARD;
				GameManager.sharedManager().game_Processor.maxHits = 30;
					break;
		}
		
		//Add default ships
		GameManager.sharedManager().game_Processor.reset();
		GameManager.sharedManager().game_Processor.userPlayer.autoDeployPlayerShips();

		//Sound Setttings
		U505Sounds.gamePlayBackgroundMusic();
		
		// code to switch scene
		GamePlayScene scene = new GamePlayScene();
		CCDirector.sharedDirector().replaceScene(scene);
		
		GameManager.sharedManager().showAds();
	}
	public void setScale()
	{
		// The background is never scaled here, because each run mode loads its own background
		// image.
		if(GameSettings.sharedSettings().gameRunMode==1)
			scaleFactor=0.7f;
		else if(GameSettings.sharedSettings().gameRunMode==2)
			scaleFactor=0.4f;
		else
			return;
		blueBg.setScale(scaleFactor);
		headingImage.setScale(scaleFactor);
		easy.setScale(scaleFactor);
		medium.setScale(scaleFactor);
		hard.setScale(scaleFactor);
		backToMainMenu.setScale(scaleFactor);
	}
}
