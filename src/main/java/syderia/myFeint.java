/*
 * Keeps the local score store and the OpenFeint service in step. Leaderboard and achievement
 * objects are built from integer IDs, and after login each one is fetched and reconciled so that
 * the better value wins on both sides. preinit must run before init and before any section method,
 * because those methods index the arrays it fills by position in the ID lists. Replies arrive
 * later, so achievement replies for an earlier user are dropped, and score replies are checked
 * against the stored user.
 */
package syderia;

import android.content.Context;

import com.openfeint.api.Notification;
import com.openfeint.api.OpenFeint;
import com.openfeint.api.OpenFeintDelegate;
import com.openfeint.api.OpenFeintSettings;
import com.openfeint.api.resource.Achievement;
import com.openfeint.api.resource.CurrentUser;
import com.openfeint.api.resource.Leaderboard;
import com.openfeint.api.resource.Score;
import com.openfeint.api.ui.Dashboard;

public final class myFeint {
	public static int countOfLeaderBoard;
	public static int countOfAchievement;
	public static Leaderboard[] ownLeaderboard;
	public static Score[] ownScore;
	public static Achievement[] ownAchievement;
	public static int[] listOfLeaderBoard;
	public static int[] listOfAchievement;
	public static boolean firstTimeCustomFlow = true;
	public static boolean inited = false;
	public static Context appContext;

	public static void preinit(int[] _listOfLeaderBoard, int[] _listOfAchievement) {
		countOfLeaderBoard = _listOfLeaderBoard.length;
		countOfAchievement = _listOfAchievement.length;
		ownLeaderboard = new Leaderboard[countOfLeaderBoard];
		ownScore = new Score[countOfLeaderBoard];
		ownAchievement = new Achievement[countOfAchievement];
		listOfLeaderBoard = new int[countOfLeaderBoard]; 
		listOfAchievement = new int[countOfAchievement]; 
		for (int i = 0; i < countOfLeaderBoard; i++) {
			listOfLeaderBoard[i] = _listOfLeaderBoard[i];
			ownLeaderboard[i] = new Leaderboard(
					Integer.toString(_listOfLeaderBoard[i]));
			ownScore[i] = new Score();
		}
		for (int i = 0; i < countOfAchievement; i++) {
			listOfAchievement[i] = _listOfAchievement[i];
			ownAchievement[i] = new Achievement(
					Integer.toString(_listOfAchievement[i]));

		}

	}
	public static void init(Context _context, int _ClientParam,
			int _CustomUrl, int _setPixel, int _setProduct) {
		
		// The four int arguments are string resource IDs, resolved through the context into the
		// OpenFeint settings.
		appContext = _context;
		easyLog.i("GyL","doOFinit_3");
		
		// Initialize OpenFeint
		Notification.setDelegate(new Notification.Delegate() {
            @Override
            public boolean canShowNotification(Notification notification) {
                // Achievement success notifications are suppressed; all others defer to the
                // default delegate.
                if (notification.getCategory() == Notification.Category.Achievement &&
                    notification.getType() == Notification.Type.Success) {
                    // return false to block the achievement completed notification
                    return false;
                }
                return super.canShowNotification(notification);
            }

            @Override
            public void displayNotification(Notification notification) {
                super.displayNotification(notification);
            }

            @Override
            public void notificationWillShow(Notification notification) {
                super.notificationWillShow(notification);
                }
        });
		
		
		
		//
		OpenFeint.initialize(
				appContext,
				new OpenFeintSettings(appContext.getString(_ClientParam),
						appContext.getString(_CustomUrl), appContext
								.getString(_setPixel), appContext
								.getString(_setProduct)),
								
				new OpenFeintDelegate() {
					@Override
					public boolean showCustomApprovalFlow(Context context) {
						easyLog.i("GyL","doOFinit_4");
						// The first request shows the custom approval flow, and later requests
						// fall back to the default.
						if (myFeint.firstTimeCustomFlow) {
							myFeint.firstTimeCustomFlow = false;
							return true;
						} else {
							return super.showCustomApprovalFlow(context);
						}
					}

					@Override
					public void userLoggedIn(CurrentUser user) {

						easyLog.i("GyL","doOFinit_5");
						// Reconciles scores and achievements before passing the login on to the
						// default handler.
						myFeint.userSection(user);

						super.userLoggedIn(user);
						
					}
				});
		// Set only after initialize returns, so networkConnected, live and dashboard do nothing
		// before this point.
		inited = true;

	}
	public static void userSection(CurrentUser user) {
		// When the signed-in user differs from the stored one, the new ID is saved. The score
		// store is cleared only if a different user was stored before, so a first login keeps
		// local scores for upload.
		if (!user.userID().equals(scoreStore.openFeintUser.toString())) {
		if (scoreStore.openFeintUser.toString().length()==0) {
			// U0 -> U: no stored user yet
			scoreStore.setUser(user.userID());
		} else {
			// U1 -> U2: switched to another user, reset the stored scores
			scoreStore.setUser(user.userID());
			scoreStore.clearScoreStore();
		}
		}
		getScoresSection();
		getAchievesSection();
	}

	
	//  SEcTions pro scores/achives - BEGIN
	
	public static void getScoresSection() {
		for (int i = 0; i < countOfLeaderBoard; i++) {
			getOneScoreSection(i);
		}
	}

