/*
 * Animated sprite that wanders between random points. The constructor tags it, starts frames 0 to
 * 9 and registers a path from the spawn point through a random target. createModifier wraps a path
 * in a looping five-second PathModifier whose listener swaps in a new path each time a leg ends.
 * The direction flag picks the frame range, and subclasses decide what onDie does.
 */
package com.ms.object;

import com.ms.manager.ResourcesManager;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.PathModifier;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.math.MathUtils;

public abstract class bird extends AnimatedSprite {

	/**
	 * True when the current target lies left of the bird (smaller x); it selects frames 0 to 9,
	 * otherwise 10 to 19.
	 */
	public boolean direction;

	public bird(float pX, float pY, VertexBufferObjectManager vbo, Camera camera, PhysicsWorld physicsWorld) {
		super(pX, pY, ResourcesManager.getInstance().bird_region, vbo);
		setTag(ResourcesManager.getInstance().Tag_Bird);
		long a[] = { 55, 55, 55, 55, 55, 55, 55, 55, 55, 55 };
		animate(a, 0, 9, true);
		int rX = RandomX();
		int rY = RandomY();
		PathModifier.Path path = new PathModifier.Path(3).to(pX, pY).to(rX, rY).to(0);
		direction = pX > rX;
		registerEntityModifier(createModifier(path, direction));
	}

	
	public LoopEntityModifier createModifier(PathModifier.Path p,final boolean direction)
	{
		return new LoopEntityModifier(new PathModifier(5, p, null, new PathModifier.IPathModifierListener() {

			@Override
			public void onPathStarted(PathModifier pPathModifier, IEntity pEntity) { }

			@Override
			public void onPathWaypointStarted(PathModifier pPathModifier, IEntity pEntity, int pWaypointIndex) {
				if (direction) {
					long a[] = { 55, 55, 55, 55, 55, 55, 55, 55, 55, 55 };
					animate(a, 0, 9, true);
				} else {
					long a[] = { 55, 55, 55, 55, 55, 55, 55, 55, 55, 55 };
					animate(a, 10, 19, true);
				}
			}

			@Override
			public void onPathWaypointFinished(PathModifier pPathModifier, IEntity pEntity, int pWaypointIndex) {
				// Swapping in a new path here sends the bird from where it stands to a fresh
				// target at the end of every leg, so the same path is not replayed; for example, x
				// 600 and target 250 gives direction true.
				pEntity.clearEntityModifiers();
				int rX = RandomX();
				int rY = RandomY();
				bird.this.direction = pEntity.getX() > rX;
				pEntity.registerEntityModifier(createModifier(new PathModifier.Path(3).to(pEntity.getX(), pEntity.getY()).to(rX, rY).to(0),bird.this.direction));
			}

			@Override
			public void onPathFinished(PathModifier pPathModifier, IEntity pEntity) { }
		}));
	}

	public abstract void onDie();

	/**
	 * Targets span x 0 to 800 and y 100 to 500.
	 */
	private int RandomX() {
		return MathUtils.random(0, 800);
	}

	private int RandomY() {
		return MathUtils.random(100, 500);
	}
}
