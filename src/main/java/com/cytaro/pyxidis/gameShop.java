/*
 * Runs the in-game shop as static state plus static methods. startShop resets the screen and
 * switches ads off; animIn and animOut drive the slide in and out as state moves from state_animIn
 * to state_work to state_animOut. updateMouse turns hover and tap events into a selected cell and
 * purchase attempts. Every per-cell query looks its cell up as shopCatalog[shopPage * 15 +
 * cellID], so shopPage is shared context for all of them. A buy tap copies the chosen cell's id,
 * level and prices into the current* fields and sets showConfirmScreen; confirmScreen then starts
 * a billing request or shows a dialog whose OK applies the purchase. Balances, levels and pieces
 * persist in the "shop" preferences with a mathStuff.md5 digest, and loadShopState must run before
 * saveShopState writes anything.
 */
package com.cytaro.pyxidis;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.RectF;

import syderia.TJhooker;
import syderia.candyShop;
import syderia.easyLog;
import syderia.ioTutor;
import syderia.mathStuff;
import syderia.menuTapper;
import syderia.myFeint;
import syderia.stringKing;

public final class gameShop {
	public static int oX, oY;

	/**
	 * The shop moves through these in order: startShop sets state_animIn, animIn switches to
	 * state_work when counter equals 18, and finishShop moves state_work to state_animOut;
	 * updateMouse ignores every event outside state_work.
	 */
	public static final int state_animIn = 0;
	public static final int state_work = 1;
	public static final int state_animOut = 2;

	/**
	 * Stored under the "version" key. loadShopState keeps the existing keys when the stored
	 * version equals this or 105, and clears the whole "shop" store for any other value.
	 */
	public static final int currentVer = 106;

	/**
	 * Set by startShop and cleared by animOut on its end step.
	 */
	public static boolean shopIsActive = false;

	/**
	 * Stays false until loadShopState has read every value, and saveShopState does nothing while
	 * it is false, so the defaults held before loading can never overwrite stored values.
	 */
	public static boolean initedShopPref = false;

	/**
	 * Stars are never subtracted from inner_moneyStars on purchase; spendMoneyStars grows instead,
	 * and the spendable star balance is getRealMoneyStars() - spendMoneyStars. moneyGame starts at
	 * 50 when the store has no value for it.
	 */
	public static int moneyGame, inner_moneyStars;
	// "moneyGame" - ez a pénz, amit menetközben lehet gyűjteni
	// "inner_moneyStars" - ez a prémium pénz

	public static int spendMoneyStars;

	/**
	 * Raised after a purchase confirmed in the dialog and cleared by startShop.
	 */
	public static boolean needRefresh = false;

	// a vásárlás megerősítést kérő panel megjelenítése (confirmScreen), amikor
	// erre utasítja a gameShop.
	public static boolean showConfirmScreen = false;

	// az utolsó vásárlás-kattintás ideje (túl gyors ismételt kattintás ellen)
	private static long lastbuyclick = 0L;

	// ===============================================================================================================================================
	public static final int si_GET_FREE_STARS = 0;
	/**
	 * Catalog codes fall into three groups that the interface_* switches branch on: 1-3 are
	 * si_MARKET_* cells bought through GyLMarket, 4-17 are leveled items stored in levelItem, and
	 * 18-23 are piece items stored in pieceItem. Code 0 appears in no switch and is handled by a
	 * direct tap on cell 0.
	 */
	public static final int si_MARKET_100 = 1;
	public static final int si_MARKET_250 = 2;
	public static final int si_MARKET_500 = 3;
	public static final int si_spell_level_ColorShaker = 4;
	public static final int si_spell_level_ExtraTime = 5;
	public static final int si_spell_level_FrozenTime = 6;
	public static final int si_spell_level_InstantCharger = 7;
	public static final int si_spell_level_RangeBooster = 8;
	public static final int si_spell_level_Colorizer = 9;
	public static final int si_spell_level_ExtraRange = 10;
	public static final int si_spell_level_Eraser = 11;
	public static final int si_spell_level_ColourString = 12;
	public static final int si_spell_level_Diffuser = 13;
	public static final int si_spell_level_Vaporizer = 14;
	public static final int si_gameplay_Adventure = 15;
	public static final int si_gameplay_Challenge = 16;
	public static final int si_unlock_Endless = 17;

	/**
	 * In interface_itemID the six ultra codes map in order to indexes 0-5; each index selects both
	 * a pieceItem count and its base spell in page2ndItems.
	 */
	public static final int si_ultra_ExtraTime = 18;
	public static final int si_ultra_InstantCharger = 19;
	public static final int si_ultra_RangeBooster = 20;
	public static final int si_ultra_Colorizer = 21;
	public static final int si_ultra_Diffuser = 22;
	public static final int si_ultra_Vaporizer = 23;

	// a 2. oldal elemeihez tartozó alap varázslatok (levelItem index + 1)
	public static final int[] page2ndItems = { 2, 4, 5, 6, 10, 11 };

	// a bolt oldalainak tartalma, oldalanként 15 hely; -1: üres hely
	public static final int[] shopCatalog = new int[] {
			// === első oldal
			si_GET_FREE_STARS, si_MARKET_100, si_MARKET_250, si_MARKET_500,
			si_spell_level_ColorShaker, si_spell_level_ExtraTime,
			si_spell_level_FrozenTime, si_spell_level_InstantCharger,
			si_spell_level_RangeBooster, si_spell_level_Colorizer,
			si_spell_level_ExtraRange, si_spell_level_Eraser,
			si_spell_level_ColourString, si_spell_level_Diffuser,
			si_spell_level_Vaporizer,
			// === második oldal
			si_GET_FREE_STARS, si_MARKET_100, si_MARKET_250, si_MARKET_500,
			si_gameplay_Adventure, si_gameplay_Challenge, si_unlock_Endless,
			si_ultra_ExtraTime, si_ultra_InstantCharger, si_ultra_RangeBooster,
			si_ultra_Colorizer, si_ultra_Diffuser, si_ultra_Vaporizer, -1, -1,
			// === harmadik oldal (üres)
			-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1

	};

	/**
	 * Page index into shopCatalog, defaulting to 0. The arrow controls only cycle it between 0 and
	 * 1, so they never select the third, all-empty page.
	 */
	public static int shopPage;

	/**
	 * Copy of choosedItem taken at a buy tap. The dialog and its callbacks read this field instead
	 * of choosedItem, which keeps changing while the pointer moves.
	 */
	public static int currentChoosedItem;

	public static boolean extended;

	public final static RectF rectTmp = new RectF();

	public static int[] constX = new int[30], constY = new int[30],
			constS = new int[30];

	/**
	 * Size shared by every cell; hit tests, sparkle placement and icon centring combine it with
	 * that cell's itemX/itemY.
	 */
	public static int itemW, itemH;

	/**
	 * Indexed by cellID, 0-14; oX and oY are added to these before every hit test.
	 */
	public static int[] itemX = new int[15], itemY = new int[15];

	/**
	 * Hit areas for the page arrows. On the right arrow's row, the gap between the two arrows also
	 * counts as a right-arrow tap.
	 */
	public static int leftX, leftY, leftW, leftH, rightX, rightY, rightW,
			rightH; // ikonok
	public static int backX, backY, backW, backH, buyX, buyY, buyW, buyH,
			removeAdsX, removeAdsY, removeAdsW, removeAdsH, featAppX,
			featAppY, featAppW, featAppH;

	public static int cbalance_text_width;

	/**
	 * drawedInfoPanel remembers the cell whose hint was last built, so interface_shopHint runs
	 * only when the hovered cell changes; startShop sets it to -1 to force a rebuild.
	 */
	public static int infoPanelX, infoPanelY, drawedInfoPanel;
	/**
	 * Cleared at the start of every event in state_work and set again only while the pointer is
	 * over a visible cell, so a tap always hides the panel.
	 */
	public static boolean showInfoPanel;

	/**
	 * choosedItem is the hovered cell, -1 for none; it is never 0, because hover testing starts at
	 * cell 1. The current* values are filled from it at a buy tap.
	 */
	public static int choosedItem, currentItemID, currentItemMyLevel,
			currentItemPriceInMoney, currentItemPriceInStars;
	public static boolean isCurrentItemMyMaxLevel;

