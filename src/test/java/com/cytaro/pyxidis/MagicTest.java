package com.cytaro.pyxidis;

import static org.junit.Assert.*;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Zodiac magics: won in a stage by a bonus, or spare pieces from the shop, used from their buttons. */
@RunWith(RobolectricTestRunner.class)
public class MagicTest {

	@After
	public void stop() throws Exception {
		Host.stop();
	}

	/** Three balls to stroke, of the given colour if it has them, else of any. */
	private static int[] three(int colour) {
		if (colour >= 0 && Host.chain(colour, 3) != null) return Host.chain(colour, 3);
		for (int c = 0; c < 6; c++) if (Host.chain(c, 3) != null) return Host.chain(c, 3);
		return null;
	}

	/** Strokes of three balls, of one colour three times in a row: the trinity bonus wins the map's magic. */
	private static void winMagic(int magic) {
		int colour = -1;
		for (int row = 0; row < 3; row++) {
			int last = colour;
			Host.until("three balls", () -> three(last) != null);
			int[] balls = three(last);
			colour = gamePlay.balls[balls[0]].color;
			if (colour != last) row = 0;
			Host.strokeBalls(balls);
		}
		Host.until("the magic won", () -> gamePlay.bonusLive[magic]);
	}

	@Test
	public void wonMagic() {
		Host.start();
		Host.play(0, 2);
		Host.tap(400, 240);
		winMagic(0);
		int time = gamePlay.valueGameTick;
		Host.tapButton(290);
		assertTrue(gamePlay.valueGameTick > time + 200);
		assertEquals(1, Host.played(R.raw.f_ten_seconds));
		assertFalse(gamePlay.bonusLive[0]);
	}

	@Test
	public void spareAndLocked() {
		Host.start();
		gameShop.levelItem[1] = 1;
		gameShop.pieceItem[0] = 1;
		Host.play(0, 3);
		Host.tap(400, 240);
		int time = gamePlay.valueGameTick;
		Host.tapButton(292);
		assertTrue(gamePlay.valueGameTick > time + 600);
		assertEquals(0, gameShop.pieceItem[0]);
		assertEquals("Spare pieces left: 0", ShadowToast.getTextOfLatestToast());
		assertFalse(gamePlay.bonusLive[2]);

		winMagic(1);
		Host.tapButton(291);
		assertEquals(GyLCommon._s(R.string.magic_is_locked), ShadowToast.getTextOfLatestToast());
		assertTrue(gamePlay.bonusLive[1] && !gamePlay.bonusActivated[1]);
	}
}
