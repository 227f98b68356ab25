/*
 * Builds the options screen: a background chosen by run mode, a blue panel with a heading and a
 * sound label, toggles for sound effects and ambient music, and a main-menu button. Each toggle
 * starts from its GameSettings flag. Its callback writes the new flag back to the shared settings
 * and persists them through saveObject. setScale runs after every scaled node exists and before
 * the final layout, because the later positions and spacing read scaleFactor.
 */
package envision.u505.layers;

import com.teldavik.gameobjects.GameSettings;
import com.teldavik.gameobjects.U505Sounds;
import com.teldavik.u505.Log;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItemImage;
import org.cocos2d.menus.CCMenuItemToggle;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;

public class OptionLayer extends CCLayer
{
	
	public static final String LOGV_TAG = "Option Layer";
	CCSprite backgroundImage;
	CCSprite blueBg;
	CCSprite headingImage;
	CCSprite soundLabel;
	CCMenuItemToggle ambientSounds;
	CCMenuItemToggle soundEffects;
	CCMenu menu;
	CCMenuItemImage backToMainMenu;
	float scaleFactor;
	
	public OptionLayer()
	{
		CGSize winSize = CCDirector.sharedDirector().winSize();
	    // Mode 2 uses the small background, mode 1 the normal one, and any other mode the
	    // full-size one. setScale never rescales the background.
	    if(GameSettings.sharedSettings().gameRunMode == 2)
	    {
	    	backgroundImage = CCSprite.sprite("mainbackground_small.png");
	    }
	    else if(GameSettings.sharedSettings().gameRunMode == 1)
	    {
	    	backgroundImage = CCSprite.sprite("mainbackground_normal.png");
	    }
	    else
	    {
	    	backgroundImage = CCSprite.sprite("mainbackground.png");
	    }
		backgroundImage.setPosition(winSize.width/2, winSize.height/2);
		addChild(backgroundImage);
		
		blueBg = CCSprite.sprite("blue_bg.png");
		blueBg.setPosition(winSize.width/2, winSize.height/2 - 50);
		addChild(blueBg);
		
		headingImage = CCSprite.sprite("optionscene/txt_options.png");
		addChild(headingImage);
		
		soundLabel = CCSprite.sprite("optionscene/txt_sound.png");
		// This position is provisional; it is replaced after scaling.
		soundLabel.setPosition(blueBg.getPosition().x - blueBg.getContentSize().width/2 + soundLabel.getContentSize().width/2 + 20, blueBg.getPosition().y + blueBg.getContentSize().height/2 - 50);
		addChild(soundLabel);
		
		ambientSounds = CCMenuItemToggle.item(this,"soundAmbientSelector",
				CCMenuItemImage.item("optionscene/btn_ambientsoundon.png", "optionscene/btn_ambientsoundon.png"),
				CCMenuItemImage.item("optionscene/btn_ambientsoundoff.png", "optionscene/btn_ambientsoundoff.png"));
		// Index 0 holds the "on" image and index 1 the "off" image. Both selector callbacks read
		// the index with the same convention.
		if(GameSettings.sharedSettings().ambientEffectStatus)
		{
			ambientSounds.setSelectedIndex(0);
		}
		else
		{
			ambientSounds.setSelectedIndex(1);
		}
		
		soundEffects = CCMenuItemToggle.item(this,"soundEffectSelector",
						CCMenuItemImage.item("optionscene/btn_soundeffectson.png", "optionscene/btn_soundeffectson.png"), 
						CCMenuItemImage.item("optionscene/btn_soundeffectsoff.png", "optionscene/btn_soundeffectsoff.png"));
		if(GameSettings.sharedSettings().soundEffectStatus)
		{
			soundEffects.setSelectedIndex(0);
		}
		else
		{
			soundEffects.setSelectedIndex(1);
		}
		// The toggle menu keeps its default position. alignItemsHorizontally below only sets the
		// spacing between the items.
		menu = CCMenu.menu(soundEffects, ambientSounds);
		Log.v(LOGV_TAG, "menu position: "+ menu.getPosition().x + ":"+menu.getPosition().y);
		Log.v(LOGV_TAG, "menu size: "+ menu.getContentSize().width + ":"+menu.getContentSize().height);  
		
		backToMainMenu = CCMenuItemImage.item("mainmenuscene/btn_mainmenu_unpress.png", "mainmenuscene/btn_mainmenu_press.png",
				this, "backToMainMenu");
		CCMenu backMenu = CCMenu.menu(backToMainMenu);
		backMenu.setPosition(0, 0);
		
		scaleFactor = 1.0f;
		setScale();
		// Because this runs after setScale, the 100-unit gap shrinks with the mode, for example to
		// 40 in mode 2.
		menu.alignItemsHorizontally(100 * scaleFactor);	
		
		// The label is centred on the panel, with its top aligned to the scaled panel's top edge.
		// Only the label's unscaled height is used here.
		soundLabel.setPosition(CGPoint.make(blueBg.getPosition().x, 
													blueBg.getPosition().y + (blueBg.getContentSize().height * scaleFactor)/2 -
													soundLabel.getContentSize().height / 2));
		// Places the heading's scaled height plus 10 units below the top of the screen.
		headingImage.setPosition(winSize.width/2, winSize.height - (headingImage.getContentSize().height * scaleFactor) - 10);
		// Centres the back button horizontally, with its bottom 15 units above the screen's bottom
		// edge.
		backToMainMenu.setPosition(winSize.getWidth()/2, 
											(backToMainMenu.getContentSize().height * scaleFactor)/2 + 15);
		// backMenu is added before menu, so at equal z the toggles are drawn above it.
		addChild(backMenu);
		addChild(menu);
	}
	
