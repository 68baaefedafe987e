/*
 * Main play scene of a throwing game. createScene loads a tiled background, builds a HUD with
 * scores and three ball icons, and creates a physics world with gravity and a contact listener. It
 * then places the ground, a buttress, a target ring and a bird. Releasing a touch launches a ball:
 * its per-frame handler scores ring hits and catches exits past the playfield, while the contact
 * listener handles landings. These paths share game_ready, on_target, Ball_count and gameOver, and
 * losing the last ball shows game-over text and a dialog.
 */
package com.ms.scene;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.webkit.MimeTypeMap;
import android.widget.Button;
import android.widget.Toast;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.ms.base.BaseScene;
import com.ms.firstgame.R;
import com.ms.manager.ResourcesManager;
import com.ms.manager.SceneManager;
import com.ms.object.ball;
import com.ms.object.bird;
import com.ms.object.buttress;
import com.ms.object.ring;
import com.ms.object.star;

import java.io.File;
import java.util.Random;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.PathModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.entity.util.ScreenCapture;
import org.andengine.extension.physics.box2d.FixedStepPhysicsWorld;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.extension.tmx.TMXLoader;
import org.andengine.extension.tmx.TMXTiledMap;
import org.andengine.extension.tmx.util.exception.TMXLoadException;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.util.adt.align.HorizontalAlign;

public class GameScene extends BaseScene implements IOnSceneTouchListener {
	private PhysicsWorld physicsWorld;
	private Text scoreText;
	private Text BallText;
	private Text HISCORE_Text;
	private int score = 0;
	/**
	 * Points since the last extra bird; addToScore resets it to zero at exactly 100.
	 */
	private int scoreCount = 0;
	/**
	 * Balls left, matching the three HUD icons that reducedBall removes one by one.
	 */
	private int Ball_count = 3;
	/**
	 * True while no thrown ball is in play, so a touch release may launch another.
	 */
	private boolean game_ready = true;
	private Text gameOverText;
	private boolean gameOver;
	/**
	 * Set when the ball in play passed through the ring, which spares the player a lost ball when
	 * it lands or leaves the playfield.
	 */
	private boolean on_target = false;
	private HUD gameHUD;
	private ring ring_active;
	private ScreenCapture screenCapture;
	/**
	 * Density 0, elasticity 0 and friction 100, used for the ground body.
	 */
	private static final FixtureDef FIXTURE_DEF = PhysicsFactory
			.createFixtureDef(0, 0, 100f);
	private TMXTiledMap mTMXTiledMap;
	/**
	 * Assigned in createScene, so setHighScore and getHighScore work only once a GameScene exists;
	 * being static, it is shared by all instances.
	 */
	private static SharedPreferences settings;
	long touchStartTime = 0l;

	public static void setHighScore(int hiscore) {
		SharedPreferences.Editor settingsEditor = settings.edit();
		settingsEditor.putInt("hiscore", hiscore);
		settingsEditor.commit();
	}

	public int getHighScore() {
		return settings.getInt("hiscore", 0);
	}

	/**
	 * In this scene only ring hits call this, with 10, so scoreCount reaches exactly 100 after ten
	 * ring hits and then spawns one extra bird.
	 */
	private void addToScore(int i) {
		score += i;
		scoreCount += i;
		scoreText.setText("Score: " + score);
		if (scoreCount == 100) {
			scoreCount = 0;
			addBird();
		}
	}

	private void createGameOverText() {
		gameOverText = new Text(0, 0, resourcesManager.font, "Game Over!", vbom);
	}

	/**
	 * Stops the camera from following anything, so the text stays at the view centre, and saves
	 * the score only if it beats the stored one.
	 */
	private void displayGameOverText() {
		camera.setChaseEntity(null);
		gameOverText.setPosition(camera.getCenterX(), camera.getCenterY());
		attachChild(gameOverText);
		if (getHighScore() < score) {
			setHighScore(score);
		}
	}

	private void createPhysics() {
		// Sixty fixed steps per second, gravity of 17 pulling down the y axis, and bodies are
		// never allowed to sleep.
		physicsWorld = new FixedStepPhysicsWorld(60, new Vector2(0, -17), false);
		physicsWorld.setContactListener(contactListener());
		// Registering the world as an update handler makes it step along with the scene.
		registerUpdateHandler(physicsWorld);
	}

