package com.teldavik.u505;

/**
 * Contains the constants which will be used in our game
 */
public final class Constants {

	
	/**
	 * A string constant indicated ship type warrior.
	 */
	public static final String SHIP_TYPE_WARRIOR = "carrier";
	
	
	/**
	 * A string constant indicated ship type gunshipboat.
	 */
	public static final String SHIP_TYPE_GUNSHIPBOAT = "gunshipboat";
	
	/**
	 * A string constant indicated ship type destroyer.
	 */
	public static final String SHIP_TYPE_DESTROYER = "destroyer";
	
	/**
	 * A string constant indicated ship type submarine.
	 */
	public static final String SHIP_TYPE_SUBMARINE = "submarine";
	
	/**
	 * A string constant indicated ship type aircraft carrier.
	 */
	public static final String SHIP_TYPE_AIRCRAFT = "aircraftcarrier";
	
	/**
	 * A string constant indicated ship orientation along horizontal axis
	 */
	public static final String SHIP_ORIENTATION_HORIZONTAL= "horizontal";
	
	/**
	 * A string constant indicated ship orientation along vertical axis
	 */
	public static final String SHIP_ORIENTATION_VERTICAL= "vertical";
	
	
	
	/**
	 * An integer indicating the number of pixel along x axis user needs to adjust for rendering the ship on the screen 
	 */
	public static final int WARRIOR_X_ADJUSTMENT_VERTICAL=2;

	
	/**
	 * An integer indicating the number of pixel along y axis user needs to adjust for rendering the ship on the screen 
	 */
	public static final int WARRIOR_Y_ADJUSTMENT_VERTICAL=-22;
	
	/**
	 * An integer indicating the number of pixel along x axis user needs to adjust for rendering the ship on the screen 
	 */
	public static final int WARRIOR_X_ADJUSTMENT_HORIZONTAL=-18;

	
	/**
	 * An integer indicating the number of pixel along y axis user needs to adjust for rendering the ship on the screen 
	 */
	public static final int WARRIOR_Y_ADJUSTMENT_HORIZONTAL=0;
	
	/**
	 * An integer indicating the number of pixel along x axis user needs to adjust for rendering the ship on the screen 
	 */
	public static final int WARRIOR_X_ADJUSTMENT_VERTICAL_NORMAL=0;

	
	/**
	 * An integer indicating the number of pixel along y axis user needs to adjust for rendering the ship on the screen 
	 */
	public static final int WARRIOR_Y_ADJUSTMENT_VERTICAL_NORMAL=-15;
	
	/**
	 * An integer indicating the number of pixel along x axis user needs to adjust for rendering the ship on the screen 
	 */
	public static final int WARRIOR_X_ADJUSTMENT_HORIZONTAL_NORMAL=-12;

	
	/**
	 * An integer indicating the number of pixel along y axis user needs to adjust for rendering the ship on the screen 
	 */
	public static final int WARRIOR_Y_ADJUSTMENT_HORIZONTAL_NORMAL=0;
	
	
	
	/**
	 * An integer indicating the number of pixel along x axis user needs to adjust for rendering the cursor on the screen 
	 */
	public static final int WARRIOR_X_INTIAL_ADJUSTMENT_VERTICAL_NORMAL=0;

	
	/**
	 * An integer indicating the number of pixel along y axis user needs to adjust for rendering the cursor on the screen 
	 */
	public static final int WARRIOR_Y_INTIAL_ADJUSTMENT_VERTICAL_NORMAL=-12;
	
	/**
	 * An integer indicating the number of pixel along x axis user needs to adjust for rendering the cursor on the screen 
	 */
	public static final int WARRIOR_X_INTIAL_ADJUSTMENT_HORIZONTAL_NORMAL=-10;

	
	/**
	 * An integer indicating the number of pixel along y axis user needs to adjust for rendering the cursor on the screen 
	 */
	public static final int WARRIOR_Y_INTIAL_ADJUSTMENT_HORIZONTAL_NORMAL=8;
	
	
	
