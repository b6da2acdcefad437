/*
 * Serves offer pages from a local HttpServer on the loopback address and points the offer code at
 * it through the tapjoy.url system property. The test then checks the shop's free-stars cell, the
 * points callback and the featured-app tap. Port 0 lets the system choose a free port, which is
 * read back only after the server starts. The finally block stops the server and clears both
 * properties, whether the test passes or fails.
 */
package com.cytaro.pyxidis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import syderia.TJhooker;

/** Free stars: the offer wall, the offer points, the featured app offer. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the featured app's box is measured from drawn text
public class OfferTest {

	/** The page the last shown offer dialog's WebView was given. */
	static String page() {
		// Reads the HTML given to the WebView that is the first child of the latest dialog's
		// content view, then dismisses the dialog so the next call finds a new one.
		Dialog d = ShadowDialog.getLatestDialog();
		assertTrue(d.isShowing());
		String data = shadowOf((WebView) ((ViewGroup) d.findViewById(android.R.id.content)).getChildAt(0)).getLastLoadData().data;
		d.dismiss();
		return data;
	}

	@Test
	public void freeStars() throws Exception {
		// The featured app's reward comes from this property and is checked as featuredAppStars
		// below.
		System.setProperty("tapjoy.featuredApp", "50");
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/", ex -> {
			// A path ending in "offers" gets the offer page; any other path gets the page with the
			// init script.
			byte[] b = (ex.getRequestURI().getPath().endsWith("offers") ? "<style></style><div id='instructions'>Earn (free) Stars</div>"
					: "<script>function init() { document.body.setAttribute('id', 'x'); }</script>").getBytes();
			ex.sendResponseHeaders(200, b.length);
			ex.getResponseBody().write(b);
			ex.close();
		});
		try {
			Host.start();
			Host.run();
			Host.openShop();
			// This first tap comes before the server starts and before tapjoy.url is set, so
			// loading fails and the ad-blocker toast shows.
			Host.tapShop(gameShop.itemX[0], gameShop.itemY[0]); // no offer server: the page goes as it is
			assertEquals("Offers could not load. Please turn off your ad blocker.", ShadowToast.getTextOfLatestToast());
			server.start();
			System.setProperty("tapjoy.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
			Host.tapShop(gameShop.itemX[0], gameShop.itemY[0]);
			assertTrue(page().contains("Want to get FREE Stars"));

			// Crediting 40 points raises the shown balance by exactly 40 once 30 frames have
			// passed.
			Host.activity.getUpdatePoints("points", 40);
			Host.frames(30);
			assertEquals(40, gameShop.showTotalmoneyStars - gameShop.spendMoneyStars);

			Host.until("the featured app", () -> TJhooker.isFeaturedAppOffer);
			assertEquals(50, TJhooker.featuredAppStars);
			Host.tap(gameShop.featAppX + 5, gameShop.featAppY + 5);
			assertTrue(page().contains("main.setAttribute"));
			// Tapping the featured app uses up its offer: the flag is cleared.
			assertFalse(TJhooker.isFeaturedAppOffer);
			Host.stop();
		} finally {
			server.stop(0);
			System.clearProperty("tapjoy.featuredApp");
			System.clearProperty("tapjoy.url");
		}
	}
}
