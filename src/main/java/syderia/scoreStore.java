/*
 * Keeps score and achievement progress in static parallel arrays indexed by id, so init must run
 * before any other method. Loading code then fills each slot and its default through initScore and
 * initAchievement, and clearScoreStore later restores those defaults. setAchievementValue adds
 * progress to one achievement, toasts the tens-percent step it crossed, and hands off to
 * setAchievementUnlock once the maximum is reached. setAchievementUnlock stamps the unlock date
 * only once.
 */
package syderia;

import com.cytaro.pyxidis.GyLCommon;
import com.cytaro.pyxidis.GyLConst;
import com.cytaro.pyxidis.R;

public final class scoreStore {
	/**
	 * Array lengths, set by init; every score and achievement id must be below the matching count.
	 */
	public static int countOfHighscore, countOfAchievement;
	
	public static StringBuilder openFeintUser = new StringBuilder(50);
	
	public static int[] 
	highscores, lastscores, highscore_date, lastPlayed_date, lastCompleted_date, unlocked_date,
	achieve_value, achieve_date,
	customScore_data, customAchieve_data, 
	//DEFAULT SCORE
	default_highscores, default_unlocked_date, default_customScore_data,
	//DEFAULT ACHIEVE
	default_achieve_date, default_customAchieve_data, 
	achievemax_value;
	
	public static StringBuilder[] customScore_string, customAchieve_string;
	
	public static boolean[] achieve_changed;
	
	/**
	 * _achievemax_value must hold at least _countOfAchievement entries. Calling init again
	 * replaces every array and drops all stored values.
	 */
	public static void init(int _countOfHighscore, int _countOfAchievement, int[] _achievemax_value){
		countOfHighscore = _countOfHighscore;
		
		highscores = new int[countOfHighscore];
		lastscores = new int[countOfHighscore];
		highscore_date = new int[countOfHighscore];
		lastPlayed_date = new int[countOfHighscore];
		lastCompleted_date = new int[countOfHighscore];
		unlocked_date = new int[countOfHighscore];
		customScore_data = new int[countOfHighscore];

		default_highscores = new int[countOfHighscore];
		default_unlocked_date = new int[countOfHighscore];
		default_customScore_data = new int[countOfHighscore];

		customScore_string = new StringBuilder[countOfHighscore];
		// Each slot gets its own builder up front so later calls refill it in place.
		for (int i = 0; i < countOfHighscore; i++) customScore_string[i] = new StringBuilder(256);

		countOfAchievement = _countOfAchievement;

		achieve_value = new int[countOfAchievement];
		achievemax_value = new int[countOfAchievement];
		achieve_date = new int[countOfAchievement];
		customAchieve_data = new int[countOfAchievement];

		default_achieve_date = new int[countOfAchievement];
		default_customAchieve_data = new int[countOfAchievement];

		achieve_changed = new boolean[countOfAchievement];

		customAchieve_string = new StringBuilder[countOfAchievement];
		for (int i = 0; i < countOfAchievement; i++) {
			customAchieve_string[i] = new StringBuilder(256);
			achieve_changed[i] = false;
			achievemax_value[i] = _achievemax_value[i];
		}	
	}
	
	public static void setUser(String user){
		stringKing.setStringBuilder(openFeintUser, user);
	}

	/**
	 * Highscores, unlock dates and custom data go back to the defaults recorded by initScore and
	 * initAchievement, while other values become zero; achievemax_value is kept.
	 */
	public static void clearScoreStore(){
		for (int i = 0; i < countOfHighscore; i++){
			highscores[i] = default_highscores[i];
			lastscores[i] = 0;
			highscore_date[i] = 0;
			lastPlayed_date[i] = 0;
			lastCompleted_date[i] = 0;
			unlocked_date[i] = default_unlocked_date[i];
			customScore_data[i] = default_customScore_data[i];
			stringKing.clearStringBuilder(customScore_string[i]);
		}
		
		for (int i = 0; i < countOfAchievement; i++){
			achieve_value[i] = 0;
			achieve_date[i] = default_achieve_date[i];
			customAchieve_data[i] = default_customAchieve_data[i];
			stringKing.clearStringBuilder(customAchieve_string[i]);
			achieve_changed[i] = false;
		}
	}

