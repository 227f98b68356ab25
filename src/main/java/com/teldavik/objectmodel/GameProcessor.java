/*
 * Keeps one game session's mode, turn flag, hit limit and selected cell, plus the user's Player,
 * and shows or removes a text field over the cocos2d view. reset builds a fresh Player, and that
 * Player's own reset reads gameMode through GameManager's game_Processor, so gameMode must be set
 * beforehand. isGameOver compares the player's shot count with maxHits. addTextField and
 * removeTextField post their work to the main looper, where posts run in the order queued.
 * removeTextField acts on the edittext that an earlier addTextField stored.
 */
package com.teldavik.objectmodel;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.InputType;
import android.view.Gravity;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;

import com.teldavik.gameobjects.GameSettings;
import com.teldavik.u505.Log;
import com.envisionstudios.u505.R;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.types.CGSize;

public class GameProcessor 
{
	/**
	 * Assigned on the main thread when addTextField's runnable runs, not when addTextField
	 * returns.
	 */
	public EditText edittext;
	public float posYEditText;
	
	public int gameMode;//0 SingleMode, 1 DoubleMode, 2 TripleMode
	public Player userPlayer;
	
	public boolean isPlayerTurnOn;

	public Map selectedMap;//map the player is currently selecting
	
	/**
	 * Stays 0 until assigned, and with 0 isGameOver is already true for a new Player.
	 */
	public int maxHits;
	
	public int selectedCellNoByPlayer;
	
	public GameProcessor() 
	{
		super();
		Log.v("Game-Prcessor", "constructor start");

	}
	
	public void reset()
	{
		userPlayer = new Player();
		 // Built with the no-argument constructor, so its cells list is null until one is
		 // assigned.
		 selectedMap = new Map();
		
		isPlayerTurnOn = true;
		// -1 marks no selection, the same value Map.getCellNumberByLocation returns for a miss.
		selectedCellNoByPlayer = -1;
	}
	 
	 public boolean isGameOver()
	 {
		 // Reaching the limit counts, e.g. maxHits 10 ends the game at the tenth shot.
		 if(userPlayer.shots >= maxHits)
		 	{
			 return true;
		 	}
		 else
			 {
			 	return false;
			 }
	 }
	
 
	//Shows a text input field over the game view
	public void addTextField()
	{
		Handler mainHandler = new Handler(Looper.getMainLooper());
		mainHandler.post(new Runnable()
		{
			public void run()
			{
				
				CGSize size = CCDirector.sharedDirector().winSize();
				
				// The field's left edge, not its centre, sits at mid-width: a 480-pixel window
				// gives a left margin of 240.
				int posxEditText = (int)size.width/2;
				int posyEditText = (int)GameProcessor.this.posYEditText;
				
				GameProcessor.this.edittext = new EditText(CCDirector.theApp);

				GameProcessor.this.edittext.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_PERSON_NAME);
				GameProcessor.this.edittext.setImeOptions(EditorInfo.IME_ACTION_DONE);
				
				RelativeLayout llcontainer = (RelativeLayout) CCDirector.theApp.findViewById(R.id.relativeLayout1);
				LayoutParams editText_param;

				
				// Sizes are pixels chosen by gameRunMode: 2 gives 100x35 with 11sp text, 1 gives
				// 150x55, any other value 280x55.
				if(GameSettings.sharedSettings().gameRunMode == 2)
				{
					editText_param = new LayoutParams(100, 35);
					GameProcessor.this.edittext.setTextSize(11);
				}
				else if(GameSettings.sharedSettings().gameRunMode == 1)
				{
					editText_param = new LayoutParams(150, 55);
				}
				else
					editText_param = new LayoutParams(280, 55);
					
				//left, top, right, bottom
				editText_param.setMargins(posxEditText, posyEditText, 0, 0);
				GameProcessor.this.edittext.setGravity(Gravity.CENTER_HORIZONTAL);
				GameProcessor.this.edittext.setLayoutParams(editText_param);
				llcontainer.addView(GameProcessor.this.edittext, editText_param);
				
			}
		});
	}
	
	public void removeTextField()
	{
		Handler mainHandler = new Handler(Looper.getMainLooper());
		mainHandler.post(new Runnable()
		{
			public void run()
			{
				RelativeLayout cLayout = (RelativeLayout) CCDirector.theApp.findViewById(R.id.relativeLayout1);
				InputMethodManager mgr = (InputMethodManager) CCDirector.theApp.getSystemService(Context.INPUT_METHOD_SERVICE);
				mgr.hideSoftInputFromWindow(edittext.getWindowToken(), 0);
				cLayout.removeView(edittext);
			}
		});
	}
	
}
