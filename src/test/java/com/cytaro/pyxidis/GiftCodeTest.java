package com.cytaro.pyxidis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;

import giftcode.GiftCodeServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The gift-code dialog of the shop's remove-ads item, and the stored code's check at start. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the remove-ads box is measured from drawn text
public class GiftCodeTest {

	/** Taps "Remove ads!", enters a code and activates it; answers the toast shown. */
	static String activate(String code) {
		Host.tapShop(gameShop.removeAdsX, gameShop.removeAdsY);
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Gift code: no ads + 100 Stars", shadowOf(d).getTitle());
		((EditText) shadowOf(d).getView()).setText(code);
		d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Host.frames(3);
		return ShadowToast.getTextOfLatestToast();
	}

	@Test
	public void giftCode() throws Exception {
		// a code stored for another account is refused at start: the ads stay
		GyLConst.appContext.getSharedPreferences(GyLCommon._s(R.string.tmp_auth), 0).edit()
				.putString(GyLCommon._s(R.string.tmp_giftcode), "0123456789abcdef0123456789abcdef42").commit();
		Host.start();
		assertFalse(GyLPreferences.isGiftCoded());
		Host.run();
		Host.openShop();
		assertEquals("Network error. Please try again later.", activate("ABCD-1234"));
		GiftCodeServer.main(new String[] {"8099"});
		try {
			assertEquals("This gift code is not valid.", activate("ABCD-1234"));
		} finally {
			GiftCodeServer.server.stop(0);
		}
		Host.stop();
	}
}
