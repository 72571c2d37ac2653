// Stand-in written for SkillGame, not AndEngine's code: a scene background made of one sprite.
package org.andengine.entity.scene.background;

import org.andengine.entity.sprite.Sprite;

public class SpriteBackground {
	public SpriteBackground(Sprite pSprite) {
		// Nothing is drawn, so the sprite is not kept.
	}
}
