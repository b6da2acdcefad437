/*
 * Plays the intro splash as a frame-counted animation. init loads sprites in batches and returns
 * early if any step reports out of memory, leaving inited false; otherwise it resets the counters
 * and draws frame 0. Each loopCyclon call rebuilds blobLayers: a background slides in, an icon and
 * an animated title fade in, and at frame 62 an exit starts that shows three closing frames and
 * then hands control to the menu.
 */
package com.cytaro.pyxidis;

import syderia.mathStuff;

public final class gameIntro
{

	public static boolean exitAnim = false;
	public static int exitAnim_counter;

	public static boolean inited = false;
	
	public static recLayerBlob blobLayers = new recLayerBlob();

	public static int counter;


	public static void init() {
		GyLCommon._p( R.string.pageview_intro );

		GyLCommon.addGraphResIDToLoading(448);
		
		GyLCommon.addGraphResIDToLoading(270);

		GyLCommon.oneStepGraphLoading();
		if (GyLCommon.outOfMemory){
			return;
		}

		customGrapher.createIntroBg();
		if (GyLCommon.outOfMemory){
			return;
		}
		

		GyLCommon.addGraphResIDToLoading(449);

		GyLCommon.addGraphResIDToLoading(450);


		GyLCommon.addGraphResIDToLoading(457);
		
		// Loads the 18 title frames, 458 to 475, that loopCyclon cycles through.
		for ( int i=0; i < 18; i++ ){
			GyLCommon.addGraphResIDToLoading( i + 458 );
		}


		GyLCommon.addGraphResIDToLoading(454);
		GyLCommon.addGraphResIDToLoading(455);
		GyLCommon.addGraphResIDToLoading(456);

			GyLCommon.oneStepGraphLoading();
			if (GyLCommon.outOfMemory){
				return;
			}

		counter = 0;
		exitAnim = false;
		exitAnim_counter = 0;

		inited = true;
		
		gameMenu.needBegCheck = true;
		
		loopCyclon();
		
	}


	public static void loopCyclon() {

		if (!GyLCommon.outOfMemory) {

			blobLayers.clear();

			// init already ran frame 0, so this flag is raised on the second frame.
			if (counter == 1) {
				GyLCommon.doOFinit = true;
			}
			
			// The icon is inset from the bottom-right corner by one twentieth of its height on
			// both axes.
			int iconx = GyLPreferences.width - GyLConst.spriteWidth[449] - GyLConst.spriteHeight[449]/20;
			int icony = GyLPreferences.height - GyLConst.spriteHeight[449] - GyLConst.spriteHeight[449]/20;
			if (exitAnim_counter < 15) {

				int bmymove = 0;
				// From frame 16 on, bmymove stays 0, so the background rests at the top.
				if (counter < 16){
					bmymove = (int)mathStuff.easeOut(
						counter,
						GyLPreferences.height,
						-GyLPreferences.height,
						15
					);
				}					
				blobLayers.add(
					0,
					bmymove,
					270
				);

				if ( counter >= 26 ){
					blobLayers.add(
						iconx,
						icony,
						449
					);
					// The overlay fades through fadeConv[41 - counter]: index 15 at frame 26 down
					// to index 1 at frame 40.
					if (counter < 41){
						blobLayers.add(
							iconx,
							icony,
							450,
							GyLConst.fadeConv[(41 - counter)]
						);
					}
				} else {
					blobLayers.add(
						iconx,
						icony,
						449, 
						GameConstants.alpha96
					);
				}

				int bly = (GyLPreferences.height - GyLConst.spriteHeight[457] - GyLConst.spriteHeight[458]) / 2;
				// From frame 45 the title frame is (counter - 45) % 18 + 458, so frame 50 gives
				// 463, and it wraps after 475; the fade index climbs with counter and holds at 15
				// from frame 15.
				blobLayers.add(
					GyLPreferences.width / 2 - GyLConst.spriteWidth[458] / 2,
					bly,
					(( counter >= 45 )?( (counter-45)%18 ):0 ) + 458,
					GyLConst.fadeConv[(counter < 16)?(counter):(15)]
				);
				bly += GyLConst.spriteHeight[458];
				blobLayers.add(
					GyLPreferences.width / 2 - GyLConst.spriteWidth[457] / 2,
					bly,
					457,
					GyLConst.fadeConv[(counter < 16)?(counter):(15)]
				);


				if (counter == 24) {
					GyLCommon.playFX(GameConstants.fx_clang);
				}

			}

			if (counter == 62) {
				exitAnim = true;
				exitAnim_counter = -1;
			}

			int y = (GyLPreferences.height/3 - GyLConst.spriteHeight[454])/2;
			// before the given date the closing frames are only shown by chance
			int ltg =   20110820 - 
						mathStuff.getTodayAsInteger()
			;
			// A difference below 5, negative ones included, forces ltg to 0, so the three frames
			// are drawn at exit counts 17, 18 and 19, one per frame.
			if (ltg < 5){
				ltg = 0;
			} else {
				ltg = mathStuff.randomRange( ltg );
			}
			if ( ltg == 0 ){
				if (exitAnim_counter == 17){
					blobLayers.add( 
						(GyLPreferences.width - GyLConst.spriteWidth[454]) / 2,
						y,
						454
					);
				}
				if (exitAnim_counter == 18){
					blobLayers.add( 
						(GyLPreferences.width - GyLConst.spriteWidth[455]) / 2,
						GyLPreferences.height/3 + y,
						455
					);
				}
				if (exitAnim_counter == 19){
					blobLayers.add( 
						(GyLPreferences.width - GyLConst.spriteWidth[456]) / 2,
						GyLPreferences.height/3 * 2 + y,
						456
					);
				}
			}

			// Sounds resume only as control passes to scenarioMenu.
			if (exitAnim_counter == 21) {
				GyLPreferences.gameScenario = GyLPreferences.scenarioMenu;
				gameMenu.inited = false;

				GyLCommon.resumeAllSounds();
				
			}

			if (exitAnim) {
				exitAnim_counter++;
			}

			counter++;

		}

	}


}
