package com.cytaro.pyxidis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The magic shop, opened from the menu and from the mini-shop at a stage's end. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the Buy and Back boxes are measured from drawn text
public class ShopTest {

	static void confirm() {
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(d.isShowing());
		d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Host.frames(3);
	}

	@Test
	public void shop() throws Exception {
		Host.start();
		Host.run();
		Host.openShop();
		Host.frames(20);
		assertEquals(50, gameShop.showTotalmoneyGame); // the balance rolls up to the money

		Host.buy(1); // a star pack, on a device without a Google account
		assertEquals("In-app purchase needs a Google account.", ShadowToast.getTextOfLatestToast());
		Host.buy(5); // Extra Time: $100, with $50
		assertEquals(5, gameShop.drawedInfoPanel); // its info panel was drawn on the touch
		assertEquals("Not enough coins or Stars.", ShadowToast.getTextOfLatestToast());
		gameShop.moneyGame = 1500;
		Host.buy(5);
		assertEquals("Buy it for $100 and 0 Stars?", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		confirm();
		assertEquals(1400, gameShop.moneyGame);
		assertEquals(1, gameShop.levelItem[1]);

		Host.tapShop(gameShop.rightX, gameShop.rightY); // the second page
		Host.buy(6); // Endless: $1000
		confirm();
		assertTrue(gameShop.unlocked(13));
		Host.buy(6);
		assertEquals("You already have the most of this item.", ShadowToast.getTextOfLatestToast());
		Host.activity.getUpdatePoints("points", 5); // Stars from offers pay a spare piece
		Host.buy(7); // a spare Extra Time: $200 + 5 Stars
		confirm();
		assertEquals(1, gameShop.pieceItem[0]);
		assertEquals(200, gameShop.moneyGame);

		Host.tapShop(gameShop.backX, gameShop.backY);
		Host.until("the shop closes", () -> !gameShop.shopIsActive);

		// at a stage's end the mini-shop opens the shop; BACK closes it
		Host.tapButton(400);
		Host.tapButton(404);
		Host.until("the stage and its hint", () -> GyLPreferences.gameScenario == 2 && gamePlay.inited && gamePlay.isHint);
		Host.tap(400, 240); // the hint goes
		gamePlay.valueGameTick = 1; // its time runs out now rather than in 80 s
		Host.until("the mini-shop", () -> gamePlay.minishop_is_out);
		Host.tap((int) customGrapher.rectMagicShop.left + 5, (int) customGrapher.rectMagicShop.top + 5);
		Host.until("the shop", () -> gameShop.state == gameShop.state_work);
		Host.key(KeyEvent.KEYCODE_BACK);
		Host.until("the shop closes", () -> !gameShop.shopIsActive);
		assertEquals(2, GyLPreferences.gameScenario);
		Host.stop();
	}
}
