// Stand-in written for SkillGame, not AndEngine's code: the width to height ratio the view is
// meant to have; the view fills the window here.
package org.andengine.engine.options.resolutionpolicy;

public class RatioResolutionPolicy {
	public RatioResolutionPolicy(float pWidthRatio, float pHeightRatio) {
		// The view fills the window here, so the ratio is not kept.
	}
}
