package com.dralaria.skillgame;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.dralaria.skillgame.common.Utility;

import com.dralaria.skillgame.objects.Number;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TextureRegion;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Starts the game as a player would and sends it touches in scene coordinates. */
public class GameTestSupport {
	/** Launches SkillGame with the process-wide statics at their start values and waits for the menu. */
	public static ActivityController<SkillGame> launchToMenu() {
		Utility.flagSound = true;
		Utility.isGamePlayMusic = true;
		Utility.isOtherMusic = true;
		Utility.levelId = 1;
		Utility.numberOfCollide = 0;
		ActivityController<SkillGame> controller = Robolectric.buildActivity(SkillGame.class).setup();
		idle(2100);
		return controller;
	}

	public static void idle(long pMilliseconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(pMilliseconds));
	}

	public static void touch(SkillGame pGame, int pAction, float pSceneX, float pSceneY) {
		View view = ((ViewGroup) pGame.findViewById(android.R.id.content)).getChildAt(0);
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, pAction, pSceneX * view.getWidth() / 1024f,
				pSceneY * view.getHeight() / 600f, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}

	public static void pressBack(SkillGame pGame) {
		pGame.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		idle(50);
	}

	public static void tap(SkillGame pGame, float pSceneX, float pSceneY) {
		touch(pGame, MotionEvent.ACTION_DOWN, pSceneX, pSceneY);
		touch(pGame, MotionEvent.ACTION_UP, pSceneX, pSceneY);
		idle(50);
	}

	/** Taps the middle of the scene's direct child whose user data equals the given value. */
	public static void tapChild(SkillGame pGame, Object pUserData) {
		float[] centre = centreOf(childWithUserData(pGame.getScene(), pUserData));
		tap(pGame, centre[0], centre[1]);
	}

	/** Draws one stroke through the given x, y points: down on the first, moves 8 px apart, up on the last. */
	public static void stroke(SkillGame pGame, float... pPoints) {
		touch(pGame, MotionEvent.ACTION_DOWN, pPoints[0], pPoints[1]);
		idle(20);
		for (int i = 2; i + 1 < pPoints.length; i += 2) {
			float fromX = pPoints[i - 2], fromY = pPoints[i - 1], toX = pPoints[i], toY = pPoints[i + 1];
			int steps = (int) Math.ceil(Math.hypot(toX - fromX, toY - fromY) / 8);
			for (int step = 1; step <= steps; step++) {
				touch(pGame, MotionEvent.ACTION_MOVE, fromX + (toX - fromX) * step / steps,
						fromY + (toY - fromY) * step / steps);
				idle(20);
			}
		}
		touch(pGame, MotionEvent.ACTION_UP, pPoints[pPoints.length - 2], pPoints[pPoints.length - 1]);
		idle(20);
	}

	/** The numbers of the current game scene, in play order. */
	public static List<Number> numbers(SkillGame pGame) {
		List<Number> numbers = new ArrayList<Number>();
		for (int i = 0; i < scene(pGame).getChildCount(); i++) {
			if (scene(pGame).getChildByIndex(i) instanceof Number) {
				numbers.add((Number) scene(pGame).getChildByIndex(i));
			}
		}
		return numbers;
	}

	/** Joins number k to number k + 1 (counted from 1) with a straight stroke between their centres. */
	public static void join(SkillGame pGame, int pNumber) {
		float[] from = centreOf(numbers(pGame).get(pNumber - 1));
		float[] to = centreOf(numbers(pGame).get(pNumber));
		stroke(pGame, from[0], from[1], to[0], to[1]);
	}

	/** From the menu, opens level select and starts the given level. */
	public static void playLevel(SkillGame pGame, int pLevel) {
		tap(pGame, 512, 300);
		tapChild(pGame, pLevel);
	}

	/** How many direct children of the current scene are of the given type. */
	public static int count(SkillGame pGame, Class<?> pType) {
		int count = 0;
		for (int i = 0; i < scene(pGame).getChildCount(); i++) {
			count += pType.isInstance(scene(pGame).getChildByIndex(i)) ? 1 : 0;
		}
		return count;
	}

	/** How many direct sprites of the current scene show the texture of the given region. */
	public static int countShowing(SkillGame pGame, ITextureRegion pRegion) {
		int count = 0;
		for (int i = 0; i < scene(pGame).getChildCount(); i++) {
			Object child = scene(pGame).getChildByIndex(i);
			if (child instanceof Sprite && ((TextureRegion) ((Sprite) child).getTextureRegion())
					.getTexture() == ((TextureRegion) pRegion).getTexture()) {
				count++;
			}
		}
		return count;
	}

	public static Entity childWithUserData(Entity pParent, Object pUserData) {
		for (int i = 0; i < pParent.getChildCount(); i++) {
			Entity child = (Entity) pParent.getChildByIndex(i);
			if (pUserData.equals(child.getUserData())) {
				return child;
			}
			Entity inner = childWithUserData(child, pUserData);
			if (inner != null) {
				return inner;
			}
		}
		return null;
	}

	public static float[] centreOf(Entity pEntity) {
		return pEntity.convertLocalToSceneCoordinates(pEntity.getWidth() / 2, pEntity.getHeight() / 2);
	}

	public static int sceneId(SkillGame pGame) {
		return (Integer) pGame.getEngine().getScene().getUserData();
	}

	public static Scene scene(SkillGame pGame) {
		return pGame.getEngine().getScene();
	}
}
