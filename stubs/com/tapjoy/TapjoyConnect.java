// Stand-in for the Tapjoy SDK's TapjoyConnect: no balance, no featured app unless a setting gives one,
// and the offer pages come from a local address (System property tapjoy.url).
package com.tapjoy;

import android.app.Dialog;
import android.content.Context;
import android.webkit.WebView;

import syderia.TJhooker;

public class TapjoyConnect {
	private static TapjoyConnect instance;

	public static TapjoyConnect getTapjoyConnectInstance(Context ctx) {
		if (instance == null) instance = new TapjoyConnect();
		return instance;
	}

	public void finalize() {
		if (instance == this) instance = null;
	}

	public void getTapPoints(TapjoyNotifier notifier) {
		notifier.getUpdatePoints("points", 0);
	}

	// tapjoy.featuredApp = "amount[,maxTimesToDisplay[,storeID]]"
	public void getFeaturedApp(Context ctx, TapjoyFeaturedAppNotifier notifier) {
		String s = System.getProperty("tapjoy.featuredApp");
		if (s == null) {
			notifier.getFeaturedAppResponseFailed("no featured app");
			return;
		}
		String[] p = s.split(",");
		TapjoyFeaturedAppObject o = new TapjoyFeaturedAppObject();
		o.amount = Integer.parseInt(p[0].trim());
		if (p.length > 1) o.maxTimesToDisplayThisApp = Integer.parseInt(p[1].trim());
		if (p.length > 2) o.storeID = p[2].trim();
		notifier.getFeaturedAppResponse(o);
	}

	public void getDisplayAd(Context ctx, TapjoyDisplayAdNotifier notifier) {
		notifier.getDisplayAdResponseFailed("no display ad");
	}

	public void showOffers(Context ctx) {
		TJhooker.flyonCustomizeOfferWall(url("offers"), webDialog(ctx));
	}

	public void showFeaturedAppFullScreenAd(Context ctx) {
		TJhooker.flyonCustomizeFeatApp(url("featured_app"), webDialog(ctx));
	}

	private static String url(String page) {
		return System.getProperty("tapjoy.url", "http://127.0.0.1:8098/") + page;
	}

	// a WebView in a full-screen dialog, shown at once; the hooks fill it
	private static WebView webDialog(Context ctx) {
		WebView wv = new WebView(ctx);
		wv.getSettings().setJavaScriptEnabled(true);
		Dialog d = new Dialog(ctx, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		d.setContentView(wv);
		d.show();
		return wv;
	}
}
