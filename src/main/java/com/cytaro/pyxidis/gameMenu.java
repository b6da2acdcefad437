/*
 * Drives the game's main menu screen: init loads the menu graphics, resets the shared static state
 * and registers every button with menuTapper, then loopCyclon runs once per frame to route touch
 * input, react to a fired button and rebuild blobLayers for drawing. Buttons are addressed two
 * ways: by sprite ID for visibility, hover and fire queries, and by the slot index that
 * menuTapper.add returns for positions. A fired button sets activatedMenu and queues motionMill
 * transition animations; until gameModesIn, gameModesOut or neworcontIn clears activatedMenu
 * again, every further fire is ignored. Choices that leave the menu start a 16-frame countdown
 * before the game scenario changes.
 */
package com.cytaro.pyxidis;

import android.view.MotionEvent;

import syderia.easyLog;
import syderia.mathStuff;
import syderia.menuTapper;
import syderia.mouseBoss;
import syderia.myFeint;

/**
 * All state is static, so init must run before loopCyclon; the layout and slot indices from one
 * init call are reused by every later frame.
 */
public final class gameMenu {
	
	/**
	 * Slot indices returned by menuTapper.add, used to index menuTapper.menuX, menuY, visible and
	 * menuIDS; they are not sprite IDs and must not be passed to setVisible or getHover.
	 */
	public static int mt_title, mt_menuPlay, mt_campaign, mt_challenge, mt_endless, mt_back,
	mt_gtAdventure, mt_gtChallenge, mt_gtEndless, mt_newgame, mt_continue, mt_soundall, mt_soundfx, mt_soundmute, mt_info, mt_exit, mt_openfeint;
	
