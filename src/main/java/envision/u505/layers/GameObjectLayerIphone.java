/*
 * Runs the player's attacks on the board. It lays out the sea, up to three map sprites and four
 * surface ships, then turns a tap on an untouched cell into an animated attack. A tap records the
 * cell in GameManager's game processor and clears isPlayerTurnOn. The chosen ship then drops a
 * container, and its arrival triggers either a blast (ship-occupied cell) or a water splash (empty
 * cell). Each callback hands the turn back, starts the lost sequence, or, once the player's ship
 * is destroyed, floats it up and chains splash, sailor and flag animations that end in the scene's
 * playerWin. State is shared through the game processor and fields like selectedLocation,
 * container and selectedMapType, so these callbacks depend on running in that chained order.
 */
package envision.u505.layers;

import android.util.Log;
import android.view.MotionEvent;

import com.teldavik.gameobjects.GameManager;
import com.teldavik.gameobjects.GameSettings;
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

public class GameObjectLayerIphone extends CCLayer{
      
	/**
	 * topImage is the sea strip along the top edge; several animations treat anything below its
	 * bottom edge (its y minus half its height) as underwater.
	 */
	CCSprite topImage,backgroundImage;	
	/**
	 * All three maps are created and positioned, but only the ones the game mode needs are added
	 * to the layer.
	 */
	public CCSprite topMap,centerMap,bottomMap;	

	// Pointer
	CCSprite pointer;
	CCAnimation pointerAnimation;

	// Blast
	CCSprite blast;	
	CCAnimation blastAnimation;

	//WaterSplash
	CCSprite waterSplash;
	CCAnimation waterSplashAnimation;

	// Maps
	 public CCSpriteFrame selectedFrame,originalFrame;
	CustomSlider customSlider; 
	/**
	 * Which map is active (top, center or bottom); deeper maps get longer container, oil and
	 * surfacing timings.
	 */
	public int selectedMapType;	

	// Ships	
	CCSprite airCraftCarrier,firgate1,firgate2,firgate3;

	GameGadgetLayer gadgetLayer;
	/**
	 * Vertical lift for the sea image and for the submarine's final surfacing height: 20 in run
	 * mode 2, otherwise 0.
	 */
	float shipFactorUp;

	// Container Animation	
	CCSprite container;	
	/**
	 * The ship picked by setSelectedShipSprite; the container starts 25 below it, and playerAttack
	 * runs its callback sequence on it.
	 */
	CCSprite selectedShipSprite;

	/**
	 * Centre of the attacked cell, set on each accepted tap; the pointer, the container target,
	 * the blast, the splash and the hit markers all use it.
	 */
	CGPoint selectedLocation;	
	/**
	 * Oil trail origin, set from selectedLocation when a blast finishes and read again when each
	 * delayed oil sprite starts.
	 */
	CGPoint oilLocation;	

