// AndEngine stand-in.
package org.andengine.audio.sound;

import android.media.SoundPool;

public class Sound {
	private final SoundPool pool;
	private final int id;

	Sound(SoundPool pool, int id) { this.pool = pool; this.id = id; }

	/**
	 * Volume is fixed at full here.
	 */
	public void play() { pool.play(id, 1, 1, 1, 0, 1); }
}
