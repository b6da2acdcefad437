package com.cytaro.pyxidis;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.admob.android.ads.AdView;
import com.google.android.apps.analytics.GoogleAnalyticsTracker;
import com.tapjoy.TapjoyNotifier;

import syderia.TJhooker;
import syderia.easyLog;
import syderia.menuTapper;
import syderia.mouseBoss;

/**
 * The game's Activity: shows the GyLView, feeds it touches and keys, joins it to the services and
 * saves what the game keeps when it leaves the screen.
 */
public class startHere extends Activity implements TapjoyNotifier, BillingService.PurchaseObserver {

	/** Runs on the main thread: views, dialogs, toasts. */
	public static Handler handler;
	/** Runs on a thread of its own, for slow work that must not hold up handler. */
	public static Handler handler2nd;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		GyLConst.mContext = this;
		handler = new Handler();
		HandlerThread second = new HandlerThread("handler2nd");
		second.start();
		handler2nd = new Handler(second.getLooper());

		GyLPreferences.determineState();
		if (!GyLMarket.inited) GyLMarket.init();
		setLayout();

		GyLConst.tracker = GoogleAnalyticsTracker.getInstance();
		GyLConst.mBillingService = new BillingService(this);
		GyLMarket.supported = GyLConst.mBillingService.checkBillingSupported();
		TJhooker.start(this);
	}

	/** A GyLView starts its render thread once, so a return to the screen takes a new one. */
	@Override
	protected void onRestart() {
		super.onRestart();
		setLayout();
	}

	private void setLayout() {
		if (GyLCommon.isNoAd()) {
			setContentView(R.layout.main_noad);
			GyLPreferences.adView = null;
		} else {
			setContentView(R.layout.main);
			GyLPreferences.adView = (AdView) findViewById(R.id.ad);
		}
		GyLConst.mainFrame = findViewById(R.id.mainLayout01);
		GyLConst.mGyLView = (GyLView) findViewById(R.id.SurfaceView01);
	}

	@Override
	protected void onPause() {
		super.onPause();
		saveAndSilence();
	}

	private static void saveAndSilence() {
		GyLPreferences.saveBackPrefs();
		gameShop.saveShopState();
		GyLMarket.saveMarketItems();
		GyLCommon.stopAllSounds();
	}

	/**
	 * Ends the game from any thread; with save, what the game keeps is saved and the sounds stop
	 * first.
	 */
	public void killMe(boolean save) {
		if (save) saveAndSilence();
		handler.post(new Runnable() {
			public void run() {
				finish();
			}
		});
	}

	/** Touches go to the render thread's queue; the tick changes once per frame time. */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		mouseBoss.push((int) event.getX(), (int) event.getY(), event.getAction(),
				(int) (event.getEventTime() / GyLPreferences.currentFpsTime));
		return true;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_MENU) {
			GyLCommon.makeScreenShot = true;
			return true;
		}
		if (keyCode != KeyEvent.KEYCODE_BACK) return super.onKeyDown(keyCode, event);
		// Scenarios: 0 intro, 1 menu, 2 play, 3 help, 4 congrat; the intro takes no BACK.
		if (gameShop.shopIsActive) {
			gameShop.finishShop();
		} else if (GyLPreferences.gameScenario == GyLPreferences.scenarioMenu) {
			// the menu's exit button is hidden: BACK is the way out
			menuTapper.setFiredMenu(gameMenu.scenario == gameMenu.subscenario_main ? 424 : 432);
		} else if (GyLPreferences.gameScenario == GyLPreferences.scenarioPlay) {
			gamePlay.pressedBack = true;
		} else if (GyLPreferences.gameScenario == GyLPreferences.scenarioHelp) {
			gameHelp.pressedBack = true;
		} else if (GyLPreferences.gameScenario == GyLPreferences.scenarioCongrat) {
			gameCongrat.pressedBack = true;
		}
		return true;
	}

	/** The offer service's points are the shop's stars from offers. */
	public void getUpdatePoints(String currencyName, int pointTotal) {
		gameShop.inner_moneyStars = pointTotal;
	}

	public void getUpdatePointsFailed(String error) {
	}

	public void onPurchaseStateChange(GyLConst.PurchaseState state, String productId) {
		GyLMarket.updateItemState(productId, state);
		GyLMarket.saveMarketItems();
		if (state == GyLConst.PurchaseState.PURCHASED) {
			// reports may come on the render thread: the toast goes through its queue
			easyLog.toastMsgPlus(this, GyLCommon._s(R.string.successfully_purchased_star_pack), false);
			easyLog.willToast = true;
		}
	}

	public void onRestoreTransactionsResponse() {
		GyLMarket.wasRestore = true;
	}
}