	/**
	 * popScene returns to the scene beneath this one on the director's stack.
	 */
	public void backToMainMenu(Object sender)
	{
		CCDirector.sharedDirector().popScene();
	}
	
	/**
	 * The sender is the toggle after it has switched, so its index is the new state: 1 turns
	 * effects off.
	 */
	public void soundEffectSelector(Object sender)
	{
		CCMenuItemToggle toggle = (CCMenuItemToggle) sender;
		Log.v(LOGV_TAG, "sound selected index: "+toggle.selectedIndex());
		if(toggle.selectedIndex() == 1)
		{
			GameSettings.sharedSettings().soundEffectStatus = false;
		}
		else
		{
			GameSettings.sharedSettings().soundEffectStatus = true;
		}
		// The save result is only logged. The in-memory setting stays changed even when the save
		// fails.
		boolean result = GameSettings.sharedSettings().saveObject(GameSettings.sharedSettings(),CCDirector.theApp); 
		if (result)
		{
			Log.v(LOGV_TAG, "Setting Object Saved");
		}
		else
		{
			Log.v(LOGV_TAG, "Setting Object not Saved");
		}
	}
	
	/**
	 * Turning ambient off stops the background music at once, and turning it on starts the
	 * main-menu music.
	 */
	public void soundAmbientSelector(Object sender)
	{
		CCMenuItemToggle toggle = (CCMenuItemToggle) sender;
		Log.v(LOGV_TAG, "sound ambient index: %d"+toggle.selectedIndex());
		if(toggle.selectedIndex() == 1)
		{
			U505Sounds.stopBackgroundMusic();
			GameSettings.sharedSettings().ambientEffectStatus = false;
		}
		else
		{
			GameSettings.sharedSettings().ambientEffectStatus = true;
			U505Sounds.mainMenuBackgroundMusic();
		}
		boolean result = GameSettings.sharedSettings().saveObject(GameSettings.sharedSettings(),CCDirector.theApp); 
		if (result)
		{
			Log.v(LOGV_TAG, "Setting Object Saved");
		}
		else
		{
			Log.v(LOGV_TAG, "Setting Object not Saved");
		}
	}

	/**
	 * Mode 1 scales to 0.7 and mode 2 to 0.4. Any other mode returns early, leaving everything at
	 * 1.0.
	 */
	public void setScale()
	{
		if(GameSettings.sharedSettings().gameRunMode == 1)
		{
			scaleFactor = 0.7f;
		}
		else if(GameSettings.sharedSettings().gameRunMode == 2)
		{
			scaleFactor = 0.4f;
		}
		else
		{
			return;
		}
		blueBg.setScale(scaleFactor);
		soundLabel.setScale(scaleFactor);
		headingImage.setScale(scaleFactor);
		ambientSounds.setScale(scaleFactor);
		soundEffects.setScale(scaleFactor);
		backToMainMenu.setScale(scaleFactor);
	}
}
