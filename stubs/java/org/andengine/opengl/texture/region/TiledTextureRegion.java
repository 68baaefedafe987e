// AndEngine stand-in.
package org.andengine.opengl.texture.region;

public class TiledTextureRegion extends TextureRegion {
	public TiledTextureRegion(float tileWidth, float tileHeight) { super(tileWidth, tileHeight); }
}
