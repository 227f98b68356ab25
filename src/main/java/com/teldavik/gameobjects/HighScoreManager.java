package com.teldavik.gameobjects;

import android.content.Context;

import com.teldavik.u505.Log;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;

public class HighScoreManager {

	/**
	 Store the tag for showing log.
	 */
	public static final String LOGV_TAG = "HighScoreManager";
	
	/**
	 * Used for reading and writing the private "PersonScore" file.
	 */
	Context context;

	/**
	 Easy Mode Level Score Table
	 */
	public ArrayList<HighScore> easyScoresArray;

	/**
	 Medium Mode Level Score Table
	 */
	public ArrayList<HighScore> mediumScoresArray;

	/**
	 Hard Mode Level Score Table
	 */
	public ArrayList<HighScore> hardScoresArray;

	/**
	 @function Constructor
	 This function loads the Saved Score Highs from the Local file and Creates the Game Levels Scores Lists.
	 */

	public HighScoreManager(Context c) {

		context = c;
		loadLocalScore();
	}

	/*!
	 @function saveLocalArray
	 This function stores The Score Array to the Local File.
	 */

	public void saveLocalArray() {

		// sort the arrays
		sortScores(easyScoresArray);
		// Sorting comes first so the trim below keeps the best ten: fewest shots, ties broken by
		// less time.
		sortScores(mediumScoresArray);
		sortScores(hardScoresArray);

		// keep only the first 10 entries of the easy score array
		int arrayCount = easyScoresArray.size();
		// Removes from the end. For example, 13 entries drop indices 12, 11 and 10.
		while (arrayCount > 10) {
			easyScoresArray.remove(arrayCount - 1);
			arrayCount--;
		}

		// keep only the first 10 entries of the medium score array
		arrayCount = mediumScoresArray.size();
		while (arrayCount > 10) {
			mediumScoresArray.remove(arrayCount - 1);
			arrayCount--;
		}

		// keep only the first 10 entries of the hard score array
		arrayCount = hardScoresArray.size();
		while (arrayCount > 10) {
			hardScoresArray.remove(arrayCount - 1);
			arrayCount--;
		}

		FileOutputStream fos = null;
		ObjectOutputStream oos = null;
		try {

			// Overwrites the file with one map holding the three lists under "easy", "medium" and
			// "hard", the keys loadLocalScore reads.
			fos = context.openFileOutput(
					"PersonScore", Context.MODE_PRIVATE);
			oos = new ObjectOutputStream(fos);

			HashMap<String, ArrayList<HighScore>> temp = new HashMap<String, ArrayList<HighScore>>();
			temp.put("easy", easyScoresArray);
			temp.put("medium", mediumScoresArray);
			temp.put("hard", hardScoresArray);

			oos.writeObject(temp);
			Log.v(LOGV_TAG, "Object persist");
		} catch (Exception e) {
			
			Log.v(LOGV_TAG, "--Exception found: " + e);
			
		} finally {
			try {
				if (oos != null)
					oos.close();
				if (fos != null)
					fos.close();
				Log.v(LOGV_TAG, "finally called");
			} catch (Exception e) {
				
				Log.v(LOGV_TAG, "Exception found: " + e);
			}
		}
	}

	/*!
	 @function loadLocalScore
	 Load the Score from the Local File to The Score Array
	 */

	public void loadLocalScore() {

		HashMap<String, ArrayList<HighScore>> temp = getObject();

		if (temp != null) {

			// A saved map missing one of these keys leaves that list null.
			easyScoresArray = temp.get("easy");

			mediumScoresArray = temp.get("medium");

			hardScoresArray = temp.get("hard");

		} else {

			easyScoresArray = new ArrayList<HighScore>();
			mediumScoresArray = new ArrayList<HighScore>();
			hardScoresArray = new ArrayList<HighScore>();

			// Writes the empty tables so the file exists on the next start.
			saveLocalArray();
		}

	}

	@SuppressWarnings("unchecked")
	public HashMap<String, ArrayList<HighScore>> getObject() {
		
		HashMap<String, ArrayList<HighScore>> tempLocalList = null;
		
		FileInputStream fis = null;
		ObjectInputStream is = null;
		try {

			fis = context.openFileInput("PersonScore");
			is = new ObjectInputStream(fis);

			// Returns null when the file is missing or unreadable, and loadLocalScore then starts
			// with empty tables and overwrites the file.
			tempLocalList = (HashMap<String, ArrayList<HighScore>>) is
					.readObject();
			Log.v(LOGV_TAG, "Object load");
		} catch (Exception e) {

			Log.v(LOGV_TAG, "Exception found: " + e);
		} finally {
			try {
				if (fis != null)
					fis.close();
				if (is != null)
					is.close();
			} catch (Exception e) {
			}
		}
		return tempLocalList;
	}

	/*!
	 @function sortScores
	 @param scoreList, Sorts the list by the Number Of Shots, then by time.
	 */

	public void sortScores(ArrayList<HighScore> scoreList) {

		// Orders ascending: fewer shots first, then shorter time. Equal shots and time give 0, and
		// Collections.sort is stable, so such entries keep their order.
		Comparator<Object> comparator = new Comparator<Object>() {

			@Override
			public int compare(Object obj1, Object obj2) {

				HighScore compareObject1 = (HighScore) obj1;
				HighScore compareObject2 = (HighScore) obj2;

				int comparisonValue = -1;

				if (compareObject1.shots < compareObject2.shots) {
					comparisonValue = -1;
				} else if (compareObject1.shots > compareObject2.shots) {
					comparisonValue = 1;
				} else if (compareObject1.time < compareObject2.time) {
					comparisonValue = -1;
				} else if (compareObject1.time > compareObject2.time) {
					comparisonValue = 1;
				} else {
					comparisonValue = 0;
				}

				return comparisonValue;
			}
		};

		Collections.sort(scoreList, comparator);

	}

	/*!
	 @function displayScore
	 It Display the Scores Stores in the Score Array (easyScoresArray)
	 */

	public void displayScore() {
		// Logs only the easy table.
		Iterator<HighScore> iterationValue = easyScoresArray.iterator();

		while (iterationValue.hasNext()) {
			HighScore hScore = iterationValue.next();
			Log.v(LOGV_TAG, "High Score: " + hScore.shots + "\n");
		}
	}
}
