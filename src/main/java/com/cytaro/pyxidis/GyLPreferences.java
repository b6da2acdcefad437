/*
 * Sets up screen-dependent layout and speed values, then loads and saves two preference files:
 * "pref" for sound mode and last begging time, and "stat" for scoreStore leaderboard and
 * achievement data guarded by an MD5 digest. preconfig picks a screen type from the height,
 * derives sizes, allocates gamePlay's blob layers, balls and paths, initialises media and web, and
 * ends by calling preparePrefs. saveBackPrefs writes "pref" and then calls saveBackStats; both do
 * nothing until preparePrefs has set initedPref. compileShareHash fills the shared hashCalc buffer
 * that getStatHash digests, so it must run right before each hash. The remaining methods wrap
 * scoreStore slots and position the ad view.
 */
package com.cytaro.pyxidis;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.Gravity;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;

import syderia.candyShop;
import syderia.ioTutor;
import syderia.mathStuff;
import syderia.scoreStore;
import syderia.stringKing;

import com.admob.android.ads.AdView;

public final class GyLPreferences {
	//.a init & load & save preferences
	public static int width = 1;
	public static int height = 1;
	public static int realHeight = 1;
	
	public static final int admob_off = 0;
	public static final int admob_BOTTOMRIGHT			= 1;
	public static final int admob_TOPCENTERwithMARGIN	= 2;
	public static final int admob_TOPRIGHT				= 3;
	public static final int admob_BOTTOMCENTER			= 4;
	public static final int admob_BOTTOMCENTERwithMARGIN= 5;
	public static AdView adView = null;
	public static int admobCommand = -1;
	public static int last_admobCommand = admob_off;
	public static boolean willAdmobCmd = false;
	public static boolean willbeggingPopup = false;

	public static int currentFps = 25;
	/**
	 * Frame period in milliseconds: 1000/25 = 40.
	 */
	public static int currentFpsTime = 1000/currentFps;
    
	public static int screenType = GyLPreferences.screenType_high;
	public static final int screenType_noSupported = -1;
	public static final int screenType_low = 0;
	public static final int screenType_normal = 1;
	public static final int screenType_high = 2;
	public static final int screenType_large = 3;
	public static final int screenType_normalLarge = 4;
	public static final int screenType_normalLow = 5;
    
  	//.u scenes
 	public static final int scenarioIntro = 0;
 	public static final int scenarioMenu = 1;
 	public static final int scenarioPlay = 2;
 	public static final int scenarioHelp = 3;
    public static final int scenarioCongrat = 4;
    public static int gameScenario = scenarioIntro;
	
	public static boolean needNewAd = false;
    
    public static float scale = 0;
    public static float upscale = 0;
    
	public static int potionOffset = 4;
	public static int timebarOffset = 2;
    
	public static int openingWandX = 0;
	public static int openingWandY = 0;    
	public static int hintOffset = 0;

	public static int baseSpeed = 1000; 
    public static int baseMovingSpeed = 1500;
	public static int baseMovingAccel = 100;
    
	public static int ball_radius;
	public static int ball_dist2;
	/**
	 * Stored under "version" in "pref"; a different stored value wipes that file in preparePrefs.
	 */
	public static final int prefVer = 104;
	/**
	 * Stored under "version" in "stat" and also appended to the stats digest.
	 */
	public static final int statVer = 110;
	public static final int full_adv_map = 66;
	public static final int full_cha_map = 93;
	private static final StringBuilder hashCalc = new StringBuilder(5000);
	private static final StringBuilder hashResult = new StringBuilder(50);
	
	//.u 0 = all, 1 = only fx, 2 = none
	public static int pref_sounds;
	public static int pref_lastBegging;

	/* prefs */
	public static final int ss_ALL = 0;
	public static final int ss_ONLYFX = 1;
	public static final int ss_MUTE = 2;
	
	public static SharedPreferences pref;
	
	public static float connect_basedist;
	public static float connect_basedist2;

