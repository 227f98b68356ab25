/*
 * Plays the intro story as a typewriter: every 0.1 s a scheduler tick appends the next character
 * of Constants.Story to one Android EditText and a scrambled copy to a second one. Both fields are
 * overlaid on the cocos2d view. Creating the widgets, appending text and removing them are all
 * posted to the main looper, so they run in order on the UI thread. Skip stops the ticks, removes
 * the overlays, flags the skip in GameManager and switches to the main menu.
 */
package envision.u505.layers;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.teldavik.gameobjects.GameManager;
import com.teldavik.gameobjects.GameSettings;
import com.teldavik.gameobjects.U505Sounds;
import com.teldavik.u505.Constants;
import com.teldavik.u505.Log;
import com.envisionstudios.u505.R;

import envision.u505.scenes.MainMenuScene;

import org.cocos2d.actions.CCScheduler;
import org.cocos2d.actions.CCTimer;
import org.cocos2d.actions.interval.CCFadeIn;
import org.cocos2d.actions.interval.CCFadeOut;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItemImage;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGSize;

public class StoryLayer extends CCLayer
{

	public static final String LOGV_TAG = "StoryLayer";
	CCSprite backgroundImage;
	CCSprite heading;
	CCSprite blueBg;
	CCSprite typeMachine;
	CCMenuItemImage skipButton;
	CCTimer timer;
	/**
	 * Index of the next story character to type.
	 */
	int currentindex;
	EditText edittext;
	int stringLength;
	EditText encodedEdittext;
	String story;
	float scaleFactor;
	public StoryLayer()
	{
		 
		CGSize winSize = CCDirector.sharedDirector().winSize();
		if(GameSettings.sharedSettings().gameRunMode == 2)
	    {
	    	backgroundImage = CCSprite.sprite("mainbackground_small.png");
	    }
	    else if(GameSettings.sharedSettings().gameRunMode == 1)
	    {
	    	backgroundImage = CCSprite.sprite("mainbackground_normal.png");
	    }
	    else
	    {
	    	backgroundImage = CCSprite.sprite("mainbackground.png");
	    }
		backgroundImage.setPosition(winSize.width/2, winSize.height/2);
		addChild(backgroundImage);
		
		heading = CCSprite.sprite("headings/txt_missionstatement.png");
		addChild(heading);
		
		blueBg = CCSprite.sprite("blue_bg.png");
		blueBg.setPosition(winSize.width/2, winSize.height/2 - 50);
		addChild(blueBg);
		
		typeMachine = CCSprite.sprite("machine_enigma.png");
		typeMachine.setPosition(winSize.width/2, winSize.height/2 - 50);
		addChild(typeMachine);
		
		// The heading fades out over 1 s, then back in over 3 s.
		CCFadeOut fadeOut = CCFadeOut.action_2(1);
		CCFadeIn fadeIn = CCFadeIn.action_2(3);
		CCSequence seq = CCSequence.actions(fadeOut,fadeIn);
		
		heading.runAction(seq);
		
		skipButton = CCMenuItemImage.item("mainmenuscene/btn_skip_unpressed.png", "mainmenuscene/btn_skip_pressed.png",
				this, "launchMainMenu");
		CCMenu menu = CCMenu.menu(skipButton);
		menu.setPosition(0, 0);
		addChild(menu);
		currentindex = 0;
		// Bounds the substring index in runThreadAfterDelay.
		stringLength = Constants.Story.length();
		
		story = Constants.Story;
		
		Log.v(LOGV_TAG,"string length:"+stringLength);
		scaleFactor = 1.0f;
		setScale();
		heading.setPosition(winSize.width/2, (winSize.height - heading.getContentSize().height * scaleFactor) - 10);
		// Right-aligns the skip button with the scaled panel's right edge. It sits below the
		// panel's bottom edge, offset by one scaled button height.
		skipButton.setPosition(winSize.width/2 + (blueBg.getContentSize().width * scaleFactor)/2 - (skipButton.getContentSize().width * scaleFactor)/2,
									blueBg.getPosition().y - (blueBg.getContentSize().height * scaleFactor)/2 - 
									skipButton.getContentSize().height * scaleFactor);
		// The fields are created after setScale, so their sizes and margins use the final
		// scaleFactor.
		addTextField();
		addEncodedTextField();
		// The tick runs every 0.1 s and is not paused.
		CCScheduler.sharedScheduler().schedule("runThreadAfterDelay", this, 0.1f, false);
	}
	
