/*
 * Each test launches the game through Host, lets the render thread run, and checks the menu by
 * what it leaves behind: the game's static fields, toasts, dialogs, started intents and saved
 * preferences. Host.start must come before run or toMenu. Every tap goes through Host.tapButton or
 * Host.key, and the step after it waits with Host.until for the menu part or state that the tap
 * must lead to, because the render thread moves the menu along at its own pace.
 */
package com.cytaro.pyxidis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.KeyEvent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import syderia.menuTapper;
import syderia.scoreStore;

/** The intro and the main menu, behind the expiry check (legacy graphics fail on sprites past the edge). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MenuTest {

	/**
	 * Runs after each test, pass or fail, and joins the render thread that every test here starts
	 * through run or toMenu.
	 */
	@After
	public void end() throws Exception {
		Host.stop();
	}

	@Test
	public void introHandsOverToMenu() {
		Host.start();
		// The same set-up as toMenu, written out so the test can watch the intro before the menu
		// takes over.
		GyLPreferences.gameScenario = 0;
		gameIntro.inited = false;
		gameMenu.inited = false;
		Host.run();
		// Waits for the intro's counter to pass 20; since gameScenario is still 0 at that point,
		// the intro has not yet handed over to the menu.
		Host.until("the intro", () -> gameIntro.inited && gameIntro.counter > 20);
		assertEquals(0, GyLPreferences.gameScenario);
		Host.untilMenu(gameMenu.subscenario_gamemodes);
		// The intro's counter must have passed 62 before the mode list shows, so the hand-over
		// never comes early.
		assertTrue(gameIntro.counter > 62);

		// the surface goes invalid for a while: the game waits for it and goes on
		Host.noSurface = true;
		// For five frames lockCanvas returns null. The counter is read only after the surface is
		// back, and it must then climb by more than 5, which shows the render loop went on instead
		// of stopping.
		Host.frames(5);
		Host.noSurface = false;
		int counter = gameMenu.counter;
		Host.until("the menu again", () -> gameMenu.counter > counter + 5);
	}

	@Test
	public void modesLeadToNewGameOrContinue() {
		startHere activity = Host.start();
		Host.toMenu();
		// Stage 3 and score 1234 are stored for mode 0 before any tap, so Continue has progress to
		// load.
		GyLPreferences.setPref_stage(0, 3);
		GyLPreferences.setPref_score(0, 1234);
		Host.tapButton(412);
		Host.untilMenu(gameMenu.subscenario_neworcont);
		// In the part reached through 412, tapping 406 must not start the exit animation; 432 then
		// leads back to the mode list.
		Host.tapButton(406);
		assertFalse(gameMenu.exitAnim);
		Host.tapButton(432);
		Host.untilMenu(gameMenu.subscenario_gamemodes);
		Host.tapButton(400);
		Host.untilMenu(gameMenu.subscenario_neworcont);
		Host.tapButton(406);
		// Going through 400 and then 406 loads exactly the stage and score stored above.
		Host.until("the stage", () -> GyLPreferences.gameScenario == 2 && gamePlay.inited);
		assertEquals(3, gamePlay.stage);
		assertEquals(1234, gamePlay.score);
		Host.key(KeyEvent.KEYCODE_BACK);
		Host.untilMenu(gameMenu.subscenario_gamemodes);
		Host.tapButton(400);
		Host.untilMenu(gameMenu.subscenario_neworcont);
		// With progress saved, tapping 404 shows the lost-progress warning as a toast and sets
		// stage 1.
		Host.tapButton(404);
		String warning = activity.getString(R.string.warning_lost_current_adventure_progress);
		Host.until("the warning", () -> warning.equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(1, gamePlay.stage);
	}

	@Test
	public void endlessSoundAndScores() {
		Host.start();
		Host.toMenu();
		// While levelItem[13] is 0, tapping 409 leaves the menu on the mode list with no exit
		// animation. Once it is set to 1 below, the same tap opens new-or-continue with the
		// endless button shown.
		Host.tapButton(409);
		assertFalse(gameMenu.exitAnim);
		assertEquals(gameMenu.subscenario_gamemodes, gameMenu.scenario);
		for (int i = 0; i < 3; i++) {
			// The sound setting cycles 0, 1, 2. Its button id is 426 + 2 × setting: at setting 1
			// the tap goes to 428, next is (1 + 1) % 3 = 2, and mt_soundall + 2 must then be
			// visible.
			int next = (GyLPreferences.pref_sounds + 1) % 3;
			Host.tapButton(426 + 2 * GyLPreferences.pref_sounds);
			Host.until("sounds " + next, () -> GyLPreferences.pref_sounds == next);
			assertTrue(menuTapper.visible[gameMenu.mt_soundall + next]);
		}
		Host.tapButton(451);
		// Tapping 451 must raise exactly one toast.
		Host.until("the dashboard", () -> ShadowToast.shownToastCount() == 1);
		gameShop.levelItem[13] = 1;
		Host.tapButton(409);
		Host.untilMenu(gameMenu.subscenario_neworcont);
		assertTrue(menuTapper.visible[gameMenu.mt_gtEndless]);
	}

	@Test
	public void backLeavesTheGameSaving() {
		startHere activity = Host.start();
		Host.toMenu();
		// Tapping the current sound button changes the setting in this session, so the value
		// checked at the end is the one saved on exit.
		Host.tapButton(426 + 2 * GyLPreferences.pref_sounds);
		Host.key(KeyEvent.KEYCODE_BACK);
		Host.untilMenu(gameMenu.subscenario_main);
		Host.tapButton(402);
		Host.untilMenu(gameMenu.subscenario_gamemodes);
		Host.key(KeyEvent.KEYCODE_BACK);
		Host.untilMenu(gameMenu.subscenario_main);
		Host.key(KeyEvent.KEYCODE_BACK);
		// Back goes from the mode list to the main part, and back again from there finishes the
		// activity.
		Host.until("the end", activity::isFinishing);
		// The sound setting is saved under "sm" in the "pref" store; the -1 default would show if
		// nothing had been written.
		assertEquals(GyLPreferences.pref_sounds, activity.getSharedPreferences("pref", 0).getInt("sm", -1));
	}

	@Test
	public void ratingPromptOnce() {
		startHere activity = Host.start();
		// With achievement value 4 set to 8000, the menu asks for a rating. After the positive
		// button, pref_lastBegging becomes 8000 + 28800 = 36800.
		scoreStore.achieve_value[4] = 8000;
		Host.toMenu();
		Host.until("the rating prompt", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(activity.getString(R.string.pls_gimme_five), shadowOf(dialog).getTitle().toString());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Host.until("the market", () -> shadowOf(activity).peekNextStartedActivity() != null);
		assertEquals(activity.getString(R.string.com_cytaro_pyxidis), shadowOf(activity).getNextStartedActivity().getDataString());
		assertEquals(8000 + 28800, GyLPreferences.pref_lastBegging);
		// 422 opens help (scenario 3). After returning from it and ten more frames, the latest
		// dialog is still the same one, so the prompt has not come up a second time.
		Host.tapButton(422);
		Host.until("help", () -> GyLPreferences.gameScenario == 3 && gameHelp.inited);
		Host.key(KeyEvent.KEYCODE_BACK);
		Host.untilMenu(gameMenu.subscenario_gamemodes);
		Host.frames(10);
		assertSame(dialog, ShadowAlertDialog.getLatestAlertDialog());
	}
}
