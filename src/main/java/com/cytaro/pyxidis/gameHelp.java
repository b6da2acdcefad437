/*
 * Runs a paged help screen. init queues and loads its sprites, registers tappable arrows, a back
 * button and two link buttons, draws page 0 and runs one frame. loopCyclon is then called once per
 * frame and turns input into page turns, link opens or an exit to the menu. A tap and a horizontal
 * swipe inside the paper area both end as a fired menu ID in menuTapper, and a single branch of
 * loopCyclon acts on it. preparePage draws one page's text and pictures onto GyLConst.fScanvas
 * each time it is called, while loopCyclon rebuilds blobLayers every frame with the sprites that
 * animate or react to hover.
 */
package com.cytaro.pyxidis;

import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;

import syderia.graphCare;
import syderia.ioTutor;
import syderia.mathStuff;
import syderia.menuTapper;
import syderia.mouseBoss;
import syderia.myFeint;
import syderia.scoreStore;

public final class gameHelp {

    /**
     * Slot indexes returned by menuTapper.add, used to index menuX, menuY, visible and menuIDS;
     * getFiredMenu, getHover and setVisible take the sprite IDs (488, 490, 432, 449, 453) instead.
     */
    public static int mt_left,mt_right,mt_back,mt_facebook,mt_hyperbees;
    /**
     * Set by the back action; once true it also stops pressedBack from firing the back menu again.
     */
    public static boolean exitAnim = false;
    /**
     * Counts frames after the back action, starting from -1, and the switch to the menu happens
     * when it equals 16.
     */
    public static int exitAnim_counter;
    public static boolean inited = false;
    /**
     * Emptied at the start of every loopCyclon call and refilled in order, so it only ever holds
     * the current frame's sprites.
     */
    public static recLayerBlob blobLayers = new recLayerBlob();
    /**
     * Frame count since init, used to pick the frame of the 18-frame animation on page 7.
     */
    public static int counter;
    /**
     * Current page; the arrows keep it in 0..7 by wrapping with modulo 8.
     */
    public static int page;

    /**
     * While true, fires and swipes are not handled and the 270 layer and page 7 extras are left
     * out of blobLayers.
     */
    public static boolean turning;
    /**
     * Read by loopCyclon but never cleared in this class; the exitAnim check is what makes it fire
     * only once.
     */
    public static boolean pressedBack;
    /**
     * Press and release positions for swipe detection; -1 means no press has been recorded.
     */
    private static int downX,downY,upX,upY;

    public static void init() {
        GyLCommon._p(R.string.pageview_help);
        GyLCommon._t(R.string.event_clickcat_help, R.string.event_clickcat_help, 0, 0);
        
        // Each ID queued here and in the two loops below is loaded in a single oneStepGraphLoading
        // call after the queue is complete.
        GyLCommon.addGraphResIDToLoading(270);
        GyLCommon.addGraphResIDToLoading(273);
        
        GyLCommon.addGraphResIDToLoading(488);
        GyLCommon.addGraphResIDToLoading(489);
        GyLCommon.addGraphResIDToLoading(490);
        GyLCommon.addGraphResIDToLoading(491);
        GyLCommon.addGraphResIDToLoading(432);
        GyLCommon.addGraphResIDToLoading(433);
        
        GyLCommon.addGraphResIDToLoading(484);
        GyLCommon.addGraphResIDToLoading(485);
        GyLCommon.addGraphResIDToLoading(487);
        GyLCommon.addGraphResIDToLoading(501);
        GyLCommon.addGraphResIDToLoading(492);
        GyLCommon.addGraphResIDToLoading(449);
        GyLCommon.addGraphResIDToLoading(457);
        GyLCommon.addGraphResIDToLoading(453);
        
        GyLCommon.addGraphResIDToLoading(418);
        
        // Sprites 278..289: twelve item icons, three per page on pages 1 to 4 of preparePage.
        for (int i = 0; i < 12; i++)
        	GyLCommon.addGraphResIDToLoading(278 + i);
        // Sprites 458..475: the 18 animation frames cycled by loopCyclon on page 7.
        for (int i = 0; i < 18; i++)
        	GyLCommon.addGraphResIDToLoading(458 + i);
        
        // If loading sets outOfMemory, none of the setup below runs and loopCyclon also returns
        // without doing anything.
        GyLCommon.oneStepGraphLoading();
        if (!GyLCommon.outOfMemory) {
        	motionMill.animBlob_init();        	
	        menuTapper.init();
	        
	        // Left arrow placed half its own width in from the left edge, centered vertically.
	        mt_left = menuTapper.add(488, GyLConst.spriteWidth[488] / 2, (GyLPreferences.height - GyLConst.spriteHeight[488])/ 2, 
	        		GyLConst.spriteWidth[488], GyLConst.spriteHeight[488]);
	        // Right arrow mirrors the left one: with width 800 and sprite width 80, x is 800 - 40
	        // - 80 = 680, so its right edge sits 40 px in from the screen edge.
	        mt_right = menuTapper.add(490, GyLPreferences.width - GyLConst.spriteWidth[490] / 2 - GyLConst.spriteWidth[490], (GyLPreferences.height - GyLConst.spriteHeight[490])/ 2, 
	        		GyLConst.spriteWidth[490], GyLConst.spriteHeight[490]);
	        // Back button at the left edge, top at height minus 1.5 sprite heights, so its bottom
	        // sits half a sprite height above the screen bottom.
	        mt_back = menuTapper.add(432, 0, GyLPreferences.height - GyLConst.spriteHeight[432] / 2 - GyLConst.spriteHeight[432], 
	        		GyLConst.spriteWidth[432], GyLConst.spriteHeight[432]);
	        
	        // Paper rectangle, 660x440 scaled and centered; loopCyclon and preparePage repeat this
	        // formula, so all three must change together. At scale 1 on an 800x480 screen it is x
	        // 70, y 20.
	        int paperH = Math.round(440 * GyLPreferences.scale);
	        int paperW = Math.round(660 * GyLPreferences.scale);
	        int paperX = (GyLPreferences.width - paperW) / 2;
	        int paperY = (GyLPreferences.height - paperH) / 2;
	        
	        int paddHelpMenu = Math.round(16 * GyLPreferences.scale);
	        // Link 449 sits in the paper's bottom-right corner, inset by paddHelpMenu horizontally
	        // and half of that vertically.
	        mt_hyperbees = menuTapper.add(449, paperX + paperW - GyLConst.spriteWidth[449] - paddHelpMenu, paperY + paperH - GyLConst.spriteHeight[449] - paddHelpMenu / 2, 
	        		GyLConst.spriteWidth[449], GyLConst.spriteHeight[449]);
	        // Link 453 is centered horizontally on paperX + paperW - 4 * paddHelpMenu, the same x
	        // that page 7 uses to center its "join us on" label.
	        mt_facebook = menuTapper.add(453, paperX + paperW - paddHelpMenu * 4 - GyLConst.spriteWidth[453]/2, 
	        		paperY + paperH / 2 - GyLConst.spriteHeight[453] / 3 - GyLConst.spriteHeight[453] * 3/2, 
	        		GyLConst.spriteWidth[453], GyLConst.spriteHeight[453]);
	        // Both links start hidden; loopCyclon shows them only on page 7 and only when no turn
	        // is running.
	        menuTapper.setVisible(449, false);
	        menuTapper.setVisible(453, false);
	        
	    	// Reset every time the screen is entered, so an earlier exit or turn leaves nothing
	    	// behind.
	    	counter = 0;
	        exitAnim = false;
	        exitAnim_counter = 0;
	    	inited = true;
	    	turning = false;
	    	pressedBack = false;
	    	downX = -1;
	    	downY = -1;
	    	upX = -1;
	    	upY = -1;
	    	
	    	// Draws page 0 and runs one frame at once, so blobLayers is filled before the first
	    	// regular loopCyclon call.
	    	preparePage(0);
	        loopCyclon();
        }
    }