	// Types the next story character and its scrambled counterpart.
	public void runThreadAfterDelay(float delta)
	{
		// The tick that reaches the last character unschedules and still types that character. For
		// a story of length 3, indices 0 and 1 are typed normally; at index 2 the check 2+1≥3
		// stops the schedule and character 2 is typed.
		if(currentindex + 1 >= stringLength)
		{
			stopSchedular();
		} 
		Log.v(LOGV_TAG,"string length:"+currentindex);
		
		char ch = 0;
		int asciValue;
		String character = story.substring(currentindex, currentindex + 1);
		
		asciValue = character.charAt(0);

		if (asciValue >= 65 && asciValue <= 90) //Upper-case letters are shifted down by 32
			asciValue = asciValue - 32;
		else if (asciValue >= 97 && asciValue <= 122) //Lower-case letters are shifted up by 64
			asciValue = asciValue + 64;
		// Characters outside both letter ranges pass through unchanged. For example, 'A' (65)
		// becomes 33 and 'a' (97) becomes 161.
		ch = (char) asciValue;
	
		String scrambledCharacter = String.valueOf(ch);
		
		
		// The appends run later on the UI thread. The character is captured in locals, so it is
		// unaffected by currentindex advancing before the Runnable runs.
		new Handler(Looper.getMainLooper()).post(new Runnable()
		{
		
		public void run()
		{
			edittext.append(character);
			encodedEdittext.append(scrambledCharacter);
			U505Sounds.playButtonSound();
		}
		});

		Log.v(LOGV_TAG,"string length:"+stringLength);
		currentindex++;
		
	}
	
