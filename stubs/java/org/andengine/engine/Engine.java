// AndEngine stand-in.
package org.andengine.engine;

import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

import org.andengine.audio.sound.SoundManager;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Engine implements View.OnTouchListener {
	private final Camera camera;
	private final SoundManager soundManager = new SoundManager();
	private final TextureManager textureManager = new TextureManager();
	private final FontManager fontManager = new FontManager();
	private final VertexBufferObjectManager vbom = new VertexBufferObjectManager();
	private final ArrayList<Runnable> runnables = new ArrayList<>();
	private Scene scene;

	public Engine(EngineOptions options) { camera = options.getCamera(); }
	public SoundManager getSoundManager() { return soundManager; }
	public TextureManager getTextureManager() { return textureManager; }
	public FontManager getFontManager() { return fontManager; }
	public VertexBufferObjectManager getVertexBufferObjectManager() { return vbom; }
	public Scene getScene() { return scene; }
	public void setScene(Scene scene) { this.scene = scene; }
	public void runOnUpdateThread(Runnable runnable) { runnables.add(runnable); }

	/**
	 * Unlike AndEngine, whose engine runs these steps on its own update thread every frame, this
	 * stub advances only when a caller invokes onUpdate.
	 */
	public void onUpdate(float seconds) {
		ArrayList<Runnable> queued = new ArrayList<>(runnables);
		runnables.clear();
		for (Runnable runnable : queued) {
			runnable.run();
		}
		if (scene != null) {
			scene.onUpdate(seconds);
		}
		camera.onUpdate(seconds);
	}

	// View pixels are scaled onto the camera, with y growing upward.
	@Override
	public boolean onTouch(View view, MotionEvent e) {
		float x = camera.getXMin() + e.getX() / view.getWidth() * camera.getWidth();
		float y = camera.getYMax() - e.getY() / view.getHeight() * camera.getHeight();
		return scene != null && scene.onSceneTouchEvent(new TouchEvent(e.getActionMasked(), x, y));
	}
}
