/*
 * Tracks the menu scene, the latest game scene and the current one, which the back key is sent to.
 * createMenuScene only records the menu, as the activity hands it to the engine. Each
 * loadGameScene builds a new game scene, and loadMenuScene disposes it before reshowing the reused
 * menu, so it needs an earlier loadGameScene.
 */
package com.ms.manager;

import com.ms.base.BaseScene;
import com.ms.scene.GameScene;
import com.ms.scene.MainMenuScene;

import org.andengine.engine.Engine;

public class SceneManager {
	private static final SceneManager INSTANCE = new SceneManager();

	private BaseScene menuScene;
	private BaseScene gameScene;
	private BaseScene currentScene;

	public enum SceneType {
		SCENE_MENU, SCENE_GAME
	}

	public static SceneManager getInstance() {
		return INSTANCE;
	}

	public BaseScene getCurrentScene() {
		return currentScene;
	}

	private void setScene(Engine engine, BaseScene scene) {
		engine.setScene(scene);
		currentScene = scene;
	}

	public BaseScene createMenuScene() {
		menuScene = new MainMenuScene();
		currentScene = menuScene;
		return menuScene;
	}

	public void loadGameScene(Engine engine) {
		gameScene = new GameScene();
		setScene(engine, gameScene);
	}

	public void loadMenuScene(Engine engine) {
		gameScene.disposeScene();
		setScene(engine, menuScene);
	}
}
