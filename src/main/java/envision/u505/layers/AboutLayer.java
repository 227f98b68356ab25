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

/**
 * The about screen: the four about texts on the blue panel, and a button back to the main menu.
 */
public class AboutLayer extends CCLayer
{
	CCSprite backgroundImage;
	CCSprite blueBg;
	CCSprite headingImage;
	CCMenuItemImage backToMainMenu;
	float scaleFactor;
	float fontFactor;

	public AboutLayer()
	{
		CGSize winSize = CCDirector.sharedDirector().winSize();
		if(GameSettings.sharedSettings().gameRunMode == 2)
			backgroundImage = CCSprite.sprite("mainbackground_small.png");
		else if(GameSettings.sharedSettings().gameRunMode == 1)
			backgroundImage = CCSprite.sprite("mainbackground_normal.png");
		else
			backgroundImage = CCSprite.sprite("mainbackground.png");
		backgroundImage.setPosition(winSize.width/2, winSize.height/2);
		addChild(backgroundImage);

		blueBg = CCSprite.sprite("blue_bg.png");
		addChild(blueBg);

		headingImage = CCSprite.sprite("headings/txt_about.png");
		addChild(headingImage);

		backToMainMenu = CCMenuItemImage.item("mainmenuscene/btn_mainmenu_unpress.png", "mainmenuscene/btn_mainmenu_press.png", this, "backToMainMenu");
		CCMenu backMenu = CCMenu.menu(backToMainMenu);
		backMenu.setPosition(0, 0);
		addChild(backMenu);

		// setScale returns early for modes other than 1 and 2, so these defaults come first.
		fontFactor = 22;
		scaleFactor = 1;
		setScale();

		headingImage.setPosition(winSize.width/2, winSize.height - (headingImage.getContentSize().height * scaleFactor) - 10);
		backToMainMenu.setPosition(winSize.getWidth()/2, (backToMainMenu.getContentSize().height * scaleFactor)/2 + 10);
		blueBg.setPosition(winSize.width/2, winSize.height/2 - 50 * scaleFactor);

		// The four texts are stacked from the top of the panel, 170 apart at full scale.
		String[] texts = { Constants.ABOUT_TEXT_ONE, Constants.ABOUT_TEXT_TWO, Constants.ABOUT_TEXT_THREE, Constants.ABOUT_TEXT_FOUR };
		for(int i = 0; i < texts.length; i++)
		{
			CCLabel label = CCLabel.makeLabel(texts[i], CGSize.make(500 * scaleFactor, 160 * scaleFactor), CCLabel.TextAlignment.LEFT, Constants.CONST_String_FONT_NAME, fontFactor);
			label.setPosition(winSize.width/2, blueBg.getPosition().y + (255 - 170 * i) * scaleFactor);
			label.setColor(ccColor3B.ccc3(Constants.COLOR_TEXT_R, Constants.COLOR_TEXT_G, Constants.COLOR_TEXT_B));
			addChild(label);
		}
	}

	/**
	 * Pops the about scene and returns to the main menu.
	 */
	public void backToMainMenu(Object sender)
	{
		CCDirector.sharedDirector().popScene();
	}

	/**
	 * Mode 1 uses 0.7 with a 17 pt font, and mode 2 uses 0.4 with an 11 pt font, as HelpLayer.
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
			fontFactor = 11;
		}
		else
		{
			return;
		}
		blueBg.setScale(scaleFactor);
		headingImage.setScale(scaleFactor);
		backToMainMenu.setScale(scaleFactor);
	}
}
