// Stand-in for the AdMob SDK's AdView: a plain bar with the word "Ad", no ad service.
package com.admob.android.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView {
	public AdView(Context ctx) {
		this(ctx, null, 0);
	}

	public AdView(Context ctx, AttributeSet attrs) {
		this(ctx, attrs, 0);
	}

	public AdView(Context ctx, AttributeSet attrs, int defStyle) {
		super(ctx, attrs, defStyle);
		setText("Ad");
		setGravity(Gravity.CENTER);
		setTextColor(Color.WHITE);
		setBackgroundColor(Color.DKGRAY);
	}

	// the bar stays as it is
	public void requestFreshAd() {
	}
}
