// AndEngine stand-in.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public interface IEntityModifier {
	void onUpdate(float seconds, IEntity entity);
	boolean isFinished();
	void reset();

	interface IEntityModifierListener {
	}
}
