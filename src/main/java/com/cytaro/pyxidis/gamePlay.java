/*
 * Runs one stage of a chain-linking ball game as a per-frame state machine held entirely in static
 * fields. init either sends the player to the congratulation scenario or loads the stage map and
 * its sprite ids, then mapInit resets balls, potions, magics, tappers and the hint panel before
 * the first loopCyclon. Each loopCyclon call reads the touch state, turns a drag into chain links
 * through touchCheck or touchCheck_onerow, scores chains on release and moves state through play,
 * completed, failed and back. The prepare_* methods then rebuild blobLayers for drawing. Leaving a
 * stage runs a 16-frame exit counter, switches GyLPreferences.gameScenario and clears an inited
 * flag so the next scenario reinitialises.
 */
package com.cytaro.pyxidis;

import android.view.MotionEvent;
import syderia.easyLog;
import syderia.mathStuff;
import syderia.menuTapper;
import syderia.mouseBoss;
import syderia.myFeint;
import syderia.scoreStore;

/**
 * Every member is static, so values survive between frames and from one stage to the next until
 * init or mapInit resets them; a new per-stage field needs a reset in mapInit.
 */
public final class gamePlay {
	
	// statics
	public static boolean inited = false;
	/**
	 * Must be true for a drag on the completed or failed screen to start the exit, and for
	 * escCheck to save a completed stage; mapInit clears it.
	 */
	public static boolean nextStage = false;

	/**
	 * exitAnim_counter is set to -1 when the exit starts and is incremented in the same frame to
	 * 0, so the scenario switch at 16 happens sixteen frames later.
	 */
	public static boolean exitAnim = false;
	public static int exitAnim_counter = 0;

	// game statics
	public static final int maxBallCount = 100;
	/**
	 * Fixed pool of balls, where live marks an occupied slot; mapInit and every frame dereference
	 * all slots, so each element must already hold an object before init runs.
	 */
	public static recBall[] balls = new recBall[gamePlay.maxBallCount];
	/**
	 * Index i matches zodiac button sprites i + 290 and i + 278; bonusLive means tappable,
	 * bonusActivated means currently running with bonusInAction[i] frames left.
	 */
	public static boolean[] bonusLive = new boolean[12];
	public static boolean[] bonusActivated = new boolean[12];
	/**
	 * Draws button i even when it is not live; -1 highlights none.
	 */
	public static int  highlightBonus = -1;
	/**
	 * Last drag point, where the fade and blink icons appear on a timed magic's second-to-last
	 * frame.
	 */
	public static int lastMx = 0, lastMy = 0;
	
	/**
	 * Stage timer in frames: valueGameTick counts down once per frame in Adventure and Challenge,
	 * and reaching 0 fails the stage.
	 */
	public static int maxGameTick = 3000;
	public static int  valueGameTick = 0;
	/**
	 * Wand ink: a drag frame costs 2 (1 while magic 3 runs) and a release frame refills 1 or 10,
	 * capped at maxClickTick; a full 74 lasts 37 normal drag frames.
	 */
	public static int  valueClickTick = 0;
	public static final int  maxClickTick = 74;
	/**
	 * When true, mapInit restores potions and play time from preferences and skips the Endless
	 * opening hint.
	 */
	public static boolean endLessContinue = false;

	/**
	 * potionValue is the real count; potionShowValue lags behind it one step per 16-frame digit
	 * animation; potionDrawedValue is the last value rendered by potionMaker, where -1 forces a
	 * redraw.
	 */
	public static int  potionDrawedValue[] = new int[6];
	public static int  potionValue[] = new int[6];
	public static int  potionShowValue[] = new int[6];
	public static int  potionMaxValue[] = new int[6];
	/**
	 * Zero when idle, otherwise the frame (1 to 15) of the running digit-change animation for that
	 * potion.
	 */
	public static int  potionChange[] = new int[6];
	/**
	 * Frames left for each running magic; one-shot magics get 1 so they end on the next frame's
	 * countdown.
	 */
	public static int  bonusInAction[] = new int[12];

	public static final int maxHelpStarCount = 100;
	/**
	 * Pause backdrop stars: X, Y and speed are in the thousandths-of-a-pixel space that
	 * mathStuff.px converts, and S is the phase into the 22-step fadeStarAnim table.
	 */
	public static int helpstarX[] = new int[maxHelpStarCount];
	public static int helpstarY[] = new int[maxHelpStarCount];
	public static int helpstarSpeed[] = new int[maxHelpStarCount];
	public static int helpstarS[] = new int[maxHelpStarCount];

	public static int gameMode;

	/**
	 * One draw list per layer; loopCyclon clears them all each frame and the prepare_* methods
	 * refill them.
	 */
	public static recLayerBlob blobLayers[] = new recLayerBlob[GameConstants.layerCount];
	/**
	 * Squared pixel distance within which a ball may link to a chain node, derived from
	 * playedRange by refresh_connect_dist2.
	 */
	public static int connect_dist2 = 0;
	public static int counter = 0;
	/**
	 * Recounted by prepare_balls each frame, before the spawn check compares it with
	 * unitMap.maxLiving.
	 */
	public static int liveBallCount = 0;
	/**
	 * Rearmed on every drag frame; the first successful checkDiffuse sets it false, so at most one
	 * diffusion link is made per drag frame.
	 */
	public static boolean canDiffuse = false;
	/**
	 * True when the score at stage start was below the stored best, so the new-best notice fires
	 * at most once per stage.
	 */
	public static boolean canHighScore = false;
	/**
	 * Cached draw state: drawedClick is the ink value last rendered (-1 forces a redraw),
	 * drawedMagicHint is the button whose hint bitmap was built, and drawedMagicShade is its fade
	 * step from -1 (hidden) to 15.
	 */
	public static int drawedClick;
	public static int drawedMagicHint;
	public static int drawedMagicPos;
	public static int drawedMagicShade;
	public static int drawedMagicWidth;
	/**
	 * Set when time runs out or all potions fill; it stops drag handling, the timer, new balls and
	 * the per-frame hint gating.
	 */
	public static boolean gameover = false;
	/**
	 * Link range: it walks one step per frame toward unitMap.dist, or grows while magic 5 runs,
	 * and every change recomputes connect_dist2.
	 */
	public static int playedRange;
	
	/**
	 * pauseCounter counts frames since the last toggle; pauseShade (-1 to 15) fades the pause
	 * button; infoShade (0 to 30) fades the info panel in at half speed; infoLastText is the
	 * zodiac description last shown, -1 for none.
	 */
	public static int pause = GameConstants.pause_off;
	public static int pauseCounter = 0;
	public static int pauseShade;
	public static int infoShade = 0;
	public static int infoLastText;
	
	/**
	 * While a hint panel is up, the timer, spawning and save points are held, and the next drag
	 * dismisses it.
	 */
	public static boolean isHint = false;
	public static boolean pressedBack = false;
	/**
	 * Limits the empty-wand warning to once per drag; a release clears it.
	 */
	public static boolean warningOutOf = false;
	public static int state = gamePlay.state_play;
	public static final int state_play = 0;
	public static final int state_completed_anim = 1;
	public static final int state_completed = 2;
	public static final int state_failed_anim = 3;
	public static final int state_failed = 4;
	public static final int state_back = 5;
	
	public static boolean wannanextStage = false;
	/**
	 * Stage number counted from 1; score carries points banked from earlier stages, while legScore
	 * holds this stage's points until saveState adds them.
	 */
	public static int stage = 1;
	public static int score;

    /**
     * singLines holds the drag path in pixels; colorLines[c] holds colour c's chain, with ball
     * indices in pathX and each added node's parent passed as the second argument of add.
     */
    public static final recPath singLines = new recPath();
	public static final recPath colorLines[] = new recPath[6];
	/**
	 * Place values for splitting a number into decimal digits by repeated / and %: 4521 over all
	 * six gives 0,0,4,5,2,1, and over indices 3 to 5 the count 23 gives 0,2,3.
	 */
	public static final int scoreHatvany[] = {
	            100000,
	            10000,
	            1000,
	            100,
	            10,
	            1
	};
	
	/**
	 * Sum over the stage of dist2 for each drag segment (squared lengths, not lengths), turned
	 * into an achievement value in sendScoreToOpenFeint.
	 */
	public static int wandWay = 0;
	public static int awardBasePlanet = 0;
	public static int legScore = 0;

	/**
	 * Displayed scores, eased toward the real values each frame by mathStuff.scoreRotate.
	 */
	public static int showScore = 0;
	public static int showHighScore = 0;
	/**
	 * Frames of Endless play, advanced by prepare_savepoint and stored with each save point.
	 */
	public static int endlessGameTime = 0;
	public static boolean minishop_is_out = false;
	
	/**
	 * Slot indices returned by menuTapper.add, used to read visible, menuX, menuY and menuIDS for
	 * the three sound buttons.
	 */
	public static int mt_soundall;
	public static int mt_soundfx;
	public static int mt_soundmute;
	
	/**
	 * Scratch buffers shared by magics 1 and 6 for colour sets; their contents hold no meaning
	 * between calls.
	 */
	static int workInts[] = new int[6];
	static boolean workBooleans[] = new boolean[6];