	/**
	 * An integer indicating the number of pixel along x axis user needs to adjust for rendering the ship on the screen 
	 */
	public static final int WARRIOR_X_INTIAL_ADJUSTMENT_VERTICAL=0;

	
	/**
	 * An integer indicating the number of pixel along y axis user needs to adjust for rendering the ship on the screen 
	 */
	public static final int WARRIOR_Y_INTIAL_ADJUSTMENT_VERTICAL=-12;
	
	/**
	 * An integer indicating the number of pixel along x axis user needs to adjust for rendering the ship on the screen 
	 */
	public static final int WARRIOR_X_INTIAL_ADJUSTMENT_HORIZONTAL=-10;

	
	/**
	 * An integer indicating the number of pixel along y axis user needs to adjust for rendering the ship on the screen 
	 */
	public static final int WARRIOR_Y_INTIAL_ADJUSTMENT_HORIZONTAL=8;
	
	
	
	
	
	
	
	
	
	
	/**
	 * An integer indicating the number of pixel along x axis user needs to adjust for rendering the ship on the screen 
	 */
	public static final int GUNSHIPBOAT_X_ADJUSTMENT_VERTICAL=1;

	
	/**
	 * An integer indicating the number of pixel along y axis user needs to adjust for rendering the ship on the screen 
	 */
	public static final int GUNSHIPBOAT_Y_ADJUSTMENT_VERTICAL=1;
	
	/**
	 * An integer indicating the number of pixel along x axis user needs to adjust for rendering the ship on the screen 
	 */
	public static final int GUNSHIPBOAT_X_ADJUSTMENT_HORIZONTAL=2;

	
	/**
	 * An integer indicating the number of pixel along y axis user needs to adjust for rendering the ship on the screen 
	 */
	public static final int GUNSHIPBOAT_Y_ADJUSTMENT_HORIZONTAL=0;
	
	/**
	 * An integer indicating the number of pixel along x axis user needs to adjust for rendering the ship on the screen 
	 */
	public static final int GUNSHIPBOAT_X_ADJUSTMENT_VERTICAL_NORMAL=1;

	
	/**
	 * An integer indicating the number of pixel along y axis user needs to adjust for rendering the ship on the screen 
	 */
	public static final int GUNSHIPBOAT_Y_ADJUSTMENT_VERTICAL_NORMAL=1;
	
	/**
	 * An integer indicating the number of pixel along x axis user needs to adjust for rendering the ship on the screen 
	 */
	public static final int GUNSHIPBOAT_X_ADJUSTMENT_HORIZONTAL_NORMAL=2;

	
	/**
	 * An integer indicating the number of pixel along y axis user needs to adjust for rendering the ship on the screen 
	 */
	public static final int GUNSHIPBOAT_Y_ADJUSTMENT_HORIZONTAL_NORMAL=0;
	
	
	
	/**
	 * An integer indicating the number of pixel along x axis user needs to adjust for rendering the cursor on the screen 
	 */
	public static final int GUNSHIPBOAT_X_INTIAL_ADJUSTMENT_VERTICAL_NORMAL=0;

	
	/**
	 * An integer indicating the number of pixel along y axis user needs to adjust for rendering the cursor on the screen 
	 */
	public static final int GUNSHIPBOAT_Y_INTIAL_ADJUSTMENT_VERTICAL_NORMAL=0;
	
	/**
	 * An integer indicating the number of pixel along x axis user needs to adjust for rendering the cursor on the screen 
	 */
	public static final int GUNSHIPBOAT_X_INTIAL_ADJUSTMENT_HORIZONTAL_NORMAL=0;

	
	/**
	 * An integer indicating the number of pixel along y axis user needs to adjust for rendering the cursor on the screen 
	 */
	public static final int GUNSHIPBOAT_Y_INTIAL_ADJUSTMENT_HORIZONTAL_NORMAL=8;
	
	
	
	/**
	 * An integer indicating the number of pixel along x axis user needs to adjust for rendering the ship on the screen 
	 */
	public static final int GUNSHIPBOAT_X_INTIAL_ADJUSTMENT_VERTICAL=0;

	
	/**
	 * An integer indicating the number of pixel along y axis user needs to adjust for rendering the ship on the screen 
	 */
	public static final int GUNSHIPBOAT_Y_INTIAL_ADJUSTMENT_VERTICAL=0;
	
