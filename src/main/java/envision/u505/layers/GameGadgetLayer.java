/*
 * A gameplay overlay with a hit counter on a background sprite in the bottom-left corner and a
 * main-menu button in the bottom-right, both sized by the run mode. The button asks the enclosing
 * GamePlayScene to show its alert, and updateCounter refreshes the count from outside.
 */
package envision.u505.layers;

import com.teldavik.gameobjects.GameManager;
import com.teldavik.gameobjects.GameSettings;

import envision.u505.scenes.GamePlayScene;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItemImage;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCLabelAtlas;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor3B;

public class GameGadgetLayer extends CCLayer
{
	CCSprite counterBackground;
	CCLabelAtlas counter_label;
	public CCMenuItemImage backToMainMenu;

	float scaleFactor; 



	public GameGadgetLayer()
	{
		CGSize winSize = CCDirector.sharedDirector().winSize();
		//Add a common quit button to take the user back to the main menu
		backToMainMenu = CCMenuItemImage.item("mainmenuscene/btn_mainmenu_unpress.png", "mainmenuscene/btn_mainmenu_press.png", this, "backToMainMenu");
		CCMenu mainMenu = CCMenu.menu(backToMainMenu);
		mainMenu.setPosition(CGPoint.make(0, 0));
		addChild(mainMenu,1);

		counterBackground=CCSprite.sprite("gameplayscene/score_counter.png");
		addChild(counterBackground,0);

		// Starts out showing maxHits, drawn from a character map of 16 by 21 cells whose first
		// glyph is a space.
		counter_label=CCLabelAtlas.label(String.format("%d",GameManager.sharedManager().game_Processor.maxHits),"tuffy_bold_italic-charmap_s.png",16, 21, ' ');

		counter_label.setColor(ccColor3B.ccBLACK);
		addChild(counter_label,1);

		// The factor must be set before the positions below, which multiply by it.
		scaleFactor=1.0F;
		setScale();

		counterBackground.setPosition(CGPoint.make((counterBackground.getContentSize().width*scaleFactor)/2+20, 30*scaleFactor));
		counter_label.setPosition(CGPoint.make(35*scaleFactor, counterBackground.getPosition().y-15));

			// Keeps the button's right edge 20 scaled units from the window's right edge.
			backToMainMenu.setPosition(winSize.getWidth()-(backToMainMenu.getContentSize().width*scaleFactor)/2-20*scaleFactor, 30*scaleFactor);

	}

	public void updateCounter(int hits)
	{

		// Pads single digits to two characters, so 7 shows as "07" and 12 as "12".
		if(hits<10)
			this.counter_label.setString(String.format("0%d",hits));
		else
			this.counter_label.setString(String.format("%d",hits));
	}
	
	public void backToMainMenu(Object sender)
	{
// Any nonzero run mode casts the parent to GameObjectLayerIphone and mode 0 casts it to
// GameObjectLayer. Either way the layer's grandparent must be the GamePlayScene.
if(GameSettings.sharedSettings().gameRunMode != 0)
{
	GameObjectLayerIphone objLayer=(GameObjectLayerIphone)parent_;
	GamePlayScene scene=(GamePlayScene)objLayer.getParent();
	//Ask if the user wants to go to the main menu or continue the game
	scene.addAlert();
}
else
{
	GameObjectLayer objLayer=(GameObjectLayer)parent_;
	GamePlayScene scene=(GamePlayScene)objLayer.getParent();
	//Ask if the user wants to go to the main menu or continue the game
	scene.addAlert();
}
}
	
	public void setScale()
	{
		// Run mode 1 scales the background and button by 0.6. Run mode 2 scales the background by
		// 0.5, while the button and the position math use 0.4. Other modes keep 1.
		if(GameSettings.sharedSettings().gameRunMode == 1)
		{
			scaleFactor=0.6F;
			counterBackground.setScale(scaleFactor);
		}
		else if(GameSettings.sharedSettings().gameRunMode == 2)
		{
			scaleFactor=0.4F;
			counterBackground.setScale(0.5F);

		}
		backToMainMenu.setScale(scaleFactor);
	}
}
