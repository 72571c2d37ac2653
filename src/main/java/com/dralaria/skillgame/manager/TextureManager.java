/*
 * Holds every texture region the game's scenes draw, grouped by scene, in public fields that stay
 * null until the matching load method runs. Each load method first points the bitmap atlas factory
 * at its own asset folder and then fills its fields through Utility helpers, passing an atlas
 * width and height sized to the image; tiled loads also pass column and row counts. The base path
 * is a single shared setting, so one load method must finish before another that changes it
 * starts.
 */
package com.dralaria.skillgame.manager;

import com.dralaria.skillgame.SkillGame;
import com.dralaria.skillgame.common.Utility;
import com.makersf.andengine.extension.collisions.opengl.texture.region.PixelPerfectTextureRegion;

import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;

public class TextureManager {
	/**
	 * Passed along to every Utility load call.
	 */
	private SkillGame skillGame;

	public TextureManager(SkillGame skillGame) {
		this.skillGame = skillGame;
	}

	// loading BG
	public ITextureRegion loadingBgRegion;

	// common BG's
	public ITextureRegion menuBgRegion;
	public ITextureRegion gameBgRegion;
	public ITextureRegion instructionBgRegion;
	/**
	 * Filled by loadGameTexture, not by a shared loader, so it is null until the game art is
	 * loaded.
	 */
	public ITextureRegion btnBackRegion;

	// menu
	public ITiledTextureRegion btnSoundTiledTextureRegion;
	public ITextureRegion btnInstructionRegion;

	public ITextureRegion touchScreenRegion;
	/**
	 * Sized for 30 numbers, though loadGameTexture fills only indexes 0 to 13.
	 */
	public ITextureRegion[] numberRegions = new ITextureRegion[30];
	/**
	 * Filled by loadLevelSelectTexture as ten frames in one row.
	 */
	public ITiledTextureRegion numberTiledTextureRegion;

	// level select scene textures
	public ITextureRegion levelSelectionTitleRegion;
	/**
	 * Small 64x64 filled and blank stars for the level select scene.
	 */
	public ITextureRegion starSmallFilledRegion;
	public ITextureRegion starSmallSimpleRegion;
	public ITextureRegion btnHomeRegion;
	public ITextureRegion btnLevelRegion;

	// game scene textures
	public ITextureRegion btnModeRegion;
	public ITextureRegion btnHelpRegion;
	public ITextureRegion btnRestartRegion;
	public ITextureRegion maniaInstructionRegion;
	public ITextureRegion numberCircleRegion;
	public ITextureRegion magnifyCircleRegion;
	/**
	 * Pixel-perfect regions come from the collisions extension and are loaded through a separate
	 * Utility helper.
	 */
	public PixelPerfectTextureRegion squareRegion;
	public PixelPerfectTextureRegion circleRegion;
	public PixelPerfectTextureRegion fishRegion;
	public PixelPerfectTextureRegion fish1Region;
	public PixelPerfectTextureRegion fish2Region;
	public PixelPerfectTextureRegion birdRegion;
	public ITextureRegion arrowRegion;
	/**
	 * Five frames in one row, loaded by loadGameTexture.
	 */
	public ITiledTextureRegion sparkTiledTextureRegion;
	public ITiledTextureRegion modeTypeTextTiledTextureRegion;

	// level complete scene textures
	public ITextureRegion levelCompleteTitleRegion;
	public ITextureRegion awesomeTextRegion;
	public ITextureRegion goodTextRegion;
	public ITextureRegion greatTextRegion;
	public ITextureRegion menuBoxRegion;
	/**
	 * Large 256x256 stars for the level complete scene, separate from the small level select
	 * stars.
	 */
	public ITextureRegion starFilledRegion;
	public ITextureRegion starSimpleRegion;
	public ITextureRegion btnRestartTextRegion;
	public ITextureRegion btnNextTextRegion;
	public ITextureRegion btnBackTextRegion;