	/**
	 * An integer indicating the number of pixel along x axis user needs to adjust for rendering the ship on the screen 
	 */
	public static final int GUNSHIPBOAT_X_INTIAL_ADJUSTMENT_HORIZONTAL=0;

	
	/**
	 * An integer indicating the number of pixel along y axis user needs to adjust for rendering the ship on the screen 
	 */
	public static final int GUNSHIPBOAT_Y_INTIAL_ADJUSTMENT_HORIZONTAL=8;
	
	
	
	
	
	
	
	
	
	
	
	
	
	
	
	
	
	/**
	 * An integer indicating the number of pixel along x axis user needs to adjust for rendering the ship on the screen 
	 */
	public static final int DESTROYER_X_ADJUSTMENT_VERTICAL=2;

	
	/**
	 * An integer indicating the number of pixel along y axis user needs to adjust for rendering the ship on the screen 
	 */
	public static final int DESTROYER_Y_ADJUSTMENT_VERTICAL=-22;
	
	/**
	 * An integer indicating the number of pixel along x axis user needs to adjust for rendering the ship on the screen 
	 */
	public static final int DESTROYER_X_ADJUSTMENT_HORIZONTAL=-19;

	
	/**
	 * An integer indicating the number of pixel along y axis user needs to adjust for rendering the ship on the screen 
	 */
	public static final int DESTROYER_Y_ADJUSTMENT_HORIZONTAL=1;
	
	/**
	 * An integer indicating the number of pixel along x axis user needs to adjust for rendering the ship on the screen 
	 */
	public static final int DESTROYER_X_ADJUSTMENT_VERTICAL_NORMAL=1;

	
	/**
	 * An integer indicating the number of pixel along y axis user needs to adjust for rendering the ship on the screen 
	 */
	public static final int DESTROYER_Y_ADJUSTMENT_VERTICAL_NORMAL=-18;
	
	/**
	 * An integer indicating the number of pixel along x axis user needs to adjust for rendering the ship on the screen 
	 */
	public static final int DESTROYER_X_ADJUSTMENT_HORIZONTAL_NORMAL=-15;

	
	/**
	 * An integer indicating the number of pixel along y axis user needs to adjust for rendering the ship on the screen 
	 */
	public static final int DESTROYER_Y_ADJUSTMENT_HORIZONTAL_NORMAL=1;
	
	
	
	/**
	 * An integer indicating the number of pixel along x axis user needs to adjust for rendering the cursor on the screen 
	 */
	public static final int DESTROYER_X_INTIAL_ADJUSTMENT_VERTICAL_NORMAL=0;

	
	/**
	 * An integer indicating the number of pixel along y axis user needs to adjust for rendering the cursor on the screen 
	 */
	public static final int DESTROYER_Y_INTIAL_ADJUSTMENT_VERTICAL_NORMAL=-12;
	
	/**
	 * An integer indicating the number of pixel along x axis user needs to adjust for rendering the cursor on the screen 
	 */
	public static final int DESTROYER_X_INTIAL_ADJUSTMENT_HORIZONTAL_NORMAL=-10;

	
	/**
	 * An integer indicating the number of pixel along y axis user needs to adjust for rendering the cursor on the screen 
	 */
	public static final int DESTROYER_Y_INTIAL_ADJUSTMENT_HORIZONTAL_NORMAL=5;
	
	
	
	/**
	 * An integer indicating the number of pixel along x axis user needs to adjust for rendering the ship on the screen 
	 */
	public static final int DESTROYER_X_INTIAL_ADJUSTMENT_VERTICAL=0;

	
	/**
	 * An integer indicating the number of pixel along y axis user needs to adjust for rendering the ship on the screen 
	 */
	public static final int DESTROYER_Y_INTIAL_ADJUSTMENT_VERTICAL=-9;
	
