package com.cytaro.pyxidis;

import static org.junit.Assert.assertNull;

import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The ad bar: placed per screen, hidden in the shop, gone once ads are removed. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Host.WithAccount.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the shop's Buy box is measured from drawn text
public class AdsTest {

	/** Whether the ad bar is on top with the given gravity and bottom margin (gravity 0: hidden). */
	static boolean ad(int gravity, int bottomMargin) {
		ViewGroup frame = (ViewGroup) GyLConst.mainFrame;
		FrameLayout.LayoutParams p = (FrameLayout.LayoutParams) GyLPreferences.adView.getLayoutParams();
		if (gravity == 0) return !GyLPreferences.adView.isEnabled() && frame.getChildAt(1) == GyLConst.mGyLView;
		return GyLPreferences.adView.isEnabled() && frame.getChildAt(1) == GyLPreferences.adView
				&& p.gravity == gravity && p.bottomMargin == bottomMargin;
	}

	@Test
	public void ads() throws Exception {
		int bottom = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
		Host.start();
		Host.run();
		Host.until("the ad under the menu", () -> ad(bottom, 0));
		Host.tapButton(400);
		Host.tapButton(404);
		Host.until("the ad above the stage's hint", () -> ad(bottom, Math.round(60 * GyLPreferences.scale)));
		Host.key(KeyEvent.KEYCODE_BACK);
		Host.openShop();
		Host.until("no ad in the shop", () -> ad(0, 0));
		BillingService.paid = true;
		try {
			Host.buy(1);
		} finally {
			BillingService.paid = false;
		}
		Host.tapShop(gameShop.backX, gameShop.backY);
		Host.until("the shop closes", () -> !gameShop.shopIsActive);
		Host.frames(3);
		Host.until("no ad after a bought pack", () -> ad(0, 0));
		Host.stop();
		Host.controller.pause().stop().restart().start().resume();
		Host.idle();
		assertNull(GyLPreferences.adView);
		assertNull(Host.activity.findViewById(R.id.ad));
	}
}
