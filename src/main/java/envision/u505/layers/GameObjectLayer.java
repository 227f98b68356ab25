/*
 * Drives the gameplay board: it builds the sea scene, the grids for the current game mode and four
 * surface ships, and turns a touch on an untouched cell of the selected map into an animated
 * depth-charge attack. ccTouchesEnded clears the game processor's turn flag, picks the launching
 * ship and calls playerAttack, whose falling container ends in either the blast chain or the
 * water-splash chain. Those chains mark the cell and then return the turn or call gameLost. Once
 * userPlayer's ship is destroyed, they instead run floatSubmarine, the splash, sailor and flag
 * animations and the scene's playerWin. State is shared through GameManager's game processor and
 * this layer's selectedLocation, container and selectedMapType.
 */
package envision.u505.layers;

import android.util.Log;
import android.view.MotionEvent;

import com.teldavik.gameobjects.GameManager;
import com.teldavik.gameobjects.U505Sounds;
import com.teldavik.objectmodel.Cell;
import com.teldavik.u505.Constants;
import com.teldavik.u505.Utility;

import envision.u505.scenes.GamePlayScene;

import org.cocos2d.actions.CCScheduler;
import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.instant.CCCallFuncND;
import org.cocos2d.actions.interval.CCAnimate;
import org.cocos2d.actions.interval.CCDelayTime;
import org.cocos2d.actions.interval.CCFadeIn;
import org.cocos2d.actions.interval.CCFadeOut;
import org.cocos2d.actions.interval.CCMoveBy;
import org.cocos2d.actions.interval.CCMoveTo;
import org.cocos2d.actions.interval.CCRepeat;
import org.cocos2d.actions.interval.CCRotateBy;
import org.cocos2d.actions.interval.CCRotateTo;
import org.cocos2d.actions.interval.CCScaleBy;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.actions.interval.CCSpawn;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.nodes.CCAnimation;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.nodes.CCSpriteFrame;
import org.cocos2d.nodes.CCTextureCache;
import org.cocos2d.opengl.CCTexture2D;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGRect;
import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor3B;

/**
 * Callbacks passed to CCCallFunc, CCCallFuncND and schedule are looked up by method name, so
 * renaming a public method here means changing the matching string too.
 */
public class GameObjectLayer extends CCLayer
{
    /**
     * Depth-charge sprite of the current shot, replaced on each runContainerAnimation. The bubble
     * and bubble-sound ticks read it to decide whether it is under the sea strip.
     */
    CCSprite container;
    /**
     * Point the oil drops rise from; blastCallBack sets it to selectedLocation.
     */
    CGPoint oilLocation;
    /**
     * Center of the targeted cell, set on each accepted touch. It is the target of the pointer,
     * container, blast, splash and marker square.
     */
    CGPoint selectedLocation;
    /**
     * Surface ship the depth charge starts from; setSelectedShipSprite chooses it, and it also
     * runs the playerAttack sequence.
     */
    CCSprite selectedShipSprite;
    CCSprite backgroundImage;
    /**
     * Sea strip along the top of the window. Its lower edge (position y minus half its height) is
     * the depth line that bubbles and sounds test against and that oil drops rise to.
     */
    CCSprite topImage;
    /**
     * Three grid sprites. topMap is always on screen, centerMap is added in medium and hard mode,
     * and bottomMap only in hard mode.
     */
    public CCSprite topMap, centerMap, bottomMap;
    CCSprite pointer;
    CCAnimation pointerAnimation;
    /**
     * Reused for every hit; blastCallBack removes it after each run so it can be added again.
     */
    CCSprite blast;
    CCAnimation blastAnimation;
    CCSprite waterSplash;
    CCAnimation waterSplashAnimation;
    /**
     * Highlighted and plain grid frames, both cut from their texture's origin at topMap's content
     * size.
     */
    public CCSpriteFrame selectedFrame;
    public CCSpriteFrame originalFrame;
    /**
     * Built with or without the game mode depending on screen width. Only on screens over 600 wide
     * does the constructor color one of its labels to show the selected grid.
     */
    CustomSlider customSlider;
    /**
     * One of the Constants.MAPTYPE values. It sets the durations in floatSubmarine,
     * runOilAnimation and runContainerAnimation.
     */
    public int selectedMapType;
    CCSprite airCraftCarrier, firgate1, firgate2, firgate3;

    /**
     * Holds the remaining-shots counter and the back-to-menu item that the win and loss paths
     * disable.
     */
    GameGadgetLayer gadgetLayer;
    
