package com.dralaria.skillgame.objects;

import com.makersf.andengine.extension.collisions.entity.sprite.PixelPerfectSprite;
import com.makersf.andengine.extension.collisions.opengl.texture.region.PixelPerfectTextureRegion;

import org.andengine.opengl.vbo.VertexBufferObjectManager;

/** 
 * This class is for making obstacles which are present in Game Scene its extend PixelPerfectSprite class 
 */

public class Obstacle extends PixelPerfectSprite	{

	/**
	 * create obstacle object
	 * @param pX pY : initial position
	 * @param pTextureRegion : PixelPerfectTextureRegion
	 * @param vbo : VertexBufferObjectManager
	 * @see PixelPerfectTextureRegion
	 * 
	 */
	
	public Obstacle(float pX, float pY, PixelPerfectTextureRegion pTextureRegion, VertexBufferObjectManager vbo) {
		// A pixel-perfect sprite tests collisions against the texture's opaque pixels rather than
		// its bounding box. Its size comes from the region itself.
		super(pX, pY, pTextureRegion, vbo);
	}
}