	private void createSound() {
	}

	private void createBackground() {
		try {
			final TMXLoader mapLoader = new TMXLoader(activity.getAssets(),
					engine.getTextureManager(),
					TextureOptions.BILINEAR_PREMULTIPLYALPHA, vbom);
			mTMXTiledMap = mapLoader.loadFromAsset("tmx/Map1.tmx");

			// attach map to scene
			mTMXTiledMap.setOffsetCenter(0, 0);
			attachChild(mTMXTiledMap);
			Log.e("getChildCount", String.valueOf(getChildCount()));
			// Bounds are switched off while they change and back on afterwards, which limits the
			// camera to the map's size; if loading fails, the map is not attached and the bounds
			// stay as they were.
			camera.setBoundsEnabled(false);
			camera.setBounds(0, 0, mTMXTiledMap.getWidth(),
					mTMXTiledMap.getHeight());
			camera.setBoundsEnabled(true);
		} catch (final TMXLoadException e) {
			Log.e("TMXLoader", e.getMessage());
		}
	}

	/**
	 * Lays out, from the top, the high score at y 440, the score at 410 and the ball label at 380,
	 * then three ball icons at x 90, 110 and 130.
	 */
	private void createHUD() {
		gameHUD = new HUD();
		float rX = 10;
		float rY = 410;
		int b_size = 20;
		// The 20 caps how many characters the high score text can hold.
		HISCORE_Text = new Text(rX, rY + 30, resourcesManager.font, "",
				b_size, new TextOptions(HorizontalAlign.LEFT), vbom);
		HISCORE_Text.setAnchorCenter(0, 0);
		HISCORE_Text.setText("Highscore: " + getHighScore());
		gameHUD.attachChild(HISCORE_Text);

		// The long placeholder sizes the text so it can hold longer score strings before it is
		// reset to "Score: 0".
		scoreText = new Text(rX, rY, resourcesManager.font, "Score: 0123456789",
				new TextOptions(HorizontalAlign.LEFT), vbom);
		scoreText.setAnchorCenter(0, 0);
		scoreText.setText("Score: 0");
		gameHUD.attachChild(scoreText);
		BallText = new Text(rX, rY - 30, resourcesManager.font,
				"Score: 0123456789", new TextOptions(HorizontalAlign.LEFT),
				vbom);
		BallText.setAnchorCenter(0, 0);
		BallText.setText("Ball:");
		gameHUD.attachChild(BallText);
		rX = 70;
		rY = 400;
		b_size = 20;
		Sprite b1 = new Sprite(rX + b_size, rY,
				ResourcesManager.getInstance().b_region, vbom);
		Sprite b2 = new Sprite(rX + b_size * 2, rY,
				ResourcesManager.getInstance().b_region, vbom);
		Sprite b3 = new Sprite(rX + b_size * 3, rY,
				ResourcesManager.getInstance().b_region, vbom);
		gameHUD.attachChild(b1);
		gameHUD.attachChild(b2);
		gameHUD.attachChild(b3);
		// Kept as a HUD child so that CaptureAndShare can grab the screen through it.
		screenCapture = new ScreenCapture();
		gameHUD.attachChild(screenCapture);
		camera.setHUD(gameHUD);
	}

	/**
	 * Walks the HUD children from last to first and detaches the first Sprite it finds. The ball
	 * icons are the HUD's only Sprites, so they vanish right to left, and once all are gone
	 * nothing happens.
	 */
	private void reducedBall() {
		for (int i = gameHUD.getChildCount() - 1; i >= 0; i--) {
			Log.e("reducedBall", String.valueOf(i));
			if (gameHUD.getChildByIndex(i) instanceof Sprite) {
				gameHUD.detachChild(gameHUD.getChildByIndex(i));
				break;
			}
		}
	}

	@Override
	public void createScene() {
		// Preferences come first because createHUD reads the high score, and the physics world
		// must exist before loadGame creates bodies in it.
		settings = activity.getSharedPreferences("MyShare", Context.MODE_PRIVATE);
		createBackground();
		createGameOverText();
		createHUD();
		createPhysics();
		createSound();
		loadGame();
		setOnSceneTouchListener(this);
	}

	@Override
	public void onBackKeyPressed() {
		SceneManager.getInstance().loadMenuScene(engine);
	}