	/**
	 * Per-frame draw list; loopCyclon clears it first and then adds background, stars, buttons,
	 * hint and the remaining overlay sprites.
	 */
	public static recLayerBlob blobLayers = new recLayerBlob();
	/**
	 * counter counts frames since init, starting at 0; constCount is how many entries of the star
	 * arrays are drawn; titleFade indexes GyLConst.fadeConv and stays within 0..15;
	 * activateGameMode holds ma_Adventure, ma_Challenge or ma_Endless once a mode is chosen;
	 * exitAnim_counter counts frames of the exit countdown.
	 */
	public static int counter, constCount, titleFade, activateGameMode, exitAnim_counter;
	public static int[] menuCoords = new int[12];
	/**
	 * Star positions and per-star animation steps; constCount must not exceed 50, the array
	 * length.
	 */
	public static int[] constX = new int[50], constY = new int[50], constS = new int[50];
	public static boolean inited = false, showBuyFullVersionPopup = false, needBegCheck = false;
	/**
	 * hintShade is -1 when no hint is drawn and otherwise indexes GyLConst.fadeConv up to 15;
	 * hintX and hintY keep the hint's last position so it can fade out in place.
	 */
	public static int drawedHint, hintShade, hintX, hintY;
	/**
	 * scenario values tell which button group is on screen; ma_ values are what activatedMenu
	 * holds once a fired button is recognised, with -1 meaning none.
	 */
	public static final int
	subscenario_main                               = 0,
	subscenario_gamemodes                          = 1,
	subscenario_neworcont                          = 2,
	ma_Start                                       = 0,
	ma_Exit                                        = 1,
	ma_Back                                        = 2,
	ma_Adventure                                   = 3,
	ma_Challenge                                   = 4,
	ma_Endless                                     = 5,
	ma_Option                                      = 6,
	ma_NewGame                                     = 7,
	ma_Continue                                    = 8,
	ma_Help                                        = 9,
	ma_OpenFeint                                   = 10;
	public static int scenario, activatedMenu;
	public static boolean exitAnim = false;
	
	
	/**
	 * Loads graphics in two batches, lays out the menu and runs one frame. Each loading step or
	 * opening build may set GyLCommon.outOfMemory, and init returns at once when it does, leaving
	 * inited and the layout untouched.
	 */
	public static void init(){
		GyLCommon._p(R.string.pageview_menu);
		GyLPreferences.determineState();
		
		// This first batch is loaded and checked for memory before customGrapher.makeOpening runs;
		// the larger second batch is queued only after it.
		GyLCommon.addGraphResIDToLoading(273);
		GyLCommon.addGraphResIDToLoading(270, true);
		GyLCommon.addGraphResIDToLoading(434);
		GyLCommon.addGraphResIDToLoading(315);
		GyLCommon.oneStepGraphLoading();
		if (GyLCommon.outOfMemory) return;

		customGrapher.makeOpening();
		if (GyLCommon.outOfMemory) return;
		
		GyLCommon.addGraphResIDToLoading(313);
		GyLCommon.addGraphResIDToLoading(314);
		GyLCommon.addGraphResIDToLoading(315);
		GyLCommon.addGraphResIDToLoading(434);
		GyLCommon.addGraphResIDToLoading(402);
		GyLCommon.addGraphResIDToLoading(403);
		GyLCommon.addGraphResIDToLoading(418);
		GyLCommon.addGraphResIDToLoading(426);
		GyLCommon.addGraphResIDToLoading(427);
		GyLCommon.addGraphResIDToLoading(428);
		GyLCommon.addGraphResIDToLoading(429);
		GyLCommon.addGraphResIDToLoading(430);
		GyLCommon.addGraphResIDToLoading(431);
		GyLCommon.addGraphResIDToLoading(422);
		GyLCommon.addGraphResIDToLoading(423);
		GyLCommon.addGraphResIDToLoading(424);
		GyLCommon.addGraphResIDToLoading(425);
		GyLCommon.addGraphResIDToLoading(415);
		GyLCommon.addGraphResIDToLoading(416);
		GyLCommon.addGraphResIDToLoading(417);
		GyLCommon.addGraphResIDToLoading(432);
		GyLCommon.addGraphResIDToLoading(433);
		GyLCommon.addGraphResIDToLoading(404);
		GyLCommon.addGraphResIDToLoading(405);
		GyLCommon.addGraphResIDToLoading(406);
		GyLCommon.addGraphResIDToLoading(407);
		GyLCommon.addGraphResIDToLoading(408);
		GyLCommon.addGraphResIDToLoading(400);
		GyLCommon.addGraphResIDToLoading(401);
		GyLCommon.addGraphResIDToLoading(412);
		GyLCommon.addGraphResIDToLoading(413);
		GyLCommon.addGraphResIDToLoading(414);
		GyLCommon.addGraphResIDToLoading(409);
		GyLCommon.addGraphResIDToLoading(410);
		GyLCommon.addGraphResIDToLoading(411);
		GyLCommon.addGraphResIDToLoading(451);
		GyLCommon.addGraphResIDToLoading(452);
		gameShop.gfxPreload();
		GyLCommon.oneStepGraphLoading();
		
		if (GyLCommon.outOfMemory) return;
		
		motionMill.animBlob_init();
		menuTapper.init();
		// -1 in activatedMenu, drawedHint and hintShade means no action running, no hint built and
		// no hint shown.
		activatedMenu = -1;
		drawedHint = -1;
		hintShade = -1;
		counter = 0;
		titleFade = 0;
		exitAnim = false;
		exitAnim_counter = 0;
		inited = true;
		showBuyFullVersionPopup = false;
		scenario = subscenario_main;
		
		// margin scales 28 pixels by the screen scale, e.g. 56 at scale 2.0; half of it separates
		// the buttons of the right-hand column.
		int margin = Math.round(28.0f * GyLPreferences.scale), placeX, placeY;
		
		// The right column hangs from the bottom right: the exit button's top sits 3.1 of its
		// heights above the bottom edge, e.g. height 800 and a 64-pixel sprite give (int)(800 -
		// 198.4) = 601.
		placeX = GyLPreferences.width - GyLConst.spriteWidth[424] - margin / 2;
		placeY = (int) (GyLPreferences.height - GyLConst.spriteHeight[424] * 3.1f);
		mt_exit  = menuTapper.add(424,  placeX, placeY, GyLConst.spriteWidth[424], GyLConst.spriteHeight[424]);

		// Each step up uses the exit sprite's height plus margin/2 whatever the next sprite's
		// size; with 64 and margin 28 the info button lands at 601 - 78 = 523.
		placeY -= GyLConst.spriteHeight[424] + margin / 2;
		mt_info  = menuTapper.add(422,  placeX, placeY, GyLConst.spriteWidth[422], GyLConst.spriteHeight[422]);

		placeY -= GyLConst.spriteHeight[424] + margin / 2;
		// The three sound buttons share one position; refreshSoundsSetting leaves only the one
		// matching the current preference visible, so they read as a single toggling button.
		mt_soundall = menuTapper.add(426,  placeX, placeY, GyLConst.spriteWidth[426], GyLConst.spriteHeight[426]);
		mt_soundfx = menuTapper.add(428,  placeX, placeY, GyLConst.spriteWidth[428], GyLConst.spriteHeight[428]);
		mt_soundmute = menuTapper.add(430,  placeX, placeY, GyLConst.spriteWidth[430], GyLConst.spriteHeight[430]);

		placeY -= GyLConst.spriteHeight[424] + margin / 2;
		// The mini shop is placed one more step up and receives the same centering offset that
		// loopCyclon uses for the background.
		customGrapher.miniShopOut(placeX, placeY, (GyLPreferences.width - GyLConst.spriteWidth[273]) / 2);
		
		placeX = GyLPreferences.width - GyLConst.spriteWidth[451] - margin / 2;
		placeY = GyLPreferences.height - GyLConst.spriteHeight[451] - margin * 4;
		mt_openfeint = menuTapper.add(451, placeX, placeY, GyLConst.spriteWidth[451], GyLConst.spriteHeight[451]);

		// The title sits near the top left; the play button is centred under the title's width and
		// roughly centred on the screen height.
		placeX = margin / 4;
		placeY = margin / 4;
		mt_title = menuTapper.add(434, placeX, placeY, GyLConst.spriteWidth[434], GyLConst.spriteHeight[434]);

		placeX = margin / 2 + (GyLConst.spriteWidth[434] - GyLConst.spriteWidth[402]) / 2;
		placeY = margin / 2 + (GyLPreferences.height - GyLConst.spriteHeight[402]) / 2;
		mt_menuPlay = menuTapper.add(402, placeX, placeY, GyLConst.spriteWidth[402], GyLConst.spriteHeight[402]);

		// The mode group starts half a play-button height above the play button and is centred on
		// it; the game-type titles 415 to 417 are centred on the campaign slot so they take its
		// place.
		placeY -= GyLConst.spriteHeight[402] / 2;
		placeX += GyLConst.spriteWidth[402] / 2 - GyLConst.spriteWidth[400] / 2;
		mt_campaign = menuTapper.add(400, placeX, placeY, GyLConst.spriteWidth[400], GyLConst.spriteHeight[400]);
		mt_gtAdventure = menuTapper.add(415, placeX + GyLConst.spriteWidth[400] / 2 - GyLConst.spriteWidth[415] / 2, placeY + GyLConst.spriteHeight[400] / 2 - GyLConst.spriteHeight[415] / 2, GyLConst.spriteWidth[415], GyLConst.spriteHeight[415]);
		mt_gtChallenge = menuTapper.add(416, placeX + GyLConst.spriteWidth[400] / 2 - GyLConst.spriteWidth[416] / 2, placeY + GyLConst.spriteHeight[400] / 2 - GyLConst.spriteHeight[416] / 2, GyLConst.spriteWidth[416], GyLConst.spriteHeight[416]);
		mt_gtEndless = menuTapper.add(417, placeX + GyLConst.spriteWidth[400] / 2 - GyLConst.spriteWidth[417] / 2, placeY + GyLConst.spriteHeight[400] / 2 - GyLConst.spriteHeight[417] / 2, GyLConst.spriteWidth[417], GyLConst.spriteHeight[417]);
		// Rows step down by the campaign height plus a twentieth of it; placeY is an int, so the
		// compound assignment truncates the float sum, e.g. 100 + 70 + 3.5 becomes 173.
		placeY += GyLConst.spriteHeight[400] + GyLConst.spriteHeight[400] / 20f;
		// Challenge and new game share a row, as do endless and continue on the next, because only
		// one of each pair's groups is visible at a time.
		mt_challenge = menuTapper.add(412, placeX, placeY, GyLConst.spriteWidth[412], GyLConst.spriteHeight[412]);
		mt_newgame = menuTapper.add(404, placeX, placeY, GyLConst.spriteWidth[404], GyLConst.spriteHeight[404]);
		placeY += GyLConst.spriteHeight[400] + GyLConst.spriteHeight[400] / 20f;
		mt_endless = menuTapper.add(409, placeX, placeY, GyLConst.spriteWidth[409], GyLConst.spriteHeight[409]);	
		mt_continue = menuTapper.add(406, placeX, placeY, GyLConst.spriteWidth[406], GyLConst.spriteHeight[406]);
		// Back sits left of the third row by four thirds of its width and is centred vertically on
		// that row.
		placeX -= GyLConst.spriteWidth[432] + GyLConst.spriteWidth[432] / 3;
		placeY += -GyLConst.spriteHeight[432] / 2 + GyLConst.spriteHeight[400] / 2;
		mt_back = menuTapper.add(432, placeX, placeY, GyLConst.spriteWidth[432], GyLConst.spriteHeight[432]);

		// Every button except play starts hidden, the exit button included.
		menuTapper.setVisible(424, false);

		menuTapper.setVisible(402, true);
		menuTapper.setVisible(400, false);

		menuTapper.setVisible(412, false);
		menuTapper.setVisible(409, false);
		menuTapper.setVisible(432, false);
		
		menuTapper.setVisible(415, false);
		menuTapper.setVisible(416, false);
		menuTapper.setVisible(417, false);
		
		menuTapper.setVisible(404, false);
		menuTapper.setVisible(406, false);
		
		// The first frame runs straight away; with counter still 0 it fires the play button on its
		// own.
		refreshSoundsSetting();
		loopCyclon();
	}
	
