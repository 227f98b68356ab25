/*
 * Shows a "MISSION FAILED!" popup with a loss message and an OK button that hands control back to
 * the owning GamePlayScene through the public delegate. setScale runs before the labels are made,
 * so their font sizes and offsets use the run mode's values.
 */
package envision.u505.layers;

import com.teldavik.gameobjects.GameSettings;
import com.teldavik.u505.Constants;

import envision.u505.scenes.GamePlayScene;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItemImage;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor3B;

public class GameLostLayer extends CCLayer
{
	CCSprite gameLostScreen;
	/**
	 * Has no default value, so the creator must assign it before OK can be pressed.
	 */
	public GamePlayScene delegate;
	CCLabel titleLabel,messageLabel;
	CCMenuItemImage btnOk;
	CCMenu btnMenu;
	float scaleFactor,fontFactor;

	public GameLostLayer()
	{
		CGSize winSize=CCDirector.sharedDirector().winSize();
		//Add Game Lost Screen
		gameLostScreen = CCSprite.sprite("howtoplay/popupwindow.png");
		gameLostScreen.setPosition(winSize.width/2,winSize.height/2);
		addChild(gameLostScreen);
		
		//Ok Button
		btnOk=CCMenuItemImage.item("howtoplay/btn_unpress_ok.png", "howtoplay/btn_press_ok.png",this,"okPressed");
		btnMenu=CCMenu.menu(btnOk);
		btnMenu.setPosition(CGPoint.make(0, 0));
		addChild(btnMenu);
		
		// The defaults are 22 and 1. setScale changes them to 17 and 0.7 in run mode 1, or 12 and
		// 0.4 in run mode 2, and keeps them in any other mode.
		fontFactor=22;
		scaleFactor=1;
		setScale();
		
		// The title font is fontFactor+5, giving 27, 22 or 17. The 300 by 30 label box is the same
		// in every mode.
		titleLabel=CCLabel.makeLabel("MISSION FAILED!",CGSize.make(300,30),CCLabel.TextAlignment.CENTER, Constants.CONST_String_FONT_NAME,fontFactor+5);
		// The title sits 90*scaleFactor above the centre: 90, 63 or 36.
		titleLabel.setPosition(winSize.width/2,winSize.height/2+90*scaleFactor);
		titleLabel.setColor(ccColor3B.ccRED);
		addChild(titleLabel);
	
		messageLabel=CCLabel.makeLabel("YOU HAVE LOST THE GAME",CGSize.make(300,30),CCLabel.TextAlignment.CENTER, Constants.CONST_String_FONT_NAME,fontFactor);
		messageLabel.setPosition(winSize.width/2,winSize.height/2+10*scaleFactor);
		messageLabel.setColor(ccColor3B.ccc3(Constants.COLOR_TEXT_R, Constants.COLOR_TEXT_G, Constants.COLOR_TEXT_B));
		addChild(messageLabel);

		// The button sits 80*scaleFactor below the centre, so at scale 0.4 it is 32 below.
		btnOk.setPosition(winSize.width/2,winSize.height/2-80*scaleFactor);
	}
	public void okPressed(Object sender)
	{
		delegate.mainMenu(this);
	}
	public void setScale()
	{
		if(GameSettings.sharedSettings().gameRunMode==1)
		{
			scaleFactor=0.7f;
			fontFactor=17;
		}
		else if(GameSettings.sharedSettings().gameRunMode==2)
		{
			scaleFactor=0.4f;
			fontFactor=12;
		}
		else
			return;
		// The labels are not scaled here; their size comes only from fontFactor.
		gameLostScreen.setScale(scaleFactor);
		btnOk.setScale(scaleFactor);
	}
}
