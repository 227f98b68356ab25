/*
 * Shows a yes/no popup with a message over the game layer, sized for the run mode. The constructor
 * makes the popup sprite and both buttons, then calls setScale, and only after that builds the
 * label and places the buttons, because both steps read scaleFactor and fontFactor. Yes hands
 * control to the GamePlayScene two parents up. No removes the alert and turns touches back on for
 * the layer that held it.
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

/**
 * Yes / no popup over the game layer. It is added to the game layer, whose parent is GamePlayScene,
 * after the layer's touches were turned off.
 */
public class CustomAlert extends CCLayer
{
	CCSprite alertScreen;
	CCLabel messageLabel;
	CCMenuItemImage btnYes, btnNo;
	CCMenu btnMenu;
	float scaleFactor, fontFactor;

	public CustomAlert(String message)
	{
		CGSize winSize = CCDirector.sharedDirector().winSize();
		alertScreen = CCSprite.sprite("howtoplay/popupwindow.png");
		alertScreen.setPosition(winSize.width/2, winSize.height/2);
		addChild(alertScreen);

		btnYes = CCMenuItemImage.item("howtoplay/btn_unpress_yes.png", "howtoplay/btn_press_yes.png", this, "yesPressed");
		btnNo = CCMenuItemImage.item("howtoplay/btn_unpress_no.png", "howtoplay/btn_press_no.png", this, "noPressed");
		btnMenu = CCMenu.menu(btnYes, btnNo);
		btnMenu.setPosition(CGPoint.make(0, 0));
		addChild(btnMenu);

		// setScale leaves these values unchanged in mode 0, so they are the full-size values.
		fontFactor = 22;
		scaleFactor = 1;
		setScale();

		// The label box is 400 by 100 at full scale; in mode 1 it is 280 by 70, and in mode 2 it
		// is 160 by 40.
		messageLabel = CCLabel.makeLabel(message, CGSize.make(400 * scaleFactor, 100 * scaleFactor), CCLabel.TextAlignment.CENTER, Constants.CONST_String_FONT_NAME, fontFactor);
		messageLabel.setPosition(winSize.width/2, winSize.height/2 + 40 * scaleFactor);
		messageLabel.setColor(ccColor3B.ccc3(Constants.COLOR_TEXT_R, Constants.COLOR_TEXT_G, Constants.COLOR_TEXT_B));
		addChild(messageLabel);

		// The buttons sit 80 left and right of the centre and 80 below it, times the scale: in
		// mode 2 that is 32.
		btnYes.setPosition(winSize.width/2 - 80 * scaleFactor, winSize.height/2 - 80 * scaleFactor);
		btnNo.setPosition(winSize.width/2 + 80 * scaleFactor, winSize.height/2 - 80 * scaleFactor);
	}

	/**
	 * Leaves the game for the main menu.
	 */
	public void yesPressed(Object sender)
	{
		// The alert's parent must be the game layer, and that layer's parent must be
		// GamePlayScene, or this cast throws.
		GamePlayScene scene = (GamePlayScene) getParent().getParent();
		scene.mainMenu(this);
	}

	/**
	 * Closes the alert and gives the taps back to the game layer.
	 */
	public void noPressed(Object sender)
	{
		// The parent is kept in a local first, because the removal takes the alert out of it.
		CCLayer layer = (CCLayer) getParent();
		removeFromParentAndCleanup(true);
		layer.setIsTouchEnabled(true);
	}

	/**
	 * Mode 1 gives 0.7 with a 17 pt font and mode 2 gives 0.4 with a 12 pt font; any other mode
	 * returns before scaling. Only the sprites are scaled here, and the label takes its size from
	 * the factors.
	 */
	public void setScale()
	{
		if(GameSettings.sharedSettings().gameRunMode == 1)
		{
			scaleFactor = 0.7f;
			fontFactor = 17;
		}
		else if(GameSettings.sharedSettings().gameRunMode == 2)
		{
			scaleFactor = 0.4f;
			fontFactor = 12;
		}
		else
			return;
		alertScreen.setScale(scaleFactor);
		btnYes.setScale(scaleFactor);
		btnNo.setScale(scaleFactor);
	}
}
