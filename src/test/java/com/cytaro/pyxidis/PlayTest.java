/*
 * Plays stages through Host as a user would: strokes over three same-coloured balls found by
 * Host.chain, taps to move past stage screens, a pause button and the back key. Where waiting for
 * an outcome would take too long, the test writes the game's statics directly (the timer, the
 * stage, the score) and then waits for the game to react. Each test starts the render thread; the
 * @After step joins it.
 */
package com.cytaro.pyxidis;

import static org.junit.Assert.*;

import android.view.KeyEvent;

import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Adventure and Challenge stages, as a user plays them. */
@RunWith(RobolectricTestRunner.class)
public class PlayTest {

	@After
	public void stop() throws Exception {
		Host.stop();
	}

	private static void strokeThree(int colour) {
		// Balls move between frames, so the chain is looked up again just before the stroke rather
		// than reused from the wait.
		Host.until("three balls", () -> Host.chain(colour, 3) != null);
		Host.strokeBalls(Host.chain(colour, 3));
	}

	@Test
	public void adventure() {
		Host.start();
		Host.run();
		Host.until("the menu", () -> GyLPreferences.gameScenario == 1);
		Host.tapMenu(400);
		Host.tapMenu(404);
		Host.until("stage 1", () -> GyLPreferences.gameScenario == 2 && gamePlay.inited && gamePlay.counter > 1);
		assertEquals(1, gamePlay.stage);
		assertEquals(6, gamePlay.potionMaxValue[0]);
		Host.tap(400, 240);
		strokeThree(0);
		// A stroke over three balls of colour 0 fills potion 0 by 3 of its 6 and scores 1 + 2 + 3
		// = 6: each ball is worth one more than the one before.
		assertEquals(3, gamePlay.potionValue[0]);
		assertEquals(1 + 2 + 3, gamePlay.legScore);

		Host.tapButton(396);
		assertEquals(1, gamePlay.pause);
		int time = gamePlay.valueGameTick;
		Host.frames(10);
		// While paused, the timer holds still for ten frames. After the second tap it must drop
		// below the held value, which shows it counts down again.
		assertEquals(time, gamePlay.valueGameTick);
		Host.tapButton(396);
		Host.until("play again", () -> gamePlay.pause == 0 && gamePlay.valueGameTick < time);

		// A second stroke of three fills potion 0 to its maximum of 6, which completes the stage.
		strokeThree(0);
		Host.until("stage completed", () -> gamePlay.nextStage);
		assertEquals(gamePlay.state_completed, gamePlay.state);
		assertEquals(1, Host.played(R.raw.m_completed));
		int score = gamePlay.score;
		Host.tap(400, 240);
		Host.until("stage 2 and its hint", () -> gamePlay.stage == 2 && gamePlay.isHint && gamePlay.counter > 1);
		// Moving on saves stage 2 and the score reached so far for mode 0.
		assertEquals(2, GyLPreferences.getPref_stage(0));
		assertEquals(score, GyLPreferences.getPref_score(0));

		// Tick 10 is set while the hint holds the timer; once the tap lets it run, the time is up
		// almost at once and the stage fails.
		gamePlay.valueGameTick = 10; // while its hint holds the timer
		Host.tap(400, 240);
		Host.until("stage failed", () -> gamePlay.nextStage);
		assertEquals(gamePlay.state_failed, gamePlay.state);
		assertEquals(1, Host.played(R.raw.f_failed));
		Host.tap(400, 240);
		Host.until("stage 2 again", () -> gamePlay.state == gamePlay.state_play && !gamePlay.gameover);
		assertEquals(2, gamePlay.stage);

		Host.key(KeyEvent.KEYCODE_BACK);
		Host.until("the menu", () -> GyLPreferences.gameScenario == 1);
		assertEquals(2, GyLPreferences.getPref_stage(0));
		// Stage and score are reset in memory, so the resumed values must come from what was
		// saved.
		gamePlay.stage = 1; // as a restarted game holds them
		gamePlay.score = 0;
		Host.tapMenu(400);
		Host.tapMenu(406);
		Host.until("stage 2 resumed with its score", () -> GyLPreferences.gameScenario == 2 && gamePlay.stage == 2 && gamePlay.score == score
				&& gamePlay.inited && gamePlay.counter > 1);

		// past the last stage, as its completion sets it
		gamePlay.stage = unitMap.map_length_adv() + 1;
		// Clearing inited makes the stage start again; with a stage past the last one, it leads to
		// scenario 4 instead.
		gamePlay.inited = false;
		Host.until("the congratulations", () -> GyLPreferences.gameScenario == 4);
	}

	/** Three balls of a colour the challenge asks for. */
	private static int[] chain() {
		// Only colours the challenge still needs (objective above 0) are used.
		for (int c = 0; c < 6; c++) if (unitMap.objectives[c] > 0 && Host.chain(c, 3) != null) return Host.chain(c, 3);
		return null;
	}

	@Test
	public void challenge() {
		Host.start();
		// Mode 1's best is set to 0, so any score in this stage counts as a new best.
		GyLPreferences.setPref_HIscore(1, 0);
		Host.play(1, 1);
		int[] objectives = unitMap.objectives.clone();
		Arrays.sort(objectives);
		// Sorting makes the check independent of which colour holds which target; a challenge gets
		// no magics.
		assertArrayEquals(new int[] {0, 0, 0, 10, 15, 15}, objectives);
		assertArrayEquals(new boolean[12], unitMap.magics);
		Host.tap(400, 240);
		Host.until("three balls", () -> chain() != null);
		int[] balls = chain();
		int colour = gamePlay.balls[balls[0]].color;
		Host.strokeBalls(balls);
		assertTrue(gamePlay.potionValue[colour] >= 3 && gamePlay.legScore >= 6);

		// failed with a new best of this stage's points: the best goes to the leaderboard
		gamePlay.valueGameTick = 1;
		Host.until("stage failed", () -> gamePlay.state == gamePlay.state_failed);
		assertEquals(GyLPreferences.getPref_HIscore(1), ScoreTest.stored(1));
	}

	@Test
	public void swipe() {
		Host.start();
		Host.play(0, 1);
		Host.tap(400, 240);
		// swipe(0) gives the first ball and an end point as far again past the second; a
		// single-move swipe there must hold exactly those 2 balls.
		Host.until("a ball to swipe over", () -> Host.swipe(0) != null);
		int[] s = Host.swipe(0);
		assertEquals(2, Host.swipe(s[0], s[1], s[2]));
	}
}
