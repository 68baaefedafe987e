// AndEngine stand-in.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class LoopEntityModifier implements IEntityModifier {
	private final IEntityModifier modifier;

	public LoopEntityModifier(IEntityModifier modifier) { this.modifier = modifier; }
	public boolean isFinished() { return false; }
	public void reset() { modifier.reset(); }

	public void onUpdate(float seconds, IEntity entity) {
		modifier.onUpdate(seconds, entity);
		// Overshoot time is dropped; AndEngine carries it over.
		if (modifier.isFinished()) {
			modifier.reset();
		}
	}
}