	/**
	 * Sets up a stage entry; exactly one of two paths sets inited true, and if graphics loading
	 * runs out of memory the remaining steps, including mapInit and the first frame, are skipped.
	 */
	public static void init() {
		int i;
		
		GyLPreferences.needNewAd = true;
		minishop_is_out = false;
		GyLCommon._p(R.string.pageview_game);
		
		// Entering Adventure stage 16 or 67, Challenge stage 94, or any Endless stage from 2
		// unlocks achievement 0, 1, 2 or 3 respectively and sends all achievements through
		// myFeint.
		if (gamePlay.gameMode == GameConstants.gm_Adventure && gamePlay.stage == 16) {
			scoreStore.setAchievementUnlock(0);
			myFeint.sendAllAchieves();
		}
		
		if (gamePlay.gameMode == GameConstants.gm_Adventure && gamePlay.stage == 67) {
			scoreStore.setAchievementUnlock(1);
			myFeint.sendAllAchieves();
		}
		
		if (gamePlay.gameMode == GameConstants.gm_Challenge && gamePlay.stage == 94) {
			scoreStore.setAchievementUnlock(2);
			myFeint.sendAllAchieves();
		}
		
		if (gamePlay.gameMode == GameConstants.gm_Endless && gamePlay.stage >= 2) {
			scoreStore.setAchievementUnlock(3);
			myFeint.sendAllAchieves();
		}
		
		// Past the last map of Adventure or Challenge, or at Endless stage 2 or later (which
		// saveState stores for Endless), nothing is played: the congratulation scenario takes over
		// and layers are cleared so no stale sprites remain.
		if ((gamePlay.gameMode == GameConstants.gm_Adventure && gamePlay.stage > unitMap.map_length_adv())
				|| (gamePlay.gameMode == GameConstants.gm_Endless && gamePlay.stage >= 2)
				|| (gamePlay.gameMode == GameConstants.gm_Challenge && gamePlay.stage > unitMap.map_length_cha())) {
			GyLPreferences.gameScenario = GyLPreferences.scenarioCongrat;
			gameCongrat.inited = false;

			counter = 0;
			exitAnim = false;
			exitAnim_counter = 0;
			inited = true;
			pressedBack = false;
			
			for(i = 0; i < GameConstants.layerCount; i++)
				blobLayers[i].clear();
			
			return;
		}
		
		// Must come before everything below, since objectives, magics, dist, hints and maxLiving
		// all come from the loaded map.
		unitMap.load(gamePlay.stage);

		// Total of the six potion targets for this stage.
		awardBasePlanet = 0;
		for(i = 0; i < 6; i++)
			awardBasePlanet += unitMap.objectives[i];

		// First batch: ids are queued and then loaded together by oneStepGraphLoading, and
		// createGameBg depends on this batch being loaded.
		GyLCommon.addGraphResIDToLoading(272);
		GyLCommon.addGraphResIDToLoading(270);
		for(i = 0; i < 12; i++)
			GyLCommon.addGraphResIDToLoading(i + 290);
		GyLCommon.addGraphResIDToLoading(391);
		GyLCommon.addGraphResIDToLoading(315);
		for(i = 0; i < 6; i++) {
			GyLCommon.addGraphResIDToLoading(i + 339);
			GyLCommon.addGraphResIDToLoading(i + 353);
			GyLCommon.addGraphResIDToLoading(i + 347);
		}
		GyLCommon.addGraphResIDToLoading(346);
		GyLCommon.addGraphResIDToLoading(345);
		for(i = 0; i < 10; i++)
			GyLCommon.addGraphResIDToLoading(i + 303);
		GyLCommon.addGraphResIDToLoading(476);
		GyLCommon.addGraphResIDToLoading(478);
		GyLCommon.addGraphResIDToLoading(482);
		GyLCommon.addGraphResIDToLoading(483);
		GyLCommon.addGraphResIDToLoading(479);
		GyLCommon.addGraphResIDToLoading(480);
		GyLCommon.addGraphResIDToLoading(481);
		GyLCommon.addGraphResIDToLoading(477);
		GyLCommon.addGraphResIDToLoading(499);
		GyLCommon.addGraphResIDToLoading(500);
		GyLCommon.addGraphResIDToLoading(396);
		GyLCommon.addGraphResIDToLoading(397);
		GyLCommon.addGraphResIDToLoading(359);
		GyLCommon.addGraphResIDToLoading(361);
		GyLCommon.oneStepGraphLoading();
		
		if(!GyLCommon.outOfMemory) {
			customGrapher.createGameBg();
			
			if(!GyLCommon.outOfMemory) {
				// Second batch for play itself; some ids repeat from the first batch.
				GyLCommon.addGraphResIDToLoading(359);
				GyLCommon.addGraphResIDToLoading(360, true);
				GyLCommon.addGraphResIDToLoading(361, true);
				GyLCommon.addGraphResIDToLoading(362);
				for(i = 0; i < 10; i++) {
					GyLCommon.addGraphResIDToLoading(i + 318);
					GyLCommon.addGraphResIDToLoading(i + 329);
				}
				GyLCommon.addGraphResIDToLoading(328);
				for(i = 0; i < 3; i++)
					GyLCommon.addGraphResIDToLoading(i + 313);
				GyLCommon.addGraphResIDToLoading(316);
				GyLCommon.addGraphResIDToLoading(317);
				for(i = 0; i < 12; i++) {
					GyLCommon.addGraphResIDToLoading(i + 278);
					GyLCommon.addGraphResIDToLoading(i + 290);
				}
				// Ids 0 to 269 are the ball frames that prepare_balls draws as color * 45 + anim,
				// 45 frames for each of six colours.
				for(i = 0; i < 270; i++)
					GyLCommon.addGraphResIDToLoading(i + 0);
				GyLCommon.addGraphResIDToLoading(302);
				for(i = 0; i < 12; i++)
					GyLCommon.addGraphResIDToLoading(i + 363);
				for(i = 0; i < 12; i++)
					GyLCommon.addGraphResIDToLoading(i + 375);
				GyLCommon.addGraphResIDToLoading(387);
				GyLCommon.addGraphResIDToLoading(388);
				GyLCommon.addGraphResIDToLoading(275, true);
				for(i = 0; i < 6; i++) {
					GyLCommon.addGraphResIDToLoading(i + 339);
					GyLCommon.addGraphResIDToLoading(i + 353);
					GyLCommon.addGraphResIDToLoading(i + 347);
				}
				GyLCommon.addGraphResIDToLoading(346);
				GyLCommon.addGraphResIDToLoading(345);
				for(i = 0; i < 10; i++)
					GyLCommon.addGraphResIDToLoading(i + 303);
				GyLCommon.addGraphResIDToLoading(392);
				GyLCommon.addGraphResIDToLoading(393);
				GyLCommon.addGraphResIDToLoading(394);
				GyLCommon.addGraphResIDToLoading(395);
				GyLCommon.addGraphResIDToLoading(389);
				GyLCommon.addGraphResIDToLoading(390);
				for(i = 0; i < 13; i++)
					GyLCommon.addGraphResIDToLoading(i + 435);
				GyLCommon.addGraphResIDToLoading(396);
				GyLCommon.addGraphResIDToLoading(397);
				GyLCommon.addGraphResIDToLoading(426);
				GyLCommon.addGraphResIDToLoading(427);
				GyLCommon.addGraphResIDToLoading(428);
				GyLCommon.addGraphResIDToLoading(429);
				GyLCommon.addGraphResIDToLoading(430);
				GyLCommon.addGraphResIDToLoading(431);
				GyLCommon.addGraphResIDToLoading(398);
				GyLCommon.addGraphResIDToLoading(399);
				GyLCommon.addGraphResIDToLoading(418);
				GyLCommon.addGraphResIDToLoading(432);
				GyLCommon.addGraphResIDToLoading(433);
				GyLCommon.addGraphResIDToLoading(497);
				GyLCommon.addGraphResIDToLoading(498);
				
				// Lets the shop queue its own sprites into the same batch before the single load
				// call.
				gameShop.gfxPreload();
				
				GyLCommon.oneStepGraphLoading();
				
				if(!GyLCommon.outOfMemory) {
					// Resets exit and back state before mapInit, then runs one frame so the layers
					// hold a full picture straight away.
					counter = 0;
					exitAnim = false;
					exitAnim_counter = 0;
					inited = true;
					pressedBack = false;
					
					mapInit();
					loopCyclon();
				}
			}
		}
	}

	/**
	 * Resets all per-stage state from the loaded map, shop ownership and game mode; init calls it
	 * only after graphics are loaded.
	 */
	private static void mapInit() {
		int i;

        if(gameMode == GameConstants.gm_Adventure)
            GyLCommon._t(R.string.event_gameplay_adventure, 0, 0, stage);
        if(gameMode == GameConstants.gm_Challenge)
            GyLCommon._t(R.string.event_gameplay_challenge, 0, 0, stage);

		legScore = 0;

		showScore = 0;
		showHighScore = 0;

		// Only Adventure arms magics up front, and only ones the player owns pieces of; a magic's
		// live state in other modes is set elsewhere.
		for(i = 0; i < 12; i++) {
			if(gameMode == GameConstants.gm_Adventure && gameShop.getPcsMagic(i) > 0)
				bonusLive[i] = true;
			else
				bonusLive[i] = false;
			
			bonusActivated[i] = false;
		}
		
		// Frees every slot; liveBallCount is zeroed to match until prepare_balls recounts.
		for(i = 0; i < gamePlay.maxBallCount; i++) {
			balls[i].live = false;
			balls[i].state = GameConstants.ballBorn;
		}
		liveBallCount = 0;

		drawedClick = -1;
		valueClickTick = gamePlay.maxClickTick;
		for(i = 0; i < 6; i++)
			colorLines[i].clear();
		singLines.clear();
		
		// Adventure and Challenge take the shop item value times 25 when unlocked, else 2000, so
		// item value 100 gives 2500 frames; Endless gets maxGameTick but never counts down.
		if(gameMode == GameConstants.gm_Adventure) {
            valueGameTick = gameShop.unlocked(GameConstants.item_gamePlayAdventure) ? gameShop.getItemValue(GameConstants.item_gamePlayAdventure) * 25 : 2000;
        } else if(gameMode == GameConstants.gm_Challenge)
            valueGameTick = gameShop.unlocked(GameConstants.item_gamePlayChallenge) ? gameShop.getItemValue(GameConstants.item_gamePlayChallenge) * 25 : 2000;
        else
            valueGameTick = maxGameTick;

		gameover = false;
		motionMill.animBlob_init();
		unitBonus.init();
		
		// Potion targets come from the map objectives; potionDrawedValue -1 forces potionMaker to
		// draw each potion once.
		for(i = 0; i < 6; i++) {
			potionDrawedValue[i] = -1;
			potionValue[i] = 0;
			potionShowValue[i] = 0;
			potionChange[i] = 0;
			potionMaxValue[i] = unitMap.objectives[i];
		}
		if(endLessContinue) {
			potionValue[0] = GyLPreferences.getPref_potion(0);
			potionValue[1] = GyLPreferences.getPref_potion(1);
			potionValue[2] = GyLPreferences.getPref_potion(2);
			potionValue[3] = GyLPreferences.getPref_potion(3);
			potionValue[4] = GyLPreferences.getPref_potion(4);
			potionValue[5] = GyLPreferences.getPref_potion(5);
			for(i = 0; i < 6; i++) {
				// A restored potion shows 5 below its saved count so the last steps animate in,
				// e.g. saved 12 of 20 shows 7 and counts up; a full one shows full at once, and
				// values are clamped at 0.
				potionShowValue[i] = potionValue[i] - 5;
				if(potionValue[i] == potionMaxValue[i])
					potionShowValue[i] = potionValue[i];
				if(potionShowValue[i] < 0)
					potionShowValue[i] = 0;
			}
		}
		
		highlightBonus = -1;

		// menuTapper.init runs before the adds; buttons appear for magics on the map or owned in
		// Adventure, all sized like sprite 290, and the pause button sits at the bottom-left.
		mouseBoss.init();

		menuTapper.init();
		for(i = 0; i < 12; i++)
			if(unitMap.magics[i] || (gameMode == GameConstants.gm_Adventure && gameShop.getPcsMagic(i) > 0))
				menuTapper.add(i + 290, GyLPreferences.zbuttonsX[i], GyLPreferences.zbuttonsY[i], GyLConst.spriteWidth[290], GyLConst.spriteHeight[290]);
		menuTapper.add(396, 0, GyLPreferences.height - GyLConst.spriteHeight[396], GyLConst.spriteWidth[396], GyLConst.spriteHeight[396]);
		drawedMagicHint = -1;
		drawedMagicShade = -1;

		state = gamePlay.state_play;
		
		// Starts at 50 and reaches unitMap.dist over the next frames through prepare_distbar.
		playedRange = 50;
		refresh_connect_dist2();

		pauseShade = 15;
		pause = GameConstants.pause_off;
		pauseCounter = 0;
		
		int x = Math.round(5.0f * GyLPreferences.scale);
		int y = Math.round(5.0f * GyLPreferences.scale);
		// The three sound buttons share one spot; prepare_soundbutton keeps exactly one visible
		// per pref_sounds value ss_ALL, ss_ONLYFX or ss_MUTE.
		mt_soundall = menuTapper.add(426, x, y, GyLConst.spriteWidth[426], GyLConst.spriteHeight[426]);
		mt_soundfx = menuTapper.add(428, x, y, GyLConst.spriteWidth[428], GyLConst.spriteHeight[428]);
		mt_soundmute = menuTapper.add(430, x, y, GyLConst.spriteWidth[430], GyLConst.spriteHeight[430]);
		menuTapper.setVisible(426, false);
		menuTapper.setVisible(428, false);
		menuTapper.setVisible(430, false);

		nextStage = false;
		wannanextStage = false;
		
		// map_hints holds four entries per stage (title, second line, icon id, body text), so
		// stage 3 reads indices 8 to 11; -1 in the first entry means no hint.
		int h = (stage - 1) * 4;
		
		isHint = false;
		if(gameMode == GameConstants.gm_Adventure && unitMap.map_hints[h] != -1) {
			isHint = true;
			customGrapher.infoMaker(GyLCommon._s(unitMap.map_hints[h]), GyLCommon._s(unitMap.map_hints[h + 1]), unitMap.map_hints[h + 2], GyLCommon._s(unitMap.map_hints[h + 3]), true);
		} else if(gameMode == GameConstants.gm_Challenge && stage == 1) {
			isHint = true;
			customGrapher.infoMaker(GyLCommon._s(R.string.hint_title), GyLCommon._s(R.string.touch_to_cont), 398, GyLCommon._s(R.string.hint17), true);
		} else if(gameMode == GameConstants.gm_Challenge && stage > 1 && mathStuff.randomRange(stage < 20 ? 4 : (stage < 40 ? 6 : 8)) == 0) {
			isHint = true;
			// The hint text is taken from a base string id plus a random offset.
			customGrapher.infoMaker(GyLCommon._s(R.string.hint_title), GyLCommon._s(R.string.touch_to_cont), 398, GyLCommon._s(2131099821 + mathStuff.randomRange(8)), true);
		} else if(gameMode == GameConstants.gm_Endless && !endLessContinue) {
			isHint = true;
			customGrapher.infoMaker(GyLCommon._s(R.string.hint_title), GyLCommon._s(R.string.touch_to_cont), 398, GyLCommon._s(R.string.hint18), true);
		}
		
		if(isHint)
			GyLPreferences.admobHandling(GyLPreferences.admob_BOTTOMCENTERwithMARGIN);
		
		// A continued Endless game resumes its saved play time, while a new one restarts from 0.
		if(gamePlay.gameMode == GameConstants.gm_Endless)
			gamePlay.endlessGameTime = !endLessContinue ? 0 : GyLPreferences.getPref_endlplaytime();

		// score does not yet include this stage's legScore, which is 0 here.
		canHighScore = gamePlay.score < GyLPreferences.getPref_HIscore(gamePlay.gameMode);
		
		wandWay = 0;
	}
	
