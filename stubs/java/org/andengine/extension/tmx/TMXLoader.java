// AndEngine stand-in.
package org.andengine.extension.tmx;

import android.content.res.AssetManager;

import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.andengine.extension.tmx.util.exception.TMXLoadException;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.w3c.dom.Element;

// Reads only the map's size.
public class TMXLoader {
	private final AssetManager assets;

	/**
	 * Texture manager, options and buffer manager are ignored.
	 */
	public TMXLoader(AssetManager assets, TextureManager textures, TextureOptions options, VertexBufferObjectManager vbom) { this.assets = assets; }

	public TMXTiledMap loadFromAsset(String path) throws TMXLoadException {
		try (InputStream in = assets.open(path)) {
			Element map = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement();
			return new TMXTiledMap(size(map, "width", "tilewidth"), size(map, "height", "tileheight"));
		} catch (Exception e) {
			throw new TMXLoadException(e);
		}
	}

	private static int size(Element map, String tiles, String tileSize) {
		return Integer.parseInt(map.getAttribute(tiles)) * Integer.parseInt(map.getAttribute(tileSize));
	}
}
