// Stand-in for the OpenFeint SDK's OpenFeintDelegate: callbacks with empty defaults.
package com.openfeint.api;

import android.content.Context;

import com.openfeint.api.resource.CurrentUser;

public abstract class OpenFeintDelegate {
	public boolean showCustomApprovalFlow(Context ctx) {
		return false;
	}

	public void userLoggedIn(CurrentUser user) {
	}
}
