/*
 * Launches SkillGame under Robolectric and follows its scenes by the user data of the engine's
 * scene. Id 0 must still show after 1900 ms of looper time and id 1 by 2100 ms, the same wait
 * launchToMenu uses. Once id 1 is up, the test checks the menu music and every texture region.
 */
package com.dralaria.skillgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.dralaria.skillgame.common.Utility;
import com.dralaria.skillgame.manager.TextureManager;

import java.lang.reflect.Field;

import org.andengine.opengl.texture.region.ITextureRegion;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
	@Test
	public void launchShowsLoadingThenMenuWithEveryTextureAndMusic() throws Exception {
		// Only the sound flag is set here, since the music assertion needs it true.
		Utility.flagSound = true;
		SkillGame game = Robolectric.buildActivity(SkillGame.class).setup().get();
		assertEquals(0, GameTestSupport.sceneId(game));
		GameTestSupport.idle(1900);
		assertEquals(0, GameTestSupport.sceneId(game));

		GameTestSupport.idle(200);
		assertEquals(1, GameTestSupport.sceneId(game));
		assertTrue(game.getAudioManager().otherSceneMusic.isPlaying());
		TextureManager textures = game.loadTextureManager();
		// getFields returns public fields only, so each public ITextureRegion field, or field of a
		// subtype, is checked without listing it, and a null one fails under its own name.
		for (Field field : TextureManager.class.getFields()) {
			if (ITextureRegion.class.isAssignableFrom(field.getType())) {
				ITextureRegion region = (ITextureRegion) field.get(textures);
				assertNotNull(field.getName(), region);
				assertTrue(field.getName(), region.getWidth() > 0 && region.getHeight() > 0);
			}
		}
		for (int i = 0; i < 14; i++) {
			assertEquals(64f, textures.numberRegions[i].getWidth(), 0);
		}
		assertEquals(1024f, textures.menuBgRegion.getWidth(), 0);
		assertEquals(600f, textures.menuBgRegion.getHeight(), 0);
		assertEquals(128f, textures.btnSoundTiledTextureRegion.getWidth(), 0);
		assertEquals(50f, textures.numberTiledTextureRegion.getWidth(), 0);
	}
}
