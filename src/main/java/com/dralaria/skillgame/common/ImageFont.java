/*
 * Draws a number on a scene as digit sprites, one tile of a tiled region per digit with the tile
 * index equal to the digit. All work runs in the constructor, which attaches the sprites at once,
 * placed left to right from pX with step space.
 */
package com.dralaria.skillgame.common;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class ImageFont {
	private float pX;
	private float pY;
	private float number;
	private float space;
	private Scene mScene;
	private ITiledTextureRegion numberTileRegion;
	private VertexBufferObjectManager vbo = null;

	public ImageFont(float pX, float pY, float number, float space,
			Scene mScene, ITiledTextureRegion numberTileRegion,
			VertexBufferObjectManager vbo) {
		this.pX = pX;
		this.pY = pY;
		this.number = number;
		this.space = space;
		this.mScene = mScene;
		this.vbo = vbo;
		this.numberTileRegion = numberTileRegion;
		showNumber();
	}

	private void showNumber() {
		AnimatedSprite numberSprite;

		// Negative values are drawn as 0.
		if (number < 0) {
			number = 0;
		}
		if (number < 10) {

			numberSprite = new AnimatedSprite(pX, pY, numberTileRegion.deepCopy(), vbo);
			numberSprite.setCurrentTileIndex((int) number);
			numberSprite.setScale(.6f);
			mScene.attachChild(numberSprite);
		} else {
			// The int cast drops any fraction. Example: 305 with pX=100 and space=20 draws tiles
			// 3, 0, 5 at x 100, 120, 140.
			String strNumber = Integer.toString((int) number);
			char[] arrayNumber = strNumber.toCharArray();
			for (int i = 0; i < arrayNumber.length; i++) {
				// Each sprite gets its own copy of the region, so setting one tile index does not
				// change the other digits.
				numberSprite = new AnimatedSprite(pX, pY, numberTileRegion.deepCopy(), vbo);
				numberSprite.setCurrentTileIndex(Integer.parseInt("" + arrayNumber[i]));
				numberSprite.setScale(.6f);
				mScene.attachChild(numberSprite);
				pX += space;
			}
		}

	}
}
