/*
 * One shared instance carries the engine, activity, camera and vertex buffer manager handed over
 * by the activity. It also holds the texture regions, font and sounds that sprites and scenes read
 * straight from its public fields. prepareManager must run before loadResources, because loading
 * goes through the engine's texture, font and sound managers and the activity's assets; regions
 * and sounds stay null until then. Images come from the gfx asset folder and sounds from sfx, and
 * each image gets its own texture, loaded before a region is cut from it.
 */
package com.ms.manager;

import android.graphics.Typeface;

import com.ms.firstgame.GameActivity;

import java.io.IOException;

import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.engine.Engine;
import org.andengine.engine.camera.BoundCamera;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.bitmap.AssetBitmapTexture;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TextureRegionFactory;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class ResourcesManager {
	private static final ResourcesManager INSTANCE = new ResourcesManager();

	public Engine engine;
	public GameActivity activity;
	public BoundCamera camera;
	public VertexBufferObjectManager vbom;
	public Font font;
	public TextureRegion buttress_region;
	public TextureRegion ring_region;
	public TextureRegion star_region;
	public TextureRegion b_region;
	/**
	 * Cut into two columns and one row; ball's fly animation alternates between these two frames.
	 */
	public TiledTextureRegion ball_region;
	// Frames 0 to 9 fly left, 10 to 19 fly right, 20 to 23 fall.
	public TiledTextureRegion bird_region;
	public Sound sound_Ting;
	public Sound sound_Bird;
	/**
	 * Tags let collision code tell sprites apart; ball sets Tag_Ball on itself.
	 */
	public final int Tag_Bird = 1;
	public final int Tag_Ball = 2;
	// A 48-pixel bird centred here rests on the ground strip, whose top is at y 56.
	public final float Ground_pY = 80;

	public static ResourcesManager getInstance() {
		return INSTANCE;
	}

	public static void prepareManager(Engine engine, GameActivity activity, BoundCamera camera, VertexBufferObjectManager vbom) {
		INSTANCE.engine = engine;
		INSTANCE.activity = activity;
		INSTANCE.camera = camera;
		INSTANCE.vbom = vbom;
	}

	public void loadResources() throws IOException {
		buttress_region = loadRegion("buttress.png");
		ring_region = loadRegion("ring.png");
		star_region = loadRegion("star.png");
		b_region = loadRegion("b.png");
		ball_region = TextureRegionFactory.extractTiledFromTexture(loadTexture("ball.png"), 2, 1);
		// Six columns by four rows yields the 24 frames listed above.
		bird_region = TextureRegionFactory.extractTiledFromTexture(loadTexture("bird.png"), 6, 4);
		font = FontFactory.create(engine.getFontManager(), engine.getTextureManager(), 256, 256,
				Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 32);
		font.load();
		sound_Ting = SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity, "sfx/ting.wav");
		sound_Bird = SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity, "sfx/bird.wav");
	}

	private TextureRegion loadRegion(String name) throws IOException {
		return TextureRegionFactory.extractFromTexture(loadTexture(name));
	}

	private AssetBitmapTexture loadTexture(String name) throws IOException {
		AssetBitmapTexture texture = new AssetBitmapTexture(engine.getTextureManager(), activity.getAssets(), "gfx/" + name);
		texture.load();
		return texture;
	}
}