	/**
	 * An integer indicating the number of pixel along x axis user needs to adjust for rendering the ship on the screen 
	 */
	public static final int DESTROYER_X_INTIAL_ADJUSTMENT_HORIZONTAL=-10;

	
	/**
	 * An integer indicating the number of pixel along y axis user needs to adjust for rendering the ship on the screen 
	 */
	public static final int DESTROYER_Y_INTIAL_ADJUSTMENT_HORIZONTAL=5;
	
	
	
	
	/**
	 * An integer indicating the number of pixel along x axis user needs to adjust for rendering the ship on the screen 
	 */
	public static final int AIRCRAFT_X_ADJUSTMENT_VERTICAL=24;

	
	/**
	 * An integer indicating the number of pixel along y axis user needs to adjust for rendering the ship on the screen 
	 */
	public static final int AIRCRAFT_Y_ADJUSTMENT_VERTICAL=20;
	
	/**
	 * An integer indicating the number of pixel along x axis user needs to adjust for rendering the ship on the screen 
	 */
	public static final int AIRCRAFT_X_ADJUSTMENT_HORIZONTAL=22;

	
	/**
	 * An integer indicating the number of pixel along y axis user needs to adjust for rendering the ship on the screen 
	 */
	public static final int AIRCRAFT_Y_ADJUSTMENT_HORIZONTAL=-20;
	
	
	/**
	 * An integer indicating the number of pixel along x axis user needs to adjust for rendering the ship on the screen 
	 */
	public static final int AIRCRAFT_X_ADJUSTMENT_VERTICAL_NORMAL=14;

	
	/**
	 * An integer indicating the number of pixel along y axis user needs to adjust for rendering the ship on the screen 
	 */
	public static final int AIRCRAFT_Y_ADJUSTMENT_VERTICAL_NORMAL=12;
	
	/**
	 * An integer indicating the number of pixel along x axis user needs to adjust for rendering the ship on the screen 
	 */
	public static final int AIRCRAFT_X_ADJUSTMENT_HORIZONTAL_NORMAL=14;

	
	/**
	 * An integer indicating the number of pixel along y axis user needs to adjust for rendering the ship on the screen 
	 */
	public static final int AIRCRAFT_Y_ADJUSTMENT_HORIZONTAL_NORMAL=-10;	
	
	
	
	
	
	/**
	 * An integer indicating the number of pixel along x axis user needs to adjust for rendering the ship on the screen 
	 */
	public static final int AIRCRAFT_X_INTIAL_ADJUSTMENT_VERTICAL=20;

	
	/**
	 * An integer indicating the number of pixel along y axis user needs to adjust for rendering the ship on the screen 
	 */
	public static final int AIRCRAFT_Y_INTIAL_ADJUSTMENT_VERTICAL=20;
	
	/**
	 * An integer indicating the number of pixel along x axis user needs to adjust for rendering the ship on the screen 
	 */
	public static final int AIRCRAFT_X_INTIAL_ADJUSTMENT_HORIZONTAL=20;

	
	/**
	 * An integer indicating the number of pixel along y axis user needs to adjust for rendering the ship on the screen 
	 */
	public static final int AIRCRAFT_Y_INTIAL_ADJUSTMENT_HORIZONTAL=0;	
	
	
	
	/**
	 * An integer indicating the number of pixel along x axis user needs to adjust for rendering the ship on the screen 
	 */
	public static final int AIRCRAFT_X_INTIAL_ADJUSTMENT_VERTICAL_NORMAL=20;

	
	/**
	 * An integer indicating the number of pixel along y axis user needs to adjust for rendering the ship on the screen 
	 */
	public static final int AIRCRAFT_Y_INTIAL_ADJUSTMENT_VERTICAL_NORMAL=20;
	
	/**
	 * An integer indicating the number of pixel along x axis user needs to adjust for rendering the ship on the screen 
	 */
	public static final int AIRCRAFT_X_INTIAL_ADJUSTMENT_HORIZONTAL_NORMAL=20;

	
	/**
	 * An integer indicating the number of pixel along y axis user needs to adjust for rendering the ship on the screen 
	 */
	public static final int AIRCRAFT_Y_INTIAL_ADJUSTMENT_HORIZONTAL_NORMAL=-20;		
	
	
	
	
	
	
	
	
	
	
	/**
	 * An integer indicating the number of pixel along x axis user needs to adjust for rendering the ship on the screen 
	 */
	public static final int SUBMARINE_X_ADJUSTMENT_VERTICAL=2;

	
	/**
	 * An integer indicating the number of pixel along y axis user needs to adjust for rendering the ship on the screen 
	 */
	public static final int SUBMARINE_Y_ADJUSTMENT_VERTICAL=0;
	
