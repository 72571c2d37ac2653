// Stand-in written for SkillGame, not AndEngine's code: something an entity updates every frame.
package org.andengine.engine.handler;

public interface IUpdateHandler {
	void onUpdate(float pSecondsElapsed);
}
