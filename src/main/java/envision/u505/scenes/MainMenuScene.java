/*
 * Builds the main menu layer: a background chosen by run mode, a heading, and eight image buttons
 * that all call menuCallback. Each button's tag is its position in the CCMenu, and menuCallback
 * switches on that tag to push a sub-scene, open an Android share chooser or open a web page. The
 * static scene() wraps a new layer in a scene tagged 201. setScale must run after every button and
 * the heading exist and before the heading is positioned, because that position uses scaleFactor.
 */
package envision.u505.scenes;

import android.content.Intent;
import android.net.Uri;

import com.teldavik.gameobjects.GameSettings;
import com.teldavik.u505.Constants;
import com.teldavik.u505.Log;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItemImage;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;

public class MainMenuScene extends CCLayer {

	public static final String LOGV_TAG = "MenuLayer";
	CCSprite backgroundImage;
	CCSprite headingImage;
    CCMenuItemImage newGame;
    CCMenuItemImage options;
    CCMenuItemImage highScores;
    CCMenuItemImage about;
    CCMenuItemImage u505Pictures;
    CCMenuItemImage inviteFriend;
    CCMenuItemImage moreGames;
    CCMenuItemImage help;
    
    float scaleFactor;
    
	/**
	 * Each call builds a new scene, tagged 201, holding a new MainMenuScene layer.
	 */
	public static CCScene scene(){
		
		CCScene scene = CCScene.node_2();
	    CCLayer layer = new MainMenuScene();
	    scene.setTag(201);
	    scene.addChild(layer);
	    return scene;
		
	}
	
	/**
	 * Protected, so instances are built through scene(); run mode 0 uses the full background and
	 * any other mode uses the normal one.
	 */
	protected MainMenuScene(){
		
		
		CGSize winSize = CCDirector.sharedDirector().winSize();
		
		if ( GameSettings.sharedSettings().gameRunMode != 0	)
		{
			backgroundImage = CCSprite.sprite( "mainbackground_normal.png");
		}
		else
		{
			backgroundImage = CCSprite.sprite( "mainbackground.png");
		}
		backgroundImage.setPosition(winSize.width/2, winSize.height/2);
		addChild(backgroundImage);
		
		headingImage = CCSprite.sprite("mainmenuscene/txt_mainMeun.png");
		addChild(headingImage);	
		
		// All eight items share menuCallback, resolved by method name, and are told apart only by
		// the tags assigned below.
		newGame = CCMenuItemImage.item("mainmenuscene/btn_newgame_unpress.png", "mainmenuscene/btn_newgame_press.png", this, "menuCallback" );
		options = CCMenuItemImage.item("mainmenuscene/btn_option_unpress.png", "mainmenuscene/btn_option_press.png", this, "menuCallback" );
		highScores = CCMenuItemImage.item("mainmenuscene/btn_highscore_unpress.png", "mainmenuscene/btn_highscore_press.png", this, "menuCallback" );
		about = CCMenuItemImage.item("mainmenuscene/btn_credits_unpress.png", "mainmenuscene/btn_credits_press.png", this, "menuCallback" );
		u505Pictures = CCMenuItemImage.item("mainmenuscene/btn_U505Pictures_unpress.png", "mainmenuscene/btn_U505Pictures_press.png", this, "menuCallback" );
		inviteFriend = CCMenuItemImage.item("mainmenuscene/btn_inviteFriends_unpress.png", "mainmenuscene/btn_inviteFriends_press.png", this, "menuCallback" );
		moreGames = CCMenuItemImage.item("mainmenuscene/btn_unpress_moregames.png", "mainmenuscene/btn_press_moregames.png", this, "menuCallback" );
		help = CCMenuItemImage.item("mainmenuscene/btn_help_unpress.png", "mainmenuscene/btn_help_press.png", this, "menuCallback" );
		
		scaleFactor = 1.0f;
		setScale();
		
		// The heading sits its full scaled height plus 10 below the top; e.g. a 60-high heading in
		// run mode 1 gives winSize.height - 52.
		headingImage.setPosition(winSize.width/2,winSize.height -headingImage.getContentSize().height*scaleFactor -10);
		
		// Argument order fixes the tags: newGame 0, options 1, highScores 2, about 3, u505Pictures
		// 4, inviteFriend 5, moreGames 6, help 7. Reordering the arguments changes which action
		// each button triggers.
		CCMenu menu = CCMenu.menu( newGame, options, highScores, about, u505Pictures ,inviteFriend, moreGames, help);
		// Items are aligned first, so the loop below offsets positions that are already stacked.
		menu.alignItemsVertically();
		
		// Shift items down and tag them by position for menuCallback
		int i = 0;
		for ( CCNode n : menu.getChildren())
		{
			CGPoint dstPoint = n.getPositionRef();
			n.setPosition(dstPoint.x, dstPoint.y -50);
			n.setTag(i);
			
			i++;
		}
        
        addChild(menu);
		
	}
	
