package com.dralaria.skillgame.game;

/**
 * One element of a level file: its type (an obstacle, an arrow or a number) with its position,
 * size and rotation, as LevelManager reads them.
 */
public class Child {
	private String type;
	private float x;
	private float y;
	private float width;
	private float height;
	private float rotation;

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public float getX() {
		return x;
	}

	public void setX(float x) {
		this.x = x;
	}

	public float getY() {
		return y;
	}

	public void setY(float y) {
		this.y = y;
	}

	public float getWidth() {
		return width;
	}

	public void setWidth(float width) {
		this.width = width;
	}

	public float getHeight() {
		return height;
	}

	public void setHeight(float height) {
		this.height = height;
	}

	public float getRotation() {
		return rotation;
	}

	public void setRotation(float rotation) {
		this.rotation = rotation;
	}
}
