/*
 * Runs U505Activity under Robolectric for the tests and the play command. The constructor sets the
 * screen qualifiers for the mode name. start then clears the director, the game's two singletons
 * and the sound engine before it builds the Activity, so each host begins like a new process on
 * the same app data. Input goes in as MotionEvents on the engine's view, followed by an idle of
 * the main looper. Time moves forward only through waitSeconds. The reading methods walk the
 * visible node tree of the running scene, the extra views in the layout container, the latest
 * dialog, the started intents and the sound engine's record.
 */
package com.teldavik.u505;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.envisionstudios.u505.R;
import com.teldavik.gameobjects.GameManager;
import com.teldavik.gameobjects.GameSettings;

import java.time.Duration;
import java.util.ArrayList;

import org.cocos2d.layers.CCScene;
import org.cocos2d.menus.CCMenuItem;
import org.cocos2d.menus.CCMenuItemImage;
import org.cocos2d.menus.CCMenuItemToggle;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCLabelAtlas;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.sound.SoundEngine;
import org.cocos2d.types.CGPoint;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The host's part of the play command and of the tests: runs U505Activity under Robolectric on a
 * portrait screen of a run mode, hands it touches as a finger would, advances the main looper's
 * clock, and tells what is on screen.
 */
public class PlayHost
{
	/**
	 * MODES and QUALIFIERS pair by index: large is 800x1280 dp, medium 480x800 and small 320x480,
	 * all portrait at mdpi, where one dp is one pixel.
	 */
	public static final String[] MODES = { "large", "medium", "small" };
	static final String[] QUALIFIERS = { "w800dp-h1280dp-port-mdpi", "w480dp-h800dp-port-mdpi", "w320dp-h480dp-port-mdpi" };

	public ActivityController<U505Activity> controller;
	public U505Activity activity;

	/** Starts the game on the screen of a run mode: large, medium or small. */
	public PlayHost(String mode)
	{
		int index = java.util.Arrays.asList(MODES).indexOf(mode);
		// An unknown mode name gives index -1 and falls back to large.
		RuntimeEnvironment.setQualifiers(QUALIFIERS[index < 0 ? 0 : index]);
		start();
	}

	/** A new process on the same app data: the game's singletons start anew. */
	void start()
	{
		// Ending the director and clearing both instances lets the Activity's onCreate create them
		// again, as in a fresh process.
		CCDirector.sharedDirector().end();
		GameManager.instance = null;
		GameSettings.instance = null;
		SoundEngine.sharedEngine().realesAllSounds();
		SoundEngine.sharedEngine().realesAllEffects();
		// setup runs the Activity through create, start and resume, and the idle then runs the
		// tasks these posted.
		controller = Robolectric.buildActivity(U505Activity.class).setup();
		activity = controller.get();
		idle();
	}

	public void restart()
	{
		finish();
		start();
	}

	public void finish()
	{
		// Pause, stop and destroy run in that order; onDestroy ends the director.
		controller.pause().stop().destroy();
	}

	public void idle()
	{
		// Runs every task due now without moving the clock.
		shadowOf(Looper.getMainLooper()).idle();
	}

	public void waitSeconds(double seconds)
	{
		// Moves the looper clock forward and runs tasks as they fall due; the time is cut to whole
		// milliseconds, so 0.05 s is 50 ms.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
	}

	View engineView()
	{
		return CCDirector.sharedDirector().getOpenGLView();
	}

	void touch(int action, float x, float y)
	{
		long now = SystemClock.uptimeMillis();
		// The down time and the event time are both now; the last argument is the meta state.
		MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
		// Events go to the engine's view directly, so Android views laid over it never receive
		// them.
		engineView().dispatchTouchEvent(event);
		event.recycle();
	}

	/** A tap at screen pixels, from the top left. */
	public void tap(float x, float y)
	{
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
		idle();
	}

	public void drag(float x1, float y1, float x2, float y2)
	{
		touch(MotionEvent.ACTION_DOWN, x1, y1);
		// Ten moves at even steps: from 820 to 690 each step is 13 px.
		for (int i = 1; i <= 10; i++)
			touch(MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 10, y1 + (y2 - y1) * i / 10);
		touch(MotionEvent.ACTION_UP, x2, y2);
		idle();
	}