    public GameObjectLayer()
    {
        CGSize winSize = CCDirector.sharedDirector().winSize();
        
        this.backgroundImage = CCSprite.sprite("gameplayscene/game-play-background.png");
        this.backgroundImage.setPosition(winSize.width/2, winSize.height/2);
        this.addChild(backgroundImage,-2);
        
        this.topImage = CCSprite.sprite("gameplayscene/sea.png");
        // Aligns the sea strip's top with the top of the window.
        this.topImage.setPosition(winSize.width/2, winSize.height - topImage.getContentSize().height  / 2);
        this.addChild(topImage, -1);
        
        this.topMap = CCSprite.sprite("gameplayscene/block5x5.png");
        // Grids are stacked 180 apart, at half-height +20, -160 and -340. Only topMap is added
        // here; the others are added below according to game mode.
        this.topMap.setPosition(winSize.width/2, winSize.height/2 + 20);
        this.addChild(topMap);
        
        this.centerMap = CCSprite.sprite("gameplayscene/block5x5.png");
        this.centerMap.setPosition(winSize.width/2, winSize.height/2 - 160);
        
        this.bottomMap = CCSprite.sprite("gameplayscene/block5x5.png");
        this.bottomMap.setPosition(winSize.width/2 , winSize.height/2 - 340);
        
        this.pointer  = CCSprite.sprite("gameplayscene/pointer/pointer1.png");
        this.pointerAnimation = CCAnimation.animation("pointerAnimation", 0.25f);
        // The loop bound is exclusive, so the pointer gets 2 frames at 0.25 s, 0.5 s per run.
        for (int i = 1; i < 3; i++)
        {
            pointerAnimation.addFrame(String.format("gameplayscene/pointer/pointer%d.png", i));
        }
        
        
        this.blast  = CCSprite.sprite("gameplayscene/blastanimations/blast1.png");
        this.blastAnimation = CCAnimation.animation("blastAnimations", 0.05f);
        // 13 blast frames at 0.05 s, so one blast lasts 0.65 s before blastCallBack.
        for (int i = 1; i < 14; i++)
        {
            blastAnimation.addFrame(String.format("gameplayscene/blastanimations/blast%d.png", i));
        }
        
        /////////////////// water Splash animation ///////////////////
        

        this.waterSplash  = CCSprite.sprite("gameplayscene/watersplash/splash1.png");
        this.waterSplashAnimation = CCAnimation.animation("waterSplashAnimation", 0.01f);
        // 68 splash frames at 0.01 s, about 0.68 s before waterSplashCallBack.
        for (int i = 1; i < 69; i++)
        {
            waterSplashAnimation.addFrame(String.format("gameplayscene/watersplash/splash%d.png", i));
        }
         
        // Each path is loaded through the shared texture cache; both frames take the whole image
        // from its top-left origin.
        CCTexture2D newTexture =  CCTextureCache.sharedTextureCache().addImage("gameplayscene/block5x5_selected.png");
        this.selectedFrame = CCSpriteFrame.frame(newTexture, CGRect.make(0, 0 , topMap.getContentSize().width,topMap.getContentSize().height),CGPoint.make(0, 0));
          newTexture =  CCTextureCache.sharedTextureCache().addImage("gameplayscene/block5x5.png");
        this.originalFrame = CCSpriteFrame.frame(newTexture, CGRect.make(0, 0 , topMap.getContentSize().width,topMap.getContentSize().height),CGPoint.make(0, 0));
        
        // The wide-screen slider is built without the game mode; the narrow one receives it.
        if(winSize.width > 600)
        {
            this.customSlider = new CustomSlider();
            this.customSlider.parent = this;
            this.addChild(customSlider, 1);
        }
        else
        {
        	customSlider = new CustomSlider(GameManager.sharedManager().game_Processor.gameMode);
        	this.customSlider.parent = this;
        	this.addChild(customSlider, 1);
        }
        // Each mode puts its how-to-play overlay at z 5 and selects the first map to attack. Easy
        // uses mapsArray entry 0 and highlights topMap. With any other mode value no branch runs,
        // so selectedMapType stays 0 and selectedMap keeps whatever the processor holds.
        if(GameManager.sharedManager().game_Processor.gameMode == Constants.GAMEMODE_EASY)
        {
            HowToPlayLayer howToLayer = new HowToPlayLayer(Constants.HOWTOPLAY_EASY);
        	this.addChild(howToLayer, 5);
        	GameManager.sharedManager().game_Processor.selectedMap =   GameManager.sharedManager().game_Processor.userPlayer.mapsArray.get(0);
        	
        	 if(winSize.width > 600)
             {
        		 customSlider.firstLabel.setColor(ccColor3B.ccRED);
             }
             
        	topMap.setDisplayFrame(selectedFrame);
            this.selectedMapType = Constants.MAPTYPE_TOP;
        }
        else if(GameManager.sharedManager().game_Processor.gameMode == Constants.GAMEMODE_MEDIUM)
        {
        	HowToPlayLayer howToLayer = new HowToPlayLayer(Constants.HOWTOPLAY_MEDIUM);
        	this.addChild(howToLayer, 5);
        	this.addChild(centerMap);
        	if(winSize.width > 600)
            {
        		 customSlider.secondLabel.setColor(ccColor3B.ccRED);
            }
            centerMap.setDisplayFrame(selectedFrame);
            GameManager.sharedManager().game_Processor.selectedMap =   GameManager.sharedManager().game_Processor.userPlayer.mapsArray.get(1);
        	this.selectedMapType = Constants.MAPTYPE_CENTER;
        }
        else if(GameManager.sharedManager().game_Processor.gameMode == Constants.GAMEMODE_HARD)
        {
        	HowToPlayLayer howToLayer = new HowToPlayLayer(Constants.HOWTOPLAY_HARD);
        	this.addChild(howToLayer, 5);
        	this.addChild(centerMap);
        	if(winSize.width > 600)
            {
        		 customSlider.secondLabel.setColor(ccColor3B.ccRED);
            }
            centerMap.setDisplayFrame(selectedFrame);
        	this.addChild(bottomMap);
        	GameManager.sharedManager().game_Processor.selectedMap =  GameManager.sharedManager().game_Processor.userPlayer.mapsArray.get(1);
        	this.selectedMapType = Constants.MAPTYPE_CENTER;
        }
        
        // Ships are placed relative to the sea strip's center. The carrier and firgate1 sit toward
        // the right edge, firgate2 and firgate3 toward the left, between 20 and 90 below that
        // center.
        this.airCraftCarrier = CCSprite.sprite("gameplayscene/aircraftcarrier.png");
        this.airCraftCarrier.setPosition(winSize.width - airCraftCarrier.getContentSize().width / 2 - 20, this.topImage.getPosition().y - 80);
        this.addChild(airCraftCarrier);
        
        this.firgate1 = CCSprite.sprite("gameplayscene/frigate1.png");
        this.firgate1.setPosition(winSize.width - firgate1.getContentSize().width / 2 - 50, this.topImage.getPosition().y - 20);
        this.addChild(firgate1);
        
        this.firgate2 = CCSprite.sprite("gameplayscene/frigate2.png");
        this.firgate2.setPosition( firgate2.getContentSize().width / 2 + 50, this.topImage.getPosition().y - 20);
        this.addChild(firgate2);
        
        this.firgate3 = CCSprite.sprite("gameplayscene/frigate3.png");
        this.firgate3.setPosition( firgate1.getContentSize().width/2 + 30, this.topImage.getPosition().y - 90);
        this.addChild(firgate3);
        
        // Added last, so among children with the default z order it draws above the ships and
        // grids.
        gadgetLayer = new GameGadgetLayer();
        this.addChild(gadgetLayer);
    }
    
