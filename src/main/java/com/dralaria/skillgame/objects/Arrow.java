package com.dralaria.skillgame.objects;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/** 
 * This class is for arrows which are present in Game Scene its extend Sprite class 
 */
public class Arrow extends Sprite	{
	
	/** 
	 *  @constructor Arrow
	 * 	@param pX pY : float --> X Y  initial position
	 *  @param pWidth : float --> width
	 *  @param pHeight : texture height
	 *  @param pTextureRegion : texture containing texture of Arrow  
	 *  @param rotation	: float -->	angle by which arrow is to be rotated
	 *  @param mSpriteVertexBufferObject : VertexBufferObjectManager
	 *  @see VertexBufferObjectManager
	 * 
	 */
	
	public Arrow(float pX, float pY, float pWidth, float pHeight, ITextureRegion pTextureRegion, float rotation, VertexBufferObjectManager mSpriteVertexBufferObject) {
		// The sprite rotates about its own centre, which AndEngine uses as the default rotation
		// centre.
		super(pX, pY, pWidth, pHeight, pTextureRegion, mSpriteVertexBufferObject);
		
		setRotation(rotation);	//	rotate the arrow
		// This user data is case sensitive ("Arrow", while Number uses "number"), so any user-data
		// comparison must match it exactly.
		setUserData("Arrow");	//	set the Arrow User-Data
	}
}
