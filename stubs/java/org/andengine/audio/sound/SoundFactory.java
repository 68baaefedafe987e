// AndEngine stand-in.
package org.andengine.audio.sound;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class SoundFactory {
	// SoundPool loads a copy in the cache by its path.
	public static Sound createSoundFromAsset(SoundManager manager, Context context, String path) throws IOException {
		File file = new File(context.getCacheDir(), path);
		file.getParentFile().mkdirs();
		try (InputStream in = context.getAssets().open(path)) {
			Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
		}
		// Unlike AndEngine, the sound is never registered with its SoundManager.
		return new Sound(manager.soundPool, manager.soundPool.load(file.getPath(), 1));
	}
}
