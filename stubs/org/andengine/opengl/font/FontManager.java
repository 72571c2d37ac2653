// Stand-in written for SkillGame, not AndEngine's code: the engine's font manager.
package org.andengine.opengl.font;

public class FontManager {
	public void loadFont(Font pFont) {
		// Nothing is drawn, so the font needs no loading.
	}
}
