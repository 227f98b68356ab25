/*
 * Holds the user's ship, shot count and boards, and places the ship at random. reset builds all
 * three boards, each laid out through Map.mapLocation. It keeps one, two or three of them
 * according to the gameMode read through GameManager's game_Processor; any other mode leaves
 * mapsArray empty. autoDeployPlayerShips picks a kept board and an orientation and sets the
 * matching sprite. It then tries shuffled cell numbers until three cells in a line fit, marks them
 * with the ship occupation state and records them in ship.cellsCoverArray.
 */
package com.teldavik.objectmodel;

import android.util.Log;

import com.teldavik.gameobjects.GameManager;
import com.teldavik.gameobjects.GameSettings;
import com.teldavik.u505.Constants;
import com.teldavik.u505.Utility;

import java.util.ArrayList;
import java.util.HashMap;

import org.cocos2d.nodes.CCSprite;

public class Player 
{
	public static final String LOGV_TAG = "Player";

	public Object delegate;
	
	public Ship ship;
	public int shots;
	public ArrayList<Map> mapsArray;
	
	/**
	 * Runs reset, so building a Player already needs GameManager's game_Processor with its
	 * gameMode set.
	 */
	public Player() 
	{
		super();
		reset();
	}
	
	public void reset()
	{
		// A fresh Ship gives an empty cellsCoverArray and no sprite or orientation until
		// autoDeployPlayerShips runs.
		ship = new Ship();
		shots = 0;
		
		Map mapUp = new Map(Constants.MAPTYPE_TOP);
		mapUp.mapLocation();
		Map mapCenter = new Map(Constants.MAPTYPE_CENTER);
		mapCenter.mapLocation();
		Map mapBottom = new Map(Constants.MAPTYPE_BOTTOM);
		mapBottom.mapLocation();
		
		// Whenever present, index 0 is the top board, 1 the centre and 2 the bottom, matching
		// selectedMap in autoDeployPlayerShips.
		mapsArray = new ArrayList<Map>();
		if(GameManager.sharedManager().game_Processor.gameMode == Constants.GAMEMODE_EASY)
		{
			this.mapsArray.add(mapUp);
		}
		else if(GameManager.sharedManager().game_Processor.gameMode == Constants.GAMEMODE_MEDIUM)
		{
			this.mapsArray.add(mapUp);
			this.mapsArray.add(mapCenter);
		}
		else if(GameManager.sharedManager().game_Processor.gameMode == Constants.GAMEMODE_HARD)
		{
			this.mapsArray.add(mapUp);
			this.mapsArray.add(mapCenter);
			this.mapsArray.add(mapBottom);
		}
			
		
	}
	
