// AndEngine stand-in.
package org.andengine.audio.sound;

import android.media.AudioManager;
import android.media.SoundPool;

public class SoundManager {
	@SuppressWarnings("deprecation")
	public final SoundPool soundPool = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
}