    @Override
    public  boolean ccTouchesEnded (MotionEvent event)
    {
    	     float x = event.getX();
    	     float y = event.getY();
             
             // MotionEvent coordinates start at the top left. convertToGL flips them into the
             // bottom-left cocos2d space that cell positions use.
             CGPoint touchPoint = CCDirector.sharedDirector().convertToGL(CGPoint.make(x, y));
             
             
             // Asks the currently selected map which cell holds the point.
             int cellNumber =  GameManager.sharedManager().game_Processor.selectedMap.getCellNumberByLocation(touchPoint)  ;
             Log.v("Cell", "cell Number" + cellNumber);
             
             if(cellNumber > -1 && GameManager.sharedManager().game_Processor.isPlayerTurnOn)
             {
            	 // Cell numbers are 1-based, so cells and the ship lists take cellNumber - 1; -1 means
            	 // the touch hit no cell. Only an untouched cell (hit state 0) accepts a shot.
            	 Cell selectedCell = GameManager.sharedManager().game_Processor.selectedMap.cells.get(cellNumber - 1);
            	 if(selectedCell.cellHitState == Constants.CELL_HIT_STATUS_EMPTY)
            	 {
            		 Log.v("Cell", "cell Number" + cellNumber);
            		 this.selectedLocation = CGPoint.make(selectedCell.posX, selectedCell.posY);
            		 GameManager.sharedManager().game_Processor.selectedCellNoByPlayer = cellNumber;
            		 // Clearing the turn flag here makes later touches fail the check above until
            		 // blastCallBack or waterSplashCallBack sets it back.
            		 GameManager.sharedManager().game_Processor.isPlayerTurnOn = false;
            		 
            		 // The ship is chosen from the 0-based index. playerAttack then starts the
            		 // pointer and depth charge from that ship.
            		 this.setSelectedShipSprite(cellNumber - 1);
            		 this.playerAttack(null);
            	 }
             }
         // Reports the touch as handled on every path, including a miss of all cells or a touch
         // while the turn flag is off.
         return true;
    }
    
    /**
     * Runs once, scheduled 5 s after the hit that destroys the ship. It rocks the revealed ship
     * sprite up to just under the sea strip, fades it out and back in while its frames are
     * swapped, then starts the splash that leads to the win sequence.
     */
    public void floatSubmarine(float dt)
    {
    	unschedule("floatSubmarine");
    	
    	// Rocking repeats and rise time grow with map depth: top 1 and 3 s, center 2 and 5 s,
    	// bottom 3 and 7 s.
    	int rotationTime = 1, moveTime = 3;
    	if(this.selectedMapType == Constants.MAPTYPE_CENTER)
    	{
    		rotationTime = 2;
    		moveTime = 5;
    	}
    	else if(this.selectedMapType == Constants.MAPTYPE_BOTTOM)
    	{
    		rotationTime = 3;
    		moveTime = 7;
    	}
    	
    	
    	 // All targets are relative to the sea strip. The rise ends 10 below its lower edge, and
    	 // the fade-out moves up to that edge. The ship then moves to 70 below the strip's center,
    	 // and the fade-in ends 60 below it.
    	 final float endPoint_X = this.topImage.getPosition().x - 30;
         final float endPoint_Y = this.topImage.getPosition().y - (this.topImage.getContentSize().height/2) - 10;
         final float fadeOutYPosition = this.topImage.getPosition().y - (this.topImage.getContentSize().height/2);
         final float hidingYPosition = this.topImage.getPosition().y - 70;
         final float fadeInYPosition = this.topImage.getPosition().y - 60;
        // Rotation rects
         
         CCRotateBy rotateLeftBy = CCRotateBy.action(0.5f, -15.0f);
         // Rocking turns -15, then makes rotationTime swings of -7 and +7, then turns +15. That
         // nets zero rotation and lasts 0.5 + 2 × rotationTime + 0.5 s. For center this is 1 + 4 =
         // 5 s, equal to moveTime, so rock and rise finish together; top gives 3 and bottom 7 the
         // same way.
         CCRotateBy rotateGoingRightBy = CCRotateBy.action(1.0f, -7.0f);
         CCRotateBy rotateFinishRightBy = CCRotateBy.action(1.0f, 7.0f);
         CCRotateBy rotateFinishLeftBy = CCRotateBy.action(0.5f,15.0f);
         final CCSequence multiRotate = CCSequence.actions(rotateGoingRightBy, rotateFinishRightBy);
    	 final CCRepeat repeat = CCRepeat.action(multiRotate, rotationTime);
     	 final CCSequence sequence = CCSequence.actions(rotateLeftBy, repeat, rotateFinishLeftBy);
         
         // Move Rects 
    	 final CCMoveTo moveToEndPoint = CCMoveTo.action(moveTime, CGPoint.make(endPoint_X, endPoint_Y));
    	 final CCMoveTo hidingEndPoint = CCMoveTo.action(1, CGPoint.make(endPoint_X, hidingYPosition));
         // A spawn runs the rise and the rocking side by side and lasts as long as the longer of
         // the two.
         final CCSpawn spawn = CCSpawn.actions(moveToEndPoint, sequence);
         
    	 final CCSpawn fadeOutSpawn = CCSpawn.actions(CCFadeOut.action_2(0.3f), CCMoveTo.action(0.3f, CGPoint.make(endPoint_X, fadeOutYPosition)));
         // The splash callback sits inside the fade-in spawn, so it fires as the fade-in starts,
         // not after it.
         final CCSpawn fadeInSpawn = CCSpawn.actions(CCFadeIn.action_2(0.3f), CCMoveTo.action(0.3f, CGPoint.make(endPoint_X, fadeInYPosition)), CCCallFunc.action(this,"runSplashAnimation"));
    	 // Order: 1 s pause, rise with rocking, frame swap, dip sound, 0.3 s fade-out, 1 s move
    	 // down, frame swap back, dip sound, then fade-in with the splash.
    	 final CCSequence surfacingSequence = CCSequence.actions(CCDelayTime.action_2(1), spawn, CCCallFunc.action(GameManager.sharedManager().game_Processor.userPlayer.ship, "toggleFrameFadeOut"),
    			 CCCallFunc.action(this, "runDipSound"), fadeOutSpawn,hidingEndPoint,CCCallFunc.action(GameManager.sharedManager().game_Processor.userPlayer.ship, "toggleFrame"),
    			 CCCallFunc.action(this, "runDipSound"), fadeInSpawn);
        GameManager.sharedManager().game_Processor.userPlayer.ship.shipSprite.runAction(surfacingSequence);
        
        // These ticks run until raiseSailorAnimation unschedules all selectors. runBubbleSound
        // still tests the container field, not the ship.
        this.schedule("runBubbleSound", 1.0f);
        this.schedule("runShipBubbleAnimation", 0.1f);
    }
    
