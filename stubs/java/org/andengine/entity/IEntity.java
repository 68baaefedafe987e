// AndEngine stand-in.
package org.andengine.entity;

import org.andengine.entity.modifier.IEntityModifier;

public interface IEntity {
	float getX();
	float getY();
	float getWidth();
	float getHeight();
	void setPosition(float x, float y);
	void registerEntityModifier(IEntityModifier modifier);
	void clearEntityModifiers();
	boolean detachSelf();
}