	public void autoDeployPlayerShips()
	{
		// The ranges passed below, 0 to 1 and 0 to 2, match the two and three boards that reset
		// keeps for those modes.
		int selectedMap = 0;//0 Top Map
		if(GameManager.sharedManager().game_Processor.gameMode == Constants.GAMEMODE_EASY)
			selectedMap = 0;
		else if(GameManager.sharedManager().game_Processor.gameMode == Constants.GAMEMODE_MEDIUM)
			selectedMap = Utility.getRandomNumberWithMinMaxValue(0, 1);
		else if(GameManager.sharedManager().game_Processor.gameMode == Constants.GAMEMODE_HARD)
			selectedMap = Utility.getRandomNumberWithMinMaxValue(0, 2);
		
		//0 vertical, 1 horizontal
		int selectedMapOrientation = Utility.getRandomNumberWithMinMaxValue(0, 1);
		
		// gameRunMode 0 loads the base ship images; any other value loads the variant asset names.
		if(GameSettings.sharedSettings().gameRunMode == 0)
		{
			if(selectedMapOrientation == 0)
			{
				// Ship compares orientation with ==, so it must be set from these constants.
				ship.shipCurrentOrientation = Constants.SHIP_ORIENTATION_VERTICAL;
				ship.shipSprite =   CCSprite.sprite("gameplayscene/drown_submarine.png");
			}
			else if(selectedMapOrientation == 1)
			{
				ship.shipCurrentOrientation = Constants.SHIP_ORIENTATION_HORIZONTAL;
				ship.shipSprite =   CCSprite.sprite("gameplayscene/drown_submarine_left.png");
			}
		}
		else
		{
			if(selectedMapOrientation == 0)
			{
				ship.shipCurrentOrientation = Constants.SHIP_ORIENTATION_VERTICAL;
				ship.shipSprite =   CCSprite.sprite("gameplayscene/drown_submarine_iphone.png");
			}
			else if(selectedMapOrientation == 1)
			{
				ship.shipCurrentOrientation = Constants.SHIP_ORIENTATION_HORIZONTAL;
				ship.shipSprite =   CCSprite.sprite("gameplayscene/drown_submarine_left_iphone.png");
			}
		}
		
		// Twenty-five entries numbered 1 to 25; the number is later used directly as an index into
		// the board's cells, which therefore must hold at least 25 cells.
		ArrayList<Object> mycellsDictioanryArray = new ArrayList<Object>();
		for(int k=0; k<25; k++)
		{
			HashMap<String, Object> tempDictionary = new HashMap<String, Object>();
			tempDictionary.put("used", false);
			tempDictionary.put("number", k + 1);
			mycellsDictioanryArray.add(tempDictionary);
		}

		
		Utility.simpleShuffle(mycellsDictioanryArray);
		
		boolean isShipDeployed = false;
		//try the shuffled cells until the ship fits
		for(int i=0; (!(isShipDeployed) && (i<25)); i++)
		{
			int shipCellNumber = Integer.parseInt(((HashMap<String, Object>) mycellsDictioanryArray.get(i)).get("number").toString()) ;
			int higherCoverCell = -1;
			int lowerCoverCell = -1;

			
			// Vertical neighbours are five apart: number 12 covers cells 7, 12 and 17, and the
			// range test below accepts only 5 to 19.
			if(ship.shipCurrentOrientation.equalsIgnoreCase(Constants.SHIP_ORIENTATION_VERTICAL))
			{
				//5 cells per row
				higherCoverCell = shipCellNumber + 5;
				lowerCoverCell = shipCellNumber - 5;
			}
			else if(ship.shipCurrentOrientation.equalsIgnoreCase(Constants.SHIP_ORIENTATION_HORIZONTAL))
			{
				higherCoverCell = shipCellNumber + 1;
				lowerCoverCell = shipCellNumber - 1;
				
				// Rows come from integer division by five: 7 gives 6, 7 and 8, all in row 1, and
				// passes; 9 gives 10 in row 2 and is rejected.
				int shipCellRow = shipCellNumber/5;
				int higherCoverCellRow = higherCoverCell/5;
				int lowerCoverCellRow = lowerCoverCell/5;
				
				//all three cells must be in the same row
				if((shipCellRow == higherCoverCellRow) && (shipCellRow == lowerCoverCellRow))
				;
				else
				{
					// -1 makes lowerCoverCell fail the >= 0 test, skipping this candidate.
					shipCellNumber = -1;
					higherCoverCell = -1;
					lowerCoverCell = -1;
				}
				
				
			}
			
			// Keeps every index within 0 to 24; if no shuffled candidate passes in 25 tries, the
			// ship stays unplaced.
			if(((higherCoverCell < 25) && (lowerCoverCell >= 0) ))
			{
				if(selectedMap == 0)
				{
					ship.shipMap = Constants.MAP_TOP;
					
					//mark the cells as occupied and add them to the ship
					mapsArray.get(0).cells.get(shipCellNumber).cellOccupationState = Constants.CELL_OCCUPATION_STATE_SHIP;
					mapsArray.get(0).cells.get(lowerCoverCell).cellOccupationState = Constants.CELL_OCCUPATION_STATE_SHIP;
					mapsArray.get(0).cells.get(higherCoverCell).cellOccupationState = Constants.CELL_OCCUPATION_STATE_SHIP;
					
					// Cells are appended lowest index first; nothing here clears this list, so a
					// second call without reset adds three more cells.
					ship.cellsCoverArray.add(mapsArray.get(0).cells.get(lowerCoverCell));
					ship.cellsCoverArray.add(mapsArray.get(0).cells.get(shipCellNumber));
					ship.cellsCoverArray.add(mapsArray.get(0).cells.get(higherCoverCell));
				}
				else if(selectedMap == 1)
				{
					ship.shipMap = Constants.MAP_CENTER;
					
					//mark the cells as occupied and add them to the ship
					mapsArray.get(1).cells.get(shipCellNumber).cellOccupationState = Constants.CELL_OCCUPATION_STATE_SHIP;
					mapsArray.get(1).cells.get(lowerCoverCell).cellOccupationState = Constants.CELL_OCCUPATION_STATE_SHIP;
					mapsArray.get(1).cells.get(higherCoverCell).cellOccupationState = Constants.CELL_OCCUPATION_STATE_SHIP;
					
					ship.cellsCoverArray.add(mapsArray.get(1).cells.get(lowerCoverCell));
					ship.cellsCoverArray.add(mapsArray.get(1).cells.get(shipCellNumber));
					ship.cellsCoverArray.add(mapsArray.get(1).cells.get(higherCoverCell));
					
				}
				else if(selectedMap == 2)
				{
					ship.shipMap = Constants.MAP_BOTTOM;
					
					//mark the cells as occupied and add them to the ship
					mapsArray.get(2).cells.get(shipCellNumber).cellOccupationState = Constants.CELL_OCCUPATION_STATE_SHIP;
					mapsArray.get(2).cells.get(lowerCoverCell).cellOccupationState = Constants.CELL_OCCUPATION_STATE_SHIP;
					mapsArray.get(2).cells.get(higherCoverCell).cellOccupationState = Constants.CELL_OCCUPATION_STATE_SHIP;
					
					ship.cellsCoverArray.add(mapsArray.get(2).cells.get(lowerCoverCell));
					ship.cellsCoverArray.add(mapsArray.get(2).cells.get(shipCellNumber));
					ship.cellsCoverArray.add(mapsArray.get(2).cells.get(higherCoverCell));
				}
				
				// Ends the search loop on the first candidate that fits.
				isShipDeployed = true;
			}
		}
		
		Log.v("Cover", "Cover Array"+ship.cellsCoverArray);

	}
}