	public static boolean forcedTest = false;
    
	//.a mouse
	public static int mouseState;
	
	public static int mousePosX = 0;
	public static int mousePosY = 0;
	
	public static int mouseTime = 0;
	
	public static int[] zbuttonsX = new int[12];
	public static int[] zbuttonsY = new int[12];

	public static boolean initedPref = false;
	public static boolean needOneTimeInits = true;
	
	public static void preconfig() {
		
		// scale is relative to a 480-pixel height and upscale to 600; e.g. height 600 gives scale
		// 1.25 and upscale 1.0.
		scale = height/480.0f;
		upscale = height/600.0f;
		
		if (height==320) {
			
			// low
			screenType = screenType_low;

			openingWandX = 353;
			openingWandY = 50;
			potionOffset = 3;
			timebarOffset = 1;
			ball_radius = 18000;
			
		} else if (height==480) {
			
			// normal
			screenType = screenType_normal;

			// Centers an 800-wide layout horizontally: width 854 gives 27 + 571 = 598.
			openingWandX = (width-800)/2 + 571;
			openingWandY = 75;
			potionOffset = 4;
			timebarOffset = 2;
			ball_radius = 27000;
			
		} else if (height==240) {
			
			// normalLow
			screenType = screenType_normalLow;
			// For heights 240 and 540 the 480-based layout is scaled, so upscale is replaced by
			// scale; height 240 gives 0.5 and a ball_radius of 13500.
			upscale = scale;
						
			openingWandX = (int)(571*upscale + (width-800*upscale)/2);
			openingWandY = Math.round(75*upscale);
			potionOffset = Math.round(4*upscale);
			timebarOffset = Math.round(2*upscale);
			ball_radius = Math.round(27000*upscale);

		} else if (height==540) {

			// normalLarge
			screenType = screenType_normalLarge;
			upscale = scale;
						
			openingWandX = (int)(571*upscale + (width-800*upscale)/2);
			openingWandY = Math.round(75*upscale);
			potionOffset = Math.round(4*upscale);
			timebarOffset = Math.round(2*upscale);
			ball_radius = Math.round(27000*upscale);

		} else if (height==600) {

			// high
			screenType = screenType_high;
			
			// Centers a 1024-wide layout: width 1024 keeps 725, width 960 gives 693.
			openingWandX = 725-(1024-width)/2;
			openingWandY = 95;
			potionOffset = 4;
			timebarOffset = 2;
			ball_radius = 34000;

		} else if (height>600) {

			// large
			screenType = screenType_large;
			
			openingWandX = Math.round(725*upscale + (width-1024*upscale)/2);
			openingWandY = Math.round(95*upscale);
			potionOffset = Math.round(4*upscale);
			timebarOffset = Math.round(2*upscale);
			ball_radius = Math.round(34000*upscale);

		} else {
			// Heights below 600 other than 240, 320, 480 and 540 return here before any speeds,
			// game objects, media or preferences are set up.
			screenType = screenType_noSupported;
			return;
		}

		hintOffset = Math.round(24*scale);

		baseSpeed = Math.round(1000*scale);
    	baseMovingSpeed = Math.round(baseMovingSpeed*scale);
		baseMovingAccel = Math.round(baseMovingAccel*scale);

        // ball_radius is stored times 1000; the squared distance uses the radius widened by 10 %:
        // for 27000, 27*27*1.21 = 882.09, rounded to 882.
        ball_dist2 = Math.round(ball_radius/1000.0f * ball_radius/1000.0f * 1.1f * 1.1f);
        // For radius 27000 this is 27*3.703704 ≈ 100.0; connect_basedist2 keeps its square.
        connect_basedist = ball_radius/1000.0f * 3.703704f;
        connect_basedist2 = connect_basedist*connect_basedist;

		for(int i=0;i<GameConstants.layerCount;i++) gamePlay.blobLayers[i] = new recLayerBlob(); 

		for(int i=0;i<gamePlay.maxBallCount;i++) gamePlay.balls[i] = new recBall(); 

		for(int i=0;i<6;i++) gamePlay.colorLines[i] = new recPath();

		unitMap.init();

		GyLCommon.initMedia();

		GyLCommon.initWeb();

		preparePrefs();

	}

