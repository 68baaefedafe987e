// AndEngine stand-in.
package org.andengine.engine.camera;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.IEntity;

public class Camera {
	private float xMin, yMin;
	private final float width, height;
	private IEntity chaseEntity;
	private HUD hud;

	public Camera(float x, float y, float width, float height) { xMin = x; yMin = y; this.width = width; this.height = height; }

	public float getXMin() { return xMin; }
	public float getYMax() { return yMin + height; }
	public float getWidth() { return width; }
	public float getHeight() { return height; }
	public float getCenterX() { return xMin + width / 2; }
	public float getCenterY() { return yMin + height / 2; }
	public HUD getHUD() { return hud; }
	public void setHUD(HUD hud) { this.hud = hud; }
	public void setChaseEntity(IEntity entity) { chaseEntity = entity; }

	public void setCenter(float x, float y) {
		xMin = x - width / 2;
		yMin = y - height / 2;
	}

	public void onUpdate(float seconds) {
		if (hud != null) {
			hud.onUpdate(seconds);
		}
		if (chaseEntity != null) {
			// AndEngine centres on the chased entity's scene centre; this stub uses its local x
			// and y.
			setCenter(chaseEntity.getX(), chaseEntity.getY());
		}
	}
}