    /**
     * Shows the pointer 15 above the target at 80% scale for two 0.5 s runs of its 2-frame
     * animation.
     */
    public void runPointerAnimationAtLocation()
    {
    	// Clears any actions left on the reused pointer sprite before the new run.
    	this.pointer.stopAllActions();
    	this.pointer.setPosition(CGPoint.make(selectedLocation.x, selectedLocation.y + 15));
    	
    	CCRepeat repeat = CCRepeat.action(CCAnimate.action(pointerAnimation,false), 2);
    	pointer.runAction(repeat);
    	pointer.setScale(0.8f);
    	// runBlastAnimationAtLocation or runWaterSplashAnimationAtLocation removes the pointer
    	// again, so each shot adds it once.
    	this.addChild(pointer, 5);
    }
    
    public void playerAttack(Object sender)
    {
    	// Counts the shot before the animations run. The counter then shows maxHits minus shots;
    	// with maxHits 10, the third shot shows 7.
    	GameManager.sharedManager().game_Processor.userPlayer.shots++;
        // Actions 
        CCSequence sequence = CCSequence.actions(CCCallFunc.action(this, "runPointerAnimationAtLocation"),
        		CCCallFunc.action(this, "runContainerAnimation"));
        // Both steps are instant calls, so the pointer and the depth charge start together.
        // Running the sequence on selectedShipSprite relies on setSelectedShipSprite having set
        // it.
        selectedShipSprite.runAction(sequence);
        int remainingshots = GameManager.sharedManager().game_Processor.maxHits - GameManager.sharedManager().game_Processor.userPlayer.shots;
        this.gadgetLayer.updateCounter(remainingshots);
    }
    
    /**
     * Ticks every 0.1 s after floatSubmarine. While the ship sprite is below the sea strip's lower
     * edge, each tick adds six bubbles 20 below the ship, at x offsets of -12, 12, -24, 24, -40
     * and 40.
     */
    public void runShipBubbleAnimation(float dt)
    {
    	
        // check the position of the ship	
    	if (GameManager.sharedManager().game_Processor.userPlayer.ship.shipSprite.getPosition().y  < this.topImage.getPosition().y - this.topImage.getContentSize().height/2) 
        {
    		 	float[] scaleVariation  = new float[]{1.0f,0.7f,0.5f};
    		    int[] positionVarition = {-12,12,-24,24,-40,40};
    		    
        	    for(int i =0; i <= 5; i++)
        	    {
        	    	// Bubble image comes from Utility with bounds 1 and 6. Scale is one of the
        	    	// three values in scaleVariation, picked with bounds 0 and 2.
        	    	CCSprite bubbleSprite =	CCSprite.sprite("bubbles/bubble"+ Utility.getRandomNumberWithMinMaxValue(1,6) + ".png");
        	    	Log.v("Bubble",  "Bubble" + Utility.getRandomNumberWithMinMaxValue(1,6));
        	    	bubbleSprite.setPosition(CGPoint.make(GameManager.sharedManager().game_Processor.userPlayer.ship.shipSprite.getPosition().x + positionVarition[i], GameManager.sharedManager().game_Processor.userPlayer.ship.shipSprite.getPosition().y - 20));
        	    	bubbleSprite.setScale(scaleVariation[Utility.getRandomNumberWithMinMaxValue(0, 2)]);
        	    	this.addChild(bubbleSprite, -1);
        	        	
        	    	// Each bubble shifts by a random x from Utility with bounds -40 and 40 and 30
        	    	// down over 5 s while fading; removSprite then deletes it.
        	    	CCMoveBy moveToTop = CCMoveBy.action_4(5.0f, CGPoint.make(Utility.getRandomNumberWithMinMaxValue(-40, 40), -30));
        	        CCSpawn spawn = CCSpawn.actions(moveToTop,CCFadeOut.action_2(5));
        	    	bubbleSprite.runAction(CCSequence.actions(spawn, CCCallFuncND.action(this, "removSprite", bubbleSprite)));
        	    }
    		
        }
    }
    /**
     * Ticks every 0.1 s while a depth charge falls. Once the container is below the sea strip's
     * lower edge, each tick adds two bubbles 3 to its left and right, up to 20 bubbles per second.
     */
    public void runBubbleAnimation(float dt)
    {
        // check the position of the container	
    	if (container.getPosition().y  < this.topImage.getPosition().y - this.topImage.getContentSize().height/2) 
        {
    		 	float[] scaleVariation  = new float[]{1.0f,0.7f,0.5f};
    		    int[] positionVarition = {-3,3};
    		    
        	    for(int i =0; i <= 1; i++)
        	    {
        	    	CCSprite bubbleSprite =	CCSprite.sprite("bubbles/bubble"+ Utility.getRandomNumberWithMinMaxValue(1,6) + ".png");
        	    	Log.v("Bubble",  "Bubble" + Utility.getRandomNumberWithMinMaxValue(1,6));
        	    	bubbleSprite.setPosition(CGPoint.make(container.getPosition().x + positionVarition[i], container.getPosition().y));
        	    	bubbleSprite.setScale(scaleVariation[Utility.getRandomNumberWithMinMaxValue(0, 2)]);
        	    	this.addChild(bubbleSprite, -1);
        	        	
        	    	// Unlike the ship bubbles, these move 30 up while shifting and fading for 5 s,
        	    	// then are removed.
        	    	CCMoveBy moveToTop = CCMoveBy.action_4(5.0f, CGPoint.make(Utility.getRandomNumberWithMinMaxValue(-40, 40), 30));
        	        CCSpawn spawn = CCSpawn.actions(moveToTop,CCFadeOut.action_2(5));
        	    	bubbleSprite.runAction(CCSequence.actions(spawn, CCCallFuncND.action(this, "removSprite", bubbleSprite)));
        	    }
    		
        }
    }
    
    
   
    
    /**
     * Ticks once a second. It plays only once container is more than 10 below the sea strip's
     * lower edge, so the first stretch of the drop is silent.
     */
    public void runBubbleSound(float dt)
    {
    	   	 if (container.getPosition().y  < this.topImage.getPosition().y - this.topImage.getContentSize().height/2 - 10)
    	   	 {
    	   		U505Sounds.playBubble();
    	   	 }
    }
    
