/*
 * Stores player progress in the activity's private preferences: a star count per level, a mania
 * flag and a sound setting. The constructor seeds defaults only while the first-run flag is
 * missing or true.
 */
package com.dralaria.skillgame.manager;

import android.content.SharedPreferences;

import com.dralaria.skillgame.SkillGame;

public class DataManager {

	private SharedPreferences gamePreferences;
	private SharedPreferences.Editor prefEditor;
	private final static String PREF_FIRST_RUN = "PREF_FIRST_RUN";

	public DataManager(SkillGame skillGame) {
		gamePreferences = skillGame.getPreferences(0);
		prefEditor = gamePreferences.edit();
		// After resetData clears every key, including the first-run flag, the next construction
		// seeds the defaults again.
		if (isFirstRun()) {
			setInitialLevelDetail();
			setFirstRun(false);
			setSoundValue(true);
		}
	}

	private void setFirstRun(boolean isFirstRun) {
		prefEditor.putBoolean(PREF_FIRST_RUN, isFirstRun);
		prefEditor.commit();
	}

	private boolean isFirstRun() {
		// Defaults to true when the key is missing, as on a fresh install, which is what triggers
		// seeding.
		return gamePreferences.getBoolean(PREF_FIRST_RUN, true);
	}

	public void resetData() {
		prefEditor.clear().commit();
	}

	private void setInitialLevelDetail() {
		prefEditor = gamePreferences.edit();
		// Writes keys level1 to level24, each with 0 stars.
		for (int i = 1; i <= 24; i++) {
			prefEditor.putInt("level" + i, 0);
		}
		prefEditor.putBoolean("isMania", false);
		prefEditor.commit();
	}

	public boolean isMania() {
		return gamePreferences.getBoolean("isMania", false);
	}

	public void setMania(boolean isMania) {
		prefEditor = gamePreferences.edit();
		prefEditor.putBoolean("isMania", isMania);
		prefEditor.commit();
	}

	public int getStar(int levelNo) {
		// A level with no stored key, such as level 25, reads as 0 stars.
		return gamePreferences.getInt("level" + levelNo, 0);
	}

	public void setStar(int levelNo, int star) {
		prefEditor = gamePreferences.edit();
		prefEditor.putInt("level" + levelNo, star);
		prefEditor.commit();
	}

	public void setSoundValue(boolean value) {
		prefEditor.putBoolean("soundOn", value).commit();
	}

	public boolean getSoundValue() {
		// Reads false after resetData until a new DataManager reseeds the defaults.
		return gamePreferences.getBoolean("soundOn", false);
	}
}
