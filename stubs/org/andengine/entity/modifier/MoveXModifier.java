// Stand-in written for SkillGame, not AndEngine's code: slides an entity along x. It does nothing, since nothing is
// drawn here.
package org.andengine.entity.modifier;

public class MoveXModifier implements IEntityModifier {
	public MoveXModifier(float pDuration, float pFromX, float pToX) {
	}
}
