/*
 * Runs the game as an AndEngine activity: it builds the engine options and a split-screen engine
 * with a second, small bounded camera, creates the texture, audio and data managers, opens a
 * loading scene, and later switches scenes by index through setScene(int). SimpleBaseGameActivity
 * calls onCreateEngineOptions, onCreateEngine, onCreateResources and onCreateScene in that order,
 * so fields set in one step can be used by the next. The current scene's user data, compared with
 * the Constants scene indexes, decides back-key navigation and which music track onPause records
 * in Utility's static flags for onResume to restart.
 */
package com.dralaria.skillgame;

import android.content.Context;
import android.view.Display;
import android.view.KeyEvent;
import android.view.WindowManager;

import com.dralaria.skillgame.common.Constants;
import com.dralaria.skillgame.common.Utility;
import com.dralaria.skillgame.manager.AudioManager;
import com.dralaria.skillgame.manager.DataManager;
import com.dralaria.skillgame.manager.TextureManager;
import com.dralaria.skillgame.scene.GameOverScene;
import com.dralaria.skillgame.scene.GameScene;
import com.dralaria.skillgame.scene.LevelSelectScene;
import com.dralaria.skillgame.scene.LoadingScene;
import com.dralaria.skillgame.scene.MenuScene;
import com.makersf.andengine.extension.collisions.CollisionLogger;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.BoundCamera;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.engine.splitscreen.SingleSceneSplitScreenEngine;
import org.andengine.entity.scene.Scene;
import org.andengine.ui.activity.SimpleBaseGameActivity;

/**
 * this is the main class of the project
 * it contains all initialization code
 */
public class SkillGame extends SimpleBaseGameActivity {
	private Camera mCamera;
	/**
	 * Scene currently shown; it is null until onCreateScene runs, which onPause checks for.
	 */
	private Scene mScene;

	private TextureManager textureManager;
	private AudioManager audioManager;
	private DataManager dataManager;
	private CollisionLogger collisionLogger;
	private Camera mChasingCamera;
	private SingleSceneSplitScreenEngine singleSceneSplitScreenEngine;

