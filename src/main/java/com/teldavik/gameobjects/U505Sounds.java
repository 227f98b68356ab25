/*
 * Static helpers that route all game audio through the shared cocos2d SoundEngine. GameManager's
 * constructor calls preLoadSounds to register the effect clips up front. Every play method reads
 * the GameSettings singleton at call time, so toggling a setting takes effect on the next call
 * without restarting anything. soundEffectStatus gates short effects and ambientEffectStatus gates
 * the looping background tracks.
 */
package com.teldavik.gameobjects;

import com.envisionstudios.u505.R;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.sound.SoundEngine;

public class U505Sounds {

	/**
	 * Preloads the effect clips with the application context so later playEffect calls on the same
	 * resource ids can reuse them.
	 */
	public static void preLoadSounds() {

		SoundEngine.sharedEngine().preloadEffect(CCDirector.theApp, R.raw.typesound);
		SoundEngine.sharedEngine().preloadEffect(CCDirector.theApp, R.raw.blast);
		SoundEngine.sharedEngine().preloadEffect(CCDirector.theApp, R.raw.splash);
		SoundEngine.sharedEngine().preloadEffect(CCDirector.theApp, R.raw.dip);
		SoundEngine.sharedEngine().preloadEffect(CCDirector.theApp, R.raw.bubbles);
		SoundEngine.sharedEngine().preloadEffect(CCDirector.theApp, R.raw.gamewinsound);
		SoundEngine.sharedEngine().preloadEffect(CCDirector.theApp, R.raw.gamelostsound);
		SoundEngine.sharedEngine().preloadEffect(CCDirector.theApp, R.raw.navyalarmsound);
		
	}

	public static void mainMenuBackgroundMusic() {

		// When music is switched off nothing runs here, not even the stop, so a track that is
		// already playing keeps playing.
		if (GameSettings.sharedSettings().ambientEffectStatus) {

			// Releasing the current sounds first keeps the menu and gameplay tracks from
			// overlapping, and the true argument loops the new track.
			stopBackgroundMusic();
			SoundEngine.sharedEngine().playSound(CCDirector.theApp, R.raw.mainmenubackground, true);
		}

	}

	public static void gamePlayBackgroundMusic() {

		if (GameSettings.sharedSettings().ambientEffectStatus) {

			stopBackgroundMusic();
			SoundEngine.sharedEngine().playSound(CCDirector.theApp, R.raw.gameplaybackground, true);
		}

	}

	public static void playBubble() {

		// Only the effects flag is checked, so effects still play while music is off, and the
		// reverse also holds.
		if (GameSettings.sharedSettings().soundEffectStatus) {
			SoundEngine.sharedEngine().playEffect(CCDirector.theApp,
					R.raw.bubbles);
		}

	}

	public static void playAlarmSound() {

		if (GameSettings.sharedSettings().soundEffectStatus) {
			SoundEngine.sharedEngine().playEffect(CCDirector.theApp,
					R.raw.navyalarmsound);
		}

	}

	public static void playDipSound() {

		if (GameSettings.sharedSettings().soundEffectStatus) {
			SoundEngine.sharedEngine().playEffect(CCDirector.theApp,
					R.raw.dip);
		}

	}

	public static void stopBackgroundMusic() {

		// Releases only the sound side of the engine and leaves the preloaded effects in place;
		// removeAllMusic releases both.
		SoundEngine.sharedEngine().realesAllSounds();
	}

	public static void removeAllMusic() {

		SoundEngine.sharedEngine().realesAllSounds();
		SoundEngine.sharedEngine().realesAllEffects();

	}

	public static void playButtonSound() {

		if (GameSettings.sharedSettings().soundEffectStatus) {
			SoundEngine.sharedEngine().playEffect(CCDirector.theApp,R.raw.typesound);
		}

	}

	public static void playshipDrowningSoundEffect() {

		if (GameSettings.sharedSettings().soundEffectStatus) {
			SoundEngine.sharedEngine().playEffect(CCDirector.theApp,R.raw.shipdrowning);
		}
	}

	public static void playBlastSoundEffect() {

		if (GameSettings.sharedSettings().soundEffectStatus) {
			SoundEngine.sharedEngine().playEffect(CCDirector.theApp, R.raw.blast);
		}
	}

	public static void playSplashSoundEffect() {

		if (GameSettings.sharedSettings().soundEffectStatus) {
			SoundEngine.sharedEngine().playEffect(CCDirector.theApp,R.raw.splash);
		}

	}

	public static void playWinSound() {

		if (GameSettings.sharedSettings().soundEffectStatus) {
			SoundEngine.sharedEngine().playEffect(CCDirector.theApp, R.raw.gamewinsound);
		}

	}

	public static void playLostSound() {

		if (GameSettings.sharedSettings().soundEffectStatus) {
			SoundEngine.sharedEngine().playEffect(CCDirector.theApp, R.raw.gamelostsound);
		}

	}

}
