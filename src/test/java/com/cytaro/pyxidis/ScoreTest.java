/*
 * Checks that achievement progress raises progress and unlock toasts, and that a sign-in
 * reconciles local high scores and achievements with the in-memory leaderboards and achievements
 * on both sides. In the first test, the better score wins on each side, and progress and unlock
 * dates flow into scoreStore. The second test unlocks each achievement by id and checks that its
 * toast uses that achievement's own string resource.
 */
package com.cytaro.pyxidis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.openfeint.api.OpenFeint;
import com.openfeint.api.resource.Leaderboard;
import com.openfeint.api.resource.Score;

import java.util.Calendar;
import java.util.GregorianCalendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import syderia.easyLog;
import syderia.myFeint;
import syderia.scoreStore;

@RunWith(RobolectricTestRunner.class)
public class ScoreTest {

	/**
	 * Reads the leaderboard's best score for the mode through its callback, or 0 when none was
	 * stored. The one-element array lets the anonymous class write the result. The value is set
	 * before return only because getUserScore calls back at once.
	 */
	static long stored(int mode) {
		long[] best = {0};
		myFeint.ownLeaderboard[mode].getUserScore(OpenFeint.getCurrentUser(), new Leaderboard.GetUserScoreCB() {
			public void onSuccess(Score score) {
				if (score != null) best[0] = score.score;
			}
		});
		return best[0];
	}

	/** A score that reached the sign-in's store from elsewhere. */
	private static void storedElsewhere(int mode, long value) {
		// submitTo keeps this score only when it beats the leaderboard's best so far.
		Score score = new Score();
		score.score = value;
		score.submitTo(myFeint.ownLeaderboard[mode], null);
	}

	@Test
	public void achievementsToastAndScoresSyncWithTheSignIn() throws Exception {
		Host.start();
		Host.run();
		// Bonus master counts to 100: a toast at each tenth crossed, then the unlock
		scoreStore.setAchievementValue(7, 5);
		// The test expects these amounts to add up: 5 crosses no tenth, so no toast appears.
		Host.frames(3);
		assertEquals(0, ShadowToast.shownToastCount());
		// A running total of 25 has crossed 10% and 20%, so the latest toast names 20%.
		scoreStore.setAchievementValue(7, 20);
		Host.until("progress toast", () -> "» Achievement Bonus master is 20% done".equals(ShadowToast.getTextOfLatestToast()));
		// A running total of 100 gives the unlock toast rather than another progress toast.
		scoreStore.setAchievementValue(7, 75);
		Host.until("unlock toast", () -> "*** Achievement unlocked: Bonus master ***".equals(ShadowToast.getTextOfLatestToast()));
		myFeint.sendAllAchieves();
		assertTrue(myFeint.ownAchievement[7].isUnlocked);

		// Adventure's best is better here, Challenge's in the store, and Chain maker's progress too
		GyLPreferences.setPref_HIscore(0, 5000);
		storedElsewhere(0, 3000);
		storedElsewhere(1, 8000);
		myFeint.ownAchievement[9].updateProgression(50f, null);
		myFeint.ownAchievement[10].unlock(null);
		myFeint.ownAchievement[10].unlockDate = new GregorianCalendar(2011, Calendar.MARCH, 5).getTime();
		// Calls the sign-in callback directly, which starts the sync.
		OpenFeint.delegate.userLoggedIn(OpenFeint.getCurrentUser());
		assertEquals(5000, stored(0));
		assertEquals(8000, GyLPreferences.getPref_HIscore(1));
		assertEquals(1000, GyLPreferences.getPref_HIscore(2));
		// Mode 2 had nothing stored; its local 1000 stays and nothing is submitted for it.
		assertEquals(0, stored(2));
		assertEquals(5, scoreStore.achieve_value[9]);
		assertEquals(20110305, scoreStore.achieve_date[10]);
		Host.stop();
	}

	@Test
	public void anAchievementUnlockedByIdShowsItsOwnName() {
		startHere activity = Host.start();
		for (int id = 0; id < GyLConst.openFeintAchievements.length; id++) {
			scoreStore.setAchievementUnlock(id);
			easyLog.toastMsgThread.run();
			// For example, id 7 looks up the string resource achieve_007.
			int name = activity.getResources().getIdentifier(String.format("achieve_%03d", id), "string", activity.getPackageName());
			assertEquals("*** " + activity.getString(R.string.achievement_unlocked) + " " + activity.getString(name) + " ***",
					ShadowToast.getTextOfLatestToast());
		}
	}
}
