// Stand-in written for SkillGame, not AndEngine's code: the drawing state handed to preDraw.
// Nothing is drawn here.
package org.andengine.opengl.util;

public class GLState {
	public void enableDither() {
	}
}
