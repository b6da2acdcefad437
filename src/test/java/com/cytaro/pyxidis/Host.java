package com.cytaro.pyxidis;

import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.media.SoundPool;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.config.ConfigurationRegistry;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSurfaceView;

import syderia.menuTapper;
import syderia.mouseBoss;

/**
 * The host's part, which Android does on a device: starts the Activity, creates the game's
 * surface (a bitmap of the screen's size), and passes touches and keys to the Activity.
 */
public final class Host {

	public static ActivityController<startHere> controller;
	public static startHere activity;
	public static Bitmap screen;
	/** While set, the surface is not valid: lockCanvas gives no canvas. */
	public static volatile boolean noSurface;
	private static boolean legacy;

	/** A surface whose canvas draws into {@link #screen}. */
	@Implements(SurfaceView.class)
	public static class BitmapSurface extends ShadowSurfaceView {
		private final FakeSurfaceHolder holder = new FakeSurfaceHolder() {
			@Override
			public Canvas lockCanvas(Rect dirty) {
				if (noSurface) return null;
				return legacy ? new Canvas() {
					// LEGACY graphics draws no pixels: its copy fails on a sprite wholly off the
					// screen, and it would note each sprite's drawing history in every frame
					@Override
					public void drawBitmap(Bitmap bitmap, float left, float top, Paint paint) {
					}
				} : new Canvas(screen);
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
		legacy = ConfigurationRegistry.get(GraphicsMode.Mode.class) == GraphicsMode.Mode.LEGACY;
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

	/** After start(): runs the game straight into a stage, set as the menu sets it before play. */
	public static void play(int mode, int stage) {
		gamePlay.gameMode = mode;
		gamePlay.stage = stage;
		gamePlay.score = 0;
		gamePlay.endLessContinue = false;
		gamePlay.inited = false;
		GyLPreferences.gameScenario = 2;
		run();
		until("the stage", () -> gamePlay.inited && gamePlay.counter > 1);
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

	/** Taps a menu button once it is up and the menu's slides have ended. */
	public static void tapMenu(int id) {
		until("button " + id, () -> {
			for (int slide = 21; slide <= 24; slide++) if (motionMill.animIsActive(slide)) return false;
			return shown(id);
		});
		tapButton(id);
	}

	private static int px(int v) {
		return (v + 500) / 1000;
	}

	private static boolean in(int[] ids, int n, int i) {
		for (int k = 0; k < n; k++) if (ids[k] == i) return true;
		return false;
	}

	/**
	 * Whether a stroke from (ax, ay) to (bx, by) passes well clear of the live balls of the colour
	 * outside ids[0..n), and, if it starts there, clear of a ball of another colour.
	 */
	private static boolean clear(int ax, int ay, int bx, int by, int colour, int[] ids, int n, boolean start) {
		double dx = bx - ax, dy = by - ay, touch = Math.sqrt(GyLPreferences.ball_dist2);
		for (int i = 0; i < gamePlay.maxBallCount; i++) {
			recBall o = gamePlay.balls[i];
			double x = px(o.X) - ax, y = px(o.Y) - ay, d = Math.hypot(x, y);
			double t = Math.max(0, Math.min(1, (x * dx + y * dy) / Math.max(1, dx * dx + dy * dy)));
			if (o.color == colour) d = Math.hypot(x - t * dx, y - t * dy);
			if (o.live && !in(ids, n, i) && (o.color == colour ? d < touch + 24 : start && d < touch + 8)) return false;
		}
		return true;
	}

	/**
	 * n settled balls of one colour in an order a stroke joins them (each well within the game's
	 * reach of the one before, the line to it clear), or null.
	 */
	public static int[] chain(int colour, int n) {
		recBall[] b = gamePlay.balls;
		int[] ids = new int[n];
		for (ids[0] = 0; ids[0] < gamePlay.maxBallCount; ids[0]++) {
			recBall s = b[ids[0]];
			int k = s.live && s.state == 1 && s.color == colour ? 1 : n + 1;
			while (k < n) {
				int best = -1, reach = gamePlay.connect_dist2 * 2 / 3;
				for (int i = 0; i < gamePlay.maxBallCount; i++) {
					int ax = px(b[ids[k - 1]].X), ay = px(b[ids[k - 1]].Y), dx = px(b[i].X) - ax, dy = px(b[i].Y) - ay;
					ids[k] = i;
					if (b[i].live && b[i].state == 1 && b[i].color == colour && !in(ids, k, i) && dx * dx + dy * dy < reach
							&& clear(ax, ay, ax + dx, ay + dy, colour, ids, k + 1, k == 1)) {
						best = i;
						reach = dx * dx + dy * dy;
					}
				}
				if (best < 0) break;
				ids[k++] = best;
			}
			if (k == n) return ids;
		}
		return null;
	}

	/** A stroke through the given balls, following them as they move, one frame a ball. */
	public static void strokeBalls(int... ids) {
		recBall b = gamePlay.balls[ids[0]];
		activity.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, px(b.X), px(b.Y)));
		for (int i = 1; i < ids.length; i++) {
			frames(1);
			int x = px(gamePlay.balls[ids[i]].X), y = px(gamePlay.balls[ids[i]].Y);
			activity.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, x, y));
			until("the move", () -> mouseBoss.X == x && mouseBoss.Y == y);
		}
		frames(1);
		b = gamePlay.balls[ids[ids.length - 1]];
		activity.dispatchTouchEvent(event(MotionEvent.ACTION_UP, px(b.X), px(b.Y)));
		frames(3);
	}

	/**
	 * Two balls of the colour and the point as far again past the second: a quick swipe from the
	 * first to that point passes over the second alone. Null when there are none.
	 */
	public static int[] swipe(int colour) {
		int[] ab = chain(colour, 2);
		if (ab == null) return null;
		int ax = px(gamePlay.balls[ab[0]].X), ay = px(gamePlay.balls[ab[0]].Y);
		int x = 2 * px(gamePlay.balls[ab[1]].X) - ax, y = 2 * px(gamePlay.balls[ab[1]].Y) - ay;
		boolean inside = x > 60 && y > 60 && x < GyLPreferences.width - 60 && y < GyLPreferences.height - 60;
		return inside && clear(ax, ay, x, y, colour, ab, 2, true) ? new int[] {ab[0], x, y} : null;
	}

	/** A quick swipe from a ball to (x, y) in one move; the balls the stroke holds as it lifts. */
	public static int swipe(int ball, int x, int y) {
		recBall b = gamePlay.balls[ball];
		activity.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, px(b.X), px(b.Y)));
		frames(1);
		activity.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, x, y));
		until("the move", () -> mouseBoss.X == x && mouseBoss.Y == y);
		frames(1);
		int held = gamePlay.colorLines[b.color].pathCount;
		activity.dispatchTouchEvent(event(MotionEvent.ACTION_UP, x, y));
		frames(3);
		return held;
	}

	/** How many times the game has played this sound (a res/raw id). */
	public static int played(int rawId) {
		try {
			java.lang.reflect.Field pool = GyLCommon.class.getDeclaredField("soundFX");
			pool.setAccessible(true);
			while (true) {
				try {
					return shadowOf((SoundPool) pool.get(null)).getResourcePlaybacks(rawId).size();
				} catch (java.util.ConcurrentModificationException e) {
					// the render thread played a sound meanwhile
				}
			}
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}
}
