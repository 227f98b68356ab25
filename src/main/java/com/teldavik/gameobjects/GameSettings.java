package com.teldavik.gameobjects;

import android.content.Context;
import android.view.Display;

import com.teldavik.u505.Log;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import org.cocos2d.nodes.CCDirector;

/*!
	@header GameSettings.java
 
	@abstract This Class (model) is used to store the application setting.
	This Class Saves The Settings in the application's internal storage.
	This Class is having Single Instance.
 */


 
public class GameSettings implements Serializable {
	 
	 /*!
		@var  	LOGV_TAG
		@abstract This Variable is used to Keep Tag For the Logging Pourposes
	*/
	public static final String LOGV_TAG = "GameSetting";

	/*
	 * (non-Javadoc) This is the Serial Version ID which is Used in Serialization
	 * of the Object
	 */
	private static final long serialVersionUID = 1L;

	/*!
	 @var  gameRunMode
	 @abstract This shows that app is running in which mode.
	 */
	public int gameRunMode;
	
	
	 
	 /*!
		@var  	instance
		@abstract This Variable is used to Keep the instance of the this class
	 */
	public static GameSettings instance = null;
	
    /*!
      @var  soundEffectStatus
     @abstract Whether sound effects are enabled
     */
	public boolean soundEffectStatus;
	
    /*!
     @var  ambientEffectStatus
     @abstract Whether background music is enabled
     */
	public boolean ambientEffectStatus;
	
	/*
	 * A protected Constructor prevents other classes outside the package from instantiating.
	 */
	protected GameSettings() {

		// Both are on for a fresh install and whenever no saved settings can be read.
		soundEffectStatus = true;
		ambientEffectStatus = true;
		
		Log.v(LOGV_TAG, "Constructor");
		
	}

	/*
	 * Static 'instance' method to create or Returns unique instance of the Application Setting
	 */
	public static GameSettings sharedSettings() {
		if (instance == null) {
			instance = new GameSettings();
		}
		return instance;
	}
	
	
	// Saves the object to internal memory.
	public boolean saveObject(GameSettings obj, Context c) {
		FileOutputStream fos = null;
        ObjectOutputStream oos = null;
        boolean status = true;
		try {
				 // Overwrites the "Sounds" file with the whole object, gameRunMode included. Any
				 // failure makes the method return false.
				 fos = c.openFileOutput("Sounds", Context.MODE_PRIVATE);
                 oos = new ObjectOutputStream(fos);
                 oos.writeObject(obj);
			  
		} catch (Exception e) {
	           status = false;
	          Log.v(LOGV_TAG,"--Exception found: " +e);  
	           
		} finally {
			try {
				// The object stream is closed first so its buffered bytes reach the file.
				if (oos != null)   oos.close();
				if (fos != null)   fos.close();
				Log.v(LOGV_TAG,"finally called");
			} catch (Exception e) {
				
				Log.v(LOGV_TAG,"Exception found: " +e);
			}
		}
		
		return status;
	}

	// Returns saved object from internal memory.
	public static GameSettings getObject(Context c) {
		FileInputStream fis = null;
		ObjectInputStream is = null;
		try {
			
			// On success the loaded object replaces the shared instance. On any failure, such as a
			// first run or unreadable data, the existing instance is returned, which is null if
			// sharedSettings was never called.
			fis =  c.openFileInput("Sounds");
			is = new ObjectInputStream(fis);
		    instance = (GameSettings)is.readObject();
		    Log.v(LOGV_TAG, "AmbientEffect: " +instance.ambientEffectStatus);
			
		} catch (Exception e) {
			  Log.v(LOGV_TAG, "Exception found: " +e);
			 
		} finally {
			try {
				if (fis != null)   fis.close();
				if (is != null)   is.close();
			} catch (Exception e) {
			}
		}
		return instance;
	}
	
	public void setDeviceMode() {
		
		Display display = CCDirector.theApp.getWindowManager()
				.getDefaultDisplay();

		// Measured in pixels for the current orientation.
		float width = display.getWidth();
		float height = display.getHeight();

		Log.v("GameManager", "gameRunMode:" + width + height);

		// Examples: width 480 gives 1. 320 by 480 gives 2, since 320 is not above 320. 320 by 240
		// and 800 wide both give 0.
		if (width <= 480 && width > 320) { // For normal and medium screen,
											// include low and medium screen
											// devices
			
			gameRunMode = 1; // mini medium

		} else if (width == 320 && height == 480) {
			gameRunMode = 2; // mini small
		} else {
			gameRunMode = 0; //normal large
		}

	}
	 
 }