	/**
	 * Adds the plain-text overlay, 550×250 scaled, to the Android container. Its left margin sits
	 * 10 units inside the scaled panel's left edge.
	 */
	public void addTextField()
	{
		new Handler(Looper.getMainLooper()).post(new Runnable()
		{
					
			public void run()
			{
				
				CGSize winSize = CCDirector.sharedDirector().winSize();
				int left = (int) (winSize.width/2 - (blueBg.getContentSize().width * scaleFactor)/2 + 10);
				// cocos2d y grows upward and Android margins grow downward, so the y is subtracted
				// from the window height. The result places the field 10 units below the machine's
				// scaled bottom edge.
				int top = (int) (winSize.height - (blueBg.getPosition().y - (typeMachine.getContentSize().height * scaleFactor)/2 - 10));
				
				edittext = new EditText(CCDirector.theApp);
				Log.v(LOGV_TAG,"string length:"+currentindex);
				RelativeLayout llcontainer = (RelativeLayout) CCDirector.theApp.findViewById(R.id.relativeLayout1);
				float width = 550 * scaleFactor;
				float height = 250 * scaleFactor;
				RelativeLayout.LayoutParams editText_param = new RelativeLayout.LayoutParams(
						(int)width, (int)height);
				editText_param.setMargins(left, top, 0, 0);
				edittext.setGravity(Gravity.LEFT);
				edittext.setLayoutParams(editText_param);
				edittext.setEnabled(false);
				edittext.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD_ITALIC);
				edittext.setTextColor(Color.argb(255, Constants.COLOR_TEXT_R, Constants.COLOR_TEXT_G, Constants.COLOR_TEXT_B));
				edittext.setBackgroundColor(Color.TRANSPARENT);
				// Text size follows the window width: over 700 gives 18, over 480 gives 13,
				// otherwise 10. For example, an 800-wide window gives 18.
				if(winSize.width > 700)
				{
					edittext.setTextSize(18);
				}
				else if(winSize.width > 480)
				{
					edittext.setTextSize(13);
				}
				else
				{
					edittext.setTextSize(10);
				}
				
				llcontainer.addView(edittext, 1,editText_param);
			}
		});
	}
	
	/**
	 * Same as addTextField, except the top margin lines up with the scaled panel's top edge, so
	 * the scrambled text sits at the top of the panel.
	 */
	public void addEncodedTextField()
	{
		new Handler(Looper.getMainLooper()).post(new Runnable()
		{
			
			public void run()
			{
				CGSize winSize = CCDirector.sharedDirector().winSize();
				int left = (int) (winSize.width/2 - (blueBg.getContentSize().width * scaleFactor)/2 + 10);
				int top = (int) (winSize.height - (blueBg.getPosition().y + (blueBg.getContentSize().height * scaleFactor)/2));
				encodedEdittext = new EditText(CCDirector.theApp);
				Log.v(LOGV_TAG,"string length:"+currentindex);
				RelativeLayout llcontainer = (RelativeLayout) CCDirector.theApp.findViewById(R.id.relativeLayout1);
				float width = 550 * scaleFactor;
				float height = 250 * scaleFactor;
				RelativeLayout.LayoutParams editText_param = new RelativeLayout.LayoutParams(
						(int)width, (int)height);
				editText_param.setMargins(left, top, 0, 0);
				encodedEdittext.setGravity(Gravity.LEFT);
				encodedEdittext.setLayoutParams(editText_param);
				encodedEdittext.setEnabled(false);
				encodedEdittext.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD_ITALIC);
				encodedEdittext.setTextColor(Color.argb(255, Constants.COLOR_TEXT_R, Constants.COLOR_TEXT_G, Constants.COLOR_TEXT_B));
				encodedEdittext.setBackgroundColor(Color.TRANSPARENT);
				if(winSize.width > 700)
				{
					encodedEdittext.setTextSize(18);
				}
				else if(winSize.width > 480)
				{
					encodedEdittext.setTextSize(13);
				}
				else
				{
					encodedEdittext.setTextSize(10);
				}
				llcontainer.addView(encodedEdittext, 1,editText_param);
			}
		});
	}
	
	/**
	 * Posted to the same looper as the creation Runnables, so the removal runs after the fields
	 * have been added.
	 */
	public void removeTypeWritingAnimation()
	{
		new Handler(Looper.getMainLooper()).post(new Runnable()
		{
			public void run()
			{
				RelativeLayout llcontainer = (RelativeLayout) CCDirector.theApp.findViewById(R.id.relativeLayout1);
				llcontainer.removeView(edittext);
				llcontainer.removeView(encodedEdittext);
			}
		});
	}
	
	/**
	 * Also reached when typing ends. That path only stops the ticks; the overlays stay until skip
	 * is pressed.
	 */
	public void stopSchedular()
	{
		CCScheduler.sharedScheduler().unschedule("runThreadAfterDelay", this);
	}
	
	public void launchMainMenu(Object sender)
	{
		// Stopping the ticks first means no new appends are posted once the fields are being
		// removed.
		stopSchedular();
		GameManager.sharedManager().isSkipped = true; 
		removeTypeWritingAnimation();
		CCScene scene = MainMenuScene.scene();
		CCDirector.sharedDirector().replaceScene(scene);
		U505Sounds.mainMenuBackgroundMusic();
	}
	
	/**
	 * Mode 1 scales to 0.7 and mode 2 to 0.4. Any other mode returns early, leaving scale 1.0 for
	 * every later layout.
	 */
	public void setScale()
	{
		if(GameSettings.sharedSettings().gameRunMode == 1)
		{
			scaleFactor = 0.7f;
		}
		else if(GameSettings.sharedSettings().gameRunMode == 2)
		{
			scaleFactor = 0.4f;
		}
		else
		{
			return;
		}
		typeMachine.setScale(scaleFactor);
		blueBg.setScale(scaleFactor);
		heading.setScale(scaleFactor);
		skipButton.setScale(scaleFactor);
	}
}