	public static int[] priceInStars = new int[15];
	public static int[] priceInMones = new int[15];

	/**
	 * Step counter for animIn, reset by startShop; state switches to state_work on the call where
	 * it equals 18.
	 */
	public static int counter = 0;
	/**
	 * finishShop sets it to -1, and each animOut call advances it by one.
	 */
	public static int endCounter = 0;
	public static int counterContent = 0;

	public static int state = state_animIn;

	// a bolt megnyitása előtti admob állapot
	public static int lastAdmobState;

	/**
	 * Shared buffer of comma-joined state values. getStatHash reads whatever it holds, so load and
	 * save fill it just before calling it.
	 */
	private final static StringBuilder hashCalc = new StringBuilder(500);

	/**
	 * Level per leveled item, indexed by the GameConstants ids from interface_itemID. 0 means not
	 * unlocked, and interface_isMyMaxLevel treats 5 as the top.
	 */
	public static int[] levelItem = new int[14];
	/**
	 * Piece counts for the six ultra items, in page2ndItems order. interface_isMyMaxLevel treats 9
	 * as the top, and saveShopState stores any value outside 0-9 as 0.
	 */
	public static int[] pieceItem = new int[6];

	public static recLayerBlob blobLayers = new recLayerBlob();

	/**
	 * Level the pending purchase will set, currentItemMyLevel + 1, computed at the buy tap. For an
	 * ultra item it is the piece count plus one.
	 */
	public static int newCurrentItemLevel;

	/**
	 * Both are reset, to 0 and to spendMoneyStars, by startShop and at both animation ends.
	 */
	public static int showTotalmoneyGame;
	public static int showTotalmoneyStars;

	// a vásárlás megerősítése: Market tételnél a vásárlás indítása, egyébként
	// megerősítő ablak
	public static Runnable confirmScreen = new Runnable() {
		// Works from the fields captured by the buy tap. si_MARKET_* cells skip the dialog and go
		// straight to requestPurchase with the next buyable item id, and an empty id starts
		// nothing. Every other item gets a non-cancelable dialog listing both prices. Any
		// exception is swallowed, so a failure shows nothing at all.
		@Override
		public void run() {
			try {
				int elem = shopCatalog[shopPage * 15 + currentChoosedItem];
				if (elem == si_MARKET_100) {
					String itemstr = GyLMarket.getNextBuyableItem("stars100");
					if (itemstr.length() > 0) {
						// wasRestore is cleared before each purchase request; startShop calls
						// restoreTransactions only while it is false.
						GyLMarket.wasRestore = false;
						GyLConst.mBillingService.requestPurchase(itemstr, "");
					}
				} else if (elem == si_MARKET_250) {
					String itemstr = GyLMarket.getNextBuyableItem("stars250");
					if (itemstr.length() > 0) {
						GyLMarket.wasRestore = false;
						GyLConst.mBillingService.requestPurchase(itemstr, "");
					}
				} else if (elem == si_MARKET_500) {
					String itemstr = GyLMarket.getNextBuyableItem("stars500");
					if (itemstr.length() > 0) {
						GyLMarket.wasRestore = false;
						GyLConst.mBillingService.requestPurchase(itemstr, "");
					}
				} else {
					AlertDialog.Builder builder = new AlertDialog.Builder(
							GyLConst.mContext);
					// Parameter 1 of the message gets the money price and parameter 2 the star
					// price.
					builder.setMessage(
							stringKing.paramInsert(stringKing.paramInsert(
									GyLCommon._s(R.string.purchase_confirm), 1,
									String.valueOf(currentItemPriceInMoney)),
									2, String.valueOf(currentItemPriceInStars)))
							.setTitle(interface_confirmTitle(currentChoosedItem))
							.setIcon(R.drawable.icon)
							.setCancelable(false)
							.setPositiveButton(GyLCommon._s(R.string.popup_ok),
									new DialogInterface.OnClickListener() {
										@Override
										public void onClick(
												DialogInterface dialog,
												int whichButton) {
											// The charge is taken only if the stored level still
											// differs from newCurrentItemLevel, so applying the
											// same level a second time costs nothing. Stars are
											// charged by raising spendMoneyStars, not by lowering
											// inner_moneyStars.
											if (interface_isEnableBuy(currentChoosedItem)) {
												moneyGame -= currentItemPriceInMoney;
												spendMoneyStars += currentItemPriceInStars;
												interface_eventtrack(currentChoosedItem);
											}
											// The new level is written even when no charge was
											// taken; nothing is saved here.
											interface_setNewItemValue(currentChoosedItem);
											needRefresh = true;
											GyLCommon.playFX(GameConstants.fx_score);
											// Spawns 100 sparkle effects at random points inside
											// the purchased cell: x = itemX + oX +
											// randomRange(itemW), and y likewise with itemY, oY
											// and itemH.
											for (int i = 0; i < 100; i++) {
												motionMill.animBlob_add(
														itemX[currentChoosedItem]
																+ oX
																+ mathStuff
																		.randomRange(itemW),
														itemY[currentChoosedItem]
																+ oY
																+ mathStuff
																		.randomRange(itemH),
														motionMill.abType_sparkleBuy);
											}
											successfully_purchased(currentChoosedItem);
											easyLog.willToast = true;
										}
									})
							.setNegativeButton(
									GyLCommon._s(R.string.popup_cancel),
									new DialogInterface.OnClickListener() {
										@Override
										public void onClick(
												DialogInterface dialog,
												int whichButton) {
										}
									});
					builder.create().show();
				}
			} catch (Exception e) {
			}
		}
	};

	/**
	 * Resets the animation, panels and selection, then stores the current ad command in
	 * lastAdmobState and switches ads off; animOut puts the stored command back. It also calls
	 * TJhooker.getTapPointsFromServer. When billing is supported and wasRestore is false, it
	 * requests a transaction restore.
	 */
	public static void startShop() {
		GyLCommon._p(R.string.pageview_shop);

		GyLCommon._t(R.string.event_clickcat_shop,
				R.string.event_clickcat_shop, 0, 0);

		showTotalmoneyGame = 0;
		showTotalmoneyStars = spendMoneyStars;

		counter = 0;
		state = state_animIn;
		shopIsActive = true;
		showInfoPanel = false;
		needRefresh = false;
		showConfirmScreen = false;

		drawedInfoPanel = -1;
		choosedItem = -1;

		blobLayers.clear();

		// az admob állapot lementése:
		lastAdmobState = GyLPreferences.last_admobCommand;
		GyLPreferences.admobHandling(GyLPreferences.admob_off);

		// tapjoy munkára kérésének leadása
		TJhooker.getTapPointsFromServer();

		// Market - inappbilling esetén a visszaállítás kérés is munkába
		// kapcsolása:
		if (GyLMarket.supported && !GyLMarket.wasRestore) {
			GyLConst.mBillingService.restoreTransactions();
		}
	}

	/**
	 * Acts only in state_work, so a back tap during either slide is ignored. endCounter starts at
	 * -1 because animOut tests it before incrementing.
	 */
	public static void finishShop() {
		if (state == state_work) {
			if (GyLPreferences.gameScenario == GyLPreferences.scenarioMenu)
				GyLCommon._p(R.string.pageview_menu);
			if (GyLPreferences.gameScenario == GyLPreferences.scenarioPlay)
				GyLCommon._p(R.string.pageview_game);

			endCounter = -1;
			state = state_animOut;
			showInfoPanel = false;
		}
	}

	/**
	 * Queues graphic ids 278-289 plus 495, 496, 493, 494, 488, 490 and 502; 493-496 and 502 are
	 * the ids that interface_oneShopItemDraw_ikon uses for the si_MARKET_*, gameplay and Endless
	 * cells.
	 */
	public static void gfxPreload() {
		for (int i = 0; i < 12; i++)
			GyLCommon.addGraphResIDToLoading(i + 278);

		GyLCommon.addGraphResIDToLoading(495);
		GyLCommon.addGraphResIDToLoading(496);

		GyLCommon.addGraphResIDToLoading(493);
		GyLCommon.addGraphResIDToLoading(494);
		GyLCommon.addGraphResIDToLoading(488);
		GyLCommon.addGraphResIDToLoading(490);
		GyLCommon.addGraphResIDToLoading(502);
	}