	private static Object getApplicationContext() {
		return null;
	}

	/**
	 * Each sound button is visible only when pref_sounds equals its own constant: 426 for ss_ALL,
	 * 428 for ss_ONLYFX, 430 for ss_MUTE. It runs again after every sound-button fire.
	 */
	private static void refreshSoundsSetting(){
		menuTapper.setVisible(426, GyLPreferences.pref_sounds == GyLPreferences.ss_ALL);
		menuTapper.setVisible(428, GyLPreferences.pref_sounds == GyLPreferences.ss_ONLYFX);
		menuTapper.setVisible(430, GyLPreferences.pref_sounds == GyLPreferences.ss_MUTE);
	}

	/**
	 * Returns 0 when no Endless stage is saved; otherwise the six potion preferences are summed
	 * and compared with 5994, giving 2 on an exact match and 1 otherwise, e.g. a sum of 40 gives
	 * 1. Precedence makes the additions finish before the comparison.
	 */
	private static int getNextEndlessStage(){
		return GyLPreferences.getPref_stage(GameConstants.gm_Endless) == 0 ? 0 : GyLPreferences.getPref_potion(0) + 
		GyLPreferences.getPref_potion(1) + 
		GyLPreferences.getPref_potion(2) + 
		GyLPreferences.getPref_potion(3) + 
		GyLPreferences.getPref_potion(4) + 		
		GyLPreferences.getPref_potion(5) == 5994 ? 2 : 1;
	}