	private static void refresh_connect_dist2(){
		// Scales connect_basedist2 by 1.5 times (playedRange / 100) squared: range 100 gives 1.5
		// times the base, and range 50 gives 0.375 times the base, so the linear reach grows in
		// proportion to range.
		connect_dist2 = Math.round(GyLPreferences.connect_basedist2 * 1.5f * (playedRange * playedRange) / 10000.0f);
	}

	/**
	 * Fills the first free slot and returns its index. The ball starts in ballBorn, which no touch
	 * check accepts, and with zero speed, so prepare_balls accelerates it from rest.
	 */
	public static int newBall(int x, int y, int c) {
		int id = -1;

		for(int i = 0; i < gamePlay.maxBallCount; i++)
			if(!balls[i].live) { id = i; break; }
				
		balls[id].X = x;
		balls[id].Y = y;
		
		balls[id].live = true;
			
		balls[id].state = GameConstants.ballBorn;
		balls[id].color = c;

		// A random start offset spreads the 45-frame spin animation so balls do not turn in step.
		balls[id].startAnim = mathStuff.randomRange(450);
		balls[id].rotation = 0;
		balls[id].rotationSpeed = 0;
		balls[id].rotateDir = true;
		balls[id].movingSpeed = 0;

		// An angle from randomRange(5, 40, true) plus one of eight 45-degree octants, e.g. 20 + 3
		// * 45 = 155; vx and vy are multiplied by movingSpeed and divided by 1000 in
		// prepare_balls.
		int angle = mathStuff.randomRange(5, 40, true) + mathStuff.randomRange(8) * 45;
		balls[id].vx = GyLConst.cos[angle];
		balls[id].vy = GyLConst.sin[angle];
			
		return id;
	}

	/**
	 * Pulls a free (ballMove) ball into its colour's chain without it being touched, when it is
	 * within connect_dist2 of some chain node; the nearest node becomes its parent. pathX holds
	 * ball indices. Returns true only when a link was made.
	 */
	private static boolean checkDiffuse(int i) {
		// p is the index into the chain's pathX and d the best squared distance so far; strict
		// comparisons keep the earliest node on ties.
		int j, x, y, d0, p = -1;
		int d = Integer.MAX_VALUE;

		for(j = 0; j < colorLines[balls[i].color].pathCount; j++) {
			x = mathStuff.px(balls[colorLines[balls[i].color].pathX[j]].X);
			y = mathStuff.px(balls[colorLines[balls[i].color].pathX[j]].Y);
			d0 = mathStuff.dist2(x, y, mathStuff.px(balls[i].X), mathStuff.px(balls[i].Y));
			if(d0 < connect_dist2 && d0 < d) {
				p = j;
				d = d0;
			}
		}
			
		if(p != -1) {
			colorLines[balls[i].color].add(i, colorLines[balls[i].color].pathX[p]);
			balls[i].state = GameConstants.ballSelected;
			return true;
		}
		return false;
	}
	
	/**
	 * Single-chain touch handling: once any colour has a chain, only balls of that colour can
	 * join. A touched ball of the chosen colour joins only if it is within connect_dist2 of an
	 * existing node; otherwise it stays in ballMove.
	 */
	private static void touchCheck_onerow(int mx, int my) {
		// The colour of an existing chain locks the drag to that colour; with no chain, the first
		// ball hit starts one and sets the lock for the rest of the scan.
		int i, j, n = 0, c, p, x, y, d, d0;
		boolean any = true;
		int choosedColor = -1;

		for(i = 0; i < 6; i++)
			if(colorLines[i].pathCount > 0) { any = false; choosedColor = i; break; }

		// balls are scanned from the last slot down
		for(n = n; n < gamePlay.maxBallCount; n++) {
			i = gamePlay.maxBallCount - n - 1;
			// A ball is hit when it is in ballMove and within ball_dist2 (squared pixels) of the
			// touch point.
			if(balls[i].state == GameConstants.ballMove && mathStuff.dist2(mx, my, mathStuff.px(balls[i].X), mathStuff.px(balls[i].Y)) < GyLPreferences.ball_dist2) {
				if(any || balls[i].color == choosedColor) {	
					c = balls[i].color;
					// With a chain present, the ball links to the nearest node within
					// connect_dist2; a hit ball too far from every node is not linked and stays in
					// ballMove.
					if(colorLines[c].pathCount != 0) {
						p = -1;
						d = Integer.MAX_VALUE;
						for(j = 0; j < colorLines[c].pathCount; j++) {
							x = mathStuff.px(balls[colorLines[c].pathX[j]].X);
							y = mathStuff.px(balls[colorLines[c].pathX[j]].Y);
							d0 = mathStuff.dist2(x, y, mathStuff.px(balls[i].X), mathStuff.px(balls[i].Y));
							if(d0 < connect_dist2 && d0 < d) {
								p = j;
								d = d0;
							}
						}
						
						if(p != -1) {
							colorLines[c].add(i, colorLines[c].pathX[p]);
							balls[i].state = GameConstants.ballSelected;
						}
					} else {
						// Parent -1 marks the chain's first node.
						colorLines[c].add(i, -1);
						balls[i].state = GameConstants.ballSelected;
						any = false; choosedColor = c;
					}
				}
			}

			// In this single-chain mode, diffusion is allowed in Challenge or while magic 10 runs.
			if(canDiffuse && (gameMode == GameConstants.gm_Challenge || bonusActivated[10])) {
				if(balls[i].state == GameConstants.ballMove && colorLines[balls[i].color].pathCount > 0) {
					canDiffuse = !checkDiffuse(i);
				}
			}
		}
		
	}

	/**
	 * Multi-colour variant used while magic 9 runs: every colour keeps its own chain, so any hit
	 * ball can start or extend the chain of its colour. Diffusion here needs magic 10 in every
	 * mode.
	 */
	private static void touchCheck(int mx, int my) {
		int i, j, c, p, x, y, d, d0;

		for(i = 0; i < gamePlay.maxBallCount; i++) {
			if(balls[i].state == GameConstants.ballMove && mathStuff.dist2(mx, my, mathStuff.px(balls[i].X), mathStuff.px(balls[i].Y)) < GyLPreferences.ball_dist2) {
				c = balls[i].color;
				if(colorLines[c].pathCount != 0) {
					p = -1;
					d = Integer.MAX_VALUE;
					for(j = 0; j < colorLines[c].pathCount; j++) {
						x = mathStuff.px(balls[colorLines[c].pathX[j]].X);
						y = mathStuff.px(balls[colorLines[c].pathX[j]].Y);
						d0 = mathStuff.dist2(x, y, mathStuff.px(balls[i].X), mathStuff.px(balls[i].Y));
						if(d0 < connect_dist2 && d0 < d) {
							p = j;
							d = d0;
						}
					}
					
					if(p != -1) {
						colorLines[c].add(i, colorLines[c].pathX[p]);
						balls[i].state = GameConstants.ballSelected;
					}
				} else {
					colorLines[c].add(i, -1);
					balls[i].state = GameConstants.ballSelected;
				}
			}

			if(canDiffuse && bonusActivated[10]) {
				if(balls[i].state == GameConstants.ballMove && colorLines[balls[i].color].pathCount > 0) {
					canDiffuse = !checkDiffuse(i);
				}
			}
		}
		
	}

	/**
	 * Adds a sprite to a layer's draw list; a sprite that is not loaded is still added and only
	 * logged.
	 */
	public static void setBlobAnim(int bmp_id, int x, int y, int layer) {
		blobLayers[layer].add(x, y, bmp_id);
			
		if(GyLConst.sprites[bmp_id] == null)
			easyLog.i("GyL", "no loaded bmp:" + bmp_id);
	}

	/**
	 * Same as the other overload but with a tag value, which callers fill from fadeConv,
	 * fadeStarAnim or fixed steps.
	 */
	public static void setBlobAnim(int bmp_id, int x, int y, int layer, int tag) {
		blobLayers[layer].add(x, y, bmp_id, tag);
		
		if(GyLConst.sprites[bmp_id] == null)
			easyLog.i("GyL", "no loaded bmp:" + bmp_id);
	}

	/**
	 * Moves, spins and queues the drawing of every live ball, and recounts liveBallCount.
	 */
	private static void prepare_balls() {
		int i, j, anim, living = 0, newX, newY;
		boolean pattan;
		
		for(i = 0; i < gamePlay.maxBallCount; i++) {
			if(balls[i].live) {
				living++;
				
				// Spin eases back to 1500 by 100 per frame from either side, so a bounce's +2500
				// (4000) decays over 25 frames.
				if(balls[i].rotationSpeed < 1500) {
					balls[i].rotationSpeed += 100;
					if(balls[i].rotationSpeed > 1500) balls[i].rotationSpeed = 1500;
				} else {
					if(balls[i].rotationSpeed > 1500) {
						balls[i].rotationSpeed -= 100;
						if(balls[i].rotationSpeed < 1500) balls[i].rotationSpeed = 1500;
					}
				}
				
				// Selected balls keep their frame while still moving.
				if(balls[i].state != GameConstants.ballSelected)
					balls[i].rotation += balls[i].rotationSpeed * (balls[i].rotateDir ? 1 : -1);
					
				//state ballMove ballSelected
				if(balls[i].state == GameConstants.ballMove || balls[i].state == GameConstants.ballSelected) {
					// Positions are in thousandths of a pixel (the walls sit at 0 and width *
					// 1000), and speed scales the direction vector through /1000.
					newX = balls[i].X + balls[i].vx * balls[i].movingSpeed / 1000;
					newY = balls[i].Y + balls[i].vy * balls[i].movingSpeed / 1000;
					
					// Speed eases to baseMovingSpeed by baseMovingAccel per frame, so a bounce's
					// 25-step boost fades over 25 frames.
					if(balls[i].movingSpeed < GyLPreferences.baseMovingSpeed) {
						balls[i].movingSpeed += GyLPreferences.baseMovingAccel;
						if(balls[i].movingSpeed > GyLPreferences.baseMovingSpeed) balls[i].movingSpeed = GyLPreferences.baseMovingSpeed;
					} else {
						if(balls[i].movingSpeed > GyLPreferences.baseMovingSpeed) {
							balls[i].movingSpeed -= GyLPreferences.baseMovingAccel;
							if(balls[i].movingSpeed < GyLPreferences.baseMovingSpeed) balls[i].movingSpeed = GyLPreferences.baseMovingSpeed;
						}
					}
					
					pattan = false;
					// Only one axis is reflected per frame, x before y; the ball still moves to
					// newX, and the reversed velocity brings it back.
					if(newX <= GyLPreferences.ball_radius || GyLPreferences.ball_radius + newX >= GyLPreferences.width * 1000) {
						balls[i].vx = -balls[i].vx;
						pattan = true;
					} else if(newY <= GyLPreferences.ball_radius || GyLPreferences.ball_radius + newY >= GyLPreferences.height * 1000) {
						balls[i].vy = -balls[i].vy;
						pattan = true;
					}

					if(pattan) {
						balls[i].movingSpeed += GyLPreferences.baseMovingAccel * 25;
						
						balls[i].rotateDir = !balls[i].rotateDir;
						balls[i].rotationSpeed += 2500;
						for(j = 0; j < 5; j++)
							motionMill.animBlob_add(newX, newY, motionMill.abType_ballSparkle);
					}
					
					// Balls in ballBorn or ballBack are not moved here.
					balls[i].X = newX;
					balls[i].Y = newY;
				}
				
				// Frame index 0 to 44; the double modulo keeps it non-negative when reverse spin
				// makes rotation negative, e.g. startAnim 10 with rotation -30000 gives -10, then
				// 35.
				anim = ((balls[i].startAnim + balls[i].rotation / 1500) % 45 + 45) % 45;
				// Sprite 302 is drawn under each ball only during play, and selected balls get
				// overlay 389 centred on them.
				if(state == gamePlay.state_play)
					setBlobAnim(302, mathStuff.px(balls[i].X - GyLPreferences.ball_radius), mathStuff.px(balls[i].Y - GyLPreferences.ball_radius), GameConstants.layBall);
				setBlobAnim(balls[i].color * 45 + 0 + anim, mathStuff.px(balls[i].X - GyLPreferences.ball_radius), mathStuff.px(balls[i].Y - GyLPreferences.ball_radius), GameConstants.layBall);
				if(balls[i].state == GameConstants.ballSelected)
					setBlobAnim(389, mathStuff.px(balls[i].X) - GyLConst.spriteWidth[389] / 2, mathStuff.px(balls[i].Y) - GyLConst.spriteHeight[389] / 2, GameConstants.layBall);
			}
		}
		
		gamePlay.liveBallCount = living;
	}

