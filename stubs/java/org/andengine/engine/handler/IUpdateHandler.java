// AndEngine stand-in.
package org.andengine.engine.handler;

public interface IUpdateHandler {
	void onUpdate(float seconds);
	void reset();
}
