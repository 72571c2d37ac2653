// Stand-in written for SkillGame, not the extension's code: a texture region with the mask of its
// solid pixels.
package com.makersf.andengine.extension.collisions.opengl.texture.region;

import com.makersf.andengine.extension.collisions.pixelperfect.PixelPerfectMask;

import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.region.TextureRegion;

public class PixelPerfectTextureRegion extends TextureRegion {
	private final PixelPerfectMask mPixelPerfectMask;

	public PixelPerfectTextureRegion(BitmapTextureAtlas pTexture, float pTextureX, float pTextureY,
			float pTextureWidth, float pTextureHeight, PixelPerfectMask pPixelPerfectMask) {
		super(pTexture, pTextureX, pTextureY, pTextureWidth, pTextureHeight);
		mPixelPerfectMask = pPixelPerfectMask;
	}

	public PixelPerfectMask getPixelPerfectMask() {
		return mPixelPerfectMask;
	}

	@Override
	public PixelPerfectTextureRegion deepCopy() {
		return new PixelPerfectTextureRegion(mTexture, mTextureX, mTextureY, mTextureWidth, mTextureHeight,
				mPixelPerfectMask);
	}
}