	/**
	 * Reads balances, levels and pieces from the "shop" store, rebuilds hashCalc in the same order
	 * saveShopState uses, and compares getStatHash with the stored "hash". A store from version
	 * 105 keeps its keys, but its piece counts are read as 0 and left out of the hash. Any other
	 * version mismatch clears the store and skips the hash check, because a cleared store holds no
	 * "hash" to compare.
	 */
	public static void loadShopState() {
		int ver = ioTutor.getPrefKey(GyLConst.appContext, "shop", "version");
		boolean needRecalc = false;
		if (ver != currentVer) {
			if (ver != 105) {
				// ha nem az előző verzióból jön, akkor minden kulcs törlődik
				needRecalc = true;
				ioTutor.clearAllPrefKey(GyLConst.appContext, "shop");
			}
			// The current version is written right after any clearing, so the next load takes the
			// matching-version path.
			ioTutor.setPrefKey(GyLConst.appContext, "shop", "version",
					currentVer);
		}

		SharedPreferences pref = GyLConst.appContext.getSharedPreferences(
				"shop", 0);
		// (Context.MODE_PRIVATE=0)

		// restore:
		moneyGame = pref.getInt("mg", 50);
		inner_moneyStars = pref.getInt("ms", 0);
		spendMoneyStars = pref.getInt("sms", 0);
		// Fourteen levels under keys il0 to il13, each defaulting to 0.
		for (int i = 0; i < 14; i++) {
			levelItem[i] = pref.getInt("il" + i, 0);
		}
		for (int i = 0; i < 6; i++) {
			// For a 105 store the ip keys are ignored and every count starts at 0.
			pieceItem[i] = (ver == 105) ? 0 : pref.getInt("ip" + i, 0);
		}

		// ---hash recalculating
		stringKing.clearStringBuilder(hashCalc);

		// ----kalkulálva
		hashCalc.append(moneyGame + "," + inner_moneyStars + ","
				+ spendMoneyStars + ",");
		// inner cash
		for (int i = 0; i < 14; i++) {
			hashCalc.append(levelItem[i] + ",");
		}
		// my spells (levelized)
		if (ver != 105)
			for (int i = 0; i < 6; i++) {
				hashCalc.append(pieceItem[i] + ",");
			}

		// hash check:
		if ((!needRecalc)
				&& (!pref.getString("hash", "").equals(getStatHash()))) {
			// clear and recheck again!
			// again for protect.
			ioTutor.clearAllPrefKey(GyLConst.appContext, "shop");
			// The store has just been cleared, so the recursive call reads every value from its
			// getInt default: moneyGame 50, everything else 0.
			loadShopState();
		}

		// Set last, so saveShopState stays disabled until every value above has been read.
		initedShopPref = true;
	}

	/**
	 * Writes the keys loadShopState reads, plus a hash built from the same comma-joined sequence.
	 * Each piece count outside 0-9 is stored and hashed as 0; for example, pieceItem[2] = 12 is
	 * written as ip2 = 0 and appended as "0,". The in-memory array keeps 12. The method does
	 * nothing before loadShopState has run, and any exception is swallowed silently.
	 */
	public static void saveShopState() {
		if (initedShopPref) {
			try {

				SharedPreferences pref = GyLConst.appContext
						.getSharedPreferences("shop", 0);
				// (Context.MODE_PRIVATE=0)
				SharedPreferences.Editor editor = pref.edit();

				// saving:
				editor.putInt("mg", moneyGame);
				editor.putInt("ms", inner_moneyStars);
				editor.putInt("sms", spendMoneyStars);
				for (int i = 0; i < 14; i++) {
					editor.putInt("il" + i, levelItem[i]);
				}
				for (int i = 0; i < 6; i++) {
					editor.putInt("ip" + i,
							(pieceItem[i] > 9 || pieceItem[i] < 0) ? 0
									: pieceItem[i]);
				}

				// ---hash recalculating
				stringKing.clearStringBuilder(hashCalc);

				// ----kalkulálva
				hashCalc.append(moneyGame + "," + inner_moneyStars + ","
						+ spendMoneyStars + ",");
				// inner cash
				for (int i = 0; i < 14; i++) {
					hashCalc.append(levelItem[i] + ",");
				}
				// my spells (levelized)
				for (int i = 0; i < 6; i++) {
					hashCalc.append(((pieceItem[i] > 9 || pieceItem[i] < 0) ? 0
							: pieceItem[i]) + ",");
				}

				// hash check:
				editor.putString("hash", getStatHash());

				// commit writes the edits synchronously before returning.
				editor.commit();

			} catch (Exception e) {
			}
		}
	}

	/**
	 * Digests a string resource, the current hashCalc contents and a second string resource,
	 * joined in that order. Changing any appended value, or the order of the appends, changes the
	 * result. Call it only after hashCalc has been filled for the state being checked.
	 */
	public static String getStatHash() {
		String md5 = mathStuff
				.md5(GyLConst.appContext.getString(R.string.himnusz)
						+ hashCalc.toString()
						+ GyLConst.appContext
								.getString(R.string.line_of_himnusz));
		return md5;
	}

	// ===============================================================================================================================================
	public static int animIn() {
		// The switch to state_work happens on the call where counter equals 18; counter is not
		// advanced here. The return value is mathStuff.expoeaseOut of counter with start
		// -spriteHeight[271], span spriteHeight[271] + oY and duration 18.
		if (counter == 18) {
			state = state_work;
			showTotalmoneyGame = 0;
			showTotalmoneyStars = spendMoneyStars;
		}

		return ((int) mathStuff.expoeaseOut(counter,
				-GyLConst.spriteHeight[271], GyLConst.spriteHeight[271] + oY,
				18f));
	}

	// ===============================================================================================================================================
	public static int animOut() {
		// endCounter is tested before it is incremented, so, starting from -1, the end step runs
		// on the eighteenth call, when the calls have seen -1, 0, ..., 16. That call clears
		// shopIsActive and puts back the ad command saved by startShop. The return value is
		// expoeaseIn of the incremented counter with start oY, span height - oY and duration 18.
		if (endCounter == 16) {
			shopIsActive = false;

			// admob visszaállítása
			GyLPreferences.admobHandling(lastAdmobState);

			showTotalmoneyGame = 0;
			showTotalmoneyStars = spendMoneyStars;
		}

		endCounter += 1;

		return ((int) mathStuff.expoeaseIn(endCounter, oY,
				GyLPreferences.height - oY, 18f));
	}