	/**
	 * Also records the defaults that clearScoreStore later restores for this id.
	 */
	public static void initScore(int id, int _highscores, int _lastscores, int _highscore_date, 
			int _lastPlayed_date, int _lastCompleted_date, int _unlocked_date, int _customScore_data,
			int _default_highscores, int _default_unlocked_date, int _default_customScore_data,
			String _customScore_string) {
		highscores[id] = _highscores;
		lastscores[id] = _lastscores;
		highscore_date[id] = _highscore_date;
		lastPlayed_date[id] = _lastPlayed_date;
		lastCompleted_date[id] = _lastCompleted_date;
		unlocked_date[id] = _unlocked_date;
		customScore_data[id] = _customScore_data;

		default_highscores[id] = _default_highscores;
		default_unlocked_date[id] = _default_unlocked_date;
		default_customScore_data[id] = _default_customScore_data;

		stringKing.setStringBuilder(customScore_string[id], _customScore_string);
	}
	
	public static void initAchievement(int id, int _achieve_value, int _achieve_date, 
			int _customAchieve_data, int _default_achieve_date, int _default_customAchieve_data,
			String _customAchieve_string, boolean _achieve_changed) {
		achieve_value[id] = _achieve_value;
		achieve_date[id] = _achieve_date;
		customAchieve_data[id] = _customAchieve_data;

		default_achieve_date[id] = _default_achieve_date;		
		default_customAchieve_data[id] = _default_customAchieve_data;

		stringKing.setStringBuilder(customAchieve_string[id], _customAchieve_string);
		achieve_changed[id] = _achieve_changed;
	}
	
	public static void setAchievementValue(int id, int extra_achieve_value){
		float prePer = getAchievementPercent(id);
		// The flag turns true whenever the value had not passed the maximum before this call; once
		// it is above the maximum, the flag keeps its earlier state.
		achieve_changed[id] = (achieve_value[id] <= achievemax_value[id] ? true : achieve_changed[id]);
		
		// Checked against the sum before it is stored: with max 10, value 8 and extra 3, 11 >= 10
		// unlocks.
		boolean unlockNow = (achieve_changed[id] && achieve_value[id]+extra_achieve_value >= achievemax_value[id]);
		
		achieve_value[id] += extra_achieve_value;
		
		float postPer = getAchievementPercent(id);
		// Toasts once per call when the percent crosses a tens step. Going from 37.5 to 52.0
		// crosses 40 and 50 but shows only "50". A result of 100 or more leaves the message to the
		// unlock toast, whatever steps it crossed on the way there.
		if (postPer < 100 && (
				(prePer < 90 && postPer >= 90) ||
				(prePer < 80 && postPer >= 80) ||
				(prePer < 70 && postPer >= 70) ||
				(prePer < 60 && postPer >= 60) ||
				(prePer < 50 && postPer >= 50) ||
				(prePer < 40 && postPer >= 40) ||
				(prePer < 30 && postPer >= 30) ||
				(prePer < 20 && postPer >= 20) ||
				(prePer < 10 && postPer >= 10) 	)) {
			// In the template, "@1" becomes the achievement name, read from the string id
			// R.string.achieve_000 plus the achievement id, and "@2" becomes the percent floored
			// to tens, so 52.0 gives "50".
			easyLog.toastMsgPlus(GyLConst.appContext, "» "+stringKing.paramInsert(stringKing.paramInsert(
					GyLCommon._s(R.string.achievement_is_over), 1, GyLCommon._s(R.string.achieve_000+id)), 
					2, String.valueOf((int) (Math.floor(postPer/10.0f)*10) )), true);
			easyLog.willToast = true;
		}
		// A repeat unlock is harmless, because setAchievementUnlock does nothing once a date is
		// set.
		if (unlockNow) setAchievementUnlock(id);
	}
	
	public static void setAchievementUnlock(int id){
		// A zero date means not yet unlocked, so the date and the toast happen only once.
		if (achieve_date[id] == 0){
			achieve_date[id] = mathStuff.getTodayNum();
			achieve_changed[id] = true;
			easyLog.toastMsgPlus(GyLConst.appContext, "*** "+GyLCommon._s(R.string.achievement_unlocked)
					+" "+GyLCommon._s(R.string.achieve_000+id)+" ***", true);		
			easyLog.willToast = true;
		}
	}
	
	/**
	 * Truncates to one decimal: value 3 of max 8 gives 375 per mille, so 37.5. A max of 0 returns
	 * 0 instead of dividing, and values past the max give more than 100.
	 */
	public static float getAchievementPercent(int id){
		return (achievemax_value[id] == 0 ? 0 : (float)(Math.floor(
				(((float)achieve_value[id]/achievemax_value[id])*1000)
				)/10.0f) ); 
	}
}
