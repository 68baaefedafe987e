// AndEngine stand-in.
package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.physics.box2d.Body;

import java.util.ArrayList;

import org.andengine.entity.IEntity;

public class PhysicsConnectorManager extends ArrayList<PhysicsConnector> {
	public Body findBodyByShape(IEntity shape) {
		for (PhysicsConnector connector : this) {
			if (connector.shape == shape) {
				return connector.body;
			}
		}
		return null;
	}
}
