// AndEngine stand-in.
package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.World;

import org.andengine.engine.handler.IUpdateHandler;

public class PhysicsWorld implements IUpdateHandler {
	static final float RATIO = 32;
	final World world;
	private final PhysicsConnectorManager connectors = new PhysicsConnectorManager();

	public PhysicsWorld(Vector2 gravity, boolean allowSleep) { world = new World(gravity, allowSleep); }
	public void setContactListener(ContactListener listener) { world.setContactListener(listener); }
	public void registerPhysicsConnector(PhysicsConnector connector) { connectors.add(connector); }
	public PhysicsConnectorManager getPhysicsConnectorManager() { return connectors; }
	void step(float seconds) { world.step(seconds, 8, 8); }

	@Override
	public void onUpdate(float seconds) {
		step(seconds);
		for (PhysicsConnector connector : connectors) {
			connector.onUpdate(seconds);
		}
	}

	@Override
	public void reset() {
	}
}
