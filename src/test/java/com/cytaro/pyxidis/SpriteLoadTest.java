/*
 * For each screen height, runs preConfig and then each screen's init in turn. After every batch it
 * checks the sprite counters, the out-of-memory flag, and every loaded bitmap's size against the
 * recorded one. It also checks the sizes the layout depends on.
 */
package com.cytaro.pyxidis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** At each supported screen height, preConfig and every screen's init load what they ask for. */
@RunWith(RobolectricTestRunner.class)
public class SpriteLoadTest {

	/** After a loading batch: every slot asked for came in, each bitmap of its recorded size. */
	private static void loaded(String screen) {
		// Every sprite requested in the batch must have been counted as loaded.
		assertEquals(screen, GyLCommon.needcounterSprite, GyLCommon.loadedcounterSprite);
		assertTrue(screen, !GyLCommon.outOfMemory);
		// Scans all 503 slots, skipping those not loaded.
		for (int i = 0; i < 503; i++) {
			if (!GyLConst.spritesLoaded[i]) continue;
			assertEquals(screen + " " + i, GyLConst.spriteWidth[i], GyLConst.sprites[i].getWidth());
			assertEquals(screen + " " + i, GyLConst.spriteHeight[i], GyLConst.sprites[i].getHeight());
		}
	}

	private static void loadsEveryScreenAt(int height) {
		Host.start();
		assertEquals(height, GyLConst.mGyLView.getHeight());
		GyLConst.mGyLView.preConfig();
		loaded("preConfig");
		float scale = GyLPreferences.scale;
		// what the layout needs: the full-screen canvas, the shop panel, the balls' size
		assertTrue(GyLConst.spriteWidth[270] >= GyLPreferences.width && GyLConst.spriteHeight[270] >= height);
		assertEquals(Math.round(660 * scale), GyLConst.spriteWidth[271]);
		assertEquals(Math.round(440 * scale), GyLConst.spriteHeight[271]);
		gameIntro.init();
		loaded("intro");
		gameMenu.init();
		loaded("menu");
		// No check runs between prepareShop and gameHelp.init, so the "help" check covers both
		// batches.
		customGrapher.prepareShop();
		gameHelp.init();
		loaded("help");
		// gamePlay.init loads the sprites for the mode and stage set here.
		gamePlay.gameMode = 0;
		gamePlay.stage = 1;
		gamePlay.init();
		loaded("play");
		// The test reads ball_radius in thousandths of a pixel: a radius of 20000 means a 40 px
		// ball, within 1 px.
		assertEquals(2 * GyLPreferences.ball_radius / 1000f, GyLConst.spriteWidth[0], 1);
		gameCongrat.init();
		loaded("congrat");
		assertTrue(gameIntro.inited && gameMenu.inited && gameHelp.inited && gamePlay.inited && gameCongrat.inited);
	}

	@Test
	@Config(qualifiers = "w480dp-h320dp-land-mdpi")
	public void low320() {
		loadsEveryScreenAt(320);
	}

	@Test
	public void normal480() {
		loadsEveryScreenAt(480);
	}

	@Test
	@Config(qualifiers = "w1024dp-h600dp-land-mdpi")
	public void high600() {
		loadsEveryScreenAt(600);
	}

	@Test
	@Config(qualifiers = "w400dp-h240dp-land-mdpi")
	public void scaledDown240() {
		loadsEveryScreenAt(240);
	}

	@Test
	@Config(qualifiers = "w960dp-h540dp-land-mdpi")
	public void scaledUp540() {
		loadsEveryScreenAt(540);
	}

	@Test
	@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
	public void scaledUpAbove600() {
		loadsEveryScreenAt(720);
	}
}