	/** A screen point, from the top left, of a point of the running scene. */
	public CGPoint toScreen(CGPoint gl)
	{
		// Scene y counts up from the bottom and screen y down from the top: on a 1280-high screen,
		// scene y 100 is screen y 1180.
		return CGPoint.make(gl.x, CCDirector.sharedDirector().winSize().height - gl.y);
	}

	public void tapGL(float x, float y)
	{
		CGPoint point = toScreen(CGPoint.make(x, y));
		tap(point.x, point.y);
	}

	public CGPoint centre(CCNode node)
	{
		// The parent converts the position to world space, so nested nodes get their true place on
		// screen.
		return toScreen(node.getParent().convertToWorldSpace(node.getPositionRef().x, node.getPositionRef().y));
	}

	/** The image that a button shows now. */
	public static String image(CCMenuItem item)
	{
		// For a toggle, the sub-item now shown decides, and a pressed item reports its selected
		// image.
		CCMenuItem shown = item instanceof CCMenuItemToggle ? ((CCMenuItemToggle) item).selectedItem() : item;
		CCMenuItemImage button = (CCMenuItemImage) shown;
		return (item.isSelected() ? button.getSelectedImage() : button.getNormalImage()).getTexture().getName();
	}

	/** The visible nodes of the running scene, in drawing order. */
	public ArrayList<CCNode> shown()
	{
		ArrayList<CCNode> nodes = new ArrayList<CCNode>();
		collect(CCDirector.sharedDirector().getRunningScene(), nodes);
		return nodes;
	}

	void collect(CCNode node, ArrayList<CCNode> nodes)
	{
		// A hidden node is left out together with all its children.
		if (node == null || !node.getVisible())
			return;
		nodes.add(node);
		// A menu item's inner image nodes are not listed; the item stands for them.
		if (!(node instanceof CCMenuItem))
			for (CCNode child : node.getChildren())
				collect(child, nodes);
	}

	/** The visible button whose image path holds the word, or null. */
	public CCMenuItem button(String word)
	{
		// The match ignores case, and the first match in drawing order is returned, so a word
		// found in several paths gives the earliest button.
		for (CCNode node : shown())
			if (node instanceof CCMenuItem && image((CCMenuItem) node).toLowerCase().contains(word.toLowerCase()))
				return (CCMenuItem) node;
		return null;
	}

	public void press(String word)
	{
		CCMenuItem item = button(word);
		if (item == null)
			throw new IllegalArgumentException("no button " + word);
		CGPoint point = centre(item);
		tap(point.x, point.y);
	}

	public ArrayList<String> labels()
	{
		ArrayList<String> texts = new ArrayList<String>();
		for (CCNode node : shown())
			if (node instanceof CCLabel)
				texts.add(((CCLabel) node).getString());
		return texts;
	}

	public RelativeLayout container()
	{
		return (RelativeLayout) activity.findViewById(R.id.relativeLayout1);
	}

	/** The text field that takes typing (the win popup's), or null. */
	public EditText inputField()
	{
		// The loop stops before index 0, the engine's view, and searches from the top-most view
		// down for the first enabled EditText.
		for (int i = container().getChildCount() - 1; i > 0; i--)
			if (container().getChildAt(i) instanceof EditText && container().getChildAt(i).isEnabled())
				return (EditText) container().getChildAt(i);
		return null;
	}

	public void type(String text)
	{
		inputField().setText(text);
		idle();
	}

	public AlertDialog dialog()
	{
		Dialog dialog = ShadowDialog.getLatestDialog();
		// A dialog that is no longer showing gives null.
		return dialog instanceof AlertDialog && dialog.isShowing() ? (AlertDialog) dialog : null;
	}

	public void ok()
	{
		// A showing dialog is required; with none, dialog() is null and this call throws.
		dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
	}

	static int countImages(View view)
	{
		// An ImageView counts as one image, and its contents are not searched.
		if (view instanceof ImageView)
			return 1;
		int count = 0;
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				count += countImages(((ViewGroup) view).getChildAt(i));
		return count;
	}

