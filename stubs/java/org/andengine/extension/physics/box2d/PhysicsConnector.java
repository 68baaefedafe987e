// AndEngine stand-in.
package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.physics.box2d.Body;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.Entity;

public class PhysicsConnector implements IUpdateHandler {
	final Entity shape;
	final Body body;
	private final boolean position, rotation;

	public PhysicsConnector(Entity shape, Body body, boolean position, boolean rotation) { this.shape = shape; this.body = body; this.position = position; this.rotation = rotation; }

	@Override
	public void onUpdate(float seconds) {
		if (position) {
			shape.setPosition(body.getPosition().x * PhysicsWorld.RATIO, body.getPosition().y * PhysicsWorld.RATIO);
		}
		if (rotation) {
			shape.setRotation((float) -Math.toDegrees(body.getAngle()));
		}
	}

	@Override
	public void reset() {
	}
}
