// AndEngine stand-in.
package org.andengine.entity.util;

import android.graphics.Bitmap;

import java.io.FileOutputStream;
import java.io.IOException;

import org.andengine.entity.Entity;

// No renderer: the capture is blank.
public class ScreenCapture extends Entity {
	public void capture(int width, int height, String path, IScreenCaptureCallback callback) {
		try (FileOutputStream out = new FileOutputStream(path)) {
			// Writes a blank PNG at once; AndEngine captures the rendered frame.
			Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		} catch (IOException e) {
			callback.onScreenCaptureFailed(path, e);
			return;
		}
		callback.onScreenCaptured(path);
	}

	public interface IScreenCaptureCallback {
		void onScreenCaptured(String path);
		void onScreenCaptureFailed(String path, Exception e);
	}
}
