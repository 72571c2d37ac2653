package com.dralaria.skillgame.scene;

import com.dralaria.skillgame.SkillGame;
import com.dralaria.skillgame.common.Constants;
import com.dralaria.skillgame.common.Utility;
import com.dralaria.skillgame.manager.AudioManager;
import com.dralaria.skillgame.manager.DataManager;
import com.dralaria.skillgame.manager.TextureManager;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.IOnAreaTouchListener;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/** 
 * It is responsible for displaying stars on the complete level Scene
 * It extends Scene class 
 */
public class GameOverScene extends Scene implements IOnAreaTouchListener, IOnSceneTouchListener	{

	private SkillGame skillGame;
	private VertexBufferObjectManager vbo = null;
	private TextureManager textureManager;
	private DataManager dataManager;
	private AudioManager audioManager;
	/** holds touched sprite */
	private Sprite touchSprite;
	private Sprite replayBtnSprite;
	private Sprite backBtnSprite;
	private Sprite nextBtnSprite;
	private Sprite menuBoxSprite;
	/** Strings which will be used in Custom User-Data for touched sprites */
	private final String USERDATA_BACK = "back", USERDATA_RESTART = "restart", USERDATA_NEXT = "next";
	/**
	 * Every finished level earns at least one star. calculateStar only raises this value.
	 */
	private int starsAchieved = 1;
	
	/**
	 * 
	 * @param textureManager : TextureManager
	 * @param skillGame : SkillGame
	 * @param noOfMoves : int
	 * @see TextureManager
	 * @see SkillGame
	 *
	 */
		
	public GameOverScene(TextureManager textureManager,SkillGame skillGame, int noOfMoves)	{	
		
		this.skillGame = skillGame;	//	assigning skillGame Object
		vbo = skillGame.getVertexBufferObjectManager();	//	call for VertexBufferObjectManager
		this.textureManager = textureManager;	//	assigning textureManager object
		dataManager = skillGame.getDataManager();	//	assigning dataManager object
		audioManager = skillGame.getAudioManager();	//	assigning audioManager object
		
		// This is the scene id. InstructionScene compares a caller's user data against Integer
		// ids, so it must stay an Integer.
		setUserData(Constants.GAME_OVER_SCENE);
		//	set scene background
		setBackground(new SpriteBackground(new Sprite(0, 0, textureManager.gameBgRegion.deepCopy(), vbo) {
			@Override
			protected void preDraw(GLState pGLState, Camera pCamera) {
				pGLState.enableDither();	//	chooses among vertex and fragment colors to generate the best possible results
				super.preDraw(pGLState, pCamera);
			}
		}));
		
		setOnAreaTouchListener(this);	//	register touch to the scene
		setOnSceneTouchListener(this);	//	register touch to the scene
		// This scene renders only through the main camera.
		skillGame.getSingleSceneSplitScreenEngine().setNeedSecondCamera(false);	//stop second camera rendering
		// This centres the 0.8-scaled title on the 1024 px wide screen. For example, a 500 px
		// region is drawn 400 px wide at x = 512 - 200 = 312.
		attachChild(new Sprite(Constants.CAMERA_WIDTH/2 - textureManager.levelCompleteTitleRegion.getWidth() * 0.8f/2,10,textureManager.levelCompleteTitleRegion.getWidth() * 0.8f, textureManager.levelCompleteTitleRegion.getHeight() * 0.8f, textureManager.levelCompleteTitleRegion.deepCopy(), vbo));
		// calculateStar must run before addLabel and addStars, which read starsAchieved.
		// addMenuBox must run before addLabel and addButtons, which attach to menuBoxSprite.
		calculateStar();
		//	add menu box, label, stars and buttons
		addMenuBox();
		addLabel();
		addStars();
		addButtons();
		
		// Music starts only when the sound flag is set. Every button pauses it before the scene
		// changes.
		if(Utility.flagSound)
			audioManager.otherSceneMusic.play();
	}
	
/**
 * this is function which calculates star for level complete
 * @return void 
 */
	private void calculateStar() {
		
		// Zero to 3 collisions gives 3 stars, 4 or 5 gives 2, and 6 or more keeps the default 1.
		if(Utility.numberOfCollide <= 3)	{
			starsAchieved = 3;
		}
		else if(Utility.numberOfCollide <= 5)	{
			starsAchieved = 2;
		}
		
		// The star count is saved only when it beats the stored best, so a worse replay never
		// lowers a level's record.
		if(starsAchieved > dataManager.getStar(Utility.levelId))
			dataManager.setStar(Utility.levelId, starsAchieved);
	}
/**
 * In this sprite we fetch menubox sprite from original texture
 * @return void 
 */
	private void addMenuBox() {
		
		// The box is scaled to 0.8, centred horizontally and placed at y 120. Labels and buttons
		// use its local coordinates.
		menuBoxSprite = new Sprite(Constants.CAMERA_WIDTH/2 - textureManager.menuBoxRegion.getWidth() * 0.8f/2, 120, textureManager.menuBoxRegion.getWidth() * 0.8f, textureManager.menuBoxRegion.getHeight() * 0.8f, textureManager.menuBoxRegion.deepCopy(), vbo);
		attachChild(menuBoxSprite);	//	attach child to the scene
		
	}
/**
 * In this sprite we fetch label like good,great,awesome sprite from original texture
 * @return void 
 */
	private void addLabel() {
		
		// Exactly one label is attached, chosen by starsAchieved, which is always 1, 2 or 3 here.
		if(starsAchieved == 3)	{	//	if three star achieved
			menuBoxSprite.attachChild(new Sprite(135, 10, textureManager.awesomeTextRegion.getWidth() * 0.8f, textureManager.awesomeTextRegion.getHeight() * 0.8f, textureManager.awesomeTextRegion.deepCopy(), vbo));
		}
		else if(starsAchieved == 2)	{	//	if two star achieved
			menuBoxSprite.attachChild(new Sprite(135, 10, textureManager.greatTextRegion.getWidth() * 0.8f, textureManager.greatTextRegion.getHeight() * 0.8f, textureManager.greatTextRegion.deepCopy(), vbo));
		}
		else if(starsAchieved == 1)	{
			menuBoxSprite.attachChild(new Sprite(135, 10, textureManager.goodTextRegion.getWidth() * 0.8f, textureManager.goodTextRegion.getHeight() * 0.8f, textureManager.goodTextRegion.deepCopy(), vbo));
		}
	}
	