	/**
	 * One menu frame: rebuilds the draw list, handles one touch event, processes a fired button,
	 * advances the exit countdown and queues every visible sprite. It returns without touching
	 * blobLayers when memory has run out.
	 */
	public static void loopCyclon(){
		if (GyLCommon.outOfMemory) return;
		// The background is centred horizontally by half the width difference, e.g. an 800-pixel
		// screen and a 480-pixel sprite give x = 160.
		blobLayers.clear();
		blobLayers.add((GyLPreferences.width - GyLConst.spriteWidth[273]) / 2, 0, 270);
		// Each star advances one step per frame and cycles through 22 alpha steps of
		// GyLConst.fadeStarAnim through the modulus.
		int a = 0; 
		while (a < constCount){
			constS[a]++;
			blobLayers.add(constX[a], constY[a], 315, GyLConst.fadeStarAnim[constS[a] % 22]);
			a++;
		}
		// The wand sparkle is only spawned while the shop is closed.
		if (!gameShop.shopIsActive)
		motionMill.animBlob_add(GyLPreferences.openingWandX, GyLPreferences.openingWandY, motionMill.abType_openingSparkle);
		
		if (mouseBoss.forward()){
			if (gameShop.shopIsActive){
				// Mouse actions are remapped for the tap handlers: ACTION_DOWN becomes m_down,
				// ACTION_UP becomes m_up, and anything else becomes m_move.
				gameShop.updateMouse(mouseBoss.X, mouseBoss.Y, (mouseBoss.Action == MotionEvent.ACTION_DOWN ? menuTapper.m_down : (mouseBoss.Action == MotionEvent.ACTION_UP ? menuTapper.m_up : menuTapper.m_move)));
			}else{
				int bgX = (GyLPreferences.width - GyLConst.spriteWidth[273]) / 2;
				boolean shopTap = false;
				// Only ACTION_DOWN opens the shop. The shop rectangle is shifted by the same
				// centering offset as the background, and a hit consumes the tap so the menu
				// buttons underneath do not also fire.
				if (mouseBoss.Action == MotionEvent.ACTION_DOWN && mathStuff.pointInRect(mouseBoss.X, mouseBoss.Y, (int)(customGrapher.rectMagicShop.left + bgX), (int)(customGrapher.rectMagicShop.top), (int)(customGrapher.rectMagicShop.right - customGrapher.rectMagicShop.left), (int)(customGrapher.rectMagicShop.bottom - customGrapher.rectMagicShop.top))){
					shopTap = true;
					GyLCommon.playFX();
					customGrapher.prepareShop();
					gameShop.startShop();
				}
				
				// menu taps are ignored while the menu transition animations run
				if (!shopTap)
				if (!motionMill.animIsActive(motionMill.abType_openingFadeIn) &&
					!motionMill.animIsActive(motionMill.abType_openingFadeOut) && 
					!motionMill.animIsActive(motionMill.abType_openingIn) && 
					!motionMill.animIsActive(motionMill.abType_openingOut))

					menuTapper.updateMouse(mouseBoss.X, mouseBoss.Y, mouseBoss.Action == MotionEvent.ACTION_DOWN ? menuTapper.m_down : (mouseBoss.Action == MotionEvent.ACTION_UP ? menuTapper.m_up : menuTapper.m_move));
			}
		}
		

		// The title fades toward index 0 while a drag hovers it and back toward 15 otherwise, one
		// step per frame; both branches clamp, so fadeConv is never indexed outside 0..15.
		if (mouseBoss.Drag)
		if (menuTapper.getHover(434)){
			titleFade -= titleFade > 0 ? 1 : 0;
		}else{
			titleFade += titleFade < 15 ? 1 : 0;
		}else{
			titleFade += titleFade < 15 ? 1 : 0;
		}
		
		// On the first frame the play button is fired from code, so the mode buttons animate in
		// without a tap; the tap sound is skipped for this fire because counter is 0.
		if (counter == 0){
			menuTapper.setFiredMenu(402);
		}
		
		// A fire is taken only while no action is running. The endless button counts only once
		// item_Endless is unlocked, and continue only when the chosen mode has a saved stage above
		// 0; any other fire leaves activatedMenu at -1.
		if (menuTapper.getFiredMenu() > -1 && activatedMenu == -1){
			if (menuTapper.getFiredMenu() == 424){
				activatedMenu = ma_Exit;
			}else if (
					menuTapper.getFiredMenu() == 426 || 
					menuTapper.getFiredMenu() == 428 || 
					menuTapper.getFiredMenu() == 430){
				activatedMenu = ma_Option;
			}else if (
					menuTapper.getFiredMenu() == 422){
				activatedMenu = ma_Help;
			}else if (
					menuTapper.getFiredMenu() == 451){
				activatedMenu = ma_OpenFeint;
			}else if (
					menuTapper.getFiredMenu() == 402){
				activatedMenu = ma_Start;
			}else if (
					menuTapper.getFiredMenu() == 400){
				activatedMenu = ma_Adventure;
			}else if (
					menuTapper.getFiredMenu() == 412){
				activatedMenu = ma_Challenge;
			}else if (
					gameShop.unlocked(GameConstants.item_Endless) &&
					menuTapper.getFiredMenu() == 409){
				activatedMenu = ma_Endless;
			}else if (
					menuTapper.getFiredMenu() == 432){
				activatedMenu = ma_Back;
			}else if (
					menuTapper.getFiredMenu() == 404){
				activatedMenu = ma_NewGame;
			}else if (
					menuTapper.getFiredMenu() == 406 && (
							(activateGameMode == ma_Adventure && GyLPreferences.getPref_stage(GameConstants.gm_Adventure) > 0) || 
							(activateGameMode == ma_Challenge && GyLPreferences.getPref_stage(GameConstants.gm_Challenge) > 0) || 
							(activateGameMode == ma_Endless && GyLPreferences.getPref_stage(GameConstants.gm_Endless) > 0)
							)
					){
				activatedMenu = ma_Continue;
			}
			// Only a matched button plays the tap sound and acknowledges the fire through
			// menuTapper.fireHandled.
			if (activatedMenu > -1){
				if (counter != 0) GyLCommon.playFX();
				menuTapper.fireHandled();
				switch (activatedMenu) {
				// Exit, help, new game and continue all set the countdown to -1; the increment
				// after the dispatch moves it to 0 in the same frame, so the scenario switch runs
				// 16 frames later.
				case ma_Exit:
					exitAnim = true;
					exitAnim_counter = -1;
					break;
				// Sound option and OpenFeint act at once and reset activatedMenu to -1, so the
				// menu keeps accepting taps without a transition.
				case ma_Option:
					GyLCommon.updateSoundState(true);
					refreshSoundsSetting();
					activatedMenu = -1;
					break;
				case ma_Help:
					exitAnim = true;
					exitAnim_counter = -1;
					break;
				case ma_OpenFeint:
					if (myFeint.inited)
						myFeint.firstTimeCustomFlow = false;
					GyLCommon._t(R.string.event_clickcat_openfeint, 0, 0, 0);
					GyLCommon.openScore = true;
					activatedMenu = -1;
					break;
				// Back does nothing outside the two sub-scenarios. In either one it hides the
				// current buttons at once and queues fade and slide animations at their slot
				// positions.
				case ma_Back:
					if (scenario == subscenario_gamemodes){
						menuTapper.setVisible(400, false);
						menuTapper.setVisible(412, false);
						menuTapper.setVisible(409, false);
						menuTapper.setVisible(432, false);
						motionMill.animBlob_add(menuTapper.menuX[mt_back], menuTapper.menuY[mt_back], motionMill.abType_openingFadeOut, 432);
						motionMill.animBlob_add(menuTapper.menuX[mt_campaign], menuTapper.menuY[mt_campaign], motionMill.abType_openingOut, 400);
						motionMill.animBlob_add(menuTapper.menuX[mt_challenge], menuTapper.menuY[mt_challenge], motionMill.abType_openingOut, 412);
						// The endless slot animates as 411, the disabled sprite 409 + 2, when the
						// mode is locked, matching how menuToScreen draws it.
						int blob = motionMill.animBlob_add(menuTapper.menuX[mt_endless], menuTapper.menuY[mt_endless], motionMill.abType_openingOut, (gameShop.unlocked(GameConstants.item_Endless) ? 409 : 411));
						// postSetter code 2 goes only with this return to the main group; code 1
						// marks the mode group coming in and code 3, with a title sprite, the
						// new-or-continue group.
						motionMill.animBlob_postSetter(blob, 2, 0, 0, 0);
					}else if (scenario == subscenario_neworcont){
						menuTapper.setVisible(415, false);
						menuTapper.setVisible(416, false);
						menuTapper.setVisible(417, false);
						menuTapper.setVisible(404, false);
						menuTapper.setVisible(406, false);
						menuTapper.setVisible(432, false);
						motionMill.animBlob_add(menuTapper.menuX[mt_back], menuTapper.menuY[mt_back], motionMill.abType_openingFadeOut, 432);
						// contState picks 406 or 408, the disabled continue at 406 + 2, by the
						// same saved-stage test used when the group came in, so the leaving
						// animation shows the sprite that was on screen.
						int contState = 406;
						if (activateGameMode == ma_Adventure){
							motionMill.animBlob_add(menuTapper.menuX[mt_gtAdventure], menuTapper.menuY[mt_gtAdventure], motionMill.abType_openingOut, 415);
							contState = GyLPreferences.getPref_stage(GameConstants.gm_Adventure) > 0 ? 406 : 408;
						}else if (activateGameMode == ma_Challenge){
							motionMill.animBlob_add(menuTapper.menuX[mt_gtChallenge], menuTapper.menuY[mt_gtChallenge], motionMill.abType_openingOut, 416);
							contState = GyLPreferences.getPref_stage(GameConstants.gm_Challenge) > 0 ? 406 : 408;
						}else if (activateGameMode == ma_Endless){
							motionMill.animBlob_add(menuTapper.menuX[mt_gtEndless], menuTapper.menuY[mt_gtEndless], motionMill.abType_openingOut, 417);
							contState = GyLPreferences.getPref_stage(GameConstants.gm_Endless) > 0 ? 406 : 408;
						}
						motionMill.animBlob_add(menuTapper.menuX[mt_newgame], menuTapper.menuY[mt_newgame], motionMill.abType_openingOut, 404);
						motionMill.animBlob_add(menuTapper.menuX[mt_continue], menuTapper.menuY[mt_continue], motionMill.abType_openingOut, contState);
						motionMill.animBlob_add(menuTapper.menuX[mt_campaign], menuTapper.menuY[mt_campaign], motionMill.abType_openingIn, 400);
						motionMill.animBlob_add(menuTapper.menuX[mt_challenge], menuTapper.menuY[mt_challenge], motionMill.abType_openingIn, 412);
						int blob = motionMill.animBlob_add(menuTapper.menuX[mt_endless], menuTapper.menuY[mt_endless], motionMill.abType_openingIn, (gameShop.unlocked(GameConstants.item_Endless) ? 409 : 411));
						motionMill.animBlob_postSetter(blob, 1, 0, 0, 0);
					}
					break;
				// Start only animates the three mode buttons in; they stay hidden, and so
				// untappable, until gameModesIn shows them.
				case ma_Start:{
					motionMill.animBlob_add(menuTapper.menuX[mt_campaign], menuTapper.menuY[mt_campaign], motionMill.abType_openingIn, 400);
					motionMill.animBlob_add(menuTapper.menuX[mt_challenge], menuTapper.menuY[mt_challenge], motionMill.abType_openingIn, 412);
					int blob = motionMill.animBlob_add(menuTapper.menuX[mt_endless], menuTapper.menuY[mt_endless], motionMill.abType_openingIn, (gameShop.unlocked(GameConstants.item_Endless) ? 409 : 411));
					motionMill.animBlob_postSetter(blob, 1, 0, 0, 0);
					
					break;
				}
				// Each mode choice records activateGameMode, hides the mode buttons, fades back in
				// and swaps the mode row for that mode's title, new game and continue; continue
				// uses 408 when the mode has no saved stage.
				case ma_Adventure:{
					activateGameMode = activatedMenu;
					menuTapper.setVisible(400, false);
					menuTapper.setVisible(412, false);
					menuTapper.setVisible(409, false);					
					motionMill.animBlob_add(menuTapper.menuX[mt_back], menuTapper.menuY[mt_back], motionMill.abType_openingFadeIn, 432);
					motionMill.animBlob_add(menuTapper.menuX[mt_campaign], menuTapper.menuY[mt_campaign], motionMill.abType_openingOut, 400);
					motionMill.animBlob_add(menuTapper.menuX[mt_challenge], menuTapper.menuY[mt_challenge], motionMill.abType_openingOut, 412);
					motionMill.animBlob_add(menuTapper.menuX[mt_endless], menuTapper.menuY[mt_endless], motionMill.abType_openingOut, (gameShop.unlocked(GameConstants.item_Endless) ? 409 : 411));
					motionMill.animBlob_add(menuTapper.menuX[mt_gtAdventure], menuTapper.menuY[mt_gtAdventure], motionMill.abType_openingIn, 415);
					motionMill.animBlob_add(menuTapper.menuX[mt_newgame], menuTapper.menuY[mt_newgame], motionMill.abType_openingIn, 404);
					int blob = motionMill.animBlob_add(menuTapper.menuX[mt_continue], menuTapper.menuY[mt_continue], motionMill.abType_openingIn, ((GyLPreferences.getPref_stage(GameConstants.gm_Adventure) > 0 ? 406 : 408)));
					motionMill.animBlob_postSetter(blob, 3, 415, 0, 0);
					break;
				}
				case ma_Challenge:{
					activateGameMode = activatedMenu;
					menuTapper.setVisible(400, false);
					menuTapper.setVisible(412, false);
					menuTapper.setVisible(409, false);							
					motionMill.animBlob_add(menuTapper.menuX[mt_back], menuTapper.menuY[mt_back], motionMill.abType_openingFadeIn, 432);
					motionMill.animBlob_add(menuTapper.menuX[mt_campaign], menuTapper.menuY[mt_campaign], motionMill.abType_openingOut, 400);
					motionMill.animBlob_add(menuTapper.menuX[mt_challenge], menuTapper.menuY[mt_challenge], motionMill.abType_openingOut, 412);		
					motionMill.animBlob_add(menuTapper.menuX[mt_endless], menuTapper.menuY[mt_endless], motionMill.abType_openingOut, (gameShop.unlocked(GameConstants.item_Endless) ? 409 : 411));		
					motionMill.animBlob_add(menuTapper.menuX[mt_gtChallenge], menuTapper.menuY[mt_gtChallenge], motionMill.abType_openingIn, 416);
					motionMill.animBlob_add(menuTapper.menuX[mt_newgame], menuTapper.menuY[mt_newgame], motionMill.abType_openingIn, 404);
					int blob = motionMill.animBlob_add(menuTapper.menuX[mt_continue], menuTapper.menuY[mt_continue], motionMill.abType_openingIn, ((GyLPreferences.getPref_stage(GameConstants.gm_Challenge) > 0 ? 406 : 408)));
					motionMill.animBlob_postSetter(blob, 3, 416, 0, 0);
					break;
				}
				case ma_Endless:{
					activateGameMode = activatedMenu;
					menuTapper.setVisible(400, false);					
					menuTapper.setVisible(412, false);
					menuTapper.setVisible(409, false);
					motionMill.animBlob_add(menuTapper.menuX[mt_back], menuTapper.menuY[mt_back], motionMill.abType_openingFadeIn, 432);
					motionMill.animBlob_add(menuTapper.menuX[mt_campaign], menuTapper.menuY[mt_campaign], motionMill.abType_openingOut, 400);
					motionMill.animBlob_add(menuTapper.menuX[mt_challenge], menuTapper.menuY[mt_challenge], motionMill.abType_openingOut, 412);
					// Here the leaving sprite is always 409, since this case is reachable only
					// after the unlock check.
					motionMill.animBlob_add(menuTapper.menuX[mt_endless], menuTapper.menuY[mt_endless], motionMill.abType_openingOut, 409);
					motionMill.animBlob_add(menuTapper.menuX[mt_gtEndless], menuTapper.menuY[mt_gtEndless], motionMill.abType_openingIn, 417);																						
					motionMill.animBlob_add(menuTapper.menuX[mt_newgame], menuTapper.menuY[mt_newgame], motionMill.abType_openingIn, 404);
					int blob = motionMill.animBlob_add(menuTapper.menuX[mt_continue], menuTapper.menuY[mt_continue], motionMill.abType_openingIn, ((GyLPreferences.getPref_stage(GameConstants.gm_Endless) > 0 ? 406 : 408)));
					motionMill.animBlob_postSetter(blob, 3, 417, 0, 0);
					break;
				}
				case ma_NewGame:
					exitAnim = true;
					exitAnim_counter = -1;
					break;
				case ma_Continue:
					exitAnim = true;
					exitAnim_counter = -1;
					break;
				}
			}
		}
		
		// exitAnim is not cleared in this method, so the counter keeps rising past 16 and the
		// switch below runs once per countdown.
		if (exitAnim) exitAnim_counter++;
		
		// Throughout the countdown activatedMenu keeps the chosen action, so further fires are
		// ignored.
		if (exitAnim_counter == 16){
			switch (activatedMenu) {
			case ma_Exit:
				GyLCommon.killMeNow = true;
				break;
			case ma_Help:
				GyLPreferences.gameScenario = GyLPreferences.scenarioHelp;
				gameHelp.inited = false;
				break;
			// A new game always starts at stage 1 with score 0 and the endless-continue flag off.
			case ma_NewGame:
				GyLPreferences.gameScenario = GyLPreferences.scenarioPlay;
				gamePlay.inited = false;
				gamePlay.stage = 1;
				// Adventure maps to gm_Adventure and Challenge to gm_Challenge; every other value maps to
				// gm_Endless.
				gamePlay.gameMode = activateGameMode == ma_Adventure ? GameConstants.gm_Adventure : (activateGameMode == ma_Challenge ? GameConstants.gm_Challenge : GameConstants.gm_Endless); 
				gamePlay.score = 0;
				gamePlay.endLessContinue = false;
				// Starting over a mode that has a saved stage shows a toast warning that its
				// progress will be lost; only the chosen mode's warning appears.
				if (gamePlay.gameMode == GameConstants.gm_Adventure && GyLPreferences.getPref_stage(GameConstants.gm_Adventure) != 0){
					easyLog.toastMsgPlus(GyLConst.appContext, GyLCommon._s(R.string.warning_lost_current_adventure_progress), true);
					easyLog.willToast = true;
				}else if (gamePlay.gameMode == GameConstants.gm_Challenge && GyLPreferences.getPref_stage(GameConstants.gm_Challenge) != 0){
					easyLog.toastMsgPlus(GyLConst.appContext, GyLCommon._s(R.string.warning_lost_current_challenge_progress), true);					
					easyLog.willToast = true;
				}else if (gamePlay.gameMode == GameConstants.gm_Endless && GyLPreferences.getPref_stage(GameConstants.gm_Endless) != 0){
					easyLog.toastMsgPlus(GyLConst.appContext, GyLCommon._s(R.string.warning_lost_current_endless_progress), true);					
					easyLog.willToast = true;
				}
				if (gamePlay.gameMode == GameConstants.gm_Adventure)GyLCommon._t(R.string.event_clickcat_adventure, R.string.event_click_newgame, 0, 0);
				if (gamePlay.gameMode == GameConstants.gm_Challenge)GyLCommon._t(R.string.event_clickcat_challenge, R.string.event_click_newgame, 0, 0);
				if (gamePlay.gameMode == GameConstants.gm_Endless)GyLCommon._t(R.string.event_clickcat_endless, R.string.event_click_newgame, 0, 0);
				
				break;
			// Continue restores the chosen mode's saved stage and score; Endless takes its stage
			// from getNextEndlessStage rather than the stored stage, and only Endless sets
			// endLessContinue.
			case ma_Continue:
				GyLPreferences.gameScenario = GyLPreferences.scenarioPlay;
				gamePlay.inited = false;
				// As with gameMode, any value other than Adventure or Challenge falls through to
				// the Endless values.
				gamePlay.stage = activateGameMode == ma_Adventure ? GyLPreferences.getPref_stage(GameConstants.gm_Adventure) : (activateGameMode == ma_Challenge ? GyLPreferences.getPref_stage(GameConstants.gm_Challenge) : getNextEndlessStage());
				gamePlay.gameMode = activateGameMode == ma_Adventure ? GameConstants.gm_Adventure : (activateGameMode == ma_Challenge ? GameConstants.gm_Challenge : GameConstants.gm_Endless); 
				gamePlay.score = (activateGameMode == ma_Adventure ? GyLPreferences.getPref_score(GameConstants.gm_Adventure) : (activateGameMode == ma_Challenge ? GyLPreferences.getPref_score(GameConstants.gm_Challenge) : GyLPreferences.getPref_score(GameConstants.gm_Endless)));
				gamePlay.endLessContinue = activateGameMode == ma_Endless;
				if (gamePlay.gameMode == GameConstants.gm_Adventure)GyLCommon._t(R.string.event_clickcat_adventure, R.string.event_click_continue, 0, 0);
				if (gamePlay.gameMode == GameConstants.gm_Challenge)GyLCommon._t(R.string.event_clickcat_challenge, R.string.event_click_continue, 0, 0);
				if (gamePlay.gameMode == GameConstants.gm_Endless)GyLCommon._t(R.string.event_clickcat_endless, R.string.event_click_continue, 0, 0);
				break;
			}
		}
		

		
		
		// Each menuToScreen call adds its slot only when that slot is visible, so hidden groups
		// are skipped.
		menuToScreen(mt_soundall);
		menuToScreen(mt_soundfx);
		menuToScreen(mt_soundmute);
		menuToScreen(mt_info);
		menuToScreen(mt_exit);
		
		// The title uses titleFade as its alpha and has no hover highlight, since hovering it
		// drives the fade.
		menuToScreen(mt_title, GyLConst.fadeConv[titleFade], false);
		
		menuToScreen(mt_campaign);
		menuToScreen(mt_challenge);
		// Locked endless is drawn disabled, and continue is drawn disabled when the chosen mode
		// has no saved stage, matching the sprites the animations used.
		menuToScreen(mt_endless, !gameShop.unlocked(GameConstants.item_Endless));
		boolean stageDisable = false;
		if (activateGameMode == ma_Adventure && GyLPreferences.getPref_stage(GameConstants.gm_Adventure) == 0) stageDisable = true;
		if (activateGameMode == ma_Challenge && GyLPreferences.getPref_stage(GameConstants.gm_Challenge) == 0) stageDisable = true;
		if (activateGameMode == ma_Endless   && GyLPreferences.getPref_stage(GameConstants.gm_Endless) == 0) stageDisable = true;
		menuToScreen(mt_newgame);
		menuToScreen(mt_continue, stageDisable);
		// Game-type titles are never highlighted on hover.
		menuToScreen(mt_gtAdventure, false, GameConstants.noalpha, false);
		menuToScreen(mt_gtChallenge, false, GameConstants.noalpha, false);
		menuToScreen(mt_gtEndless, false, GameConstants.noalpha, false);
		
		menuToScreen(mt_back);
		
		
		// The hint is queued after the buttons and the animation sprites after the hint, with the
		// OpenFeint icon last.
		prepare_hint();
		
	
		motionMill.animBlob_prepare();
		// The OpenFeint icon shows 451 or 452 depending on myFeint.live(), with
		// GameConstants.alpha128 while hovered; it bypasses menuToScreen, so its visibility flag
		// is not checked.
		blobLayers.add(
		menuTapper.menuX[mt_openfeint], 
		menuTapper.menuY[mt_openfeint], 
		(myFeint.live() ? 451 : 452), menuTapper.getHover(451) ? GameConstants.alpha128 : GameConstants.noalpha);
		
		// init resets counter to 0, so the play-button auto-fire happens once per init.
		counter++;
	}
		
