// Stand-in for the OpenFeint SDK's OpenFeint class: one local user, kept in memory.
package com.openfeint.api;

import android.content.Context;

import com.openfeint.api.resource.CurrentUser;

public class OpenFeint {
	public static Context context;
	public static OpenFeintSettings settings;
	public static OpenFeintDelegate delegate;
	private static CurrentUser currentUser;

	// keeps the settings and the delegate, then signs in the local user
	public static void initialize(Context ctx, OpenFeintSettings s, OpenFeintDelegate d) {
		context = ctx;
		settings = s;
		delegate = d;
		currentUser = new CurrentUser("local");
		if (delegate != null) delegate.userLoggedIn(currentUser);
	}

	public static CurrentUser getCurrentUser() {
		return currentUser;
	}

	public static boolean isNetworkConnected() {
		return currentUser != null;
	}

	public static boolean isUserLoggedIn() {
		return currentUser != null;
	}
}
