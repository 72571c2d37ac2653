/*
 * Checks the rules of play on levels 1 to 6: what makes a stroke fail, how arrows limit direction,
 * the mania mode and the in-game buttons. Failures are read from the static
 * Utility.numberOfCollide, and drawn joins from the Line children of the scene. The obstacle
 * strokes use fixed scene points that match the layout of level 1.
 */
package com.dralaria.skillgame;

import static com.dralaria.skillgame.GameTestSupport.centreOf;
import static com.dralaria.skillgame.GameTestSupport.count;
import static com.dralaria.skillgame.GameTestSupport.countShowing;
import static com.dralaria.skillgame.GameTestSupport.idle;
import static com.dralaria.skillgame.GameTestSupport.join;
import static com.dralaria.skillgame.GameTestSupport.launchToMenu;
import static com.dralaria.skillgame.GameTestSupport.numbers;
import static com.dralaria.skillgame.GameTestSupport.playLevel;
import static com.dralaria.skillgame.GameTestSupport.pressBack;
import static com.dralaria.skillgame.GameTestSupport.scene;
import static com.dralaria.skillgame.GameTestSupport.sceneId;
import static com.dralaria.skillgame.GameTestSupport.stroke;
import static com.dralaria.skillgame.GameTestSupport.tap;
import static com.dralaria.skillgame.GameTestSupport.tapChild;
import static com.dralaria.skillgame.GameTestSupport.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import com.dralaria.skillgame.common.Utility;
import com.dralaria.skillgame.objects.Arrow;
import com.dralaria.skillgame.objects.Number;

import java.util.List;