	/**
	 * An integer indicating the number of pixel along x axis user needs to adjust for rendering the ship on the screen 
	 */
	public static final int SUBMARINE_X_ADJUSTMENT_HORIZONTAL=1;

	
	/**
	 * An integer indicating the number of pixel along y axis user needs to adjust for rendering the ship on the screen 
	 */
	public static final int SUBMARINE_Y_ADJUSTMENT_HORIZONTAL=0;
	
	/**
	 * An integer indicating the number of pixel along x axis user needs to adjust for rendering the ship on the screen 
	 */
	public static final int SUBMARINE_X_ADJUSTMENT_VERTICAL_NORMAL=2;

	
	/**
	 * An integer indicating the number of pixel along y axis user needs to adjust for rendering the ship on the screen 
	 */
	public static final int SUBMARINE_Y_ADJUSTMENT_VERTICAL_NORMAL=0;
	
	/**
	 * An integer indicating the number of pixel along x axis user needs to adjust for rendering the ship on the screen 
	 */
	public static final int SUBMARINE_X_ADJUSTMENT_HORIZONTAL_NORMAL=1;

	
	/**
	 * An integer indicating the number of pixel along y axis user needs to adjust for rendering the ship on the screen 
	 */
	public static final int SUBMARINE_Y_ADJUSTMENT_HORIZONTAL_NORMAL=0;		
	
	
	/**
	 * An integer indicating the number of pixel along x axis user needs to adjust for rendering the ship on the screen 
	 */
	public static final int SUBMARINE_X_INTIAL_ADJUSTMENT_VERTICAL_NORMAL=0;

	
	/**
	 * An integer indicating the number of pixel along y axis user needs to adjust for rendering the ship on the screen 
	 */
	public static final int SUBMARINE_Y_INTIAL_ADJUSTMENT_VERTICAL_NORMAL=0;
	
	/**
	 * An integer indicating the number of pixel along x axis user needs to adjust for rendering the ship on the screen 
	 */
	public static final int SUBMARINE_X_INTIAL_ADJUSTMENT_HORIZONTAL_NORMAL=0;

	
	/**
	 * An integer indicating the number of pixel along y axis user needs to adjust for rendering the ship on the screen 
	 */
	public static final int SUBMARINE_Y_INTIAL_ADJUSTMENT_HORIZONTAL_NORMAL=8;	
	
	
	
	
	/**
	 * An integer indicating the number of pixel along x axis user needs to adjust for rendering the ship on the screen 
	 */
	public static final int SUBMARINE_X_INTIAL_ADJUSTMENT_VERTICAL=0;

	
	/**
	 * An integer indicating the number of pixel along y axis user needs to adjust for rendering the ship on the screen 
	 */
	public static final int SUBMARINE_Y_INTIAL_ADJUSTMENT_VERTICAL=0;
	
	/**
	 * An integer indicating the number of pixel along x axis user needs to adjust for rendering the ship on the screen 
	 */
	public static final int SUBMARINE_X_INTIAL_ADJUSTMENT_HORIZONTAL=0;

	
	/**
	 * An integer indicating the number of pixel along y axis user needs to adjust for rendering the ship on the screen 
	 */
	public static final int SUBMARINE_Y_INTIAL_ADJUSTMENT_HORIZONTAL=8;	
	
	
	
	
	
	
	
	
	
	
	
	

	
	/**
	 * A string constant which indicated the direction cells.
	 */
	public static final String CELL_DIRECTIONS_PARALLEL="parallel";
	
	/**
	 * A string constant which indicated up the direction cells.
	 */
	public static final String CELL_DIRECTIONS_UPWARD="up";
	
