// AndEngine stand-in.
package org.andengine.entity.scene;

import org.andengine.entity.Entity;
import org.andengine.input.touch.TouchEvent;

public class Scene extends Entity {
	private IOnSceneTouchListener listener;

	public void setOnSceneTouchListener(IOnSceneTouchListener listener) { this.listener = listener; }
	/**
	 * Skips AndEngine's touch areas and child scenes.
	 */
	public boolean onSceneTouchEvent(TouchEvent event) { return listener != null && listener.onSceneTouchEvent(this, event); }
}
