// Stand-in written for SkillGame, not AndEngine's code: a short sound that counts its plays;
// nothing sounds.
package org.andengine.audio.sound;

public class Sound {
	private int mPlayCount;

	public void play() {
		mPlayCount++;
	}
}