	@Override
	public EngineOptions onCreateEngineOptions() {
		// Created before any scene exists, so scenes can get it through getCollisionLogger.
		collisionLogger = new CollisionLogger("collide");

		this.mCamera = new Camera(0, 0, Constants.CAMERA_WIDTH,
				Constants.CAMERA_HEIGHT);
		Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE))
				.getDefaultDisplay();
		// The ratio policy takes the device display's size, so the 1024x600 camera keeps its
		// aspect ratio on any screen; true requests full screen.
		EngineOptions engineOptions = new EngineOptions(true,
				ScreenOrientation.LANDSCAPE_FIXED, new RatioResolutionPolicy(
						display.getWidth(), display.getHeight()), mCamera);
		engineOptions.getAudioOptions().setNeedsMusic(true);
		engineOptions.getAudioOptions().setNeedsSound(true);
		engineOptions.getTouchOptions().setNeedsMultiTouch(false);
		// Touch events are delivered at most once every 5 ms.
		engineOptions.getTouchOptions().setTouchEventIntervalMilliseconds(5);
		return engineOptions;
	}

	@Override
	public Engine onCreateEngine(EngineOptions pEngineOptions) {
		// A 125x125 view that is clamped to the main camera's area (0 to CAMERA_WIDTH, 0 to
		// CAMERA_HEIGHT), so it cannot move past those edges.
		mChasingCamera = new BoundCamera(0, 0, 125, 125, 0,
				Constants.CAMERA_WIDTH, 0, Constants.CAMERA_HEIGHT);
		setSingleSceneSplitScreenEngine(new SingleSceneSplitScreenEngine(
				pEngineOptions, mChasingCamera));

		return getSingleSceneSplitScreenEngine();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.andengine.ui.activity.SimpleBaseGameActivity#onCreateResources()
	 */
	@Override
	protected void onCreateResources() {
		// creating manager
		textureManager = new TextureManager(this);

		// loading loading texture
		textureManager.loadLoadingTexture();

		// audioManager is set only here, so an onResume that runs before this finds it null and
		// skips the music block.
		audioManager = new AudioManager(this);

		dataManager = new DataManager(this);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.andengine.ui.activity.SimpleBaseGameActivity#onCreateScene()
	 */
	@Override
	protected Scene onCreateScene() {
		// starting loading scene
		mScene = new LoadingScene(textureManager, this);
		return mScene;
	}

	/**
	 * This method is used to initialize another scene
	 * 
	 * @param sceneNumber
	 *            according to this the engine will load the new scene
	 */
	public void setScene(int sceneNumber) {
		// Each call builds a new scene; LOADING_SCENE or an unknown index hits default, which
		// shows the current scene again.
		switch (sceneNumber) {
		case Constants.MENU_SCENE:

			mScene = new MenuScene(textureManager, this);

			break;
		case Constants.LEVEL_SELECT_SCENE:

			mScene = new LevelSelectScene(textureManager, this);
			break;
		case Constants.GAME_SCENE:
			mScene = new GameScene(textureManager, this);

			break; 
		case Constants.GAME_OVER_SCENE:

			mScene = new GameOverScene(textureManager, this, 0);
			break;

		default:
			break;
		}
		getEngine().setScene(mScene);
	}

	public Scene getScene() {
		return mScene;
	}

	/**
	 * Only updates the field and does not show the scene on the engine, unlike setScene(int).
	 */
	public void setScene(Scene mScene) {
		this.mScene = mScene;
	}

	public AudioManager getAudioManager() {
		return audioManager;
	}

	public DataManager getDataManager() {
		return dataManager;
	}

	/**
	 * Returns the manager created in onCreateResources and loads nothing.
	 */
	public TextureManager loadTextureManager() {
		return textureManager;
	}


	/*
	 * (non-Javadoc)
	 * 
	 * @see android.app.Activity#onKeyDown(int, android.view.KeyEvent)
	 */
	@Override
	public boolean onKeyDown(int pKeyCode, KeyEvent pEvent) {
		// Stays true for any back press, so the key is consumed even when no branch matches, as in
		// the loading scene.
		boolean res = true;
		if (pKeyCode == KeyEvent.KEYCODE_BACK
				&& pEvent.getAction() == KeyEvent.ACTION_DOWN) {

			// Child-scene checks come before the plain checks for the same scene: in the game
			// scene with a child open, the first back clears the child and the second goes to
			// level select. Reversing the order would leave the game with the child still open.
			if (getScene().getUserData().equals(Constants.GAME_SCENE)
					&& getScene().hasChildScene()) {
				getScene().clearChildScene();
			} else if (getScene().getUserData()
					.equals(Constants.LEVEL_SELECT_SCENE)) {
				setScene(Constants.MENU_SCENE);
			} else if (getScene().getUserData().equals(Constants.GAME_SCENE)) {
				setScene(Constants.LEVEL_SELECT_SCENE);
			}
			else if (getScene().getUserData()
					.equals(Constants.GAME_OVER_SCENE)) {
				setScene(Constants.LEVEL_SELECT_SCENE);
			} else if (getScene().getUserData().equals(Constants.MENU_SCENE)
					&& getScene().hasChildScene()) {
				getScene().clearChildScene();
			}  else if (getScene().getUserData().equals(Constants.MENU_SCENE)) {
				// The activity closes only on back from the menu with no child scene open.
				finish();
			} 
		} else {
			res = super.onKeyDown(pKeyCode, pEvent);
		}
		return res;
	}

	@Override
	protected void onPause() {
		if (mScene != null) {
			if (Utility.flagSound) {
				// A false flag marks the track to restart: pausing in the game scene gives
				// isGamePlayMusic=false, so onResume plays gamePlayMusic. Pausing in the menu
				// gives isOtherMusic=false, so onResume plays otherSceneMusic.
				if (mScene.getUserData().equals(Constants.GAME_SCENE)) {
					Utility.isGamePlayMusic = false;
				} else {
					Utility.isGamePlayMusic = true;
				}
				if (mScene.getUserData().equals(Constants.LEVEL_SELECT_SCENE)
						|| mScene.getUserData().equals(Constants.MENU_SCENE)|| mScene.getUserData().equals(Constants.GAME_OVER_SCENE)) {
					Utility.isOtherMusic = false;
				} else {
					Utility.isOtherMusic = true;
				}
				if (audioManager.gamePlayMusic.isPlaying()) {
					audioManager.gamePlayMusic.pause();
				}
				if (audioManager.otherSceneMusic.isPlaying()) {
					audioManager.otherSceneMusic.pause();
				}
			}
		}
		super.onPause();
	}

	@Override
	protected void onResume() {
		if (audioManager != null) {
			if (Utility.flagSound) {

				if (!Utility.isGamePlayMusic) {
					audioManager.gamePlayMusic.play();
				} else {
					if (!Utility.isOtherMusic) {
						audioManager.otherSceneMusic.play();
					}
				}
				// Both flags go back to true, so a later resume with no recorded pause restarts no
				// track.
				Utility.isGamePlayMusic = true;
				Utility.isOtherMusic = true;
			}
		}
		System.gc();

		super.onResume();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The process ends after teardown, which also drops all static Utility state.
		System.exit(0);
	}

	public CollisionLogger getCollisionLogger() {
		return collisionLogger;
	}

	public void setCollisionLogger(CollisionLogger collisionLogger) {
		this.collisionLogger = collisionLogger;
	}

	public Camera getmChasingCamera() {
		return mChasingCamera;
	}

	public void setmChasingCamera(Camera mChasingCamera) {
		this.mChasingCamera = mChasingCamera;
	}

	public SingleSceneSplitScreenEngine getSingleSceneSplitScreenEngine() {
		return singleSceneSplitScreenEngine;
	}

	public void setSingleSceneSplitScreenEngine(
			SingleSceneSplitScreenEngine singleSceneSplitScreenEngine) {
		this.singleSceneSplitScreenEngine = singleSceneSplitScreenEngine;
	}
}
