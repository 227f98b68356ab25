package com.teldavik.objectmodel;

public class Cell 
{
	public float posX;
	public float posY;
	
	public int cellOccupationState= 0;//0 empty,1 filled
	/**
	 * Ship.isShipDestroyed treats a cell as hit only when this is exactly 2.
	 */
	public int cellHitState = 0;//2 hit

}
