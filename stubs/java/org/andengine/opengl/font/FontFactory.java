// AndEngine stand-in.
package org.andengine.opengl.font;

import android.graphics.Typeface;

import org.andengine.opengl.texture.TextureManager;

public class FontFactory {
	/**
	 * Texture size and managers ignored.
	 */
	public static Font create(FontManager fonts, TextureManager textures, int width, int height, Typeface typeface, float size) { return new Font(typeface, size); }
}
