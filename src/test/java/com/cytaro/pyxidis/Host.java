package com.cytaro.pyxidis;

import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSurfaceView;

import syderia.menuTapper;

/**
 * The host's part, which Android does on a device: starts the Activity, creates the game's
 * surface (a bitmap of the screen's size), and passes touches and keys to the Activity.
 */
public final class Host {

	public static ActivityController<startHere> controller;
	public static startHere activity;
	public static Bitmap screen;

	/** A surface whose canvas draws into {@link #screen}. */
	@Implements(SurfaceView.class)
	public static class BitmapSurface extends ShadowSurfaceView {
		private final FakeSurfaceHolder holder = new FakeSurfaceHolder() {
			@Override
			public Canvas lockCanvas(Rect dirty) {
				return new Canvas(screen);
			}

			@Override
			public void unlockCanvasAndPost(Canvas canvas) {
			}
		};

		@Implementation
		@Override
		protected SurfaceHolder getHolder() {
			return holder;
		}
	}

	/** Launches the game as Android does: the Application, then startHere through resume. */
	public static startHere start() {
		// Robolectric's media player plays what it is told about: every sound lasts a moment
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));
		controller = Robolectric.buildActivity(startHere.class).setup();
		activity = controller.get();
		idle();
		screen = Bitmap.createBitmap(GyLConst.mGyLView.getWidth(), GyLConst.mGyLView.getHeight(), Bitmap.Config.ARGB_8888);
		return activity;
	}

	/** The surface of the game's view comes up, as it does once the window shows. */
	public static void surfaceCreated() {
		GyLConst.mGyLView.surfaceCreated(GyLConst.mGyLView.getHolder());
		idle();
	}

	/**
	 * What runs behind the expiry check: surfaceCreated's set-up, then the render thread. The
	 * check itself stays in force; this starts where it would let the game go on.
	 */
	public static void run() {
		if (GyLPreferences.needOneTimeInits) GyLConst.mGyLView.preConfig();
		GyLPreferences.needOneTimeInits = false;
		GyLView.GyLThread thread = GyLConst.mGyLView.getThread();
		thread.setRunning(true);
		thread.start();
	}

	/** Runs the started game from its intro until the menu shows its mode list. */
	public static void toMenu() {
		GyLPreferences.gameScenario = 0;
		gameIntro.inited = false;
		gameMenu.inited = false;
		run();
		untilMenu(gameMenu.subscenario_gamemodes);
	}

	/** Waits until the menu shows the given part (main, modes, new or continue), all moves done. */
	public static void untilMenu(int part) {
		until("the menu part " + part, () -> GyLPreferences.gameScenario == 1 && gameMenu.inited && gameMenu.counter > 20
				&& gameMenu.scenario == part && gameMenu.activatedMenu == -1);
	}

	/** Ends the render thread, as surfaceDestroyed does. */
	public static void stop() throws InterruptedException {
		GyLView.GyLThread thread = GyLConst.mGyLView.getThread();
		thread.setRunning(false);
		thread.join();
	}

	/** Runs what was posted to the main thread. */
	public static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Waits, running the main thread's posts, until the condition holds; fails after 60 s. */
	public static void until(String what, BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 60000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
			idle();
			pause(5);
		}
	}

	/** Lets the render thread run the given number of frames. */
	public static void frames(int count) {
		for (int i = 0; i < count; i++) {
			idle();
			pause(GyLPreferences.currentFpsTime);
		}
	}

	/** Real time passes (Robolectric's SystemClock.sleep only moves its own clock). */
	private static void pause(long ms) {
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
			throw new AssertionError(e);
		}
	}

	private static MotionEvent event(int action, int x, int y) {
		long now = System.currentTimeMillis();
		return MotionEvent.obtain(now, now, action, x, y, 0);
	}

	/** A tap: down, then up at the same place, a few frames apart. */
	public static void tap(int x, int y) {
		activity.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, x, y));
		frames(3);
		activity.dispatchTouchEvent(event(MotionEvent.ACTION_UP, x, y));
		frames(3);
	}

	/** A stroke through the given points (x0, y0, x1, y1, ...), one frame a point. */
	public static void stroke(int... xy) {
		activity.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, xy[0], xy[1]));
		for (int i = 2; i < xy.length; i += 2) {
			frames(1);
			activity.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, xy[i], xy[i + 1]));
		}
		frames(1);
		activity.dispatchTouchEvent(event(MotionEvent.ACTION_UP, xy[xy.length - 2], xy[xy.length - 1]));
		frames(3);
	}

	private static int slot(int id) {
		for (int i = 0; i < menuTapper.maxItem; i++) if (menuTapper.menuIDS[i] == id) return i;
		return -1;
	}

	/** Whether the button with this sprite id is up. */
	public static boolean shown(int id) {
		int i = slot(id);
		return i >= 0 && menuTapper.visible[i];
	}

	/** Taps the button with this sprite id a few px inside its top-left corner, once it shows. */
	public static void tapButton(int id) {
		long end = System.currentTimeMillis() + 2000;
		while (!shown(id) && System.currentTimeMillis() < end) frames(1);
		int i = slot(id);
		tap(menuTapper.menuX[i] + 5, menuTapper.menuY[i] + 5);
	}

	/** Opens the shop from the menu's mini-shop as a user does. */
	public static void openShop() {
		until("the menu", () -> GyLPreferences.gameScenario == 1 && gameMenu.inited && gameMenu.counter > 16);
		int ax = (GyLPreferences.width - GyLConst.spriteWidth[273]) / 2;
		tap((int) customGrapher.rectMagicShop.left + ax + 5, (int) customGrapher.rectMagicShop.top + 5);
		until("the shop", () -> gameShop.state == gameShop.state_work);
	}

	/** A tap a few px inside a box of the shop. */
	public static void tapShop(int x, int y) {
		tap(gameShop.oX + x + 5, gameShop.oY + y + 5);
	}

	/** Chooses the shop's cell and taps Buy. */
	public static void buy(int cell) {
		frames(20); // a buy tap counts once in 0.8 s
		tapShop(gameShop.itemX[cell], gameShop.itemY[cell]);
		tapShop(gameShop.buyX, gameShop.buyY);
		frames(3);
	}

	/** The game's Application on a device with a Google account (@Config(application = ...)). */
	public static class WithAccount extends myPyxidis {
		@Override
		public void onCreate() {
			shadowOf(AccountManager.get(this)).addAccount(new Account("player@example.com", "com.google"));
			super.onCreate();
		}
	}

	public static void key(int keyCode) {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
		idle();
	}
}
