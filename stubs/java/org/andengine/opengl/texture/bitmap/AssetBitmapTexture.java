// AndEngine stand-in.
package org.andengine.opengl.texture.bitmap;

import android.content.res.AssetManager;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.opengl.texture.TextureManager;

public class AssetBitmapTexture {
	public final int width, height;

	public AssetBitmapTexture(TextureManager manager, AssetManager assets, String path) throws IOException {
		BitmapFactory.Options options = new BitmapFactory.Options();
		// Only bounds are decoded; no pixels are loaded, unlike AndEngine.
		options.inJustDecodeBounds = true;
		try (InputStream in = assets.open(path)) {
			BitmapFactory.decodeStream(in, null, options);
		}
		width = options.outWidth;
		height = options.outHeight;
	}

	public void load() {
	}
}
