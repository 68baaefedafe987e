/*
 * Runs the game on an 800 by 480 landscape camera. The shared ResourcesManager is filled before
 * any scene exists, and the menu scene comes first. The back key goes to whichever scene
 * SceneManager reports as current, so each scene decides what back does.
 */
package com.ms.firstgame;

import android.view.KeyEvent;

import com.ms.manager.ResourcesManager;
import com.ms.manager.SceneManager;

import java.io.IOException;

import org.andengine.engine.camera.BoundCamera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.ui.activity.SimpleBaseGameActivity;

public class GameActivity extends SimpleBaseGameActivity {
	private BoundCamera camera;

	@Override
	public EngineOptions onCreateEngineOptions() {
		camera = new BoundCamera(0, 0, 800, 480);
		return new EngineOptions(true, ScreenOrientation.LANDSCAPE_FIXED,
				new RatioResolutionPolicy(800, 480), camera);
	}

	@Override
	protected void onCreateResources() throws IOException {
		// prepareManager has to come first, since loadResources reads the engine and activity that
		// it stores.
		ResourcesManager.prepareManager(mEngine, this, camera, getVertexBufferObjectManager());
		ResourcesManager.getInstance().loadResources();
	}

	@Override
	protected Scene onCreateScene() {
		return SceneManager.getInstance().createMenuScene();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			SceneManager.getInstance().getCurrentScene().onBackKeyPressed();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
