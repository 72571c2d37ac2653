package com.dralaria.skillgame.common;

import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;

import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.source.BaseTextureAtlasSource;

/**
 * this class creates the transparent texture
 */
public class TransparentBitmapTextureAtlasSource extends BaseTextureAtlasSource
		implements IBitmapTextureAtlasSource {
	// constant declaration
	private final int mWidth;
	private final int mHeight;

	/**
	 * this class creates the transparent texture of given width and height
	 * 
	 * @param pWidth
	 *            integer width
	 * @param pHeight
	 *            integer height
	 */
	public TransparentBitmapTextureAtlasSource(int pWidth, int pHeight) {
		// Places the source at the atlas origin.
		this(0, 0, pWidth, pHeight);
	}

	/**
	 * this class creates the transparent texture of given width and height
	 * 
	 * @param pTexturePositionX
	 *            integer transparentPositionX
	 * @param pTexturePositionY
	 *            integer transparentPositionY
	 * @param pWidth
	 *            integer width
	 * @param pHeight
	 *            integer height
	 */
	public TransparentBitmapTextureAtlasSource(int pTexturePositionX,
			int pTexturePositionY, int pWidth, int pHeight) {
		super(pTexturePositionX, pTexturePositionY, pHeight, pHeight);
		mWidth = pWidth;
		mHeight = pHeight;
	}

	/**
	 * this method defines the TransparentBitmapTextureAtlasSource
	 * 
	 * @return TransparentBitmapTextureAtlasSource
	 */
	@Override
	public TransparentBitmapTextureAtlasSource deepCopy() {
		// The copy keeps both the atlas position and the size.
		return new TransparentBitmapTextureAtlasSource(this.mTextureX,
				this.mTextureY, this.mWidth, this.mHeight);
	}

	@Override
	public int getTextureWidth() {
		return this.mWidth;
	}

	@Override
	public int getTextureHeight() {
		return this.mHeight;
	}

	/**
	 * this method return the bitmap texture
	 * 
	 * @return Bitmap
	 */
	@Override
	public Bitmap onLoadBitmap(Config pBitmapConfig) {
		// Every pixel is 0, so alpha is 0 and the bitmap is fully transparent. The pixels are
		// stored row by row, so a 256x256 source uses 65,536 entries.
		final int[] colors = new int[this.mWidth * this.mHeight];
		for (int y = 0; y < this.mHeight; y++) {
			for (int x = 0; x < this.mWidth; x++) {
				colors[this.mWidth * y + x] = 0;
			}
		}
		return Bitmap.createBitmap(colors, this.mWidth, this.mHeight,
				pBitmapConfig);
	}

	@Override
	public String toString() {
		// For example, TransparentBitmapTextureAtlasSource(256 x 256).
		return new StringBuilder().append(this.getClass().getSimpleName())
				.append("(").append(this.mWidth).append(" x ")
				.append(this.mHeight).append(")").toString();
	}
}
