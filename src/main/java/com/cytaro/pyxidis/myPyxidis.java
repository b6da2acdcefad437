/*
 * Application subclass whose onCreate sets up global services once per process. It stores itself
 * as GyLConst.appContext first, sizes scoreStore from the leaderboard and achievement arrays,
 * prepares stats, initializes myFeint in two steps, then initializes candyShop before loading the
 * shop state.
 */
package com.cytaro.pyxidis;

import android.app.Application;

import syderia.candyShop;
import syderia.myFeint;
import syderia.scoreStore;


public class myPyxidis extends Application {

	@Override
	public void onCreate() {
		super.onCreate();

		GyLConst.appContext = this;
		
		scoreStore.init(
			GyLConst.openFeintLeaderboars.length,
			GyLConst.openFeintAchievements.length,
			GyLConst.achievementValues
		);

		GyLPreferences.prepareStats();

		myFeint.preinit(GyLConst.openFeintLeaderboars, GyLConst.openFeintAchievements);
		myFeint.init(
			this,
			R.string.fScanvaSO,
			R.string.tbSCanvaSO,
			R.string.bSCanvaSO,
			R.string.cbSCanvaSO
		);
		
		candyShop.init(this);
		gameShop.loadShopState();
		
		
	}

	@Override
	public void onTerminate() {
		
		super.onTerminate();
		
	}
	
}