	/**
	 * A string constant which indicated left the direction cells.
	 */
	public static final String CELL_DIRECTIONS_LEFT="left";
	
	/**
	 * A string constant which indicated right the direction cells.
	 */
	public static final String CELL_DIRECTIONS_RIGHT="right";
	
	/**
	 * A string constant which indicated down the direction cells.
	 */
	public static final String CELL_DIRECTIONS_DOWNWARD="down";
	
	
	
	/**
	 * A integer constant which indicated the map type as top.
	 */
	public static final int MAPTYPE_TOP=0;
	
	
	/**
	 * A integer constant which indicated the map type as center.
	 */
	public static final int MAPTYPE_CENTER=1;
	

	/**
	 * A integer constant which indicated the map type as bottom.
	 */
	public static final int MAPTYPE_BOTTOM=2;
	
	
	/**
	 * A integer constant which indicated the map gap as factor for dividing height amongst multiple map.
	 */
	public static final int MAP_GAP_FACTOR=20;
	
	/**
	 * A string constant which indicated the MAP TYPE TOP.
	 */
	public static final String MAP_TOP="Top";

	
	
	/**
	 * A string constant which indicated the MAP TYPE BOTTOM.
	 */
	public static final String MAP_BOTTOM= "Bottom";
	
	
	/**
	 * A string constant which indicated the MAP TYPE CENTER.
	 */
	public static final String MAP_CENTER= "Center";
	
	
	/**
	 * A integer constant which indicated the player identifier.
	 */
	public static final int PLAYER_IDENTIFIER=1;
	
	
	/**
	 * A integer constant which indicated the enemy identifier.
	 */
	public static final int ENEMY_INDENTIFIER=2;
	
	
	
	/**
	 * A integer constant to indicate empty cell.
	 */
	public static final int CELL_OCCUPATION_STATE_EMPTY=0;
	
	
	/**
	 * A integer constant to indicate ship cell.
	 */
	public static final int CELL_OCCUPATION_STATE_SHIP=1;
	
	
	/**
	 * A integer constant to indicate empty cell.
	 */
	public static final int CELL_HIT_STATUS_EMPTY=0;
	
	
	/**
	 * A integer constant to indicate a missed shot.
	 */
	public static final int CELL_HIT_STATUS_MISSED=1;
	
	
	/**
	 * A integer constant to indicate blasted cell.
	 */
	public static final int CELL_HIT_STATUS_BLAST=2;
	
	
	
	/**
	 * A integer constant to indicate a simple map.
	 */
	public static final int SIMPLE_MAP=0;
	
	/**
	 * A integer constant to indicate a map under destruction.
	 */
	public static final int UNDER_DESTRUCTION_MAP=1;	
	
	

	/**
	 * A integer constant to indicates the left side of the grid for fire blast.
	 */
	public static final int BLAST_DIRECTION_LEFT=2;
	
	
	/**
	 * A integer constant to indicates the right side of the grid for fire blast.
	 */
	public static final int BLAST_DIRECTION_RIGHT=1;

	
	/**
	 * A integer constant to indicates the up side of the grid for fire blast.
	 */
	public static final int BLAST_DIRECTION_UP=3;
	
	
	/**
	 * A integer constant to indicates the down side of the grid for fire blast.
	 */
	public static final int BLAST_DIRECTION_DOWN=4;	
	
	
	/**
	 * A integer constant to indicates the minimum distance.
	 */
	public static final int MIN_DISTANCE=1200;
	
	/**
	 * An integer which contains the minimum value
	 */
	public static final int MIN_VALUE=100000;
	
	
	
	/**
	 * A integer constant to indicates the top animation duration.
	 */
	public static final int ANIMATION_DURATION_TOP=3;
	
	/**
	 * A integer constant to indicates the center animation duration.
	 */
	public static final int ANIMATION_DURATION_CENTER=4;
	
	/**
	 * A integer constant to indicates the bottom animation duration.
	 */
	public static final int ANIMATION_DURATION_BOTTOM=5;	
	
	
	
