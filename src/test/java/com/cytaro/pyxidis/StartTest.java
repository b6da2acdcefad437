/*
 * The first test checks what the start sets up: stored version keys, a default high score of 1000,
 * the signed-in user, the billing notice and $50 of coins. It then checks that the
 * outdated-version dialog appears on surface creation with the game thread stopped. Its positive
 * button opens a VIEW intent and leaves the activity running, while its negative button finishes
 * the activity. The second test checks that a 700x500 screen is classed as not supported.
 */
package com.cytaro.pyxidis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.openfeint.api.OpenFeint;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import syderia.candyShop;
import syderia.ioTutor;
import syderia.myFeint;
import syderia.scoreStore;

/** The start: what the Application prepares, and the dialog that the expiry check shows. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void startShowsOutdatedDialog() {
		startHere activity = Host.start();
		assertEquals(GyLPreferences.statVer, ioTutor.getPrefKey(activity, "stat", "version"));
		assertEquals(1000, scoreStore.highscores[0]);
		assertTrue(myFeint.live());
		assertEquals(OpenFeint.getCurrentUser().userID(), scoreStore.openFeintUser.toString());
		assertEquals(activity.getString(R.string.no_google_account), candyShop.elsodeleges.toString());
		assertEquals(gameShop.currentVer, ioTutor.getPrefKey(activity, "shop", "version"));
		assertEquals(50, gameShop.moneyGame);

		assertTrue(GyLConst.mGyLView.isShown());
		Host.surfaceCreated();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals(activity.getString(R.string.popup_outdated_version), shadowOf(dialog).getMessage().toString());
		// While the dialog is up, the game thread has not started.
		assertFalse(GyLConst.mGyLView.getThread().isAlive());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Runs the tasks that the click posted before the started intent is read.
		Host.idle();
		Intent market = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, market.getAction());
		assertEquals(activity.getString(R.string.com_cytaro_pyxidis), market.getDataString());
		// The positive button leaves the activity open, so the negative button can still be tried
		// on the same dialog.
		assertFalse(activity.isFinishing());
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		Host.idle();
		assertTrue(activity.isFinishing());
	}

	/**
	 * preConfig's size check comes before the date check; the not-supported dialog that shows the
	 * size comes after it, so today the outdated dialog stands in front of it.
	 */
	@Test
	@Config(qualifiers = "w700dp-h500dp-land-mdpi")
	public void unsupportedScreen() {
		Host.start();
		GyLPreferences.needOneTimeInits = true;
		Host.surfaceCreated();
		assertEquals(GyLPreferences.screenType_noSupported, GyLPreferences.screenType);
		// The width and the real height must be the configured 700x500.
		assertEquals("700x500", GyLPreferences.width + "x" + GyLPreferences.realHeight);
		assertFalse(GyLConst.mGyLView.getThread().isAlive());
	}
}
