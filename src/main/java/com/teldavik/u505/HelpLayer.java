package com.teldavik.u505;

import com.teldavik.gameobjects.GameSettings;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItemImage;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor3B;

/**
 * Renders the help screen
 */
public class HelpLayer extends CCLayer {
	
	/**
	 * The sprite for help screen background
	 */
    CCSprite backgroundImage;
    
    /**
     * The sprite for transparent background
     */
    CCSprite blueBg;
    
    /**
     * The sprite for help heading
     */
    CCSprite headingImage;
    
    /**
     * The menu item image to return to menu scene
     */
    CCMenuItemImage backToMainMenu;
	
    /**
     * Gets a scaling factor based on the screen resolution.
     */
    float scaleFactor;
    
    /**
     * Gets a font scaling factor based on the screen 
     * resolution.
     */
    float fontFactor;
    
    /**
     * The label to display the help text
     */
    CCLabel helpLabel;
    
	/**
	 * Default Constructor
	 */
	public HelpLayer()
	{
			
		// The screen size is read once here; every position below is derived from it, so nothing
		// here follows a later change of window size.
		final CGSize winSize = CCDirector.sharedDirector().winSize();
		
		// run mode 2 is the small screen, 1 the normal one
		if( GameSettings.sharedSettings().gameRunMode == 2 )
         {
		 backgroundImage= CCSprite.sprite("mainbackground_small.png");
         }
         else if( GameSettings.sharedSettings().gameRunMode == 1 )
         {
        	 backgroundImage= CCSprite.sprite("mainbackground_normal.png");
         }
         else
         {
        	 // Any run mode other than 1 and 2, including 0, falls back to the full-size
        	 // background. The background is never passed through setScale, so a separate image
        	 // per mode takes the place of scaling.
        	 backgroundImage= CCSprite.sprite("mainbackground.png");
         }
         
         
         backgroundImage.setPosition( winSize.width/2 , winSize.height/2);	
         
		 
		 this.addChild( backgroundImage  );
		 // Children with equal z-order are drawn in the order they are added, so the blue panel
		 // must be added after the background to appear on top of it.
		 blueBg= CCSprite.sprite("blue_bg.png");
		 this.addChild(blueBg);
		 
		 headingImage= CCSprite.sprite("headings/txt_help.png");
		 this.addChild(headingImage);
		 
		
         
         // The selector is the string "backToMainMenu" and is looked up by name on this layer with
         // one Object argument. Renaming backToMainMenu(Object) or changing its parameters breaks
         // the button at run time, not at compile time.
         backToMainMenu = CCMenuItemImage.item(
	
      		   "mainmenuscene/btn_mainmenu_unpress.png", 
      		   "mainmenuscene/btn_mainmenu_press.png", 
	
                 this, "backToMainMenu");
         
         
         CCMenu backMenu = CCMenu.menu( backToMainMenu  );
         // Placing the menu at the origin lets the item position set further down be read as layer
         // coordinates.
         backMenu.setPosition( 0, 0 );
         
         this.addChild( backMenu );
         
         // These are the defaults for run modes other than 1 and 2. setScale returns early for
         // those modes and leaves them as they are, so both must be set before setScale is called.
         fontFactor=22;
         

    	 scaleFactor = 1;
         
    	 
    	 // This must come after blueBg, headingImage and backToMainMenu exist, because setScale
    	 // scales them. It must also come before the positioning below, which reads scaleFactor.
    	 setScale();

         // The sprite's centre sits one scaled height plus 10 px below the top. For example, with
         // a window height of 480, a heading 40 px high and a scale of 0.7, the centre is at 480 -
         // 28 - 10 = 442.
         headingImage.setPosition(winSize.width/2, winSize.height - (headingImage.getContentSize().height *scaleFactor) - 10) ;
         // The button's centre sits half its scaled height plus 10 px above the bottom, so its
         // lower edge stays 10 px up. For example, with a button 60 px high and a scale of 0.4,
         // the centre is at 12 + 10 = 22.
         backToMainMenu.setPosition(winSize.getWidth() /2 , ( ( backToMainMenu.getContentSize().height ) *scaleFactor  )/2 + 10 );
         
         
         
         // The panel drops 50 px at full scale, 35 px in mode 1 and 20 px in mode 2.
         blueBg.setPosition(winSize.width/2, winSize.height/2 - 50*scaleFactor);
		 

		 // The text box scales with the mode, for example 500x630 becomes 350x441 at 0.7. The
		 // label itself is never scaled; its size changes only through fontFactor (22, 17 or 11).
		 helpLabel = CCLabel.makeLabel(Constants.HELP, CGSize.make(500*scaleFactor,630*scaleFactor), CCLabel.TextAlignment.LEFT, Constants.CONST_String_FONT_NAME, fontFactor); 
         
         // The label is centred on the window, not on blueBg, which sits 50*scaleFactor lower.
         helpLabel.setPosition(winSize.width/2 , winSize.height/2);
         
         helpLabel.setColor(ccColor3B.ccc3(Constants.COLOR_TEXT_R, Constants.COLOR_TEXT_G, Constants.COLOR_TEXT_B));
         
         this.addChild(helpLabel);    		 
		 
	}//end of HelpLayer
	
	/**
	 * Pop the current scene and returns to the previous scene
	 */
	public void backToMainMenu(Object sender)
	{
		
		// This returns to whichever scene pushed the help scene, so the help scene has to be
		// pushed rather than replaced.
		CCDirector.sharedDirector().popScene();

	}//end of backToMainMenu

	/**
	 * Used to set the screen scale
	 */
	public void setScale()
	{
	 // Mode 1 uses 0.7 with a 17 pt font, and mode 2 uses 0.4 with an 11 pt font.
	 if( GameSettings.sharedSettings().gameRunMode == 1 )
	 {
		 scaleFactor = 0.7f;
		 fontFactor=17;

	 }
	 else if( GameSettings.sharedSettings().gameRunMode == 2 )
	 {
			 scaleFactor = 0.4f;
			 fontFactor=11;
	 }
	 else
	 {
		 // Other modes leave the sprites at native size and keep the constructor's defaults of 1
		 // and 22.
		 return;
	 }
	 
	 // Only these three nodes are scaled; the background and the help label are sized by other
	 // means.
	 blueBg.setScale(scaleFactor);
	 headingImage.setScale(scaleFactor);
	 backToMainMenu.setScale(scaleFactor);
	
	}//end of setScale

	
}//end of HelpLayer