	/**
	 * Acts only in state_work. An m_up event is tested against the controls in this order: back,
	 * left arrow, right-arrow area, remove-ads, featured offer, cell 0, then the buy button. It
	 * returns after the first hit, or after the last check when nothing matched. m_move and m_down
	 * only update the hovered cell and the info panel.
	 */
	public static void updateMouse(int mouseX, int mouseY, int mouseAction) {
		if (state == state_work) {
			showInfoPanel = false;

			if (mouseAction == menuTapper.m_up) {
				if (mathStuff.pointInRect(mouseX, mouseY, backX + oX, backY
						+ oY, backW, backH)) {
					finishShop();
					GyLCommon.playFX();
					return;
				}

				if (mathStuff.pointInRect(mouseX, mouseY, leftX + oX, leftY
						+ oY, leftW, leftH)) {
					GyLCommon.playFX();
					choosedItem = -1;
					// From page 0: (0 - 1 + 2) % 2 = 1; from page 1: (1 - 1 + 2) % 2 = 0. The + 2
					// keeps the operand non-negative before the modulo.
					shopPage = (shopPage - 1 + 2) % 2; // (számozások az valahol
														// 0-tól elkezdődnek)
					customGrapher.prepareShop(true);
					return;
				}
				// The second rectangle spans from the left arrow's right edge to the right arrow's
				// left edge, on the right arrow's row, so a tap in that gap also turns the page
				// forward.
				if (mathStuff.pointInRect(mouseX, mouseY, rightX + oX, rightY
						+ oY, rightW, rightH)
						|| mathStuff.pointInRect(mouseX, mouseY, leftX
								+ leftW + oX, rightY + oY, rightX - leftX
								- leftW, rightH)) {
					// ----más oldal, mint az előző
					GyLCommon.playFX();
					choosedItem = -1;
					shopPage = (shopPage + 1) % 2;
					customGrapher.prepareShop(true);
					return;
				}

				// MINDEN MÁS:
				if (!GyLCommon.isNoAd()
						&& mathStuff.pointInRect(mouseX, mouseY, removeAdsX
								+ oX, removeAdsY + oY, removeAdsW, removeAdsH)) {
					// Responds only while GyLCommon.isNoAd() is false; it raises a flag on
					// gameMenu instead of opening anything here.
					GyLCommon._t(R.string.event_clickcat_shop,
							R.string.event_click_removeads, 0, 0);

					gameMenu.showBuyFullVersionPopup = true;
					GyLCommon.playFX();
					return;
				}

				// Responds only while TJhooker.isFeaturedAppOffer is true; it raises a TJhooker
				// flag instead of opening anything here.
				if (TJhooker.isFeaturedAppOffer
						&& mathStuff.pointInRect(mouseX, mouseY, featAppX,
								featAppY, featAppW, featAppH)) {
					GyLCommon._t(R.string.event_clickcat_shop,
							R.string.event_click_tapjoyfeatapp, 0, 0);
					TJhooker.willShowFeaturedAppOffer = true;
					GyLCommon.playFX();
					return;
				}

				// Cell 0, the si_GET_FREE_STARS cell, is handled on tap here rather than through
				// the buy flow; the hover loop below never selects it. Without a network
				// connection it queues a failure toast instead.
				if (mathStuff.pointInRect(mouseX, mouseY, itemX[0] + oX,
						itemY[0] + oY, itemW, itemH)) {
					if (myFeint.networkConnected()) {
						GyLCommon._t(R.string.event_clickcat_shop,
								R.string.event_click_tapjoywall,
								R.string.event_click_type_online, 0);
						TJhooker.showOfferPage();
					} else {
						GyLCommon._t(R.string.event_clickcat_shop,
								R.string.event_click_tapjoywall,
								R.string.event_click_type_offline, 0);
						easyLog.toastMsgPlus(
								GyLConst.appContext,
								GyLCommon
										._s(R.string.net_failure),
								false);
						easyLog.willToast = true;
					}

					GyLCommon.playFX();
					return;
				}

				// MINDEN MÁS MÉG... MIELŐTT RÁKATTINTHATOK AZ ADOTT
				// TÁRGYKÁRTYÁS DOLGRA
				// IKONRA
				if (!showConfirmScreen
						&& (System.currentTimeMillis() - lastbuyclick) > 800L) {
					// mehet a shopping, ha várt már egy kicsit. és már nem is
					// kérdez semmit
					if (mathStuff.pointInRect(mouseX, mouseY, buyX + oX, buyY
							+ oY, buyW, buyH)) {
						// Buy taps are accepted only while no confirmation is pending and more
						// than 800 ms after the last accepted buy tap. The time is stamped before
						// any check, so a refused attempt also restarts the 800 ms wait.
						lastbuyclick = System.currentTimeMillis();

						// With no hovered cell the tap does nothing. These fields are filled
						// before the checks because confirmScreen and its dialog read only them.
						if (choosedItem != -1) {
							currentChoosedItem = gameShop.choosedItem;
							currentItemID = interface_itemID(gameShop.choosedItem);
							currentItemMyLevel = interface_currentMyLevel(gameShop.choosedItem);
							isCurrentItemMyMaxLevel = interface_isMyMaxLevel(gameShop.choosedItem);
							currentItemPriceInMoney = interface_priceInMoney(gameShop.choosedItem);
							currentItemPriceInStars = interface_priceInStars(gameShop.choosedItem);

							// si_MARKET_* cells are checked in order: billing supported,
							// candyShop.elsodeleges at least 3 characters long, and a non-empty
							// next buyable item for the pack. Each failure plays the empty sound,
							// queues a toast and returns.
							if (shopCatalog[shopPage * 15 + currentChoosedItem] == si_MARKET_100
									|| shopCatalog[shopPage * 15
											+ currentChoosedItem] == si_MARKET_250
									|| shopCatalog[shopPage * 15
											+ currentChoosedItem] == si_MARKET_500) {
								// Market válogatása

								if (!GyLMarket.supported) {
									GyLCommon.playFX(GameConstants.fx_wandempty);
									easyLog.toastMsgPlus(
											GyLConst.appContext,
											GyLCommon
													._s(R.string.shop_market_in_app_is_not_supported),
											false);
									easyLog.willToast = true;
									return;
								}

								if (candyShop.elsodeleges.toString().length() < 3) {
									GyLCommon.playFX(GameConstants.fx_wandempty);
									easyLog.toastMsgPlus(
											GyLConst.appContext,
											GyLCommon
													._s(R.string.shop_market_no_google_acc_to_inapp),
											false);
									easyLog.willToast = true;
									return;
								}

								if (shopCatalog[shopPage * 15
										+ currentChoosedItem] == si_MARKET_100) {
									String itemstr = GyLMarket
											.getNextBuyableItem("stars100");
									if (itemstr.length() == 0) {
										// maxra vett már fel... nincs mit
										// csinálni.
										GyLCommon.playFX(GameConstants.fx_wandempty);
										easyLog.toastMsgPlus(
												GyLConst.appContext,
												GyLCommon
														._s(R.string.shop_market_already_max_purchased),
												false);
										easyLog.willToast = true;
										return;
									}
								} else if (shopCatalog[shopPage * 15
										+ currentChoosedItem] == si_MARKET_250) {
									String itemstr = GyLMarket
											.getNextBuyableItem("stars250");
									if (itemstr.length() == 0) {
										// maxra vett már fel... nincs mit
										// csinálni.
										GyLCommon.playFX(GameConstants.fx_wandempty);
										easyLog.toastMsgPlus(
												GyLConst.appContext,
												GyLCommon
														._s(R.string.shop_market_already_max_purchased),
												false);
										easyLog.willToast = true;
										return;
									}
								} else if (shopCatalog[shopPage * 15
										+ currentChoosedItem] == si_MARKET_500) {
									String itemstr = GyLMarket
											.getNextBuyableItem("stars500");
									if (itemstr.length() == 0) {
										// maxra vett már fel... nincs mit
										// csinálni.
										GyLCommon.playFX(GameConstants.fx_wandempty);
										easyLog.toastMsgPlus(
												GyLConst.appContext,
												GyLCommon
														._s(R.string.shop_market_already_max_purchased),
												false);
										easyLog.willToast = true;
										return;
									}
								}
								// Only raises the request; when confirmScreen runs it looks the
								// pack up again from the catalog and calls requestPurchase itself.
								showConfirmScreen = true;
								GyLCommon.playFX();
							} else {
								// NORMÁL ELJÁRÁS:
								if (isCurrentItemMyMaxLevel) {
									easyLog.toastMsgPlus(
											GyLConst.appContext,
											GyLCommon
													._s(R.string.you_already_purchased),
											false);
									easyLog.willToast = true;
									return;
								}
								// Both prices must be covered: money from moneyGame, and stars
								// from getRealMoneyStars() - spendMoneyStars. Example: 20 inner
								// stars, a gift code (+100) and 250 from owned packs give 370;
								// with 300 spent, 70 remain, so an 80-star item is refused even
								// when the money suffices.
								if (currentItemPriceInMoney <= moneyGame
										&& currentItemPriceInStars <= getRealMoneyStars()
												- spendMoneyStars) {
									// Ultra items need their base spell first. This check runs
									// only once the price is affordable, so a locked item the
									// player cannot afford reports the lack of money instead.
									if (interface_notunlockedBaseSpell(gameShop.choosedItem)) {
										GyLCommon.playFX(GameConstants.fx_wandempty);
										easyLog.toastMsgPlus(
												GyLConst.appContext,
												GyLCommon
														._s(R.string.not_locked_yet),
												false);
										easyLog.willToast = true;
										return;
									}
									// For ultra items the current "level" is the piece count, so
									// each purchase adds exactly one piece.
									newCurrentItemLevel = currentItemMyLevel + 1;
									showConfirmScreen = true;
									GyLCommon.playFX();
								} else {
									GyLCommon.playFX(GameConstants.fx_wandempty);
									easyLog.toastMsgPlus(
											GyLConst.appContext,
											GyLCommon
													._s(R.string.not_enough_money),
											false);
									easyLog.willToast = true;
								}
							}

						}
						return;
					}
				}
				return;
			}

			// m_down and m_move actions only move the hover selection. Tap handling above always
			// returns before reaching here.
			if (mouseAction == menuTapper.m_move || mouseAction == menuTapper.m_down) {

				// AUTOMATIC MOUSE HOVER TEST
				int newChoosed = -1;
				// Starts at 1, so cell 0 is never hovered. Cells whose catalog entry is -1 are
				// skipped, and only the first matching cell counts.
				for (int i = 1; i < 15; i++) {
					boolean visible = (shopCatalog[shopPage * 15 + i] != -1);
					if ((mathStuff.pointInRect(mouseX, mouseY, itemX[i] + oX,
							itemY[i] + oY, itemW, itemH))
							&& (visible)) {
						newChoosed = i;
						showInfoPanel = visible;
						break;
					}
				}
				// Moving off every cell leaves choosedItem and drawedInfoPanel unchanged, so the
				// last hovered cell stays selected for the buy button.
				if (newChoosed != -1) {
					if (newChoosed != drawedInfoPanel) {

						// should draw info panel only once for each area
						int itemID = interface_itemID(newChoosed);
						int currentMyLevel = interface_currentMyLevel(newChoosed);
						boolean isMyMaxLevel = interface_isMyMaxLevel(newChoosed);

						// The first title slot is passed when the item is still at level 0 or
						// already at its top; otherwise the second.
						interface_shopHint(newChoosed, itemID,
								currentMyLevel == 0 || isMyMaxLevel,
								isMyMaxLevel, currentMyLevel);
						drawedInfoPanel = newChoosed;

						// Places the panel next to the cell. Cells 1-2 go to the right; cells 3-4
						// go to the left, shifted by sprite 277's width. Cells 5-7 and 10-12 sit
						// above, left-aligned, and 8-9 and 13-14 sit above, right-aligned. The gap
						// is a tenth of the cell size.
						switch (newChoosed) {
						case 1:
						case 2:
							infoPanelX = itemX[newChoosed] + itemW + (itemW
									/ 10);
							infoPanelY = itemY[newChoosed];
							break;
						case 3:
						case 4:
							infoPanelX = itemX[newChoosed] - (itemW / 10)
									- GyLConst.spriteWidth[277];
							infoPanelY = itemY[newChoosed];
							break;
						case 5:
						case 6:
						case 7:
						case 10:
						case 11:
						case 12:
							infoPanelX = itemX[newChoosed];
							infoPanelY = itemY[newChoosed] - (itemH / 10)
									- GyLConst.spriteHeight[277];
							break;
						case 8:
						case 9:
						case 13:
						case 14:
							infoPanelX = itemX[newChoosed] + itemW
									- GyLConst.spriteWidth[277];
							infoPanelY = itemY[newChoosed] - (itemH / 10)
									- GyLConst.spriteHeight[277];
							break;
						}

					}

					choosedItem = newChoosed;
				}

			}
		}
	}