    public static void loopCyclon() {
    	if (!GyLCommon.outOfMemory) {

	        // Cleared each frame; everything below adds sprites again in a fixed order: top
	        // sprite, arrows, page layers, animations, back button.
	        blobLayers.clear();
	        
	        if (mouseBoss.forward()) {
	            // Press maps to m_down and release to m_up; any other action code, including a
	            // cancel, is passed on as m_move.
	            menuTapper.updateMouse(mouseBoss.X, mouseBoss.Y, (mouseBoss.Action == MotionEvent.ACTION_DOWN) ? menuTapper.m_down : (mouseBoss.Action == MotionEvent.ACTION_UP) ? menuTapper.m_up : menuTapper.m_move);
	        }
	        
	        // Same paper rectangle as in init.
	        int paperH = Math.round(440 * GyLPreferences.scale);
	        int paperW = Math.round(660 * GyLPreferences.scale);
	        int paperX = (GyLPreferences.width - paperW) / 2;
	        int paperY = (GyLPreferences.height - paperH) / 2;
	        
	        int paddMenu = Math.round(16 * GyLPreferences.scale);
	        
	        
	        
	        //Swipe Logic
	        {
		        // The same Action codes feed menuTapper above: ACTION_DOWN is handled as a press here
		        // and ACTION_UP as a release.
		        if (mouseBoss.Action == MotionEvent.ACTION_DOWN) {
		        	downX = mouseBoss.X;
		        	downY = mouseBoss.Y;
		        }
		        if (mouseBoss.Action == MotionEvent.ACTION_UP) {
		        	upX = mouseBoss.X;
		        	upY = mouseBoss.Y;
		        	// A swipe counts only if both press and release lie inside the paper inset by
		        	// paddMenu on every side, the horizontal travel is more than 2 * paddMenu and
		        	// no turn is running. Example at scale 1 on 800x480: the area spans x 86..714
		        	// and y 36..444, and a press at 400 released at 350 gives -50, more than 32
		        	// away, so it fires 490. Vertical travel is not checked. If no press was
		        	// recorded, the -1 sentinel falls outside this area whenever paperX + paddMenu
		        	// is above -1.
		        	if (mathStuff.pointInRect(downX, downY, paperX + paddMenu, paperY + paddMenu, paperW - paddMenu - paddMenu, paperH - paddMenu - paddMenu) &&
		        			mathStuff.pointInRect(upX, upY, paperX + paddMenu, paperY + paddMenu, paperW - paddMenu - paddMenu, paperH - paddMenu - paddMenu) &&
		        			Math.abs(upX - downX) > paddMenu * 2 && !turning) {
		        		// A finger moving right fires the left arrow (previous page), just like a
		        		// tap on it, so both go through the same handling branch later in this
		        		// frame.
		        		if (upX - downX > 0)
		        			menuTapper.setFiredMenu(488);
		        		else
		        			menuTapper.setFiredMenu(490);
		        	}
		        	// Reset after every release, whether or not a swipe fired.
		        	downX = -1;
		        	downY = -1;
		        	upX = -1;
		        	upY = -1;
		        }
	        }
	        
	        //Handle fake keyboard event "back"
	        if (pressedBack && !exitAnim) {
	        	// Runs every frame while pressedBack stays true, until exitAnim is set.
	        	menuTapper.setFiredMenu(432);
	        }
	        
	        // Sprite 273 is centered horizontally at the top of the screen on every frame.
	        blobLayers.add((GyLPreferences.width - GyLConst.spriteWidth[273])/ 2, 0, 273);
	        
	        //Manipulate the fired menu
	        if (menuTapper.getFiredMenu() > -1 && !turning && !exitAnim) {
	        	// The sound plays for every handled fire, including the two links.
	        	GyLCommon.playFX();
	        	if (menuTapper.getFiredMenu() == 488) {
	        		//LEFT
	        		turning = true;
	        		// Starts the help-out animation; the right arrow below passes -1 instead of 1
	        		// as the first argument.
	        		motionMill.animBlob_add(1, 0, motionMill.abType_helpOut);
	        		// Adding 8 before the modulo keeps the result non-negative, because Java's %
	        		// keeps the sign of the dividend: page 0 becomes 7.
	        		page = (page - 1 + 8) % 8;
	        	}
	        	else if (menuTapper.getFiredMenu() == 490) {
	        		//RIGHT
	        		turning = true;
	        		motionMill.animBlob_add(-1, 0, motionMill.abType_helpOut);
	        		// Page 7 wraps to 0.
	        		page = (page + 1) % 8;
	        	}
	        	else if (menuTapper.getFiredMenu() == 432) {
	        		//BACK TO MENU
	        		exitAnim = true;
	        		// Starts at -1 because the increment further down runs in this same frame and
	        		// brings it to 0; the switch then comes 16 frames later.
	        		exitAnim_counter = -1;
	        	}
	        	else if (menuTapper.getFiredMenu() == 453) {
	            	GyLCommon._t(R.string.event_clickcat_help, R.string.event_click_facebook, 0, 0);
	            	// Achievement 34 is unlocked and sent before the browser opens.
	            	scoreStore.setAchievementUnlock(34);
	            	myFeint.sendAllAchieves();
	                ioTutor.openWeb(GyLConst.mContext, GyLCommon._s(R.string.facebook_url));
	        	}
		            else if (menuTapper.getFiredMenu() == 449) {
		            	GyLCommon._t(R.string.event_clickcat_help, R.string.event_click_hyperbees, 0, 0);
		            	ioTutor.openWeb(GyLConst.mContext, GyLCommon._s(R.string.hyperbees_url));	            	
		            }
	        	// Clears the fired ID so it is handled only once.
	        	menuTapper.fireHandled();
	        }
	        
	        // Arrows are added on every frame, including during a turn.
	        menuToScreen(mt_left);
	        menuToScreen(mt_right);
	        
	        // During a page turn the 270 layer and the page 7 extras are not drawn. The links can
	        // be tapped only where they are drawn.
	        menuTapper.setVisible(449, !turning && page == 7);
	        // Link 453 shares the visibility rule of link 449 on the line above.
	        menuTapper.setVisible(453, !turning && page == 7);
	        if (!turning) {
		        blobLayers.add(0, 0, 270);
		        
		        
		        if (page == 7) {
	        		// The animation frame is 458 + counter % 18; for example, counter 40 gives 40
	        		// % 18 = 4, so sprite 462. Its top is paperY + 2.5 times the height of sprite
	        		// 457, the same y that page 7 uses to place its logo below it.
	        		blobLayers.add((GyLPreferences.width - GyLConst.spriteWidth[458])/ 2, paperY + GyLConst.spriteHeight[457] * 2 + (GyLConst.spriteHeight[457] / 2), 458 + counter % 18);
		        	// The link sprites are drawn at half alpha while hovered.
		        	blobLayers.add(menuTapper.menuX[mt_hyperbees], menuTapper.menuY[mt_hyperbees], 449, menuTapper.getHover(449) ? GameConstants.alpha128 : GameConstants.noalpha);
		        	blobLayers.add(menuTapper.menuX[mt_facebook], menuTapper.menuY[mt_facebook], 453, menuTapper.getHover(453) ? GameConstants.alpha128 : GameConstants.noalpha);		        	
		        }
	        }
	        
			// Counts only after the back action.
			if (exitAnim)
				exitAnim_counter += 1;
	        // Checked with ==, so the scenario switch happens once, 16 frames after the back fire;
	        // the counter keeps rising afterwards while exitAnim stays true.
	        if (exitAnim_counter == 16) {
				GyLPreferences.gameScenario = GyLPreferences.scenarioMenu;
				gameMenu.inited = false;
		    }
	        
	        // Runs after the page layers and before the back button is added.
	        motionMill.animBlob_prepare();
	        
	        // The back button is added last, after the animation layers.
	        menuToScreen(mt_back);
	        counter += 1;
    	}
    }
    
