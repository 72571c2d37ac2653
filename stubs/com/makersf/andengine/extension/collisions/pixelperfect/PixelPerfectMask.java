// Stand-in written for SkillGame, not the extension's code: which pixels of an image are solid.
package com.makersf.andengine.extension.collisions.pixelperfect;

public class PixelPerfectMask {
	private final int mWidth;
	private final int mHeight;
	private final boolean[] mSolid;

	public PixelPerfectMask(int pWidth, int pHeight, boolean[] pSolid) {
		mWidth = pWidth;
		mHeight = pHeight;
		mSolid = pSolid;
	}

	public int getWidth() {
		return mWidth;
	}

	public int getHeight() {
		return mHeight;
	}

	public boolean isSolid(int pX, int pY) {
		return pX >= 0 && pY >= 0 && pX < mWidth && pY < mHeight && mSolid[pY * mWidth + pX];
	}
}
