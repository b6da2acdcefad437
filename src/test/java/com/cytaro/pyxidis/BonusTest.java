/*
 * Checks bonuses two ways. In a running game, a six-ball stroke is paid and wins a magic, and a
 * notice pushed twice plays once. On a fixed board, round() feeds single rounds to round_end so
 * the rules, the queue's flags, its dedup and capacity, and the magic lottery can be checked step
 * by step.
 */
package com.cytaro.pyxidis;

import static org.junit.Assert.*;

import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Bonuses of a stroke (unitBonus) as gamePlay awards and shows them, then their rules. */
@RunWith(RobolectricTestRunner.class)
public class BonusTest {

	/**
	 * rules and queueAndMagics never start the game, so there may be no view to stop.
	 */
	@After
	public void stop() throws Exception {
		if (GyLConst.mGyLView != null) Host.stop();
	}

	/** The flag of the queued entry with this id, or -1. */
	private static int queued(int id) {
		for (int i = 0; i < unitBonus.queue.pathCount; i++) if (unitBonus.queue.pathX[i] == id) return unitBonus.queue.pathY[i];
		return -1;
	}

	@Test
	public void longChain() {
		Host.start();
		Host.play(0, 1);
		Host.tap(400, 240);
		Host.until("six balls", () -> Host.chain(0, 6) != null);
		Host.strokeBalls(Host.chain(0, 6));
		assertEquals(6, gamePlay.potionValue[0]);
		// A legScore of 21 before the payout and 31 after it is bonus_score[0] of 10; the flag 1
		// means the map had a magic not yet live.
		assertEquals(21, gamePlay.legScore);
		assertEquals(1, queued(0));
		Host.until("the long chain paid", () -> gamePlay.legScore > 21);
		assertEquals(31, gamePlay.legScore);
		assertEquals(1, Host.played(R.raw.m_long_chain));
		Host.until("a magic won", () -> {
			for (boolean live : gamePlay.bonusLive) if (live) return true;
			return false;
		});
	}

	@Test
	public void noticeOnce() {
		Host.start();
		Host.play(0, 15);
		Host.until("the stage banner", () -> motionMill.activeBonusAchived);
		unitBonus.push_queue_custom(1002);
		// The second push finds the same notice still pending and is dropped, so its sound plays
		// once.
		unitBonus.push_queue_custom(1002);
		Host.until("the notice", () -> Host.played(R.raw.f_fifteen_seconds_left) > 0);
		Host.until("the queue empty", () -> !unitBonus.check_queue() && !motionMill.activeBonusAchived);
		assertEquals(1, Host.played(R.raw.f_fifteen_seconds_left));
	}

	/** A round as gamePlay runs it, a removed ball per colour (~c: its potion fills there); the ids it queued. */
	private static String round(int... balls) {
		while (unitBonus.pop_queue());
		unitBonus.round_init();
		for (int b : balls) {
			// round_update runs before round_fullpotion, so the filling ball does not count as a
			// ball after the fill.
			unitBonus.round_update(b < 0 ? ~b : b);
			if (b < 0) unitBonus.round_fullpotion(~b);
		}
		unitBonus.round_end();
		String ids = "";
		// Only entries from queue_pointer on belong to this round, because every earlier entry was
		// popped first.
		for (int i = unitBonus.queue_pointer; i < unitBonus.queue.pathCount; i++) ids += " " + unitBonus.queue.pathX[i];
		return ids.trim();
	}

	private static void board() {
		// Ball 7 being live keeps stardust (3) out until the last check, and the full tick keeps
		// miracle (9) out. With no magics, every flag is 0.
		for (int i = 0; i < gamePlay.maxBallCount; i++) gamePlay.balls[i] = new recBall();
		gamePlay.balls[7].live = true;
		gamePlay.gameMode = 0;
		gamePlay.gameover = false;
		gamePlay.valueGameTick = gamePlay.maxGameTick;
		Arrays.fill(gamePlay.bonusActivated, false);
		Arrays.fill(gamePlay.bonusLive, false);
		Arrays.fill(unitMap.magics, false);
		Arrays.fill(gamePlay.potionValue, 0);
		Arrays.fill(gamePlay.potionMaxValue, 0);
		motionMill.activeBonusIn = motionMill.activeBonusAchived = false;
		unitBonus.init();
	}

