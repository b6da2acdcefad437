/*
 * Opens Help from the mode list and turns its pages by buttons and by horizontal strokes. It
 * follows both links from the last page, checks that a hidden link is dead on the first page, and
 * returns to the menu by button 432 and by BACK.
 */
package com.cytaro.pyxidis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import syderia.menuTapper;
import syderia.scoreStore;

/** Help: eight pages, its links, and the ways back to the menu. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HelpTest {

	@After
	public void end() throws Exception {
		Host.stop();
	}

	private static void openHelp() {
		Host.tapButton(422);
		Host.until("help", () -> GyLPreferences.gameScenario == 3 && gameHelp.inited && gameHelp.page == 0 && gameHelp.counter > 16);
	}

	private static void turnedTo(int page) {
		// Waits for the turn to finish so that the next input is not taken mid-turn.
		Host.until("page " + page, () -> gameHelp.page == page && !gameHelp.turning);
	}

	private static void opens(startHere activity, int url) {
		Host.until("the browser", () -> shadowOf(activity).peekNextStartedActivity() != null);
		assertEquals(activity.getString(url), shadowOf(activity).getNextStartedActivity().getDataString());
	}

	@Test
	public void pagesLinksAndBack() {
		startHere activity = Host.start();
		Host.toMenu();
		openHelp();
		Host.tapButton(490);
		turnedTo(1);
		// A right-to-left stroke turns forward; the reverse stroke turns back.
		Host.stroke(500, 240, 400, 240, 300, 240);
		turnedTo(2);
		Host.stroke(300, 240, 400, 240, 500, 240);
		turnedTo(1);
		Host.tapButton(488);
		turnedTo(0);
		// Going back from the first page wraps around to the last of the eight pages.
		Host.tapButton(488);
		turnedTo(7);
		Host.until("the links", () -> menuTapper.visible[gameHelp.mt_facebook]);
		Host.tapButton(453);
		opens(activity, R.string.facebook_url);
		// Following the facebook link records the date of achievement 34.
		assertTrue(scoreStore.achieve_date[34] != 0);
		Host.tapButton(449);
		opens(activity, R.string.hyperbees_url);
		Host.tapButton(490);
		turnedTo(0);
		// On page 0 the facebook link is hidden, so tapping its spot neither turns the page nor
		// starts an activity.
		Host.tap(menuTapper.menuX[gameHelp.mt_facebook] + 5, menuTapper.menuY[gameHelp.mt_facebook] + 5);
		assertEquals(0, gameHelp.page);
		assertNull(shadowOf(activity).peekNextStartedActivity());
		Host.tapButton(432);
		Host.untilMenu(gameMenu.subscenario_gamemodes);
		openHelp();
		Host.key(KeyEvent.KEYCODE_BACK);
		Host.untilMenu(gameMenu.subscenario_gamemodes);
	}
}
