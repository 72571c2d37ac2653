/*
 * Drives the menu through GameTestSupport taps, key presses and activity lifecycle calls. It
 * checks the sound toggle and its saving across launches, the rules overlay and the way into and
 * out of level select. Scene ids read from the engine's scene are compared: 1 for the menu and 2
 * for level select.
 */
package com.dralaria.skillgame;

import static com.dralaria.skillgame.GameTestSupport.childWithUserData;
import static com.dralaria.skillgame.GameTestSupport.count;
import static com.dralaria.skillgame.GameTestSupport.countShowing;
import static com.dralaria.skillgame.GameTestSupport.launchToMenu;
import static com.dralaria.skillgame.GameTestSupport.pressBack;
import static com.dralaria.skillgame.GameTestSupport.scene;
import static com.dralaria.skillgame.GameTestSupport.sceneId;
import static com.dralaria.skillgame.GameTestSupport.tap;
import static com.dralaria.skillgame.GameTestSupport.tapChild;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dralaria.skillgame.manager.TextureManager;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {
	@Test
	public void soundButtonTogglesMusicAndTheChoiceIsKeptForTheNextLaunch() {
		SkillGame game = launchToMenu().get();
		tapChild(game, "sound");
		AnimatedSprite sound = (AnimatedSprite) childWithUserData(scene(game), "sound");
		assertEquals(1, sound.getCurrentTileIndex());
		assertFalse(game.getAudioManager().otherSceneMusic.isPlaying());
		assertFalse(game.getDataManager().getSoundValue());

		// launchToMenu sets Utility.flagSound back to true, so the off tile and silent music on
		// this second launch must come from the choice the data manager saved.
		SkillGame again = launchToMenu().get();
		sound = (AnimatedSprite) childWithUserData(scene(again), "sound");
		assertEquals(1, sound.getCurrentTileIndex());
		assertFalse(again.getAudioManager().otherSceneMusic.isPlaying());
		tapChild(again, "sound");
		assertEquals(0, sound.getCurrentTileIndex());
		assertTrue(again.getAudioManager().otherSceneMusic.isPlaying());
		assertTrue(again.getDataManager().getSoundValue());
	}

	@Test
	public void rulesOverlayOpensOnItsButtonAndClosesOnATapOrTheBackKey() {
		SkillGame game = launchToMenu().get();
		Scene menu = scene(game);
		// The overlay is a child scene of the menu, so the menu scene itself stays current, and a
		// tap in the middle of the 1024 by 600 scene closes it.
		tapChild(game, "instruction");
		assertTrue(menu.hasChildScene());
		tap(game, 512, 300);
		assertFalse(menu.hasChildScene());
		assertEquals(1, sceneId(game));

		tapChild(game, "instruction");
		// Unlike the back key on the bare menu, pressing back here only closes the overlay and
		// leaves the activity running.
		pressBack(game);
		assertFalse(menu.hasChildScene());
		assertEquals(1, sceneId(game));
		assertFalse(game.isFinishing());
	}

	@Test
	public void tapElsewhereOpensLevelSelectWithNumbersAndSavedStars() {
		SkillGame game = launchToMenu().get();
		// The star is saved before level select is built, so the screen must already show it.
		game.getDataManager().setStar(5, 2);
		tap(game, 512, 300);
		assertEquals(2, sceneId(game));
		assertFalse(game.getAudioManager().gamePlayMusic.isPlaying());

		TextureManager textures = game.loadTextureManager();
		// countShowing compares the textures the regions lie on, not the regions, so these counts
		// take in every direct sprite drawn from the same texture.
		assertEquals(24, countShowing(game, textures.btnLevelRegion));
		assertEquals(9 + 2 * 15, count(game, AnimatedSprite.class));
		// 2 filled plus 70 empty stars make 72, three for each of the 24 sprites counted above.
		assertEquals(2, countShowing(game, textures.starSmallFilledRegion));
		assertEquals(70, countShowing(game, textures.starSmallSimpleRegion));
	}

	@Test
	public void homeButtonAndBackKeyLeaveLevelSelectForTheMenu() {
		SkillGame game = launchToMenu().get();
		tap(game, 512, 300);
		tapChild(game, "home");
		assertEquals(1, sceneId(game));
		assertTrue(game.getAudioManager().otherSceneMusic.isPlaying());

		tap(game, 512, 300);
		pressBack(game);
		assertEquals(1, sceneId(game));
	}

	@Test
	public void backKeyOnTheBareMenuFinishesTheActivity() {
		SkillGame game = launchToMenu().get();
		pressBack(game);
		assertTrue(game.isFinishing());
	}

	@Test
	public void pauseAndResumeStopAndRestartTheMenuMusicOnlyWithSoundOn() {
		ActivityController<SkillGame> controller = launchToMenu();
		SkillGame game = controller.get();
		controller.pause();
		assertFalse(game.getAudioManager().otherSceneMusic.isPlaying());
		controller.resume();
		assertTrue(game.getAudioManager().otherSceneMusic.isPlaying());

		// With sound switched off, resuming must start neither the menu track nor the game track.
		tapChild(game, "sound");
		controller.pause();
		controller.resume();
		assertFalse(game.getAudioManager().otherSceneMusic.isPlaying());
		assertFalse(game.getAudioManager().gamePlayMusic.isPlaying());
	}
}
