/*
 * Plays levels the way a player would and checks what the game shows and saves. Scene id 3 is a
 * level in play and 4 is the level-complete screen. Some tests call setScene with GAME_OVER_SCENE
 * and set Utility.numberOfCollide directly, so star rules and level-complete buttons can be
 * checked without drawing a whole level. Because Utility's fields are static, each test starts
 * from launchToMenu, which puts them back to their start values.
 */
package com.dralaria.skillgame;

import static com.dralaria.skillgame.GameTestSupport.centreOf;
import static com.dralaria.skillgame.GameTestSupport.countShowing;
import static com.dralaria.skillgame.GameTestSupport.idle;
import static com.dralaria.skillgame.GameTestSupport.join;
import static com.dralaria.skillgame.GameTestSupport.launchToMenu;
import static com.dralaria.skillgame.GameTestSupport.numbers;
import static com.dralaria.skillgame.GameTestSupport.playLevel;
import static com.dralaria.skillgame.GameTestSupport.pressBack;
import static com.dralaria.skillgame.GameTestSupport.scene;
import static com.dralaria.skillgame.GameTestSupport.sceneId;
import static com.dralaria.skillgame.GameTestSupport.tapChild;
import static com.dralaria.skillgame.GameTestSupport.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import com.dralaria.skillgame.common.Constants;
import com.dralaria.skillgame.common.Utility;
import com.dralaria.skillgame.objects.Number;
import com.makersf.andengine.extension.collisions.entity.sprite.PixelPerfectSprite;