	/**
	 * Draws six potion slots right-aligned along the bottom edge, each showing an icon and the
	 * remaining count (max minus shown) as three digits, and runs the digit-change animation.
	 */
	private static void prepare_potions() {
		int i;
		int x, y;

		y = GyLPreferences.height - GyLConst.spriteHeight[345];
		int dy = (GyLConst.spriteHeight[345] - GyLConst.spriteHeight[303]) / 2;
		// Each slot is W345 + W345/4 + 3*(W303 + 5) + W345/3 wide; x starts six slot widths left
		// of the right edge, plus W345/3.
		x = GyLPreferences.width - (GyLConst.spriteWidth[345] + GyLConst.spriteWidth[345] / 4 + (GyLConst.spriteWidth[303] + 5) * 3 + GyLConst.spriteWidth[345] / 3) * 6 + GyLConst.spriteWidth[345] / 3;
		for(i = 0; i < 6; i++) {
			// When the shown count lags the real one, it moves one step per 16-frame cycle. Old
			// digits are animated out (abType_potionNum) and new ones in (abType_potionNum2nd), and
			// the static digits are hidden meanwhile.
			if(unitMap.objectives[i] > 0 && potionChange[i] == 0 && potionShowValue[i] != potionValue[i]) {
				potionChange[i] = 1;
				
				int xk = GyLConst.spriteWidth[345] + x + GyLConst.spriteWidth[345] / 4;
				// The old remaining count is animated out digit by digit; then potionShowValue
				// moves one step and the new digits are animated in, e.g. max 30 shown 7 gives 23
				// (0,2,3) out and 22 (0,2,2) in.
				int z = potionMaxValue[i] - potionShowValue[i];
				motionMill.animBlob_add(xk, y + dy, motionMill.abType_potionNum, z / scoreHatvany[3]);
				z = z % scoreHatvany[3];

				xk += GyLConst.spriteWidth[303] + 5;
				motionMill.animBlob_add(xk, y + dy, motionMill.abType_potionNum, z / scoreHatvany[4]);
				z = z % scoreHatvany[4];

				xk += GyLConst.spriteWidth[303] + 5;
				motionMill.animBlob_add(xk, y + dy, motionMill.abType_potionNum, z / scoreHatvany[5]);

				potionShowValue[i]++;

				xk = GyLConst.spriteWidth[345] + x + GyLConst.spriteWidth[345] / 4;
				z = potionMaxValue[i] - potionShowValue[i];
				motionMill.animBlob_add(xk, y + dy, motionMill.abType_potionNum2nd, z / scoreHatvany[3]);
				z = z % scoreHatvany[3];

				xk += GyLConst.spriteWidth[303] + 5;
				motionMill.animBlob_add(xk, y + dy, motionMill.abType_potionNum2nd, z / scoreHatvany[4]);
				z = z % scoreHatvany[4];

				xk += GyLConst.spriteWidth[303] + 5;
				motionMill.animBlob_add(xk, y + dy, motionMill.abType_potionNum2nd, z / scoreHatvany[5]);
			}
			
			// potionMaker runs only when the shown value changes.
			if(potionDrawedValue[i] != potionShowValue[i]) {
				customGrapher.potionMaker(i, potionMaxValue[i], potionShowValue[i]);
				potionDrawedValue[i] = potionShowValue[i];
			}
			
			// A full potion with no animation running is not drawn, but the else branch still
			// advances x, so the other slots keep their places.
			if(potionChange[i] != 0 || potionShowValue[i] != potionMaxValue[i]) {
				setBlobAnim(i + 339, x, y, GameConstants.layTopMost);
				x += GyLConst.spriteWidth[345] + GyLConst.spriteWidth[345] / 4;
				int z = potionMaxValue[i] - potionShowValue[i];
				if(potionChange[i] == 0)
					setBlobAnim(z / scoreHatvany[3] + 303, x, y + dy, GameConstants.layTopMost);
				z = z % scoreHatvany[3];
				x += GyLConst.spriteWidth[303] + 5;
				if(potionChange[i] == 0)
					setBlobAnim(z / scoreHatvany[4] + 303, x, y + dy, GameConstants.layTopMost);
				z = z % scoreHatvany[4];
				x += GyLConst.spriteWidth[303] + 5;
				if(potionChange[i] == 0)
					setBlobAnim(z / scoreHatvany[5] + 303, x, y + dy, GameConstants.layTopMost);
				x += GyLConst.spriteWidth[303] + 5;
				x += GyLConst.spriteWidth[345] / 3;
				
				// The phase wraps from 15 to 0; when it wraps with the potion full, the slot start
				// sx is recovered by subtracting the widths x advanced, and 12 burst particles
				// start at the icon centre.
				if(potionChange[i] > 0) {
					potionChange[i] = (potionChange[i] + 1) % 16;
					if(potionChange[i] == 0 && potionShowValue[i] == potionMaxValue[i]) {
						int sx = x - GyLConst.spriteWidth[345] / 3 - (GyLConst.spriteWidth[303] + 5) * 3 - GyLConst.spriteWidth[345] - GyLConst.spriteWidth[345] / 4;
                        customGrapher.potionDone(i, true);
						GyLCommon.playFX(GameConstants.fx_robbanas);
						
						for(int t = 0; t < 12; t++)
							motionMill.animBlob_add(GyLConst.spriteWidth[339] / 2 + sx, y + dy, motionMill.abType_potionFull, i);
					}
				}
			} else
				x += GyLConst.spriteWidth[345] + GyLConst.spriteWidth[345] / 4 + (GyLConst.spriteWidth[303] + 5) * 3 + GyLConst.spriteWidth[345] / 3;
		}
	}
	
	/**
	 * Draws the six-digit score and the stored best below it, and updates the stored best the
	 * moment this stage's total passes it.
	 */
	private static void prepare_scores() {
		int x, y, z, i;
		
		// The target includes legScore, so points show as soon as they are earned.
		if(showScore != legScore + score)
			showScore = mathStuff.scoreRotate(legScore + score, showScore, 5);
		
		x = Math.round(5.0f * GyLPreferences.scale);
		y = Math.round(5.0f * GyLPreferences.scale);
		z = showScore;
		// Each digit uses sprite 318 + digit, and x advances by that digit's own width, so spacing
		// follows the glyphs.
		for(i = 0; i < 6; i++) {
			setBlobAnim(318 + z / scoreHatvany[i], x, y, GameConstants.layTopMost);
			x += GyLConst.spriteWidth[318 + z / scoreHatvany[i]];
			z = z % scoreHatvany[i];
		}
				
		// The stored best is written on every frame the total exceeds it; the notice plays a sound
		// on the completed screen and otherwise queues custom entry 1003.
		if(GyLPreferences.getPref_HIscore(gameMode) < score + legScore) {
			GyLPreferences.setPref_HIscore(gameMode, score + legScore);
			
			if(canHighScore) {
				if(state == gamePlay.state_completed)
					GyLCommon.playFX(GameConstants.fx_highscore);
				else
					unitBonus.push_queue_custom(1003);
				canHighScore = false;
			}
		}
		if(showHighScore != GyLPreferences.getPref_HIscore(gameMode))
			showHighScore = mathStuff.scoreRotate(GyLPreferences.getPref_HIscore(gameMode), showHighScore, 5);

		// The best row starts one digit height plus 3 scaled pixels lower, with label 328 and
		// digit sprites from 329.
		x = Math.round(5.0f * GyLPreferences.scale);
		y += GyLConst.spriteHeight[318] + Math.round(3.0f * GyLPreferences.scale);
		z = showHighScore;
		setBlobAnim(328, x, y, GameConstants.layTopMost);
		x += GyLConst.spriteWidth[328] + GyLConst.spriteWidth[328] / 2;
		for(i = 0; i < 6; i++) {
			setBlobAnim(329 + z / scoreHatvany[i], x, y, GameConstants.layTopMost);
			x += GyLConst.spriteWidth[329 + z / scoreHatvany[i]];
			z = z % scoreHatvany[i];
		}
	}
	
	/**
	 * Draws the timer frame in the top-right corner, queues the time warnings, and rebuilds the
	 * bar through timebarMaker.
	 */
	private static void prepare_timebar() {
		int x, y;
	
		x = GyLPreferences.width - GyLConst.spriteWidth[359] - Math.round(5.0f * GyLPreferences.scale);
		y = Math.round(5.0f * GyLPreferences.scale);
		// While magic 3 runs, sprite 394 replaces the normal frame 359.
		setBlobAnim(bonusActivated[3] ? 394 : 359, x, y, GameConstants.layTopMost);
		
		if(!gameover) {
			// Equality tests: with maxGameTick 3000, notices 1000, 1001 and 1002 are queued when
			// the countdown stands at 1500, 750 or 375.
			if(valueGameTick == maxGameTick / 2)
				unitBonus.push_queue_custom(1000);
			else if(valueGameTick == maxGameTick / 4)
				unitBonus.push_queue_custom(1001);
			else if(valueGameTick == maxGameTick / 8)
				unitBonus.push_queue_custom(1002);
		}
		
        // At a quarter of the time or less, the bar is drawn empty on alternate 5-frame spans of
        // counter, e.g. frames 0 to 4 empty and 5 to 9 full.
        customGrapher.timebarMaker(maxGameTick, !gameover && valueGameTick <= maxGameTick / 4 && counter / 5 % 2 == 0 ? 0 : valueGameTick);

		setBlobAnim(360, x + GyLPreferences.timebarOffset, y + GyLPreferences.timebarOffset, GameConstants.layTopMost);
	}

	/**
	 * Draws the ink bar under the timer, rebuilding its bitmap only when valueClickTick changes.
	 */
	private static void prepare_clickbar() {
		int x, y;

		x = GyLPreferences.width - GyLConst.spriteWidth[361] - Math.round(5.0f * GyLPreferences.scale);
		y = Math.round(5.0f * GyLPreferences.scale * 2) + GyLConst.spriteHeight[359];

		if(drawedClick != valueClickTick) {
            customGrapher.clickbarMaker(gamePlay.maxClickTick, valueClickTick);
			drawedClick = valueClickTick;
		}
		
		setBlobAnim(361, x, y, GameConstants.layTopMost);
	}

