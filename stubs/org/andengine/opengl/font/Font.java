// Stand-in written for SkillGame, not AndEngine's code: a font of a size; nothing is drawn, so only
// the size, which Text measures with, is kept.
package org.andengine.opengl.font;

import android.graphics.Typeface;

import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

public class Font {
	private final float mSize;

	public Font(FontManager pFontManager, BitmapTextureAtlas pTexture, Typeface pTypeface, float pSize,
			boolean pAntiAlias, int pColor) {
		mSize = pSize;
	}

	public float getSize() {
		return mSize;
	}
}
