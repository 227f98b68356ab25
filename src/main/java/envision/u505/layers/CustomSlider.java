/*
 * A vertical three-level map picker, built in one of two forms. The no-argument constructor draws
 * a meter with a draggable selector, a bar that grows from the bottom cap up to the selector, and
 * three labels; taps on the caps step the selection, drags move the selector, and ending a touch
 * snaps it to a level through updateSelector. The int constructor instead builds three toggle
 * buttons that mapSelection runs as a radio group. Both forms share the selection index and push
 * the chosen index into the owner layer's map frames and into the shared game processor's
 * selectedMap.
 */
package envision.u505.layers;

import android.util.Log;
import android.view.MotionEvent;

import com.teldavik.gameobjects.GameManager;
import com.teldavik.gameobjects.GameSettings;
import com.teldavik.u505.Constants;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItemImage;
import org.cocos2d.menus.CCMenuItemToggle;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.protocols.CCTouchDelegateProtocol;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGRect;
import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor3B;

public class CustomSlider extends CCLayer implements CCTouchDelegateProtocol
{	
	/**
	 * updateMap and updateSelector use parent, and updateMapIphone uses parentIphone, so the owner
	 * must set the matching field before any touch or toggle arrives.
	 */
	GameObjectLayer parent;
	GameObjectLayerIphone parentIphone;
	CCSprite levelMeterImage;
	CCSprite topLevelMeterSprite;
	CCSprite middleBlankSprite;
	CCSprite bottomLevelMeterSprite;
	public CCLabel firstLabel;
	public CCLabel secondLabel;
	public CCLabel thirdLabel;
	Slider meterSelectedImage;
	/**
	 * Level index: 0 is the top label, 1 the middle and 2 the bottom; getSelection can leave it at
	 * -1 while the selector sits on a boundary.
	 */
	int selection;
	/**
	 * Y boundary between the first and second labels, set once in the no-argument constructor;
	 * secondRnage is the boundary between the second and third.
	 */
	float firstRange;
	float secondRnage;

	/**
	 * Only the int constructor creates these toggles, so they stay null in the meter form.
	 */
	public CCMenuItemToggle topMap;
	public CCMenuItemToggle middleMap;
	public CCMenuItemToggle bottomMap;

	public CustomSlider()
	{
		CGSize winSize=CCDirector.sharedDirector().winSize();

		levelMeterImage=CCSprite.sprite("slider/level_meter.png");
		levelMeterImage.setPosition(levelMeterImage.getContentSize().width/2+10, (winSize.height-360)/2);
		addChild(levelMeterImage);

		topLevelMeterSprite=CCSprite.sprite("slider/top.png");
		// The top cap's centre sits half its height below the meter's top edge, so the two top
		// edges line up; the bottom cap is placed the same way against the bottom edge.
		topLevelMeterSprite.setPosition(levelMeterImage.getPosition().x,levelMeterImage.getPosition().y+levelMeterImage.getContentSize().height/2-topLevelMeterSprite.getContentSize().height/2);
		addChild(topLevelMeterSprite);

		// Left unpositioned here because calculateDifference places and stretches it at the end of
		// the constructor.
		middleBlankSprite=CCSprite.sprite("slider/black_bar.png");
		addChild(middleBlankSprite);

		bottomLevelMeterSprite=CCSprite.sprite("slider/bottom.png");
		bottomLevelMeterSprite.setPosition(levelMeterImage.getPosition().x,levelMeterImage.getPosition().y-levelMeterImage.getContentSize().height/2+bottomLevelMeterSprite.getContentSize().height/2);
		addChild(bottomLevelMeterSprite);

		firstLabel=CCLabel.makeLabel("300", CGSize.make(50,50),CCLabel.TextAlignment.CENTER,Constants.CONST_String_FONT_NAME,22);
		firstLabel.setPosition(levelMeterImage.getPosition().x+50, topLevelMeterSprite.getPosition().y-20);
		firstLabel.setColor(ccColor3B.ccWHITE);
		addChild(firstLabel);

		secondLabel=CCLabel.makeLabel("600", CGSize.make(50,50),CCLabel.TextAlignment.CENTER,Constants.CONST_String_FONT_NAME,22);
		secondLabel.setPosition(levelMeterImage.getPosition().x+50, levelMeterImage.getPosition().y);
		secondLabel.setColor(ccColor3B.ccWHITE);
		addChild(secondLabel);

		thirdLabel=CCLabel.makeLabel("900", CGSize.make(50,50),CCLabel.TextAlignment.LEFT,Constants.CONST_String_FONT_NAME,22);
		thirdLabel.setPosition(levelMeterImage.getPosition().x+50, bottomLevelMeterSprite.getPosition().y+20);
		thirdLabel.setColor(ccColor3B.ccWHITE);
		addChild(thirdLabel);

		meterSelectedImage=Slider.createSprite("slider/meter_selector.png");
		// Easy mode starts the selector at the top label's height, which matches where
		// updateSelector snaps level 0; every other mode starts it at the meter's centre, where
		// the middle label sits.
		if(GameManager.sharedManager().game_Processor.gameMode==Constants.GAMEMODE_EASY)
		{
			selection=0;
			meterSelectedImage.setPosition(levelMeterImage.getPosition().x, firstLabel.getPosition().y);
		}
		else
		{
			selection=1;
			meterSelectedImage.setPosition(levelMeterImage.getPosition().x, levelMeterImage.getPosition().y);
		}

		meterSelectedImage.parent=this;
		addChild(meterSelectedImage,2);

		// Boundaries halfway between neighbouring labels
		firstRange=(firstLabel.getPosition().y-secondLabel.getPosition().y)/2+secondLabel.getPosition().y;
		secondRnage=(secondLabel.getPosition().y-thirdLabel.getPosition().y)/2+thirdLabel.getPosition().y;

		// Stretches the bar so it reaches from the bottom cap up to the starting selector
		// position.
		calculateDifference(meterSelectedImage.getPosition());

	}
	
