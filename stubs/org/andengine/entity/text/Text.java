// Stand-in written for SkillGame, not AndEngine's code: a line of text in a font, as wide as its
// characters at about 0.6 of the font size each. Nothing is drawn.
package org.andengine.entity.text;

import org.andengine.entity.shape.RectangularShape;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Text extends RectangularShape {
	public Text(float pX, float pY, Font pFont, CharSequence pText,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pText.length() * pFont.getSize() * 0.6f, pFont.getSize());
	}
}