		/**
		 * Picks one hovered target in priority order exit, help, then a sound button, and fades a
		 * hint bubble in or out beside it. A sound button counts only when it matches pref_sounds,
		 * since the other two share its position and are hidden.
		 */
		private static void prepare_hint() {
			int hintID = -1, txtID = -1;
			if (menuTapper.getHover(424))
				hintID = 424;
			else if (menuTapper.getHover(422))
				hintID = 422;
			else if (GyLPreferences.pref_sounds == GyLPreferences.ss_ALL && menuTapper.getHover(426))
				hintID = 426;
			else if (GyLPreferences.pref_sounds == GyLPreferences.ss_ONLYFX && menuTapper.getHover(428))
				hintID = 428;
			else if (GyLPreferences.pref_sounds == GyLPreferences.ss_MUTE && menuTapper.getHover(430))
				hintID = 430;
			
			// hintShade climbs one step per frame while something is hovered and falls otherwise,
			// clamped to -1..15; e.g. from 15 it takes 16 frames to reach -1 and stop drawing.
			hintShade += (hintID > -1 ? 1 : -1);
			hintShade = (hintShade < 0 ? -1 : (hintShade > 15 ? 15 : hintShade));
			
			// The bubble is built from the hint string, and the width wi that magicHintMaker
			// returns is subtracted from the button's x so the bubble ends at the button's left
			// edge; wi is declared in the first case and reused by the others under switch
			// scoping.
			if (drawedHint != hintID && hintID != -1){
				switch (hintID) {
				case 424:
					txtID = R.string.hint_exit;
					int wi = customGrapher.magicHintMaker(GyLCommon._s(txtID));
					hintY = menuTapper.menuY[mt_exit];
					hintX = menuTapper.menuX[mt_exit] - wi;
					break;
				case 422:
					txtID = R.string.hint_help;
					wi = customGrapher.magicHintMaker(GyLCommon._s(txtID));
					hintY = menuTapper.menuY[mt_info];
					hintX = menuTapper.menuX[mt_info] - wi;
					break;
				case 426:
				case 428:
				case 430:
					txtID = R.string.hint_sound_and_effects;
					wi = customGrapher.magicHintMaker(GyLCommon._s(txtID));
					hintY = menuTapper.menuY[mt_soundall];
					hintX = menuTapper.menuX[mt_soundall] - wi;
					break;
				}
				// hintOffset then shifts the bubble up and left; with nothing hovered these
				// coordinates stay as they were, so a fading hint keeps its place.
				hintY -= GyLPreferences.hintOffset;
				hintX -= GyLPreferences.hintOffset;
			}
		
			// Nothing is drawn while hintShade is -1.
			if (hintShade > -1) blobLayers.add(hintX, hintY, 276, GyLConst.fadeConv[hintShade]);

		}

