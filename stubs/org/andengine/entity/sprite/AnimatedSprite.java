// Stand-in written for SkillGame, not AndEngine's code: a sprite showing one tile of a tiled
// region, which animate() steps through as the update loop runs.
package org.andengine.entity.sprite;

import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class AnimatedSprite extends Sprite {
	private final int mTileCount;
	private int mCurrentTileIndex;
	private long mFrameDuration;
	private boolean mLoop;
	private float mAnimationSeconds;

	public AnimatedSprite(float pX, float pY, ITiledTextureRegion pTiledTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		this(pX, pY, pTiledTextureRegion.getWidth(), pTiledTextureRegion.getHeight(), pTiledTextureRegion,
				pVertexBufferObjectManager);
	}

	public AnimatedSprite(float pX, float pY, float pWidth, float pHeight,
			ITiledTextureRegion pTiledTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pWidth, pHeight, pTiledTextureRegion, pVertexBufferObjectManager);
		mTileCount = pTiledTextureRegion.getTileCount();
	}

	public int getCurrentTileIndex() {
		return mCurrentTileIndex;
	}

	public void setCurrentTileIndex(int pCurrentTileIndex) {
		mCurrentTileIndex = pCurrentTileIndex;
	}

	/** Shows each tile for the given milliseconds, from the first; stops on the last unless looped. */
	public void animate(long pFrameDurationEach, boolean pLoop) {
		mFrameDuration = pFrameDurationEach;
		mLoop = pLoop;
		mAnimationSeconds = 0;
		mCurrentTileIndex = 0;
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		if (mFrameDuration > 0) {
			mAnimationSeconds += pSecondsElapsed;
			int frame = (int) (mAnimationSeconds * 1000 / mFrameDuration);
			if (mLoop) {
				mCurrentTileIndex = frame % mTileCount;
			} else {
				mCurrentTileIndex = Math.min(frame, mTileCount - 1);
			}
		}
		super.onManagedUpdate(pSecondsElapsed);
	}
}
