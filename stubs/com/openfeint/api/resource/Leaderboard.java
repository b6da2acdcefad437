// Stand-in for the OpenFeint SDK's Leaderboard: keeps the best score submitted to it, in memory.
package com.openfeint.api.resource;

public class Leaderboard {
	public String resourceID;
	Score best;

	public Leaderboard(String resourceID) {
		this.resourceID = resourceID;
	}

	// answers the best score, or null when none was submitted
	public void getUserScore(User user, GetUserScoreCB cb) {
		if (cb != null) cb.onSuccess(best);
	}

	public static abstract class GetUserScoreCB {
		public abstract void onSuccess(Score score);
	}
}
