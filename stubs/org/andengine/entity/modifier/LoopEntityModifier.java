// Stand-in written for SkillGame, not AndEngine's code: repeats a modifier. It does nothing, since nothing is
// drawn here.
package org.andengine.entity.modifier;

public class LoopEntityModifier implements IEntityModifier {
	public LoopEntityModifier(IEntityModifier pEntityModifier) {
	}
}
