package com.cytaro.pyxidis;

import android.view.KeyEvent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Congratulations past the last stage of a mode; a touch or BACK returns to the menu. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CongratTest {

	@After
	public void end() throws Exception {
		Host.stop();
	}

	/** Continues a mode whose last stage was completed; the congratulations reset its saved stage. */
	private static void congratulate(int mode, int button, int stage) {
		GyLPreferences.setPref_stage(mode, stage);
		Host.tapButton(button);
		Host.untilMenu(gameMenu.subscenario_neworcont);
		Host.tapButton(406);
		Host.until("congratulations", () -> GyLPreferences.gameScenario == 4 && GyLPreferences.getPref_stage(mode) == 0);
	}

	@Test
	public void touchOrBackReturnsToMenu() {
		Host.start();
		Host.toMenu();
		congratulate(0, 400, unitMap.map_length_adv() + 1);
		Host.tap(400, 240);
		Host.untilMenu(gameMenu.subscenario_gamemodes);
		congratulate(1, 412, unitMap.map_length_cha() + 1);
		Host.key(KeyEvent.KEYCODE_BACK);
		Host.untilMenu(gameMenu.subscenario_gamemodes);
	}
}
