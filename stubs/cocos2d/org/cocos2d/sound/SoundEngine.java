/*
 * Stand-in for the cocos2d engine's sound player (stubs/): it plays nothing and keeps what it was
 * asked: the effects loaded, the effects played in order, and the sound now playing with whether it
 * loops. An id that is no raw resource of the app fails as on a phone.
 */
package org.cocos2d.sound;

import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedHashSet;

public class SoundEngine
{
	private static SoundEngine instance;

	public final LinkedHashSet<Integer> loadedEffects = new LinkedHashSet<Integer>();
	public final ArrayList<Integer> playedEffects = new ArrayList<Integer>();
	/** The resource id of the sound playing, or null. */
	public Integer playingSound;
	public boolean playingSoundLoops;

	public static SoundEngine sharedEngine()
	{
		if (instance == null)
			instance = new SoundEngine();
		return instance;
	}

	public void preloadEffect(Context context, int resId)
	{
		context.getResources().getResourceEntryName(resId);
		loadedEffects.add(resId);
	}

	public void playEffect(Context context, int resId)
	{
		preloadEffect(context, resId);
		playedEffects.add(resId);
	}

	public void playSound(Context context, int resId, boolean loop)
	{
		context.getResources().getResourceEntryName(resId);
		playingSound = resId;
		playingSoundLoops = loop;
	}

	public void realesAllSounds()
	{
		playingSound = null;
		playingSoundLoops = false;
	}

	public void realesAllEffects()
	{
		loadedEffects.clear();
	}
}