	/**
	 * Leveled items give GyLCommon._s the value 2131099902 + currentItemID * 13, plus 0 when the
	 * pending level is 1 and 1 otherwise; itemID 2 buying level 3 gives 2131099902 + 26 + 1. Ultra
	 * items use 2131100084 + currentItemID. si_MARKET_* cells use fixed strings, and any other
	 * entry gives an empty title.
	 */
	public static String interface_confirmTitle(int cellID) {
		String title = "";
		//
		switch (shopCatalog[shopPage * 15 + cellID]) {
		//
		case si_MARKET_100:
			title = GyLCommon
					._s(R.string.shop_market_100);
			break;
		case si_MARKET_250:
			title = GyLCommon
					._s(R.string.shop_market_250);
			break;
		case si_MARKET_500:
			title = GyLCommon
					._s(R.string.shop_market_500);
			break;
		//
		case si_spell_level_ColorShaker:
		case si_spell_level_ExtraTime:
		case si_spell_level_FrozenTime:
		case si_spell_level_InstantCharger:
		case si_spell_level_RangeBooster:
		case si_spell_level_Colorizer:
		case si_spell_level_ExtraRange:
		case si_spell_level_Eraser:
		case si_spell_level_ColourString:
		case si_spell_level_Diffuser:
		case si_spell_level_Vaporizer:
		case si_gameplay_Adventure:
		case si_gameplay_Challenge:
		case si_unlock_Endless:
			//
			title = GyLCommon._s(2131099902
					+ currentItemID * 13
					+ ((newCurrentItemLevel == 1) ? 0 : 1));
			break;
		case si_ultra_ExtraTime:
		case si_ultra_InstantCharger:
		case si_ultra_RangeBooster:
		case si_ultra_Colorizer:
		case si_ultra_Diffuser:
		case si_ultra_Vaporizer:
			//
			title = GyLCommon._s(2131100084
					+ currentItemID);
			break;
		}

		return title;
	}

	/**
	 * True when the stored level or piece count at currentItemID differs from newCurrentItemLevel;
	 * si_MARKET_* cells and empty cells give false. cellID only picks the branch, and the index
	 * comes from the captured fields.
	 */
	public static boolean interface_isEnableBuy(int cellID) {
		switch (shopCatalog[shopPage * 15 + cellID]) {
		case si_spell_level_ColorShaker:
		case si_spell_level_ExtraTime:
		case si_spell_level_FrozenTime:
		case si_spell_level_InstantCharger:
		case si_spell_level_RangeBooster:
		case si_spell_level_Colorizer:
		case si_spell_level_ExtraRange:
		case si_spell_level_Eraser:
		case si_spell_level_ColourString:
		case si_spell_level_Diffuser:
		case si_spell_level_Vaporizer:
		case si_gameplay_Adventure:
		case si_gameplay_Challenge:
		case si_unlock_Endless:
			return (levelItem[currentItemID] != newCurrentItemLevel);
		case si_ultra_ExtraTime:
		case si_ultra_InstantCharger:
		case si_ultra_RangeBooster:
		case si_ultra_Colorizer:
		case si_ultra_Diffuser:
		case si_ultra_Vaporizer:
			//
			return (pieceItem[currentItemID] != newCurrentItemLevel);
		}

		return false;
	}

	/**
	 * Passes GyLCommon._t the item's first title slot (2131099902 + currentItemID * 13) or its
	 * ultra value (2131100084 + currentItemID), with newCurrentItemLevel as the last argument.
	 * si_MARKET_* cells pass nothing.
	 */
	public static void interface_eventtrack(int cellID) {
		switch (shopCatalog[shopPage * 15 + cellID]) {
		//
		case si_spell_level_ColorShaker:
		case si_spell_level_ExtraTime:
		case si_spell_level_FrozenTime:
		case si_spell_level_InstantCharger:
		case si_spell_level_RangeBooster:
		case si_spell_level_Colorizer:
		case si_spell_level_ExtraRange:
		case si_spell_level_Eraser:
		case si_spell_level_ColourString:
		case si_spell_level_Diffuser:
		case si_spell_level_Vaporizer:
		case si_gameplay_Adventure:
		case si_gameplay_Challenge:
		case si_unlock_Endless:
			GyLCommon
					._t(
							R.string.event_clickcat_shop,
							R.string.event_click_buy,
							stringKing.paramInsert(
									GyLCommon
											._s(R.string.event_click_item),
									1,
									GyLCommon
											._s(2131099902
													+ currentItemID
													* 13)),
							newCurrentItemLevel);
			break;
		case si_ultra_ExtraTime:
		case si_ultra_InstantCharger:
		case si_ultra_RangeBooster:
		case si_ultra_Colorizer:
		case si_ultra_Diffuser:
		case si_ultra_Vaporizer:
			//
			GyLCommon
					._t(
							R.string.event_clickcat_shop,
							R.string.event_click_buy,
							stringKing.paramInsert(
									GyLCommon
											._s(R.string.event_click_item),
									1,
									GyLCommon
											._s(2131100084
													+ currentItemID)),
							newCurrentItemLevel);
			break;
		}
	}

