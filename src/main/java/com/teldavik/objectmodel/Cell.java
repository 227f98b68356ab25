/*
 * Holds one cell's screen position and its occupation and hit state codes from Constants.
 */
package com.teldavik.objectmodel;

import com.teldavik.u505.Constants;

public class Cell 
{
	public float posX;
	public float posY;
	
	public int cellOccupationState= Constants.CELL_OCCUPATION_STATE_EMPTY;//0 empty,1 filled
	public int cellHitState = Constants.CELL_HIT_STATUS_EMPTY;//2 hit

}
