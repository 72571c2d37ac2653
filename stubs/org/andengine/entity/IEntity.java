// Stand-in written for SkillGame, not AndEngine's code: the type of a node in the scene tree.
package org.andengine.entity;

public interface IEntity {
}