	/**
	 * Loads every game scene region, plus btnBackRegion and the first 14 number images.
	 */
	public void loadGameTexture() {
		// Set first: the relative names below are read under this folder.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("game/");
		// Common BG's textures
		gameBgRegion = Utility.loadTexture(1024, 1024, "bg/Back_Main.png", skillGame);
		maniaInstructionRegion = Utility.loadTexture(512, 256, "bg/maniaInstruction-ipad.png", skillGame);
		btnModeRegion = Utility.loadTexture(128, 128, "buttons/GameMode-ipad.png", skillGame);
		btnHelpRegion = Utility.loadTexture(128, 128, "buttons/Help-ipad.png", skillGame);
		btnRestartRegion = Utility.loadTexture(128, 128, "buttons/replay-ipad.png", skillGame);
		btnBackRegion = Utility.loadTexture(128, 128, "buttons/previous-ipad.png", skillGame);
		// A 256x32 atlas split into 2 columns and 1 row gives two 128x32 frames.
		modeTypeTextTiledTextureRegion = Utility.loadTiledTexture(256, 32, 2, 1, "buttons/modeTyep.png", skillGame);
		numberCircleRegion = Utility.loadTexture(64, 64, "objects/Circle-ipad.png", skillGame);
		magnifyCircleRegion = Utility.loadTexture(256, 256, "objects/magnifyCircle-ipad.png", skillGame);
		// Game object texture
		squareRegion = Utility.loadPixelPerfectTexture(128, 128, "game/objects/square.png", skillGame);
		circleRegion = Utility.loadPixelPerfectTexture(128, 128, "game/objects/circle.png", skillGame);
		fishRegion = Utility.loadPixelPerfectTexture(128, 128, "game/objects/fish.png", skillGame);
		fish1Region = Utility.loadPixelPerfectTexture(128, 128, "game/objects/fish1.png", skillGame);
		fish2Region = Utility.loadPixelPerfectTexture(128, 128, "game/objects/fish2.png", skillGame);
		birdRegion = Utility.loadPixelPerfectTexture(128, 128, "game/objects/bird.png", skillGame);
		arrowRegion = Utility.loadTexture(128, 64, "objects/Arrow.png", skillGame);
		// 512 pixels split into 5 columns gives frames about 102 pixels wide.
		sparkTiledTextureRegion = Utility.loadTiledTexture(512, 128, 5, 1, "objects/spark.png", skillGame);
		// numbers 1-10 fit a 64x64 atlas, two-digit numbers need a wider one
		for (int i = 0; i < 14; i++) {
			// Files are numbered from 1 while slots start at 0, so slot i holds (i+1).png; for
			// example i = 10 loads 11.png into a 128x64 atlas.
			int fileNo = i + 1;
			if (i < 10)
				numberRegions[i] = Utility.loadTexture(64, 64, "objects/numbers/" + fileNo + ".png", skillGame);
			else
				numberRegions[i] = Utility.loadTexture(128, 64, "objects/numbers/" + fileNo + ".png", skillGame);
		}
	}

	public void loadInstructionTexture() {
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("instruction/");
		instructionBgRegion = Utility.loadTexture(1024, 1024, "rules_screen.png", skillGame);
	}

	/**
	 * Fills the menu background, touch prompt, sound button and instruction button; the sound
	 * button's 256x128 atlas splits into two 128x128 frames.
	 */
	public void loadMenuTexture() {
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("menu/");
		menuBgRegion = Utility.loadTexture(1024, 1024, "bg/main_screen_bg.png", skillGame);
		touchScreenRegion = Utility.loadTexture(256, 128, "buttons/touchTheScreen-iPad.png", skillGame);
		btnSoundTiledTextureRegion = Utility.loadTiledTexture(256, 128, 2, 1, "buttons/sound.png", skillGame);
		btnInstructionRegion = Utility.loadTexture(256, 64, "buttons/instruction-ipad.png", skillGame);
	}

	/**
	 * Fills the level select title, both small stars, the home and level buttons and the number
	 * strip.
	 */
	public void loadLevelSelectTexture() {
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("levelselect/");
		levelSelectionTitleRegion = Utility.loadTexture(512, 128, "bg/select_level_text-ipad.png", skillGame);
		starSmallSimpleRegion = Utility.loadTexture(64, 64, "bg/star_blank-ipad.png", skillGame);
		starSmallFilledRegion = Utility.loadTexture(64, 64, "bg/star_filled-ipad.png", skillGame);
		btnHomeRegion = Utility.loadTexture(128, 128, "buttons/home-ipad.png", skillGame);
		btnLevelRegion = Utility.loadTexture(128, 128, "buttons/Level_Selection-ipad.png", skillGame);
		// 512 pixels split into 10 columns gives frames 51.2 pixels wide and 128 high.
		numberTiledTextureRegion = Utility.loadTiledTexture(512, 128, 10, 1, "Number.png", skillGame);
	}

	public void loadLoadingTexture() {
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("loading/");
		loadingBgRegion = Utility.loadTexture(1024, 1024, "loadingbg.png", skillGame);
	}

	/**
	 * Fills the level complete regions: three rating texts, the title, the menu box, the large
	 * stars and three text buttons.
	 */
	public void loadGameOverTexture() {
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gameover/");
		awesomeTextRegion = Utility.loadTexture(512, 64, "bg/awesome-ipad.png", skillGame);
		goodTextRegion = Utility.loadTexture(512, 64, "bg/good-ipad.png", skillGame);
		greatTextRegion = Utility.loadTexture(512, 64, "bg/great-ipad.png", skillGame);
		levelCompleteTitleRegion = Utility.loadTexture(512, 128, "bg/level_Complete_text-ipad.png", skillGame);
		menuBoxRegion = Utility.loadTexture(1024, 512, "bg/menu_box-ipad.png", skillGame);
		starFilledRegion = Utility.loadTexture(256, 256, "bg/star_filled_lc-ipad.png", skillGame);
		starSimpleRegion = Utility.loadTexture(256, 256, "bg/star_blank_lc-ipad.png", skillGame);
		btnRestartTextRegion = Utility.loadTexture(256, 64, "buttons/replay_button_lc-ipad.png", skillGame);
		btnNextTextRegion = Utility.loadTexture(256, 64, "buttons/next_button_lc-ipad.png", skillGame);
		btnBackTextRegion = Utility.loadTexture(256, 64, "buttons/back_button_lc-ipad.png", skillGame);
	}
}
