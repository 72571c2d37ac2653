// Stand-in written for SkillGame, not the extension's code: a sprite as large as its pixel-perfect
// region, handing on that region's mask.
package com.makersf.andengine.extension.collisions.entity.sprite;

import com.makersf.andengine.extension.collisions.opengl.texture.region.PixelPerfectTextureRegion;
import com.makersf.andengine.extension.collisions.pixelperfect.PixelPerfectMask;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class PixelPerfectSprite extends Sprite {
	public PixelPerfectSprite(float pX, float pY, PixelPerfectTextureRegion pTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
	}

	public PixelPerfectMask getPixelPerfectMask() {
		return ((PixelPerfectTextureRegion) getTextureRegion()).getPixelPerfectMask();
	}
}
