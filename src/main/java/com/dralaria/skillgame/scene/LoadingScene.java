package com.dralaria.skillgame.scene;

import com.dralaria.skillgame.SkillGame;
import com.dralaria.skillgame.common.Constants;
import com.dralaria.skillgame.manager.TextureManager;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/** 
 * This class is responsible for loading all resources and will be showing the background
 * It extend Scene class 
 */

public class LoadingScene extends Scene	{
	
	/** VertexBufferObjectManager used for the sprites of this scene */
	private VertexBufferObjectManager vbo;
	
	/**
	 * It's a constructor 
	 * @param textureManager : TextureManager
	 * @param skillGame : SkillGame
	 * @see TextureManager
	 * @see SkillGame
	 */
		
	public LoadingScene(final TextureManager textureManager, final SkillGame skillGame)	{	
		
		vbo = skillGame.getVertexBufferObjectManager();	//	call for VertexBufferObjectManager
		
		//	set scene background region
		setUserData(Constants.LOADING_SCENE);
		setBackground(new SpriteBackground(new Sprite(0, 0, Constants.CAMERA_WIDTH, Constants.CAMERA_HEIGHT, textureManager.loadingBgRegion.deepCopy(), vbo) {
			@Override
			protected void preDraw(GLState pGLState, Camera pCamera) {
				pGLState.enableDither();	//chooses among vertex and fragment colors to generate the best possible results
				super.preDraw(pGLState, pCamera);
			}
		}));
				
		skillGame.getSingleSceneSplitScreenEngine().setNeedSecondCamera(false);	//	stop second camera rendering
		
		//	delay for two seconds
		registerUpdateHandler(new TimerHandler(2.0f, new ITimerCallback() {

			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {
				//	load resources
				textureManager.loadGameTexture(); 
				textureManager.loadLevelSelectTexture();
				textureManager.loadMenuTexture(); 
				textureManager.loadGameOverTexture();
				textureManager.loadInstructionTexture();
				
				// The menu scene is requested only after all five texture sets are loaded, because
				// later scenes deep-copy these regions.
				skillGame.setScene(Constants.MENU_SCENE);	//	set MainMenuScene
				// This removes the spent timer from the scene's update handlers.
				unregisterUpdateHandler(pTimerHandler);	//	unregister this timer
			}
		}));
	}
}
