// AndEngine stand-in.
package org.andengine.entity;

import java.util.ArrayList;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.modifier.IEntityModifier;

public class Entity implements IEntity {
	private final ArrayList<Entity> children = new ArrayList<>();
	private final ArrayList<IUpdateHandler> handlers = new ArrayList<>();
	private final ArrayList<IEntityModifier> modifiers = new ArrayList<>();
	private Entity parent;
	private int tag;
	private boolean visible = true;
	private float x, y, width, height, rotation, anchorX = 0.5f, anchorY = 0.5f, offsetX, offsetY;

	public Entity() {
	}

	public Entity(float x, float y, float width, float height) { this.x = x; this.y = y; this.width = width; this.height = height; }

	public float getX() { return x; }
	public float getY() { return y; }
	public float getWidth() { return width; }
	public float getHeight() { return height; }
	public Entity getParent() { return parent; }
	public void setTag(int tag) { this.tag = tag; }
	public void setVisible(boolean visible) { this.visible = visible; }
	public void setRotation(float rotation) { this.rotation = rotation; }

	public void setPosition(float x, float y) { this.x = x; this.y = y; }
	public void setAnchorCenter(float x, float y) { anchorX = x; anchorY = y; }
	public void setOffsetCenter(float x, float y) { offsetX = x; offsetY = y; }

	public int getChildCount() { return children.size(); }
	public Entity getChildByIndex(int i) { return children.get(i); }

	/**
	 * AndEngine throws when the child already has a parent; this stub attaches it anyway, leaving
	 * it in the old parent's list too.
	 */
	public void attachChild(Entity child) {
		children.add(child);
		child.parent = this;
	}

	public boolean detachChild(IEntity child) {
		if (!children.remove(child)) {
			return false;
		}
		((Entity) child).parent = null;
		return true;
	}

	public boolean detachSelf() { return parent != null && parent.detachChild(this); }
	public void registerUpdateHandler(IUpdateHandler handler) { handlers.add(handler); }
	public void unregisterUpdateHandler(IUpdateHandler handler) { handlers.remove(handler); }
	public void registerEntityModifier(IEntityModifier modifier) { modifiers.add(modifier); }
	public void clearEntityModifiers() { modifiers.clear(); }

	/**
	 * Axis-aligned boxes only: rotation and parents are ignored, where AndEngine's shape collision
	 * checks account for them.
	 */
	public boolean collidesWith(Entity o) {
		float l = x - anchorX * width, b = y - anchorY * height, ol = o.x - o.anchorX * o.width, ob = o.y - o.anchorY * o.height;
		return l < ol + o.width && ol < l + width && b < ob + o.height && ob < b + height;
	}

	// Copies, as handlers, modifiers and children may go while they run.
	public void onUpdate(float seconds) {
		for (IUpdateHandler handler : new ArrayList<>(handlers)) {
			handler.onUpdate(seconds);
		}
		for (IEntityModifier modifier : new ArrayList<>(modifiers)) {
			modifier.onUpdate(seconds, this);
			if (modifier.isFinished()) {
				modifiers.remove(modifier);
			}
		}
		for (Entity child : new ArrayList<>(children)) {
			child.onUpdate(seconds);
		}
	}
}
