// AndEngine stand-in.
package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.Shape;

import org.andengine.entity.IEntity;

public class PhysicsFactory {
	public static FixtureDef createFixtureDef(float density, float elasticity, float friction) {
		FixtureDef def = new FixtureDef();
		def.density = density;
		def.restitution = elasticity;
		def.friction = friction;
		return def;
	}

	public static Body createBoxBody(PhysicsWorld world, IEntity entity, BodyDef.BodyType type, FixtureDef def) {
		PolygonShape shape = new PolygonShape();
		shape.setAsBox(entity.getWidth() / 2 / PhysicsWorld.RATIO, entity.getHeight() / 2 / PhysicsWorld.RATIO);
		return createBody(world, entity, type, def, shape);
	}

	public static Body createCircleBody(PhysicsWorld world, IEntity entity, BodyDef.BodyType type, FixtureDef def) {
		CircleShape shape = new CircleShape();
		shape.setRadius(entity.getWidth() / 2 / PhysicsWorld.RATIO);
		return createBody(world, entity, type, def, shape);
	}

	private static Body createBody(PhysicsWorld world, IEntity entity, BodyDef.BodyType type, FixtureDef def, Shape shape) {
		BodyDef bodyDef = new BodyDef();
		bodyDef.type = type;
		// The entity's rotation is not copied to the body, unlike AndEngine, which sets the body
		// angle from it.
		bodyDef.position.set(entity.getX() / PhysicsWorld.RATIO, entity.getY() / PhysicsWorld.RATIO);
		Body body = world.world.createBody(bodyDef);
		def.shape = shape;
		body.createFixture(def);
		shape.dispose();
		return body;
	}
}
