// AndEngine stand-in.
package org.andengine.engine.camera;

public class BoundCamera extends Camera {
	private boolean enabled;
	private float xMin, yMin, xMax, yMax;

	public BoundCamera(float x, float y, float width, float height) { super(x, y, width, height); }
	public void setBoundsEnabled(boolean enabled) { this.enabled = enabled; }

	public void setBounds(float xMin, float yMin, float xMax, float yMax) { this.xMin = xMin; this.yMin = yMin; this.xMax = xMax; this.yMax = yMax; }

	@Override
	public void setCenter(float x, float y) {
		if (enabled) {
			// Narrow bounds pin to the low edge; AndEngine centres on them.
			x = Math.max(xMin + getWidth() / 2, Math.min(xMax - getWidth() / 2, x));
			y = Math.max(yMin + getHeight() / 2, Math.min(yMax - getHeight() / 2, y));
		}
		super.setCenter(x, y);
	}
}
