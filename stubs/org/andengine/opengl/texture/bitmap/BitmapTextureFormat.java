// Stand-in written for SkillGame, not AndEngine's code: the pixel format of a texture.
package org.andengine.opengl.texture.bitmap;

public enum BitmapTextureFormat {
	RGBA_8888
}
