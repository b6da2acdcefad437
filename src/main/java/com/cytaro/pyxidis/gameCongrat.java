/*
 * Runs the congratulations screen as a frame loop. init loads its graphics, clears the saved stage
 * for the current mode, scatters 1000 random points and draws the first frame, then each
 * loopCyclon call rebuilds blobLayers from the counter. Sound cues and sparkles follow the frame
 * count, and a back press or drag starts an exit that hands control to the menu.
 */
package com.cytaro.pyxidis;

import syderia.mathStuff;
import syderia.mouseBoss;

public final class gameCongrat {
	public static boolean exitAnim = false;
	public static int exitAnim_counter;
	public static boolean pressedBack;
	
	public static boolean inited = false;
	
	public static recLayerBlob blobLayers = new recLayerBlob();

	public static int counter;

	public static int	[] xs = new int [1000];
	public static int	[] ys = new int [1000];

	public static void init() {

		GyLCommon.addGraphResIDToLoading(270, true);

		GyLCommon.addGraphResIDToLoading(274);
		GyLCommon.oneStepGraphLoading();
		customGrapher.makeCongrat();
		
		
		GyLCommon.addGraphResIDToLoading(270, true);
		GyLCommon.addGraphResIDToLoading(313);
		GyLCommon.addGraphResIDToLoading(315);
		GyLCommon.oneStepGraphLoading();
		
		
		mouseBoss.init();

		motionMill.animBlob_init();

		counter = 0;
		exitAnim = false;
		exitAnim_counter = 0;
		inited = true;
		pressedBack = false;
		
		// Each case passes the same constant it matched, so the stage of the mode just played is
		// set to 0; a gameMode outside 0 to 2 changes nothing.
		switch (gamePlay.gameMode) {
			case GameConstants.gm_Adventure :
				GyLPreferences.setPref_stage(
					GameConstants.gm_Adventure,
					0
				);
				break;
			case GameConstants.gm_Challenge :
				GyLPreferences.setPref_stage(
					GameConstants.gm_Challenge,
					0
				);
				break;
			case GameConstants.gm_Endless :
				GyLPreferences.setPref_stage(
					GameConstants.gm_Endless,
					0
				);
				break;
		}

		// Points lie in the central 80% of the screen: on an 800-wide screen x is 80 plus
		// randomRange(640).
		for (int i = 0; i < 1000; i++) {
			int x = mathStuff.randomRange(GyLPreferences.width * 8 / 10) + GyLPreferences.width * 1 / 10;
			int y = mathStuff.randomRange(GyLPreferences.height * 8 / 10) + GyLPreferences.height * 1 / 10;
			xs[i] = x;
			ys[i] = y;
		}
		
		
		loopCyclon();
		
	}


	public static void loopCyclon() {
		
		if (!GyLCommon.outOfMemory) {
			
			blobLayers.clear();
			
			{
				blobLayers.add(
					(GyLPreferences.width - GyLConst.spriteWidth[273]) / 2,
					0, 
					270
				);
			}

			// fx_congrat plays three times, four frames apart.
			if (counter == 16) {
				GyLCommon.playFX(GameConstants.fx_congrat);
			}
			
			if (counter == 20) {
				GyLCommon.playFX(GameConstants.fx_congrat);
			}
			
			if (counter == 24) {
				GyLCommon.playFX(GameConstants.fx_congrat);
			}
			
			// From frame 43 on, every frame adds three sparkles, each at one of the 1000 stored
			// points picked by a random index.
			if (counter > 42) {
				for (int i = 0; i < 3; i++) {
					int si = mathStuff.randomRange(1000);
					motionMill.animBlob_add(xs[si], ys[si], motionMill.abType_sparkleCongrat);
				}
				GyLCommon.playFX(GameConstants.fx_wand, 2000L);
			}
			
			motionMill.animBlob_prepare();
	
			mouseBoss.forward();

	
			// The exit flag makes this fire only once; setting -1 lets the increment just below
			// bring the counter to 0 on the trigger frame.
			if (((pressedBack) || (mouseBoss.Drag)) && (!exitAnim)) {
				exitAnim = true;
				exitAnim_counter = -1;
				GyLCommon.playFX();
			}
	
			if (exitAnim) {
				exitAnim_counter++;
			}
	
			// Sixteen frames into the exit, control passes to scenarioMenu and gameMenu is forced to
			// re-initialize.
			if (exitAnim_counter == 16) {
				GyLPreferences.gameScenario = GyLPreferences.scenarioMenu;
				gameMenu.inited = false;
			}

			counter++;

		}

	}


}
