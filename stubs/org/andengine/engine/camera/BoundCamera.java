// Stand-in written for SkillGame, not AndEngine's code: a camera whose view is kept inside the
// given bounds.
package org.andengine.engine.camera;

public class BoundCamera extends Camera {
	private final float mBoundsXMin;
	private final float mBoundsXMax;
	private final float mBoundsYMin;
	private final float mBoundsYMax;

	public BoundCamera(float pX, float pY, float pWidth, float pHeight, float pBoundMinX,
			float pBoundMaxX, float pBoundMinY, float pBoundMaxY) {
		super(pX, pY, pWidth, pHeight);
		mBoundsXMin = pBoundMinX;
		mBoundsXMax = pBoundMaxX;
		mBoundsYMin = pBoundMinY;
		mBoundsYMax = pBoundMaxY;
	}

	@Override
	public void setCenter(float pCenterX, float pCenterY) {
		float halfWidth = getWidth() / 2, halfHeight = getHeight() / 2;
		// If the bounds are narrower than the view, this pins the view's low edge to the minimum;
		// AndEngine centres the view instead.
		super.setCenter(Math.max(mBoundsXMin + halfWidth, Math.min(mBoundsXMax - halfWidth, pCenterX)),
				Math.max(mBoundsYMin + halfHeight, Math.min(mBoundsYMax - halfHeight, pCenterY)));
	}
}