	/**
	 * A integer constant to indicates the landscape orientation.
	 */
	public static final int DEVICE_LANDSCAPE=0;
	
	/**
	 * A integer constant to indicates the portrait orientation.
	 */
	public static final int DEVICE_PORTRAIT=1;	
	
	
	
	/**
	 * A integer constant which indicates the player turn.
	 */
	public static final int PLAYER_TURN=0;
	
	
	/**
	 * A integer constant which indicates the Enemy turn.
	 */
	public static final int ENEMY_TURN=1;
	
	

    /**
     * A String which indicates color of the enemy's shot
     */
    public static final String ENEMY_TEXT="orange";
    
    
    /**
     * A String which indicates color of the player's shot
     */    
    public static final String PLAYER_TEXT="green";
	
    
    
    /**
     * A Integer which indicates that game will be single player
     */
    public static final int SINGLE_PLAYER= 0;
    
    /**
     * A Integer which indicates easy mode
     */
    public static final int GAMEMODE_EASY= 0;
    
    /**
     * A Integer which indicates medium mode
     */    
    public static final int GAMEMODE_MEDIUM= 1;
    
    /**
     * A Integer which indicates hard mode
     */    
    public static final int GAMEMODE_HARD= 2;
    
    
    /**
     * This is the placement hint; CONST_HOW_TO_PLAY_MESSAGE_OK follows it and tells the player how
     * to finish placement.
     */
    public static final String CONST_HOW_TO_PLAY_MESSAGE= "Place your ships by dragging them vertically or horizontally on the grid";
    
    /**
     * The inner quotes are escaped so that OK is shown in quotation marks. The spacing before the
     * comma is part of the displayed text.
     */
    public static final String CONST_HOW_TO_PLAY_MESSAGE_OK= "Once you are done , please select \"OK\".";
    
    /**
     * The three HOWTOPLAY texts follow GAMEMODE_EASY, MEDIUM and HARD (0, 1, 2). The depth levels
     * (1, 2, 3) and charge limits (15, 25, 30) in these texts are plain text only. Nothing here
     * ties them to the game rules, so changing a limit requires editing the matching text as well.
     */
    public static final String HOWTOPLAY_EASY=  "There is only one depth level available. You have to guess the location of U-505 within 15 depth charges.";
    
    public static final String HOWTOPLAY_MEDIUM= "There are two depth levels available. You have to guess the location of U-505 within 25 depth charges.";
    
    public static final String HOWTOPLAY_HARD=   "There are three depth levels available. You have to guess the location of U-505 within 30 depth charges.";
   
    /**
     * Alive is 0, so an int field that is never assigned reads as alive, since Java initialises
     * int fields to 0. These two life states must stay distinct.
     */
    public static final int CONST_SHIP_LIFE_ALIVE= 0;
    
    /**
     * This is the only other life state; any value other than 0 and 1 matches neither constant.
     */
    public static final int CONST_SHIP_LIFE_DEAD= 1;
 
    /**
     * The four ABOUT_TEXT constants are separate blocks of text. Double spaces between some
     * sentences are part of the strings and are shown as written. Embedded quotation marks are
     * escaped with a backslash so that they end up inside the string.
     */
    public static final String ABOUT_TEXT_ONE= "U-505 is based on the historic clash between the USA and Nazi Germany Navies.  US Navy had the mandate to seek and capture the deadly \u00e2\u20ac\u0153Enigma Machine Codebook\u00e2\u20ac\u009d as well as to find and destroy the notorious U-Boat.";
    
    public static final String ABOUT_TEXT_TWO= "German submarine U-505 is a Type IXC U-boat of the German Kriegsmarine built for service during World War II. She was captured on 4 June 1944 by United States Navy. Codebooks and other secret materials from U-505 assisted Allied code breaking operations. She is one of six U-boats that were captured by Allied forces during World War II, and one of four large German World War II U-boats that survive as museum ships.  The submarine was towed to Bermuda in secret.  The US Navy classified the operation as top secret and managed to prevent its discovery by the Germans.  Prime Minister Winston Churchill wrote \"The only thing that really frightened me during the war was the U-Boat peril.\"";
    
