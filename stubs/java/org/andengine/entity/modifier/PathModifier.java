// AndEngine stand-in.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class PathModifier implements IEntityModifier {
	private final float duration;
	private final Path path;
	private final IPathModifierListener listener;
	private float elapsed;
	private int waypoint = -1;

	public PathModifier(float duration, Path path) { this(duration, path, null, null); }

	/**
	 * The entity-modifier listener is ignored, whereas AndEngine calls it when the path starts and
	 * finishes.
	 */
	public PathModifier(float duration, Path path, IEntityModifierListener entityListener, IPathModifierListener listener) { this.duration = duration; this.path = path; this.listener = listener; }

	public boolean isFinished() { return waypoint >= path.count - 1; }
	public void reset() { elapsed = 0; waypoint = -1; }

	// Segment times go by length; one waypoint at most is passed an update.
	public void onUpdate(float seconds, IEntity entity) {
		if (waypoint < 0 && listener != null) {
			listener.onPathStarted(this, entity);
			listener.onPathWaypointStarted(this, entity, 0);
		}
		int i = waypoint = Math.max(waypoint, 0);
		elapsed += seconds;
		float d = Math.min(elapsed / duration, 1) * path.length(path.count - 1) - path.length(i), segment = path.length(i + 1) - path.length(i);
		if (d < segment) {
			entity.setPosition(path.xs[i] + d / segment * (path.xs[i + 1] - path.xs[i]), path.ys[i] + d / segment * (path.ys[i + 1] - path.ys[i]));
			return;
		}
		entity.setPosition(path.xs[++waypoint], path.ys[waypoint]);
		if (listener != null) {
			listener.onPathWaypointFinished(this, entity, i);
			if (isFinished()) {
				listener.onPathFinished(this, entity);
			} else {
				listener.onPathWaypointStarted(this, entity, waypoint);
			}
		}
	}

	public static class Path {
		private final float[] xs, ys;
		private int count;

		public Path(int length) {
			xs = new float[length];
			ys = new float[length];
		}

		public Path to(float x, float y) {
			xs[count] = x;
			ys[count++] = y;
			return this;
		}

		public Path to(int index) { return to(xs[index], ys[index]); }

		private float length(int to) {
			float length = 0;
			for (int i = 1; i <= to; i++) {
				length += (float) Math.hypot(xs[i] - xs[i - 1], ys[i] - ys[i - 1]);
			}
			return length;
		}
	}

	public interface IPathModifierListener {
		void onPathStarted(PathModifier modifier, IEntity entity);
		void onPathWaypointStarted(PathModifier modifier, IEntity entity, int index);
		void onPathWaypointFinished(PathModifier modifier, IEntity entity, int index);
		void onPathFinished(PathModifier modifier, IEntity entity);
	}
}
