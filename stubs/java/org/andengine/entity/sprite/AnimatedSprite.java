// AndEngine stand-in.
package org.andengine.entity.sprite;

import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

// No frames are drawn: the first tile stands for the animation.
public class AnimatedSprite extends Sprite {
	private int tile;
	private boolean running;

	public AnimatedSprite(float x, float y, TextureRegion tiledRegion, VertexBufferObjectManager vbom) { super(x, y, tiledRegion, vbom); }
	public void stopAnimation() { running = false; }
	public int getCurrentTileIndex() { return tile; }

	public void animate(long[] durations, int first, int last, boolean loop) { tile = first; running = true; }
}
