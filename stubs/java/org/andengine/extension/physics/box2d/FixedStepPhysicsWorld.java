// AndEngine stand-in.
package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.math.Vector2;

public class FixedStepPhysicsWorld extends PhysicsWorld {
	private final float step;
	private float left;

	public FixedStepPhysicsWorld(int stepsPerSecond, Vector2 gravity, boolean allowSleep) {
		super(gravity, allowSleep);
		step = 1f / stepsPerSecond;
	}

	@Override
	void step(float seconds) {
		// Steps are uncapped here; AndEngine limits them per update.
		for (left += seconds; left >= step; left -= step) {
			world.step(step, 8, 8);
		}
	}
}
