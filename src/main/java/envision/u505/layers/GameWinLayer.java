/*
 * Builds the won-game popup with save and cancel buttons, a title, a score label that callers
 * fill, and a name prompt. The constructor stores on the shared game processor a y offset from the
 * window top, which the processor uses to place its text field. submitPressed reads the name from
 * that field. A non-empty name is saved with the player's shot count into the high-score list for
 * the current game mode, and an empty one brings up an Android alert. Both save and cancel remove
 * the text field and return to the main menu through the delegate.
 */
package envision.u505.layers;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.EditText;

import com.teldavik.gameobjects.GameManager;
import com.teldavik.gameobjects.GameSettings;
import com.teldavik.gameobjects.HighScore;
import com.teldavik.gameobjects.HighScoreManager;
import com.teldavik.u505.Constants;

import envision.u505.scenes.GamePlayScene;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItemImage;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor3B;

public class GameWinLayer extends CCLayer
{
	CCSprite gameWinScreen;
	CCMenuItemImage btnsubmit, btncancel;
	CCMenu btnMenu;
	CCLabel titleLabel,nameLabel;
	/**
	 * Created with empty text; its contents are set from outside through this public field.
	 */
	public CCLabel scoreLabel;
	/**
	 * Must be set by the creator before either button is pressed.
	 */
	public GamePlayScene delegate;
	float scaleFactor;
	
	public GameWinLayer()
	{
		CGSize winSize=CCDirector.sharedDirector().winSize();
		//Add Game Won Screen
		gameWinScreen = CCSprite.sprite("popup_window_yellow.png");
		addChild(gameWinScreen);
		btnsubmit=CCMenuItemImage.item("gameplayscene/btn_save.png", "gameplayscene/btn_save.png",this,"submitPressed");
		btncancel=CCMenuItemImage.item("gameplayscene/btn_cancel.png", "gameplayscene/btn_cancel.png",this,"cancelPressed");
		btnMenu=CCMenu.menu(btnsubmit,btncancel);
		btnMenu.setPosition(CGPoint.make(0, 0));
		addChild(btnMenu);
		
		// The default must be set before setScale, which returns early in run mode 0.
		scaleFactor=1;
		setScale();
		
		gameWinScreen.setPosition(winSize.width/2,winSize.height/2+scaleFactor*50);
		// The buttons sit 80*scaleFactor left and right of the centre and 70*scaleFactor below it;
		// at scale 0.4 that is ±32 and 28 below.
		btnsubmit.setPosition(winSize.width/2-80*scaleFactor, winSize.height/2-scaleFactor*70);
		btncancel.setPosition(winSize.width/2+80*scaleFactor, winSize.height/2-scaleFactor*70);

		// Title Label
		titleLabel=CCLabel.makeLabel("MISSION ACCOMPLISHED!",CGSize.make(600*scaleFactor,30), CCLabel.TextAlignment.CENTER, Constants.CONST_String_FONT_NAME,27*scaleFactor);
		titleLabel.setPosition(winSize.width/2,winSize.height/2+150*scaleFactor);
		titleLabel.setColor(ccColor3B.ccBLUE);
		addChild(titleLabel);

		scoreLabel=CCLabel.makeLabel("",CGSize.make(400*scaleFactor,50*scaleFactor),CCLabel.TextAlignment.LEFT, Constants.CONST_String_FONT_NAME,19*scaleFactor);
		scoreLabel.setPosition(winSize.width/2,winSize.height/2+90*scaleFactor);
		scoreLabel.setColor(ccColor3B.ccWHITE);
		addChild(scoreLabel);

		nameLabel=CCLabel.makeLabel("Enter your name:",CGSize.make(200*scaleFactor,30*scaleFactor),CCLabel.TextAlignment.LEFT, Constants.CONST_String_FONT_NAME,22*scaleFactor);
		nameLabel.setPosition(winSize.width/2-100*scaleFactor,winSize.height/2+20*scaleFactor);
		nameLabel.setColor(ccColor3B.ccBLUE);
		// Converts the label's top from cocos y (origin at the bottom) to a y measured from the
		// top of the window. For example, height 480, scale 1 and label y 260 with content height
		// 30 give 480-(260+30) = 190. The content height already holds the scale.
		GameManager.sharedManager().game_Processor.posYEditText = winSize.height -(nameLabel.getPosition().y + nameLabel.getContentSize().height );
		Log.v("float", "float"+GameManager.sharedManager().game_Processor.posYEditText );
		addChild(nameLabel);
	}
	public void submitPressed(Object sender)
	{
		EditText edittext = GameManager.sharedManager().game_Processor.edittext;
		
		// Only the length is checked, so a name of just spaces is accepted.
		if(edittext.getText().toString().length() > 0)
		{
			// A new manager is built on each save. The entry pairs the typed name with
			// userPlayer.shots, and saveLocalArray is called after the add.
			HighScoreManager scoreManager = new HighScoreManager(CCDirector.theApp);
			HighScore hScore = new HighScore(edittext.getText().toString(), GameManager.sharedManager().game_Processor.userPlayer.shots);
			// If gameMode matches none of the three constants, nothing is added, but the save call
			// and the return to the menu still happen.
			if(GameManager.sharedManager().game_Processor.gameMode == Constants.GAMEMODE_EASY)
				scoreManager.easyScoresArray.add(hScore);
			else if(GameManager.sharedManager().game_Processor.gameMode == Constants.GAMEMODE_MEDIUM)
				scoreManager.mediumScoresArray.add(hScore);
			else if(GameManager.sharedManager().game_Processor.gameMode == Constants.GAMEMODE_HARD)
				scoreManager.hardScoresArray.add(hScore);
			
			scoreManager.saveLocalArray();
			// The field is removed before leaving, just as in cancelPressed.
			GameManager.sharedManager().game_Processor.removeTextField();
			delegate.mainMenu(this);
		}
		else
		{
			//use UiThread
			new Handler(Looper.getMainLooper()).post
			(
				new Runnable() 
				{
					public void run() 
					{
					  Context c=CCDirector.theApp;
					  AlertDialog alertDialog = new AlertDialog.Builder(c).create();
					  alertDialog.setMessage("Please enter your name!");
					  alertDialog.setTitle("Message");
					  alertDialog.setButton("OK", new DialogInterface.OnClickListener() 
					  {
						  // The empty listener lets the button simply dismiss the dialog.
						  public void onClick(DialogInterface dialog, int which) 
						  {
							
						  }
					  });
				
					  alertDialog.show();
					}
				}
			);
		}
	}
	public void cancelPressed(Object sender)
	{
		
		GameManager.sharedManager().game_Processor.removeTextField();
		delegate.mainMenu(this);
	}
	public void setScale()
	{
		// The labels are not scaled here, because their sizes already multiply by scaleFactor.
		if(GameSettings.sharedSettings().gameRunMode==1)
			scaleFactor=0.7f;
		else if(GameSettings.sharedSettings().gameRunMode==2)
			scaleFactor=0.4f;
		else
			return;
		gameWinScreen.setScale(scaleFactor);
		btnsubmit.setScale(scaleFactor);
		btncancel.setScale(scaleFactor);
	}
}
