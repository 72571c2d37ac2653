package com.dralaria.skillgame.objects;

import com.dralaria.skillgame.manager.TextureManager;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/** 
 * This class is for numbers which are placed in the Game Scene its extend Sprite class 
 */
public class Number extends Sprite{
	/** this variable holds boolean value for validating that is numbered ball is connected to other numbered balls or not */
	private boolean isConnected = false;
	TextureManager textureManager;
	private Sprite circleSprite;
	private VertexBufferObjectManager vbo = null;
	
	/** 
 	 *  @constructor Number
	 * 	@param pX pY : float --> X Y  initial position
	 *  @param pWidth : float --> width
	 *  @param pHeight : texture height
	 *  @param pTextureRegion : texture containing texture of Number, a deep copy of it is used  
	 *  @see ITextureRegion
	 *  @param textureManager : TextureManager
	 *  @param vbo : VertexBufferObjectManager
	 * 
	 */
	public Number(float pX, float pY, float pWidth, float pHeight, ITextureRegion pTextureRegion, TextureManager textureManager, VertexBufferObjectManager vbo) {
		// Each number gets its own deep copy of the region, so changing one ball's region never
		// affects the shared region held by the caller.
		super(pX, pY, pWidth, pHeight, pTextureRegion.deepCopy(),vbo);		
		this.textureManager = textureManager;	//	assign texture manager
		this.vbo = vbo;							//	assign vertex buffer object manager
		setUserData("number");					//	set user data for Collision detection
	}
	
/**
 * check that is numbered ball is connected or not
 *@return isConnected : boolean --> present status of numbered ball
 */
	public boolean isConnected() {
		return isConnected;
	}
	/**
	 * set the flag whenever two numbered are conneccted to each other
	 * @param isConnected : boolean --> connection status
	 * 
	 */
	public void setConnected(boolean isConnected) {
		
		this.isConnected = isConnected;	//	assign to it's variable value
		// Each call with true creates and attaches another circle. A call with false only clears
		// the flag and leaves any attached circle in place.
		if(isConnected)	{	//	if true then do
			// The circle is drawn at 1.3 times its region size. The x of 5 given here is replaced
			// by setPosition on the next line.
			Sprite circleSprite = new Sprite(5, 0, textureManager.numberCircleRegion.getWidth() * 1.3f, textureManager.numberCircleRegion.getHeight() * 1.3f, textureManager.numberCircleRegion.deepCopy(),vbo);	//	create WhiteCircle sprite as highlighter
			// The x offset centres the circle horizontally on the ball in the ball's local
			// coordinates, and y 0 aligns the tops. For example, a 60 px ball and a 40 px region
			// give a 52 px circle at x = 30 - 26 = 4.
			circleSprite.setPosition((this.getWidth()/2.0f) - (circleSprite.getWidth() / 2.0f), 0);	//	at centre of the numbered ball
			setCircleSprite(circleSprite);	//	assign it to variable
			attachChild(getCircleSprite());	//	attach this as a child of number ball 
		}
	}
	
	public Sprite getCircleSprite() {
		return circleSprite;
	}
	/**
	 * set the highlight to that numbered ball
	 * @param circleSprite : Sprite
	 * @see Sprite
	 */
	public void setCircleSprite(Sprite circleSprite) {
		this.circleSprite = circleSprite;
	}
}
