// Stand-in written for SkillGame, not AndEngine's code: scales an entity. It does nothing, since nothing is
// drawn here.
package org.andengine.entity.modifier;

public class ScaleModifier implements IEntityModifier {
	public ScaleModifier(float pDuration, float pFromScale, float pToScale) {
	}
}