    public void  raiseSailorAnimation()
    {
    	// Stops every tick on this layer, including the ship bubbles and bubble sound started by
    	// floatSubmarine.
    	this.unscheduleAllSelectors();
    	CCSprite sailor = CCSprite.sprite("gameplayscene/sailor.png");
    	float xPositionValue =  GameManager.sharedManager().game_Processor.userPlayer.ship.shipSprite.getPosition().x + 40;
    	// For a vertical ship the sailor stands 40 to the left of the ship; otherwise 40 to the right.
    	// He rises 15 in 0.5 s before the flag is raised.
    	if(GameManager.sharedManager().game_Processor.userPlayer.ship.shipCurrentOrientation == Constants.SHIP_ORIENTATION_VERTICAL)
    	{
    		xPositionValue = GameManager.sharedManager().game_Processor.userPlayer.ship.shipSprite.getPosition().x - 40;
    	}
       sailor.setPosition(xPositionValue,GameManager.sharedManager().game_Processor.userPlayer.ship.shipSprite.getPosition().y + 20);
       this.addChild(sailor, 0);
       
       U505Sounds.playWinSound();
       CCMoveTo move = CCMoveTo.action(0.5f, CGPoint.make(xPositionValue,GameManager.sharedManager().game_Processor.userPlayer.ship.shipSprite.getPosition().y + 35));
	     // The flag starts only after the sailor's 0.5 s rise has ended.
	     sailor.runAction(CCSequence.actions(move, CCCallFunc.action(this,"raiseFlagAnimation")));
    }
    public void raiseFlagAnimation()
    {
    	CCSprite flag = CCSprite.sprite("gameplayscene/flag_left.png");
    	// The flag sits 12 closer to the ship than the sailor (28 instead of 40). Non-vertical
    	// ships use flag_left.png, vertical ones flag.png. It rises from 25 to 32 above the ship
    	// in 0.5 s.
    	float xPositionValue =  GameManager.sharedManager().game_Processor.userPlayer.ship.shipSprite.getPosition().x + 40 - 12;
       	if(GameManager.sharedManager().game_Processor.userPlayer.ship.shipCurrentOrientation == Constants.SHIP_ORIENTATION_VERTICAL)
    	{
    		xPositionValue = GameManager.sharedManager().game_Processor.userPlayer.ship.shipSprite.getPosition().x - 40 + 12;
    		flag = CCSprite.sprite("gameplayscene/flag.png");
    	}
       flag.setPosition(xPositionValue,GameManager.sharedManager().game_Processor.userPlayer.ship.shipSprite.getPosition().y + 25);
       this.addChild(flag, 1);
       
       CCMoveTo move = CCMoveTo.action(0.5f, CGPoint.make(xPositionValue,GameManager.sharedManager().game_Processor.userPlayer.ship.shipSprite.getPosition().y + 32));
       flag.runAction(CCSequence.actions(move));
       // Back-to-menu is disabled before the win message appears.
       this.gadgetLayer.backToMainMenu.setIsEnabled(false);
       
       // Show win message on scene
       GamePlayScene scene = (GamePlayScene)this.getParent();
       // playerWin runs at once rather than after the flag's rise. The cast requires the parent to
       // be a GamePlayScene.
       scene.playerWin();
    }
    
