package com.cytaro.pyxidis;

import static org.junit.Assert.assertEquals;

import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** Star packs go to the billing service; a paid one adds its stars and is kept. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Host.WithAccount.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the Buy box is measured from drawn text
public class MarketTest {

	@Test
	public void starPacks() throws Exception {
		Host.start();
		Host.run();
		Host.openShop();
		SharedPreferences inapp = GyLConst.appContext.getSharedPreferences("inapp", 0);
		Host.buy(1); // 100 Stars: billing answers unpaid
		assertEquals(0, inapp.getInt("stars100_0", -1));
		assertEquals(0, gameShop.getRealMoneyStars());
		BillingService.paid = true;
		try {
			Host.buy(2); // 250 Stars, paid
		} finally {
			BillingService.paid = false;
		}
		Host.frames(3);
		assertEquals("Star pack purchased. Thank you!", ShadowToast.getTextOfLatestToast());
		assertEquals(1, inapp.getInt("stars250_0", 0));
		Host.frames(40);
		assertEquals(250, gameShop.showTotalmoneyStars - gameShop.spendMoneyStars);
		Host.stop();
	}
}
