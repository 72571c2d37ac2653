package com.dralaria.skillgame.scene;

import com.dralaria.skillgame.SkillGame;
import com.dralaria.skillgame.common.Constants;
import com.dralaria.skillgame.manager.TextureManager;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * This class used to show the instruction of main menu and Ingame level.
 * It extends Scene class
 *
 */
public class InstructionScene extends Scene implements IOnSceneTouchListener	{

	private VertexBufferObjectManager vbo;
	private Scene scene;
	private SkillGame skillGame;
	
/**
 * this function shows the instruction background
 * @param textureManager : TextureManager
 * @param skillGame : SkillGame
 * @param scene : Scene
 */		
		
	public InstructionScene(TextureManager textureManager, SkillGame skillGame, Scene scene)	{
		
		// The caller shows this scene as its child scene. Releasing a touch removes it through
		// that caller.
		this.scene = scene;	//	scene instance who is calling Instruction Scene
		this.skillGame = skillGame;	//	instance of SkillGame
		vbo = skillGame.getVertexBufferObjectManager();	//	call for VertexBufferObjectManager
		
		//	set the background of scene
		setBackground(new SpriteBackground(new Sprite(0, 0, Constants.CAMERA_WIDTH, Constants.CAMERA_HEIGHT, textureManager.instructionBgRegion.deepCopy(), vbo) {
			@Override
			protected void preDraw(GLState pGLState, Camera pCamera) {
				pGLState.enableDither();	//	chooses among vertex and fragment colors to generate the best possible results
				super.preDraw(pGLState, pCamera);
			}
		}));
				
		//	stop second camera rendering
		skillGame.getSingleSceneSplitScreenEngine().setNeedSecondCamera(false);
		//	register touch to the scene
		setOnSceneTouchListener(this);
	}
	
	@Override
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
		
		if(pSceneTouchEvent.isActionUp())	{
			
			// The second camera was switched off in the constructor and is switched back on only
			// when the caller's user data equals GAME_SCENE.
			if(scene.getUserData().equals(Constants.GAME_SCENE))	//	if calling scene is GameScene
				skillGame.getSingleSceneSplitScreenEngine().setNeedSecondCamera(true);	//	start rendering second camera
			
			scene.clearChildScene();	//	clear this scene
		}
		return true;
	}
}