	/**
	 * Writes newCurrentItemLevel into levelItem or pieceItem at currentItemID. Nothing is saved
	 * here, so the change persists only after saveShopState runs.
	 */
	public static void interface_setNewItemValue(int cellID) {
		switch (shopCatalog[shopPage * 15 + cellID]) {
		//
		case si_spell_level_ColorShaker:
		case si_spell_level_ExtraTime:
		case si_spell_level_FrozenTime:
		case si_spell_level_InstantCharger:
		case si_spell_level_RangeBooster:
		case si_spell_level_Colorizer:
		case si_spell_level_ExtraRange:
		case si_spell_level_Eraser:
		case si_spell_level_ColourString:
		case si_spell_level_Diffuser:
		case si_spell_level_Vaporizer:
		case si_gameplay_Adventure:
		case si_gameplay_Challenge:
		case si_unlock_Endless:
			levelItem[currentItemID] = newCurrentItemLevel;
			break;
		case si_ultra_ExtraTime:
		case si_ultra_InstantCharger:
		case si_ultra_RangeBooster:
		case si_ultra_Colorizer:
		case si_ultra_Diffuser:
		case si_ultra_Vaporizer:
			//
			pieceItem[currentItemID] = newCurrentItemLevel;
			break;
		}

	}

	/**
	 * Builds the success toast from the same value the dialog title used: slot 0 for a first
	 * unlock, slot 1 for later levels, or the ultra value.
	 */
	public static void successfully_purchased(int cellID) {
		switch (shopCatalog[shopPage * 15 + cellID]) {
		//
		case si_spell_level_ColorShaker:
		case si_spell_level_ExtraTime:
		case si_spell_level_FrozenTime:
		case si_spell_level_InstantCharger:
		case si_spell_level_RangeBooster:
		case si_spell_level_Colorizer:
		case si_spell_level_ExtraRange:
		case si_spell_level_Eraser:
		case si_spell_level_ColourString:
		case si_spell_level_Diffuser:
		case si_spell_level_Vaporizer:
		case si_gameplay_Adventure:
		case si_gameplay_Challenge:
		case si_unlock_Endless:
			easyLog.toastMsgPlus(GyLConst.appContext, stringKing.paramInsert(
					GyLCommon._s(R.string.successfully_purchased),
					1,
					GyLCommon
							._s(2131099902
									+ currentItemID
									* 13
									+ ((newCurrentItemLevel == 1) ? 0
											: 1))), false);
			break;
		case si_ultra_ExtraTime:
		case si_ultra_InstantCharger:
		case si_ultra_RangeBooster:
		case si_ultra_Colorizer:
		case si_ultra_Diffuser:
		case si_ultra_Vaporizer:
			easyLog.toastMsgPlus(GyLConst.appContext, stringKing.paramInsert(
					GyLCommon._s(R.string.successfully_purchased),
					1,
					GyLCommon
							._s(2131100084
									+ currentItemID)), false);
			break;
		}
	}

	/**
	 * page2ndItems holds values one above the matching levelItem index, so ultra index 1 checks
	 * levelItem[4 - 1] = levelItem[3]. Every non-ultra cell returns false.
	 */
	public static boolean interface_notunlockedBaseSpell(int cellID) {
		switch (shopCatalog[shopPage * 15 + cellID]) {
		case si_ultra_ExtraTime:
		case si_ultra_InstantCharger:
		case si_ultra_RangeBooster:
		case si_ultra_Colorizer:
		case si_ultra_Diffuser:
		case si_ultra_Vaporizer:
			// a 2. oldal elemeihez előbb az alap varázslatot kell megvenni
			return (levelItem[page2ndItems[currentItemID] - 1] == 0);
		}

		return false;
	}

	// a kiválasztott item leírása az info panelre
	public static void interface_shopHint(int cellID, int itemID,
			boolean isUnlockLevel, boolean isMyMaxLevel, int currentMyLevel) {
		// Each leveled item has 13 consecutive values from itemID * 13 + 2131099902. The hint uses
		// slot 0 or 1 for the title, slot 2 next, and, below the top level, slots 3 + 2 * level
		// and 4 + 2 * level; level 4 reaches slots 11 and 12, the last of the block.
		switch (shopCatalog[shopPage * 15 + cellID]) {
		case si_MARKET_100:
			customGrapher.shopHint(GyLCommon._s(R.string.shop_market_100),
					GyLCommon._s(GyLCommon.isNoAd() ? R.string.shop_market_desc_nomore_ad
							: R.string.shop_market_desc), "",
					GyLCommon._s(R.string.shop_market_100_upgradevalue));
			break;
		case si_MARKET_250:
			customGrapher.shopHint(GyLCommon._s(R.string.shop_market_250),
					GyLCommon._s(GyLCommon.isNoAd() ? R.string.shop_market_desc_nomore_ad
							: R.string.shop_market_desc), "",
					GyLCommon._s(R.string.shop_market_250_upgradevalue));
			break;
		case si_MARKET_500:
			customGrapher.shopHint(GyLCommon._s(R.string.shop_market_500),
					GyLCommon._s(GyLCommon.isNoAd() ? R.string.shop_market_desc_nomore_ad
							: R.string.shop_market_desc), "",
					GyLCommon._s(R.string.shop_market_500_upgradevalue));
			break;
		//
		case si_spell_level_ColorShaker:
		case si_spell_level_ExtraTime:
		case si_spell_level_FrozenTime:
		case si_spell_level_InstantCharger:
		case si_spell_level_RangeBooster:
		case si_spell_level_Colorizer:
		case si_spell_level_ExtraRange:
		case si_spell_level_Eraser:
		case si_spell_level_ColourString:
		case si_spell_level_Diffuser:
		case si_spell_level_Vaporizer:
		case si_gameplay_Adventure:
		case si_gameplay_Challenge:
		case si_unlock_Endless:
			customGrapher.shopHint(
					GyLCommon._s(itemID * 13 + 2131099902
							+ (isUnlockLevel ? 0 : 1)),
					GyLCommon._s(itemID * 13 + 2131099902 + 2),
					isMyMaxLevel ? "" : GyLCommon._s(itemID * 13
							+ 2131099902 + 3 + currentMyLevel * 2),
					isMyMaxLevel ? "" : GyLCommon._s(itemID * 13
							+ 2131099902 + 3 + currentMyLevel * 2 + 1));
			break;
		case si_ultra_ExtraTime:
		case si_ultra_InstantCharger:
		case si_ultra_RangeBooster:
		case si_ultra_Colorizer:
		case si_ultra_Diffuser:
		case si_ultra_Vaporizer:
			customGrapher.shopHint(GyLCommon._s(2131100084 + itemID),
					GyLCommon._s(R.string.shop_2ndpage_desc0), "",
					isMyMaxLevel ? "" : GyLCommon
							._s(R.string.shop_2ndpage_upgradevalue0));
			break;
		}
	}

	/**
	 * True for exactly the six ultra codes.
	 */
	public static boolean interface_oneShopItemExtraSign(int cellID) {
		switch (shopCatalog[shopPage * 15 + cellID]) {
		case si_ultra_ExtraTime:
		case si_ultra_InstantCharger:
		case si_ultra_RangeBooster:
		case si_ultra_Colorizer:
		case si_ultra_Diffuser:
		case si_ultra_Vaporizer:
			return true;
		}
		return false;
	}