	public CustomSlider(int gameMode)
	{
		CGSize winSize=CCDirector.sharedDirector().winSize();
		
		selection=gameMode;
		
		topMap=CCMenuItemToggle.item(this, "mapSelection", CCMenuItemImage.item("gameplayscene/btn_level_300_unpress.png", "gameplayscene/btn_level_300_unpress.png"), CCMenuItemImage.item("gameplayscene/btn_level_300_press.png", "gameplayscene/btn_level_300_press.png"));
		middleMap=CCMenuItemToggle.item(this, "mapSelection", CCMenuItemImage.item("gameplayscene/btn_level_600_unpress.png", "gameplayscene/btn_level_600_unpress.png"), CCMenuItemImage.item("gameplayscene/btn_level_600_press.png", "gameplayscene/btn_level_600_press.png"));
		bottomMap=CCMenuItemToggle.item(this, "mapSelection", CCMenuItemImage.item("gameplayscene/btn_level_900_unpress.png", "gameplayscene/btn_level_900_unpress.png"), CCMenuItemImage.item("gameplayscene/btn_level_900_press.png", "gameplayscene/btn_level_900_press.png"));

		CCMenu menu = CCMenu.menu(topMap,middleMap,bottomMap);
		addChild(menu);

		menu.setPosition(0, 0);

		int k=0;
		float yPosition=-30;
		// Children come in the order topMap, middleMap, bottomMap and get tags 0, 1 and 2, which
		// mapSelection uses as the map index. With yPosition starting at -30, run mode 2 gives y
		// of h/2+30, h/2-70 and h/2-170; run mode 1 gives h/2+60, h/2-90 and h/2-240; any other
		// mode gives h/2, h/2-180 and h/2-360.
		for(CCNode node:menu.getChildren())
		{
			if(GameSettings.sharedSettings().gameRunMode == 2)
			{
				node.setPosition(16, winSize.height/2-yPosition);
				yPosition+=100;
			}
			else if(GameSettings.sharedSettings().gameRunMode == 1)
			{
				yPosition+=-30;
				node.setPosition(16, winSize.height/2-yPosition);
				yPosition+=180;
			}
			else
			{
				node.setPosition(16, winSize.height/2-yPosition-30);
				yPosition+=180;
			}
			
			node.setTag(k);
			k++;
		}
		
		// Mode 1 shows the top and middle toggles, and mode 2 shows all three, with the middle one
		// pressed in both; any other value shows only the top toggle, pressed. The pressed toggle
		// is disabled so it cannot be tapped off, and selection is reset to that toggle's index.
		if(selection==1)
		{
			selection = 1;
			middleMap.setIsEnabled(false);
			middleMap.setSelectedIndex(1);
			bottomMap.setVisible(false);
		}
		else if(selection==2)
		{
			selection = 1;
			middleMap.setIsEnabled(false);
			middleMap.setSelectedIndex(1);
		}
		else
		{
			selection = 0;
			topMap.setIsEnabled(false);
			topMap.setSelectedIndex(1);
			middleMap.setVisible(false);
			bottomMap.setVisible(false);
		}


	}