	/**
	 * The chosen map also becomes the game processor's selectedMap, which ccTouchesEnded reads, so
	 * the layer must be built before any touch arrives.
	 */
	public GameObjectLayerIphone(){
		CGSize s=CCDirector.sharedDirector().winSize();

		backgroundImage=CCSprite.sprite("gameplayscene/game-play-background-iphone.png");
		backgroundImage.setPosition(s.width/2,s.height/2);
		addChild(backgroundImage,-2);

		topImage =CCSprite.sprite("gameplayscene/sea_iphone.png");
		addChild(topImage,-1);

		CCTexture2D selectedTexture,originalTexture;
		// Run mode 2 uses the _iphone textures and any other value uses the _medium ones;
		// blastCallBack and waterSplashCallBack repeat this test for their marker squares.
		if(GameSettings.sharedSettings().gameRunMode ==2){
			topMap=CCSprite.sprite("gameplayscene/block5x5_iphone.png");			
			centerMap=CCSprite.sprite("gameplayscene/block5x5_iphone.png");			
			bottomMap=CCSprite.sprite("gameplayscene/block5x5_iphone.png");	
			
			selectedTexture=CCTextureCache.sharedTextureCache().addImage("gameplayscene/block5x5_selected_iphone.png");
			originalTexture=CCTextureCache.sharedTextureCache().addImage("gameplayscene/block5x5_iphone.png");
		}else{
			topMap=CCSprite.sprite("gameplayscene/block5x5_medium.png");			
			centerMap =CCSprite.sprite("gameplayscene/block5x5_medium.png");
			bottomMap=CCSprite.sprite("gameplayscene/block5x5_medium.png");
			
			selectedTexture=CCTextureCache.sharedTextureCache().addImage("gameplayscene/block5x5_medium_selected.png");			
			originalTexture=CCTextureCache.sharedTextureCache().addImage("gameplayscene/block5x5_medium.png");
		}					

		addChild(topMap);

		// Animation for pointer
		pointer=CCSprite.sprite("gameplayscene/pointer/pointer1.png");
		pointerAnimation=CCAnimation.animation("pointerAnimation",0.25f);

		// j takes only 1 and 2, so the pointer alternates two frames at 0.25 s each.
		for(int j=1;j<3;j++){
			pointerAnimation.addFrame(String.format("gameplayscene/pointer/pointer%d.png",j));			
		}

		// Animation for blast
		blast=CCSprite.sprite("gameplayscene/blastanimations/blast1.png");
		blastAnimation=CCAnimation.animation("blastAnimations",0.05f);

		// Thirteen frames at 0.05 s give a blast of about 0.65 s before blastCallBack runs.
		for(int j=1;j<14;j++){
			blastAnimation.addFrame(String.format("gameplayscene/blastanimations/blast%d.png",j));			

		}

		// Animation for waterSplash
		waterSplash=CCSprite.sprite("gameplayscene/watersplash/splash1.png");
		waterSplashAnimation=CCAnimation.animation("waterSplashAnimation",0.01f);

		// Sixty-eight frames at 0.01 s give about 0.68 s of splash before waterSplashCallBack
		// runs.
		for(int j=1;j<69;j++){
			waterSplashAnimation.addFrame(String.format("gameplayscene/watersplash/splash%d.png",j));			
		}

		selectedFrame=CCSpriteFrame.frame(selectedTexture,
				CGRect.make(0,0,topMap.getContentSize().width,topMap.getContentSize().height),
				CGPoint.make(0, 0));
		originalFrame=CCSpriteFrame.frame(originalTexture,
				CGRect.make(0,0,topMap.getContentSize().width,topMap.getContentSize().height),
				CGPoint.make(0, 0));

		customSlider=new CustomSlider(GameManager.sharedManager().game_Processor.gameMode);		
		customSlider.parentIphone=this;				
		addChild(customSlider,1);

		// Easy shows only the top map and attacks mapsArray index 0. Medium and hard add the
		// center map, highlight it and attack index 1; hard also adds bottomMap without
		// highlighting it.
		if(GameManager.sharedManager().game_Processor.gameMode==Constants.GAMEMODE_EASY){
			HowToPlayLayer howtoPlay=new HowToPlayLayer(Constants.HOWTOPLAY_EASY);
			addChild(howtoPlay,5);
			
			GameManager.sharedManager().game_Processor.selectedMap=GameManager.sharedManager().game_Processor.userPlayer.mapsArray.get(0);
			topMap.setDisplayFrame(selectedFrame);
			selectedMapType=Constants.MAPTYPE_TOP;

		}else if(GameManager.sharedManager().game_Processor.gameMode==Constants.GAMEMODE_MEDIUM){

			HowToPlayLayer howtoPlay=new HowToPlayLayer(Constants.HOWTOPLAY_MEDIUM);
			addChild(howtoPlay,5);
			
			addChild(centerMap);	
			centerMap.setDisplayFrame(selectedFrame);
			
			GameManager.sharedManager().game_Processor.selectedMap=GameManager.sharedManager().game_Processor.userPlayer.mapsArray.get(1);
			selectedMapType=Constants.MAPTYPE_CENTER;
		}else if(GameManager.sharedManager().game_Processor.gameMode==Constants.GAMEMODE_HARD){			

			HowToPlayLayer howtoPlay=new HowToPlayLayer(Constants.HOWTOPLAY_HARD);
			addChild(howtoPlay,5);
			
			addChild(centerMap);			
			centerMap.setDisplayFrame(selectedFrame);
			
			addChild(bottomMap);			

			GameManager.sharedManager().game_Processor.selectedMap=GameManager.sharedManager().game_Processor.userPlayer.mapsArray.get(1);
			selectedMapType=Constants.MAPTYPE_CENTER;
		}

		airCraftCarrier =CCSprite.sprite("gameplayscene/aircraftcarrier_iphone.png");	
		addChild(airCraftCarrier);

		firgate1=CCSprite.sprite("gameplayscene/frigate_iphone1.png");
		addChild(firgate1);

		firgate2=CCSprite.sprite("gameplayscene/frigate_iphone2.png");
		addChild(firgate2);

		firgate3=CCSprite.sprite("gameplayscene/frigate_iphone3.png");		
		addChild(firgate3);

		// Two fixed layouts. Run mode 2 packs the maps low (center at y 150, bottom at 50) and
		// lifts the sea by shipFactorUp; otherwise the maps sit at +20, -150 and -330 from the
		// screen middle. In both, the ships sit 10 to 60 below the sea image's centre.
		if(GameSettings.sharedSettings().gameRunMode ==2){
			shipFactorUp=20;
			pointer.setScale(0.6f);

			topMap.setPosition(s.width/2,s.height/2+10);

			centerMap.setPosition(s.width/2,80+80-10);		
			bottomMap.setPosition(s.width/2,50);
			topImage.setPosition(s.width/2, s.height-topImage.getContentSize().height/2+shipFactorUp);

			airCraftCarrier.setPosition(s.width-airCraftCarrier.getContentSize().width/2-20, topImage.getPosition().y-50);
			firgate1.setPosition(s.width-firgate1.getContentSize().width/2-30, topImage.getPosition().y-10);
			firgate2.setPosition(firgate2.getContentSize().width/2+20, topImage.getPosition().y-10);

			firgate3.setPosition(firgate1.getContentSize().width/2+30, topImage.getPosition().y-60);
		}else{

			shipFactorUp=0;
			pointer.setScale(0.7f);

			topMap.setPosition(s.width/2,s.height/2+20);

			centerMap.setPosition(s.width/2,s.height/2-150);		
			bottomMap.setPosition(s.width/2,s.height/2-330);
			topImage.setPosition(s.width/2, s.height-topImage.getContentSize().height/2);

			airCraftCarrier.setPosition(s.width-airCraftCarrier.getContentSize().width/2-20, topImage.getPosition().y-50);
			firgate1.setPosition(s.width-firgate1.getContentSize().width/2-50, topImage.getPosition().y-10);
			firgate2.setPosition(firgate2.getContentSize().width/2+50, topImage.getPosition().y-10);

			firgate3.setPosition(firgate1.getContentSize().width/2+30, topImage.getPosition().y-60);
		}

		// Added last, so it draws above the other children that share the default z order.
		gadgetLayer=new GameGadgetLayer();
		addChild(gadgetLayer);

	}


