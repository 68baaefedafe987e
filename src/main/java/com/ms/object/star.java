/*
 * A star sprite that moves 50 pixels up from its start over one second, then takes itself out of
 * the scene. The detach is posted with runOnUpdateThread rather than done inside onPathFinished,
 * which runs while the star's own modifiers are being updated.
 */
package com.ms.object;

import com.ms.manager.ResourcesManager;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.PathModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public abstract class star extends Sprite {

	public star(float pX, float pY, VertexBufferObjectManager vbo, Camera camera) {
		super(pX, pY, ResourcesManager.getInstance().star_region, vbo);
		PathModifier.Path path = new PathModifier.Path(2).to(pX, pY).to(pX, pY + 50);
		registerEntityModifier(new PathModifier(1, path, null, new PathModifier.IPathModifierListener() {

			@Override
			public void onPathStarted(PathModifier pPathModifier, IEntity pEntity) { }

			@Override
			public void onPathWaypointStarted(PathModifier pPathModifier, IEntity pEntity, int pWaypointIndex) { }

			@Override
			public void onPathWaypointFinished(PathModifier pPathModifier, IEntity pEntity, int pWaypointIndex) { }

			@Override
			public void onPathFinished(PathModifier pPathModifier, IEntity pEntity) {
				ResourcesManager.getInstance().activity.runOnUpdateThread(new Runnable() {
					@Override
					public void run() {
						detachSelf();
					}
				});
			}
		}));
	}
}