    public static final String ABOUT_TEXT_THREE= "An Enigma machine is any of a family of related electro-mechanical rotor machines used for the encryption and decryption of secret messages and were used with remarkable success by Nazi Germany before and during World War II.  Capture and decryption of German ciphers of this machine was so important that it is believed that it hastened the end of the war by two years. Prime Minister Winston Churchill told Britain's King George VI after World War II: \"It was thanks to Enigma that we won the war.\"";
    
    public static final String ABOUT_TEXT_FOUR= "U-505 was donated to the Museum of Science and Industry in Chicago, Illinois. The U-505 is now a museum ship, kept indoors in a climate controlled environment to prevent corrosion.";
    
    /**
     * This is the subject line that goes with MAIL_BODY below; both are plain text with no markup.
     */
    public static final String MAIL_SUBJECT="A fantastic Android game";
    
    /**
     * The body is a single paragraph with no line breaks; any formatting has to be written into
     * the string itself.
     */
    public static final String MAIL_BODY="Hello!!  I enjoyed playing the U-505 game from Envision Studios and thought you might like to try it as well.  U-505 is based on the historic clash between the Navy of USA and Nazi Germany.  US Navy had the mandate to seek and capture the deadly \u00e2\u20ac\u0153Enigma Machine\u00e2\u20ac\u009d as well as to find and destroy the notorious U-Boat. Download the U-505 game now from Android Market.";
    
    /**
     * This is the title that pairs with NETWORK_MESSAGE below for the connection failure notice.
     */
    public static final String NETWORK_TITLE="Network Unavailable";
    
    public static final String NETWORK_MESSAGE="Could not connect to internet";
    
    /**
     * This is one paragraph of story text. The escaped-free apostrophes and exclamation marks are
     * literal characters.
     */
    public static final String Story="German fleet of U-Boats are causing havoc on Allied Naval Fleet and have destroyed numerous Allied frigates. US Naval intelligence has confirmed the presence of a U-Boat near the Cape Verde area.  Your mission is to seek, capture or destroy the U-Boat and capture the Enigma Code Book.  You would need to spot the U-Boat by guessing the position and using depth charges.  Good Luck!!!";
    
    /**
     * HelpLayer shows this text in a fixed box of 500x630 px times its scale factor. The box does
     * not grow with the text, so added sentences must still fit at the smallest font, 11 pt in a
     * 200x252 box.
     */
    public static final String HELP="The U-505 game can be played in a single-player (user vs. computer) mode. U-505 is hidden below the sea and 4 ships (3 frigates and 1 aircraft carrier) surround the target area of the U-505 location. Once the submarine has been positioned, the opponent will take aim and make a series of depth charges on the target location on the grid with desired depth level for explosion.  If the submarine is hit, a plume of oil rises indicated a positive hit.  If no oil plumes upward, the depth charge has failed to hit the target.  When all the squares are hit, the submarine rises above and the sailors wave the white flag resulting in capture of U-505.  The goal is to capture the submarine with the least amount of depth charges.";
    
    /**
     * This is a single height shared by all three map widths below.
     */
    public static final int MAP_HEIGHT= 100;
    
    /**
     * The three widths run from large to small: 580, 450 and 320.
     */
    public static final int MAP_WIDTH= 580;
    
    public static final int MAP_WIDTH_MEDIUM= 450;
    
    public static final int MAP_WIDTH_SMALL= 320;
    
    /**
     * The orange of the game's texts, one colour channel each, so each must stay within 0 to 255.
     */
    public static final int COLOR_TEXT_R= 253;
    
    public static final int COLOR_TEXT_G= 121;
    
    public static final int COLOR_TEXT_B= 2;    
    
    /**
     * The font of the game's labels. HelpLayer uses it with its own per-mode size of 22, 17 or 11.
     */
    public static final String CONST_String_FONT_NAME= "Verdana-BoldItalic";
    
    /**
     * This is the same size HelpLayer uses for its full-size help font; the value is a float,
     * unlike the int sizes elsewhere.
     */
    public static final float CONST_FONT_TITLE_SIZE= 22 ;
    
}//end class Constants