	@Override
	public SceneManager.SceneType getSceneType() {
		return SceneManager.SceneType.SCENE_GAME;
	}

	@Override
	public void disposeScene() {
		// Removes the HUD and the chase target and recentres the camera at (400, 240).
		camera.setHUD(null);
		camera.setChaseEntity(null);
		camera.setCenter(400, 240);
	}

	@Override
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
		// Touches are ignored until createPhysics has run.
		if (physicsWorld != null) {
			switch (pSceneTouchEvent.getAction()) {
			case TouchEvent.ACTION_DOWN:
				if (game_ready) {
					// The press time is recorded, but the launch itself waits for the release.
					touchStartTime = System.nanoTime();
				}
				break;
			case TouchEvent.ACTION_MOVE:
				break;
			case TouchEvent.ACTION_UP:
				if (game_ready && !gameOver) {
					// Touch coordinates set the launch velocity: a release at (320, 160) gives
					// (15, 7.5), so a farther touch throws harder, while the ball always starts at
					// (70, 100).
					float pX = pSceneTouchEvent.getX();
					float pY = pSceneTouchEvent.getY();
					game_ready = false;
					on_target = false;
					final ball ball_active = new ball(70,100, vbom, camera, physicsWorld) {
					};
					attachChild(ball_active);

					final Vector2 b = new Vector2(1.5f * pX / 32, 1.5f * pY
							/ 32);
					ball_active.fly(b);
					ball_active.registerUpdateHandler(new IUpdateHandler() {

						@Override
						public void reset() {
						}

						@Override
						public void onUpdate(float pSecondsElapsed) {
							// A ring hit marks the ball as already collided, so its landing costs
							// no ball, and it frees the next throw at once. This handler is
							// removed, so the exit check below stops for this ball.
							if (ring_active != null
									&& ball_active.collidesWith(ring_active)) {
								ball_active.unregisterUpdateHandler(this);
								resourcesManager.sound_Ting.play();
								ball_active.set_isCollision(true);
								on_target = true;
								game_ready = true;
								// The ring swap, the score, the star and the new ring are queued
								// to run on the update thread instead of changing the scene's
								// children from inside this handler.
								ResourcesManager
								.getInstance().activity.runOnUpdateThread(new Runnable() {
									
									@Override
									public void run() {
										float rX = ring_active.getX();
										float rY = ring_active.getY();
										ring_active.detachSelf();
										addToScore(10);
										attachChild(new star(rX, rY,vbom,camera){});
										ring_active = new ring(RandomX(),
												RandomY(), vbom, camera, true) {
										};
										attachChild(ring_active);
									}
								});
							}
							// A ball past x 1200 or y 800 counts as gone: it is detached and,
							// unless it hit the ring, costs one ball; with one ball left, a miss
							// drops Ball_count to 0 and ends the game.
							if (Math.round(ball_active.getX()) > 1200
									|| Math.round(ball_active.getY()) > 800) {
								ball_active.detachSelf();
								if (!on_target) {
									reducedBall();
									Ball_count--;
								}
								if (Ball_count <= 0) {
									gameOver = true;
									displayGameOverText();
									showFinish();
								}
								game_ready = true;
							}
						}
					});
				}
				break;
			default:
				return false;
			}
			return true;
		}
		return false;
	}

	private void loadGame() {
		// Invisible 864 by 2 floor centred at (432, 55). Its body's user data is this Rectangle,
		// which is how the contact listener recognises ground contact.
		Rectangle ground = new Rectangle(432, 55, 864, 2, vbom);
		Body groundBody = PhysicsFactory.createBoxBody(physicsWorld, ground,
				BodyDef.BodyType.StaticBody, FIXTURE_DEF);
		groundBody.setUserData(ground);
		physicsWorld.registerPhysicsConnector(new PhysicsConnector(ground,
				groundBody, true, true));
		ground.setVisible(false);
		attachChild(ground);

		buttress b = new buttress(300, 140, vbom, camera, physicsWorld) {
		};
		attachChild(b);
		ring_active = new ring(RandomX(), RandomY(), vbom, camera, false) {
		};
		attachChild(ring_active);
		addBird();
	}

	/**
	 * Spawns a bird whose onDie replaces its wandering path with a three-second drop straight down
	 * to Ground_pY. When the drop's first leg ends, the bird is detached and addBird runs again,
	 * so each killed bird is replaced.
	 */
	private void addBird() {
		final bird bi = new bird(RandomX(), RandomY(), vbom, camera, physicsWorld) {
			@Override
			public void onDie() {
				PathModifier.Path p = new PathModifier.Path(3).to(getX(), getY())
						.to(getX(), ResourcesManager.getInstance().Ground_pY)
						.to(0);
				clearEntityModifiers();
				LoopEntityModifier loopEntityModifier = new LoopEntityModifier(
						new PathModifier(3, p, null,
								new PathModifier.IPathModifierListener() {
									@Override
									public void onPathStarted(
											PathModifier pPathModifier,
											IEntity pEntity) {
									}

									@Override
									public void onPathWaypointStarted(
											PathModifier pPathModifier,
											final IEntity pEntity,
											final int pWaypointIndex) {
										// Switches to falling frames 20 to 21 or 22 to 23 by
										// direction, queued onto the update thread.
										ResourcesManager.getInstance().activity
												.runOnUpdateThread(new Runnable() {
													@Override
													public void run() {
														bird b = (bird) pEntity;
														if (b.direction) {
															long a[] = {
																	55, 55 };
															b.animate(a, 20,
																	21, true);
														} else {
															long a[] = {
																	55, 55 };
															b.animate(a, 22,
																	23, true);
														}
													}
												});
									}

									@Override
									public void onPathWaypointFinished(
											PathModifier pPathModifier,
											IEntity pEntity, int pWaypointIndex) {
										pEntity.clearEntityModifiers();
										pEntity.detachSelf();
										addBird();
									}

									@Override
									public void onPathFinished(
											PathModifier pPathModifier,
											IEntity pEntity) {
									}
								}));

				registerEntityModifier(loopEntityModifier);
			}
		};
		bi.registerUpdateHandler(new IUpdateHandler() {
			@Override
			public void reset() {
			}

			@Override
			public void onUpdate(float pSecondsElapsed) {
				// Every attached ball is checked, as landed balls stay in the scene.
				for (int i = 0; i < getChildCount(); i++) {
					ball b = getChildByIndex(i) instanceof ball ? (ball) getChildByIndex(i) : null;
					// The handler is removed before onDie so a bird dies only once, and the ball
					// that hit it is pushed sideways at velocity (10, 0).
					if (b != null && bi.collidesWith(b)) {
						bi.unregisterUpdateHandler(this);
						resourcesManager.sound_Bird.play();
						bi.onDie();
						final Body ballBody = physicsWorld
								.getPhysicsConnectorManager()
								.findBodyByShape(b);
						ballBody.setLinearVelocity(
								10, 0);
						break;
					}
				}
			}
		});
		attachChild(bi);
	}

	/**
	 * A new Random is made on each call. nextInt(20) gives 0 to 19, so x lands on multiples of 10
	 * from 500 to 690, and y from 250 to 440.
	 */
	private int RandomX() {
		return new Random().nextInt(20) * 10 + 500;
	}

	private int RandomY() {
		return new Random().nextInt(20) * 10 + 250;
	}

	/**
	 * A contact is handled only when fixture B belongs to a ball and fixture A to the ground
	 * Rectangle, the buttress or another ball.
	 */
	private ContactListener contactListener() {
		return new ContactListener() {
			public void beginContact(Contact contact) {
				final Fixture fixtureA = contact.getFixtureA();
				final Fixture fixtureB = contact.getFixtureB();

				if (fixtureA.getBody().getUserData() != null
						&& fixtureB.getBody().getUserData() != null)
					if (fixtureA.getBody().getUserData() instanceof Rectangle
							|| fixtureA.getBody().getUserData() instanceof buttress
							|| fixtureA.getBody().getUserData() instanceof ball) {
						if (fixtureB.getBody().getUserData() instanceof ball) {

							ball b = (ball) fixtureB.getBody().getUserData();
							// The ball is stopped where it touches.
							b.stopAnimation();
							fixtureB.getBody().setLinearVelocity(0, 0);
							// Only a ball's first contact can cost a ball, since isCollision is
							// set here; a ball that went through the ring already has it set.
							if (!b.get_isCollision()) {
								b.set_isCollision(true);
								if (!on_target) {
									reducedBall();
									Ball_count--;
								}
								if (Ball_count <= 0) {
									gameOver = true;
									displayGameOverText();
									showFinish();
								}
							}

							// Landing on the ground or on another ball frees the next throw;
							// touching the buttress does not.
							if (fixtureA.getBody().getUserData() instanceof Rectangle
									|| fixtureA.getBody().getUserData() instanceof ball) {
								game_ready = true;
							}
						}
					}
			}

			public void endContact(Contact contact) {
			}

			public void preSolve(Contact contact, Manifold oldManifold) {
			}

			public void postSolve(Contact contact, ContactImpulse impulse) {
			}
		};
	}

	private void showFinish() {
		// Runs on the UI thread because the dialog is an Android view and this is called from game
		// update or physics callbacks.
		activity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				final Dialog dialog = new Dialog(ResourcesManager.getInstance().activity);
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog.setContentView(R.layout.gameover);
				Button rate = dialog.findViewById(R.id.btn_rate);
				Button share = dialog.findViewById(R.id.btn_share);
				Log.e("Dialog", "OK");
				rate.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View arg0) {
						// Opens the app's store page through a market URI.
						ResourcesManager.getInstance().activity
								.startActivity(new Intent(
										Intent.ACTION_VIEW,
										Uri.parse("market://details?id=com.ms.firstgame")));
						dialog.dismiss();
					}
				});
				share.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View arg0) {
						CaptureAndShare();
						dialog.dismiss();
					}
				});
				dialog.show();
			}
		});
	}

	/**
	 * Captures the screen at display size into a timestamped PNG under DCIM on external storage;
	 * whether the folder exists is only logged. On success it toasts the path, takes the MIME type
	 * from the file extension, so "png" gives an image type, and offers the file through an
	 * ACTION_SEND chooser. Failures of capture or share are shown as toasts.
	 */
	private void CaptureAndShare() {
		DisplayMetrics displayMetrics = new DisplayMetrics();
		ResourcesManager.getInstance().activity.getWindowManager()
				.getDefaultDisplay().getMetrics(displayMetrics);
		final int viewWidth = displayMetrics.widthPixels;
		final int viewHeight = displayMetrics.heightPixels;
		final File direct = new File(Environment.getExternalStorageDirectory()
				+ "/DCIM");
		if (!direct.exists()) {
			Log.e("Path not found", "1");
		} else {
			Log.e("Path found", "1");
		}
		screenCapture.setRotation(90.0f);
		screenCapture.capture(viewWidth, viewHeight, direct.getAbsolutePath()
				+ "/Screen_" + System.currentTimeMillis() + ".png",
				new ScreenCapture.IScreenCaptureCallback() {
					@Override
					public void onScreenCaptured(final String pFilePath) {
						Log.e("Capture screen", "Screenshot: '" + pFilePath
								+ "' taken!");
						ResourcesManager
								.getInstance().activity
								.toastOnUiThread("Screenshot: '" + pFilePath
										+ "' taken!");
						try {
							File myFile = new File(pFilePath);
							MimeTypeMap mime = MimeTypeMap.getSingleton();
							String ext = myFile.getName().substring(
									myFile.getName().lastIndexOf(".") + 1);
							String type = mime.getMimeTypeFromExtension(ext);

							Intent sharingIntent = new Intent(Intent.ACTION_SEND);
							sharingIntent.setType(type);
							sharingIntent.putExtra(Intent.EXTRA_STREAM,
									Uri.fromFile(myFile));
							ResourcesManager
									.getInstance().activity
									.startActivity(Intent.createChooser(
											sharingIntent, "Share using"));
						} catch (Exception e) {
							Log.e("Share", e.getMessage());
							ResourcesManager.getInstance().activity.toastOnUiThread(
									"FAILED sharing screenshot: '" + pFilePath + "' !", Toast.LENGTH_LONG);
						}
					}

					@Override
					public void onScreenCaptureFailed(final String pFilePath,
							final Exception pException) {
						Log.e("Capture screen", "FAILED capturing screenshot: '"
								+ pFilePath + "' !");
						ResourcesManager
								.getInstance().activity
								.toastOnUiThread(
										"FAILED capturing screenshot: '"
												+ pFilePath + "' !", Toast.LENGTH_LONG);
					}
				});
	}
}