	/**
	 * Accepts a tap only if it hits a cell of the selected map while the player has the turn. Cell
	 * numbers are 1-based, hence the -1 when indexing cells. Cells already hit or missed are
	 * ignored, so each cell can be attacked once. Always reports the touch as handled.
	 */
	@Override
	public boolean ccTouchesEnded(MotionEvent event) {

		float touchX =event.getX();
		float touchY =event.getY();
		// Android touch coordinates start at the top-left; convertToGL flips them to the
		// bottom-left origin that cell positions use.
		CGPoint locationTouchOnScreen=CCDirector.sharedDirector().convertToGL(CGPoint.make(touchX,touchY));

		// Detect cell
		int cellNo=GameManager.sharedManager().game_Processor.selectedMap.getCellNumberByLocation(locationTouchOnScreen);
		Log.v("Cell","cell Number"+cellNo);

		if(cellNo >-1 && GameManager.sharedManager().game_Processor.isPlayerTurnOn ){
			// Attack
			Cell cell=GameManager.sharedManager().game_Processor.selectedMap.cells.get(cellNo-1);
			if(cell.cellHitState ==Constants.CELL_HIT_STATUS_EMPTY){
				Log.v("Cell","cell Number"+cellNo);
				selectedLocation=CGPoint.make(cell.posX,cell.posY);	

				GameManager.sharedManager().game_Processor.selectedCellNoByPlayer=cellNo;
				// Clearing the turn here blocks further taps until waterSplashCallBack or
				// blastCallBack restores it.
				GameManager.sharedManager().game_Processor.isPlayerTurnOn=false;

				// Takes the 0-based index, and must run before playerAttack, which runs its
				// actions on selectedShipSprite.
				setSelectedShipSprite(cellNo-1);
				playerAttack(null);
			}
		}
		return true;
	}


	/**
	 * blastCallBack schedules this every 6 s, and it unschedules itself on entry, so it runs once.
	 * Rock count and rise time grow with depth: top 1 and 3 s, center 2 and 5 s, bottom 3 and 7 s.
	 */
	public void floatSubmarine(float f){
		unschedule("floatSubmarine");

		int rotationTime=1;
		int moveTime=3;

		if(selectedMapType ==Constants.MAPTYPE_CENTER){
			rotationTime=2;
			moveTime=5;
		}else if(selectedMapType ==Constants.MAPTYPE_BOTTOM){

			rotationTime=3;
			moveTime=7;
		}

		// All targets are relative to the sea image: rise to 10 below its bottom edge, fade out at
		// that edge, drop hidden to 70 below its centre, then fade in at 60 below its centre plus
		// shipFactorUp, always 30 left of its centre.
		float xPosition=topImage.getPosition().x-30;
		float yPosition=topImage.getPosition().y-topImage.getContentSize().height/2-10;
		float fadOutYPosition=topImage.getPosition().y-topImage.getContentSize().height/2;
		float hiddenYPosition=topImage.getPosition().y-70;
		float fadeInPostion=topImage.getPosition().y-60+shipFactorUp;

		// The rotations -15, then repeated -7 and +7, then +15 net to zero. Rocking lasts 0.5 +
		// 2×rotationTime + 0.5 s, which equals moveTime for every map (center: 0.5 + 4 + 0.5 = 5),
		// so rocking and rising end together.
		CCRotateBy rotateStartBy=CCRotateBy.action(0.5f,-15);
		CCRotateBy rotateByLeft=CCRotateBy.action(1.0f,-7);
		CCRotateBy rotateByRight=CCRotateBy.action(1.0f,7);
		CCRotateBy rotateEndBy=CCRotateBy.action(0.5f,15);

		CCSequence sequence=CCSequence.actions(rotateByLeft,rotateByRight);
		CCRepeat repeat=CCRepeat.action(sequence,rotationTime);
		CCSequence rockingSequence=CCSequence.actions(rotateStartBy,repeat,rotateEndBy);

		CCMoveTo moveToEndPoint=CCMoveTo.action(moveTime,CGPoint.make(xPosition,yPosition));
		CCMoveTo hidingEndPoint=CCMoveTo.action(1,CGPoint.make(xPosition,hiddenYPosition));

		CCSpawn spawn=CCSpawn.actions(moveToEndPoint,rockingSequence);		
		CCSpawn fadeOutSpawn=CCSpawn.actions(CCFadeOut.action_2(0.3f),CCMoveTo.action(0.3f,CGPoint.make(xPosition,fadOutYPosition)));
		// A CCCallFunc inside a spawn fires when the spawn starts, so runSplashAnimation begins as
		// the fade-in begins.
		CCSpawn fadeInSpawn=CCSpawn.actions(CCFadeIn.action_2(0.3f),CCMoveTo.action(0.3f,CGPoint.make(xPosition,fadeInPostion)),CCCallFunc.action(this, "runSplashAnimation"));

		// The ship's toggleFrameFadeOut is called just before it fades out, and toggleFrame after
		// it reaches the hidden point, each followed by a dip sound.
		CCSequence surfacingSequence=CCSequence.actions(CCDelayTime.action_2(1),spawn,
				CCCallFunc.action(GameManager.sharedManager().game_Processor.userPlayer.ship,"toggleFrameFadeOut"),
				CCCallFunc.action(this, "runDipSound"),
				fadeOutSpawn,
				hidingEndPoint,
				CCCallFunc.action(GameManager.sharedManager().game_Processor.userPlayer.ship, "toggleFrame"),
				CCCallFunc.action(this, "runDipSound"),fadeInSpawn);

		GameManager.sharedManager().game_Processor.userPlayer.ship.shipSprite.runAction(surfacingSequence);
		// Both selectors keep running until raiseSailorAnimation calls unscheduleAllSelectors.
		schedule("runBubbleSound",1);
		schedule("runShipBubbleAnimation",0.1f);
	}

