// Stand-in for the OpenFeint SDK's Dashboard: a plain notice instead of the online dashboard.
package com.openfeint.api.ui;

import android.widget.Toast;

import com.openfeint.api.OpenFeint;

public class Dashboard {
	// runs on the UI thread (startHere.handler)
	public static void open() {
		if (OpenFeint.context == null) return;
		Toast.makeText(OpenFeint.context, "Scores and achievements are kept on this device only.", Toast.LENGTH_LONG).show();
	}
}
