// Stand-in written for SkillGame, not the extension's code: finds whether a path in scene
// coordinates passes over a solid pixel of a sprite, wherever the sprite is placed and turned.
package com.makersf.andengine.extension.collisions.pixelperfect;

import com.makersf.andengine.extension.collisions.entity.sprite.PixelPerfectSprite;

public class PixelPerfectCollisionChecker {
	/**
	 * pVertices holds x, y pairs joined in order. Returns the index of the first segment that
	 * passes over a solid pixel of the mask, or -1 when none does.
	 */
	public static int checkCollsion(PixelPerfectSprite pSprite, PixelPerfectMask pMask, float[] pVertices) {
		float pixelsPerUnitX = pMask.getWidth() / pSprite.getWidth();
		float pixelsPerUnitY = pMask.getHeight() / pSprite.getHeight();
		for (int segment = 0; 2 * segment + 3 < pVertices.length; segment++) {
			float[] start = pSprite.convertSceneToLocalCoordinates(pVertices[2 * segment], pVertices[2 * segment + 1]);
			float[] end = pSprite.convertSceneToLocalCoordinates(pVertices[2 * segment + 2], pVertices[2 * segment + 3]);
			float x1 = start[0] * pixelsPerUnitX, y1 = start[1] * pixelsPerUnitY;
			float x2 = end[0] * pixelsPerUnitX, y2 = end[1] * pixelsPerUnitY;
			int steps = (int) Math.ceil(2 * Math.max(Math.abs(x2 - x1), Math.abs(y2 - y1)));
			for (int i = 0; i <= steps; i++) {
				float t = steps == 0 ? 0 : (float) i / steps;
				if (pMask.isSolid((int) Math.floor(x1 + (x2 - x1) * t), (int) Math.floor(y1 + (y2 - y1) * t))) {
					return segment;
				}
			}
		}
		return -1;
	}
}