    /**
     * Sends seven oil drops from oilLocation up to the sea strip's lower edge. blastCallBack calls
     * this directly and then schedules it 3 s later. The unschedule at the top makes the scheduled
     * call run only once, so each hit gives two bursts.
     */
    public void runOilAnimation(float dt)
    {
          CCScheduler.sharedScheduler().unschedule("runOilAnimation", this);
          
          // One 0.5 s delay serves as the stagger unit between drops.
          CCDelayTime delayTime = CCDelayTime.action_2(0.5f);
          
            // Only the first drop's rise depends on map depth (5, 8 or 10 s); the later drops
            // always take 5 s in runActionForSprite.
            int duration = 5;
          if(this.selectedMapType == Constants.MAPTYPE_CENTER)
          {
        	  duration = 8;
          }
          else if(this.selectedMapType == Constants.MAPTYPE_BOTTOM)
          {
        	  duration = 10;
          }
          CCMoveTo moveTo = CCMoveTo.action(duration, CGPoint.make(oilLocation.x, this.topImage.getPosition().y - this.topImage.getContentSize().height/2));
         
          CCSprite sprite7 =	CCSprite.sprite("oil_animation/oil7.png");
          sprite7.setPosition(CGPoint.make(oilLocation.x, oilLocation.y));
          
          CCSprite sprite6 =	CCSprite.sprite("oil_animation/oil6.png");
          sprite6.setPosition(CGPoint.make(oilLocation.x, oilLocation.y));
          
          CCSprite sprite5 =	CCSprite.sprite("oil_animation/oil5.png");
          sprite5.setPosition(CGPoint.make(oilLocation.x, oilLocation.y));
          
          CCSprite sprite4 =	CCSprite.sprite("oil_animation/oil4.png");
          sprite4.setPosition(CGPoint.make(oilLocation.x, oilLocation.y));
          
          CCSprite sprite3 =	CCSprite.sprite("oil_animation/oil3.png");
          sprite3.setPosition(CGPoint.make(oilLocation.x, oilLocation.y));
          
          CCSprite sprite2 =	CCSprite.sprite("oil_animation/oil2.png");
          sprite2.setPosition(CGPoint.make(oilLocation.x, oilLocation.y));
          
          CCSprite sprite1 =	CCSprite.sprite("oil_animation/oil1.png");
          sprite1.setPosition(CGPoint.make(oilLocation.x, oilLocation.y));
          
          
          // Only sprite7 is added now; each other drop is added when its delayed callback fires.
          this.addChild(sprite7);

          
          CCSequence action7 =  CCSequence.actions(moveTo, CCFadeOut.action_2(0.4f),CCCallFuncND.action(this, "removSprite", sprite7));
          // Start delays: sprite6 0.5 s, sprite5 1 s, sprite4 and sprite3 1.5 s, sprite2 2 s,
          // sprite1 2.5 s.
          CCSequence action6 =  CCSequence.actions(delayTime,CCCallFuncND.action(this, "runActionForSprite", sprite6));
          CCSequence action5 =  CCSequence.actions(delayTime,delayTime,CCCallFuncND.action(this, "runActionForSprite", sprite5));
          CCSequence action4 =  CCSequence.actions(delayTime,delayTime,delayTime,CCCallFuncND.action(this, "runActionForSprite", sprite4));
          CCSequence action3 =  CCSequence.actions(delayTime,delayTime,delayTime,CCCallFuncND.action(this, "runActionForSprite", sprite3));
          CCSequence action2 =  CCSequence.actions(delayTime,delayTime,delayTime,delayTime,CCCallFuncND.action(this, "runActionForSprite", sprite2));
          CCSequence action1 =  CCSequence.actions(delayTime,delayTime,delayTime,delayTime,delayTime,CCCallFuncND.action(this, "runActionForSprite", sprite1));

          
          
        // Every chain runs on sprite7. Its rise of at least 5 s outlasts the 2.5 s of delays, so
        // all six callbacks fire before it is removed.
        sprite7.runAction(CCSpawn.actions(action7, action6,action5,action4, action3, action2,action1));
        	  
       
    }
    
    
    /**
     * Called through CCCallFuncND with the drop sprite as data. Adds the drop, moves it to the sea
     * strip's lower edge at oilLocation.x in 5 s, fades it out in 0.4 s and removes it.
     * oilLocation is read at call time, so a later hit changes the target x of drops still
     * waiting.
     */
    public void runActionForSprite(Object sender, Object data)
    {
    	CCSprite nodeSprite = (CCSprite) data;
    	this.addChild(nodeSprite);
    	CCMoveTo move = CCMoveTo.action(5.0f, CGPoint.make(oilLocation.x,this.topImage.getPosition().y - this.topImage.getContentSize().height/2));
    	CCSequence action = CCSequence.actions(move,CCFadeOut.action_2(0.4f),CCCallFuncND.action(this, "removSprite", nodeSprite)); 
    	nodeSprite.runAction(action);
    }
    /**
     * Shared end callback for bubbles and oil drops. Removing with cleanup also stops any actions
     * left on the sprite.
     */
    public void removSprite(Object sender, Object data)
    {
    
        		 ((CCSprite) data).removeFromParentAndCleanup(true);
            
    }
    
    //// Game Lost
    
    public void gameLost()
    {
         // Disables back-to-menu, then shows userPlayer's ship fading in over 0.5 s, 18 above the
         // center of its second covered cell. The lost message follows 1.5 s later.
         this.gadgetLayer.backToMainMenu.setIsEnabled(false);
                 
         // Index 1 needs cellsCoverArray to hold at least two cells.
         Cell centerCell =   GameManager.sharedManager().game_Processor.userPlayer.ship.cellsCoverArray.get(1);
         GameManager.sharedManager().game_Processor.userPlayer.ship.shipSprite.setPosition(CGPoint.make(centerCell.posX , centerCell.posY + 18));
         CCFadeIn fadeIn = CCFadeIn.action_2(0.5f);
         this.addChild(GameManager.sharedManager().game_Processor.userPlayer.ship.shipSprite);
         
         GameManager.sharedManager().game_Processor.userPlayer.ship.shipSprite.runAction(fadeIn);
         // show Lost Message box
         this.schedule("showLostMessage", 1.5f);
    }
    
