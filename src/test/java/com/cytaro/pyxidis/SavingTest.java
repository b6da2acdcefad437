/*
 * Stores progress, shop items, the sound setting and a star purchase, pauses the activity so the
 * game saves, then relaunches and checks every value came back. It then writes forged values
 * straight into the "stat", "shop" and "inapp" stores and relaunches again. After that second
 * launch the game must drop back to its defaults: a best of 1000, stage 0, money 50, no levels and
 * no owned pack.
 */
package com.cytaro.pyxidis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Instrumentation;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import syderia.scoreStore;

@RunWith(RobolectricTestRunner.class)
public class SavingTest {

	/** A new launch: the statics the loaders fill start over, then the loaders of the start run. */
	private static void restart() {
		// Zeroing these statics means any value that comes back after the launch was loaded from
		// storage, not left in memory. The Application's onCreate runs again before the Activity
		// starts.
		GyLPreferences.pref_sounds = 0;
		gameShop.moneyGame = 0;
		gameShop.levelItem[3] = 0;
		gameShop.pieceItem[1] = 0;
		GyLMarket.inited = false;
		GyLMarket.initedMarketPref = false;
		GyLPreferences.needOneTimeInits = true;
		((myPyxidis) GyLConst.appContext).onCreate();
		Host.start();
		Host.surfaceCreated();
	}

	private static void tamper(String store, String key, int value) {
		GyLConst.appContext.getSharedPreferences(store, Context.MODE_PRIVATE).edit().putInt(key, value).commit();
	}

	@Test
	public void whatTheGameKeepsSurvivesARestartAndATamperedStoreIsCleared() {
		Host.start();
		Host.surfaceCreated();
		GyLPreferences.pref_sounds = GyLPreferences.ss_ONLYFX;
		GyLPreferences.setPref_HIscore(1, 5000);
		GyLPreferences.setPref_stage(0, 7);
		scoreStore.setAchievementValue(7, 30);
		gameShop.moneyGame = 1234;
		gameShop.levelItem[3] = 2;
		gameShop.pieceItem[1] = 3;
		GyLMarket.updateItemState("stars250_0", GyLConst.PurchaseState.PURCHASED);
		// Pausing the activity is what writes everything above to storage before the relaunch.
		new Instrumentation().callActivityOnPause(Host.activity);

		restart();
		assertEquals(GyLPreferences.ss_ONLYFX, GyLPreferences.pref_sounds);
		assertEquals(5000, GyLPreferences.getPref_HIscore(1));
		assertEquals(7, GyLPreferences.getPref_stage(0));
		assertEquals(30, scoreStore.achieve_value[7]);
		assertEquals(1234, gameShop.moneyGame);
		assertEquals(2, gameShop.levelItem[3]);
		assertEquals(3, gameShop.pieceItem[1]);
		// The purchased stars250_0 pack shows as owned item 10.
		assertTrue(GyLMarket.itemsOwned[10]);

		// Each store gets one forged key; after the relaunch, every value checked falls back to
		// its default.
		tamper("stat", "hs1", 9999);
		tamper("shop", "mg", 99999);
		tamper("inapp", "stars500_0", 1);
		restart();
		assertEquals(1000, GyLPreferences.getPref_HIscore(1));
		assertEquals(0, GyLPreferences.getPref_stage(0));
		assertEquals(50, gameShop.moneyGame);
		assertEquals(0, gameShop.levelItem[3]);
		assertFalse(GyLMarket.isOwnedMarketItem());
	}
}