	@Test
	public void rules() {
		board();
		assertEquals("", round(0, 0, 0, 0, 0));
		assertEquals("0", round(1, 1, 1, 1, 1, 1));
		assertEquals("1", round(2, 2, 2, 2, 2, 2, 2, 2, 2));
		assertEquals("2", round(3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3));
		assertEquals("4", round(0, 0, 0, 1, 1, 1));
		assertEquals("5", round(0, 1, 2, 2, 2));
		assertEquals("6", round(0, 1, 2, 3));
		// A fill on the last ball leaves no ball after it, so charm (8) comes with elixir (7); in
		// the next round, a ball after the fill removes charm.
		assertEquals("7 8", round(4, 4, ~4));
		assertEquals("7", round(4, ~4, 4));
		// This is the third single-colour round of colour 4 in a row, which gives trinity; the
		// fourth gives poker and restarts the streak, so the fifth gives nothing.
		assertEquals("11", round(4, 4, 4));
		assertEquals("12", round(4, 4, 4));
		assertEquals("", round(4, 4, 4));
		gamePlay.valueGameTick = gamePlay.maxGameTick / 8;
		assertEquals("7 8 9", round(5, 5, ~5));
		gamePlay.bonusActivated[3] = gamePlay.bonusActivated[9] = true;
		assertEquals("10", round(0, 0, 0));
		gamePlay.bonusActivated[3] = gamePlay.bonusActivated[9] = false;
		gamePlay.gameover = true;
		assertEquals("", round(1, 1, 1, 1, 1, 1));
		gamePlay.gameover = false;
		gamePlay.balls[7].live = false;
		assertEquals("3", round(2, 2, 2));
	}

	@Test
	public void queueAndMagics() {
		board();
		unitMap.magics[2] = unitMap.magics[5] = true;
		// Three long chains meet two free slots (2 and 5): the first two chains promise a magic,
		// and the third is flagged 0.
		for (int c = 0; c < 3; c++) {
			unitBonus.round_init();
			for (int i = 0; i < 6; i++) unitBonus.round_update(c);
			unitBonus.round_end();
		}
		unitBonus.push_queue_custom(1000);
		// The duplicate notice is dropped, which leaves three bonuses and one notice.
		unitBonus.push_queue_custom(1000);
		assertEquals(4, unitBonus.queue.pathCount);
		int[] flags = {1, 1, 0, 0};
		for (int i = 0; i < 4; i++) {
			assertTrue(unitBonus.pop_queue());
			assertEquals(i < 3 ? 0 : 1000, unitBonus.queue.pathX[unitBonus.queue_pointer - 1]);
			assertEquals(flags[i], unitBonus.queue.pathY[unitBonus.queue_pointer - 1]);
		}
		assertFalse(unitBonus.pop_queue());
		// the last notice's banner is up (as the frozen timer pushes it again)
		motionMill.activeBonusAchived = true;
		// The last popped entry is this same notice, so the push is dropped instead of clearing
		// the spent queue and queueing it again.
		unitBonus.push_queue_custom(1000);
		assertFalse(unitBonus.check_queue());
		for (int i = 0; i < 2; i++) {
			// The two flagged pops left two lotteries; marking each drawn slot live forces the
			// second draw onto the other slot.
			assertTrue(unitBonus.pop_queue_bonus());
			int magic = unitBonus.getshakedMagic();
			assertTrue(magic == 2 || magic == 5);
			assertFalse(gamePlay.bonusLive[magic]);
			gamePlay.bonusLive[magic] = true;
		}
		assertFalse(unitBonus.check_queue_bonus());
		// The first push clears the spent queue. Bonus ids are not deduplicated, so 1000 entries
		// fit and the 1001st is dropped.
		for (int i = 0; i < 1001; i++) unitBonus.push_queue_custom(0);
		assertEquals(1000, unitBonus.queue.pathCount);
	}
}
