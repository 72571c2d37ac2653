/*
 * Runs one round of a connect-the-numbers puzzle on an AndEngine scene. It loads a board image and
 * a level XML, places numbers, obstacles and arrows on the board, and lets the player draw a
 * stroke from the current number to the next. Touch events in onSceneTouchEvent grow lineList one
 * segment at a time and call connectNumber. Each frame, onManagedUpdate checks the newest segment
 * against the board mask, obstacles, arrows and earlier segments, and any hit throws the stroke
 * away through removeLine. Both paths share currentNumber, lineStartPosition, isDrawing and
 * isCollide. Connecting the last number schedules the game over scene, and side buttons switch
 * mode, show help, restart or go back.
 */
package com.dralaria.skillgame.scene;

import android.graphics.Color;

import com.dralaria.skillgame.SkillGame;
import com.dralaria.skillgame.common.Constants;
import com.dralaria.skillgame.common.Utility;
import com.dralaria.skillgame.game.Child;
import com.dralaria.skillgame.manager.AudioManager;
import com.dralaria.skillgame.manager.DataManager;
import com.dralaria.skillgame.manager.LevelManager;
import com.dralaria.skillgame.manager.TextureManager;
import com.dralaria.skillgame.objects.Arrow;
import com.dralaria.skillgame.objects.Number;
import com.dralaria.skillgame.objects.Obstacle;
import com.makersf.andengine.extension.collisions.entity.sprite.PixelPerfectSprite;
import com.makersf.andengine.extension.collisions.opengl.texture.region.PixelPerfectTextureRegion;
import com.makersf.andengine.extension.collisions.pixelperfect.PixelPerfectCollisionChecker;

import java.util.ArrayList;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.modifier.RotationByModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.primitive.Line;
import org.andengine.entity.scene.IOnAreaTouchListener;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Serves as both the area touch listener and the scene touch listener, so this one object receives
 * every touch: button presses arrive through onAreaTouched and strokes through onSceneTouchEvent.
 */