    /**
     * Adds a visible slot's sprite. While dragging over it, the sprite ID + 1 is used instead:
     * 488, 490 and 432 become 489, 491 and 433, all loaded in init. Hidden slots add nothing.
     */
    private static void menuToScreen(int slot) {
    	if (menuTapper.visible[slot])
    		blobLayers.add(menuTapper.menuX[slot], menuTapper.menuY[slot], (!mouseBoss.Drag || !menuTapper.getHover(menuTapper.menuIDS[slot])) ? menuTapper.menuIDS[slot] : menuTapper.menuIDS[slot] + 1);
    }
    
    /**
     * Sets page and draws that page's content onto GyLConst.fScanvas after customGrapher.makeHelp.
     * It runs only from init in this class, not once per frame.
     */
    public static void preparePage(int p) {
    	page = p;
    	customGrapher.makeHelp();
    	
		// Same paper rectangle as in init and loopCyclon.
		int paperW = Math.round(660 * GyLPreferences.scale);
		int paperH = Math.round(440 * GyLPreferences.scale);
    	int paperX = (GyLPreferences.width - paperW) / 2;
    	int paperY = (GyLPreferences.height - paperH) / 2;
    	int paddHelpMenu = Math.round(16 * GyLPreferences.scale);
	    
	    //Draw "page X of 8"
        GyLConst.paintGeneral.reset();
        GyLConst.paintGeneral.setAntiAlias(true);
        GyLConst.paintGeneral.setTypeface(GyLConst.myFont_Narkisim);
        GyLConst.paintGeneral.setTextSize(20 * GyLPreferences.scale);
        GyLConst.paintGeneral.setTextAlign(Paint.Align.RIGHT);
        // Half-transparent white.
        GyLConst.paintGeneral.setARGB(128, 255, 255, 255);
        GyLConst.paintGeneral.setShadowLayer(2 * GyLPreferences.scale, 0, 2 * GyLPreferences.scale, 0xFF000000);
        // Right-aligned so the text ends paddHelpMenu in from the paper's right edge, with its
        // baseline 1.5 paddHelpMenu below the paper top; p = 0 prints "page 1 of 8".
        GyLConst.fScanvas.drawText("page " + (page + 1) + " of 8", paperX + paperW - paddHelpMenu, paperY + paddHelpMenu + paddHelpMenu / 2, GyLConst.paintGeneral);
        
	    //Draw the HELP
    	int paddObj;
    	int yPos;
        // Picks the layout for the page; any other value draws only the page label.
        switch (page) {
        	//HOW TO PLAY
        	case 0: {
        		// Heading sprite at the paper's top-left inset.
        		GyLConst.fScanvas.drawBitmap(GyLConst.sprites[484], paperX + paddHelpMenu, paperY + paddHelpMenu, null);
            	GyLConst.paintGeneral.reset();
                GyLConst.paintGeneral.setAntiAlias(true);
                GyLConst.paintGeneral.setTypeface(GyLConst.myFont_Victorian);
                GyLConst.paintGeneral.setTextSize(34 * GyLPreferences.scale);
            	GyLConst.paintGeneral.setTextAlign(Paint.Align.LEFT);
                GyLConst.paintGeneral.setColor(0xFFFFFFFF);
                GyLConst.paintGeneral.setShadowLayer(3 * GyLPreferences.scale, 0, 0, 0xFF00FFFF);
                
                // This y is measured from the screen top, not from paperY: 9 * 16 - 8 = 136 at
                // scale 1.
                graphCare.textOut(GyLCommon._s(R.string.help_howto_inst), paperX + paddHelpMenu, paddHelpMenu * 9 - paddHelpMenu / 2, GyLConst.paintGeneral, GyLConst.fScanvas);
                // Sprite 492 is centered horizontally with its top at 4/6 of the free vertical
                // space: height 480 and sprite height 120 give 360 * 4 / 6 = 240.
                GyLConst.fScanvas.drawBitmap(GyLConst.sprites[492]
                		, (GyLPreferences.width - GyLConst.spriteWidth[492])/2, (GyLPreferences.height - GyLConst.spriteHeight[492]) * 4 / 6, null);
                
                // Baseline 3.5 paddHelpMenu above the paper bottom.
                graphCare.textOut(GyLCommon._s(R.string.help_howto_range), paperX + paddHelpMenu, paperY + paperH - paddHelpMenu * 4 + paddHelpMenu / 2, GyLConst.paintGeneral, GyLConst.fScanvas);
	    		break;
        	}
	    	case 1:		    	
	        case 2:
	        case 3:
	    	case 4: {
	    		//Draw the title in pages 1-4
	    		GyLConst.fScanvas.drawBitmap(GyLConst.sprites[485], paperX + paddHelpMenu, paperY + paddHelpMenu, null);
	    		
	    		// Item rows start 7 paddHelpMenu from the screen top; yPos is the offset of the
	    		// current row.
	    		paddObj = paddHelpMenu * 7;
	    		yPos = 0;
	    		// Page p shows items 3p-3 to 3p-1; page 2 shows items 3, 4 and 5, that is sprites
	    		// 281..283, and pages 1 to 4 together cover the twelve icons loaded in init.
	    		for (int i = page * 3 - 3; i < page * 3; i++) {
	    			//draw the item sprite on the left
		        	GyLConst.fScanvas.drawBitmap(GyLConst.sprites[278 + i], paperX + paddHelpMenu, paddObj + (GyLConst.spriteHeight[278] - GyLConst.spriteHeight[278 + i])/ 2 + yPos, null);
		        	
		        	//Draw the item name
	            	GyLConst.paintGeneral.reset();
	                // Reset on each pass because the hint style set at the end of the previous
	                // pass left the paint center-aligned with a different shadow.
	                GyLConst.paintGeneral.setAntiAlias(true);
	                GyLConst.paintGeneral.setTypeface(GyLConst.myFont_Victorian);
	                GyLConst.paintGeneral.setTextSize(34 * GyLPreferences.scale);
	            	GyLConst.paintGeneral.setTextAlign(Paint.Align.LEFT);
	                GyLConst.paintGeneral.setColor(0xFFFFFFFF);
	                GyLConst.paintGeneral.setShadowLayer(3f, 0, 0, 0xFF00FFFF);
	                // This relies on the string resource IDs being consecutive, three per item,
	                // with the name at offset 0. For item 4 the name is magic_title01 + 12 and
	                // the description is + 14.
	                GyLConst.fScanvas.drawText(GyLCommon._s(R.string.magic_title01 + i * 3), paperX + paddHelpMenu + GyLConst.spriteWidth[278] + paddHelpMenu, paddObj + yPos + GyLConst.paintGeneral.getTextSize(), GyLConst.paintGeneral);
		        	
		        	//Draw the description
		        	GyLConst.paintGeneral.setTypeface(GyLConst.myFont_Narkisim);
		        	GyLConst.paintGeneral.setShadowLayer(2 * GyLPreferences.scale, 0, 2 * GyLPreferences.scale, 0xFF000000);
		            GyLConst.paintGeneral.setTextSize(28 * GyLPreferences.scale);
	            	// The description baseline is 2.5 text sizes below the row top, 28 * 2.5 = 70
	            	// at scale 1.
	            	graphCare.textOut(GyLCommon._s(R.string.magic_title01 + 2 + i * 3), paperX + paddHelpMenu + GyLConst.spriteWidth[278] + paddHelpMenu, paddObj + yPos + (int)(GyLConst.paintGeneral.getTextSize() * 5 / 2), GyLConst.paintGeneral, GyLConst.fScanvas);
		        	
		            // Row step is 2.25 times the height of sprite 278; a height of 64 gives 144.
		            yPos += Math.round(GyLConst.spriteHeight[278] * 2.25f);
		        	
		        	//Draw general hints
		            GyLConst.paintGeneral.setTypeface(GyLConst.myFont_Narkisim);
		        	GyLConst.paintGeneral.setShadowLayer(2 * GyLPreferences.scale, 0, 1 * GyLPreferences.scale, Color.argb(128, 0, 255, 255));
		            GyLConst.paintGeneral.setTextSize(26 * GyLPreferences.scale);
		        	GyLConst.paintGeneral.setColor(0xFFFFFFFF);
		        	GyLConst.paintGeneral.setTextAlign(Paint.Align.CENTER);
		        	// This is inside the item loop, so the same hint is drawn three times at one
		        	// spot and its shadow stacks; it is centered on the screen with its baseline
		        	// half a text size above the paper bottom.
		        	if (page == 1)
		        		GyLConst.fScanvas.drawText(GyLCommon._s(R.string.help_magic_hint_1), GyLPreferences.width / 2, paperY + paperH - GyLConst.paintGeneral.getTextSize() / 2, GyLConst.paintGeneral);
		        	else if (page == 2)
		        		GyLConst.fScanvas.drawText(GyLCommon._s(R.string.help_magic_hint_2), GyLPreferences.width / 2, paperY + paperH - GyLConst.paintGeneral.getTextSize() / 2, GyLConst.paintGeneral);
		        	else if (page == 3)
		        		GyLConst.fScanvas.drawText(GyLCommon._s(R.string.help_magic_hint_3), GyLPreferences.width / 2, paperY + paperH - GyLConst.paintGeneral.getTextSize() / 2, GyLConst.paintGeneral);
		            else if (page == 4)
		        		GyLConst.fScanvas.drawText(GyLCommon._s(R.string.help_magic_hint_4), GyLPreferences.width / 2, paperY + paperH - GyLConst.paintGeneral.getTextSize() / 2, GyLConst.paintGeneral);
	            }
	    		break;
	        		}
	    	case 5: {
	    		//draw the magic shop logo
	        	GyLConst.fScanvas.drawBitmap(GyLConst.sprites[501], paperX + paddHelpMenu + GyLConst.spriteWidth[418] + GyLConst.spriteWidth[418] / 4, paperY + paddHelpMenu, null);
	            
	        	//draw MAGIC SHOP explanation
	        	GyLConst.paintGeneral.reset();
	        	GyLConst.paintGeneral.setAntiAlias(true);
	        	GyLConst.paintGeneral.setTextAlign(Paint.Align.LEFT);
	        	GyLConst.paintGeneral.setColor(0xFFFFFFFF);
	        	GyLConst.paintGeneral.setTypeface(GyLConst.myFont_Narkisim);
	        	GyLConst.paintGeneral.setShadowLayer(2 * GyLPreferences.scale, 0, 2 * GyLPreferences.scale, 0xFF000000);
	        	GyLConst.paintGeneral.setTextSize(28 * GyLPreferences.scale);
	        	// The three hints start at 7 paddHelpMenu and are spaced by round(1.8 times the
	        	// height of sprite 278), each with its baseline one text size below its step.
	        	yPos = paddHelpMenu * 7;
	            graphCare.textOut(GyLCommon._s(R.string.help_magicshop_hint_1), paperX + paddHelpMenu, yPos + (int)GyLConst.paintGeneral.getTextSize(), GyLConst.paintGeneral, GyLConst.fScanvas);
	            yPos += Math.round(GyLConst.spriteHeight[278] * 1.8f);
	            graphCare.textOut(GyLCommon._s(R.string.help_magicshop_hint_2), paperX + paddHelpMenu, yPos + (int)GyLConst.paintGeneral.getTextSize(), GyLConst.paintGeneral, GyLConst.fScanvas);
	            yPos += Math.round(GyLConst.spriteHeight[278] * 1.8f);
	            graphCare.textOut(GyLCommon._s(R.string.help_magicshop_hint_3), paperX + paddHelpMenu, yPos + (int)GyLConst.paintGeneral.getTextSize(), GyLConst.paintGeneral, GyLConst.fScanvas);
	        	
	            //magic shop hint at the bottom
	            GyLConst.paintGeneral.reset();
			    GyLConst.paintGeneral.setAntiAlias(true);
			    GyLConst.paintGeneral.setTypeface(GyLConst.myFont_Narkisim);
			    GyLConst.paintGeneral.setShadowLayer(2 * GyLPreferences.scale, 0, 1 * GyLPreferences.scale, Color.argb(255, 0, 255, 255));
			    GyLConst.paintGeneral.setTextSize(26 * GyLPreferences.scale);
			    GyLConst.paintGeneral.setColor(0xFFFFFFFF);
			    GyLConst.paintGeneral.setTextAlign(Paint.Align.CENTER);
			    // Baseline 1.6 text sizes above the paper bottom.
			    graphCare.textOut(GyLCommon._s(R.string.help_magicshop_hint_4), GyLPreferences.width / 2, (int)(paperY + paperH - GyLConst.paintGeneral.getTextSize() * 1.6f), GyLConst.paintGeneral, GyLConst.fScanvas);
	            
	            // Drawn last, so it paints over anything already in the top-left corner; it is
	            // raised a sixth of its height above the inset.
	            GyLConst.fScanvas.drawBitmap(GyLConst.sprites[418], paperX + paddHelpMenu, paperY + paddHelpMenu - GyLConst.spriteHeight[418] / 6, null);            
	            break;
	    	}
	    	case 6: {
	    		GyLConst.fScanvas.drawBitmap(GyLConst.sprites[487], paperX + paddHelpMenu, paperY + paddHelpMenu, null);
            	// Each game-mode block has a title line and an indented description, with blocks
            	// 2.25 heights of sprite 278 apart, the same step as the item rows.
            	paddObj = paddHelpMenu * 7;
            	yPos = paddObj;
            	GyLConst.paintGeneral.reset();
                GyLConst.paintGeneral.setAntiAlias(true);
                GyLConst.paintGeneral.setTypeface(GyLConst.myFont_Victorian);
                GyLConst.paintGeneral.setTextSize(34 * GyLPreferences.scale);
            	GyLConst.paintGeneral.setTextAlign(Paint.Align.LEFT);
                GyLConst.paintGeneral.setColor(0xFFFFFFFF);
                GyLConst.paintGeneral.setShadowLayer(3 * GyLPreferences.scale, 0, 0, 0xFF00FFFF);
                GyLConst.fScanvas.drawText(GyLCommon._s(R.string.help_gamemode_adventure_title), paperX + paddHelpMenu, yPos + GyLConst.paintGeneral.getTextSize(), GyLConst.paintGeneral);
	        	
	        	GyLConst.paintGeneral.setTypeface(GyLConst.myFont_Narkisim);
	        	GyLConst.paintGeneral.setShadowLayer(2 * GyLPreferences.scale, 0, 2 * GyLPreferences.scale, 0xFF000000);
	            GyLConst.paintGeneral.setTextSize(28 * GyLPreferences.scale);
            	// The description is indented by two paddHelpMenu, with its baseline 2.5 text
            	// sizes below the block top.
            	graphCare.textOut(GyLCommon._s(R.string.help_gamemode_adventure_desc), paperX + paddHelpMenu * 2, yPos + (int)(GyLConst.paintGeneral.getTextSize() * 5 / 2), GyLConst.paintGeneral, GyLConst.fScanvas);

	        	// Moves down to the next game-mode block.
	        	yPos += Math.round(GyLConst.spriteHeight[278] * 2.25f);
                //draw CHALLENGE mode
                GyLConst.paintGeneral.setTypeface(GyLConst.myFont_Victorian);
                GyLConst.paintGeneral.setTextSize(34 * GyLPreferences.scale);
                GyLConst.paintGeneral.setShadowLayer(3 * GyLPreferences.scale, 0, 0, 0xFF00FFFF);
                GyLConst.fScanvas.drawText(GyLCommon._s(R.string.help_gamemode_challenge_title), paperX + paddHelpMenu, yPos + GyLConst.paintGeneral.getTextSize(), GyLConst.paintGeneral);
	            
	            GyLConst.paintGeneral.setTypeface(GyLConst.myFont_Narkisim);
	            GyLConst.paintGeneral.setShadowLayer(2 * GyLPreferences.scale, 0, 2 * GyLPreferences.scale, 0xFF000000);
	            GyLConst.paintGeneral.setTextSize(28 * GyLPreferences.scale);
	            graphCare.textOut(GyLCommon._s(R.string.help_gamemode_challenge_desc), paperX + paddHelpMenu * 2, yPos + (int)(GyLConst.paintGeneral.getTextSize() * 5 / 2), GyLConst.paintGeneral, GyLConst.fScanvas);

		    	yPos += Math.round(GyLConst.spriteHeight[278] * 2.25f);
                //draw ENDLESS mode
	            GyLConst.paintGeneral.setTypeface(GyLConst.myFont_Victorian);
	            GyLConst.paintGeneral.setTextSize(34 * GyLPreferences.scale);
	            GyLConst.paintGeneral.setShadowLayer(3 * GyLPreferences.scale, 0, 0, 0xFF00FFFF);
	            GyLConst.fScanvas.drawText(GyLCommon._s(R.string.help_gamemode_endless_title), paperX + paddHelpMenu, yPos + GyLConst.paintGeneral.getTextSize(), GyLConst.paintGeneral);
            
        		GyLConst.paintGeneral.setTypeface(GyLConst.myFont_Narkisim);
        		GyLConst.paintGeneral.setShadowLayer(2 * GyLPreferences.scale, 0, 2 * GyLPreferences.scale, 0xFF000000);
                GyLConst.paintGeneral.setTextSize(28 * GyLPreferences.scale);
                graphCare.textOut(GyLCommon._s(R.string.help_gamemode_endless_desc), paperX + paddHelpMenu * 2, yPos + (int)(GyLConst.paintGeneral.getTextSize() * 5 / 2), GyLConst.paintGeneral, GyLConst.fScanvas);                
	            
	    		break;
	    	}
	    	case 7: {
	    		// Credits start 4 paddHelpMenu from the screen top.
	    		yPos = paddHelpMenu * 4;
	    		//draw "ORIGINAL GAME"
	    		GyLConst.paintGeneral.reset();
	            GyLConst.paintGeneral.setAntiAlias(true);
                GyLConst.paintGeneral.setTypeface(GyLConst.myFont_Narkisim);
	            GyLConst.paintGeneral.setTextSize(24 * GyLPreferences.scale);
	            GyLConst.paintGeneral.setTextAlign(Paint.Align.CENTER);
	            GyLConst.paintGeneral.setColor(Color.rgb(255, 198, 123));
                GyLConst.paintGeneral.setShadowLayer(4 * GyLPreferences.scale, 0, 0, 0xFF000000);
                // A compound += on an int narrows the float sum back to int, dropping any
                // fraction.
                yPos += GyLConst.paintGeneral.getTextSize();
                // Drawing the same text twice at one spot stacks its shadow, which makes it
                // darker.
                for (int i = 0; i < 2; i++)
                	GyLConst.fScanvas.drawText(GyLCommon._s(R.string.help_credits_original), GyLPreferences.width / 2, yPos, GyLConst.paintGeneral);
                yPos += GyLConst.paintGeneral.getTextSize() + paddHelpMenu;
	            
                //draw the studio credit in big
                GyLConst.paintGeneral.setColor(0xFFFFFFFF);
                // From here the shadow is offset down and to the right instead of centered.
                GyLConst.paintGeneral.setShadowLayer(2 * GyLPreferences.scale, 2 * GyLPreferences.scale, 2 * GyLPreferences.scale, 0xFF000000);
                GyLConst.fScanvas.drawText(GyLCommon._s(R.string.help_credits_gyl), GyLPreferences.width / 2, yPos, GyLConst.paintGeneral);
	            
	            //draw the logo below the animation
	            yPos = paperY + GyLConst.spriteHeight[457] * 2 + GyLConst.spriteHeight[457] / 2 + GyLConst.spriteWidth[458];
	            GyLConst.fScanvas.drawBitmap(GyLConst.sprites[457], (GyLPreferences.width - GyLConst.spriteWidth[457]) / 2, yPos, null);
	            // The text size is still 24 * scale here, so the gap below the logo is one line of
	            // this text.
	            yPos = (int)(yPos + GyLConst.spriteHeight[457] + GyLConst.paintGeneral.getTextSize());
	            
	            //draw titles
	            GyLConst.paintGeneral.setTextAlign(Paint.Align.LEFT);
	    		GyLConst.paintGeneral.setColor(Color.rgb(255, 198, 123));
                GyLConst.paintGeneral.setShadowLayer(4 * GyLPreferences.scale, 0, 0, 0xFF000000);
                for (int i = 0; i < 2; i++)
                	GyLConst.fScanvas.drawText(GyLCommon._s(R.string.help_credits_thanks_to), paperX + paddHelpMenu, yPos, GyLConst.paintGeneral);
                yPos += GyLConst.paintGeneral.getTextSize() + paddHelpMenu / 2;
                
                //draw sub-titles
                GyLConst.paintGeneral.setColor(Color.rgb(160, 160, 160));
                GyLConst.paintGeneral.setShadowLayer(2 * GyLPreferences.scale, 2 * GyLPreferences.scale, 2 * GyLPreferences.scale, 0xFF000000);
                // Contributors are indented one paddHelpMenu further than the title above.
                GyLConst.fScanvas.drawText(GyLCommon._s(R.string.help_credits_contributors), paperX + paddHelpMenu + paddHelpMenu, yPos, GyLConst.paintGeneral);
                
                //draw the "join us on" label
                GyLConst.paintGeneral.reset();
                // Reset because the label uses its own size, color and alignment.
                GyLConst.paintGeneral.setAntiAlias(true);
                GyLConst.paintGeneral.setTypeface(GyLConst.myFont_Narkisim);
                GyLConst.paintGeneral.setTextSize(20 * GyLPreferences.scale);
                GyLConst.paintGeneral.setTextAlign(Paint.Align.CENTER);
                GyLConst.paintGeneral.setColor(Color.rgb(189, 200, 222));
                GyLConst.paintGeneral.setShadowLayer(2 * GyLPreferences.scale, 2 * GyLPreferences.scale, 2 * GyLPreferences.scale, 0xFF000000);
                // Centered on the same x as link 453. Its baseline lands above the button: with a
                // sprite height of 60, the button top is the paper middle minus 20 + 90 = 110, and
                // the baseline is the middle minus 30 + 90 = 120, so it sits 10 px higher.
                GyLConst.fScanvas.drawText(GyLCommon._s(R.string.join_us_on), paperX + paperW - paddHelpMenu * 4, paperY + paperH/2 - GyLConst.spriteHeight[453]/2 - GyLConst.spriteHeight[453] * 3/2, GyLConst.paintGeneral);
	        	break;
	    	}
	    	case 8: {
	    		// Sprite 449 is centered 2 paddHelpMenu from the screen top, with the credits
	    		// stacked below it.
	    		yPos = paddHelpMenu * 2;
	    		GyLConst.fScanvas.drawBitmap(GyLConst.sprites[449], (GyLPreferences.width - GyLConst.spriteWidth[449])/2, yPos, null);
	    		yPos += GyLConst.spriteHeight[449] + paddHelpMenu;
	    		//draw the separator
	    		GyLConst.paintGeneral.reset();
	            GyLConst.paintGeneral.setAntiAlias(true);
                GyLConst.paintGeneral.setTypeface(GyLConst.myFont_Coaster);
	            GyLConst.paintGeneral.setTextSize(32 * GyLPreferences.scale);
	            GyLConst.paintGeneral.setTextAlign(Paint.Align.CENTER);
	            GyLConst.paintGeneral.setColor(0xFFFFFFFF);
                GyLConst.paintGeneral.setShadowLayer(3 * GyLPreferences.scale, 0, 0, 0xFF00FFFF);
	            // Drawn twice to stack the shadow, as with the other doubled lines.
	            for (int i = 0; i < 2; i++)
	            	GyLConst.fScanvas.drawText(GyLCommon._s(R.string.help_credits_sep), GyLPreferences.width / 2, yPos, GyLConst.paintGeneral);
	            // The two steps add a 2.5 paddHelpMenu gap below the separator.
	            yPos += paddHelpMenu * 2;
	            yPos += paddHelpMenu / 2;
	            //draw "ORIGINAL GAME"
	    		GyLConst.paintGeneral.setTypeface(GyLConst.myFont_Narkisim);
	            GyLConst.paintGeneral.setTextSize(24 * GyLPreferences.scale);
	            GyLConst.paintGeneral.setTextAlign(Paint.Align.CENTER);
	    		GyLConst.paintGeneral.setColor(Color.rgb(255, 198, 123));
                GyLConst.paintGeneral.setShadowLayer(4 * GyLPreferences.scale, 0, 0, 0xFF000000);
                for (int i = 0; i < 2; i++)
                	GyLConst.fScanvas.drawText(GyLCommon._s(R.string.help_credits_original), GyLPreferences.width / 2, yPos, GyLConst.paintGeneral);
                yPos += GyLConst.paintGeneral.getTextSize() + paddHelpMenu;
	            
                //draw the studio credit in big
                GyLConst.paintGeneral.setColor(0xFFFFFFFF);
                GyLConst.paintGeneral.setShadowLayer(2 * GyLPreferences.scale, 2 * GyLPreferences.scale, 2 * GyLPreferences.scale, 0xFF000000);
                GyLConst.fScanvas.drawText(GyLCommon._s(R.string.help_credits_gyl), GyLPreferences.width / 2, yPos, GyLConst.paintGeneral);
	            // Only the text size is added here, with no padding, before the titles.
	            yPos += GyLConst.paintGeneral.getTextSize();
	            
	            //draw titles
	            GyLConst.paintGeneral.setTextAlign(Paint.Align.LEFT);
	    		GyLConst.paintGeneral.setColor(Color.rgb(255, 198, 123));
                GyLConst.paintGeneral.setShadowLayer(4 * GyLPreferences.scale, 0, 0, 0xFF000000);
                for (int i = 0; i < 2; i++)
                	GyLConst.fScanvas.drawText(GyLCommon._s(R.string.help_credits_thanks_to), paperX + paddHelpMenu, yPos, GyLConst.paintGeneral);
                yPos += GyLConst.paintGeneral.getTextSize() + paddHelpMenu / 2;
                
                //draw sub-titles
                GyLConst.paintGeneral.setColor(Color.rgb(160, 160, 160));
                GyLConst.paintGeneral.setShadowLayer(2 * GyLPreferences.scale, 2 * GyLPreferences.scale, 2 * GyLPreferences.scale, 0xFF000000);
                GyLConst.fScanvas.drawText(GyLCommon._s(R.string.help_credits_contributors), paperX + paddHelpMenu + paddHelpMenu, yPos, GyLConst.paintGeneral);
                
                // Sprite 457 is bottom-aligned with the paper and centered horizontally.
                GyLConst.fScanvas.drawBitmap(GyLConst.sprites[457], (GyLPreferences.width - GyLConst.spriteWidth[457])/ 2, paperY + paperH - GyLConst.spriteHeight[457], null);
	        	break;
	    	}
	    	default:
	    		break;
        }//for switch
    }//for preparePage()
}//for class
