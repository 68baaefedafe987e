// AndEngine stand-in.
package org.andengine.entity.text;

import org.andengine.entity.Entity;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Text extends Entity {
	private CharSequence text;

	public Text(float x, float y, Font font, CharSequence text, VertexBufferObjectManager vbom) { this(x, y, font, text, null, vbom); }
	public Text(float x, float y, Font font, CharSequence text, TextOptions options, VertexBufferObjectManager vbom) { this(x, y, font, text, text.length(), options, vbom); }

	/**
	 * Ignores font and maxLength; size stays zero, unlike AndEngine's measured text.
	 */
	public Text(float x, float y, Font font, CharSequence text, int maxLength, TextOptions options, VertexBufferObjectManager vbom) {
		super(x, y, 0, 0);
		this.text = text;
	}

	public CharSequence getText() { return text; }
	public void setText(CharSequence text) { this.text = text; }
}
