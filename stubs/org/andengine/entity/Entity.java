// Stand-in written for SkillGame, not AndEngine's code: a node of the scene tree with position,
// rotation and scale about its centre, visibility, user data, children, update handlers and
// modifiers. Nothing is drawn.
package org.andengine.entity;

import java.util.ArrayList;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.modifier.IEntityModifier;

public class Entity implements IEntity {
	protected float mX;
	protected float mY;
	private float mRotation;
	private float mScaleX = 1;
	private float mScaleY = 1;
	private boolean mVisible = true;
	private Object mUserData;
	private Entity mParent;
	private final ArrayList<Entity> mChildren = new ArrayList<Entity>();
	private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();
	private final ArrayList<IEntityModifier> mEntityModifiers = new ArrayList<IEntityModifier>();

	public Entity() {
	}

	public Entity(float pX, float pY) {
		mX = pX;
		mY = pY;
	}

	public float getX() {
		return mX;
	}

	public float getY() {
		return mY;
	}

	public void setPosition(float pX, float pY) {
		mX = pX;
		mY = pY;
	}

	/** Size used as the centre of rotation and scale; a plain entity has none. */
	public float getWidth() {
		return 0;
	}

	public float getHeight() {
		return 0;
	}

	public float getRotation() {
		return mRotation;
	}

	public void setRotation(float pRotation) {
		mRotation = pRotation;
	}

	public void setScale(float pScale) {
		mScaleX = pScale;
		mScaleY = pScale;
	}

	public boolean isVisible() {
		return mVisible;
	}

	public void setVisible(boolean pVisible) {
		mVisible = pVisible;
	}

	public Object getUserData() {
		return mUserData;
	}

	public void setUserData(Object pUserData) {
		mUserData = pUserData;
	}

	public void setColor(float pRed, float pGreen, float pBlue) {
		// Nothing is drawn, so the colour is not kept.
	}

	public Entity getParent() {
		return mParent;
	}

	public void attachChild(IEntity pEntity) {
		Entity child = (Entity) pEntity;
		if (child.mParent != null) {
			child.mParent.detachChild(child);
		}
		child.mParent = this;
		mChildren.add(child);
	}

	public boolean detachChild(IEntity pEntity) {
		if (mChildren.remove(pEntity)) {
			((Entity) pEntity).mParent = null;
			return true;
		}
		return false;
	}

	public void detachChildren() {
		for (Entity child : mChildren) {
			child.mParent = null;
		}
		mChildren.clear();
	}

	public int getChildCount() {
		return mChildren.size();
	}

	public IEntity getChildByIndex(int pIndex) {
		return mChildren.get(pIndex);
	}

	public void registerUpdateHandler(IUpdateHandler pUpdateHandler) {
		mUpdateHandlers.add(pUpdateHandler);
	}

	public boolean unregisterUpdateHandler(IUpdateHandler pUpdateHandler) {
		return mUpdateHandlers.remove(pUpdateHandler);
	}

	public void clearUpdateHandlers() {
		mUpdateHandlers.clear();
	}

	public void registerEntityModifier(IEntityModifier pEntityModifier) {
		mEntityModifiers.add(pEntityModifier);
	}

	public void clearEntityModifiers() {
		mEntityModifiers.clear();
	}

	public void onUpdate(float pSecondsElapsed) {
		onManagedUpdate(pSecondsElapsed);
	}

	/** Runs the update handlers, then the children; either may change the tree meanwhile. */
	protected void onManagedUpdate(float pSecondsElapsed) {
		for (IUpdateHandler handler : new ArrayList<IUpdateHandler>(mUpdateHandlers)) {
			handler.onUpdate(pSecondsElapsed);
		}
		for (Entity child : new ArrayList<Entity>(mChildren)) {
			child.onUpdate(pSecondsElapsed);
		}
	}

	/** Turns a point of this entity into a point of the scene, through every parent. */
	public float[] convertLocalToSceneCoordinates(float pX, float pY) {
		float[] point = { pX, pY };
		for (Entity entity = this; entity != null; entity = entity.mParent) {
			double angle = Math.toRadians(entity.mRotation);
			float cos = (float) Math.cos(angle), sin = (float) Math.sin(angle);
			float centreX = entity.getWidth() / 2, centreY = entity.getHeight() / 2;
			float dx = (point[0] - centreX) * entity.mScaleX, dy = (point[1] - centreY) * entity.mScaleY;
			point[0] = entity.mX + centreX + dx * cos - dy * sin;
			point[1] = entity.mY + centreY + dx * sin + dy * cos;
		}
		return point;
	}

	/** Turns a point of the scene into a point of this entity, through every parent. */
	public float[] convertSceneToLocalCoordinates(float pX, float pY) {
		float[] point = mParent == null ? new float[] { pX, pY }
				: mParent.convertSceneToLocalCoordinates(pX, pY);
		double angle = Math.toRadians(mRotation);
		float cos = (float) Math.cos(angle), sin = (float) Math.sin(angle);
		float centreX = getWidth() / 2, centreY = getHeight() / 2;
		float dx = point[0] - mX - centreX, dy = point[1] - mY - centreY;
		point[0] = centreX + (dx * cos + dy * sin) / mScaleX;
		point[1] = centreY + (-dx * sin + dy * cos) / mScaleY;
		return point;
	}
}
