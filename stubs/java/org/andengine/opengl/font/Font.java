// AndEngine stand-in.
package org.andengine.opengl.font;

import android.graphics.Typeface;

public class Font {
	public final Typeface typeface;
	public final float size;

	public Font(Typeface typeface, float size) { this.typeface = typeface; this.size = size; }

	/**
	 * Uploads nothing, unlike AndEngine.
	 */
	public void load() {
	}
}
