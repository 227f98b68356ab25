/*
 * Shows the local high scores: a background chosen by run mode, a heading, a blue panel, column
 * titles, and a LocalLayer that lists the entries. Three toggle buttons pick the easy, medium or
 * hard list, and a fourth button returns to the menu. generateScore, run from the constructor,
 * builds every node, applies setScale before the scale-dependent positions, then loads a
 * HighScoreManager and shows the easy list. The menu children are tagged by the order they were
 * added, and showLocalScore uses the tag to choose the list and keeps only the tapped toggle
 * selected.
 */
package envision.u505.layers;

import com.teldavik.gameobjects.GameSettings;
import com.teldavik.gameobjects.HighScoreManager;
import com.teldavik.u505.Constants;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItemImage;
import org.cocos2d.menus.CCMenuItemToggle;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor3B;

public class HighScoreLayer extends CCLayer
{
	/**
	 * Sprites and labels for the fixed page elements; the panel's scaled size and position are the
	 * reference for the buttons, titles and list placed around it.
	 */
	CCSprite backgroundImage,headingImage,blueBg;
	CCLabel titleRank,titleName,titleShots;
	LocalLayer localLayer;
	CCMenuItemToggle easyScoreButton,mediumScoreButton,hardScoreButton;
	HighScoreManager scoreManager;
	CCMenuItemImage backToMainMenu;
	float scaleFactor,fontFactor;

	public HighScoreLayer()
	{
		generateScore();
	}
	
	public void generateScore()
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
			
		//Local High Score Heading Image
		headingImage = CCSprite.sprite("headings/txt_localhighscore.png");
		addChild(headingImage);
		
		//Blue Background
		blueBg=CCSprite.sprite("blue_bg_small.png");
		blueBg.setPosition(winSize.width/2,winSize.height/2);
		addChild(blueBg);
		
		//BACK TO MENU Button
		backToMainMenu=CCMenuItemImage.item("mainmenuscene/btn_mainmenu_unpress.png", "mainmenuscene/btn_mainmenu_press.png",this,"backToMainMenu");
		// This position is computed before setScale and uses the unscaled height: a height of 60
		// gives y = 40 in every mode.
		backToMainMenu.setPosition(winSize.getWidth()/2,backToMainMenu.getContentSize().height/2+10);
		easyScoreButton=CCMenuItemToggle.item(this,"showLocalScore", CCMenuItemImage.item("highscore/btn_easy_leaderboard_unpress.png","highscore/btn_easy_leaderboard_unpress.png"),
				CCMenuItemImage.item("highscore/btn_easy_leaderboard_press.png","highscore/btn_easy_leaderboard_press.png"));
		mediumScoreButton=CCMenuItemToggle.item(this,"showLocalScore", CCMenuItemImage.item("highscore/btn_medium_leaderboard_unpress.png","highscore/btn_medium_leaderboard_unpress.png"),
				CCMenuItemImage.item("highscore/btn_medium_leaderboard_press.png","highscore/btn_medium_leaderboard_press.png"));
		hardScoreButton=CCMenuItemToggle.item(this,"showLocalScore", CCMenuItemImage.item("highscore/btn_hard_leaderboard_unpress.png","highscore/btn_hard_leaderboard_unpress.png"),
				CCMenuItemImage.item("highscore/btn_hard_leaderboard_press.png","highscore/btn_hard_leaderboard_press.png"));
		// Index 1 is the pressed image, so easy starts selected to match the easy list shown
		// first.
		easyScoreButton.setSelectedIndex(1);
		CCMenu menu=CCMenu.menu(easyScoreButton,mediumScoreButton,hardScoreButton,backToMainMenu);
		menu.setPosition(0,0);
		addChild(menu);
		
		// The defaults must be set before setScale, which keeps 1 and 22 in run mode 0.
		scaleFactor=1;
		fontFactor=22;
		setScale();
		// Easy's left edge lines up with the panel's left edge, hard's right edge with its right
		// edge, and medium is centred; all sit 50*scaleFactor below the panel. A window width of
		// 800, panel width 600, button width 180 and scale 1 put easy at 400-300+90 = 190.
		easyScoreButton.setPosition(winSize.getWidth()/2-blueBg.getContentSize().width*scaleFactor/2+easyScoreButton.getContentSize().width*scaleFactor/2,blueBg.getPosition().y-blueBg.getContentSize().height*scaleFactor/2-50*scaleFactor);
		mediumScoreButton.setPosition(winSize.getWidth()/2,blueBg.getPosition().y-blueBg.getContentSize().height*scaleFactor/2-50*scaleFactor);
		hardScoreButton.setPosition(winSize.getWidth()/2+blueBg.getContentSize().width*scaleFactor/2-hardScoreButton.getContentSize().width*scaleFactor/2,blueBg.getPosition().y-blueBg.getContentSize().height*scaleFactor/2-50*scaleFactor);
		headingImage.setPosition(winSize.width/2,winSize.height-headingImage.getContentSize().height*scaleFactor-10);
		