	/** 
	 * In this function we add buttons like next, back and restart in menu box sprite
	 *  
	 * @return void 
	 * 
	 */

	private void addButtons() {
		
		//	add replay button
		replayBtnSprite = new Sprite(menuBoxSprite.getWidth()/2 - textureManager.btnRestartTextRegion.getWidth() * 0.8f/2, menuBoxSprite.getHeight() - textureManager.btnRestartTextRegion.getHeight() * 0.8f - 40, textureManager.btnRestartTextRegion.getWidth() * 0.8f, textureManager.btnRestartTextRegion.getHeight() * 0.8f, textureManager.btnRestartTextRegion.deepCopy(), vbo);
		menuBoxSprite.attachChild(replayBtnSprite);	//	attach child to the menu box
		registerTouchArea(replayBtnSprite);	//	register touch to this sprite
		replayBtnSprite.setUserData(USERDATA_RESTART);	//	set user-data of this sprite
		
		//	add back button
		backBtnSprite = new Sprite(replayBtnSprite.getX() - textureManager.btnBackTextRegion.getWidth() * 0.8f - 10, replayBtnSprite.getY(), textureManager.btnBackTextRegion.getWidth() * 0.8f, textureManager.btnBackTextRegion.getHeight() * 0.8f, textureManager.btnBackTextRegion.deepCopy(), vbo);
		menuBoxSprite.attachChild(backBtnSprite);
		registerTouchArea(backBtnSprite);
		backBtnSprite.setUserData(USERDATA_BACK);
		
		//	add next button
		nextBtnSprite = new Sprite(replayBtnSprite.getX() + replayBtnSprite.getWidth() + 10, replayBtnSprite.getY(), textureManager.btnNextTextRegion.getWidth() * 0.8f, textureManager.btnNextTextRegion.getHeight() * 0.8f, textureManager.btnNextTextRegion.deepCopy(), vbo);
		menuBoxSprite.attachChild(nextBtnSprite);
		registerTouchArea(nextBtnSprite);
		nextBtnSprite.setUserData(USERDATA_NEXT);
	}
	
/**
 * In this sprite we fetch star like filled star and unfilled(simple star) sprite from original texture
 * @return void 
 */
	private void addStars() {

		// Stars are attached to the scene, not the box, so they are offset from the box's scene
		// position. This gives three stars at box x + 15, + 165 and + 315.
		float x = menuBoxSprite.getX() + 15;	//	initial x point from where the star come set
		float y = menuBoxSprite.getY() + 100;	//	initial y point from where the star come set
		
		for(int i = 1; i <= 3; i++)	{
		     ITextureRegion textureRegion;
			// Stars up to starsAchieved are filled. For example, 2 gives filled, filled, empty.
			if(i <= starsAchieved)	{	//	if number of star achieved is greater than i or equals
				textureRegion = textureManager.starFilledRegion.deepCopy();	//	deep copy of filled star texture
			}	
			else	
				textureRegion = textureManager.starSimpleRegion.deepCopy();	//	deep copy of simple star texture
			final Sprite sprite = new Sprite(x, y, textureRegion.getWidth() * 0.8f, textureRegion.getHeight() * 0.8f, textureRegion.deepCopy(), vbo);	//	create star sprite
			attachChild(sprite);	//	attach star to this scene
			x += 150;	//	increment x by 150 pixel
		}
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, ITouchArea pTouchArea,	float pTouchAreaLocalX, float pTouchAreaLocalY) {
		
		if(pTouchArea instanceof Sprite)	{	//	if touch area is instance of Sprite
			touchSprite = (Sprite) pTouchArea;	//	fetch out object from touched area
			
			if(pSceneTouchEvent.isActionDown())	{	//	if the event is down then do
				// Pressing enlarges the button as feedback. Releasing restores it, and so does any
				// scene touch.
				touchSprite.setScale(1.2f);	//	scale the touched sprite
			}
			if(pSceneTouchEvent.isActionUp())	{	//	if the event is up then
				
				touchSprite.setScale(1.0f);	//	make scale back to original
				// The scene is cleared on the update thread, so children and touch areas are
				// removed there rather than during this touch callback.
				clearScene();	//	clear current scene
				
				if(audioManager.otherSceneMusic.isPlaying())
					audioManager.otherSceneMusic.pause();
				
				/*
				 * Switching between games scenes depending upon user-data which is set when touch-area is created
				 */
				if(touchSprite.getUserData().equals(USERDATA_BACK))	{	//	if it's back-button
					skillGame.setScene(Constants.LEVEL_SELECT_SCENE);	//	set LevelSelectionMenuScene
				}
				else if(touchSprite.getUserData().equals(USERDATA_RESTART))	{	//	if it's restart-button
					skillGame.setScene(Constants.GAME_SCENE);	//	set GameScene
				}
				else if(touchSprite.getUserData().equals(USERDATA_NEXT))	{	//	if it's next-button
					// levelId is advanced before setScene(GAME_SCENE), in the same order LevelSelectScene
					// uses to start a chosen level.
					Utility.levelId ++;	//	set next levelId
					skillGame.setScene(Constants.GAME_SCENE);	//	set GameScene
				}
			}
		}
		// Returning true marks every area touch as handled.
		return true;
	}
	
	/**
	 * detaches children and clears modifiers, touch areas and update handlers on the update thread
	 */
	
	private void clearScene() {
		
		skillGame.runOnUpdateThread(new Runnable() {
			@Override
			public void run() {
				detachChildren();	//	detach all child
				clearEntityModifiers();	//	clear all modifier
				clearTouchAreas();	//	clear all touch areas
				clearUpdateHandlers();	//	clear all update handlers
				
			}
		});
	}

	@Override
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pTouchEvent) {
		
		if(touchSprite != null)
			touchSprite.setScale(1.0f);	//	make sure scale back to original value incase when it touched out of touched area
		
		return true;
	}
}