	public static void getOneScoreSection(final int lid) {
		// The user ID is copied now so that the callback can tell whether the same user is still
		// signed in.
		final StringBuilder tmpUserID = new StringBuilder(OpenFeint
				.getCurrentUser().userID());

		// load the user's score on this leaderboard
		ownLeaderboard[lid]
				.getUserScore(
						OpenFeint.getCurrentUser(),
						new Leaderboard.GetUserScoreCB() {
							@Override
							public void onSuccess(Score score) {
								if (tmpUserID.toString().equals(OpenFeint
										.getCurrentUser().userID())) 
								{
									// The server has no score for this user, so the local best is
									// uploaded only if it beats the default.
									if (score == null
											&& scoreStore.highscores[lid] > scoreStore.default_highscores[lid]) 
									{
										submitScoreSection(lid,
												scoreStore.highscores[lid]);
										
									}

								}
								if (score == null)
									return;
								// If the server score belongs to the stored user, the higher value
								// wins: a higher local score is uploaded, and a higher server
								// score replaces the local one.
								if (score.user.userID().equals(scoreStore.openFeintUser
										.toString())) 
								{
									if (score.score != scoreStore.highscores[lid]) {
										if (scoreStore.highscores[lid] > score.score) {
											submitScoreSection(lid,
													scoreStore.highscores[lid]);

										} else {
											scoreStore.highscores[lid] = (int) score.score;
										}
									}
								}
							}
						});
	}
	public static void submitScoreSection(final int lid, int score) {
		ownScore[lid].score = score;
		// submit the score to leaderboard lid
		ownScore[lid].submitTo(ownLeaderboard[lid],
				new Score.SubmitToCB() {
					// When the server reports no new high score, the score is fetched again so the
					// comparison in getOneScoreSection settles on the server's value.
					@Override
					public void onSuccess(boolean newHigh) {
						// if score not a new high score
						if (!newHigh) {
							// reload the user's score from OpenFeint
							getOneScoreSection(lid);
						}
					}
				});
	}
	public static void getAchievesSection() {
		for (int i = 0; i < countOfAchievement; i++) {
			getOneAchieveSection(i);
		}

	}
	public static void getOneAchieveSection(final int lid) {
		final StringBuilder tmpUserID = new StringBuilder(OpenFeint
				.getCurrentUser().userID());
		// load progression for an achievement
		ownAchievement[lid].load(new Achievement.LoadCB() {
			@Override
			public void onSuccess() {
				float tmpPercentComplete;
				boolean tmpIsUnlocked;

				// A reply for the user before a switch is dropped.
				if (!tmpUserID.toString().equals(OpenFeint.getCurrentUser().userID()))
					return;

				// Locally, a nonzero achieve_date means unlocked, and progress is capped at 100
				// percent.
				tmpIsUnlocked = (scoreStore.achieve_date[lid] == 0) ? false: true;

				if (scoreStore.getAchievementPercent(lid) > 100)
					tmpPercentComplete = 100f;
				else
					tmpPercentComplete = scoreStore
							.getAchievementPercent(lid);

				if (ownAchievement[lid].percentComplete != tmpPercentComplete
						|| tmpIsUnlocked != ownAchievement[lid].isUnlocked) 
				{


					// The server is ahead when it shows the achievement unlocked and local does
					// not, or when its percent is higher. Local state is then copied from the
					// server and the changed flag is cleared; for example, 50 percent of a max
					// value of 20 stores 10. Otherwise local is ahead and is submitted.
					if ((!tmpIsUnlocked && ownAchievement[lid].isUnlocked)
							|| tmpPercentComplete < ownAchievement[lid].percentComplete) {
						scoreStore.achieve_date[lid] = ownAchievement[lid].isUnlocked ? mathStuff.getdayNumFromDate( ownAchievement[lid].unlockDate): 0;

						scoreStore.achieve_value[lid] = (int) Math.floor(ownAchievement[lid].percentComplete*scoreStore.achievemax_value[lid]/100);
						scoreStore.achieve_changed[lid]=false;
					} else {
						submitAchiveSection(lid);
					}

				}
			}
		});
	}
	public static void submitAchiveSection(int lid) 
	{
		// An achievemax_value of 0 marks an unlock-only achievement, sent only once it has a local
		// date; all others send their capped progress.
		if (scoreStore.achievemax_value[lid] == 0) {
			if (scoreStore.achieve_date[lid] != 0)
				submitAchiveUnlockSection(lid);
		} else {
			submitAchivePercentSection(lid,
					scoreStore.getAchievementPercent(lid) > 100 ? 100f
							: scoreStore.getAchievementPercent(lid));
		}
	}
	public static void submitAchivePercentSection(final int lid, float percent) {
		ownAchievement[lid].updateProgression(percent,
				new Achievement.UpdateProgressionCB() {
					@Override
					public void onSuccess(boolean newAchievementUnlocked) {
						if (newAchievementUnlocked)
							submitAchiveUnlockSection(lid);
					}
				});
		
	}
	public static void submitAchiveUnlockSection(int lid) 
	{
		// Passes no callback, so the result of the unlock is not observed.
		ownAchievement[lid].unlock(null);
	}

	//  SEcTions pro scores/achives - END

	public static boolean networkConnected() {
		if (!inited)
			return false;
		return (inited && OpenFeint.isNetworkConnected());
	}

	public static boolean live() {
		if (!inited)
			return false;
		return (inited && OpenFeint.isNetworkConnected() && OpenFeint
				.isUserLoggedIn());
	}

	public static void dashboard() {
		if (inited)
			Dashboard.open();
	}

	public static void sendAllAchieves() {
		if (live()) {
			for (int lid = 0; lid < countOfAchievement; lid++) {
				if (scoreStore.achieve_changed[lid])
				{
					// The flag is cleared before submitting, so each changed achievement is sent
					// once per call.
					scoreStore.achieve_changed[lid]=false;
					submitAchiveSection(lid);
				}
			}
		}
	}

}
