// Stand-in written for SkillGame, not AndEngine's code: the engine's sound manager. Nothing
// sounds here, so it holds nothing.
package org.andengine.audio.sound;

public class SoundManager {
}