		/**
		 * The overloads fill in defaults: not disabled, GameConstants.noalpha and hover highlight
		 * on.
		 */
		private static void menuToScreen(int slot){
			menuToScreen(slot, false, GameConstants.noalpha, true);
		}
		private static void menuToScreen(int slot, boolean disableState){
			menuToScreen(slot, disableState, GameConstants.noalpha, true);
		}
		private static void menuToScreen(int slot, int tag){
			menuToScreen(slot, false, tag, true);
		}
		private static void menuToScreen(int slot, int tag, boolean highlightTap){
			menuToScreen(slot, false, tag, highlightTap);
		}
		/**
		 * Draws a visible slot as its base sprite ID, ID + 1 while highlighted and hovered during
		 * a drag, or ID + 2 when disabled, which wins over hover; e.g. continue 406 becomes 407 on
		 * hover and 408 when disabled.
		 */
		private static void menuToScreen(int slot, boolean disableState, int tag, boolean highlightTap){
			if (menuTapper.visible[slot])
				blobLayers.add(menuTapper.menuX[slot], menuTapper.menuY[slot], (disableState ? (menuTapper.menuIDS[slot] + 2): ((highlightTap && mouseBoss.Drag && menuTapper.getHover(menuTapper.menuIDS[slot])) ? (menuTapper.menuIDS[slot] + 1) : menuTapper.menuIDS[slot])), tag);				
		}
	
	/**
	 * Shows the three mode buttons and enters the mode-select sub-scenario; activatedMenu is kept
	 * while an exit countdown runs, so the action due at frame 16 still happens.
	 */
	public static void gameModesIn(){
		menuTapper.setVisible(400, true);
		menuTapper.setVisible(412, true);
		menuTapper.setVisible(409, true);
		if (!exitAnim)activatedMenu = -1;
		scenario = subscenario_gamemodes;
	}
	
	/**
	 * Returns to the main sub-scenario with the play button shown again and the next fire
	 * accepted.
	 */
	public static void gameModesOut(){
		menuTapper.setVisible(402, true);
		activatedMenu = -1;
		scenario = subscenario_main;
	}
	
	/**
	 * Shows the given title sprite with new game, continue and back, and accepts fires again;
	 * id_title is a sprite ID, as with every setVisible call.
	 */
	public static void neworcontIn(int id_title){
		menuTapper.setVisible(id_title, true);
		menuTapper.setVisible(404, true);
		menuTapper.setVisible(406, true);
		menuTapper.setVisible(432, true);
		activatedMenu = -1;
		scenario = subscenario_neworcont;
	}

}
