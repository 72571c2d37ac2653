// Stand-in written for SkillGame, not AndEngine's code: what an engine is made with. Only the
// camera is used here; audio and touch options are accepted and not kept, as nothing sounds.
package org.andengine.engine.options;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;

public class EngineOptions {
	private final Camera mCamera;
	private final AudioOptions mAudioOptions = new AudioOptions();
	private final TouchOptions mTouchOptions = new TouchOptions();

	public EngineOptions(boolean pFullscreen, ScreenOrientation pScreenOrientation,
			RatioResolutionPolicy pResolutionPolicy, Camera pCamera) {
		mCamera = pCamera;
	}

	public Camera getCamera() {
		return mCamera;
	}

	public AudioOptions getAudioOptions() {
		return mAudioOptions;
	}

	public TouchOptions getTouchOptions() {
		return mTouchOptions;
	}

	public static class AudioOptions {
		public AudioOptions setNeedsMusic(boolean pNeedsMusic) {
			return this;
		}

		public AudioOptions setNeedsSound(boolean pNeedsSound) {
			return this;
		}
	}

	public static class TouchOptions {
		public TouchOptions setNeedsMultiTouch(boolean pNeedsMultiTouch) {
			return this;
		}

		public TouchOptions setTouchEventIntervalMilliseconds(long pTouchEventIntervalMilliseconds) {
			return this;
		}
	}
}