	/**
	 * Stops any earlier pointer animation, plays the two frames twice (about 1 s) and shows the
	 * pointer 15 above the target. The blast and splash handlers remove it, so it can be added
	 * again on the next attack.
	 */
	public void runPointerAnimationAtLocation(){
		pointer.stopAllActions();

		CCAnimate animate=CCAnimate.action(pointerAnimation, false);
		CCRepeat repeat=CCRepeat.action(animate,2);
		pointer.runAction(repeat);
		pointer.setPosition(CGPoint.make(selectedLocation.x,selectedLocation.y+15));
		addChild(pointer,5);
	}

	/**
	 * Counts the shot and shows maxHits minus shots on the gadget counter; with maxHits 10, the
	 * third shot shows 7. The two callbacks run in order on the selected ship: pointer first, then
	 * container.
	 */
	public void playerAttack(Object sender){
		GameManager.sharedManager().game_Processor.userPlayer.shots+=1;		
		CCSequence sq=CCSequence.actions(CCCallFunc.action(this, "runPointerAnimationAtLocation"),
				CCCallFunc.action(this, "runContainerAnimation")
		);	
		selectedShipSprite.runAction(sq);

		int remaingShots=GameManager.sharedManager().game_Processor.maxHits-GameManager.sharedManager().game_Processor.userPlayer.shots;
		gadgetLayer.updateCounter(remaingShots);
		
		
	}

	/**
	 * Runs every 0.1 s while the submarine floats, adding bubbles only while the ship is below the
	 * sea image's bottom edge. Each call adds six bubbles at ±12, ±24 and ±40 px, 20 below the
	 * ship. Each bubble drifts down 30 and a random distance sideways over 5 s while fading, then
	 * removSprite deletes it.
	 */
	public void runShipBubbleAnimation(float f){
		if(GameManager.sharedManager().game_Processor.userPlayer.ship.shipSprite.getPosition().y<topImage.getPosition().y-topImage.getContentSize().height/2){
			float[] scale={1.0f,0.7f,0.5f};

			int bubbleXPosition[]={-12,12,-24,24,-40,40};			

			for(int i=0;i<=5;i++){	
				
				// The bubble image and scale are random draws; the logged number is a separate
				// draw, not the picked image.
				CCSprite bubble=CCSprite.sprite("bubbles/bubble"+Utility.getRandomNumberWithMinMaxValue(1, 6)+".png");
				Log.v("Bubble","Bubble"+Utility.getRandomNumberWithMinMaxValue(1, 6));
				bubble.setPosition(CGPoint.make(GameManager.sharedManager().game_Processor.userPlayer.ship.shipSprite.getPosition().x+bubbleXPosition[i],GameManager.sharedManager().game_Processor.userPlayer.ship.shipSprite.getPosition().y-20));
				bubble.setScale(scale[Utility.getRandomNumberWithMinMaxValue(0, 2)]);
				addChild(bubble,-1);

				CCMoveBy moveBy=CCMoveBy.action_4(5,CGPoint.make(Utility.getRandomNumberWithMinMaxValue(-40,40),-30));
				CCSpawn spawn=CCSpawn.actions(moveBy,CCFadeOut.action_2(5));

				CCSequence sequence=CCSequence.actions(spawn,CCCallFuncND.action(this,"removSprite",bubble));
				bubble.runAction(sequence);
			}
		}
	}

