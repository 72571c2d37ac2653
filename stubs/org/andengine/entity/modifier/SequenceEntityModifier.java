// Stand-in written for SkillGame, not AndEngine's code: runs modifiers one after another. It does nothing, since nothing is
// drawn here.
package org.andengine.entity.modifier;

public class SequenceEntityModifier implements IEntityModifier {
	public SequenceEntityModifier(IEntityModifier... pEntityModifiers) {
	}
}
