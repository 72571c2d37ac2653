// Stand-in written for SkillGame, not AndEngine's code: a texture region cut into columns and
// rows of equal tiles.
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

public class TiledTextureRegion extends TextureRegion implements ITiledTextureRegion {
	private final int mTileColumns;
	private final int mTileRows;

	public TiledTextureRegion(BitmapTextureAtlas pTexture, float pTextureX, float pTextureY,
			float pTextureWidth, float pTextureHeight, int pTileColumns, int pTileRows) {
		super(pTexture, pTextureX, pTextureY, pTextureWidth, pTextureHeight);
		mTileColumns = pTileColumns;
		mTileRows = pTileRows;
	}

	@Override
	public float getWidth() {
		// Assumes equal tiles and divides the whole width; AndEngine's tiled region keeps a region
		// per tile and gives the current tile's width.
		return mTextureWidth / mTileColumns;
	}

	@Override
	public float getHeight() {
		return mTextureHeight / mTileRows;
	}

	@Override
	public int getTileCount() {
		return mTileColumns * mTileRows;
	}

	@Override
	public TiledTextureRegion deepCopy() {
		return new TiledTextureRegion(mTexture, mTextureX, mTextureY, mTextureWidth, mTextureHeight,
				mTileColumns, mTileRows);
	}
}
