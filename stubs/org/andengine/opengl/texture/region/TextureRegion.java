// Stand-in written for SkillGame, not AndEngine's code: a rectangle of a texture atlas.
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

public class TextureRegion implements ITextureRegion {
	protected final BitmapTextureAtlas mTexture;
	protected final float mTextureX;
	protected final float mTextureY;
	protected final float mTextureWidth;
	protected final float mTextureHeight;

	public TextureRegion(BitmapTextureAtlas pTexture, float pTextureX, float pTextureY,
			float pTextureWidth, float pTextureHeight) {
		mTexture = pTexture;
		mTextureX = pTextureX;
		mTextureY = pTextureY;
		mTextureWidth = pTextureWidth;
		mTextureHeight = pTextureHeight;
	}

	public BitmapTextureAtlas getTexture() {
		return mTexture;
	}

	@Override
	public float getWidth() {
		// Gives the stored width as is; AndEngine's region scales it and swaps width and height
		// when rotated, which this stub does not keep.
		return mTextureWidth;
	}

	@Override
	public float getHeight() {
		return mTextureHeight;
	}

	@Override
	public TextureRegion deepCopy() {
		return new TextureRegion(mTexture, mTextureX, mTextureY, mTextureWidth, mTextureHeight);
	}
}
