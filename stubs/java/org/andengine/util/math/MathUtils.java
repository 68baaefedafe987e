// AndEngine stand-in.
package org.andengine.util.math;

import java.util.Random;

public final class MathUtils {
	private static final Random RANDOM = new Random();

	public static int random(int min, int max) { return min + RANDOM.nextInt(max - min + 1); }
}
