/*
 * Hosts a game session: it adds one of two object layers chosen by run mode and pre-builds win and
 * lost overlays whose delegate is this scene. playerLost and playerWin add the matching overlay at
 * z-order 3 and stop input on the active object layer. addAlert places a quit prompt at z-order
 * 15, above those overlays. mainMenu clears the delegates before handing control back to
 * GameManager.
 */
package envision.u505.scenes;

import com.teldavik.gameobjects.GameManager;
import com.teldavik.gameobjects.GameSettings;
import com.teldavik.gameobjects.U505Sounds;

import envision.u505.layers.CustomAlert;
import envision.u505.layers.GameLostLayer;
import envision.u505.layers.GameObjectLayer;
import envision.u505.layers.GameObjectLayerIphone;
import envision.u505.layers.GameWinLayer;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;

public class GamePlayScene extends CCScene {
	
	CCLayer layer;
	GameLostLayer lostLayer;
	GameWinLayer winLayer;
	GameObjectLayerIphone objectlayeriphone;
	GameObjectLayer objectlayer;
	
	public GamePlayScene()
	{
		// Only one of objectlayeriphone and objectlayer is created and the other stays null, so
		// every later method repeats this same gameRunMode != 0 test.
		if(GameSettings.sharedSettings().gameRunMode != 0)
		{
			objectlayeriphone = new GameObjectLayerIphone();
			addChild(objectlayeriphone);
		}
		else
		{
			objectlayer = new GameObjectLayer();
			addChild(objectlayer);
		}
		lostLayer = new GameLostLayer();
		lostLayer.delegate=this;
		winLayer= new GameWinLayer();
		winLayer.delegate=this;

	}

	public void mainMenu(Object sender)
	{
		// The player and both overlays lose their link to this scene before the processor is
		// refreshed and the main menu is shown.
		GameManager.sharedManager().game_Processor.userPlayer.delegate = null;
		winLayer.delegate=null;
		lostLayer.delegate=null;
		GameManager.sharedManager().hideAds();
		GameManager.sharedManager().refreshGameProcessor();
		GameManager.sharedManager().mainMenu();
		
	}
	public void addAlert(){

		CustomAlert alert = new CustomAlert("Are you sure you want to quit the game?");
		
	   	if(GameSettings.sharedSettings().gameRunMode != 0)
    	{
	        objectlayeriphone.addChild(alert, 15);
	        objectlayeriphone.setIsTouchEnabled(false);
    	}
    	else
    	{
	        objectlayer.addChild(alert, 15);
	        objectlayer.setIsTouchEnabled(false);
    	}
    	 
	}
	
	
	public void playerLost()
	{   
		
	   addChild(lostLayer,3);
	   U505Sounds.playLostSound();
	   if(GameSettings.sharedSettings().gameRunMode != 0)
	   {
		   objectlayeriphone.setIsAccelerometerEnabled(false);
	   }
	   else
	   {
		   objectlayer.setIsTouchEnabled(false);
	   }
	   
	}
  
	public void playerWin()
	{
	  // The %d needs shots to be an integral type; any other type makes String.format throw
	  // IllegalFormatConversionException.
	  winLayer.scoreLabel.setString( String.format("CONGRATULATIONS YOU HAVE CAPTURED THE U 505 %d IN DEPTH CHARGES",  GameManager.sharedManager().game_Processor.userPlayer.shots));
	  addChild(winLayer,3);
	  if(GameSettings.sharedSettings().gameRunMode != 0)
		  objectlayeriphone.setIsAccelerometerEnabled(false);
	  else
		  objectlayer.setIsTouchEnabled(false);
	  
	  
	  GameManager.sharedManager().game_Processor.addTextField();
	}
	
	
}