    /**
     * Unschedules itself so the message is shown once. The cast requires the parent to be a
     * GamePlayScene.
     */
    public void showLostMessage(float dt)
    {
    	unschedule("showLostMessage");
    	
    	GamePlayScene scene = (GamePlayScene)this.getParent();
    	scene.playerLost();
    }
    
    /// Container Animation, Selected Ship Methods.
    
    public void runSplashAnimation()
    {
    	// Splash where the surfacing submarine breaks the water.
    	CCSprite splash =	CCSprite.sprite("gameplayscene/water_splash2.png");
        // Frames play from water_splash2 down to water_splash1 at 0.1 s each. Passing true to
        // CCAnimate restores the sprite's original frame afterwards.
        CCAnimation animation = CCAnimation.animation("splashAnimation", 0.1f);
          for (int i = 2; i >= 1; i--)
          {
              animation.addFrame(String.format("gameplayscene/water_splash%d.png", i));
          }
        splash.setPosition(GameManager.sharedManager().game_Processor.userPlayer.ship.shipSprite.getPosition().x,GameManager.sharedManager().game_Processor.userPlayer.ship.shipSprite.getPosition().y);
        this.addChild(splash, 10);
        CCAnimate animate = CCAnimate.action(animation, true);
		// raiseSailorAnimation shares the spawn with the animation, so it fires at once. The
		// splash then fades out over 1 s.
		CCSpawn spawn = CCSpawn.actions(animate,CCCallFunc.action(this,"raiseSailorAnimation"));
        splash.runAction(CCSequence.actions(spawn,CCFadeOut.action_2(1.0f)));
    }
    
    
    /**
     * Drops a depth charge from the chosen ship to the target cell and marks the cell hit or
     * missed at launch. The drop ends in the blast chain or the water-splash chain.
     */
    public void runContainerAnimation()
    {
    	// Drop time comes from Constants per map type. The tilt sequence repeats once for the top
    	// map and twice for the deeper ones.
    	int time = Constants.ANIMATION_DURATION_TOP;
    	int turns = 1;
    	if(this.selectedMapType == Constants.MAPTYPE_CENTER)
    	{
    		time = Constants.ANIMATION_DURATION_CENTER;
    		turns = 2;
    	}
    	else if(this.selectedMapType == Constants.MAPTYPE_BOTTOM)
    	{
    		time = Constants.ANIMATION_DURATION_BOTTOM;
    		turns = 2;
    	}
    	
        this.container = CCSprite.sprite("container.png");  
        // Starts 25 below the ship at 20% size. Scaling by 5 over the drop ends it at full size
        // (0.2 × 5 = 1).
        this.container.setPosition(CGPoint.make(selectedShipSprite.getPosition().x, selectedShipSprite.getPosition().y - 25));
        this.container.setScale(0.2f);
        
        // Bubble and sound ticks run until the blast or splash handler unschedules all selectors.
        this.schedule("runBubbleAnimation", 0.1f);
        this.schedule("runBubbleSound", 1.0f);
        
        // Zero-length rotations snap between +45 and -45. The repeat is given the drop time as its
        // duration so the tilting spans the whole move.
        CCRotateTo rotateTo1 = CCRotateTo.action(0.0f, 45);
        CCRotateTo rotateTo2 = CCRotateTo.action(0.0f, -45);
        CCSequence sequence = CCSequence.actions(rotateTo1, rotateTo2);
        CCRepeat repeat = CCRepeat.action(sequence, turns);
        
        repeat.setDuration(time);
      
    	
        // Ends 5 above the target cell's center while scaling up.
        final CCSpawn spawn = CCSpawn.actions(CCMoveTo.action(time, CGPoint.make(selectedLocation.x,selectedLocation.y + 5))
        		, CCScaleBy.action_4(time, 5.00f), repeat);
           CCSequence containerSequence = CCSequence.actions(spawn, CCCallFunc.action(this, "runBlastAnimationAtLocation"));
           
           // selectedCellNoByPlayer is the 1-based number set in ccTouchesEnded.
           Cell selectedCell = GameManager.sharedManager().game_Processor.selectedMap.cells.get(GameManager.sharedManager().game_Processor.selectedCellNoByPlayer - 1);
           // The hit state is written at launch, before any animation ends. A cell whose
           // occupation is neither ship nor empty keeps its state and gets the default blast chain
           // built above.
           if(selectedCell.cellOccupationState == Constants.CELL_OCCUPATION_STATE_SHIP)
           {
        	   selectedCell.cellHitState = Constants.CELL_HIT_STATUS_BLAST;
        	   containerSequence = CCSequence.actions(spawn, CCCallFunc.action(this, "runBlastAnimationAtLocation"));
           }
           else
           {
        	   if(selectedCell.cellOccupationState == Constants.CELL_OCCUPATION_STATE_EMPTY)
               {
            	   selectedCell.cellHitState = Constants.CELL_HIT_STATUS_MISSED;
            	   containerSequence = CCSequence.actions(spawn,  CCCallFunc.action(this, "runWaterSplashAnimationAtLocation"));
               }
           }
           this.addChild(this.container,0);
           container.runAction(containerSequence);
           this.runDipSound();
    }
    
    public void runDipSound()
    {
    	U505Sounds.playDipSound();
    }
    
    /**
     * Ends the drop: stops the layer's actions and every scheduled tick, and removes pointer and
     * container with cleanup. Then it plays the 0.65 s blast at the target, which ends in
     * blastCallBack.
     */
    public void runBlastAnimationAtLocation()
    {
    	this.stopAllActions();
        this.unscheduleAllSelectors();
    	this.removeChild(pointer, true);
        this.removeChild(container, true);
    	this.blast.setPosition(CGPoint.make( selectedLocation.x, selectedLocation.y));
    	this.addChild(this.blast, 5);
    	
    	CCSequence sequence = CCSequence.actions(CCAnimate.action(blastAnimation,false),  CCCallFunc.action(this, "blastCallBack"));
    	this.blast.runAction(sequence);
    	U505Sounds.playBlastSoundEffect();
    }
    