public class GameScene extends Scene implements IOnAreaTouchListener,
		IOnSceneTouchListener {
	/**
	 * Tags stored as user data on the four buttons; onAreaTouched compares a touched sprite's user
	 * data with these to pick the action.
	 */
	private final String USERDATA_MODE = "mode";
	private final String USERDATA_HELP = "help";
	private final String USERDATA_RESTART = "restart";
	private final String USERDATA_BACK = "back";

	private Sprite helpBtnSprite;
	private Sprite restartBtnSprite;
	private Sprite backBtnSprite;
	private Sprite modeBtnSprite;
	/**
	 * Shows tile 0 in normal mode and tile 1 in mania mode, set once in addButtons.
	 */
	private AnimatedSprite modeTypeTextSprite;

	/**
	 * Index in numberList of the last number reached; a stroke must start on this number and is
	 * complete when it reaches the one at currentNumber + 1.
	 */
	private int currentNumber = 0;
	/**
	 * End point of the newest segment of the stroke, used as the start of the next segment on each
	 * move event.
	 */
	private float previousX, previousY;
	/**
	 * Touch events handled since the stroke began; zero marks the down event, whose segment from
	 * the number centre already exists, so no extra segment is built for it.
	 */
	private int strokeEventCount = 0;
	/**
	 * Index in lineList of the first segment of the stroke being drawn; segments below it belong
	 * to finished connections and survive removeLine.
	 */
	private int lineStartPosition = 0;

	/**
	 * True only while a stroke is in progress; a collision, lifting the finger or a finished
	 * connection sets it back to false.
	 */
	private boolean isDrawing = false;
	/**
	 * Keeps one stroke from being penalised twice by obstacles or arrows; it is cleared when a new
	 * stroke starts on action down.
	 */
	private boolean isCollide = false;

	/**
	 * Segments in drawing order: finished connections first, then the current stroke from
	 * lineStartPosition on.
	 */
	private ArrayList<Line> lineList = new ArrayList<Line>();
	/**
	 * Numbers in the order their children appear in the level file, which is the order they must
	 * be connected, whatever digit the type string carries.
	 */
	private ArrayList<Number> numberList = new ArrayList<Number>();
	private ArrayList<Obstacle> obstacleList = new ArrayList<Obstacle>();
	private ArrayList<Arrow> arrowList = new ArrayList<Arrow>();

	/**
	 * Its pixel-perfect mask defines the drawable path: a segment that misses the mask ends the
	 * stroke in onManagedUpdate.
	 */
	private PixelPerfectSprite boardSprite;
	/**
	 * Last button touched, kept so onSceneTouchEvent can reset its 1.2 press scale even when the
	 * finger lifts away from the button.
	 */
	private Sprite touchSprite;

	private TextureManager textureManager;
	private SkillGame skillGame;
	private VertexBufferObjectManager vbo;
	private AudioManager audioManager;
	private DataManager dataManager;

	/**
	 * Level picked by generateManiaLevel; in mania mode it replaces Utility.levelId for both the
	 * board and the level file.
	 */
	private int maniaLevelNo = 1;

	/**
	 * Builds the whole round. The board region must be loaded through Utility.loadBoard before
	 * addBoard copies Utility.currentBoardRegion, and the shared winFlag and numberOfCollide
	 * values are reset for the new round.
	 */
	public GameScene(TextureManager _res, SkillGame _activity) {
		skillGame = _activity;
		Utility.winFlag = false;
		vbo = skillGame.getVertexBufferObjectManager();
		textureManager = _res;
		audioManager = skillGame.getAudioManager();
		dataManager = skillGame.getDataManager();
		skillGame.getSingleSceneSplitScreenEngine().setNeedSecondCamera(true);
		// A mania level is drawn before its board is loaded.
		if (dataManager.isMania()) {
			generateManiaLevel();
			Utility.loadBoard(maniaLevelNo, 1024, 1024, skillGame);
		} else {
			Utility.loadBoard(Utility.levelId, 1024, 1024, skillGame);
		}
		// Counts sparks for this round; addSpark increments it on every collision.
		Utility.numberOfCollide = 0;
		setUserData(Constants.GAME_SCENE);
		setOnAreaTouchListener(this);
		setOnSceneTouchListener(this);

		// The background sprite enables dithering before it draws, which smooths colour banding in
		// the background image.
		setBackground(new SpriteBackground(new Sprite(0, 0,
				_res.gameBgRegion.deepCopy(), vbo) {
			@Override
			protected void preDraw(GLState pGLState, Camera pCamera) {
				pGLState.enableDither();
				super.preDraw(pGLState, pCamera);
			}
		}));

		// The board is attached before the level objects so they draw on top of it. showNote must
		// run after loadLevel because it hides entries of numberList.
		addBoard();
		loadLevel();
		addButtons();
		addLevelNo();
		showNote();
		setHud();
		skillGame.getCollisionLogger().startCollisionCheck();
		// The game music restarts from the beginning and loops only when sound is enabled; the
		// back button and a win pause it.
		if (Utility.flagSound) {
			audioManager.gamePlayMusic.seekTo(0);
			audioManager.gamePlayMusic.play();
			audioManager.gamePlayMusic.setLooping(true);
		}
	}

	/**
	 * Attaches a HUD to the chasing camera holding the magnifier image, flipped horizontally and
	 * shifted back by 7% of its width and 10% of its height.
	 */
	private void setHud() {
		HUD hud = new HUD();
		Sprite mSprite = new Sprite(-textureManager.magnifyCircleRegion.getWidth()*0.07f, 
								                   -textureManager.magnifyCircleRegion.getHeight()*0.1f,
								      textureManager.magnifyCircleRegion.deepCopy(), vbo);
		mSprite.setFlippedHorizontal(true);
		hud.attachChild(mSprite);
		skillGame.getmChasingCamera().setHUD(hud);
	}

	/**
	 * Picks a random level from 0 to 23, the range that Math.random() * 24.0 gives once truncated.
	 * It calls itself again when the draw is 0 or equals an entry of Utility.maniaLevelNo.
	 */
	private void generateManiaLevel() {
		maniaLevelNo = (int) (Math.random() * 24.0);
		for (int i : Utility.maniaLevelNo) {
			if (i == maniaLevelNo || maniaLevelNo == 0) {
				generateManiaLevel();
			}
		}
		System.out.println("mania level no:" + maniaLevelNo);
	}

	/**
	 * Syncs Utility.isManiaMode with the saved mode. In mania mode it then shows only the first
	 * two numbers, and connectNumber reveals one more per connection, so at most one number ahead
	 * of the stroke is visible.
	 */
	private void showNote() {
		if (dataManager.isMania()) {
			Utility.isManiaMode = true;
		} else {
			Utility.isManiaMode = false;
		}
		if (Utility.isManiaMode == true) {
			for (int i = 0; i < numberList.size(); i++) {
				if (i > 1)
					numberList.get(i).setVisible(false);
			}
			// Centres the instruction image on the board: x = board x + board width / 2 - image
			// width / 2, and likewise for y.
			final Sprite maniaInstructionSprite = new Sprite(boardSprite.getX()
					+ boardSprite.getWidth() / 2 - textureManager.maniaInstructionRegion.getWidth()/ 2,
					boardSprite.getY() + boardSprite.getHeight() / 2
						 - textureManager.maniaInstructionRegion.getHeight() / 2,
					textureManager.maniaInstructionRegion.deepCopy(), vbo);
			attachChild(maniaInstructionSprite);
			// After three seconds the instruction is detached and the timer unregisters itself, so
			// it fires only once.
			registerUpdateHandler(new TimerHandler(3f, new ITimerCallback() {
				@Override
				public void onTimePassed(TimerHandler pTimerHandler) {
					detachChild(maniaInstructionSprite);
					unregisterUpdateHandler(pTimerHandler);
				}
			}));
		}

	}

	/**
	 * The label is first built at y = 520 only to measure its width. It is then moved to y = 570
	 * with its centre at x = 512, so a 100-pixel-wide label starts at 462.
	 */
	private void addLevelNo() {
		Text levelNo = new Text(0, 520, Utility.loadFont(25,
				Color.rgb(238, 221, 130), skillGame), "Level-"
				+ Utility.levelId, vbo);
		levelNo.setPosition(512f-levelNo.getWidth() / 2, 570);
		attachChild(levelNo);
	}

	/**
	 * Lays the buttons out as a column: each button's y is the previous sprite's y plus its height
	 * plus a gap, so they must be created in this order.
	 */
	private void addButtons() {

		// x = camera width - magnifier width + 25, and y = 90% of the magnifier height + 20.
		modeBtnSprite = new Sprite(Constants.CAMERA_WIDTH
				- textureManager.magnifyCircleRegion.getWidth()
				+ 10f + 15f, textureManager.magnifyCircleRegion.getHeight()
				* 0.9f
				+ 20f,
				textureManager.btnModeRegion.deepCopy(), vbo);
		modeBtnSprite.setUserData(USERDATA_MODE);
		registerTouchArea(modeBtnSprite);
		attachChild(modeBtnSprite);

		modeTypeTextSprite = new AnimatedSprite(modeBtnSprite.getX()
				+ 20f, modeBtnSprite.getY()
				+ modeBtnSprite.getHeight()+10f,
				textureManager.modeTypeTextTiledTextureRegion.deepCopy(), vbo);
		attachChild(modeTypeTextSprite);
		if (dataManager.isMania()) {
			modeTypeTextSprite.setCurrentTileIndex(1);
		}

		helpBtnSprite = new Sprite(modeBtnSprite.getX()
				+ 20f, modeTypeTextSprite.getY()
				+ modeTypeTextSprite.getHeight()+ 20f,
				textureManager.btnHelpRegion.deepCopy(), vbo);
		helpBtnSprite.setUserData(USERDATA_HELP);
		registerTouchArea(helpBtnSprite);
		attachChild(helpBtnSprite);

		restartBtnSprite = new Sprite(helpBtnSprite.getX(),
				helpBtnSprite.getY() + helpBtnSprite.getHeight()
						+ 20f,
				textureManager.btnRestartRegion.deepCopy(), vbo);
		restartBtnSprite.setUserData(USERDATA_RESTART);
		registerTouchArea(restartBtnSprite);
		attachChild(restartBtnSprite);
		// Restart button keeps turning 20 degrees every 1.5 seconds.
		restartBtnSprite.registerEntityModifier(new LoopEntityModifier(
				new RotationByModifier(1.5f, 20)));

		backBtnSprite = new Sprite(restartBtnSprite.getX(),
				restartBtnSprite.getY() + restartBtnSprite.getHeight()
						+ 20f, textureManager.btnBackRegion
						.deepCopy(), vbo);
		backBtnSprite.setUserData(USERDATA_BACK);
		registerTouchArea(backBtnSprite);
		attachChild(backBtnSprite);
		// Back button slides between the restart button's x minus 10 and that x, 1.5 seconds each
		// way, forever.
		backBtnSprite.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(
				new MoveXModifier(1.5f, restartBtnSprite.getX()-10f, 
						restartBtnSprite.getX()), new MoveXModifier(1.5f, restartBtnSprite.getX(),
										  restartBtnSprite.getX() - 10f))));
	}

	/**
	 * Board at (10, 0); its region comes from Utility.currentBoardRegion, filled by the loadBoard
	 * call in the constructor.
	 */
	private void addBoard() {
		boardSprite = new PixelPerfectSprite(10, 0,
				Utility.currentBoardRegion.deepCopy(), vbo);
		attachChild(boardSprite);
	}

	/**
	 * Reads xml/levelN.xml, with N the mania level or Utility.levelId, and turns each child into a
	 * sprite by its type string; unlisted types are skipped without error. Only number1 starts
	 * connected, because the first stroke begins there.
	 */
	private void loadLevel() {
		ArrayList<Child> levelData;
		if (dataManager.isMania()) { // mania mode
			levelData = new LevelManager(skillGame).loadLevel("xml/level"
					+ maniaLevelNo + ".xml");
		} else {
			levelData = new LevelManager(skillGame).loadLevel("xml/level"
					+ Utility.levelId + ".xml");
		}

		for (Child child : levelData) {
			if (child.getType().equals("Arrow")) {
				addArrow(child, textureManager.arrowRegion.deepCopy());
			} else if (child.getType().equals("Square")) {
				addObstacle(child, textureManager.squareRegion);
			} else if (child.getType().equals("Circle")) {
				addObstacle(child, textureManager.circleRegion);
			} else if (child.getType().equals("Fish")) {
				addObstacle(child, textureManager.fishRegion);
			} else if (child.getType().equals("Fish1")) {
				addObstacle(child, textureManager.fish1Region);
			} else if (child.getType().equals("Fish2")) {
				addObstacle(child, textureManager.fish2Region);
			} else if (child.getType().equals("Bird")) {
				addObstacle(child, textureManager.birdRegion);
			} else if (child.getType().equals("number1")) {
				addNumber(child, textureManager.numberRegions[0].deepCopy(), true);
			} else if (child.getType().equals("number2")) {
				addNumber(child, textureManager.numberRegions[1].deepCopy(), false);
			} else if (child.getType().equals("number3")) {
				addNumber(child, textureManager.numberRegions[2].deepCopy(), false);
			} else if (child.getType().equals("number4")) {
				addNumber(child, textureManager.numberRegions[3].deepCopy(), false);
			} else if (child.getType().equals("number5")) {
				addNumber(child, textureManager.numberRegions[4].deepCopy(), false);
			} else if (child.getType().equals("number6")) {
				addNumber(child, textureManager.numberRegions[5].deepCopy(), false);
			} else if (child.getType().equals("number7")) {
				addNumber(child, textureManager.numberRegions[6].deepCopy(), false);
			} else if (child.getType().equals("number8")) {
				addNumber(child, textureManager.numberRegions[7].deepCopy(), false);
			} else if (child.getType().equals("number9")) {
				addNumber(child, textureManager.numberRegions[8].deepCopy(), false);
			} else if (child.getType().equals("number10")) {
				addNumber(child, textureManager.numberRegions[9].deepCopy(), false);
			} else if (child.getType().equals("number11")) {
				addNumber(child, textureManager.numberRegions[10].deepCopy(), false);
			} else if (child.getType().equals("number12")) {
				addNumber(child, textureManager.numberRegions[11].deepCopy(), false);
			} else if (child.getType().equals("number13")) {
				addNumber(child, textureManager.numberRegions[12].deepCopy(), false);
			} else if (child.getType().equals("number14")) {
				addNumber(child, textureManager.numberRegions[13].deepCopy(), false);
			}
		}
	}

	/**
	 * Every level object is shifted 146 pixels left of its file x, the same offset addNumber and
	 * addArrow use, so all three kinds stay aligned with each other.
	 */
	private void addObstacle(Child child, PixelPerfectTextureRegion GFX) {
		Obstacle obstacle = new Obstacle(child.getX()-146f, child.getY(),GFX, vbo);
		attachChild(obstacle);
		obstacleList.add(obstacle);
	}

	/**
	 * Numbers are drawn at 1.3 times their texture size; _isConnected marks whether the number
	 * already counts as reached.
	 */
	private void addNumber(Child child, ITextureRegion GFX, boolean _isConnected) {
		Number number = new Number(child.getX()- 146f, child.getY(),
				GFX.getWidth() * 1.3f, 
				GFX.getHeight() * 1.3f,
				GFX.deepCopy(), textureManager, vbo);
		number.setConnected(_isConnected);
		numberList.add(number);
		attachChild(number);
	}

	/**
	 * A child width of zero or less means no size was given, so the arrow falls back to its
	 * texture's size. The rotation from the file decides which side
	 * checkCollisionWithObstacleNArrow treats as blocked.
	 */
	private void addArrow(Child child, ITextureRegion GFX) {
		Arrow arrow;
		if (child.getWidth() <= 0) {
			arrow = new Arrow(child.getX()- 146f, child.getY(),
					GFX.getWidth(), GFX.getHeight(), GFX.deepCopy(),
					child.getRotation(), vbo);
		} else {
			arrow = new Arrow(child.getX()- 146f, child.getY(), child.getWidth(),
					child.getHeight(), GFX.deepCopy(), child.getRotation(), vbo);
		}

		attachChild(arrow);
		arrowList.add(arrow);
	}

	/**
	 * Buttons grow to 1.2 scale on press and act on release. Mode flips mania in both DataManager
	 * and Utility and then sets the game scene again; restart unloads the board before doing the
	 * same; back pauses the music and clears this scene before leaving. Returning true consumes
	 * every button touch.
	 */
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
			ITouchArea pTouchArea, float pTouchAreaLocalX,
			float pTouchAreaLocalY) {
		if (pTouchArea instanceof Sprite) {
			touchSprite = (Sprite) pTouchArea;
			if (pSceneTouchEvent.isActionDown()) {
				touchSprite.setScale(1.2f);
			} else if (pSceneTouchEvent.isActionUp()) {
				touchSprite.setScale(1.0f);
				if (touchSprite.getUserData().equals(USERDATA_MODE)) {
					if (Utility.isManiaMode) {
						dataManager.setMania(false);
						Utility.isManiaMode = false;
					} else {
						dataManager.setMania(true);
						Utility.isManiaMode = true;
					}
					skillGame.setScene(Constants.GAME_SCENE);
				} else if (touchSprite.getUserData().equals(USERDATA_HELP)) {
					// Help opens the instructions as a child scene over this one, passing this
					// scene in.
					setChildScene(new InstructionScene(textureManager, skillGame,
							this));
				} else if (touchSprite.getUserData().equals(USERDATA_RESTART)) {
					Utility.unloadBoard();
					skillGame.setScene(Constants.GAME_SCENE);
				} else if (touchSprite.getUserData().equals(USERDATA_BACK)) {
					if (audioManager.gamePlayMusic.isPlaying()){
						audioManager.gamePlayMusic.pause();	
					}		
					clearScene();
					skillGame.setScene(Constants.LEVEL_SELECT_SCENE);
				}
			}
		}
		return true;
	}

	/**
	 * The teardown is posted to the update thread so children, modifiers, touch areas and handlers
	 * are not removed while the engine iterates them. It runs later, so the scene stays intact for
	 * callers until then.
	 */
	private void clearScene() {      //clean scene & texture
		skillGame.runOnUpdateThread(new Runnable() {
			@Override
			public void run() {
				Utility.unloadBoard();
				detachChildren();
				clearEntityModifiers();
				clearTouchAreas();
				clearUpdateHandlers();				
			}
		});
	}

	/**
	 * Removes segments from the end down to lineStartPosition, discarding only the current stroke:
	 * with lineStartPosition 5 and 9 segments, indices 8 to 5 go and 5 remain. Going backwards
	 * keeps the remaining indices valid as items are removed.
	 */
	public void removeLine() {
		for (int i = lineList.size() - 1; i >= lineStartPosition; i--) {
			detachChild(lineList.get(i));
			lineList.remove(i);
		}
	}


	/**
	 * The round is won when currentNumber reaches the last index, for example 6 with seven
	 * numbers. The move to the game over scene waits 1.5 seconds, and clearScene runs first.
	 */
	private void checkWinCondition() {
		if (currentNumber == numberList.size() - 1) {
			if (audioManager.gamePlayMusic.isPlaying())
				audioManager.gamePlayMusic.pause();
			isDrawing = false;
			// Removing the listener stops further strokes after the win, and keeps currentNumber +
			// 1 from running past the end of numberList.
			setOnSceneTouchListener(null);		
			registerUpdateHandler(new TimerHandler(1.5f,
					new ITimerCallback() {
						public void onTimePassed(
								TimerHandler pTimerHandler) {							
							clearScene();
							skillGame.setScene(Constants.GAME_OVER_SCENE);
							unregisterUpdateHandler(pTimerHandler);
							
						}
					}));
		}
	}

	/**
	 * Plays the wrong-touch sound and shows a spark shifted back 50 pixels on both axes, animated
	 * at 200 ms per frame without looping. It then counts the collision in
	 * Utility.numberOfCollide.
	 */
	public void addSpark(float x, float y) {
		if (Utility.flagSound)
			audioManager.wrongTouchSound.play();
		AnimatedSprite spark = new AnimatedSprite(x
				- 50f, y - 50f,
				textureManager.sparkTiledTextureRegion.deepCopy(), vbo);
		attachChild(spark);
		spark.animate(200, false);
		Utility.numberOfCollide++;
	}

	
	/**  Collision between line & obstacle
	 */
	private void checkCollisionWithObstacleNArrow(Line line) {
		float[] pVertices = new float[4]; 
		pVertices[0] = line.getX1();
		pVertices[1] = line.getY1();
		pVertices[2] = line.getX2();
		pVertices[3] = line.getY2();
		// An obstacle whose mask the segment touches, shown by a result other than -1, ends the
		// stroke with a spark; once isCollide is set, further hits are skipped.
		for (Obstacle obstacle : obstacleList) {
			int result = PixelPerfectCollisionChecker.checkCollsion(obstacle,
					obstacle.getPixelPerfectMask(), pVertices);
			if (result != -1) {
				if (isCollide)
					continue;
				isCollide = true;
				addSpark(line.getX2(), line.getY2());
				removeLine();
				isDrawing = false;
				return;
			}
		}

		// An arrow penalises a segment only when the segment hits it and starts on one side of it,
		// chosen by rotation. For 0 the segment must start left of the arrow's x + 20, for 180
		// right of it, for 90 at a smaller y than its y + 20, and for 270 or -90 at a larger one.
		// Arrows at any other rotation never end a stroke.
		for (Arrow arrow : arrowList) {
			if (arrow.getRotation() == 0) {
				if (arrow.collidesWith(line) && !isCollide
						&& line.getX1() < arrow.getX() + 20f) {
					// If another segment of the current stroke already ends inside the arrow, the
					// stroke entered it earlier and the method returns without a penalty, so a
					// stroke that got in is not stopped while inside.
					for (int i = lineStartPosition; i < lineList.size(); i++) {
						if (line != lineList.get(i)) {
							if (arrow.contains(lineList.get(i).getX2(),
									lineList.get(i).getY2()))
								return;
						}
					}
					isCollide = true;
					addSpark(line.getX2(), line.getY2());
					removeLine();
					isDrawing = false;
					break;
				}
			} else if (arrow.getRotation() == 180) {
				if (arrow.collidesWith(line) && !isCollide
						&& line.getX1() > arrow.getX() + 20f) {
					for (int i = lineStartPosition; i < lineList.size(); i++) {
						if (line != lineList.get(i)) {
							if (arrow.contains(lineList.get(i).getX2(),
									lineList.get(i).getY2()))
								return;
						}
					}
					isCollide = true;
					addSpark(line.getX2(), line.getY2());
					removeLine();
					isDrawing = false;
					break;
				}
			} else if (arrow.getRotation() == 90) {
				if (arrow.collidesWith(line) && !isCollide
						&& line.getY1() < arrow.getY()+20f) {
					for (int i = lineStartPosition; i < lineList.size(); i++) {
						if (line != lineList.get(i)) {
							if (arrow.contains(lineList.get(i).getX2(),
									lineList.get(i).getY2()))
								return;
						}
					}
					isCollide = true;
					addSpark(line.getX2(), line.getY2());
					removeLine();
					isDrawing = false;
					break;
				}
			} else if (arrow.getRotation() == 270 || arrow.getRotation() == -90) {
				if (arrow.collidesWith(line) && !isCollide
						&& line.getY1() > arrow.getY() + 20f) {
					for (int i = lineStartPosition; i < lineList.size(); i++) {
						if (line != lineList.get(i)) {
							if (arrow.contains(lineList.get(i).getX2(),
									lineList.get(i).getY2()))
								return;
						}
					}
					isCollide = true;
					addSpark(line.getX2(), line.getY2());
					removeLine();
					isDrawing = false;
					break;
				}
			}
		}
	}

	/** collision between line & line 
	 */
	private boolean isCollisionWithLine() {
		boolean isInside;
		for (int i = 0; i < lineList.size() - 5; i++) {
			isInside = false;

			// A crossing is allowed when the older segment touches any number's circle, so strokes
			// may meet where they enter and leave the numbers.
			for (Number number : numberList) {
				if (number.getCircleSprite() != null) {
					if (lineList.get(i).collidesWith(number.getCircleSprite())) {
						isInside = true;
					}
				}
			}

			if (lineList.get(i) != lineList.get(lineList.size() - 1)) {
				if (lineList.get(i).collidesWith(
						lineList.get(lineList.size() - 1))
						&& !isInside) {
					addSpark(lineList.get(lineList.size() - 1).getX2(),
							lineList.get(lineList.size() - 1).getY2());
					isDrawing = false;
					removeLine();
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Pulses the current number's circle from scale 1.0 to 1.5 and back, 0.2 seconds each way.
	 */
	private void scaleUpCircle() {
		numberList
				.get(currentNumber)
				.getCircleSprite()
				.registerEntityModifier(
						new SequenceEntityModifier(new ScaleModifier(0.2f, 1.0f,
								 1.5f),
								new ScaleModifier( 0.2f,1.5f, 1)));

	}

	/**
	 * Fires when the new segment reaches the next number. A closing segment is drawn to that
	 * number's centre, and lineStartPosition moves past it so the whole connection is kept before
	 * currentNumber advances. In mania mode the number after the new target is revealed if there
	 * is one, and then the win check runs.
	 */
	private void connectNumber(Line l) {
		if (numberList.get(currentNumber + 1).collidesWith(l)) {
			Line line = new Line(l.getX2(), l.getY2(), numberList.get(
					currentNumber + 1).getX()
					+ numberList.get(currentNumber + 1).getWidth() / 2,
					numberList.get(currentNumber + 1).getY()
							+ numberList.get(currentNumber + 1).getHeight()
							/ 2, 2.5f, vbo);
			line.setColor(0, 0, 1);
			lineList.add(line);
			attachChild(line);
			if (Utility.flagSound)
				audioManager.beginNumberSound.play();
			isDrawing = false;
			lineStartPosition = lineList.size();
			currentNumber++;
			numberList.get(currentNumber).setConnected(true);
			scaleUpCircle();
			if (Utility.isManiaMode) {
				if (currentNumber + 1 < numberList.size())
					numberList.get(currentNumber + 1).setVisible(true);
			}
			checkWinCondition();
		}
	}

	/**
	 * Starts a stroke only on a down event inside the current number, extends it on each later
	 * event while isDrawing, and drops it on a release outside the next number. Returning true
	 * while drawing marks the event handled; otherwise false is returned.
	 */
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
		// Without this, a button released after the finger moved off it would stay at its 1.2
		// press scale.
		if (touchSprite != null)
			touchSprite.setScale(1.0f);
		if (pSceneTouchEvent.isActionDown()) {
			if (numberList.get(currentNumber).contains(
					pSceneTouchEvent.getX(), pSceneTouchEvent.getY())) {
				if (Utility.flagSound)
					audioManager.beginNumberSound.play();

				// The first segment runs from the number's centre to the touch point, so the
				// stroke visibly starts at the number.
				Line line = new Line(numberList.get(currentNumber).getX()
						+ numberList.get(currentNumber).getWidth() / 2,
						numberList.get(currentNumber).getY()
								+ numberList.get(currentNumber).getHeight()
								/ 2, pSceneTouchEvent.getX(),
						pSceneTouchEvent.getY(), 2.5f, vbo);
				line.setColor(0, 0, 1);
				lineList.add(line);
				attachChild(line);
				if (lineList.size() > 0) {
					previousX = lineList.get(lineList.size() - 1).getX2();
					previousY = lineList.get(lineList.size() - 1).getY2();
				}
				scaleUpCircle();
				isDrawing = true;
				isCollide = false;
				strokeEventCount = 0;
			}
		}

		// Lifting the finger anywhere but on the next number discards the stroke; the end sound
		// plays only if a stroke was still in progress.
		if (pSceneTouchEvent.isActionUp()) {
			if (!numberList.get(currentNumber + 1).contains(
					pSceneTouchEvent.getX(), pSceneTouchEvent.getY())) {
				if (Utility.flagSound) {
					if (isDrawing)
						audioManager.touchEndSound.play();
				}
				isDrawing = false;
				removeLine();
			}
		}

		if (isDrawing) {
			// The chasing camera follows the finger while drawing.
			skillGame.getmChasingCamera().setCenter(pSceneTouchEvent.getX(),
					pSceneTouchEvent.getY());
			// The down event already added its segment, so new segments are built only from the
			// second event on, each from the previous point to the current one.
			if (strokeEventCount != 0) {
				Line line = new Line(previousX, previousY,pSceneTouchEvent.getX(), 
						 pSceneTouchEvent.getY(), 2.5f, vbo);
				line.setColor(0, 0, 1);
				lineList.add(line);
				attachChild(line);
				connectNumber(line);
			}
			previousX = pSceneTouchEvent.getX();
			previousY = pSceneTouchEvent.getY();
			strokeEventCount++;
			return true;
		}
		return false;
	}

	/**
	 * Each frame while drawing, the newest segment is tested against the board mask, then
	 * obstacles and arrows, then earlier segments. A board result of -1 means the segment has left
	 * the drawable path. Returning early skips super.onManagedUpdate for that frame.
	 */
	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		if (lineList.size() > 0 && isDrawing) {
			float[] pVertices = new float[4]; 
			pVertices[0] = lineList.get(lineList.size() - 1).getX1();
			pVertices[1] = lineList.get(lineList.size() - 1).getY1();
			pVertices[2] = lineList.get(lineList.size() - 1).getX2();
			pVertices[3] = lineList.get(lineList.size() - 1).getY2();
			int result = PixelPerfectCollisionChecker.checkCollsion(
					boardSprite, boardSprite.getPixelPerfectMask(), pVertices);
			if (result == -1) {
				addSpark(lineList.get(lineList.size() - 1).getX2(),
						lineList.get(lineList.size() - 1).getY2());
				removeLine();
				isDrawing = false;
				return;
			}
			checkCollisionWithObstacleNArrow(lineList.get(lineList.size() - 1));
			if (isCollisionWithLine())
				return;
		}

		// When no stroke is active, the chasing camera rests on the centre of the current number,
		// where the next stroke must begin.
		if (!isDrawing) {
			skillGame.getmChasingCamera().setCenter(
					numberList.get(currentNumber).getX()
							+ numberList.get(currentNumber).getWidth() / 2,
					numberList.get(currentNumber).getY()
							+ numberList.get(currentNumber).getHeight() / 2);
		}
		super.onManagedUpdate(pSecondsElapsed);
	}
}