	// prices
	public static void interface_oneShopItemDraw_price(int cellID, int x,
			int y, int cellPriceInMoney, int cellPriceInStars,
			boolean isMyMaxLevel) {

		// si_MARKET_* cells, cell 0 and empty cells draw no price. Every other item draws one
		// until it reaches its top level.
		switch (shopCatalog[shopPage * 15 + cellID]) {
		//
		case si_spell_level_ColorShaker:
		case si_spell_level_ExtraTime:
		case si_spell_level_FrozenTime:
		case si_spell_level_InstantCharger:
		case si_spell_level_RangeBooster:
		case si_spell_level_Colorizer:
		case si_spell_level_ExtraRange:
		case si_spell_level_Eraser:
		case si_spell_level_ColourString:
		case si_spell_level_Diffuser:
		case si_spell_level_Vaporizer:
		case si_gameplay_Adventure:
		case si_gameplay_Challenge:
		case si_unlock_Endless:
		case si_ultra_ExtraTime:
		case si_ultra_InstantCharger:
		case si_ultra_RangeBooster:
		case si_ultra_Colorizer:
		case si_ultra_Diffuser:
		case si_ultra_Vaporizer:
			if (!isMyMaxLevel) { // ha nem max szinten, hanem talán
											// vásárolható tovább
				customGrapher.oneShopItemDraw_price(x, y,
						cellPriceInMoney, cellPriceInStars);
			}
			break;
		}
	}

	// szint (n+1/5) vagy darabszám (n/9) jelzés
	public static void interface_oneShopItemDraw_levelpieces(int cellID,
			int x, int y, int currentMyLevel, boolean isMyMaxLevel) {
		// Leveled items show currentMyLevel + 1, and ultra items show the raw piece count.
		// si_unlock_Endless is not among the cases, so it draws nothing here.
		switch (shopCatalog[shopPage * 15 + cellID]) {
		//
		case si_spell_level_ColorShaker:
		case si_spell_level_ExtraTime:
		case si_spell_level_FrozenTime:
		case si_spell_level_InstantCharger:
		case si_spell_level_RangeBooster:
		case si_spell_level_Colorizer:
		case si_spell_level_ExtraRange:
		case si_spell_level_Eraser:
		case si_spell_level_ColourString:
		case si_spell_level_Diffuser:
		case si_spell_level_Vaporizer:
		case si_gameplay_Adventure:
		case si_gameplay_Challenge:
			customGrapher.oneShopItemDraw_level(x, y, currentMyLevel + 1,
					isMyMaxLevel);
			break;
		case si_ultra_ExtraTime:
		case si_ultra_InstantCharger:
		case si_ultra_RangeBooster:
		case si_ultra_Colorizer:
		case si_ultra_Diffuser:
		case si_ultra_Vaporizer:
			//
			customGrapher.oneShopItemDraw_pieces(x, y, currentMyLevel);
			break;
		}
	}

	// ikonok
	public static void interface_oneShopItemDraw_ikon(int cellID, int x,
			int y) {

		// si_MARKET_* cells centre sprite 502 horizontally and place its top 1.05 of its height
		// above the cell bottom. Spell cells draw 278 + 1 + itemID; ultra cells draw 278 +
		// page2ndItems[index]. Because page2ndItems holds the base spell's index plus one, an
		// ultra cell shows the same id as its base spell.
		switch (shopCatalog[shopPage * 15 + cellID]) {
		//
		case si_MARKET_100:
		case si_MARKET_250:
		case si_MARKET_500:
			x += (itemW - GyLConst.spriteWidth[502]) / 2;
			y = (int) (itemH + y - GyLConst.spriteHeight[502] * 1.05f);

			customGrapher.oneShopItemDraw_ikon(502, x, y, true);
			break;
		case si_spell_level_ColorShaker:
		case si_spell_level_ExtraTime:
		case si_spell_level_FrozenTime:
		case si_spell_level_InstantCharger:
		case si_spell_level_RangeBooster:
		case si_spell_level_Colorizer:
		case si_spell_level_ExtraRange:
		case si_spell_level_Eraser:
		case si_spell_level_ColourString:
		case si_spell_level_Diffuser:
		case si_spell_level_Vaporizer:
			customGrapher.oneShopItemDraw_ikon(interface_itemID(cellID)
					+ 278 + 1, x, y, false);

			break;
		case si_gameplay_Adventure:
			customGrapher.oneShopItemDraw_ikon(495, x, y, false);

			break;
		case si_gameplay_Challenge:
			customGrapher.oneShopItemDraw_ikon(496, x, y, false);

			break;
		case si_unlock_Endless: {
			int offsetY;
			// Owned (level 1) uses 494 and otherwise 493, centred horizontally in both cases. The
			// owned offset is (itemH - height of 494) * 4 / 10; the other case uses the height
			// difference between 278 and 493.
			if (levelItem[GameConstants.item_Endless] == 1)
				// Ha már vásárolt, akkor egy szebb ikont mutat
				offsetY = (itemH - GyLConst.spriteHeight[494]) * 4 / 10;
			else
				// egyébként variálja a magasságot
				offsetY = GyLConst.spriteHeight[278] - GyLConst.spriteHeight[493];

			customGrapher.oneShopItemDraw_ikon(
					(levelItem[GameConstants.item_Endless] == 1) ? 494 : 493,
					(itemW - GyLConst.spriteWidth[(levelItem[GameConstants.item_Endless] == 1) ? 494
							: 493]) / 2 + x, y + offsetY, true);
			break;
		}
		case si_ultra_ExtraTime:
		case si_ultra_InstantCharger:
		case si_ultra_RangeBooster:
		case si_ultra_Colorizer:
		case si_ultra_Diffuser:
		case si_ultra_Vaporizer:
			customGrapher.oneShopItemDraw_ikon(
					page2ndItems[interface_itemID(cellID)] + 278, x, y,
					false);

			break;
		}
	}

	// ====================================================
	// MASTERING METHODS:
	// ====================================================

	// megmondja, hogy a kattintott item elérte-e a maximális szintet
	public static boolean interface_isMyMaxLevel(int cellID) {
		// shopLevels holds 15 ints per item: five rows of three, read as money price (+0), star
		// price (+1) and the value getItemValue returns (+2). A leveled item is at its top at
		// level 5, or earlier when the +2 entry of its current row is 0; itemID 2 at level 1
		// checks 1 * 3 + 2 * 15 + 2 = 35. Ultra items top out at 9 pieces, and cells that hold no
		// item count as maxed.
		switch (shopCatalog[shopPage * 15 + cellID]) {
		//
		case si_spell_level_ColorShaker:
		case si_spell_level_ExtraTime:
		case si_spell_level_FrozenTime:
		case si_spell_level_InstantCharger:
		case si_spell_level_RangeBooster:
		case si_spell_level_Colorizer:
		case si_spell_level_ExtraRange:
		case si_spell_level_Eraser:
		case si_spell_level_ColourString:
		case si_spell_level_Diffuser:
		case si_spell_level_Vaporizer:
		case si_gameplay_Adventure:
		case si_gameplay_Challenge:
		case si_unlock_Endless:
			return ((interface_currentMyLevel(cellID) == 5 ? true
					: GyLConst.shopLevels[interface_currentMyLevel(cellID)
							* 3
							+ interface_itemID(cellID)
							* 15
							+ 2] == 0));
		case si_ultra_ExtraTime:
		case si_ultra_InstantCharger:
		case si_ultra_RangeBooster:
		case si_ultra_Colorizer:
		case si_ultra_Diffuser:
		case si_ultra_Vaporizer:
			return (interface_currentMyLevel(cellID) == 9);
		}
		return true;
	}

	// megmondja, hogy a kattintott item hanyadik szinten vagyunk
	public static int interface_currentMyLevel(int cellID) {
		// si_MARKET_* cells, cell 0 and empty cells give -1. The shopLevels lookups in this class
		// use the result only inside the same item cases.
		switch (shopCatalog[shopPage * 15 + cellID]) {
		//
		case si_spell_level_ColorShaker:
		case si_spell_level_ExtraTime:
		case si_spell_level_FrozenTime:
		case si_spell_level_InstantCharger:
		case si_spell_level_RangeBooster:
		case si_spell_level_Colorizer:
		case si_spell_level_ExtraRange:
		case si_spell_level_Eraser:
		case si_spell_level_ColourString:
		case si_spell_level_Diffuser:
		case si_spell_level_Vaporizer:
		case si_gameplay_Adventure:
		case si_gameplay_Challenge:
		case si_unlock_Endless:

			return levelItem[interface_itemID(cellID)];

		case si_ultra_ExtraTime:
		case si_ultra_InstantCharger:
		case si_ultra_RangeBooster:
		case si_ultra_Colorizer:
		case si_ultra_Diffuser:
		case si_ultra_Vaporizer:
			//
			return pieceItem[interface_itemID(cellID)];
		}

		return -1;
	}

