package com.teldavik.u505;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

import org.cocos2d.types.CGPoint;

/**
 * Small helpers of the game rules: touch distance, random numbers and shuffling.
 */
public class Utility {

	/**
	 * The source of every random number of the game
	 */
	static Random random = new Random();

	/**
	 * Returns the squared distance between two points. Map.getCellNumberByLocation compares it with
	 * Constants.MIN_DISTANCE (1200), a reach of about 35 px around a cell's centre.
	 */
	public static float getDistanceCenterPointedTouch(CGPoint first, CGPoint second) {
		float dx = first.x - second.x;
		float dy = first.y - second.y;
		return dx * dx + dy * dy;
	}

	/**
	 * Returns a random whole number from min to max, both included.
	 */
	public static int getRandomNumberWithMinMaxValue(int min, int max) {
		return min + random.nextInt(max - min + 1);
	}

	/**
	 * Shuffles the list in place.
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public static void simpleShuffle(ArrayList list) {
		Collections.shuffle(list, random);
	}
}