    public static void preparePrefs() {
		//.u version check
		int currentPrefVer = ioTutor.getPrefKey(GyLConst.mContext, "pref", "version");
		// A stored version differing from prefVer clears "pref" and then records prefVer.
		if (prefVer != currentPrefVer) {
			ioTutor.clearAllPrefKey(GyLConst.mContext, "pref");
			ioTutor.setPrefKey(GyLConst.mContext, "pref", "version", prefVer);
		}
        pref = GyLConst.mContext.getSharedPreferences("pref", Context.MODE_PRIVATE);
        // The %3 keeps non-negative sound modes within ss_ALL..ss_MUTE; "lb" defaults to 2*3600 =
        // 7200.
        pref_sounds = pref.getInt("sm", ss_ALL)%3;
        pref_lastBegging = pref.getInt("lb", 2*3600);
        initedPref = true;
	}
	
	public static void saveBackPrefs() {
		if (!initedPref) return;
		try {
	    	pref = GyLConst.mContext.getSharedPreferences("pref", Context.MODE_PRIVATE);
	        SharedPreferences.Editor editor =  pref.edit();
	        editor.putInt("sm", pref_sounds);
	        editor.putInt("lb", pref_lastBegging);
	        editor.commit();
		} catch (Exception e) {
		}
		saveBackStats();
	}

	public static void prepareStats() {
		
		//.u version check
		int currentStatVer = ioTutor.getPrefKey(GyLConst.appContext, "stat", "version");
		boolean needRecalc = false;
		if (statVer != currentStatVer) {
			// Stats of version 104 are kept and only the hash check is skipped; any other stale
			// version wipes "stat". Either way the new version is stored and needRecalc is true.
			if (currentStatVer==104) needRecalc = true;
			if (!needRecalc) {
				ioTutor.clearAllPrefKey(GyLConst.appContext, "stat");
				needRecalc = true;
			}
			ioTutor.setPrefKey(GyLConst.appContext, "stat", "version", statVer);
		}

        pref = GyLConst.appContext.getSharedPreferences("stat", Context.MODE_PRIVATE);
    	// Missing keys fall back to defaults, e.g. an empty user and a highscore of 1000.
    	scoreStore.setUser(pref.getString("ofuser", ""));
		for(int i=0;i<GyLConst.openFeintLeaderboars.length;i++){
			scoreStore.initScore(i, pref.getInt("hs"+i, 1000), pref.getInt("ls"+i, 0), 0, 0, 0, pref.getInt("lm"+i, 0), pref.getInt("ct"+i, 0), 1000, 0, 0, pref.getString("pd"+i, ""));			
		}		
		for(int i=0;i<GyLConst.openFeintAchievements.length;i++){
			scoreStore.initAchievement(i, pref.getInt("av"+i, 0), pref.getInt("ad"+i, 0), 0, 0, 0, "", false);			
		}		
        // Runs at most once because of the break, acting as an if. With matching versions the
        // stored digest is compared with one over the just-loaded scoreStore values; on mismatch
        // the file is wiped and prepareStats reruns, reloading from the cleared file.
        while (!needRecalc) {
        	compileShareHash();
	        if (!pref.getString("hash", "").equals(getStatHash())){
	        	ioTutor.clearAllPrefKey(GyLConst.appContext, "stat");
	        	prepareStats();
	        }
        	break;
        }
	}