	/**
	 * Acts as a radio group. It only reacts when the tapped toggle has just flipped to pressed
	 * (index 1). It then resets all three and locks the tapped one pressed. parentIphone takes
	 * precedence when both are set, and nothing changes when neither is.
	 */
	public void mapSelection(Object mapIndex)
	{
		CCMenuItemToggle mapSelectedToggleItem=(CCMenuItemToggle)mapIndex;


		if(mapSelectedToggleItem.selectedIndex()==1 && parentIphone!=null)
		{
			topMap.setIsEnabled(true);
			topMap.setSelectedIndex(0);
			middleMap.setIsEnabled(true);
			middleMap.setSelectedIndex(0);
			bottomMap.setIsEnabled(true);
			bottomMap.setSelectedIndex(0);
			// Order matters: all three toggles are first reset to enabled and unpressed, then the
			// owner's frames and selectedMapType follow the tapped toggle's tag, and the tapped
			// toggle is disabled and pressed again last so the reset does not undo it.
			updateMapIphone(mapSelectedToggleItem.getTag());
			parentIphone.selectedMapType=mapSelectedToggleItem.getTag();
			// The tag, 0 to 2, doubles as the index into the player's mapsArray.
			GameManager.sharedManager().game_Processor.selectedMap=GameManager.sharedManager().game_Processor.userPlayer.mapsArray.get(parentIphone.selectedMapType);
			mapSelectedToggleItem.setIsEnabled(false);
			mapSelectedToggleItem.setSelectedIndex(1);
		}
		else if(mapSelectedToggleItem.selectedIndex()==1 && parent!=null)
		{
			topMap.setIsEnabled(true);
			topMap.setSelectedIndex(0);
			middleMap.setIsEnabled(true);
			middleMap.setSelectedIndex(0);
			bottomMap.setIsEnabled(true);
			bottomMap.setSelectedIndex(0);
			updateMap(mapSelectedToggleItem.getTag());
			parent.selectedMapType=mapSelectedToggleItem.getTag();
			GameManager.sharedManager().game_Processor.selectedMap=GameManager.sharedManager().game_Processor.userPlayer.mapsArray.get(parent.selectedMapType);
			mapSelectedToggleItem.setIsEnabled(false);
			mapSelectedToggleItem.setSelectedIndex(1);
		}
	}


	@Override
	public boolean ccTouchesMoved(MotionEvent event) {
		float touchx=event.getX();
		float touchy=event.getY();
		CGPoint touchLoactaion=CCDirector.sharedDirector().convertToGL(CGPoint.make(touchx, touchy));
		// The x is pinned to the selector's column, so a drag only moves it up and down.
		touchLoactaion.x=meterSelectedImage.getPosition().x;
		// A move is accepted only strictly below the top label's height and strictly above the
		// mode's bottom limit, so the selector never leaves the levels the mode allows.
		if((topLevelMeterSprite.getPosition().y-20>touchLoactaion.y) && getBottomRange()<touchLoactaion.y)
		{
			meterSelectedImage.setPosition(touchLoactaion);
			calculateDifference(touchLoactaion);
			selection=getSelection();
			// A position exactly on a boundary yields -1, and the map and label updates are then
			// skipped.
			if(selection>-1)
			{
				updateMap(selection);
				updateLabel(selection);
			}
		}
		return true;
	}
	
	public boolean containsTouchLocation(CGPoint touchLocation)
	{
		return CGRect.containsPoint(meterSelectedImage.getBoundingBox(), touchLocation);
	}

