/*
 * The menu shows a Play label at the camera's centre, but the touch listener covers the whole
 * scene, so lifting a finger anywhere starts a game. Back here finishes the activity.
 */
package com.ms.scene;

import com.ms.base.BaseScene;
import com.ms.manager.SceneManager;

import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;

public class MainMenuScene extends BaseScene implements IOnSceneTouchListener {

	@Override
	public void createScene() {
		attachChild(new Text(400, 240, resourcesManager.font, "Play", vbom));
		setOnSceneTouchListener(this);
	}

	@Override
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
		if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
			SceneManager.getInstance().loadGameScene(engine);
		}
		// Every touch is claimed, including the down and move events it ignores.
		return true;
	}

	@Override
	public void onBackKeyPressed() {
		activity.finish();
	}

	@Override
	public SceneManager.SceneType getSceneType() {
		return SceneManager.SceneType.SCENE_MENU;
	}

	@Override
	public void disposeScene() {
	}
}
