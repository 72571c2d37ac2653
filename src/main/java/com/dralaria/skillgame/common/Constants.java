/*
 * Fixed values shared across the game: the camera's world size, the scene indexes that
 * SkillGame.setScene switches on and compares with each scene's user data, and string tags.
 */
package com.dralaria.skillgame.common;

/**
 * this class contains the constants 
 */
public class Constants {
	/**
	 * Size of the main camera in world units and the bounds of the chasing camera.
	 */
	public static final int CAMERA_WIDTH = 1024;
	public static final int CAMERA_HEIGHT = 600;
	
	//SCENE INDEX
	public static final int LOADING_SCENE = 0;
	/**
	 * LOADING_SCENE has no case in setScene; passing it shows the current scene again.
	 */
	public static final int MENU_SCENE = 1;
	public static final int LEVEL_SELECT_SCENE = 2;
	public static final int GAME_SCENE = 3;
	public static final int GAME_OVER_SCENE = 4;
	
	//USERDATA CONTAINES
	public static final String USERDATA_BIRD = "Bird";
	public static final String USERDATA_FISH = "Fish";
	public static final String USERDATA_FISH1 = "Fish1";
	public static final String USERDATA_FISH2 = "Fish2";
	public static final String USERDATA_SQUARE = "Square";
	public static final String USERDATA_CIRCLE = "Circle";
	public static final String USERDATA_ARROW = "Arrow";
	public static final String USERDATA_NUMBER = "number";
	public static final String USERDATA_NUMBER1 = "number1";
	public static final String USERDATA_NUMBER2 = "number2";
	public static final String USERDATA_NUMBER3 = "number3";
	public static final String USERDATA_NUMBER4 = "number4";
	public static final String USERDATA_NUMBER5 = "number5";
	public static final String USERDATA_NUMBER6 = "number6";
	public static final String USERDATA_NUMBER7 = "number7";
	public static final String USERDATA_NUMBER8 = "number8";
	public static final String USERDATA_NUMBER9 = "number9";
	public static final String USERDATA_NUMBER10 = "number10";
	public static final String USERDATA_NUMBER11 = "number11";
	public static final String USERDATA_NUMBER12 = "number12";
	public static final String USERDATA_NUMBER13 = "number13";
	public static final String USERDATA_NUMBER14 = "number14";
	
}
