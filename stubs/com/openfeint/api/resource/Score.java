// Stand-in for the OpenFeint SDK's Score: submitTo stores it on the leaderboard when it is a new high.
package com.openfeint.api.resource;

import com.openfeint.api.OpenFeint;

public class Score {
	public long score;
	public User user;

	public Score() {
	}

	public void submitTo(Leaderboard lb, SubmitToCB cb) {
		user = OpenFeint.getCurrentUser();
		boolean newHigh = lb.best == null || score > lb.best.score;
		if (newHigh) {
			// a copy, since the caller reuses this object
			lb.best = new Score();
			lb.best.score = score;
			lb.best.user = user;
		}
		if (cb != null) cb.onSuccess(newHigh);
	}

	public static abstract class SubmitToCB {
		public abstract void onSuccess(boolean newHigh);
	}
}