    public static void saveBackStats(){
    	if (!initedPref) return;
    	try {
	    	pref = GyLConst.appContext.getSharedPreferences("stat", Context.MODE_PRIVATE);
	        SharedPreferences.Editor editor =  pref.edit();
	        // Writes the same keys prepareStats reads, then a digest over the values just written,
	        // so the next load can verify them.
	        editor.putString("ofuser", scoreStore.openFeintUser.toString());
			for(int i=0;i<GyLConst.openFeintLeaderboars.length;i++){
	        	editor.putInt("hs"+i, scoreStore.highscores[i]);
	        	editor.putInt("ls"+i, scoreStore.lastscores[i]);
	        	editor.putInt("lm"+i, scoreStore.unlocked_date[i]);
	        	editor.putInt("ct"+i, scoreStore.customScore_data[i]);
	        	editor.putString("pd"+i, scoreStore.customScore_string[i].toString());
			}		
			for(int i=0;i<GyLConst.openFeintAchievements.length;i++){
	        	editor.putInt("av"+i, scoreStore.achieve_value[i]);
	        	editor.putInt("ad"+i, scoreStore.achieve_date[i]);
			}		
	        compileShareHash();
	        editor.putString("hash", getStatHash());
	        editor.commit();
    	} catch (Exception e) {
    	}
    }
    
    /**
     * Digests whatever hashCalc holds between two string resources; callers run compileShareHash
     * first.
     */
    public static String getStatHash(){
		return (mathStuff.md5(GyLConst.appContext.getString(R.string.himnusz)+hashCalc.toString()+GyLConst.appContext.getString(R.string.line_of_himnusz)));
    }
    /**
     * Field order and separators must match between save and load, and statVer is appended so a
     * version change also changes the digest.
     */
    private static void compileShareHash() {
    	stringKing.clearStringBuilder(hashCalc);
		hashCalc.append(scoreStore.openFeintUser.toString()).append(",");
		for(int i=0;i<GyLConst.openFeintLeaderboars.length;i++){
			hashCalc
			.append(scoreStore.highscores[i]).append(",")
			.append(scoreStore.lastscores[i]).append(",")
			.append(scoreStore.unlocked_date[i]).append(",")
			.append(scoreStore.customScore_data[i]).append(",")
			.append(scoreStore.customScore_string[i]).append(",")
			;
    	}		
		for(int i=0;i<GyLConst.openFeintAchievements.length;i++){
			hashCalc
			.append(scoreStore.achieve_value[i]).append(",")
			.append(scoreStore.achieve_date[i]).append(",")
			;
		}		
		hashCalc.append(statVer);
    }

	//.a Preferences saves
	public static int getPref_stage(int gm_mode) {
		// Stage progress lives in scoreStore.unlocked_date and is stored under key "lm" plus the
		// mode index.
		return scoreStore.unlocked_date[gm_mode];
	}
	public static void setPref_stage(int gm_mode, int stage_value) {
		scoreStore.unlocked_date[gm_mode] = stage_value;
	}

	public static int getPref_potion(int pid) {
		// customScore_string[2] holds six comma-separated potion counts written by setPref_potion;
		// pid selects one by position. An empty item or a parse failure yields 0.
		stringKing.initStr(scoreStore.customScore_string[2].toString(), true);
		stringKing.getCommaCount();
		int ret = 0;
		try {
			ret = stringKing.getCommaItem(pid).length()==0 ? 0 : Integer.parseInt(stringKing.getCommaItem(pid));
		} catch (Exception e) {
		}
		return ret;
	}
	public static void setPref_potion(int value0, int value1, int value2, int value3, int value4, int value5) {

		// E.g. (1,0,2,0,0,3) is stored as "1,0,2,0,0,3"; saveBackStats writes it to disk under
		// "pd2".
		stringKing.setStringBuilder(
				scoreStore.customScore_string[2],
				Integer.toString(value0)
				+","+Integer.toString(value1)
				+","+Integer.toString(value2)
				+","+Integer.toString(value3)
				+","+Integer.toString(value4)
				+","+Integer.toString(value5));

	}
    