import org.andengine.entity.primitive.Line;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class RulesTest {
	@Test
	public void liftingAStrokeElsewhereRemovesItWithoutAFailure() {
		SkillGame game = launchToMenu().get();
		playLevel(game, 1);
		join(game, 1);
		int joined = count(game, Line.class);
		float[] second = centreOf(numbers(game).get(1));
		// The stroke starts on number 2 and is lifted 100 units below it in 13 moves, reaching no
		// number; it must leave no extra line and count no failure.
		stroke(game, second[0], second[1], second[0], second[1] + 100);
		assertEquals(joined, count(game, Line.class));
		assertEquals(0, Utility.numberOfCollide);
		assertTrue(numbers(game).get(1).isConnected());
	}

	@Test
	public void obstacleBoardEdgeAndOwnLineEachFailTheStrokeOnce() {
		SkillGame game = launchToMenu().get();
		playLevel(game, 1);
		float[] first = centreOf(numbers(game).get(0));
		// Each failing stroke is expected to add exactly one AnimatedSprite to the scene and leave
		// no line of its own.
		int sparks = count(game, AnimatedSprite.class);
		float[][] strokes = {
				// through the square above the row and on past it
				{ first[0], first[1], 264, 124, 264, 20 },
				// down off the board
				{ first[0], first[1], first[0], 500 },
				// a loop that crosses its own start away from the numbers
				{ first[0], first[1], 260, first[1], 260, 340, 220, 340, 220, 250 } };
		for (int i = 0; i < strokes.length; i++) {
			stroke(game, strokes[i]);
			assertEquals(i + 1, Utility.numberOfCollide);
			assertEquals(sparks + i + 1, count(game, AnimatedSprite.class));
			// Zero lines also means none of these strokes, which all start on number 1, has joined
			// anything.
			assertEquals(0, count(game, Line.class));
		}
		// A fast swipe: one move from number 1 past the square's corner.
		touch(game, MotionEvent.ACTION_DOWN, first[0], first[1]);
		touch(game, MotionEvent.ACTION_MOVE, 400, 60);
		idle(20);
		assertEquals(4, Utility.numberOfCollide);
	}

	@Test
	public void arrowsLetAStrokePassOnlyTheWayTheyPoint() {
		SkillGame game = launchToMenu().get();
		// Pairs of level and the rotation in degrees of that level's arrow.
		int[][] levelsAndRotations = { { 2, 0 }, { 3, 90 }, { 5, 180 }, { 6, 270 } };
		for (int[] levelAndRotation : levelsAndRotations) {
			playLevel(game, levelAndRotation[0]);
			Arrow arrow = null;
			for (int i = 0; i < scene(game).getChildCount(); i++) {
				if (scene(game).getChildByIndex(i) instanceof Arrow) {
					arrow = (Arrow) scene(game).getChildByIndex(i);
				}
			}
			assertEquals(levelAndRotation[1], arrow.getRotation(), 0);
			float[] start = centreOf(numbers(game).get(0)), a = centreOf(arrow);
			// ex and ey are the sign of each axis from number 1 to the arrow, and (px, py) = (ey,
			// -ex) is at right angles to it; for an arrow level with the number and to its right,
			// (1, 0) gives (0, -1).
			float ex = Math.signum(a[0] - start[0]), ey = Math.signum(a[1] - start[1]);
			float px = ey, py = -ex;
			// Only rotations 0 and 90 are expected to stop the stroke that moves away from the
			// number.
			boolean awayIsForbidden = levelAndRotation[1] == 0 || levelAndRotation[1] == 90;

			// Straight from number 1 through the arrow, moving away from the number.
			stroke(game, start[0], start[1], a[0] + ex * 100, a[1] + ey * 100);
			// The expected counts assume each level played starts with no failures.
			assertEquals(awayIsForbidden ? 1 : 0, Utility.numberOfCollide);
			// Around the arrow, then back through it toward the number.
			stroke(game, start[0], start[1], a[0] - ex * 100 + px * 100, a[1] - ey * 100 + py * 100,
					a[0] + ex * 100 + px * 100, a[1] + ey * 100 + py * 100, a[0] + ex * 100, a[1] + ey * 100,
					a[0] - ex * 100, a[1] - ey * 100);
			// The total must be exactly 1 either way: on levels that stop the away stroke the way
			// back must pass, and on the others it must fail, so each arrow lets through one
			// direction only.
			assertEquals(1, Utility.numberOfCollide);
			pressBack(game);
			tap(game, 512, 300);
		}
	}

	@Test
	public void modeButtonTogglesManiaOnARandomLevelWithNumbersShownOneByOne() {
		SkillGame game = launchToMenu().get();
		playLevel(game, 1);
		tapChild(game, "mode");
		assertTrue(game.getDataManager().isMania());
		assertEquals(3, sceneId(game));
		// In mania the mode button shows tile 1 and the level is a random one, so the test works
		// only on counts and visibility.
		assertEquals(1, modeTile(game));
		ITextureRegion note = game.loadTextureManager().maniaInstructionRegion;
		assertEquals(1, countShowing(game, note));
		List<Number> numbers = numbers(game);
		assertTrue(numbers.get(0).isVisible() && numbers.get(1).isVisible());
		// Only numbers 1 and 2 are shown at first; joining them must reveal number 3.
		for (int i = 2; i < numbers.size(); i++) {
			assertFalse(numbers.get(i).isVisible());
		}
		join(game, 1);
		if (numbers.size() > 2) {
			assertTrue(numbers.get(2).isVisible());
		}
		idle(3000);
		assertEquals(0, countShowing(game, note));
		// The level is won, then each replay draws another random level, played on its own board.
		for (int round = 0; round < 3; round++) {
			// The first round begins at k = 2 because 1 to 2 is already joined; later rounds play
			// a new board from its first number.
			for (int k = round == 0 ? 2 : 1; k < numbers(game).size(); k++) {
				join(game, k);
			}
			assertEquals(0, Utility.numberOfCollide);
			idle(1600);
			assertEquals(4, sceneId(game));
			tapChild(game, "restart");
		}

		tapChild(game, "mode");
		assertFalse(game.getDataManager().isMania());
		assertEquals(0, modeTile(game));
		// With mania off again, the level shows 3 numbers, all visible.
		assertEquals(3, numbers(game).size());
		assertTrue(numbers(game).get(2).isVisible());
	}

	/**
	 * Reads the tile of the first direct AnimatedSprite child, taken to be the mode button; the
	 * loop has no bound, so it ends by returning or by getChildByIndex throwing past the last
	 * child.
	 */
	private static int modeTile(SkillGame pGame) {
		for (int i = 0;; i++) {
			if (scene(pGame).getChildByIndex(i) instanceof AnimatedSprite) {
				return ((AnimatedSprite) scene(pGame).getChildByIndex(i)).getCurrentTileIndex();
			}
		}
	}

	@Test
	public void helpOverlayTurnsTheMagnifierOffUntilClosed() {
		SkillGame game = launchToMenu().get();
		playLevel(game, 1);
		Scene play = scene(game);
		tapChild(game, "help");
		assertTrue(play.hasChildScene());
		// While the help overlay is open the split-screen engine does not draw the second camera,
		// and the tap that closes it must not count as a failure.
		assertFalse(game.getSingleSceneSplitScreenEngine().isNeedSecondCamera());
		tap(game, 300, 300);
		assertFalse(play.hasChildScene());
		assertTrue(game.getSingleSceneSplitScreenEngine().isNeedSecondCamera());
		assertEquals(0, Utility.numberOfCollide);

		tapChild(game, "help");
		pressBack(game);
		assertFalse(play.hasChildScene());
		assertEquals(3, sceneId(game));
	}

	@Test
	public void restartPlaysTheSameLevelAnew() {
		SkillGame game = launchToMenu().get();
		playLevel(game, 1);
		join(game, 1);
		float[] second = centreOf(numbers(game).get(1));
		// The stroke from number 2 down to y 500 is one failure, so the restart below must set the
		// count back to 0.
		stroke(game, second[0], second[1], second[0], 500);
		assertEquals(1, Utility.numberOfCollide);
		tapChild(game, "restart");
		assertEquals(3, sceneId(game));
		assertEquals(1, Utility.levelId);
		assertEquals(0, Utility.numberOfCollide);
		assertEquals(0, count(game, Line.class));
		assertFalse(numbers(game).get(1).isConnected());
	}

	@Test
	public void backButtonAndBackKeyReturnToLevelSelect() {
		SkillGame game = launchToMenu().get();
		playLevel(game, 1);
		tapChild(game, "back");
		assertEquals(2, sceneId(game));
		assertFalse(game.getAudioManager().gamePlayMusic.isPlaying());
		// Leaving play sets the shared board region back to null.
		assertNull(Utility.currentBoardRegion);

		// Level 1 is started from level select by its button's user data, Integer 1.
		tapChild(game, 1);
		pressBack(game);
		assertEquals(2, sceneId(game));
	}

	@Test
	public void pausingDuringPlayPausesTheGameMusicUntilResumed() {
		ActivityController<SkillGame> controller = launchToMenu();
		SkillGame game = controller.get();
		playLevel(game, 1);
		controller.pause();
		assertFalse(game.getAudioManager().gamePlayMusic.isPlaying());
		controller.resume();
		// Resuming during play restarts only the game track, not the menu track.
		assertTrue(game.getAudioManager().gamePlayMusic.isPlaying());
		assertFalse(game.getAudioManager().otherSceneMusic.isPlaying());
	}
}
