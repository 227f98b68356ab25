/*
 * Holds one ship's sprite, the board cells it covers, its board name and orientation, and swaps
 * its picture between image assets. isShipDestroyed scans cellsCoverArray for the
 * CELL_HIT_STATUS_BLAST state. toggleFrame and toggleFrameFadeOut pick an image by orientation and
 * gameRunMode, decode it into a new texture and set that texture as the sprite's display frame.
 * Both need shipSprite and shipCurrentOrientation set, as Player.autoDeployPlayerShips does.
 */
package com.teldavik.objectmodel;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.teldavik.gameobjects.GameSettings;
import com.teldavik.u505.Constants;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.cocos2d.nodes.CCAnimation;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.nodes.CCSpriteFrame;
import org.cocos2d.opengl.CCTexture2D;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGRect;

public class Ship {

	public static final String LOGV_TAG = "ShipIntialization";

	public CCSprite shipSprite;
	/**
	 * Filled by Player.autoDeployPlayerShips with the board's own Cell objects, so hit states set
	 * on those cells show up here.
	 */
	public ArrayList<Cell> cellsCoverArray;
	/**
	 * Set to Constants.MAP_TOP, MAP_CENTER or MAP_BOTTOM when the ship is placed.
	 */
	public String shipMap;
	public String shipCurrentOrientation;
	CCAnimation destructionAnimation;

	public Ship() 
	{
		super();
		cellsCoverArray = new ArrayList<Cell>();
		
	}

	 //destroyed when every covered cell is hit
	 public boolean isShipDestroyed()
	 {
		 // Starts true, so a ship with no covered cells counts as destroyed; the first cell not in
		 // the blast state ends the scan with false.
		 boolean res=true;
		 for(int i=0; i<cellsCoverArray.size(); i++)
		 {
			 Cell tempCell= cellsCoverArray.get(i);
			 if(tempCell.cellHitState != Constants.CELL_HIT_STATUS_BLAST )
			 {
				 res=false;
				 break;
			 }
		 }
		 return res;
	 }
	 
	 
	 public void toggleFrameFadeOut()
	 {
		 // == compares references, so only the constants set in Player.autoDeployPlayerShips match;
		 // null or any other string changes nothing.
		 if(shipCurrentOrientation == Constants.SHIP_ORIENTATION_HORIZONTAL)
			{
				Bitmap  image = null;
				try
				{
					InputStream istr ;
					// gameRunMode 0 uses the base asset; any other value uses the variant asset.
					if(GameSettings.sharedSettings().gameRunMode != 0)
						istr = CCDirector.theApp.getAssets().open("gameplayscene/drown_submarine_left_fadout_iphone.png");
					else
						istr = CCDirector.theApp.getAssets().open("gameplayscene/drown_submarine_left_fadout.png");
					 image = BitmapFactory.decodeStream(istr);
					 istr.close();
					 
					CCTexture2D texture = new CCTexture2D();
					texture.initWithImage(image);
					 
					// The frame rectangle is taken from (0, 0) at the sprite's current content
					// size rather than at the new image's size.
					CCSpriteFrame frame = CCSpriteFrame.frame(texture, CGRect.make(0, 0, shipSprite.getContentSize().width, shipSprite.getContentSize().height), CGPoint.make(0, 0));
					shipSprite.setDisplayFrame(frame);
					 
				}
				catch(IOException ex)
				{
					// An IOException from opening or closing the asset is only printed, and the
					// display frame is then left as it was.
					ex.printStackTrace();
				}
			}
			//Vertical
			else if(shipCurrentOrientation == Constants.SHIP_ORIENTATION_VERTICAL)
			{
				Bitmap  image = null;
				InputStream istr ;
				try
				{
					if(GameSettings.sharedSettings().gameRunMode != 0) {
						istr = CCDirector.theApp.getAssets().open("gameplayscene/drown_submarine_fadout_iphone.png");						
					}
					else {
						istr = CCDirector.theApp.getAssets().open("gameplayscene/drown_submarine_fadout.png");
					}
					
					 image = BitmapFactory.decodeStream(istr);
					 istr.close();
					 
					CCTexture2D texture = new CCTexture2D();
					texture.initWithImage(image);
					 
					CCSpriteFrame frame = CCSpriteFrame.frame(texture, CGRect.make(0, 0, shipSprite.getContentSize().width, shipSprite.getContentSize().height), CGPoint.make(0, 0));
					shipSprite.setDisplayFrame(frame);
				}
				catch(IOException ex)
				{
					ex.printStackTrace();
				}
			}
	 }
	 
	 
	 public void toggleFrame()
	 {
			// Like toggleFrameFadeOut, this matches orientation by reference, so an equal string
			// not taken from Constants selects neither branch.
			if(shipCurrentOrientation == Constants.SHIP_ORIENTATION_HORIZONTAL)
			{
				 Bitmap  image = null;
					try
					{
						InputStream istr ;
						if(GameSettings.sharedSettings().gameRunMode != 0) {
							istr = CCDirector.theApp.getAssets().open("gameplayscene/drown_submarine_left_floated_iphone.png");
						}
						else{
							istr = CCDirector.theApp.getAssets().open("gameplayscene/drown_submarine_left_floated.png");
						}
						
						 image = BitmapFactory.decodeStream(istr);
						 istr.close();
						 
						CCTexture2D texture = new CCTexture2D();
						texture.initWithImage(image);
						 
						// Same crop as in toggleFrameFadeOut: the sprite's current content size,
						// starting at (0, 0).
						CCSpriteFrame frame = CCSpriteFrame.frame(texture, CGRect.make(0, 0, shipSprite.getContentSize().width, shipSprite.getContentSize().height), CGPoint.make(0, 0));
						shipSprite.setDisplayFrame(frame);
						 
					}
					catch(IOException ex)
					{
						ex.printStackTrace();
					}
			}
			//Vertical
			else if(shipCurrentOrientation == Constants.SHIP_ORIENTATION_VERTICAL)
			{
				Bitmap  image = null;
				InputStream istr ;
				try
				{
					if(GameSettings.sharedSettings().gameRunMode != 0) {
						istr = CCDirector.theApp.getAssets().open("gameplayscene/drown_submarine_floated_iphone.png");						
					}
					else {
						istr = CCDirector.theApp.getAssets().open("gameplayscene/drown_submarine_floated.png");
					}
					
					 image = BitmapFactory.decodeStream(istr);
					 istr.close();
					 
					CCTexture2D texture = new CCTexture2D();
					texture.initWithImage(image);
					 
					CCSpriteFrame frame = CCSpriteFrame.frame(texture, CGRect.make(0, 0, shipSprite.getContentSize().width, shipSprite.getContentSize().height), CGPoint.make(0, 0));
					shipSprite.setDisplayFrame(frame);
					 
				}
				catch(IOException ex)
				{
					ex.printStackTrace();
				}
			}
	}
	 
}
