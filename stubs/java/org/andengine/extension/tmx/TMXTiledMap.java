// AndEngine stand-in.
package org.andengine.extension.tmx;

import org.andengine.entity.Entity;

public class TMXTiledMap extends Entity {
	TMXTiledMap(float width, float height) { super(0, 0, width, height); }
}
