/*
 * Holds static state shared across scenes (sound flags, level number, mania data, the current
 * board) and helpers that load assets. Each loader creates a BitmapTextureAtlas of exactly the
 * given size, loads it through the engine's texture manager and cuts a region from an asset at
 * 0,0. So the asset must fit the size passed in. loadBoard and unloadBoard share the board atlas
 * and region fields and must run in that order.
 */
package com.dralaria.skillgame.common;

import android.graphics.Typeface;

import com.dralaria.skillgame.SkillGame;
import com.makersf.andengine.extension.collisions.opengl.texture.region.PixelPerfectTextureRegion;
import com.makersf.andengine.extension.collisions.opengl.texture.region.PixelPerfectTextureRegionFactory;

import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.bitmap.BitmapTextureFormat;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;

/**
 * this class is contains methods to load textures,font etc
 */
public class Utility {
	// ======================================================
	// Variables
	// ======================================================
	public static boolean flagSound = true;
	public static boolean flagOutside = false;
	public static boolean winFlag = false;
	/**
	 * SkillGame.onPause sets these two flags to false to mark which track to restart, and onResume
	 * resets them to true.
	 */
	public static boolean isGamePlayMusic = true;
	public static boolean isOtherMusic = true;
	public static int levelId = 1;
	/**
	 * Set by loadBoard and freed by unloadBoard; unloadBoard throws if loadBoard has not run
	 * first.
	 */
	private static BitmapTextureAtlas boardBitmapTextureAtlas;
	public static PixelPerfectTextureRegion currentBoardRegion;
	public static boolean isManiaMode = false;
	public static int numberOfCollide = 0;
	public static boolean isReloadPressed = false;
	/**
	 * Holds 24 entries, all zero until written.
	 */
	public static int[] maniaLevelNo = new int[24];

	// =============================================================
	// Methods
	// =============================================================

