// AndEngine stand-in.
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.bitmap.AssetBitmapTexture;

public class TextureRegionFactory {
	public static TextureRegion extractFromTexture(AssetBitmapTexture t) { return new TextureRegion(t.width, t.height); }
	/**
	 * Keeps only the tile size, not the tiles.
	 */
	public static TiledTextureRegion extractTiledFromTexture(AssetBitmapTexture t, int columns, int rows) { return new TiledTextureRegion(t.width / columns, t.height / rows); }
}