	// megmondja, hogy a kattintott item értéke mennyibe kerül starsban
	public static int interface_priceInStars(int cellID) {
		// Reads the row of the current level, so the price is for the next level: level 0 reads
		// row 0. Ultra items cost a fixed pair from shopLevels2ndpage, money at index * 2 and
		// stars at index * 2 + 1, whatever the piece count.
		switch (shopCatalog[shopPage * 15 + cellID]) {
		//
		case si_spell_level_ColorShaker:
		case si_spell_level_ExtraTime:
		case si_spell_level_FrozenTime:
		case si_spell_level_InstantCharger:
		case si_spell_level_RangeBooster:
		case si_spell_level_Colorizer:
		case si_spell_level_ExtraRange:
		case si_spell_level_Eraser:
		case si_spell_level_ColourString:
		case si_spell_level_Diffuser:
		case si_spell_level_Vaporizer:
		case si_gameplay_Adventure:
		case si_gameplay_Challenge:
		case si_unlock_Endless:
			return GyLConst.shopLevels[interface_currentMyLevel(cellID)
					* 3 + interface_itemID(cellID) * 15 + 1];

		case si_ultra_ExtraTime:
		case si_ultra_InstantCharger:
		case si_ultra_RangeBooster:
		case si_ultra_Colorizer:
		case si_ultra_Diffuser:
		case si_ultra_Vaporizer:
			//
			return GyLConst.shopLevels2ndpage[interface_itemID(cellID)
					* 2 + 1];
		}

		return -1;
	}

	// megmondja, hogy a kattintott item értéke mennyibe kerül moneyban
	public static int interface_priceInMoney(int cellID) {
		// Same row as interface_priceInStars, entry +0; itemID 1 at level 2 reads shopLevels[2 * 3
		// + 1 * 15] = shopLevels[21].
		switch (shopCatalog[shopPage * 15 + cellID]) {
		//
		case si_spell_level_ColorShaker:
		case si_spell_level_ExtraTime:
		case si_spell_level_FrozenTime:
		case si_spell_level_InstantCharger:
		case si_spell_level_RangeBooster:
		case si_spell_level_Colorizer:
		case si_spell_level_ExtraRange:
		case si_spell_level_Eraser:
		case si_spell_level_ColourString:
		case si_spell_level_Diffuser:
		case si_spell_level_Vaporizer:
		case si_gameplay_Adventure:
		case si_gameplay_Challenge:
		case si_unlock_Endless:
			return GyLConst.shopLevels[interface_currentMyLevel(cellID)
					* 3 + interface_itemID(cellID) * 15 + 0];

		case si_ultra_ExtraTime:
		case si_ultra_InstantCharger:
		case si_ultra_RangeBooster:
		case si_ultra_Colorizer:
		case si_ultra_Diffuser:
		case si_ultra_Vaporizer:
			//
			return GyLConst.shopLevels2ndpage[interface_itemID(cellID)
					* 2 + 0];
		}

		return -1;
	}

	// megmondja a kattintott item sorszámát (levelItem / pieceItem index)
	public static int interface_itemID(int cellID) {
		// Leveled codes map to GameConstants ids used as levelItem indexes, and ultra codes map to
		// 0-5 for pieceItem and page2ndItems. Anything else gives -1, which callers must not use
		// as an index.
		switch (shopCatalog[shopPage * 15 + cellID]) {
		//
		case si_spell_level_ColorShaker:
			return GameConstants.item_colorShaker;
		case si_spell_level_ExtraTime:
			return GameConstants.item_ExtraTime;
		case si_spell_level_FrozenTime:
			return GameConstants.item_FrozenTime;
		case si_spell_level_InstantCharger:
			return GameConstants.item_InstantCharger;
		case si_spell_level_RangeBooster:
			return GameConstants.item_RangeBooster;
		case si_spell_level_Colorizer:
			return GameConstants.item_Colorizer;
		case si_spell_level_ExtraRange:
			return GameConstants.item_ExtraRange;
		case si_spell_level_Eraser:
			return GameConstants.item_Eraser;
		case si_spell_level_ColourString:
			return GameConstants.item_ColourString;
		case si_spell_level_Diffuser:
			return GameConstants.item_Diffuser;
		case si_spell_level_Vaporizer:
			return GameConstants.item_Vaporizer;
		case si_gameplay_Adventure:
			return GameConstants.item_gamePlayAdventure;
		case si_gameplay_Challenge:
			return GameConstants.item_gamePlayChallenge;
		case si_unlock_Endless:
			return GameConstants.item_Endless;

		case si_ultra_ExtraTime:
			return 0;
		case si_ultra_InstantCharger:
			return 1;
		case si_ultra_RangeBooster:
			return 2;
		case si_ultra_Colorizer:
			return 3;
		case si_ultra_Diffuser:
			return 4;
		case si_ultra_Vaporizer:
			return 5;
		}
		return -1;
	}

	/**
	 * False only for the -1 entries in shopCatalog.
	 */
	public static boolean interface_live(int cellID) {
		return (shopCatalog[shopPage * 15 + cellID] != -1);
	}

	// ===============================================================================================================================================
	public static boolean unlocked(int item) {
		return levelItem[item] > 0;
	}

	/**
	 * Reads the +2 entry of the owned level's row, item * 15 + (level - 1) * 3 + 2; level 1 of
	 * item 2 reads shopLevels[32]. Items at level 0 give 0.
	 */
	public static int getItemValue(int item) {
		return !unlocked(item) ? 0 : GyLConst.shopLevels[item * 15
				+ (levelItem[item] - 1) * 3 + 2];
	}

	/**
	 * Adds inner_moneyStars, 100 more when GyLPreferences.isGiftCoded() is true, and
	 * GyLMarket.getOwnedMarketItemsValue(). Spending is not subtracted here; it is tracked
	 * separately in spendMoneyStars.
	 */
	public static int getRealMoneyStars() {
		return inner_moneyStars + (GyLPreferences.isGiftCoded() ? 100 : 0)
				+ GyLMarket.getOwnedMarketItemsValue();
	}

	// a megadott varázslathoz tartozó tartalék darabok száma
	public static int getPcsMagic(int magic) {
		// The cases are the six values of page2ndItems in the same order, so magic page2ndItems[i]
		// reads pieceItem[i]; any other value gives 0.
		switch (magic) {
		case 2:
			return pieceItem[0];
		case 4:
			return pieceItem[1];
		case 5:
			return pieceItem[2];
		case 6:
			return pieceItem[3];
		case 10:
			return pieceItem[4];
		case 11:
			return pieceItem[5];
		}
		return 0;
	}

	// egy tartalék darab elhasználása a megadott varázslatból
	public static void decPcsMagic(int magic) {
		// Uses the same mapping as getPcsMagic. The count is clamped at 0, and a toast shows how
		// many remain. Unmapped values change nothing and show no toast. The change stays in
		// memory until saveShopState runs.
		int piece = -1;
		switch (magic) {
		case 2:
			piece = 0;
			break;
		case 4:
			piece = 1;
			break;
		case 5:
			piece = 2;
			break;
		case 6:
			piece = 3;
			break;
		case 10:
			piece = 4;
			break;
		case 11:
			piece = 5;
			break;
		}
		if (piece > -1) {
			pieceItem[piece]--;
			if (pieceItem[piece] < 0) {
				pieceItem[piece] = 0;
			}
			easyLog.toastMsgPlus(GyLConst.appContext, stringKing.paramInsert(
					GyLCommon._s(R.string.left_spare_item), 1,
					String.valueOf(pieceItem[piece])), false);
			easyLog.willToast = true;
		}
	}

}
