// Stand-in written for SkillGame, not AndEngine's code: the root of a scene tree. It hands a touch
// to its open child scene first, then to the registered areas that hold the point (the last
// registered first), then to its scene-touch listener.
package org.andengine.entity.scene;

import java.util.ArrayList;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.input.touch.TouchEvent;

public class Scene extends Entity {
	private Scene mChildScene;
	private final ArrayList<ITouchArea> mTouchAreas = new ArrayList<ITouchArea>();
	private IOnAreaTouchListener mOnAreaTouchListener;
	private IOnSceneTouchListener mOnSceneTouchListener;

	public void setBackground(SpriteBackground pBackground) {
		// Nothing is drawn, so the background is not kept.
	}

	public void setChildScene(Scene pChildScene) {
		mChildScene = pChildScene;
	}

	public boolean hasChildScene() {
		return mChildScene != null;
	}

	public void clearChildScene() {
		mChildScene = null;
	}

	public void registerTouchArea(ITouchArea pTouchArea) {
		mTouchAreas.add(pTouchArea);
	}

	public void clearTouchAreas() {
		mTouchAreas.clear();
	}

	public void setOnAreaTouchListener(IOnAreaTouchListener pOnAreaTouchListener) {
		mOnAreaTouchListener = pOnAreaTouchListener;
	}

	public void setOnSceneTouchListener(IOnSceneTouchListener pOnSceneTouchListener) {
		mOnSceneTouchListener = pOnSceneTouchListener;
	}

	public boolean onSceneTouchEvent(TouchEvent pSceneTouchEvent) {
		if (mChildScene != null && mChildScene.onSceneTouchEvent(pSceneTouchEvent)) {
			return true;
		}
		float x = pSceneTouchEvent.getX(), y = pSceneTouchEvent.getY();
		if (mOnAreaTouchListener != null) {
			for (int i = mTouchAreas.size() - 1; i >= 0; i--) {
				ITouchArea area = mTouchAreas.get(i);
				if (area.contains(x, y)) {
					float[] local = area.convertSceneToLocalCoordinates(x, y);
					if (mOnAreaTouchListener.onAreaTouched(pSceneTouchEvent, area, local[0], local[1])) {
						return true;
					}
				}
			}
		}
		return mOnSceneTouchListener != null && mOnSceneTouchListener.onSceneTouchEvent(this, pSceneTouchEvent);
	}
}