	/**
	 * Draws the magic buttons and their hover hint, counts down running magics, and applies a
	 * magic when its button fires.
	 */
	private static void prepare_zodiacButtons() {
		int magicID = -1;
		
		for(int i = 0; i < 12; i++) {
			if(bonusLive[i] || highlightBonus == i) {
				// Running magics blink by being drawn only on even frames.
				if(!bonusActivated[i] || counter % 2 == 0) {
					setBlobAnim(i + 278, GyLPreferences.zbuttonsX[i], GyLPreferences.zbuttonsY[i], GameConstants.layTopMost);
					// Magic i is locked while shop item i - 1 is not unlocked, so magic 0 is never
					// locked.
					if(i > 0 && !gameShop.unlocked(i - 1))
						setBlobAnim(497, GyLPreferences.zbuttonsX[i], GyLPreferences.zbuttonsY[i], GameConstants.layTopMost);
					// Sprite 498 marks owned pieces at the button's lower-right corner.
					if(bonusLive[i] && gameShop.getPcsMagic(i) > 0)
						setBlobAnim(498, (int)(GyLPreferences.zbuttonsX[i] + GyLConst.spriteWidth[i + 290] - GyLConst.spriteWidth[498] * 3.0f / 4.0f), (int)(GyLPreferences.zbuttonsY[i] + GyLConst.spriteHeight[i + 290] - GyLConst.spriteHeight[498] * 8.0f / 10.0f), GameConstants.layTopMost);
				}
			}
			
			// The hint bitmap is rebuilt only when the hovered button changes; its text id is a
			// base plus i * 3. Buttons 6 to 11 put the hint to their right and 0 to 5 to their
			// left.
			if((unitMap.magics[i] || (gameMode == GameConstants.gm_Adventure && gameShop.getPcsMagic(i) > 0)) && menuTapper.getHover(i + 290)) {
				if(drawedMagicHint != i) {
                    drawedMagicWidth = customGrapher.magicHintMaker(GyLCommon._s(2131099702 + i * 3));
					drawedMagicHint = i;
				}
				magicID = drawedMagicHint;
				drawedMagicPos = i > 5 ? GyLPreferences.zbuttonsX[i] + GyLConst.spriteWidth[290] + GyLConst.spriteWidth[290] / 2 : (GyLPreferences.zbuttonsX[i] - drawedMagicWidth - GyLConst.spriteWidth[290] / 2);
			}
			
			// Reaching 0 ends the magic: in Adventure it is rearmed when pieces remain, otherwise
			// it goes out, and drawedClick -1 forces the ink bar to redraw.
			if(bonusActivated[i]) {
				bonusInAction[i]--;
				if(bonusInAction[i] == 0) {
					GyLCommon.playFX(GameConstants.fx_robbanas);
					bonusActivated[i] = false;
					if(gameMode == GameConstants.gm_Adventure && gameShop.getPcsMagic(i) > 0) {
						for(int k = 0; k < 18; k++)
							motionMill.animBlob_add(GyLPreferences.zbuttonsX[i] + mathStuff.randomRange(GyLConst.spriteWidth[i + 290]), GyLPreferences.zbuttonsY[i] + mathStuff.randomRange(GyLConst.spriteHeight[i + 290]), motionMill.abType_potionsparkle);
						bonusLive[i] = true;
					} else
						bonusLive[i] = false;
					
					drawedClick = -1;

					for(int k = 0; k < 10; k++)
						motionMill.animBlob_add(GyLPreferences.zbuttonsX[i] + GyLConst.spriteWidth[i + 290] / 2, GyLPreferences.zbuttonsY[i] + GyLConst.spriteHeight[i + 290] / 2, motionMill.abType_magicUsed, i > 5 ? 0 : 1);
				}
				else if(bonusInAction[i] == 1) {
					// On the second-to-last frame of a timed magic, a fading and a blinking icon
					// start at the last drag point.
					motionMill.animBlob_postSetter(motionMill.animBlob_add(lastMx - GyLConst.spriteWidth[i + 278] / 2, lastMy - GyLConst.spriteHeight[i + 278] / 2, motionMill.abType_fadeOutIcon, i + 278), 80, 0, 0, 0);
					motionMill.animBlob_postSetter(motionMill.animBlob_add(lastMx - GyLConst.spriteWidth[i + 290] / 2, lastMy - GyLConst.spriteHeight[i + 290] / 2, motionMill.abType_blinkIcon, i + 290), 80, 3, 0, 0);
				}
			}
		}

		// The hint fades in while a magic button is hovered and out otherwise, clamped to -1..15,
		// and is drawn above the hinted button.
		drawedMagicShade += magicID > -1 ? 1 : -1;
		drawedMagicShade = drawedMagicShade < 0 ? -1 : (drawedMagicShade > 15 ? 15 : drawedMagicShade);
		if(drawedMagicHint != -1 && drawedMagicShade > -1)
			setBlobAnim(276, drawedMagicPos, GyLPreferences.zbuttonsY[drawedMagicHint] - GyLConst.spriteHeight[drawedMagicHint + 290], GameConstants.layTopMost,
				GyLConst.fadeConv[drawedMagicShade]);
		
		// Tapper ids 290 to 301 are magic buttons 0 to 11; the event is consumed whether or not it
		// does anything.
		if(menuTapper.getFiredMenu() >= 290 && menuTapper.getFiredMenu() < 302) {
			int b = menuTapper.getFiredMenu() - 290;
			// A live but locked magic only plays the empty-wand sound and shows a toast.
			if(bonusLive[b] && !bonusActivated[b] && state == gamePlay.state_play && b > 0 && !gameShop.unlocked(b - 1)) {
				GyLCommon.playFX(GameConstants.fx_wandempty);
				easyLog.toastMsgPlus(GyLConst.appContext, GyLCommon._s(R.string.magic_is_locked), true);
				easyLog.willToast = true;
			} else if(bonusLive[b] && !bonusActivated[b] && state == gamePlay.state_play) {
				// Activation uses one owned piece, adds 15 points, and starts a score particle
				// whose coordinates are multiplied by 1000 into the ball coordinate space.
				bonusActivated[b] = true;
				if(gameShop.getPcsMagic(b) > 0) gameShop.decPcsMagic(b);
				scoreStore.setAchievementValue(15, 1);
				scoreStore.setAchievementValue(16, 1);
				GyLCommon.playFX(b + 6);
				legScore += 15;
				motionMill.animBlob_add((GyLPreferences.zbuttonsX[b] + GyLConst.spriteWidth[b + 290] / 2) * 1000, (GyLPreferences.zbuttonsY[b] + GyLConst.spriteHeight[b + 290] / 2) * 1000, motionMill.abType_magicScore, b);
				switch (b) {
					case 0:
						// Adds ten seconds of frames, e.g. 250 at 25 fps, capped at maxGameTick.
						valueGameTick += GyLPreferences.currentFps * 10;
						valueGameTick = valueGameTick > maxGameTick ? maxGameTick : valueGameTick;
						bonusInAction[b] = 1;
						scoreStore.setAchievementValue(23, 10);
						break;
					case 1:
						int i;
						// Collects the colours present among live balls into workInts, then gives
						// every live ball a random one of them; achievements 32 and 33 count only
						// balls whose colour changed.
						for(i = 0; i < 6; i++) {
							workInts[i] = -1;
							workBooleans[i] = false;
						}

						for(i = 0; i < gamePlay.maxBallCount; i++)
							if(balls[i].live) workBooleans[balls[i].color] = true;
						
						int j = 0;
						for(i = 0; i < 6; i++) {
							if(workBooleans[i]) { workInts[j] = i; j++; }
						}
						
						if(j > 0) {
							for(i = 0; i < gamePlay.maxBallCount; i++) {
								if(balls[i].live) {
									int bc = balls[i].color;
									balls[i].color = workInts[mathStuff.randomRange(j)];
									if(bc != balls[i].color) {
										bc = 32;
										scoreStore.setAchievementValue(bc, 1);
										scoreStore.setAchievementValue(bc + 1, 1);
									}
								}
							}
						}
						
						bonusInAction[b] = 1;
						break;
					case 2:
						// Extra time: the item value in seconds, converted to frames and capped.
						valueGameTick += gameShop.getItemValue(GameConstants.item_ExtraTime) * GyLPreferences.currentFps;
						valueGameTick = valueGameTick > maxGameTick ? maxGameTick : valueGameTick;
						bonusInAction[b] = 1;
						scoreStore.setAchievementValue(23, 25);
						break;
					case 3:
						// Frozen time: for the item's seconds the timer runs on odd frames only
						// and the drag costs 1 ink per frame instead of 2.
						bonusInAction[b] = gameShop.getItemValue(GameConstants.item_FrozenTime) * GyLPreferences.currentFps;
						drawedClick = -1;
						scoreStore.setAchievementValue(24, 1);
						break;
					case 4:
						// Instant charger: while it runs, a release refills 10 ink per frame.
						bonusInAction[b] = gameShop.getItemValue(GameConstants.item_InstantCharger) * GyLPreferences.currentFps;
						break;
					case 5:
						// Range booster: prepare_distbar grows playedRange while this runs.
						bonusInAction[b] = gameShop.getItemValue(GameConstants.item_RangeBooster) * GyLPreferences.currentFps;
						break;
					case 6:
						// Gives each live ball whose potion is already full a random colour among
						// the unfinished potions; when every potion is full, nothing changes.
						bonusInAction[b] = 1;
						for(i = 0; i < 6; i++)
							workBooleans[i] = potionValue[i] != potionMaxValue[i];
							
						i = 0;
						for(j = 0; j < 6; j++) {
							if(workBooleans[j]) { workInts[i] = j; i++; }
						}
						
						if(i > 0) {
							for(j = 0; j < gamePlay.maxBallCount; j++)
								if(balls[j].live && potionValue[balls[j].color] == potionMaxValue[balls[j].color]) {
									balls[j].color = workInts[mathStuff.randomRange(i)];
									scoreStore.setAchievementValue(32, 1);
									scoreStore.setAchievementValue(33, 1);
								}
						}
						break;
					case 7:
						bonusInAction[b] = 1;
						// Raises the map's target range for the rest of the stage, capped at 150.
						unitMap.dist += gameShop.getItemValue(GameConstants.item_ExtraRange);
						unitMap.dist = unitMap.dist > 150 ? 150 : unitMap.dist;
						break;
					case 8:
						bonusInAction[b] = 1;
						// Removes every live ball whose potion is already full, with explosions
						// and the same achievements as scored balls.
						for(j = 0; j < gamePlay.maxBallCount; j++)
							if(balls[j].live && potionValue[balls[j].color] == potionMaxValue[balls[j].color]) {
								balls[j].live = false;
								balls[j].state = GameConstants.ballBorn;
								scoreStore.setAchievementValue(11, 1);
								scoreStore.setAchievementValue(12, 1);
								scoreStore.setAchievementValue(28, 1);
								scoreStore.setAchievementValue(29, 1);
								scoreStore.setAchievementValue(30, 1);
								scoreStore.setAchievementValue(31, 1);
								GyLCommon.playFX(GameConstants.fx_robbanas, 200L);
								for(int k = 0; k < 3; k++) {
									motionMill.animBlob_add(balls[j].X, balls[j].Y, motionMill.abType_ballExplosion, balls[j].color);
									motionMill.animBlob_add(balls[j].X, balls[j].Y, motionMill.abType_ballExplosion, balls[j].color + 6);
								}
							}
						break;
					case 9:
						// Colour string: while it runs, loopCyclon uses touchCheck, so several
						// colours can chain at once.
						bonusInAction[b] = gameShop.getItemValue(GameConstants.item_ColourString) * GyLPreferences.currentFps;
						break;
					case 10:
						// Diffuser: free balls near a chain of their colour join it during a drag.
						bonusInAction[b] = gameShop.getItemValue(GameConstants.item_Diffuser) * GyLPreferences.currentFps;
						break;
					case 11:
						// Vaporizer: chains are scored on every drag frame, including chains
						// shorter than three.
						bonusInAction[b] = gameShop.getItemValue(GameConstants.item_Vaporizer) * GyLPreferences.currentFps;
						break;
				}
			}		
			menuTapper.fireHandled();
		}
	}

	/**
	 * Steps playedRange toward its target and draws the two range markers on the bottom layer.
	 */
	private static void prepare_distbar() {
		if(bonusActivated[5]) {
			// Under magic 5 the range grows by 1 per frame until it passes 150, stopping at 151.
			playedRange += playedRange > 150 ? 0 : 1;
			refresh_connect_dist2();
		} else {
			if(playedRange != unitMap.dist) {
				playedRange += playedRange < unitMap.dist ? 1 : -1;
				refresh_connect_dist2();
			}
		}

		int y = GyLConst.spriteHeight[391] / 2 + (GyLConst.spriteHeight[391] - GyLConst.spriteHeight[392]) / 2;
		// Markers sit symmetrically about the centre, each connect_basedist / 2 * range / 100
		// away; basedist 200 with range 50 gives 50 pixels.
		int dx = Math.round(GyLPreferences.connect_basedist / 2.0f * playedRange / 100.0f);
		int dw = GyLConst.spriteWidth[392] / 2;

		setBlobAnim(392, GyLPreferences.width / 2 - dx - dw, y, GameConstants.layBottom);
		setBlobAnim(393, GyLPreferences.width / 2 + dx - dw, y, GameConstants.layBottom);
	}
	
	/**
	 * Shows the colour being chained as up to 12 sprites orbiting a point left of the timer, one
	 * per chain node.
	 */
	private static void prepare_choosedcolor() {
		int i, x, y;
		int choosedColor = -1;

		for(i = 0; i < 6; i++)
			if(colorLines[i].pathCount > 0) { choosedColor = i; break; }
		
		if(choosedColor != -1) {
			// Node sprites are spread 360 / count degrees apart, and the orbit speed counter * (9
			// + count) grows with chain length.
			int count = colorLines[choosedColor].pathCount > 12 ? 12 : colorLines[choosedColor].pathCount;
			int angleStep = 360 / count;

			// The centre is in thousandths of a pixel, matching the cos and sin products that
			// mathStuff.px converts.
			x = (GyLPreferences.width - GyLConst.spriteWidth[359] - Math.round(5.0f * GyLPreferences.scale) - GyLConst.spriteWidth[381] * 3) * 1000;
			y = (GyLConst.spriteHeight[381]) * 1000;

			for(i = 0; i < count; i++) {
				// Chains shorter than 8 add a trailing sprite 20 degrees behind each node, and
				// shorter than 4 another at 40 degrees.
				if(count < 4)
					setBlobAnim(choosedColor + 375, mathStuff.px(GyLConst.cos[(counter * (9 +count) + angleStep * i - 40) % 360] * GyLConst.spriteWidth[381] + x), mathStuff.px(GyLConst.sin[(counter * (9 + count) + angleStep * i - 40) % 360] * GyLConst.spriteWidth[381] + y), GameConstants.layTopMost);
				if(count < 8)
					setBlobAnim(choosedColor + 375, mathStuff.px(GyLConst.cos[(counter * (9 +count) + angleStep * i - 20) % 360] * GyLConst.spriteWidth[381] + x), mathStuff.px(GyLConst.sin[(counter * (9 + count) + angleStep * i - 20) % 360] * GyLConst.spriteWidth[381] + y), GameConstants.layTopMost);
				setBlobAnim(choosedColor + 381, mathStuff.px(GyLConst.cos[(counter * (9 +count) + angleStep * i) % 360] * GyLConst.spriteWidth[381] + x), mathStuff.px(GyLConst.sin[(counter * (9 + count) + angleStep * i) % 360] * GyLConst.spriteWidth[381] + y), GameConstants.layTopMost);
			}
		}
	}