import java.util.List;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.primitive.Line;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlayTest {
	/**
	 * Counts direct sprites on the texture of the large filled star, so it reads the stars of the
	 * level-complete screen.
	 */
	private static int filledStars(SkillGame pGame) {
		return countShowing(pGame, pGame.loadTextureManager().starFilledRegion);
	}

	@Test
	public void levelButtonStartsThatLevelWithBoardNumbersMusicAndMagnifier() {
		SkillGame game = launchToMenu().get();
		// playLevel taps the menu middle, then the level button whose user data equals the boxed
		// Integer 4, so a button tagged by another type would not be found.
		playLevel(game, 4);
		assertEquals(3, sceneId(game));
		assertEquals(4, Utility.levelId);
		assertTrue(numbers(game).size() >= 2);
		// The board is expected as the first child of the play scene, ahead of the numbers.
		assertTrue(scene(game).getChildByIndex(0) instanceof PixelPerfectSprite);
		assertTrue(game.getAudioManager().gamePlayMusic.isPlaying());
		assertFalse(game.getAudioManager().otherSceneMusic.isPlaying());
		assertTrue(game.getSingleSceneSplitScreenEngine().isNeedSecondCamera());
		assertNotNull(game.getmChasingCamera().getHUD());
	}

	@Test
	public void joiningEveryNumberInOrderWinsAndShowsLevelCompleteWithThreeStars() {
		SkillGame game = launchToMenu().get();
		playLevel(game, 1);
		// The list is taken once; numbers are kept in the order they are children of the scene,
		// which the joins use as play order.
		List<Number> numbers = numbers(game);
		join(game, 1);
		assertTrue(numbers.get(1).isConnected());
		// The loop keeps the last Line child, taken as the one just drawn; its end must sit on
		// number 2's centre even though the stroke's last move only came near it.
		Line snap = null;
		for (int i = 0; i < scene(game).getChildCount(); i++) {
			if (scene(game).getChildByIndex(i) instanceof Line) {
				snap = (Line) scene(game).getChildByIndex(i);
			}
		}
		float[] second = centreOf(numbers.get(1));
		assertEquals(second[0], snap.getX2(), 0.01f);
		assertEquals(second[1], snap.getY2(), 0.01f);

		// join(k) joins number k to k + 1, so with n numbers the calls for k from 2 to n - 1
		// finish the joins begun above.
		for (int k = 2; k < numbers.size(); k++) {
			join(game, k);
		}
		// The level-complete screen must come after 1300 ms but by 1600 ms, which is why the other
		// tests wait 1600 ms.
		idle(1300);
		assertEquals(3, sceneId(game));
		idle(300);
		assertEquals(4, sceneId(game));
		assertEquals(3, filledStars(game));
		assertEquals(3, game.getDataManager().getStar(1));

		// A worse replay keeps the best.
		tapChild(game, "restart");
		// The failure count is set after the restart, since a restart sets it back to 0; 6
		// failures shows 1 star while the saved 3 remain.
		Utility.numberOfCollide = 6;
		game.setScene(Constants.GAME_OVER_SCENE);
		assertEquals(1, filledStars(game));
		tapChild(game, "back");
		assertEquals(2, sceneId(game));
		assertEquals(3, game.getDataManager().getStar(1));
	}

	@Test
	public void starsFollowTheFailureCountAtEachBoundary() {
		SkillGame game = launchToMenu().get();
		// Pairs of failures and stars: the change from 3 stars to 2 lies between 3 and 4 failures,
		// and from 2 to 1 between 5 and 6.
		int[][] failuresAndStars = { { 3, 3 }, { 4, 2 }, { 5, 2 }, { 6, 1 } };
		for (int[] pair : failuresAndStars) {
			// Each pair uses its own level, 13 to 16, because a saved result keeps the best stars
			// and would otherwise hide a lower count.
			Utility.levelId = 10 + pair[0];
			Utility.numberOfCollide = pair[0];
			game.setScene(Constants.GAME_OVER_SCENE);
			assertEquals(pair[1], filledStars(game));
			assertEquals(pair[1], game.getDataManager().getStar(Utility.levelId));
		}
	}

	@Test
	public void levelCompleteButtonsGoBackReplayOrPlayTheNextLevel() {
		SkillGame game = launchToMenu().get();
		playLevel(game, 1);
		for (int k = 1; k < numbers(game).size(); k++) {
			join(game, k);
		}
		idle(1600);
		tapChild(game, "restart");
		assertEquals(3, sceneId(game));
		assertEquals(1, Utility.levelId);
		assertFalse(numbers(game).get(1).isConnected());

		// Jumping straight to the level-complete screen lets Next be checked from level 1, where
		// it must start level 2.
		game.setScene(Constants.GAME_OVER_SCENE);
		tapChild(game, "next");
		assertEquals(3, sceneId(game));
		assertEquals(2, Utility.levelId);

		game.setScene(Constants.GAME_OVER_SCENE);
		tapChild(game, "back");
		assertEquals(2, sceneId(game));

		game.setScene(Constants.GAME_OVER_SCENE);
		pressBack(game);
		assertEquals(2, sceneId(game));
	}

	@Test
	public void magnifierFollowsTheFingerWhileDrawingAndRestsOnTheCurrentNumber() {
		SkillGame game = launchToMenu().get();
		playLevel(game, 1);
		Camera magnifier = game.getmChasingCamera();
		// With no touch, the magnifier camera sits on number 1's centre after one short idle.
		float[] first = centreOf(numbers(game).get(0));
		idle(20);
		assertEquals(first[0], magnifier.getCenterX(), 0.01f);
		assertEquals(first[1], magnifier.getCenterY(), 0.01f);

		touch(game, MotionEvent.ACTION_DOWN, first[0], first[1]);
		touch(game, MotionEvent.ACTION_MOVE, first[0] + 60, first[1] + 5);
		idle(20);
		// During a drag it follows the finger to within 0.1; after lifting away from any number it
		// is back on number 1.
		assertEquals(first[0] + 60, magnifier.getCenterX(), 0.1f);
		assertEquals(first[1] + 5, magnifier.getCenterY(), 0.1f);
		touch(game, MotionEvent.ACTION_UP, first[0] + 60, first[1] + 5);
		idle(20);
		assertEquals(first[0], magnifier.getCenterX(), 0.01f);
	}
}