	/**
	 * Does the same for the container: every 0.1 s, while it is underwater, two bubbles at ±3 px
	 * drift up 30. The blast and splash handlers stop it through unscheduleAllSelectors.
	 */
	public void runBubbleAnimation(float f){

		if(container.getPosition().y<topImage.getPosition().y-topImage.getContentSize().height/2){

			float[] scale={1.0f,0.7f,0.5f};

			int bubbleXPosition[]={-3,3};			

			for(int i=0;i<=1;i++){	
				
				CCSprite bubble=CCSprite.sprite("bubbles/bubble"+Utility.getRandomNumberWithMinMaxValue(1, 6)+".png");
				Log.v("Bubble","Bubble"+Utility.getRandomNumberWithMinMaxValue(1, 6));
				bubble.setPosition(CGPoint.make(container.getPosition().x+bubbleXPosition[i],container.getPosition().y));
				bubble.setScale(scale[Utility.getRandomNumberWithMinMaxValue(0, 2)]);
				addChild(bubble,-1);

				CCMoveBy moveBy=CCMoveBy.action_4(5,CGPoint.make(Utility.getRandomNumberWithMinMaxValue(-40,40),30));
				CCSpawn spawn=CCSpawn.actions(moveBy,CCFadeOut.action_2(5));

				CCSequence sequence=CCSequence.actions(spawn,CCCallFuncND.action(this,"removSprite",bubble));
				bubble.runAction(sequence);
			}
		}
	}

	/**
	 * Plays once a second while the container is more than 10 below the sea image's bottom edge.
	 * It reads container, so an attack must already have created one; floatSubmarine is only
	 * scheduled after a blast.
	 */
	public void runBubbleSound(float f){

		if(container.getPosition().y<topImage.getPosition().y-topImage.getContentSize().height/2-10){
			U505Sounds.playBubble();			
		}
	}

	/**
	 * Stops the bubble selectors and places a sailor 30 px right of the ship, or 30 px left when
	 * the ship is vertical. It plays the win sound, raises the sailor 10 px over 0.5 s, then calls
	 * raiseFlagAnimation.
	 */
	public void raiseSailorAnimation(){
		unscheduleAllSelectors();
		CCSprite sailor=CCSprite.sprite("gameplayscene/sailor.png");		
		float xPosition=GameManager.sharedManager().game_Processor.userPlayer.ship.shipSprite.getPosition().x+30;

		if(GameManager.sharedManager().game_Processor.userPlayer.ship.shipCurrentOrientation==Constants.SHIP_ORIENTATION_VERTICAL) xPosition=GameManager.sharedManager().game_Processor.userPlayer.ship.shipSprite.getPosition().x-30;

		sailor.setPosition(xPosition,GameManager.sharedManager().game_Processor.userPlayer.ship.shipSprite.getPosition().y);		
		addChild(sailor,0);

		U505Sounds.playWinSound();
		CCMoveTo moveTo=CCMoveTo.action(0.5f,CGPoint.make(xPosition,GameManager.sharedManager().game_Processor.userPlayer.ship.shipSprite.getPosition().y+10));
		CCSequence sequence=CCSequence.actions(moveTo,CCCallFunc.action(this, "raiseFlagAnimation"));
		sailor.runAction(sequence);
	}


	/**
	 * Places the flag 18 px from the ship's centre on the sailor's side, using a different image
	 * when vertical, and raises it from y+5 to y+8. It then disables the back-to-menu button and
	 * reports the win; the parent must be a GamePlayScene or the cast throws.
	 */
	public void raiseFlagAnimation(){
		CCSprite flag=CCSprite.sprite("gameplayscene/flag_left.png");

		float xPosition=GameManager.sharedManager().game_Processor.userPlayer.ship.shipSprite.getPosition().x+30-12;

		if(GameManager.sharedManager().game_Processor.userPlayer.ship.shipCurrentOrientation==Constants.SHIP_ORIENTATION_VERTICAL){
			xPosition=GameManager.sharedManager().game_Processor.userPlayer.ship.shipSprite.getPosition().x-30+12;
			flag=CCSprite.sprite("gameplayscene/flag.png");
		}

		flag.setPosition(xPosition,GameManager.sharedManager().game_Processor.userPlayer.ship.shipSprite.getPosition().y+5);
		addChild(flag,1);
		CCMoveTo moveTo=CCMoveTo.action(0.5f,CGPoint.make(xPosition,GameManager.sharedManager().game_Processor.userPlayer.ship.shipSprite.getPosition().y+8));
		CCSequence sequence=CCSequence.actions(moveTo);
		flag.runAction(sequence);

		gadgetLayer.backToMainMenu.setIsEnabled(false);

		GamePlayScene scene=(GamePlayScene) getParent();
		scene.playerWin();
	}