		initializeTitles();

		// The list starts 60*scaleFactor below the panel top and 50*scaleFactor in from its left
		// edge. These coordinates are passed with the scale and font size.
		float posy=blueBg.getPosition().y+blueBg.getContentSize().height/2*scaleFactor-60*scaleFactor;
		float posx=blueBg.getPosition().x-blueBg.getContentSize().width/2*scaleFactor+50*scaleFactor;
		localLayer=new LocalLayer(posx,posy,scaleFactor,fontFactor);
		addChild(localLayer);

		scoreManager=new HighScoreManager(CCDirector.theApp);
		// Shows the easy list first, matching the easy toggle that starts selected.
		localLayer.populateScore(scoreManager.easyScoresArray);
		
		// Tags are easy 0, medium 1, hard 2 and back 3, set after all four items are in the menu.
		int i=0;
		for(CCNode node:menu.getChildren())
		{
			node.setTag(i++);
		}
	}
	
	public void initializeTitles()
	{	    	
    	
    	// The titles sit 30*scaleFactor below the panel top, above the rows that start at
    	// 60*scaleFactor. The columns are 190*scaleFactor apart, so at scale 1 they fall 50, 240
    	// and 430 from the panel's left edge.
    	float x=blueBg.getPosition().x-blueBg.getContentSize().width*scaleFactor/2+50*scaleFactor;
    	float y=blueBg.getPosition().y+blueBg.getContentSize().height*scaleFactor/2-30*scaleFactor;
    	float xShift=190*scaleFactor;
    	
    	titleRank=CCLabel.makeLabel("Rank",Constants.CONST_String_FONT_NAME,fontFactor);
    	titleRank.setPosition(x,y);
    	titleRank.setColor(ccColor3B.ccc3(Constants.COLOR_TEXT_R, Constants.COLOR_TEXT_G, Constants.COLOR_TEXT_B));
    	addChild(titleRank);
    	x+=xShift;
    	
    	titleName=CCLabel.makeLabel("Name",CGSize.make(150*scaleFactor,30*scaleFactor) , CCLabel.TextAlignment.LEFT,Constants.CONST_String_FONT_NAME,fontFactor);
    	titleName.setPosition(x,y);
    	titleName.setColor(ccColor3B.ccc3(Constants.COLOR_TEXT_R, Constants.COLOR_TEXT_G, Constants.COLOR_TEXT_B));
    	addChild(titleName);
    	x+=xShift;

    	titleShots=CCLabel.makeLabel("Shots",Constants.CONST_String_FONT_NAME,fontFactor);
    	titleShots.setPosition(x,y);
    	titleShots.setColor(ccColor3B.ccc3(Constants.COLOR_TEXT_R, Constants.COLOR_TEXT_G, Constants.COLOR_TEXT_B));
    	addChild(titleShots);
    	x+=xShift;
    	
   	}
	public void showLocalScore(Object sender)
	{
		CCMenuItemToggle btn=(CCMenuItemToggle)sender;
		// Clears all three toggles, then selects the sender whatever index the tap left it at, so
		// exactly one difficulty shows as pressed.
		easyScoreButton.setSelectedIndex(0);
		mediumScoreButton.setSelectedIndex(0);
		hardScoreButton.setSelectedIndex(0);
		btn.setSelectedIndex(1);
		// The back item uses another selector, so only tags 0 to 2 reach here; any other tag
		// changes the highlight but not the list.
		switch(btn.getTag())
		{
			case 0:
				//Easy
				localLayer.populateScore(scoreManager.easyScoresArray);
				break;
			case 1:
				//Medium
				localLayer.populateScore(scoreManager.mediumScoresArray);
				break;
			case 2:
				localLayer.populateScore(scoreManager.hardScoresArray);
				break;
		}
	}
	public void backToMainMenu(Object sender)
	{
		// Returns to the scene beneath this one on the director's stack.
		CCDirector.sharedDirector().popScene();
	}
	
	public void setScale()
	{
		// Unlike the other layers, this one does not return early: in run mode 0 it still applies
		// scale 1 to every listed node.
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
		blueBg.setScale(scaleFactor);
		headingImage.setScale(scaleFactor);
		easyScoreButton.setScale(scaleFactor);
		mediumScoreButton.setScale(scaleFactor);
		hardScoreButton.setScale(scaleFactor);
		backToMainMenu.setScale(scaleFactor);
	}
}
