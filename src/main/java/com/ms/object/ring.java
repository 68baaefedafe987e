package com.ms.object;

import com.ms.manager.ResourcesManager;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.modifier.PathModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public abstract class ring extends Sprite {

	// A ring that replaces one just hit drops in from the top of the camera; the first is placed at once.
	public ring(float pX, float pY, VertexBufferObjectManager vbo, Camera camera, boolean dropIn) {
		super(pX, pY, ResourcesManager.getInstance().ring_region, vbo);
		if (dropIn) {
			registerEntityModifier(new PathModifier(0.5f,
					new PathModifier.Path(2).to(pX, camera.getYMax()).to(pX, pY)));
		}
	}
}
