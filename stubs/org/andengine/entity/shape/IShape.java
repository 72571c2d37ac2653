// Stand-in written for SkillGame, not AndEngine's code: an entity with an outline that can touch
// another one.
package org.andengine.entity.shape;

public interface IShape {
	boolean contains(float pX, float pY);

	boolean collidesWith(IShape pOtherShape);

	/** The outline in scene coordinates: x, y pairs; a segment has two points, an area more. */
	float[] getSceneVertices();
}
