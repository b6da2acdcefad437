/*
 * Buys Endless through shop item 13 and saves a run at score 500 with some potion levels. It then
 * picks Continue and checks that the run resumes from the save, that the stage timer never moves,
 * and that crossing the 240-second mark autosaves that exact play time and plays the save notice.
 */
package com.cytaro.pyxidis;

import static org.junit.Assert.*;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Endless, once bought: Continue resumes the save, no timer, an autosave every two minutes. */
@RunWith(RobolectricTestRunner.class)
public class EndlessTest {

	@After
	public void stop() throws Exception {
		Host.stop();
	}

	@Test
	public void continueAndAutosave() {
		Host.start();
		gameShop.levelItem[13] = 1;
		// a run saved 6 s short of its second autosave
		GyLPreferences.setPref_stage(2, 1);
		GyLPreferences.setPref_score(2, 500);
		GyLPreferences.setPref_potion(100, 200, 0, 0, 0, 50);
		GyLPreferences.setPref_endlplaytime(GyLPreferences.currentFps * 240 - 150);
		Host.run();
		Host.tapMenu(409);
		Host.tapMenu(406);
		Host.until("endless", () -> GyLPreferences.gameScenario == 2 && gamePlay.inited && gamePlay.counter > 1);
		assertEquals(2, gamePlay.gameMode);
		assertEquals(500, gamePlay.score);
		assertEquals(200, gamePlay.potionValue[1]);
		Host.frames(25);
		// After 25 frames the timer is still at its maximum, so Endless has no countdown.
		assertEquals(gamePlay.maxGameTick, gamePlay.valueGameTick);
		Host.until("the autosave", () -> gamePlay.endlessGameTime > GyLPreferences.currentFps * 240);
		// The autosave stores exactly the 240-second mark, not the frame on which it was noticed.
		assertEquals(GyLPreferences.currentFps * 240, GyLPreferences.getPref_endlplaytime());
		Host.until("its notice", () -> Host.played(R.raw.f_save_point02) == 1);
	}
}
