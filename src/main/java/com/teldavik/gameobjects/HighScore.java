/*
 * Serializable record of one finished game; HighScoreManager sorts lists of these by fewer shots,
 * then less time, and saves them.
 */
package com.teldavik.gameobjects;

import java.io.Serializable;

public class HighScore implements Serializable {

	private static final long serialVersionUID = 1L;

	public int shots;
	public String name;
	
	public int time;
	public int gameMode;
	public String deviceID;
	
	public HighScore(String scorer_Name, int scorer_Shots) {
		
		name = scorer_Name;
		shots = scorer_Shots;

	}
	
}
