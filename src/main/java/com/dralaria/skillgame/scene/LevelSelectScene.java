package com.dralaria.skillgame.scene;

import com.dralaria.skillgame.SkillGame;
import com.dralaria.skillgame.common.Constants;
import com.dralaria.skillgame.common.ImageFont;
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
* 
*This class is responsible for display list of selectable levels.
* It extends Scene class
*
 */
public class LevelSelectScene extends Scene implements IOnAreaTouchListener, IOnSceneTouchListener	{

	/** instance of SkillGame class */
	private SkillGame skillGame;
	private VertexBufferObjectManager vbo = null;
	private TextureManager textureManager;
	private DataManager dataManager;
	private AudioManager audioManager;
	private Sprite levelSprite;
	private Sprite homeBtnSprite;
	/** String which will be used in Custom User-Data for home-button */
	private final String USERDATA_HOME = "home";
	/** holds touched sprite */
	private Sprite touchSprite;
	
	
	/**
	 * 
	 * @param textureManager : TextureManager
	 * @param skillGame : SkillGame
	 * @see TextureManager
	 * @see SkillGame
	 * 
	 */
		
	public LevelSelectScene(TextureManager textureManager,SkillGame skillGame)	{
		
			/** get the instance of SkillGame class in this class */
			
			this.skillGame = skillGame;	
			vbo = skillGame.getVertexBufferObjectManager();	//	call for VertexBufferObjectManager
			this.textureManager = textureManager;			//  set the textureManager
			audioManager = skillGame.getAudioManager();		//	set the audioManager	
			dataManager = skillGame.getDataManager();		//	set the dataManager
			
			// This is the scene id. It is kept as an Integer like the other scene ids.
			setUserData(Constants.LEVEL_SELECT_SCENE);
			//	set scene background 
			setBackground(new SpriteBackground(new Sprite(0, 0, textureManager.gameBgRegion.deepCopy(), vbo) {
				@Override
				protected void preDraw(GLState pGLState, Camera pCamera) {
					pGLState.enableDither();	//	chooses among vertex and fragment colors to generate the best possible results
					super.preDraw(pGLState, pCamera);
				}
			}));
			
			setOnAreaTouchListener(this);		//	register touch to the scene
			setOnSceneTouchListener(this);		//	register touch to the scene
			
			//	set the title
			attachChild(new Sprite(Constants.CAMERA_WIDTH/2 - textureManager.levelSelectionTitleRegion.getWidth() * 0.8f/2,10,textureManager.levelSelectionTitleRegion.getWidth() * 0.8f, textureManager.levelSelectionTitleRegion.getHeight() * 0.8f, textureManager.levelSelectionTitleRegion.deepCopy(), vbo));
			
			addButtons();
			createLevelSelectionMenu(24);
			
			if(Utility.flagSound)
				audioManager.otherSceneMusic.play();
			
			skillGame.getSingleSceneSplitScreenEngine().setNeedSecondCamera(false);		//	stop second camera rendering
	}
	/**
	 * this function declares the home button 
	 *
	 */
	private void addButtons() {
		
		//	add home button at the bottom-left corner
		homeBtnSprite = new Sprite(0, Constants.CAMERA_HEIGHT - textureManager.btnHomeRegion.getHeight(), textureManager.btnHomeRegion.deepCopy(), vbo);
		homeBtnSprite.setUserData(USERDATA_HOME);
		registerTouchArea(homeBtnSprite);
		attachChild(homeBtnSprite);
	}
	
	/**
	 * this is the main function which creates the level selection menu like 4x6=24
	 * @param numberOfLevels : int --> not used, the grid is always 4x6
	 * 
	 */

