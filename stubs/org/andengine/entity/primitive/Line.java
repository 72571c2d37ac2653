// Stand-in written for SkillGame, not AndEngine's code: a segment between two points of its
// parent; it collides with a shape it crosses or lies inside, and with a segment it meets.
package org.andengine.entity.primitive;

import org.andengine.entity.Entity;
import org.andengine.entity.shape.IShape;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.algorithm.collision.ShapeCollisionChecker;

public class Line extends Entity implements IShape {
	private final float mX2;
	private final float mY2;

	public Line(float pX1, float pY1, float pX2, float pY2, float pLineWidth,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX1, pY1);
		mX2 = pX2;
		mY2 = pY2;
	}

	public float getX1() {
		return mX;
	}

	public float getY1() {
		return mY;
	}

	public float getX2() {
		return mX2;
	}

	public float getY2() {
		return mY2;
	}

	@Override
	public boolean contains(float pX, float pY) {
		return false;
	}

	@Override
	public boolean collidesWith(IShape pOtherShape) {
		return ShapeCollisionChecker.checkCollision(getSceneVertices(), pOtherShape.getSceneVertices());
	}

	@Override
	public float[] getSceneVertices() {
		Entity parent = getParent();
		if (parent == null) {
			return new float[] { mX, mY, mX2, mY2 };
		}
		float[] start = parent.convertLocalToSceneCoordinates(mX, mY);
		float[] end = parent.convertLocalToSceneCoordinates(mX2, mY2);
		return new float[] { start[0], start[1], end[0], end[1] };
	}
}
