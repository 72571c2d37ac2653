// Stand-in written for SkillGame, not AndEngine's code: a short sound; nothing sounds.
package org.andengine.audio.sound;

public class Sound {
	public void play() {
	}
}
