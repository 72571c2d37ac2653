// Stand-in written for SkillGame, not AndEngine's code: the engine's music manager. Nothing
// sounds here, so it holds nothing.
package org.andengine.audio.music;

public class MusicManager {
}