	/**
	 * Tags 0 to 4 and 7 push a new scene and leave this menu underneath, so the sub-scene can pop
	 * back to it. Tags 5 and 6 start other Android activities without changing scenes.
	 */
	public void menuCallback(Object item)
	{
		Log.v(LOGV_TAG, "menuCallback -- called");
		CCMenuItemImage menuItem = ( CCMenuItemImage ) item;
		
		switch (menuItem.getTag()) {
		case 0:
		{			
			Log.v(LOGV_TAG, "---------- How To Play Scene called");
			
			GameLevelScene gameLevelScene = new GameLevelScene();
			CCDirector.sharedDirector().pushScene(gameLevelScene);
			break;
		}
		case 1:
		{
			Log.v(LOGV_TAG, "---------- Option Scene called");

			OptionScene optionScene = new OptionScene();
			CCDirector.sharedDirector().pushScene(optionScene);
			break;
		}
		case 2:
		{
			Log.v(LOGV_TAG, "---------- HighScore Scene called");

			HighScoreScene highScoreScene = new HighScoreScene();
			CCDirector.sharedDirector().pushScene(highScoreScene);
			break;
		}
		case 3:
		{
			AboutScene aboutScene = new AboutScene();
			CCDirector.sharedDirector().pushScene(aboutScene);
			break;
		}
		case 4:
		{
			U505PicturesScene pictureScene = new U505PicturesScene();
			CCDirector.sharedDirector().pushScene(pictureScene);
			break;
		}
		
		case 5:
		{
			 // Builds an ACTION_SEND intent with a subject from Constants, a fixed message and a
			 // PNG attachment from the app's raw resources. The read-URI flag lets the receiving
			 // app open the attachment, and createChooser lets the user pick the target.
			 Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
		        emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, Constants.MAIL_SUBJECT);
		        emailIntent.putExtra(
		                android.content.Intent.EXTRA_TEXT,
		              
		                "Hello!!  I enjoyed playing the U-505 game from Northwind Games and thought you might like to try it as well.  " +
		        		"U-505 is based on the historic clash between the Navy of USA and Nazi Germany.  " +
		        		"US Navy had the mandate to seek and capture the deadly \u00e2\u20ac\u0153Enigma Machine\u00e2\u20ac\u009d as well as to find and destroy the notorious U-Boat. " +
		                "Download the U-505 game now from Android Market."
		                );
		        emailIntent.setType("image/png");
		        emailIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		        emailIntent.putExtra(android.content.Intent.EXTRA_STREAM,
		                android.net.Uri
		                .parse("android.resource://com.envisionstudios.u505/raw/splashscreen"));
		        CCDirector.theApp.startActivity(Intent.createChooser(emailIntent, "U505 ..."));
		    
		        break;
		}
		
		
		case 6:
		{
			
			// Opens a fixed web page in whichever activity handles ACTION_VIEW for it.
			Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.northwindgames.example"));
			CCDirector.theApp.startActivity(browserIntent);
		    
		    break;
		}
		case 7:
		{
			
			HelpScene help = new HelpScene();
			CCDirector.sharedDirector().pushScene(help);
		    
		    break;
		}
		}
	}
	
	/**
	 * Run mode 1 scales every item and the heading to 0.7 and mode 2 to 0.4; other modes return
	 * early, leaving natural sizes and scaleFactor at 1.0.
	 */
	public void setScale()
	{
		if ( GameSettings.sharedSettings().gameRunMode == 1 )
		{
			scaleFactor = 0.7f;
		}
		else  if ( GameSettings.sharedSettings().gameRunMode == 2	)
		{
			scaleFactor = 0.4f;
		}
		else
		{
			return;
		}
		newGame.setScale(scaleFactor);
		options.setScale(scaleFactor);
		highScores.setScale(scaleFactor);
		about.setScale(scaleFactor);
		u505Pictures.setScale(scaleFactor);
		moreGames.setScale(scaleFactor);
		inviteFriend.setScale(scaleFactor);
		help.setScale(scaleFactor);
		headingImage.setScale(scaleFactor);
	}
	
}
