// Stand-in written for SkillGame, not AndEngine's code: something a scene can hand touches to.
package org.andengine.entity.scene;

public interface ITouchArea {
	boolean contains(float pX, float pY);

	float[] convertSceneToLocalCoordinates(float pX, float pY);
}