	/**
	 * blastCallBack calls this once directly and once more through the 4 s scheduler entry, which
	 * this method cancels, so oil rises twice per blast. Seven sprites start at oilLocation. oil7
	 * rises at once toward the sea's bottom edge over 5, 8 or 10 s, depending on the map;
	 * runActionForSprite adds the others later.
	 */
	public void runOilAnimation(float f){
		CCScheduler.sharedScheduler().unschedule("runOilAnimation",this);

		CCDelayTime delayAction=CCDelayTime.action_2(0.5f);		

		int duration=5;
		if(selectedMapType ==Constants.MAPTYPE_CENTER) duration=8;
		else if(selectedMapType ==Constants.MAPTYPE_BOTTOM) duration=10;

		CCMoveTo moveAction=CCMoveTo.action(duration,CGPoint.make(oilLocation.x,topImage.getPosition().y-topImage.getContentSize().height/2));

		CCSprite oilSprite7=CCSprite.sprite("oil_animation/oil7.png");
		oilSprite7.setPosition(CGPoint.make(oilLocation.x,oilLocation.y));

		CCSprite oilSprite6=CCSprite.sprite("oil_animation/oil6.png");
		oilSprite6.setPosition(CGPoint.make(oilLocation.x,oilLocation.y));

		CCSprite oilSprite5=CCSprite.sprite("oil_animation/oil5.png");
		oilSprite5.setPosition(CGPoint.make(oilLocation.x,oilLocation.y));

		CCSprite oilSprite4=CCSprite.sprite("oil_animation/oil4.png");
		oilSprite4.setPosition(CGPoint.make(oilLocation.x,oilLocation.y));

		CCSprite oilSprite3=CCSprite.sprite("oil_animation/oil3.png");
		oilSprite3.setPosition(CGPoint.make(oilLocation.x,oilLocation.y));

		CCSprite oilSprite2=CCSprite.sprite("oil_animation/oil2.png");
		oilSprite2.setPosition(CGPoint.make(oilLocation.x,oilLocation.y));

		CCSprite oilSprite1=CCSprite.sprite("oil_animation/oil1.png");
		oilSprite1.setPosition(CGPoint.make(oilLocation.x,oilLocation.y));

		addChild(oilSprite7);

		CCSequence seq7=CCSequence.actions(
				moveAction,
				CCFadeOut.action_2(0.4f),
				CCCallFuncND.action(this,"removSprite",oilSprite7));

		// Each delay is the shared 0.5 s action, so oil6 starts at 0.5 s, oil5 at 1.0 s, oil4 and
		// oil3 both at 1.5 s, oil2 at 2.0 s and oil1 at 2.5 s.
		CCSequence seq6=CCSequence.actions(
				delayAction,
				CCCallFuncND.action(this, "runActionForSprite", oilSprite6));

		CCSequence seq5=CCSequence.actions(
				delayAction,delayAction,
				CCCallFuncND.action(this, "runActionForSprite",oilSprite5));

		CCSequence seq4=CCSequence.actions(
				delayAction,delayAction,delayAction,
				CCCallFuncND.action(this, "runActionForSprite",oilSprite4));

		CCSequence seq3=CCSequence.actions(
				delayAction,delayAction,delayAction,
				CCCallFuncND.action(this, "runActionForSprite",oilSprite3));

		CCSequence seq2=CCSequence.actions(
				delayAction,delayAction,delayAction,delayAction,
				CCCallFuncND.action(this, "runActionForSprite",oilSprite2));

		CCSequence seq1=CCSequence.actions(
				delayAction,delayAction,delayAction,delayAction,delayAction,
				CCCallFuncND.action(this, "runActionForSprite",oilSprite1));

		// All seven sequences run in parallel on oilSprite7, which also serves as the timer that
		// adds the other sprites.
		oilSprite7.runAction(CCSpawn.actions(seq7,seq6,seq5,seq4,seq3,seq2,seq1));
	}

	/**
	 * This is the CCCallFuncND target, so data carries the sprite to add. Unlike oil7, the rise
	 * always takes 5 s, whatever the map, toward the oilLocation read at this moment.
	 */
	public void runActionForSprite(Object sender,Object data){
		CCSprite sprite=(CCSprite) data;
		addChild(sprite);

		CCMoveTo moveAction=CCMoveTo.action(5,CGPoint.make(oilLocation.x,topImage.getPosition().y-topImage.getContentSize().height/2));	
		CCSequence seq=CCSequence.actions(
				moveAction,
				CCFadeOut.action_2(0.4f),
				CCCallFuncND.action(this,"removSprite",sprite));
		sprite.runAction(seq);
	}

	/**
	 * The shared final step for bubbles and oil: data must be a CCSprite, and it is removed with
	 * cleanup so its actions stop.
	 */
	public void removSprite(Object sender,Object data){
		CCSprite sp=(CCSprite) data;
		sp.removeFromParentAndCleanup(true);
	}


	/**
	 * Reveals the player's ship 18 above the centre of cellsCoverArray index 1, so that array
	 * needs at least two cells. It fades the ship in over 0.5 s, disables back-to-menu, and
	 * reports the loss through showLostMessage 1.5 s later.
	 */
	public void gameLost(){
		gadgetLayer.backToMainMenu.setIsEnabled(false);

		Cell centralCell=GameManager.sharedManager().game_Processor.userPlayer.ship.cellsCoverArray.get(1);

		GameManager.sharedManager().game_Processor.userPlayer.ship.shipSprite.setPosition(CGPoint.make(centralCell.posX,centralCell.posY+18));

		CCFadeIn fadeIn=CCFadeIn.action_2(0.5f);

		addChild(GameManager.sharedManager().game_Processor.userPlayer.ship.shipSprite);
		GameManager.sharedManager().game_Processor.userPlayer.ship.shipSprite.runAction(fadeIn);

		schedule("showLostMessage",1.5f);

	}

