/*
 * A two-frame animated sprite driven by a dynamic Box2D circle body and tagged Tag_Ball. The
 * connector copies the body's position and rotation onto the sprite each physics step. fly
 * launches the ball: it sets the velocity, starts a looping spin and makes the camera chase it.
 * isCollision is only stored here, for callers to set and read.
 */
package com.ms.object;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.ms.manager.ResourcesManager;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public abstract class ball extends AnimatedSprite {

	private Body body;
	private final Camera camera;
	private boolean isCollision;

	public ball(float pX, float pY, VertexBufferObjectManager vbo, Camera camera, PhysicsWorld physicsWorld) {
		super(pX, pY, ResourcesManager.getInstance().ball_region, vbo);
		this.camera = camera;
		setTag(ResourcesManager.getInstance().Tag_Ball);
		createPhysics(physicsWorld);
	}

	private void createPhysics(PhysicsWorld physicsWorld) {
		// Density 1, elasticity 0.5, friction 0.5.
		body = PhysicsFactory.createCircleBody(physicsWorld, this,
				BodyDef.BodyType.DynamicBody, PhysicsFactory.createFixtureDef(1, 0.5f, 0.5f));
		// The contact listener finds this sprite through the body's user data.
		body.setUserData(this);
		physicsWorld.registerPhysicsConnector(new PhysicsConnector(this, body, true, true));
	}

	// The velocity is in metres per second.
	public void fly(Vector2 velocity) {
		body.setLinearVelocity(velocity);
		// Each frame lasts 100 ms, looping between frames 0 and 1.
		long a[] = { 100, 100 };
		animate(a, 0, 1, true);
		camera.setChaseEntity(this);
	}

	public boolean get_isCollision() {
		return isCollision;
	}

	public void set_isCollision(boolean isCollision) {
		this.isCollision = isCollision;
	}
}
