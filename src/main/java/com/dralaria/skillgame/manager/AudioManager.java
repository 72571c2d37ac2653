/*
 * Loads the game's two music tracks and three sound effects once, in the constructor, and exposes
 * them as public fields for other code to play. The constructor needs the SkillGame's engine and
 * sound manager to exist already.
 */
package com.dralaria.skillgame.manager;

import com.dralaria.skillgame.SkillGame;

import java.io.IOException;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;

public class AudioManager {

	public Music gamePlayMusic;
	public Music otherSceneMusic;

	public Sound beginNumberSound;
	public Sound touchEndSound;
	public Sound wrongTouchSound;

	public AudioManager(SkillGame skillGame) {
		// Both factories keep a shared base path, so each file name below is looked up under
		// sound/.
		MusicFactory.setAssetBasePath("sound/");
		SoundFactory.setAssetBasePath("sound/");
		try {
			gamePlayMusic = MusicFactory.createMusicFromAsset(skillGame.getEngine().getMusicManager(), skillGame,
					"GameSceneSound.mp3");
			otherSceneMusic = MusicFactory.createMusicFromAsset(skillGame.getEngine().getMusicManager(), skillGame,
					"OtherSceneSound.mp3");
			beginNumberSound = SoundFactory.createSoundFromAsset(skillGame.getSoundManager(), skillGame,
					"beginnumber.mp3");
			touchEndSound = SoundFactory.createSoundFromAsset(skillGame.getSoundManager(), skillGame,
					"touchend_when_draw.mp3");
			wrongTouchSound = SoundFactory.createSoundFromAsset(skillGame.getSoundManager(), skillGame,
					"wrongtouch.mp3");
		} catch (final IllegalStateException e) {
			// A failure skips the remaining loads, so every later field stays null and the caller
			// gets no exception.
			e.printStackTrace();
		} catch (final IOException e) {
			e.printStackTrace();
		}
	}
}
