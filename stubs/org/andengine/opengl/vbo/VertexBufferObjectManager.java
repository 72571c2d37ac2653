// Stand-in written for SkillGame, not AndEngine's code: handed to every drawable entity; nothing
// is drawn here, so it holds nothing.
package org.andengine.opengl.vbo;

public class VertexBufferObjectManager {
}
