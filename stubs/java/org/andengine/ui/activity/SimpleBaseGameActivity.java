// AndEngine stand-in.
package org.andengine.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.Toast;

import java.io.IOException;

import org.andengine.engine.Engine;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

// A plain view takes the touches; a frame runs every 1/60 s while resumed.
public abstract class SimpleBaseGameActivity extends Activity {
	protected Engine mEngine;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private long lastFrame;

	public abstract EngineOptions onCreateEngineOptions();
	protected abstract void onCreateResources() throws IOException;
	protected abstract Scene onCreateScene();
	public VertexBufferObjectManager getVertexBufferObjectManager() { return mEngine.getVertexBufferObjectManager(); }
	public void runOnUpdateThread(Runnable runnable) { mEngine.runOnUpdateThread(runnable); }
	public void toastOnUiThread(String text) { toastOnUiThread(text, Toast.LENGTH_SHORT); }
	public void toastOnUiThread(String text, int duration) { runOnUiThread(() -> Toast.makeText(this, text, duration).show()); }

	@Override
	protected void onCreate(Bundle state) {
		super.onCreate(state);
		mEngine = new Engine(onCreateEngineOptions());
		try {
			// Resources and scene are made here in onCreate, while AndEngine makes them once the
			// GL surface exists.
			onCreateResources();
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
		mEngine.setScene(onCreateScene());
		View view = new View(this);
		view.setOnTouchListener(mEngine);
		setContentView(view);
	}

	private void frame() {
		long now = SystemClock.uptimeMillis();
		mEngine.onUpdate((now - lastFrame) / 1000f);
		lastFrame = now;
		// Frames run on the main thread, not on a separate update thread as in AndEngine.
		handler.postDelayed(this::frame, 1000 / 60);
	}

	@Override
	protected void onResume() {
		super.onResume();
		lastFrame = SystemClock.uptimeMillis();
		handler.postDelayed(this::frame, 1000 / 60);
	}

	@Override
	protected void onPause() {
		super.onPause();
		handler.removeCallbacksAndMessages(null);
	}
}
