// Stand-in written for SkillGame, not AndEngine's code: turns an entity by an angle. It does nothing, since nothing is
// drawn here.
package org.andengine.entity.modifier;

public class RotationByModifier implements IEntityModifier {
	public RotationByModifier(float pDuration, float pRotation) {
	}
}