	/**
	 * Makes the menu's constellation stars twinkle by stepping each one's phase through the
	 * 22-entry fadeStarAnim.
	 */
	private static void prepare_constellation_stars() {
		int i;
		
		for(i = 0; i < gameMenu.constCount; i++) {
			gameMenu.constS[i]++;
			setBlobAnim(315, gameMenu.constX[i], gameMenu.constY[i], GameConstants.layBottom, GyLConst.fadeStarAnim[gameMenu.constS[i] % 22]);
		}
	}
	
	/**
	 * Counts frames since the last pause toggle, fades the pause button with hover, and toggles
	 * between play and pause on a fired tap.
	 */
	private static void prepare_pauseButton() {
		pauseCounter++;
		// While paused or closing, the button stays fully shown; pause_out becomes pause_off 16
		// frames after the toggle.
		if(pause != GameConstants.pause_off) {
			pauseShade = 15;
			if(pause == GameConstants.pause_out && pauseCounter == 16)
				pause = GameConstants.pause_off;
		}
		
		if(pauseShade > -1)
			setBlobAnim(menuTapper.getHover(396) ? 397 : 396, 0, GyLPreferences.height - GyLConst.spriteHeight[396], GameConstants.layBottom, GyLConst.fadeConv[pauseShade]);
		pauseShade = menuTapper.getHover(396) ? pauseShade + 1 : pauseShade - 1;
		pauseShade = pauseShade < -1 ? -1 : (pauseShade > 15 ? 15 : pauseShade);

		// Toggles are ignored until 16 frames after the last one. pause_in is paused; pause_out is
		// closing and returns to pause_off after 16 frames, while play continues.
		if(menuTapper.getFiredMenu() == 396 && pauseCounter >= 16) {
			// Pausing builds the info panel for the mode and resets its fade and the last zodiac
			// description.
			if(pause == GameConstants.pause_off) {
                GyLCommon._t(R.string.event_clickcat_pause, 0, 0, 0);
				GyLPreferences.admobHandling(GyLPreferences.admob_BOTTOMCENTER);
				
				pause = GameConstants.pause_in;
				GyLCommon.playFX();
				infoShade = 0;
				infoLastText = -1;
				switch(gameMode) {
					case GameConstants.gm_Adventure:
						customGrapher.infoMaker(GyLCommon._s(R.string.the_book_of_magics), "", 398 , GyLCommon._s(R.string.pause_touch_a_magic), false);
						break;
					case GameConstants.gm_Challenge:
						customGrapher.infoMaker(GyLCommon._s(R.string.hint_title), "", 398 , GyLCommon._s(R.string.hint16), false);
						break;
					case GameConstants.gm_Endless:
						// Minutes come from integer divisions, e.g. 4500 frames / 25 / 60 = 3.
						customGrapher.infoMaker(GyLCommon._s(R.string.endless_stat_title), "", 398 , "Play time: "+Math.round(endlessGameTime / 25 / 60)+" minute(s)\n\nProgress: "+getEndlessState(false)+GyLCommon._s(R.string.inline_info07), false);
						break;
				}
			}
			else if(pause == GameConstants.pause_in) {
				// Unpausing hides all three sound buttons; prepare_soundbutton shows one again
				// while paused.
				GyLPreferences.admobHandling(GyLPreferences.admob_off);
				pause = GameConstants.pause_out;
				GyLCommon.playFX();
				menuTapper.setVisible(426, false);
				menuTapper.setVisible(428, false);
				menuTapper.setVisible(430, false);
			}
			pauseCounter = 0;
			menuTapper.fireHandled();

			// Stars are scattered again at each toggle, with random phase and speeds between
			// baseSpeed / 4 and about 4.25 times baseSpeed.
			for(int i = 0; i < maxHelpStarCount; i++) {
				helpstarX[i] = mathStuff.randomRange(GyLPreferences.width * 1000);
				helpstarY[i] = mathStuff.randomRange(GyLPreferences.height * 1000);
				helpstarS[i] = mathStuff.randomRange(1000);
				helpstarSpeed[i] = mathStuff.randomRange(GyLPreferences.baseSpeed * 4) + GyLPreferences.baseSpeed / 4;
			}
		}
	}

	/**
	 * Moves the pause stars right, wrapping X by the screen width in thousandths of a pixel.
	 */
	private static void prepare_helpstar() {
		int i;
		for(i = 0; i < maxHelpStarCount; i++) {
			helpstarX[i] += helpstarSpeed[i];
			helpstarS[i]++;
			setBlobAnim(315, mathStuff.px(helpstarX[i] % (GyLPreferences.width * 1000)), mathStuff.px(helpstarY[i]), GameConstants.layBottom, GyLConst.fadeStarAnim[helpstarS[i] % 22]);
		}
	}

	/**
	 * During pause, rotates the twelve magic icons on a circle whose radius is 5/12 of the screen
	 * height, 30 degrees apart, one degree per frame.
	 */
	private static void prepare_zodiachelp() {
		int i, j, rx, ry;
		
		for(i = 0; i < 12; i++) {
			
			// Five trailing copies lag by 2 degrees each, with tags 12, 10, 8, 6 and 4.
			for(j = 0; j < 5; j++)
				setBlobAnim(i + 290,
						mathStuff.px(GyLPreferences.width / 2 * 1000 - GyLConst.spriteWidth[i + 278] / 2 * 1000 + (GyLConst.cos[(i * 30 + 360 - j * 2 + pauseCounter * 1) % 360] * GyLPreferences.height) * 5 / 12),
						mathStuff.px(GyLPreferences.height / 2 * 1000 - GyLConst.spriteHeight[i + 278] / 2 * 1000 + (GyLConst.sin[(i * 30 + 360 - j * 2 + pauseCounter * 1) % 360] * GyLPreferences.height) * 5 / 12),
						GameConstants.layTopMost, 12 - j * 2);
			rx = mathStuff.px(GyLPreferences.width / 2 * 1000 - GyLConst.spriteWidth[i + 278] / 2 * 1000 + (GyLConst.cos[(i * 30 + 360 + pauseCounter * 1) % 360] * GyLPreferences.height) * 5 / 12);
			ry = mathStuff.px(GyLPreferences.height / 2 * 1000 - GyLConst.spriteHeight[i + 278] / 2 * 1000 + (GyLConst.sin[(i * 30 + 360 + pauseCounter * 1) % 360] * GyLPreferences.height) * 5 / 12);
			setBlobAnim(i + 278, rx, ry, GameConstants.layTopMost);

			// In Adventure, dragging over an icon shows its description, and only when it differs
			// from the one already shown.
			if(gameMode == GameConstants.gm_Adventure)
				if(mouseBoss.Drag && infoLastText != i && mathStuff.pointInRect(mouseBoss.X, mouseBoss.Y, rx, ry, GyLConst.spriteWidth[i + 278], GyLConst.spriteHeight[i + 278])) {
					GyLCommon.playFX();
					switch(i) {
						case 0:
							customGrapher.infoMaker(GyLCommon._s(R.string.magic_title01), "", i + 278, GyLCommon._s(R.string.magic_desc01), false);
							break;
						case 1:
							customGrapher.infoMaker(GyLCommon._s(R.string.magic_title02), "", i + 278, GyLCommon._s(R.string.magic_desc02), false);
							break;
						case 2:
							customGrapher.infoMaker(GyLCommon._s(R.string.magic_title03), "", i + 278, GyLCommon._s(R.string.magic_desc03), false);
							break;
						case 3:
							customGrapher.infoMaker(GyLCommon._s(R.string.magic_title04), "", i + 278, GyLCommon._s(R.string.magic_desc04), false);
							break;
						case 4:
							customGrapher.infoMaker(GyLCommon._s(R.string.magic_title05), "", i + 278, GyLCommon._s(R.string.magic_desc05), false);
							break;
						case 5:
							customGrapher.infoMaker(GyLCommon._s(R.string.magic_title06), "", i + 278, GyLCommon._s(R.string.magic_desc06), false);
							break;
						case 6:
							customGrapher.infoMaker(GyLCommon._s(R.string.magic_title07), "", i + 278, GyLCommon._s(R.string.magic_desc07), false);
							break;
						case 7:
							customGrapher.infoMaker(GyLCommon._s(R.string.magic_title08), "", i + 278, GyLCommon._s(R.string.magic_desc08), false);
							break;
						case 8:
							customGrapher.infoMaker(GyLCommon._s(R.string.magic_title09), "", i + 278, GyLCommon._s(R.string.magic_desc09), false);
							break;
						case 9:
							customGrapher.infoMaker(GyLCommon._s(R.string.magic_title10), "", i + 278, GyLCommon._s(R.string.magic_desc10), false);
							break;
						case 10:
							customGrapher.infoMaker(GyLCommon._s(R.string.magic_title11), "", i + 278, GyLCommon._s(R.string.magic_desc11), false);
							break;
						case 11:
							customGrapher.infoMaker(GyLCommon._s(R.string.magic_title12), "", i + 278, GyLCommon._s(R.string.magic_desc12), false);
							break;
					}
					infoShade = 0;
					infoLastText = i;
				}
		}
	}

	/**
	 * A tap on the visible sound button cycles the sound setting; visibility is then set from
	 * pref_sounds, and only the visible button is drawn, one sprite id higher when hovered.
	 */
	private static void prepare_soundbutton() {
		if(menuTapper.getFiredMenu() == 426 || menuTapper.getFiredMenu() == 428 || menuTapper.getFiredMenu() == 430) {
			GyLCommon.updateSoundState(true);
			menuTapper.fireHandled();
		}
		
		menuTapper.setVisible(426, GyLPreferences.pref_sounds == GyLPreferences.ss_ALL);
		menuTapper.setVisible(428, GyLPreferences.pref_sounds == GyLPreferences.ss_ONLYFX);
		menuTapper.setVisible(430, GyLPreferences.pref_sounds == GyLPreferences.ss_MUTE);
		
		if(menuTapper.visible[mt_soundall])
			setBlobAnim(426 + (menuTapper.getHover(menuTapper.menuIDS[mt_soundall]) ? 1 : 0), menuTapper.menuX[mt_soundall], menuTapper.menuY[mt_soundall], GameConstants.layTop);			
		else if(menuTapper.visible[mt_soundfx])
			setBlobAnim(428 + (menuTapper.getHover(menuTapper.menuIDS[mt_soundfx]) ? 1 : 0), menuTapper.menuX[mt_soundfx], menuTapper.menuY[mt_soundfx], GameConstants.layTop);			
		else if(menuTapper.visible[mt_soundmute])
			setBlobAnim(430 + (menuTapper.getHover(menuTapper.menuIDS[mt_soundmute]) ? 1 : 0), menuTapper.menuX[mt_soundmute], menuTapper.menuY[mt_soundmute], GameConstants.layTop);			
	}

	/**
	 * Frame body while paused; back handling here repeats loopCyclon's exit flow but reacts only
	 * to state_back.
	 */
	private static void prepare_pause() {
		
		prepare_pauseButton();

		prepare_helpstar();
		prepare_zodiachelp();

		prepare_soundbutton();
		
		prepare_infoPanel();		

		// Lets back work from the pause screen; a completed stage with nextStage set is saved
		// first.
		escCheck();
		if(state == state_back && pressedBack && !exitAnim) {
			exitAnim = true;
			exitAnim_counter = -1;

			GyLCommon.playFX();
		}

		if(exitAnim)
			exitAnim_counter++;
		
		if(exitAnim_counter == 16) {
			if(state == state_back) {
				GyLPreferences.gameScenario = GyLPreferences.scenarioMenu;
				gameMenu.inited = false;
			}
		}

	}
	/**
	 * Fades the centred info panel in over 30 frames, using infoShade / 2 as the fadeConv index.
	 */
	private static void prepare_infoPanel() {
		setBlobAnim(277, (GyLPreferences.width - GyLConst.spriteWidth[277]) / 2, (GyLPreferences.height - GyLConst.spriteHeight[277]) / 2, GameConstants.layTopMost, GyLConst.fadeConv[infoShade / 2]);
		infoShade += infoShade < 30 ? 1 : 0;		
	}
	