	public void showLostMessage(float f){
		// Unscheduling first makes the loss report fire only once.
		unschedule("showLostMessage");		
		GamePlayScene scene=(GamePlayScene) getParent();
		scene.playerLost();
	}


	/**
	 * Plays splash frames 2 then 1 at the ship's position above the other children (z 10) and
	 * restores the original frame at the end. raiseSailorAnimation starts at the same moment, then
	 * the splash fades over 1 s.
	 */
	public void runSplashAnimation(){
		CCSprite splash=CCSprite.sprite("gameplayscene/water_splash2.png");		

		CCAnimation splashAnimation=CCAnimation.animation("splashAnimation",0.1f);

		for(int k=2;k>=1;k--){
			splashAnimation.addFrame(String.format("gameplayscene/water_splash%d.png",k));
		}		

		splash.setPosition(GameManager.sharedManager().game_Processor.userPlayer.ship.shipSprite.getPosition().x,GameManager.sharedManager().game_Processor.userPlayer.ship.shipSprite.getPosition().y);			

		addChild(splash,10);
		CCSequence sequence=CCSequence.actions(CCSpawn.actions(CCAnimate.action(splashAnimation, true),
				CCCallFunc.action(this, "raiseSailorAnimation")),
				CCFadeOut.action_2(1.0f));

		splash.runAction(sequence);	
	}

	/**
	 * Drops a container from 25 below the selected ship to 5 above the target over the map's
	 * duration, scaling it from 0.2 by 5 to full size. It also fixes the cell's outcome before the
	 * drop starts.
	 */
	public void runContainerAnimation(){

		int duration=Constants.ANIMATION_DURATION_TOP;
		int turns=1;

		if(selectedMapType==Constants.MAPTYPE_CENTER){
			duration=Constants.ANIMATION_DURATION_CENTER;
			turns=2;
		}
		else if(selectedMapType==Constants.MAPTYPE_BOTTOM){
			duration=Constants.ANIMATION_DURATION_BOTTOM;
			turns=2;
		}

		container=CCSprite.sprite("container.png");
		container.setPosition(CGPoint.make(selectedShipSprite.getPosition().x,selectedShipSprite.getPosition().y-25));
		container.setScale(0.2f);

		schedule("runBubbleAnimation",0.1f);
		schedule("runBubbleSound",1);

		// Zero-length turns to +45 and -45 repeat `turns` times; setDuration spreads that repeat
		// across the whole drop.
		CCRotateTo rotateTo=CCRotateTo.action(0,45f);
		CCRotateTo rotateTo2=CCRotateTo.action(0,-45f);		
		CCSequence sequence=CCSequence.actions(rotateTo,rotateTo2);		
		CCRepeat repeatAction=CCRepeat.action(sequence,turns);

		repeatAction.setDuration(duration);

		CCSpawn spawn=CCSpawn.actions(
				CCMoveTo.action(duration,CGPoint.make(selectedLocation.x,selectedLocation.y+5)),
				CCScaleBy.action_4(duration, 5),repeatAction);

		// If the cell is neither ship-occupied nor empty, this blast ending is kept and the hit
		// state stays unchanged.
		CCSequence sq=CCSequence.actions(spawn,CCCallFunc.action(this, "runBlastAnimationAtLocation"));

		Cell cell=GameManager.sharedManager().game_Processor.selectedMap.cells.get(GameManager.sharedManager().game_Processor.selectedCellNoByPlayer-1);

		// Occupied cell: mark as hit and blast; empty cell: mark as missed and splash
		if(cell.cellOccupationState ==Constants.CELL_OCCUPATION_STATE_SHIP){			
			// The hit state is written now, at launch, so the cell already counts as attacked
			// while the animation plays.
			cell.cellHitState=Constants.CELL_HIT_STATUS_BLAST;				
			sq=CCSequence.actions(spawn,CCCallFunc.action(this, "runBlastAnimationAtLocation"));
		}
		else if( cell.cellOccupationState ==Constants.CELL_OCCUPATION_STATE_EMPTY){				
			cell.cellHitState =Constants.CELL_HIT_STATUS_MISSED;				
			sq=CCSequence.actions(spawn,CCCallFunc.action(this, "runWaterSplashAnimationAtLocation"));
		}

		addChild(container,0);	
		container.runAction(sq);

		runDipSound();
	}

	public void runDipSound(){
		U505Sounds.playDipSound();
	}

	/**
	 * Stops the layer's own actions and every scheduled selector (bubbles and bubble sound),
	 * removes the pointer and container, then plays the reused blast sprite at the target.
	 * blastCallBack removes the sprite so the next hit can add it again.
	 */
	public void runBlastAnimationAtLocation(){		
		stopAllActions();
		unscheduleAllSelectors();
		removeChild(pointer,true);		
		removeChild(container,true);		
		blast.setPosition(CGPoint.make(selectedLocation.x, selectedLocation.y));
		addChild(blast,5);

		CCSequence seq=CCSequence.actions(CCAnimate.action(blastAnimation, false),CCCallFunc.action(this, "blastCallBack"));
		blast.runAction(seq);

		U505Sounds.playBlastSoundEffect();
	}