    public void blastCallBack()
    {
    	
    	// The orange square stays on the cell as the hit marker.
    	CCSprite sq = CCSprite.sprite("gameplayscene/sqaure_orange.png");
    	sq.setPosition(CGPoint.make(selectedLocation.x, selectedLocation.y));
    	this.addChild(sq);
    	// Removing the blast lets the same sprite be added again on the next hit.
    	this.removeChild(blast, true);
    	// oilLocation takes the same point object. ccTouchesEnded makes a fresh point for
    	// selectedLocation, so the next touch does not move the oil source.
    	oilLocation = selectedLocation;
    	// Oil runs now and again 3 s later; see runOilAnimation.
    	this.runOilAnimation(1.0f);
    	U505Sounds.playAlarmSound();
    	CCScheduler.sharedScheduler().schedule("runOilAnimation", this, 3.0f, false);
    	
    	// Destruction is checked first, so a sinking shot takes the win path without consulting
    	// isGameOver.
    	if(GameManager.sharedManager().game_Processor.userPlayer.ship.isShipDestroyed())
        { 
    		Cell centerCell =   GameManager.sharedManager().game_Processor.userPlayer.ship.cellsCoverArray.get(1);
    		 GameManager.sharedManager().game_Processor.userPlayer.ship.shipSprite.setPosition(CGPoint.make(centerCell.posX , centerCell.posY + 18));
    		 this.addChild(GameManager.sharedManager().game_Processor.userPlayer.ship.shipSprite);
    		 
    		 CCFadeIn fadeIn = CCFadeIn.action_2(0.5f);
    		 GameManager.sharedManager().game_Processor.userPlayer.ship.shipSprite.runAction(fadeIn);
    		 // The turn is not given back on this path. floatSubmarine fires once after 5 s and
    		 // leads to raiseSailorAnimation and playerWin.
    		 this.schedule("floatSubmarine", 5.0f);
    	}
    	else
    	{
    		if(GameManager.sharedManager().game_Processor.isGameOver())
    		{
    			gameLost();
    		}
    		else
    		{
    			// Restores the turn and resets the selected cell to -1 so the next touch can fire.
    			GameManager.sharedManager().game_Processor.isPlayerTurnOn = true;
    		    GameManager.sharedManager().game_Processor.selectedCellNoByPlayer = -1;
    		}
    	}
    }
    
    
    ////////////////////// Water Splash Animation ///////////////////////
    
    public void runWaterSplashAnimationAtLocation()
    {
    	// Same as runBlastAnimationAtLocation but for a miss: the 0.68 s splash plays, then
    	// waterSplashCallBack.
    	this.stopAllActions();
        this.unscheduleAllSelectors();
    	this.removeChild(pointer, true);
        this.removeChild(container, true);
        
    	this.waterSplash.setPosition(CGPoint.make( selectedLocation.x, selectedLocation.y));
    	this.addChild(this.waterSplash, 5);
    	
    	CCSequence sequence = CCSequence.actions(CCAnimate.action(waterSplashAnimation,false),  CCCallFunc.action(this, "waterSplashCallBack"));
    	this.waterSplash.runAction(sequence);
    	U505Sounds.playSplashSoundEffect();
    }
    
    public void waterSplashCallBack()
    {
    	// The blue square marks a missed cell.
    	CCSprite sq = CCSprite.sprite("gameplayscene/sqaure_blue.png");
    	sq.setPosition(CGPoint.make(selectedLocation.x, selectedLocation.y));
    	this.addChild(sq);
    	this.removeChild(waterSplash, true);
    	
    	// A miss can still end the game when isGameOver reports true. Otherwise the turn goes back
    	// as in blastCallBack.
    	if(GameManager.sharedManager().game_Processor.isGameOver())
  		{
  			gameLost();
  		}
  		else
  		{
  			// Give the turn back to the player
  			GameManager.sharedManager().game_Processor.isPlayerTurnOn = true;
  	         GameManager.sharedManager().game_Processor.selectedCellNoByPlayer = -1;
  		}
    }
    
    // Picks the ship that drops the depth charge on the cell of the given 0-based index.
    public void setSelectedShipSprite(int cellNumber)
    {
    	// Indices 0 to 24 are split among the four ships with no overlap. 0, 1, 2, 3, 6 and 7 go
    	// to firgate2; 4, 8, 9, 13, 14 and 19 to firgate1; 12, 17, 18 and 21 to 24 to the carrier;
    	// 5, 10, 11, 15, 16 and 20 to firgate3. Any other index leaves the previous ship, which is
    	// null before the first shot.
    	if(cellNumber ==1 || cellNumber == 0 || cellNumber == 2  || cellNumber ==  3 || cellNumber == 6 || cellNumber == 7)
        {
     	   this.selectedShipSprite = this.firgate2;
        }
        else if(cellNumber == 4 || cellNumber == 8 || cellNumber == 9 || cellNumber == 14 || cellNumber == 19 || cellNumber == 13)
        {
     	   this.selectedShipSprite = this.firgate1;
        }
        else if(cellNumber == 21 || cellNumber == 22 || cellNumber == 23 || cellNumber == 24 || cellNumber == 18 || cellNumber == 17 || cellNumber == 12)
        {
     	   this.selectedShipSprite = this.airCraftCarrier;
        }
        else if(cellNumber == 5 || cellNumber == 10 || cellNumber == 11 || cellNumber == 15 || cellNumber == 20 || cellNumber == 16)
        {
     	  this.selectedShipSprite = this.firgate3;
        }
        
    }

}
