/*
 * Shows a how-to-play popup over a game layer: a centred background sprite, a red title, the
 * supplied message text and an OK button. Pressing OK turns touch back on in the parent layer and
 * then detaches the popup with cleanup. Sizes depend on the run mode read from GameSettings.
 * setScale has to run after the background and button exist, because it scales both.
 */
package envision.u505.layers;

import com.teldavik.gameobjects.GameSettings;
import com.teldavik.u505.Constants;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItemImage;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor3B;

public class HowToPlayLayer extends CCLayer
{
	CCSprite backgroundImage;
	CCMenuItemImage okButton;
	float fontFactor;
	float scaleFactor;
	CCLabel titleLabel;
	CCLabel lblHowToPlay;
	
	public HowToPlayLayer(String message)
	{
		CGSize winSize = CCDirector.sharedDirector().winSize();
		backgroundImage = CCSprite.sprite("howtoplay/popupwindow.png");
		backgroundImage.setPosition(winSize.width/2, winSize.height/2);
		addChild(backgroundImage);
		
		okButton = CCMenuItemImage.item("howtoplay/btn_unpress_ok.png", "howtoplay/btn_press_ok.png", this, "playGame");
		CCMenu menu = CCMenu.menu(okButton);
		menu.setPosition(0, 0);
		addChild(menu);
		
		fontFactor = 22;
		scaleFactor = 1.0f;
		// setScale also overwrites fontFactor, so both labels below get the mode's font size. For
		// example, mode 2 gives a message font of 10 and a title font of 15.
		setScale();
		
		titleLabel = CCLabel.makeLabel("HOW TO PLAY", CGSize.make(300, 30), CCLabel.TextAlignment.CENTER, Constants.CONST_String_FONT_NAME, fontFactor + 5);
		titleLabel.setPosition(winSize.width/2, winSize.height/2 + 100 * scaleFactor);
		titleLabel.setColor(ccColor3B.ccRED);
		addChild(titleLabel);
		
		lblHowToPlay = CCLabel.makeLabel(message, CGSize.make(500 * scaleFactor, 200 * scaleFactor), CCLabel.TextAlignment.LEFT, Constants.CONST_String_FONT_NAME, fontFactor);
		lblHowToPlay.setPosition(winSize.width/2, winSize.height/2 - 50 * scaleFactor);
		lblHowToPlay.setColor(ccColor3B.ccc3(Constants.COLOR_TEXT_R, Constants.COLOR_TEXT_G, Constants.COLOR_TEXT_B));
		addChild(lblHowToPlay);
		
		// The button sits near the bottom of the scaled popup: the centre y, minus half the scaled
		// background height, plus half the scaled button height, plus 30.
		okButton.setPosition(backgroundImage.getPosition().x, 
										backgroundImage.getPosition().y - ((backgroundImage.getContentSize().height * scaleFactor)/2) + 
										(okButton.getContentSize().height * scaleFactor)/ 2 + 30);
	}
	
	public void playGame(Object sender)
	{
		// Any parent that is not a GameObjectLayer is cast to GameObjectLayerIphone. Either way,
		// touch is switched back on before the popup removes itself.
		if(parent_ instanceof GameObjectLayer)
		{
			GameObjectLayer layer = (GameObjectLayer)parent_;
			layer.setIsTouchEnabled(true);
		}
		else
		{
			GameObjectLayerIphone layer = (GameObjectLayerIphone) parent_;
			layer.setIsTouchEnabled(true);
		}
		removeFromParentAndCleanup(true);
		
	}
	
	public void setScale()
	{
		// Mode 1 gives 0.7/17 and mode 2 gives 0.4/10. Any other mode returns early and keeps
		// scale 1.0 and font 22.
		if(GameSettings.sharedSettings().gameRunMode == 1)
		{
			scaleFactor = 0.7f;
			fontFactor = 17;
		}
		else if(GameSettings.sharedSettings().gameRunMode == 2)
		{
			scaleFactor = 0.4f;
			fontFactor = 10;
		}
		else
		{
			return;
		}
		backgroundImage.setScale(scaleFactor);
		okButton.setScale(scaleFactor);
	}
}