	@Override
	public boolean ccTouchesBegan(MotionEvent event) 
	{
		float touchx=event.getX();
		float touchy=event.getY();
		CGPoint touchLocation=CCDirector.sharedDirector().convertToGL(CGPoint.make(touchx, touchy));
		// A tap on the top cap steps one level up, and a tap on the bottom cap steps one level
		// down. Stepping down also needs selection to be below gameMode, so the mode caps the
		// lowest reachable index. Cap taps return false, and the method returns true only when the
		// touch lands on the selector's bounding box.
		if(CGRect.containsPoint(topLevelMeterSprite.getBoundingBox(), touchLocation))
		{
			if(selection!=0 && selection<=GameManager.sharedManager().game_Processor.gameMode)
			{
				selection--;
				updateMap(selection);
				updateLabel(selection);
				updateSelector();
			}
			return false;

		}
		else if(CGRect.containsPoint(bottomLevelMeterSprite.getBoundingBox(), touchLocation))
		{
			if(selection!=2 && selection<GameManager.sharedManager().game_Processor.gameMode)
			{
				selection++;
				updateMap(selection);
				updateLabel(selection);
				updateSelector();
			}
			return false;

		}
		else if(containsTouchLocation(touchLocation))
		{
			return true;
		}
		return false;
	}
	
	public void calculateDifference(CGPoint touchLoactaion)
	{
		// Example: bottom cap at y 100 and touch at y 300 give a difference of 200, so the bar is
		// centred at y 200 with scaleY 40. A touch below the cap makes the scale negative.
		float differnce=touchLoactaion.y-bottomLevelMeterSprite.getPosition().y;
		Log.v("Difference","Difference"+differnce);
		middleBlankSprite.setPosition(meterSelectedImage.getPosition().x, (differnce)/2+bottomLevelMeterSprite.getPosition().y);
		middleBlankSprite.setScaleY((differnce)/5);
	}
	
	public void updateMapIphone(int map)
	{
		// Exactly one of the owner's three map sprites gets selectedFrame, and the other two get
		// originalFrame.
		switch (map)
		{
		case 0:
			parentIphone.topMap.setDisplayFrame(parentIphone.selectedFrame);
			parentIphone.centerMap.setDisplayFrame(parentIphone.originalFrame);
			parentIphone.bottomMap.setDisplayFrame(parentIphone.originalFrame);
			break;
		case 1:
			parentIphone.topMap.setDisplayFrame(parentIphone.originalFrame);
			parentIphone.centerMap.setDisplayFrame(parentIphone.selectedFrame);
			parentIphone.bottomMap.setDisplayFrame(parentIphone.originalFrame);
			break;
		case 2:
			parentIphone.topMap.setDisplayFrame(parentIphone.originalFrame);
			parentIphone.centerMap.setDisplayFrame(parentIphone.originalFrame);
			parentIphone.bottomMap.setDisplayFrame(parentIphone.selectedFrame);
			break;

		default:
			break;
		}
	}
	
	/**
	 * Indices outside 0 to 2 change nothing. updateMapIphone does the same job for parentIphone.
	 */
	public void updateMap(int map)
	{
		switch (map) 
		{
		case 0:
			parent.topMap.setDisplayFrame(parent.selectedFrame);
			parent.centerMap.setDisplayFrame(parent.originalFrame);
			parent.bottomMap.setDisplayFrame(parent.originalFrame);
			break;
		case 1:
			parent.topMap.setDisplayFrame(parent.originalFrame);
			parent.centerMap.setDisplayFrame(parent.selectedFrame);
			parent.bottomMap.setDisplayFrame(parent.originalFrame);
			break;
		case 2:
			parent.topMap.setDisplayFrame(parent.originalFrame);
			parent.centerMap.setDisplayFrame(parent.originalFrame);
			parent.bottomMap.setDisplayFrame(parent.selectedFrame);
			break;

		default:
			break;
		}
	}
	
