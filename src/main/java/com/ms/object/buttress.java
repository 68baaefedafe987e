/*
 * Immovable sprite obstacle backed by a static Box2D box. The body carries the sprite as user
 * data, so contact handling can tell what a ball hit.
 */
package com.ms.object;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.ms.manager.ResourcesManager;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public abstract class buttress extends Sprite {

	private Body body;

	public buttress(float pX, float pY, VertexBufferObjectManager vbo,
			Camera camera, PhysicsWorld physicsWorld) {
		super(pX, pY, ResourcesManager.getInstance().buttress_region, vbo);
		createPhysics(camera, physicsWorld);
	}

	private void createPhysics(final Camera camera, PhysicsWorld physicsWorld) {
		// Density, elasticity and friction are all zero.
		FixtureDef fixtureDef = PhysicsFactory.createFixtureDef(0, 0, 0);
		body = PhysicsFactory.createBoxBody(physicsWorld, this,
				BodyDef.BodyType.StaticBody, fixtureDef);
		body.setUserData(this);
		body.setFixedRotation(true);
		// The connector moves the sprite with the body but leaves its rotation alone, and on each
		// physics update it also advances the camera by 0.1 seconds.
		physicsWorld.registerPhysicsConnector(new PhysicsConnector(this, body,
				true,false) {
			@Override
			public void onUpdate(float pSecondsElapsed) {
				super.onUpdate(pSecondsElapsed);
				camera.onUpdate(0.1f);
			}
		});
	}

}
