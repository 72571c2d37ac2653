// Stand-in written for SkillGame, not AndEngine's code: an engine that shows its scene through a
// second camera too, while the flag set by setNeedSecondCamera is on.
package org.andengine.engine.splitscreen;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;

public class SingleSceneSplitScreenEngine extends Engine {
	private final Camera mSecondCamera;
	private boolean mNeedSecondCamera = true;

	public SingleSceneSplitScreenEngine(EngineOptions pEngineOptions, Camera pSecondCamera) {
		super(pEngineOptions);
		mSecondCamera = pSecondCamera;
	}

	public boolean isNeedSecondCamera() {
		return mNeedSecondCamera;
	}

	public void setNeedSecondCamera(boolean pNeedSecondCamera) {
		mNeedSecondCamera = pNeedSecondCamera;
	}
}
