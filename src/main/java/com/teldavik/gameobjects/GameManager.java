package com.teldavik.gameobjects;

import android.os.Handler;
import android.os.Looper;
import android.widget.RelativeLayout;

import com.teldavik.objectmodel.GameProcessor;
import com.teldavik.u505.Log;
import com.envisionstudios.u505.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCTextureCache;
import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

/*!
 @header GameManager.java
 @abstract This Game Manager Object manage all the funcationality of game.
 As specified in the name This GameManager is responsible to manage The logic of the game and also take about
 the events After game over or game is won.
 This class is a Singleton class
 */
public class GameManager {

	/**
	 Stores the unique instance of class
	 */
	public static GameManager instance = null;

	/**
	 Collects the text of the current XML element while parsing
	 */
	StringBuilder builder;

	/**
	 Store the reference of Grid Cell positions
	 */
	public HashMap<String, Object> cellsDictioanry;

	public boolean isSkipped;

	/**
	 Store the references of the complete Game Processor
	 */
	public GameProcessor game_Processor;

	/**
	 Constructor of the Game Manager
	 
	 This Constructor loads the Saved Grids from xml files and store them into hashmap and then creates the Game Processor obejct.

	 */
	@SuppressWarnings("rawtypes")
	protected GameManager() {
		
		//Reads the Grid Positions from the xml files and removes the space around it and stores it into a list and then stores it into a Dictionary
		
		try {
			/* Get a SAXParser Factory */
			SAXParserFactory spf = SAXParserFactory.newInstance();
			spf.setNamespaceAware(true);

			/* Get a new SAXParser from SAXParserFactory */
			SAXParser sp = spf.newSAXParser();

			/* Get the XMLReader from SAXParser */
			XMLReader xr = sp.getXMLReader();
			
			InputStream is = null;
			
			// Chooses the cell layout file from gameRunMode: 2 reads the small file, 1 the medium
			// file, and any other value the large one. setDeviceMode must run before the first
			// sharedManager call, or the default 0 selects the large layout.
			if (GameSettings.sharedSettings().gameRunMode == 2)
				is = CCDirector.theApp.getResources().openRawResource(
						R.raw.cellssmall);
			else if (GameSettings.sharedSettings().gameRunMode == 1)
				is = CCDirector.theApp.getResources().openRawResource(
						R.raw.cellssmedium);
			else
				is = CCDirector.theApp.getResources().openRawResource(
						R.raw.cellslarge);
			

			/* Set the ContentHandler of the XMLReader */
			xr.setContentHandler(new CustomHandler());
			

			/* Parse the XML data from the raw resource */
			try {
				xr.parse(new InputSource(is));
			}
			finally {
				is.close();
			}


		}
		catch (ParserConfigurationException e) {
			// Parse errors are only logged and construction goes on. cellsDictioanry stays null if
			// the document never started, or keeps whatever was read before the error.
			Log.e("SAX XML", "sax parse error");
		}
		catch (SAXException e1) {
			Log.e("SAX XML", "sax error");
		}
		catch (IOException e) {
			Log.e("SAX XML", "sax parse io error");
		}
		
		Log.v("GameManager", "on--Constructor");
		
		// Runs whether or not parsing succeeded.
		game_Processor = new GameProcessor();
		U505Sounds.preLoadSounds();
		isSkipped = false;
	}
	
	
	/**
	 * Fills cellsDictioanry as the document streams. The text of each key1, key2 or key3 element,
	 * trimmed and lowercased, becomes a key with a new empty list and the current key. Each item
	 * end adds a map of the latest posX and posY strings to that list. Positions stay as strings.
	 */
	class CustomHandler extends DefaultHandler {
		
		String posX = new String();
		String posY = new String();
		String levelkey = new String();
		
		@SuppressWarnings({ "rawtypes", "unchecked" })
		@Override
		public void startDocument() throws SAXException {
			
			// Both are recreated at document start, so a new parse replaces the earlier map.
			builder = new StringBuilder();
			cellsDictioanry = new HashMap();
			
			Log.v("Game-Prcessor", "document start");
			
		}

		/** End Of Document */
		@SuppressWarnings("rawtypes")
		@Override
		public void endDocument() throws SAXException {

			Log.v("Game-Prcessor", "document end");
			
			// Reads the "bottom" list only for logging. The file is expected to contain a key
			// whose text is "bottom".
			ArrayList temp = (ArrayList)cellsDictioanry.get("bottom");
			Log.v("Game-", "document " + temp.size()+ "list"+ temp);
			
			
		}

