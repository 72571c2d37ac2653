// Stand-in written for SkillGame, not AndEngine's code: a rectangle of a given size, placed by its
// top-left corner and turned and scaled about its centre; the base of sprites and text.
package org.andengine.entity.shape;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.util.algorithm.collision.ShapeCollisionChecker;

public class RectangularShape extends Entity implements IShape, ITouchArea {
	protected float mWidth;
	protected float mHeight;

	public RectangularShape(float pX, float pY, float pWidth, float pHeight) {
		super(pX, pY);
		mWidth = pWidth;
		mHeight = pHeight;
	}

	@Override
	public float getWidth() {
		return mWidth;
	}

	@Override
	public float getHeight() {
		return mHeight;
	}

	@Override
	public boolean contains(float pX, float pY) {
		float[] local = convertSceneToLocalCoordinates(pX, pY);
		return local[0] >= 0 && local[0] <= mWidth && local[1] >= 0 && local[1] <= mHeight;
	}

	@Override
	public boolean collidesWith(IShape pOtherShape) {
		return ShapeCollisionChecker.checkCollision(getSceneVertices(), pOtherShape.getSceneVertices());
	}

	@Override
	public float[] getSceneVertices() {
		float[] vertices = new float[8];
		float[][] corners = { { 0, 0 }, { mWidth, 0 }, { mWidth, mHeight }, { 0, mHeight } };
		for (int i = 0; i < 4; i++) {
			float[] point = convertLocalToSceneCoordinates(corners[i][0], corners[i][1]);
			vertices[2 * i] = point[0];
			vertices[2 * i + 1] = point[1];
		}
		return vertices;
	}
}
