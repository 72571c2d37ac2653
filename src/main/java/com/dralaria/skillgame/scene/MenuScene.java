/*
 * Builds the main menu: a full-screen dithered background, a pulsing tap prompt, a sound toggle
 * and an instruction button. The saved sound choice is copied into the shared Utility.flagSound
 * before the buttons are made, and that flag decides both the toggle's tile and whether menu music
 * starts. A touch on the toggle changes the tile, the saved value, the flag and the music
 * together, and the instruction button opens an InstructionScene as a child scene. A finger lift
 * on the scene while no child scene is open pauses the music, clears this scene and switches to
 * the level select scene.
 */
package com.dralaria.skillgame.scene;

import com.dralaria.skillgame.SkillGame;
import com.dralaria.skillgame.common.Constants;
import com.dralaria.skillgame.common.Utility;
import com.dralaria.skillgame.manager.AudioManager;
import com.dralaria.skillgame.manager.DataManager;
import com.dralaria.skillgame.manager.TextureManager;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.IOnAreaTouchListener;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class MenuScene extends Scene implements IOnAreaTouchListener,IOnSceneTouchListener {
	private VertexBufferObjectManager vbo;
	private SkillGame skillGame;
	private TextureManager textureManager;
	private AudioManager audioManager;
	private DataManager dataManager;
	/**
	 * Tags set as user data on the two buttons, so onAreaTouched can tell which one was hit.
	 */
	private final String USERDATA_SOUND="sound";
	private final String USERDATA_INSTRUCTION="instruction";
	private AnimatedSprite soundButtonSprite;
	private Sprite instructionSprite;
	private Sprite tapScreenSprite;
	
	public MenuScene(TextureManager textureManager,SkillGame skillGame) {
		this.skillGame=skillGame;
		this.vbo=skillGame.getVertexBufferObjectManager();
		this.textureManager=textureManager;
		this.audioManager=skillGame.getAudioManager();
		this.dataManager=skillGame.getDataManager();
		
		setUserData(Constants.MENU_SCENE);
		
		Sprite menuBgSprite=new Sprite(0, 0, Constants.CAMERA_WIDTH, Constants.CAMERA_HEIGHT, textureManager.menuBgRegion.deepCopy(), vbo){
			@Override
			protected void preDraw(GLState pGLState, Camera pCamera) {
				// Turns on dithering in the GL state each time the background is drawn, before
				// normal sprite drawing.
				pGLState.enableDither();
				super.preDraw(pGLState, pCamera);
			}
		};
		SpriteBackground spriteBackground=new SpriteBackground(menuBgSprite);
		setBackground(spriteBackground);
		
		setOnSceneTouchListener(this);
		setOnAreaTouchListener(this);
		
		if(dataManager.getSoundValue()){
			Utility.flagSound=true;
		}else{
			Utility.flagSound=false;
		}
		// The saved choice is read first, so the sound button shows it.
		addButtons();
		
		// seekTo(0) makes the music start from the beginning each time the menu is built.
		if(Utility.flagSound){
			audioManager.otherSceneMusic.seekTo(0);
			audioManager.otherSceneMusic.play();
			audioManager.otherSceneMusic.setLooping(true);
		}
		// The menu draws with a single camera.
		skillGame.getSingleSceneSplitScreenEngine().setNeedSecondCamera(false);
	}
	
	private void addButtons(){
		// Centres the prompt on x=512 and puts its bottom 50 px above the camera's bottom edge;
		// for example, a 300-wide region starts at x=362.
		tapScreenSprite=new Sprite((512f-textureManager.touchScreenRegion.getWidth()/2),(Constants.CAMERA_HEIGHT-textureManager.touchScreenRegion.getHeight()-50), textureManager.touchScreenRegion.deepCopy(), vbo);
		attachChild(tapScreenSprite);
		// Shrinks to 0.8 and grows back over 1.2 s, repeating forever.
		tapScreenSprite.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new ScaleModifier(0.6f, 1f, 0.8f),new ScaleModifier(0.6f, 0.8f, 1f))));
		
		// Drawn at 1.3 times the region size, 20 px from the left, with its bottom edge on the
		// camera's bottom; a 100-high region becomes 130 high at y=CAMERA_HEIGHT-130.
		soundButtonSprite=new AnimatedSprite(20f, Constants.CAMERA_HEIGHT-textureManager.btnSoundTiledTextureRegion.getHeight()*1.3f, textureManager.btnSoundTiledTextureRegion.getWidth()*1.3f,textureManager.btnSoundTiledTextureRegion.getHeight()*1.3f, textureManager.btnSoundTiledTextureRegion.deepCopy(), vbo);
		soundButtonSprite.setUserData(USERDATA_SOUND);
		attachChild(soundButtonSprite);
		registerTouchArea(soundButtonSprite);
		
		soundButtonSprite.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new ScaleModifier(1f, 1f, 0.9f),new ScaleModifier(1f, 0.9f, 1f))));
		// Tile 0 shows sound on and tile 1 shows sound off.
		if(!Utility.flagSound){
			soundButtonSprite.setCurrentTileIndex(1);
		}
		
		// Placed in the top-right corner, also at 1.3 times the region size.
		instructionSprite=new Sprite(Constants.CAMERA_WIDTH-textureManager.btnInstructionRegion.getWidth()*1.3f, 0f, textureManager.btnInstructionRegion.getWidth()*1.3f, textureManager.btnInstructionRegion.getHeight()*1.3f, textureManager.btnInstructionRegion.deepCopy(), vbo);
		instructionSprite.setUserData(USERDATA_INSTRUCTION);
		registerTouchArea(instructionSprite);
		attachChild(instructionSprite);
	}
	
	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent,ITouchArea pTouchArea, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		// AnimatedSprite is tested first because it is also a Sprite, so the Sprite branch would
		// otherwise catch the sound button.
		if (pTouchArea instanceof AnimatedSprite) {
            final AnimatedSprite touchedSprite = (AnimatedSprite) pTouchArea;
            if (pSceneTouchEvent.isActionUp() && touchedSprite.getUserData().equals(USERDATA_SOUND)){
            	// The current tile holds the toggle state, so each finger lift flips it and keeps
            	// the saved value and the flag in step.
            	if(soundButtonSprite.getCurrentTileIndex()==0){
					soundButtonSprite.setCurrentTileIndex(1);
					dataManager.setSoundValue(false);
					Utility.flagSound=false;
					if(audioManager.otherSceneMusic.isPlaying()){
						audioManager.otherSceneMusic.pause();
					}
				}else if(soundButtonSprite.getCurrentTileIndex()==1){
					soundButtonSprite.setCurrentTileIndex(0);
					dataManager.setSoundValue(true);
					Utility.flagSound=true;
					audioManager.otherSceneMusic.play();
					audioManager.otherSceneMusic.setLooping(true);
				}
            }
		}else if (pTouchArea instanceof Sprite) {
            final Sprite touchedSprite = (Sprite) pTouchArea;
            if (pSceneTouchEvent.isActionUp() && touchedSprite.getUserData().equals(USERDATA_INSTRUCTION)){
            	// While this child scene is open, hasChildScene() stops onSceneTouchEvent from
            	// leaving the menu.
            	setChildScene(new InstructionScene(textureManager, skillGame, this));
            }
        }
		return true;
	}
	
	private void clearScene(){
		// The teardown is posted to the update thread so that children, modifiers, touch areas and
		// handlers are removed there.
		skillGame.runOnUpdateThread(new Runnable() {
			@Override
			public void run() {
				detachChildren();
				clearEntityModifiers();
				clearTouchAreas();
				clearUpdateHandlers();
			}
		});
	}

	@Override
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
		// Acts only on a finger lift, and not while the instruction scene is shown.
		if (pSceneTouchEvent.isActionUp() && !hasChildScene()){
			if(audioManager.otherSceneMusic.isPlaying()){
				audioManager.otherSceneMusic.pause();
			}
			clearScene();
			skillGame.setScene(Constants.LEVEL_SELECT_SCENE);
		}
		return false;
	}
}