	/**
	 * Leaves an orange marker, starts the oil and the alarm, then picks the outcome. A destroyed
	 * ship is revealed as in gameLost and floats after 6 s, leading to the win. Otherwise, game
	 * over goes to gameLost, and if neither holds the turn returns with selectedCellNoByPlayer
	 * reset to -1. The destroyed check comes first, so a sinking shot wins even if isGameOver is
	 * also true.
	 */
	public void blastCallBack(){		
		// Add success square blast
		CCSprite sq=null;

		if(GameSettings.sharedSettings().gameRunMode==2)
			sq=CCSprite.sprite("gameplayscene/square_orange_iphone.png");
		else
			sq=CCSprite.sprite("gameplayscene/square_orange_medium.png");

		sq.setPosition(CGPoint.make(selectedLocation.x, selectedLocation.y));
		addChild(sq);	
		removeChild(blast,true);
		
		// oilLocation takes the same point object, so the delayed oil sprites keep this hit's
		// position even after a later tap replaces selectedLocation.
		oilLocation=selectedLocation;
		runOilAnimation(1);
		
		U505Sounds.playAlarmSound();
		// A second oil run 4 s later; runOilAnimation cancels this entry when it fires, so it runs
		// once.
		CCScheduler.sharedScheduler().schedule("runOilAnimation",this, 4, false);

		// Set new location for ship
		if(GameManager.sharedManager().game_Processor.userPlayer.ship.isShipDestroyed()){

			Cell centralCell=GameManager.sharedManager().game_Processor.userPlayer.ship.cellsCoverArray.get(1);
			GameManager.sharedManager().game_Processor.userPlayer.ship.shipSprite.setPosition(CGPoint.make(centralCell.posX,centralCell.posY+18));
			addChild(GameManager.sharedManager().game_Processor.userPlayer.ship.shipSprite);

			CCFadeIn fadeIn=CCFadeIn.action_2(0.5f);			
			GameManager.sharedManager().game_Processor.userPlayer.ship.shipSprite.runAction(fadeIn);
			schedule("floatSubmarine",6);

		}else if(GameManager.sharedManager().game_Processor.isGameOver()){
			gameLost();
		}else{
			GameManager.sharedManager().game_Processor.isPlayerTurnOn=true;
			GameManager.sharedManager().game_Processor.selectedCellNoByPlayer=-1;	
		}
	}


	/**
	 * The miss path mirrors the blast path: the same cleanup, then the 68-frame splash and
	 * waterSplashCallBack.
	 */
	public void runWaterSplashAnimationAtLocation(){

		stopAllActions();
		unscheduleAllSelectors();
		removeChild(pointer,true);
		removeChild(container,true);
		waterSplash.setPosition(CGPoint.make(selectedLocation.x, selectedLocation.y));

		addChild(waterSplash,5);
		CCSequence seq=CCSequence.actions(CCAnimate.action(waterSplashAnimation, false),CCCallFunc.action(this, "waterSplashCallBack"));
		waterSplash.runAction(seq);

		U505Sounds.playSplashSoundEffect();
	}

	/**
	 * Leaves a blue marker on the missed cell and checks only for game over before handing the
	 * turn back.
	 */
	public void waterSplashCallBack(){
		// Add fail splash

		CCSprite sq=null;

		if(GameSettings.sharedSettings().gameRunMode==2)
			sq=CCSprite.sprite("gameplayscene/square_blue_iphone.png");
		else
			sq=CCSprite.sprite("gameplayscene/square_blue_medium.png");

		sq.setPosition(CGPoint.make(selectedLocation.x, selectedLocation.y));
		addChild(sq);		
		removeChild(waterSplash,true);

		if(GameManager.sharedManager().game_Processor.isGameOver()){
			gameLost();
		}else{
			GameManager.sharedManager().game_Processor.isPlayerTurnOn=true;
			GameManager.sharedManager().game_Processor.selectedCellNoByPlayer=-1;		
		}
	}


	/**
	 * Chooses which surface ship launches the charge for a cell's 0-based index. The four lists
	 * together cover 0 through 24; any other number leaves the previous ship selected.
	 */
	public void setSelectedShipSprite(int cellNumber){


		// The four lists don't overlap, so the order of checks doesn't matter; index 12 (tapped
		// cell 13), for example, goes to airCraftCarrier.
		if(cellNumber==1 || cellNumber==0 || cellNumber ==2 || cellNumber ==3 || cellNumber==6 || cellNumber==7){
			selectedShipSprite=firgate2; 
		}else if(cellNumber==4 || cellNumber==8 || cellNumber==9 || cellNumber==14 || cellNumber==19 || cellNumber==13){
			selectedShipSprite=firgate1;
		}else if(cellNumber==21 || cellNumber==22 || cellNumber==23  || cellNumber==24 || cellNumber==18 || cellNumber==17 || cellNumber==12){
			selectedShipSprite =airCraftCarrier;
		}
		else if(cellNumber==5 || cellNumber==10 || cellNumber==11 || cellNumber==15 || cellNumber==20 || cellNumber==16){
			selectedShipSprite=firgate3;
		}	

	}	
}
