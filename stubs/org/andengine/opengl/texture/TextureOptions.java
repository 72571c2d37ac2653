// Stand-in written for SkillGame, not AndEngine's code: how a texture is filtered when drawn.
package org.andengine.opengl.texture;

public enum TextureOptions {
	BILINEAR_PREMULTIPLYALPHA
}