	public void updateLabel(int level)
	{
		// The chosen level's label turns red and the other two white; any other value leaves the
		// colours as they are.
		switch (level) 
		{
		case 0:
			firstLabel.setColor(ccColor3B.ccRED);
			secondLabel.setColor(ccColor3B.ccWHITE);
			thirdLabel.setColor(ccColor3B.ccWHITE);
			break;
		case 1:
			firstLabel.setColor(ccColor3B.ccWHITE);
			secondLabel.setColor(ccColor3B.ccRED);
			thirdLabel.setColor(ccColor3B.ccWHITE);
			break;
		case 2:
			firstLabel.setColor(ccColor3B.ccWHITE);
			secondLabel.setColor(ccColor3B.ccWHITE);
			thirdLabel.setColor(ccColor3B.ccRED);
			break;

		default:
			break;
		}
	}
	
	public void updateSelector()
	{
		// Snaps the selector and bar to the chosen level's y, points selectedMap at mapsArray
		// entry 0, 1 or 2 and stores the matching MAPTYPE constant in the owner. A selection of -1
		// matches no case, so the selector stays where it was dropped.
		switch (selection) 
		{
		case 0:
			calculateDifference(CGPoint.make(levelMeterImage.getPosition().x, topLevelMeterSprite.getPosition().y-20));
			meterSelectedImage.setPosition(CGPoint.make(levelMeterImage.getPosition().x, topLevelMeterSprite.getPosition().y-20));
			GameManager.sharedManager().game_Processor.selectedMap=GameManager.sharedManager().game_Processor.userPlayer.mapsArray.get(0);
			parent.selectedMapType=Constants.MAPTYPE_TOP;
			break;
		case 1:
			calculateDifference(CGPoint.make(levelMeterImage.getPosition().x, levelMeterImage.getPosition().y));
			meterSelectedImage.setPosition(CGPoint.make(levelMeterImage.getPosition().x, levelMeterImage.getPosition().y));
			GameManager.sharedManager().game_Processor.selectedMap=GameManager.sharedManager().game_Processor.userPlayer.mapsArray.get(1);
			parent.selectedMapType=Constants.MAPTYPE_CENTER;
			break;
		case 2:
			calculateDifference(CGPoint.make(levelMeterImage.getPosition().x, bottomLevelMeterSprite.getPosition().y+20));
			meterSelectedImage.setPosition(CGPoint.make(levelMeterImage.getPosition().x, bottomLevelMeterSprite.getPosition().y+20));
			GameManager.sharedManager().game_Processor.selectedMap=GameManager.sharedManager().game_Processor.userPlayer.mapsArray.get(2);
			parent.selectedMapType=Constants.MAPTYPE_BOTTOM;
			break;

		default:
			break;
		}
	}
	
	public int getSelection()
	{
		// The first test recomputes the two boundaries inline, so it equals being strictly between
		// secondRnage and firstRange. With boundaries 250 and 150, y 200 gives 1, y 120 gives 2, y
		// 280 gives 0, and y 250 or 150 gives -1.
		return (meterSelectedImage.getPosition().y>(secondLabel.getPosition().y-thirdLabel.getPosition().y)/2+thirdLabel.getPosition().y && meterSelectedImage.getPosition().y<(firstLabel.getPosition().y-secondLabel.getPosition().y)/2+secondLabel.getPosition().y)?1:meterSelectedImage.getPosition().y<secondRnage?2:meterSelectedImage.getPosition().y>firstRange?0:-1;
	}
	
	public float getBottomRange()
	{
		float range=0.0F;
		// The lowest y a drag may reach. Easy mode stops 10 above firstRange, so only the top
		// level can be reached; medium stops 10 above secondRnage; hard reaches the bottom label's
		// height. Any other mode returns 0.
		switch (GameManager.sharedManager().game_Processor.gameMode)
		{
		case Constants.GAMEMODE_EASY:
			range=firstRange+10;
			break;
		case Constants.GAMEMODE_MEDIUM:
			range=secondRnage+10;
			break;
		case Constants.GAMEMODE_HARD:
			range=bottomLevelMeterSprite.getPosition().y+20;
			break;
		default:
			break;
		}
		return range;
	}

	@Override
	public boolean ccTouchesEnded(MotionEvent event) 
	{
		// Snaps on every touch end, including taps that never dragged.
		updateSelector();
		return true;
	}


}
