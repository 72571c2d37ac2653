// Stand-in written for SkillGame, not AndEngine's code: the orientation an engine asks for.
package org.andengine.engine.options;

public enum ScreenOrientation {
	LANDSCAPE_FIXED
}