	String sound(int id)
	{
		// Sound ids are resource ids and are shown by their entry names.
		return activity.getResources().getResourceEntryName(id);
	}

	/** The running scene's class, or its layer's where it is a plain scene. */
	public String sceneName()
	{
		CCNode scene = CCDirector.sharedDirector().getRunningScene();
		// A plain CCScene is named by the class of its first child.
		CCNode named = scene.getClass() == CCScene.class && !scene.getChildren().isEmpty() ? scene.getChildren().get(0) : scene;
		return named.getClass().getSimpleName();
	}

	/** What is on screen, one line a thing; sounds and activities since the last call. */
	public String screen()
	{
		StringBuilder out = new StringBuilder();
		out.append("scene ").append(sceneName()).append('\n');
		for (CCNode node : shown())
		{
			// The scene itself has no parent, so it is listed without a position.
			CGPoint at = node.getParent() == null ? null : centre(node);
			String where = at == null ? "" : String.format(" at %.0f,%.0f", at.x, at.y);
			// The world scale includes every parent's scale, so the size shown is the drawn size.
			float scale = node.getWorldScale();
			String size = String.format(" %.0fx%.0f", node.getContentSize().width * scale, node.getContentSize().height * scale);
			if (node instanceof CCLabel)
				out.append("label \"").append(((CCLabel) node).getString()).append('"').append(where).append('\n');
			else if (node instanceof CCLabelAtlas)
				out.append("counter \"").append(((CCLabelAtlas) node).getString()).append("\"\n");
			else if (node instanceof CCMenuItem)
			{
				CCMenuItem item = (CCMenuItem) node;
				out.append(item instanceof CCMenuItemToggle ? "toggle " : "button ").append(image(item)).append(size).append(where);
				if (item instanceof CCMenuItemToggle)
					out.append(" index ").append(((CCMenuItemToggle) item).selectedIndex());
				out.append(item.isEnabled() ? "" : " disabled").append('\n');
			}
			else if (node instanceof CCSprite)
				out.append("sprite ").append(((CCSprite) node).getTexture().getName()).append(size).append(where).append('\n');
		}
		// Starts at 1 to skip the engine's view; any other view that is not a text field is
		// reported as the pictures list.
		for (int i = 1; i < container().getChildCount(); i++)
		{
			View view = container().getChildAt(i);
			if (view instanceof EditText)
				out.append("text field \"").append(((EditText) view).getText()).append("\"\n");
			else
				out.append("pictures list of ").append(countImages(view)).append(" images\n");
		}
		AlertDialog dialog = dialog();
		if (dialog != null)
			out.append("dialog \"").append(shadowOf(dialog).getTitle()).append("\": ").append(shadowOf(dialog).getMessage()).append('\n');
		Intent started;
		// Each started intent is taken off the queue, so it is reported only once.
		while ((started = shadowOf(activity).getNextStartedActivity()) != null)
			out.append("started ").append(describe(started)).append('\n');
		SoundEngine sounds = SoundEngine.sharedEngine();
		if (sounds.playingSound != null)
			out.append("music ").append(sound(sounds.playingSound)).append(sounds.playingSoundLoops ? " (loops)" : "").append('\n');
		if (!sounds.playedEffects.isEmpty())
		{
			out.append("effects");
			for (int id : sounds.playedEffects)
				out.append(' ').append(sound(id));
			out.append('\n');
			// Effects are cleared after listing, so each call shows only new ones, while the music
			// line shows the current state every time.
			sounds.playedEffects.clear();
		}
		return out.toString();
	}

	static String describe(Intent intent)
	{
		StringBuilder out = new StringBuilder(String.valueOf(intent.getAction()));
		if (intent.getData() != null)
			out.append(" data ").append(intent.getData());
		if (intent.getType() != null)
			out.append(" type ").append(intent.getType());
		if (intent.getExtras() != null)
			for (String key : intent.getExtras().keySet())
			{
				Object value = intent.getExtras().get(key);
				// A nested Intent, such as a chooser's EXTRA_INTENT, is described by a recursive
				// call.
				out.append("\n  ").append(key).append(": ").append(value instanceof Intent ? describe((Intent) value) : value);
			}
		return out.toString();
	}
}