	/**
	 * this method load the TiledTexture
	 * 
	 * @param pWidth
	 *            Integer width
	 * @param pHeight
	 *            Integer height
	 * @param acrossCount
	 *            Integer
	 * @param downCount
	 *            Integer
	 * @param path
	 *            String image path
	 * @param skillGame
	 *            SkillGame
	 */
	public static ITiledTextureRegion loadTiledTexture(int pWidth, int pHeight,
			int acrossCount, int downCount, String path, SkillGame skillGame) {
		// acrossCount by downCount splits the asset into equal tiles over the whole atlas.
		BitmapTextureAtlas mBitmapTextureAtlas = new BitmapTextureAtlas(skillGame.getEngine().getTextureManager(), pWidth, pHeight,BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		skillGame.getEngine().getTextureManager().loadTexture(mBitmapTextureAtlas);
		// A transparent source covering the whole atlas is added first, and the asset is added
		// after it at the same origin. The region this call returns is not kept.
		BitmapTextureAtlasTextureRegionFactory.createFromSource(mBitmapTextureAtlas,
				new TransparentBitmapTextureAtlasSource(pWidth, pHeight), 0, 0);
		return BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(mBitmapTextureAtlas, skillGame, path, 0, 0, acrossCount, downCount);
	}

	/**
	 * this method load the font
	 * 
	 * @param pSize
	 *            Integer
	 * @param pColor
	 *            Integer color
	 * @param skillGame
	 *            SkillGame
	 */
	public static Font loadFont(int pSize, int pColor, SkillGame skillGame) {
		BitmapTextureAtlas mFontTexture;
		Font mFont;
		// Glyphs share a fixed 256x256 atlas whatever pSize is.
		mFontTexture = new BitmapTextureAtlas(skillGame.getEngine()
				.getTextureManager(), 256, 256,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// Uses the default typeface in bold, with antialiasing on.
		mFont = new Font(skillGame.getEngine().getFontManager(), mFontTexture,
				Typeface.create(Typeface.DEFAULT, Typeface.BOLD), pSize, true,
				pColor);
		skillGame.getEngine().getTextureManager().loadTexture(mFontTexture);
		BitmapTextureAtlasTextureRegionFactory.createFromSource(mFontTexture,
				new TransparentBitmapTextureAtlasSource(256, 256), 0, 0);
		skillGame.getEngine().getFontManager().loadFont(mFont);
		return mFont;
	}

	/**
	 * this method load the font
	 * 
	 * @param pWidth
	 *            Integer font size
	 * @param pColour
	 *            Integer color
	 * @param fontPath
	 *            String font path
	 * @param skillGame
	 *            SkillGame
	 */
	public static Font loadCustomFont(int pWidth, int pColour,
			String fontPath, SkillGame skillGame) {
		BitmapTextureAtlas mFontTexture;
		Font mFont;
		mFontTexture = new BitmapTextureAtlas(skillGame.getEngine()
				.getTextureManager(), 256, 256,TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		// pWidth is passed as the font size.
		mFont = FontFactory.createFromAsset(skillGame.getFontManager(),
				mFontTexture, skillGame.getAssets(), fontPath, pWidth, true,
				pColour);
		skillGame.getEngine().getTextureManager().loadTexture(mFontTexture);

		BitmapTextureAtlasTextureRegionFactory.createFromSource(mFontTexture,
				new TransparentBitmapTextureAtlasSource(256, 256), 0, 0);
		skillGame.getEngine().getFontManager().loadFont(mFont);
		return mFont;
	}

	/**
	 * this method load the TextureRegion
	 * 
	 * @param pWidth
	 *            Integer width
	 * @param pHeight
	 *            Integer height
	 * @param path
	 *            String path
	 * @param skillGame
	 *            SkillGame
	 */
	public static ITextureRegion loadTexture(int pWidth, int pHeight , String path, SkillGame skillGame) {
		BitmapTextureAtlas mBitmapTextureAtlas = new BitmapTextureAtlas(skillGame.getEngine().getTextureManager(), pWidth,pHeight, BitmapTextureFormat.RGBA_8888,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		skillGame.getEngine().getTextureManager().loadTexture(mBitmapTextureAtlas);
		BitmapTextureAtlasTextureRegionFactory.createFromSource(mBitmapTextureAtlas,
				new TransparentBitmapTextureAtlasSource(pWidth, pHeight), 0, 0);
		return BitmapTextureAtlasTextureRegionFactory
						.createFromAsset(mBitmapTextureAtlas, skillGame, path, 0, 0);
	}

	/**
	 * Unlike loadTexture, no transparent fill is added. The region is a pixel-perfect one, for the
	 * collision extension.
	 */
	public static PixelPerfectTextureRegion loadPixelPerfectTexture(int pWidth,int pHeight, String path, SkillGame skillGame) {
		BitmapTextureAtlas mBitmapTextureAtlas = new BitmapTextureAtlas(skillGame.getEngine().getTextureManager(), pWidth,pHeight, BitmapTextureFormat.RGBA_8888,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		skillGame.getEngine().getTextureManager().loadTexture(mBitmapTextureAtlas);
		return PixelPerfectTextureRegionFactory.createFromAsset(mBitmapTextureAtlas,
				skillGame.getAssets(), path, 0, 0,0);

	}

	public static void loadBoard(int pCurrentLevelNo, int pWidth, int pHeight,
			SkillGame skillGame) {
		String bgName = null;
		int imageNo = 0;
		// Maps the level to a background number. Levels below 7 keep their number, 7 uses 4, 8 to
		// 20 use one less (10 gives bg9), 21 uses 11, and 22 up use two less (23 gives bg21).
		if (pCurrentLevelNo < 7) {
			imageNo = pCurrentLevelNo;
		} else if (pCurrentLevelNo == 7) {
			imageNo = 4;
		} else if (pCurrentLevelNo > 7 && pCurrentLevelNo < 21) {
			imageNo = pCurrentLevelNo - 1;
		} else if (pCurrentLevelNo == 21) {
			imageNo = pCurrentLevelNo - 10;
		} else if (pCurrentLevelNo > 21) {
			imageNo = pCurrentLevelNo - 2;
		}
		bgName = "game/bg/bgList/bg" + imageNo + ".png";

		// A second loadBoard before unloadBoard replaces this reference, and unloadBoard then
		// frees only the newer atlas.
		boardBitmapTextureAtlas = new BitmapTextureAtlas(skillGame.getEngine()
				.getTextureManager(), pWidth, pHeight,
				BitmapTextureFormat.RGBA_8888,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		skillGame.getEngine().getTextureManager()
				.loadTexture(boardBitmapTextureAtlas);

		currentBoardRegion = PixelPerfectTextureRegionFactory.
				createFromAsset(boardBitmapTextureAtlas, skillGame.getAssets(),
						bgName, 0, 0,0);

	}

	/**
	 * Frees the board atlas and clears the region, so code that reads currentBoardRegion
	 * afterwards gets null.
	 */
	public static void unloadBoard() {
		boardBitmapTextureAtlas.unload();
		currentBoardRegion = null;
	}
}
