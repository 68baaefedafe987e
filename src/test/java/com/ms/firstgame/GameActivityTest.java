/*
 * Robolectric tests that play the game through its real view: they launch GameActivity, send
 * touches and back presses, and advance time on the main looper. They then check the engine's
 * scene, the camera HUD, played sounds, dialogs, toasts and stored preferences. Helpers map camera
 * points to view pixels, list a scene's direct children by type, and script moves such as starting
 * a game with the ring and bird out of the way, scoring once and losing a ball. ResourcesManager
 * is one shared instance, so rm holds what the latest launch stored.
 */
package com.ms.firstgame;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.*;

import com.ms.manager.ResourcesManager;
import com.ms.object.*;
import com.ms.scene.*;

import java.io.File;
import java.time.Duration;
import java.util.*;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.Entity;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {
	private final ResourcesManager rm = ResourcesManager.getInstance();
	private GameActivity activity;
	private View view;

	@Before
	public void launch() {
		activity = Robolectric.buildActivity(GameActivity.class).setup().get();
		view = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
	}

	private void tap(float x, float y) {
		Camera c = rm.camera;
		// Reverses the engine's mapping, flipping y since camera y grows upward and view y
		// downward; with the camera at its start, x 0 to 800 and y 0 to 480, point (700, 480)
		// lands at seven eighths of the view width on its top row.
		float vx = (x - c.getXMin()) / c.getWidth() * view.getWidth(), vy = (c.getYMax() - y) / c.getHeight() * view.getHeight();
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, vx, vy, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, vx, vy, 0));
	}

	private void run(double seconds) {
		// Idles the main looper for that span, running every task due in it; the cast drops
		// fractions of a millisecond.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
	}

	/**
	 * Only direct children are checked.
	 */
	private <T> List<T> all(Entity parent, Class<T> type) {
		List<T> found = new ArrayList<>();
		for (int i = 0; i < parent.getChildCount(); i++) {
			if (type.isInstance(parent.getChildByIndex(i))) {
				found.add(type.cast(parent.getChildByIndex(i)));
			}
		}
		return found;
	}

	private <T> List<T> all(Class<T> type) {
		return all(rm.engine.getScene(), type);
	}

	private List<String> hud() {
		List<String> texts = new ArrayList<>();
		for (Text t : all(rm.camera.getHUD(), Text.class)) {
			texts.add(t.getText().toString());
		}
		// HUD sprites are counted, not read; the tests expect three at a game's start and one
		// fewer per lost ball.
		texts.add("icons " + all(rm.camera.getHUD(), Sprite.class).size());
		return texts;
	}

	private boolean played(String sound) {
		// Sounds are loaded from cache copies by path, so the shadowed SoundPool is asked whether
		// that path was played.
		return shadowOf(rm.engine.getSoundManager().soundPool).wasPathPlayed(new File(activity.getCacheDir(), "sfx/" + sound).getPath());
	}

	// Taps the menu, then keeps the ring and the bird out of the balls' way.
	private void startGame() {
		tap(400, 240);
		run(0.1);
		all(ring.class).get(0).setPosition(0, -1000);
		bird b = all(bird.class).get(0);
		// Clearing the modifiers stops the bird's flight path, so it stays parked near the
		// top-left.
		b.clearEntityModifiers();
		b.setPosition(0, 470);
	}

	private void hitRing() {
		// Waiting 0.6 seconds lets a replacement ring finish its 0.5-second drop-in, which would
		// otherwise move it away from (70, 100), the point balls are thrown from.
		run(0.6);
		all(ring.class).get(0).setPosition(70, 100);
		tap(700, 480);
		run(0.1);
	}

	private void loseBall() {
		tap(100, 50);
		run(2);
	}

	private void back() {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		run(0.1);
	}

	@Test
	public void theLauncherOpensTheMenuAndATapStartsAGame() {
		assertTrue(rm.engine.getScene() instanceof MainMenuScene);
		tap(400, 240);
		assertTrue(rm.engine.getScene() instanceof GameScene);
		assertEquals(List.of("Highscore: 0", "Score: 0", "Ball:", "icons 3"), hud());
		// A product of 1 means one buttress, one ring and one bird.
		assertEquals(1, all(buttress.class).size() * all(ring.class).size() * all(bird.class).size());
		bird b = all(bird.class).get(0);
		run(6); // the bird keeps flying from point to point
		float x = b.getX();
		run(0.5);
		assertNotEquals(x, b.getX());
	}

	@Test
	public void aTapThrowsOneBallTowardsItAndTheCameraFollowsWithinTheMap() {
		startGame();
		tap(700, 480);
		// The second tap, while the first ball is in the air, adds no ball.
		tap(100, 100);
		List<ball> balls = all(ball.class);
		assertEquals(1, balls.size());
		run(0.5); // at 1.5 x (700, 480) / 32 metres a second from (70, 100), under gravity
		// 1.5 × 700 / 32 ≈ 32.8 m/s for 0.5 s is about 16.4 m, or 525 pixels at 32 per metre, and
		// 70 + 525 = 595.
		assertEquals(595, balls.get(0).getX(), 1);
		assertEquals(392, balls.get(0).getY(), 5);
		// Chasing the ball would centre the camera near x 595; the clamp in BoundCamera holding it
		// at 464 implies a right bound of 464 + 400 = 864.
		assertEquals(464, rm.camera.getCenterX(), 0.01);
	}

	@Test
	public void aBallThroughTheRingScoresAndLeavesAStarForANewRing() {
		startGame();
		ring first = all(ring.class).get(0);
		hitRing();
		assertTrue(played("ting.wav"));
		assertEquals(List.of("Highscore: 0", "Score: 10", "Ball:", "icons 3"), hud());
		assertNull(first.getParent());
		star s = all(star.class).get(0);
		assertEquals(70, s.getX(), 0);
		run(1.5);
		assertNull(s.getParent());
		ring next = all(ring.class).get(0);
		assertTrue(next.getX() >= 500 && next.getX() <= 690 && next.getY() >= 250 && next.getY() <= 440);
	}

	@Test
	public void aBallThatLandsOrLeavesTheAreaCostsOneBall() {
		startGame();
		loseBall();
		assertEquals("icons 2", hud().get(3));
		tap(700, 480);
		run(2);
		assertEquals("icons 1", hud().get(3));
		assertEquals(1, all(ball.class).size());
	}

	@Test
	public void aBallCostsOneBallHoweverManyContactsFollow() {
		startGame();
		tap(200, 100); // into the buttress, then down to the ground
		run(3);
		assertEquals("icons 2", hud().get(3));
	}

	@Test
	public void theThirdLostBallEndsTheGameAndOnlyABeatenHighScoreIsStored() {
		startGame();
		hitRing();
		loseBall();
		loseBall();
		assertTrue(ShadowDialog.getShownDialogs().isEmpty());
		loseBall();
		Text over = all(Text.class).get(0);
		assertEquals("Game Over!", over.getText());
		assertEquals(rm.camera.getCenterX(), over.getX(), 0);
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		assertEquals(10, activity.getSharedPreferences("MyShare", 0).getInt("hiscore", 0));
		int balls = all(ball.class).size();
		tap(700, 480);
		assertEquals(balls, all(ball.class).size());
		back();
		startGame();
		assertEquals(List.of("Highscore: 10", "Score: 0", "Ball:", "icons 3"), hud());
		loseBall();
		loseBall();
		loseBall();
		assertEquals("Game Over!", all(Text.class).get(0).getText());
		// A final score of 0 does not beat 10, so 10 stays stored.
		assertEquals(10, activity.getSharedPreferences("MyShare", 0).getInt("hiscore", 0));
	}

	@Test
	public void everyHundredPointsAnotherBirdJoins() {
		startGame();
		for (int i = 0; i < 9; i++) {
			hitRing();
		}
		// Each hit is worth 10: nine give 90 and still one bird, and the tenth reaches 100 and a
		// second bird.
		assertEquals(1, all(bird.class).size());
		hitRing();
		assertEquals("Score: 100", hud().get(1));
		assertEquals(2, all(bird.class).size());
	}

	@Test
	public void aBallThatTouchesABirdKnocksItToTheGroundAndANewBirdComes() {
		startGame();
		tap(300, 200); // a landed ball stays in the scene
		run(2);
		bird b = all(bird.class).get(0);
		b.setPosition(70, 100);
		tap(0, 0);
		run(2);
		assertTrue(played("bird.wav"));
		assertEquals(rm.Ground_pY, b.getY(), 0);
		assertTrue(b.getCurrentTileIndex() >= 20);
		assertTrue(all(ball.class).get(1).getX() > 150);
		assertNull(b.getParent());
		assertEquals(1, all(bird.class).size());
	}

	private void gameOverAndClick(int button) {
		startGame();
		loseBall();
		loseBall();
		loseBall();
		ShadowDialog.getLatestDialog().findViewById(button).performClick();
	}

	@Test
	public void rateOpensTheStorePage() {
		gameOverAndClick(R.id.btn_rate);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Uri.parse("market://details?id=com.ms.firstgame"), intent.getData());
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void shareCapturesTheScreenToDcimAndOffersTheFile() {
		// DCIM is created so the capture can be written; aFailedCaptureToastsTheFailure leaves it
		// absent.
		File dcim = new File(Environment.getExternalStorageDirectory(), "DCIM");
		dcim.mkdirs();
		gameOverAndClick(R.id.btn_share);
		File[] shots = dcim.listFiles();
		assertEquals(1, shots.length);
		assertTrue(shots[0].getName().matches("Screen_\\d+\\.png"));
		assertEquals("Screenshot: '" + shots[0].getPath() + "' taken!", ShadowToast.getTextOfLatestToast());
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Uri.fromFile(shots[0]), share.getParcelableExtra(Intent.EXTRA_STREAM));
	}

	@Test
	public void aFailedCaptureToastsTheFailure() {
		gameOverAndClick(R.id.btn_share);
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("FAILED capturing screenshot: '" + Environment.getExternalStorageDirectory() + "/DCIM/Screen_"));
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void backLeavesTheGameForTheMenuAndTheMenuClosesTheActivity() {
		startGame();
		tap(700, 480);
		run(2);
		back();
		assertTrue(rm.engine.getScene() instanceof MainMenuScene);
		// Leaving the game drops the HUD and resets the camera centre to its starting x of 400.
		assertNull(rm.camera.getHUD());
		assertEquals(400, rm.camera.getCenterX(), 0);
		tap(400, 240);
		assertEquals(List.of("Highscore: 0", "Score: 0", "Ball:", "icons 3"), hud());
		assertEquals(0, all(ball.class).size());
		// The first back leaves the new game for the menu; the second, on the menu, finishes the
		// activity.
		back();
		back();
		assertTrue(activity.isFinishing());
	}
}
