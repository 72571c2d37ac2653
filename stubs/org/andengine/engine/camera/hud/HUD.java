// Stand-in written for SkillGame, not AndEngine's code: a scene fixed to a camera's view.
package org.andengine.engine.camera.hud;

import org.andengine.entity.scene.Scene;

public class HUD extends Scene {
}
