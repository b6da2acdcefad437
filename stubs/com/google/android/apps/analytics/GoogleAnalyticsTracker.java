// Stand-in for the Google Analytics (legacy) GoogleAnalyticsTracker: logs each call, sends nothing.
package com.google.android.apps.analytics;

import android.content.Context;
import android.util.Log;

public class GoogleAnalyticsTracker {
	private static final String TAG = "Tracker";
	private static GoogleAnalyticsTracker instance;

	public static GoogleAnalyticsTracker getInstance() {
		if (instance == null) instance = new GoogleAnalyticsTracker();
		return instance;
	}

	/**
	 * Ignores ctx and schedules nothing, unlike the library's periodic dispatch.
	 */
	public void start(String accountId, int dispatchPeriod, Context ctx) {
		Log.i(TAG, "start " + accountId + " " + dispatchPeriod);
	}

	public void trackEvent(String category, String action, String label, int value) {
		Log.i(TAG, "event " + category + "|" + action + "|" + label + "|" + value);
	}

	public void trackPageView(String page) {
		Log.i(TAG, "page " + page);
	}
}