	public void createLevelSelectionMenu(int numberOfLevels)	{
		
		//	determine where to start
		float x = 160;
		float y = 130;
		// k is the level id, counted row by row from 1 to 24. For example, row 2, column 1 is
		// level 7.
		int k=1;
		
		for(int i=1; i<=4; i++){	//	four times since 4 rows
			
			for(int j=1; j<=6; j++)	{	//	six times since 6 coloumn
				
				//	create level button sprite
				levelSprite = new Sprite(x, y, textureManager.btnLevelRegion.getWidth() * 0.8f, textureManager.btnLevelRegion.getHeight() * 0.8f, textureManager.btnLevelRegion.deepCopy(), vbo);
				registerTouchArea(levelSprite);	//	register level button
				// The Integer level id is stored here. onAreaTouched turns it back into an int
				// with toString and parseInt.
				levelSprite.setUserData(k);		//	set touched value
				attachChild(levelSprite);	//	attach child to the scene
				
				//	level label
				if(k<10)	{	//	if level number is in between 1 to 9
					new ImageFont(x + 20, y + 2, k, 0.0f, this, textureManager.numberTiledTextureRegion.deepCopy(), vbo);
				}
				else	{	//	if level number is greater than 9 is double digit
					new ImageFont(x + 10, y + 2, k, 20.0f, this, textureManager.numberTiledTextureRegion.deepCopy(), vbo);
				}
				
				//	show star of level depending upon the star get at that level
				
				float starX = x - 15;
			
				for(int m = 1; m <= 3; m++)	{
					
					ITextureRegion textureRegion;
					// The stored star count for level k decides how many of the three stars are
					// filled.
					if(m <= dataManager.getStar(k))	{	//	if this star was achieved at this level
						textureRegion = textureManager.starSmallFilledRegion.deepCopy();
					}
					else	{
						textureRegion = textureManager.starSmallSimpleRegion.deepCopy();
					}
					
					Sprite starSprite = new Sprite(starX, y + 55, textureRegion.getWidth() * 0.8f, textureRegion.getHeight() * 0.8f, textureRegion.deepCopy(), vbo);
					attachChild(starSprite);
					starX += 40;
				}
				
				// Columns are 120 px apart (x 160 to 760) and rows are 110 px apart (y 130 to
				// 460).
				x = x + 120;
				k = k + 1;
			}
			x = 160;
			y = y + 110;
		}
	}

	/**
	 * this is a Custom method for what will action to be done when we touch the area
	 */
	
	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent,ITouchArea pTouchArea, float pTouchAreaLocalX, float pTouchAreaLocalY) 	{
		
		if(pTouchArea instanceof Sprite)	{	//	if touch area is instance of Sprite
			touchSprite = (Sprite) pTouchArea;	//	fetch out object from touched area
			
			if(pSceneTouchEvent.isActionDown())	{	//	if the event is down then do	
				touchSprite.setScale(1.2f);
			}
			else if(pSceneTouchEvent.isActionUp())	{	//	if the event is up then
				touchSprite.setScale(1.0f);	//	make scale back to original
				// The user data is read before clearScene is queued. Any value other than "home"
				// must parse as an int.
				String userData = touchSprite.getUserData().toString();	//	get user data of touched sprite
				clearScene();
				
				/*
				 * Switching between games scenes depending upon user-data which is set when touch-area is created
				 */
				if(userData.equals(USERDATA_HOME))	{	//	if it's home-button
					if(audioManager.otherSceneMusic.isPlaying())
						audioManager.otherSceneMusic.pause();	//	pause music
					
					skillGame.setScene(Constants.MENU_SCENE);	//	set MainMenuScene
				}
				else	{
					if(audioManager.otherSceneMusic.isPlaying())	//	if music is playing
						audioManager.otherSceneMusic.pause();	//	pause music
					
					// The chosen level is stored before GameScene is requested.
					Utility.levelId = Integer.parseInt(userData);
					skillGame.setScene(Constants.GAME_SCENE);	//	set GameScene
				}
			}

		}
		return true;
	}
	
	/**
	 * detaches children and clears modifiers, touch areas and update handlers on the update thread
	 */
	
	private void clearScene() {
		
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
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pTouchEvent) {
		
		if(touchSprite != null)
			touchSprite.setScale(1.0f);	//	make sure scale back to original value incase when it touched out of touched area
		// Returning false leaves this scene touch unmarked as handled.
		return false;
	}
}