	/**
	 * Draws the same panel at full strength while a hint is up.
	 */
	private static void prepare_hintPanel() {
		if(isHint)
			setBlobAnim(277, (GyLPreferences.width - GyLConst.spriteWidth[277]) / 2, (GyLPreferences.height - GyLConst.spriteHeight[277]) / 2, GameConstants.layTopMost);
	}
	
	/**
	 * Adventure and Challenge store the next stage and fold legScore into score, so the saved
	 * score includes this stage.
	 */
	private static void saveState() {
		if(gameMode == GameConstants.gm_Adventure) {
			GyLPreferences.setPref_stage(GameConstants.gm_Adventure, stage + 1);
			score += legScore;
			GyLPreferences.setPref_score(gameMode, score);
		} else if(gameMode == GameConstants.gm_Challenge) {
			GyLPreferences.setPref_stage(GameConstants.gm_Challenge, stage + 1);
			score += legScore;
			GyLPreferences.setPref_score(gameMode, score);
		} else if(gameMode == GameConstants.gm_Endless) {
			prepare_savepoint(true);
			if(gameMode == GameConstants.gm_Endless)
				GyLPreferences.setPref_stage(GameConstants.gm_Endless, 2);
		}
	}

	/**
	 * A back press moves to state_back once; a completed stage with nextStage set is saved before
	 * leaving.
	 */
	private static void escCheck() {
		if(pressedBack && state != state_back) {
			if(state == state_completed && nextStage) {
				saveState();
			}
			state = state_back;
		}
	}

	/**
	 * Percentage of the total objective filled, floored, from saved or current potions: 15 of 60
	 * gives 25. If all objectives are 0, the float division gives NaN and the int cast turns it
	 * into 0.
	 */
	public static int getEndlessState(boolean fromSave) {
		return fromSave ?
				(int)Math.floor((float)(GyLPreferences.getPref_potion(0) + GyLPreferences.getPref_potion(1) + GyLPreferences.getPref_potion(2) + GyLPreferences.getPref_potion(3) + GyLPreferences.getPref_potion(4) + GyLPreferences.getPref_potion(5)) / (potionMaxValue[0] + potionMaxValue[1] + potionMaxValue[2] + potionMaxValue[3] + potionMaxValue[4] + potionMaxValue[5]) * 100.0f)
				: (int)Math.floor((float)(potionValue[0]+potionValue[1]+potionValue[2]+potionValue[3]+potionValue[4]+potionValue[5]) / (potionMaxValue[0] + potionMaxValue[1] + potionMaxValue[2] + potionMaxValue[3] + potionMaxValue[4] + potionMaxValue[5]) * 100.0f);
	}
	
	/**
	 * Endless save points, for play without a hint up: a normal call checks every currentFps * 120
	 * frames and advances endlessGameTime, while a forced call saves at once without advancing
	 * time or queuing notices.
	 */
	public static void prepare_savepoint(boolean forceChange) {
		if(gameMode == GameConstants.gm_Endless && !isHint) {
			if(endlessGameTime % (GyLPreferences.currentFps * 120) == 0 || forceChange) {
				// Nothing is saved at play time 0 or within the first 100 frames of the stage.
				if(endlessGameTime > 0 && counter > 100) {
					GyLPreferences.setPref_score(GameConstants.gm_Endless, score + legScore);
					GyLPreferences.setPref_stage(GameConstants.gm_Endless, 1);
					if(!forceChange)
						unitBonus.push_queue_custom(1006);
					GyLPreferences.setPref_potion(potionValue[0], potionValue[1], potionValue[2], potionValue[3], potionValue[4], potionValue[5]);
					GyLPreferences.setPref_endlplaytime(endlessGameTime);
					sendScoreToOpenFeint(GyLPreferences.getPref_score(GameConstants.gm_Endless), false);
				}
				// The progress notice 1007 is queued only when some potion progress exists and the
				// stage has run at least one frame.
				if(!forceChange) {
					if(getEndlessState(false) > 0 && counter > 0)
						unitBonus.push_queue_custom(1007);
				}
			}
			if(!forceChange)
				endlessGameTime++;
		}
	}
	