    //.a Preferences saves
    public static int getPref_score(int gm_mode) {
    	// Last and high scores map to stat keys "ls" and "hs"; a missing highscore loads as 1000.
    	return scoreStore.lastscores[gm_mode];
    }
    public static void setPref_score(int gm_mode, int score_value) {
		scoreStore.lastscores[gm_mode] = score_value;
    }
    public static int getPref_HIscore(int gm_mode) {
    	return scoreStore.highscores[gm_mode];
    }
    public static void setPref_HIscore(int gm_mode, int HIscore_value) {
    	scoreStore.highscores[gm_mode] = HIscore_value;
    }

	public static int getPref_endlplaytime() {
    	// Slot 2 of customScore_data holds the play time and is saved under "ct2".
    	return scoreStore.customScore_data[2];
    }
    public static void setPref_endlplaytime(int time_value) {
    	scoreStore.customScore_data[2] = time_value;
    }
    
	public static int pref_giftcoded_statusz = 0;
    public static void determineState() {
    	pref_giftcoded_statusz = candyShop.checkGiftCode(GyLConst.appContext);
    }
    public static boolean isGiftCoded() {
    	// Odd status values count as gift-coded, e.g. 1 or 3; 0 and 2 do not.
    	return pref_giftcoded_statusz % 2 != 0;
    }
	//.a adMob stuff
	public static void admobHandling(int mode) {
		if (adView==null) return;
		// Only records a command for admobHandlingPost to apply and flags it in willAdmobCmd. With
		// ads disabled, off is queued once: when last_admobCommand is already off nothing changes.
		if (GyLCommon.isNoAd() && last_admobCommand!=admob_off) {
			admobCommand = admob_off;
			last_admobCommand = admobCommand;
			willAdmobCmd = true;
		} else if (!GyLCommon.isNoAd()) {
			admobCommand = mode;
			last_admobCommand = admobCommand;
			willAdmobCmd = true;
		}
    }
	public static void admobHandlingPost() {
		if (adView==null) return;
		int mode = admobCommand;
		// Margins are reset first so a margin from an earlier mode does not carry over; an
		// unlisted mode keeps the current gravity.
		if (GyLCommon.isNoAd() || mode==admob_off) {
			admobOFF();
		} else {
	        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) adView.getLayoutParams();
	        params.bottomMargin = 0;
	        params.topMargin = 0;
			switch (mode) {
				case admob_BOTTOMRIGHT:
					params.gravity = Gravity.BOTTOM | Gravity.RIGHT;
					break;
				case admob_TOPCENTERwithMARGIN:
					params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
					// Margins scale with height: at height 600 (scale 1.25) the top margin is 40
					// and the bottom one 75.
					params.topMargin = Math.round(32 * scale);
					break;
				case admob_TOPRIGHT:
					params.gravity = Gravity.TOP | Gravity.RIGHT;
					break;
				case admob_BOTTOMCENTER:
					params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
					break;
				case admob_BOTTOMCENTERwithMARGIN:
					params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
					params.bottomMargin = Math.round(60 * scale);
					break;
			}
	        adView.setLayoutParams(params);
			admobON();
			// request a fresh ad when one was flagged as needed
			if (GyLPreferences.needNewAd) {
				GyLPreferences.needNewAd = false;
		        adView.requestFreshAd();
			}
		}
	}
	public static void admobON() {
		if (adView==null) return;
		adView.setVisibility(AdView.VISIBLE);
		adView.setEnabled(true);
		adView.bringToFront();
        // Fades the ad in over 400 ms and, with fill-after, leaves it fully opaque.
        AlphaAnimation anim = new AlphaAnimation(0.0f, 1.0f); 
        anim.setDuration(400);
        anim.setFillAfter(true);
        anim.setInterpolator(new AccelerateInterpolator());
        adView.startAnimation(anim);
	}
	public static void admobOFF() {
		if (adView==null) return;
		// Only disables the ad and raises the game view above it; its visibility is left as it
		// was.
		adView.setEnabled(false);
		GyLConst.mGyLView.bringToFront();
	}
}
