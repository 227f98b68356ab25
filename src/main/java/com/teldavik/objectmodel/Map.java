/*
 * Builds one board's cells from a list of offsets in GameManager's cellsDictioanry and finds the
 * cell nearest a touch point. mapLocation anchors the first cell at the window centre, shifted
 * left by an amount that depends on gameRunMode. It places each later cell relative to the
 * previous cell, or to the first cell when the Y offset is negative. It needs the cells list
 * created by Map(int), and getCellNumberByLocation searches the cells it filled.
 */
package com.teldavik.objectmodel;

import com.teldavik.gameobjects.GameManager;
import com.teldavik.gameobjects.GameSettings;
import com.teldavik.u505.Constants;
import com.teldavik.u505.Log;
import com.teldavik.u505.Utility;

import java.util.ArrayList;
import java.util.HashMap;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;

public class Map 
{
	public static final String LOGV_TAG = "Map---";
	/**
	 * Filled in list order, so index i holds cell number i+1.
	 */
	public ArrayList<Cell> cells;//Array of cells
	int mapType;//0 top, 1 center, 2 bottom
	HashMap<String, Object> mapLocations;
	
	public Map() 
	{
		super();
	}

	public Map(int type) 
	{
		mapType = type;
		cells = new ArrayList<Cell>();
	}

	//locate position x and y for every cell
	public void mapLocation()
	{
		// Starts from the MAP_TOP key as written; each recognized mapType replaces it with its own
		// lower-cased key.
		ArrayList<Object> locations = (ArrayList) GameManager.sharedManager().cellsDictioanry.get(Constants.MAP_TOP);
		if(mapType == Constants.MAPTYPE_TOP)
			locations = (ArrayList) GameManager.sharedManager().cellsDictioanry.get(Constants.MAP_TOP.toLowerCase());
		else if(mapType == Constants.MAPTYPE_CENTER)
			locations = (ArrayList) GameManager.sharedManager().cellsDictioanry.get(Constants.MAP_CENTER.toLowerCase());
		else if(mapType == Constants.MAPTYPE_BOTTOM)
			locations = (ArrayList) GameManager.sharedManager().cellsDictioanry.get(Constants.MAP_BOTTOM.toLowerCase());
		
		// Entries carry posX and posY as strings; a non-numeric one makes Float.parseFloat throw
		// NumberFormatException, and an empty list fails at get(0).
		HashMap<String, Object> location = (HashMap<String, Object>) locations.get(0);
		Cell tempCell = new Cell();
		
		CGSize size = CCDirector.sharedDirector().winSize();
		
		float singleMapFixedX = 90.0f;
		if(GameSettings.sharedSettings().gameRunMode == 2)
			singleMapFixedX = 160.0f;
		else if(GameSettings.sharedSettings().gameRunMode == 1)
			singleMapFixedX = 225.0f;
		else
			singleMapFixedX = 290.0f;
		
		// E.g. gameRunMode 1 and an 800-wide window with posX "10" give 400 - 225 + 10 = 185.
		tempCell.posX = (size.width/ 2)- singleMapFixedX + Float.parseFloat((String) location.get("posX")); 
			
		tempCell.posY =  (size.height/2) + Float.parseFloat((String) location.get("posY"));
		
		cells.add(tempCell);
		
		Log.v(LOGV_TAG, "cell posy:" + cells.get(0).posY + ":" +cells.get(0).posX );
		
		//every further cell is placed relative to the previous one
		for(int i=1; i< locations.size(); i++)
		{
			HashMap<String, Object> locationData = (HashMap<String, Object>) locations.get(i);
			Cell newCell = new Cell();
					
			Cell previousCell = cells.get(i-1);
			float baseX = previousCell.posX;
			float baseY = previousCell.posY;
			
			//a negative Y offset is relative to the first cell
			if(Float.parseFloat((String) locationData.get("posY")) < 0 )
			{
				Cell firstCell = cells.get(0);
				baseX = firstCell.posX;
				baseY = firstCell.posY;
			}
			
			
			// With the previous cell at (215, 240), offsets (30, 0) give (245, 240); offsets (0,
			// -40) start from the first cell instead, giving (185, 200) when the first cell is at
			// (185, 240).
			newCell.posX = baseX + Float.parseFloat((String) locationData.get("posX"));
			newCell.posY = baseY + Float.parseFloat((String) locationData.get("posY"));
			cells.add(newCell);
			
			Log.v(LOGV_TAG, "cell posy:" + cells.get(i).posY);
		}

	}
	
	//returns the 1-based number of the nearest cell, or -1
	public int getCellNumberByLocation(CGPoint touchlocation)
	{
		int tIndex = -1;
		// Only a cell closer than Constants.MIN_VALUE can be picked, and the strict comparison
		// keeps the earlier cell on a tie.
		float distance = Constants.MIN_VALUE;
		Log.v(LOGV_TAG, "cells size: "+ cells.size());
		for(int i=0; i<cells.size(); i++)
		{
			Cell tempCell = cells.get(i);
			
			float cellDistance = Utility.getDistanceCenterPointedTouch(CGPoint.make(tempCell.posX, tempCell.posY), touchlocation);
			if(distance > cellDistance)
			{
				distance = cellDistance;
				// Converts the 0-based index to a 1-based number, so index 3 returns 4.
				tIndex = i +1;
			}
		}
		// A nearest cell beyond MIN_DISTANCE counts as a miss; an empty cells list also gives -1.
		if(tIndex != -1 && (distance <= Constants.MIN_DISTANCE))
			;
		else
		{
			tIndex = -1;
		}
		return tIndex;
	}
			
}