	/**
	 * One frame: input, scoring, state changes, then the prepare_* calls that refill blobLayers.
	 * counter counts frames since init reset it.
	 */
	public static void loopCyclon() {
		if(GyLCommon.outOfMemory)
			return;

		int i, j, b, x0, sm;
		float dx, dy;
		boolean completed, failEnded, backEnded;

		while(blobLayers[GameConstants.layBottom] == null);
		// All layers are rebuilt every frame.
		for(i = 0; i < GameConstants.layerCount; i++)
			blobLayers[i].clear();

		// While the mini shop is out, game tappers get no input; a touch-down inside rectMagicShop
		// opens the shop, and once the shop is active, input goes to gameShop only when
		// mouseBoss.forward() returns true.
		if(minishop_is_out) {
			if(!gameShop.shopIsActive) {
				mouseBoss.forward();
				
				x0 = 0;
				if(mouseBoss.Action == MotionEvent.ACTION_DOWN && mathStuff.pointInRect(mouseBoss.X, mouseBoss.Y, (int)(customGrapher.rectMagicShop.left + x0), (int)customGrapher.rectMagicShop.top, (int)(x0 + (customGrapher.rectMagicShop.right - customGrapher.rectMagicShop.left)), (int)(customGrapher.rectMagicShop.bottom - customGrapher.rectMagicShop.top))) {
					GyLCommon.playFX();
					customGrapher.prepareShop();
					gameShop.startShop();
				}
			} else if(gameShop.shopIsActive) {
				if(mouseBoss.forward())
					gameShop.updateMouse(mouseBoss.X, mouseBoss.Y, mouseBoss.Action == MotionEvent.ACTION_DOWN ? menuTapper.m_down : (mouseBoss.Action == MotionEvent.ACTION_UP ? menuTapper.m_up : menuTapper.m_move));
			}
		} else {
			mouseBoss.forward();
		}
		
		// Feeds the touch to menuTapper, which the later getFiredMenu and getHover calls read.
		if(!minishop_is_out)
			menuTapper.updateMouse(mouseBoss.X, mouseBoss.Y, mouseBoss.Action == MotionEvent.ACTION_DOWN ? menuTapper.m_down : (mouseBoss.Action == MotionEvent.ACTION_UP ? menuTapper.m_up : menuTapper.m_move));

		// Only pause_in diverts the frame; in pause_out the game already runs again.
		if(pause == GameConstants.pause_in) {
			prepare_pause();
			return;
		}

		if(mouseBoss.Drag && !gameover) {
			// The first drag dismisses the hint and starts the stage intro or the Endless notice;
			// the same drag is then handled normally.
			if(isHint) {
				isHint = false;
				GyLPreferences.admobHandling(GyLPreferences.admob_off);

				motionMill.animBlob_postSetter(motionMill.animBlob_add((GyLPreferences.width - GyLConst.spriteWidth[277]) / 2, (GyLPreferences.height - GyLConst.spriteHeight[277]) / 2, motionMill.abType_fadeOutIcon, 277), 0, 0, 0, 0);
				GyLCommon.playFX();
				switch(gameMode) {
					case GameConstants.gm_Adventure:
					case GameConstants.gm_Challenge:
						motionMill.animBlob_add(0, 0, motionMill.abType_stageIntro);
						break;
					case GameConstants.gm_Endless:
						unitBonus.push_queue_custom(1005);
						break;
				}
			}
			lastMx = mouseBoss.X;
			lastMy = mouseBoss.Y;
			// With ink left, the point joins the path; the first point plays the wand sound and
			// each new segment adds its dist2 to wandWay.
			if(valueClickTick > 0) {
				singLines.add(mouseBoss.X, mouseBoss.Y);

				if(singLines.pathCount == 1)
					GyLCommon.playFX(GameConstants.fx_wand, 600L);
				
				if(singLines.pathCount > 1)
					wandWay += mathStuff.dist2(singLines.pathX[singLines.pathCount - 2], singLines.pathY[singLines.pathCount - 2], singLines.pathX[singLines.pathCount - 1], singLines.pathY[singLines.pathCount - 1]);

				motionMill.animBlob_add(mouseBoss.X, mouseBoss.Y, motionMill.abType_sparkle);
				motionMill.animBlob_add(mouseBoss.X, mouseBoss.Y, motionMill.abType_sparkle);
				motionMill.animBlob_add(mouseBoss.X, mouseBoss.Y, motionMill.abType_sparkle);
				motionMill.animBlob_add(mouseBoss.X, mouseBoss.Y, motionMill.abType_sparkle);

				// Diffusion is rearmed each drag frame in Challenge or while magic 10 runs.
				canDiffuse = gameMode == GameConstants.gm_Challenge || bonusActivated[10];
				// Nine points at tenths of the last segment are also tested so fast swipes do not
				// skip balls, e.g. (100,100) to (200,150) tests (110,105) up to (190,145).
				if(singLines.pathCount > 1) {
					dx = mouseBoss.X - singLines.pathX[singLines.pathCount - 2];
					dy = mouseBoss.Y - singLines.pathY[singLines.pathCount - 2];
					dx /= 10;
					dy /= 10;
					for(i = 1; i < 10; i++)
						if(bonusActivated[9])
							touchCheck(singLines.pathX[singLines.pathCount - 2] + Math.round(i * dx), singLines.pathY[singLines.pathCount - 2] + Math.round(i * dy));
						else
							touchCheck_onerow(singLines.pathX[singLines.pathCount - 2] + Math.round(i * dx), singLines.pathY[singLines.pathCount - 2] + Math.round(i * dy));
				}

				if(bonusActivated[9])
					touchCheck(mouseBoss.X, mouseBoss.Y);
				else
					touchCheck_onerow(mouseBoss.X, mouseBoss.Y);

				// Ink cost is taken after the touch checks, so the frame that empties the bar
				// still links balls.
				valueClickTick -= bonusActivated[3] ? 1 : 2;
				valueClickTick = valueClickTick < 0 ? 0 : valueClickTick;
			}
			else {
				// Out of ink, the drag only leaves dim sparkles, and the warning icon appears once
				// per drag.
				motionMill.animBlob_add(mouseBoss.X, mouseBoss.Y, motionMill.abType_sparkleOutOf);

				if(!warningOutOf) {
					warningOutOf = true;
					GyLCommon.playFX(GameConstants.fx_wandempty);
					motionMill.animBlob_add(mouseBoss.X - GyLConst.spriteWidth[399] / 2, mouseBoss.Y - GyLConst.spriteHeight[399] * 2, motionMill.abType_fadeOutIcon, 399);
				}
			}
		}
		// Chains are scored on release, or on every drag frame while magic 11 runs.
		if(!mouseBoss.Drag || (mouseBoss.Drag && bonusActivated[11] && !gameover)) {
			if(singLines.pathCount > 0) {
				customGrapher.scratchSky();
				
				singLines.clear();
				// round_init, round_update per scored ball, round_fullpotion and round_end bracket
				// each scoring pass for unitBonus.
				unitBonus.round_init();
				for(i = 0; i < 6; i++) {
					if(colorLines[i].pathCount > 0) {
						// Fewer than three balls do not score: they go back to ballMove, free to be
						// touched again.
						if(colorLines[i].pathCount < 3 && !bonusActivated[11]) {
							for(j = 0; j < colorLines[i].pathCount; j++)
								balls[colorLines[i].pathX[j]].state = GameConstants.ballMove;
						}	else {
							// In Challenge, a scored chain's colour and length feed
							// unitMap.impactBornMatrix.
							if(gameMode == GameConstants.gm_Challenge)
								unitMap.impactBornMatrix(i, colorLines[i].pathCount);
							for(j = 0; j < colorLines[i].pathCount; j++) {
								unitBonus.round_update(i);
								b = colorLines[i].pathX[j];
								balls[b].live = false;
								balls[b].state = GameConstants.ballBorn;
								scoreStore.setAchievementValue(11, 1);
								scoreStore.setAchievementValue(12, 1);
								if(bonusActivated[11]) {
									scoreStore.setAchievementValue(25, 1);
									scoreStore.setAchievementValue(26, 1);
								}
								// Each ball fills its potion by one up to the target; balls beyond
								// the target give only achievements 30 and 31.
								if(potionValue[balls[b].color] < potionMaxValue[balls[b].color]) {
									potionValue[balls[b].color]++;
									if(potionValue[balls[b].color] == potionMaxValue[balls[b].color])
										unitBonus.round_fullpotion(i);
								} else {
									scoreStore.setAchievementValue(30, 1);
									scoreStore.setAchievementValue(31, 1);
								}
								// The ball at chain position j earns j + 1 points, capped at 10,
								// so a chain of 12 earns 55 + 10 + 10 = 75.
								legScore += j + 1 > 10 ? 10 : j + 1;
								valueGameTick = valueGameTick > maxGameTick ? maxGameTick : valueGameTick;
								GyLCommon.playFX(GameConstants.fx_robbanas, 200L);
								for(int k = 0; k < 4; k++) {
									motionMill.animBlob_add(balls[b].X, balls[b].Y, motionMill.abType_ballExplosion, balls[b].color);
									motionMill.animBlob_add(balls[b].X, balls[b].Y, motionMill.abType_ballExplosion, balls[b].color + 6);
								}
								motionMill.animBlob_add(balls[b].X, balls[b].Y, motionMill.abType_ballScore, j + 1 > 10 ? 10 : j + 1);
							}
						}
						// Bitwise AND of two 0/1 flags: an Adventure chain of three or more counts
						// for achievements 21 and 22, checked before the chain is cleared.
						if(((colorLines[i].pathCount >= 3 ? 1 : 0) & (gameMode == GameConstants.gm_Adventure ? 1 : 0)) != 0) {
							scoreStore.setAchievementValue(21, 1);
							scoreStore.setAchievementValue(22, 1);
						}
						colorLines[i].clear();
					}
				}

				unitBonus.round_end();
			}
			
			// Ink refills only on a real release: 1 per frame, or 10 with magic 4 or in Endless,
			// so an empty bar takes 74 frames at the slow rate.
			if(!mouseBoss.Drag) {
				valueClickTick += !bonusActivated[4] && gameMode != GameConstants.gm_Endless ? 1 : 10;
				warningOutOf = false;
			}	
			valueClickTick = valueClickTick > gamePlay.maxClickTick ? gamePlay.maxClickTick : valueClickTick;
		}
		
		// The queue entry just popped sits at queue_pointer - 1. Id 1004 carries its argument in
		// pathY, ids above 1004 use abType_inlineInfo, and others use abType_bonusAchived. Only one
		// notice runs while activeBonusAchived is set.
		if(unitBonus.check_queue() && !motionMill.activeBonusAchived) {
			if(unitBonus.pop_queue()) {
				if(unitBonus.queue.pathX[unitBonus.queue_pointer - 1] == 1004)
					motionMill.animBlob_add(0, 0, motionMill.abType_gotamagic, unitBonus.queue.pathY[unitBonus.queue_pointer - 1]);
				else if(unitBonus.queue.pathX[unitBonus.queue_pointer - 1] > 1004)
					motionMill.animBlob_add(0, 0, motionMill.abType_inlineInfo, unitBonus.queue.pathX[unitBonus.queue_pointer - 1]);
				else
					motionMill.animBlob_add(0, 0, motionMill.abType_bonusAchived, unitBonus.queue.pathX[unitBonus.queue_pointer - 1]);
				// A popped entry whose pathY is 1 also starts the bonusIn animation.
				if(unitBonus.queue.pathY[unitBonus.queue_pointer - 1] == 1)
					motionMill.animBlob_add(0, 0, motionMill.abType_bonusIn);
			}
		}

		// A popped bonus entry shakes the magic reported by getshakedMagic, unless it returns -1.
		if(unitBonus.check_queue_bonus() && !motionMill.activeBonusIn) {
			if(unitBonus.pop_queue_bonus()) {
				sm = unitBonus.getshakedMagic();
				if(sm > -1)
					motionMill.animBlob_add(sm, 0, motionMill.abType_bonusShake);
			}
		}

		// Sprite 270 is drawn at the origin on the bottom layer each frame.
		setBlobAnim(270, 0, 0, GameConstants.layBottom);
		
		// Time out ends input and spawning; only a stage still in play switches to the failure
		// animation.
		if(valueGameTick == 0) {
			gameover = true;
			if(state == state_play) {
				GyLPreferences.admobHandling(GyLPreferences.admob_TOPCENTERwithMARGIN);
				state = state_failed_anim;
			}
		}

		// Failure destroys one live ball per frame; once none remain and no bonus notice is
		// showing, state_failed starts once, with the banner, achievement 27 and the score send.
		if(state == state_failed_anim || state == state_failed) {
			failEnded = true;
			for(i = 0; i < gamePlay.maxBallCount; i++) {
				if(balls[i].live) {
					GyLCommon.playFX(GameConstants.fx_robbanas, 200L);
					balls[i].live = false;
					balls[i].state = GameConstants.ballBorn;
					for(int k = 0; k < 3; k++) {
						motionMill.animBlob_add(balls[i].X, balls[i].Y, motionMill.abType_ballExplosion, balls[i].color);
						motionMill.animBlob_add(balls[i].X, balls[i].Y, motionMill.abType_ballExplosion, balls[i].color + 6);
					}
					failEnded = false;
					break;
				}
			}
			if(state != state_failed && failEnded && !motionMill.activeBonusAchived) {
				state = state_failed;
				motionMill.animBlob_add(0, 0, motionMill.abType_Failed, 0);
				scoreStore.setAchievementValue(27, 1);
				
				// The stored best counts this stage's points too, so they go with the score.
				sendScoreToOpenFeint(score + legScore, true);
			}
		}
		
		// Without a hint, the intro starts on frame 16; with a hint, dismissing it starts the
		// intro instead.
		if(!isHint && counter == 16) {
			switch(gameMode) {
				case GameConstants.gm_Adventure:
				case GameConstants.gm_Challenge:
					motionMill.animBlob_add(0, 0, motionMill.abType_stageIntro);
					break;
				case GameConstants.gm_Endless:
					unitBonus.push_queue_custom(1005);
					if(getEndlessState(false) > 0)
						unitBonus.push_queue_custom(1007);
					break;
			}
		}
		
		// The stage is complete when all six potions reach their targets, so a potion with
		// objective 0 counts as full from the start.
		if(state == state_play) {
			completed = true;
			for(i = 0; i < 6; i++)
				if(potionValue[i] != potionMaxValue[i]) {
					completed = false;
					break;
				}
			if(completed) {
				gameover = true;

				GyLPreferences.admobHandling(GyLPreferences.admob_TOPCENTERwithMARGIN);
				
				state = state_completed_anim;
			}
		}

		// Completion freezes one ball per frame into ballBack before switching to state_completed.
		if(state == state_completed_anim || state == state_completed) {
			backEnded = true;
			for(i = 0; i < gamePlay.maxBallCount; i++) {
				if(balls[i].live && balls[i].state != GameConstants.ballBack) {
					balls[i].vx = 0;
					balls[i].vy = 0;
					balls[i].state = GameConstants.ballBack;
					backEnded = false;
					motionMill.animBlob_add(balls[i].X, balls[i].Y, motionMill.abType_ballBack, i);
					break;
				}
			}
			if(state != state_completed && backEnded && !motionMill.activeBonusAchived) {
				state = state_completed;
				motionMill.animBlob_add(0, 0, motionMill.abType_Completed, 0);
			}
		}
		// The completed screen keeps adding falling sparkles at random x unless the shop is
		// active.
		if(state == state_completed && !gameShop.shopIsActive) {
			motionMill.animBlob_add(mathStuff.randomRange(GyLPreferences.width), 0, motionMill.abType_welcomeSparkle);
		}

				
		// The pause button works only in play, so after completion or failure it is not drawn.
		if(state == state_play) prepare_pauseButton();
		prepare_constellation_stars();

		prepare_scores();

		prepare_timebar();
		prepare_clickbar();
		prepare_zodiacButtons();
		prepare_balls();
		prepare_potions();

		prepare_distbar();
		prepare_choosedcolor();
		prepare_hintPanel();
		
		// Runs the Endless save-point timer once per frame.
		prepare_savepoint(false);

		// Spawns a ball only when randomRange(currentFps / 3) returns 0 and the map has room; it
		// appears through a birth animation at least two radii from each edge, with its colour
		// from getNewBorn.
		if(!gameover && !isHint && liveBallCount < unitMap.maxLiving) {
			if(mathStuff.randomRange(GyLPreferences.currentFps / 3) == 0) {
				int nc = unitMap.getNewBorn();
				if(nc != -1)
					motionMill.animBlob_add(mathStuff.randomRange(GyLPreferences.ball_radius * 2, GyLPreferences.width * 1000 - GyLPreferences.ball_radius * 2), mathStuff.randomRange(GyLPreferences.ball_radius * 2, GyLPreferences.height * 1000 - GyLPreferences.ball_radius * 2), motionMill.abType_bornBall, nc);				
			}
		}

		motionMill.animBlob_prepare();

		// Endless never loses time; under magic 3, even frames are skipped, so the timer runs at
		// half speed.
		if(!gameover && !isHint && gameMode != GameConstants.gm_Endless)
			valueGameTick -= bonusActivated[3] && counter % 2 == 0 ? 0 : 1;
		valueGameTick = valueGameTick < 0 ? 0 : valueGameTick;

		// Back is checked after scoring, so a stage completed in this frame is saved before
		// leaving.
		escCheck();

		if(state == gamePlay.state_completed && mouseBoss.Drag) 
			wannanextStage = true;
			
		// An exit starts on a drag over the completed or failed screen when nextStage is set, or
		// on back, and never while the shop is active or an exit is already running.
		if(!gameShop.shopIsActive && (((state == gamePlay.state_completed || state == gamePlay.state_failed) && mouseBoss.Drag && !exitAnim && nextStage) || (state == gamePlay.state_back && pressedBack && !exitAnim))) {
			exitAnim = true;
			exitAnim_counter = -1;
			GyLCommon.playFX();
		}

		if(exitAnim)
			exitAnim_counter++;
		
		// A completed stage is saved and stage advanced before re-entering scenarioPlay; a failed
		// one re-enters at the same stage.
		if(exitAnim_counter == 16) {
			if(state == state_completed) {
				saveState();
				stage++;

				GyLPreferences.gameScenario = GyLPreferences.scenarioPlay;
				inited = false;
			} else if(state == state_failed) {
				GyLPreferences.gameScenario = GyLPreferences.scenarioPlay;
				inited = false;
			} if(state == state_back) {
				GyLPreferences.gameScenario = GyLPreferences.scenarioMenu;
				gameMenu.inited = false;
			}
		}
		
		// Incremented last, so every check above sees the frame number from before this frame.
		counter++;
	}

	/**
	 * With achievesToo, play time in seconds (counter / currentFps) goes to achievements 4 and 5,
	 * and floor(sqrt(wandWay) / height) to achievement 8 when positive. A score is submitted only
	 * when it reaches the stored best for its mode, in section 0, 1 or 2.
	 */
	public static void sendScoreToOpenFeint(int score, boolean achievesToo) {
		if(achievesToo) {
			scoreStore.setAchievementValue(4, counter / GyLPreferences.currentFps);
			scoreStore.setAchievementValue(5, counter / GyLPreferences.currentFps);

			// wandWay is a sum of squared segment lengths, so sqrt(wandWay) is not the total path
			// length; e.g. 2 000 000 on an 800-pixel screen gives 1.
			int way = (int)Math.floor(Math.sqrt((float)wandWay) / (float)GyLPreferences.height);
			if(way > 0)
				scoreStore.setAchievementValue(8, way);
		}
				
		if(myFeint.live()) {
			switch(gameMode) {
			case GameConstants.gm_Adventure:
				if(score >= GyLPreferences.getPref_HIscore(GameConstants.gm_Adventure))
					myFeint.submitScoreSection(0, score);
				break;
			case GameConstants.gm_Challenge:
				if(score >= GyLPreferences.getPref_HIscore(GameConstants.gm_Challenge))
					myFeint.submitScoreSection(1, score);
				break;
			case GameConstants.gm_Endless:
				if(score >= GyLPreferences.getPref_HIscore(GameConstants.gm_Endless))
					myFeint.submitScoreSection(2, score);
				break;
			}

			myFeint.sendAllAchieves();
		}
	}
}
