// Stand-in written for SkillGame, not AndEngine's code: an animation registered on an entity.
// Nothing is drawn here, so the modifiers only record what they were given.
package org.andengine.entity.modifier;

public interface IEntityModifier {
}
