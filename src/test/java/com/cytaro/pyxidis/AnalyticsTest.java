/*
 * Reads the lines logged under the tag Tracker and checks that the tracker logs its start, that no
 * intro page view is among those lines, and that opening Help from the mode list logs both a page
 * view and an event.
 */
package com.cytaro.pyxidis;

import static org.junit.Assert.assertFalse;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import syderia.menuTapper;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {

	private static List<String> tracked() {
		return ShadowLog.getLogsForTag("Tracker").stream().map(log -> log.msg).collect(Collectors.toList());
	}

	@Test
	public void pageViewsAndEventsReachTheTrackerOnceItIsStarted() throws Exception {
		Host.start();
		Host.run();
		Host.until("the tracker started", () -> tracked().contains("start UA-00000000-0 90"));
		assertFalse(tracked().contains("page /intro"));
		Host.until("the mode list", () -> gameMenu.scenario == gameMenu.subscenario_gamemodes && gameMenu.activatedMenu == -1);
		int help = 0;
		while (menuTapper.menuIDS[help] != 422) help++;
		// Taps 5 pixels inside the top-left corner of the help button, found by scanning menuIDS
		// for id 422.
		Host.tap(menuTapper.menuX[help] + 5, menuTapper.menuY[help] + 5);
		Host.until("the help page view and event", () -> tracked().contains("page /help") && tracked().contains("event Help|Help||0"));
		Host.stop();
	}
}
