// AndEngine stand-in.
package org.andengine.engine.options.resolutionpolicy;

public class RatioResolutionPolicy {
	/**
	 * Both ratios are ignored here.
	 */
	public RatioResolutionPolicy(float width, float height) {
	}
}