		/** Begin Tag Of Node */
		@Override
		public void startElement(String namespaceURI, String localName,
				String qName, Attributes atts) throws SAXException {
		
					
			
		}

		/** EndTag Of Node */
		@SuppressWarnings({ "rawtypes", "unchecked" })
		@Override
		public void endElement(String namespaceURI, String localName, String qName)
				throws SAXException {
					
			// Obtain element from the buffer
			if (localName.equalsIgnoreCase("key1")) {
				
				ArrayList list = new ArrayList();
		        // A repeated key replaces its earlier list, so items gathered under the first
		        // occurrence are dropped.
		        cellsDictioanry.put(builder.toString().trim().toLowerCase(), list);
		        levelkey = builder.toString().trim().toLowerCase();
				
			} 
			else if (localName.equalsIgnoreCase("key2")) {
				
				ArrayList list = new ArrayList();
		        cellsDictioanry.put(builder.toString().trim().toLowerCase(), list);
		        levelkey = builder.toString().trim().toLowerCase();
				
			} 
			else if (localName.equalsIgnoreCase("key3")) {
				
				ArrayList list = new ArrayList();
		        cellsDictioanry.put(builder.toString().trim().toLowerCase(), list);
		        levelkey = builder.toString().trim().toLowerCase();
				 
			}
			else if (localName.equalsIgnoreCase("posx"))	{
				
				 // posX and posY carry over between items, so an item without its own posx or posy
				 // reuses the previous value.
				 posX = builder.toString().trim();
				 
			}
			else if (localName.equalsIgnoreCase("posy"))	{
				
				posY = builder.toString().trim();
				 
			}
			else if (localName.equalsIgnoreCase("item"))	{
				
				// An item must come after a key element so that levelkey names a list.
				ArrayList temp = (ArrayList)cellsDictioanry.get(levelkey);
				
				HashMap<String, Object> positonDictionary = new HashMap<String, Object>();
				positonDictionary.put("posX", posX);
				positonDictionary.put("posY", posY);
				
		        temp.add(positonDictionary);
				
			}
			
			// Cleared after every end tag so the next element's text starts empty. Whitespace
			// between tags is removed later by trim.
			builder.setLength(0);
		}
		
       
	    /** Text Between tag */
        @Override
		public void characters(char ch[], int start, int length) {
			
        	
			// SAX may split one element's text into several calls, so text is appended rather than
			// assigned.
			builder.append(ch, start, length);
			
		}

	}

	/*!
	 @function sharedManager
	 @abstract This function Create and return the Unique instance of Game Manager
	 @result Reference of the Game Manager.
	 */
	public static GameManager sharedManager() {
		if (instance == null) {
			// The first call is the costly one: it parses the XML and preloads all sound effects.
			instance = new GameManager();
		}
		return instance;
	}
	
	public void refreshGameProcessor() {
		// Only the processor is replaced; the parsed cell map is kept.
		game_Processor = new GameProcessor();
	}

	/*!
	 @function release
	 @abstract Make released the Datatype of the Game Manager
	 */
	public void release() {
		// Clears only the static reference, so the next sharedManager call parses the file and
		// preloads sounds again.
		instance = null;
	}

	/*!
	 @function mainMenu
	 @abstract This fuction is used to terminate this scene and loads the mainMenu scene.
	 */
	public void mainMenu() {

		Log.v("GameLost", "gameLostmainmenu");
		// Runs before popScene, so textures still used by the current scene are kept.
		CCTextureCache.sharedTextureCache().removeUnusedTextures();

		CCDirector.sharedDirector().popScene();

		U505Sounds.mainMenuBackgroundMusic();
	}
	
	public void showAds(){
		
		// Posted to the main looper because Android views may only be touched on the UI thread.
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			  @Override
			  public void run() {
				  
				  RelativeLayout rl = (RelativeLayout) CCDirector.theApp.findViewById(R.id.relativeLayout1);
			  }
		});
		
	}
	
	public void hideAds(){
		
		
		// Same main-thread rule as showAds.
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			  @Override
			  public void run() {
				  
				  RelativeLayout rl = (RelativeLayout) CCDirector.theApp.findViewById(R.id.relativeLayout1);
			  }
			});
	}

}
