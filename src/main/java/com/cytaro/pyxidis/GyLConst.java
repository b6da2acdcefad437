package com.cytaro.pyxidis;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.View;

import com.google.android.apps.analytics.GoogleAnalyticsTracker;

/**
 * Shared state of the game (contexts, views, services, the sprite cache with the canvases that wrap
 * its mutable sprites, paints and fonts) and its constant tables.
 */
public final class GyLConst {

	public static Context appContext;
	public static Context mContext;
	public static Resources res;
	public static View mainFrame;
	public static GyLView mGyLView;

	public static GoogleAnalyticsTracker tracker;
	public static boolean trackerStarted = false;
	public static BillingService mBillingService;

	/** Market in-app billing purchase states, in the order of their numbers 0, 1, 2. */
	public enum PurchaseState { PURCHASED, CANCELED, REFUNDED }

	// sprite cache
	public static final Bitmap[] sprites = new Bitmap[503];
	public static final int[] spriteWidth = new int[503];
	public static final int[] spriteHeight = new int[503];
	public static final boolean[] spritesLoaded = new boolean[503];
	public static final boolean[] spritesNeedLoad = new boolean[503];
	public static final boolean[] spritesAlwaysLive = new boolean[503];

	public static Paint paintGeneral;
	public static Paint fpsPaint;
	/** Tag 0 is null (opaque), tag i gives alpha i * 16. */
	public static final Paint[] tagGamePaint = new Paint[16];
	public static Typeface myFont_Narkisim;
	public static Typeface myFont_Coaster;
	public static Typeface myFont_Victorian;

	public static Canvas fScanvas;
	public static Canvas cbSCanvas;
	public static final Canvas[] pScanvas = new Canvas[6];
	public static Canvas tbSCanvas;
	public static Canvas bSCanvas;
	public static Canvas hSCanvas;
	public static Canvas iSCanvas;
	public static Canvas shopCanvas;

	// Fade tables hold paint tags: 1 is faintest, 15 almost opaque, 0 opaque.
	/** Fade level 0..15 to tag: index 0 just visible, index 15 fully shown. */
	public static final int[] fadeConv = {1,2,3,4,5,6,7,8,9,10,11,12,13,14,15,0};
	/** 25 steps, index 0 most visible (a plateau at tag 6), 24 faintest. */
	public static final int[] fadePhases = {6,6,6,6,6,6,6,6,6,6,6,6,5,5,5,4,4,4,3,3,2,2,2,1,1};
	/** Twinkle loop of the constellation stars, 22 frames. */
	public static final int[] fadeStarAnim = {0,15,14,13,12,11,10,9,8,7,6,5,6,7,8,9,10,11,12,13,14,15};
	/** Fade in and out of a shop sparkle over 32 steps; faint at both ends. */
	public static final int[] fadeStarAnimFull = {1,2,3,4,5,6,7,8,9,10,11,12,13,14,15,0,0,15,14,13,12,11,10,9,8,7,6,5,4,3,2,1};
	/** Sparkle sprite offsets 0..2 (313..315). */
	public static final int[] blinkPhases = {0,1,2,2,1,0};
	/** 0 gives red 0, 1 gives 123, anything else 255. */
	public static final int[] blinkArray = {0,1,2,2,1,0};
	/** 17 RGB triples pulsing from the label's green (90,119,32) to (190,213,107) and back. */
	public static final int[] marketstarsBlink = {
		90,119,32, 102,130,42, 115,141,52, 127,152,62, 140,163,72, 152,174,82, 165,186,92, 177,197,102,
		190,213,107, 177,197,102, 165,186,92, 152,174,82, 140,163,72, 127,152,62, 115,141,52, 102,130,42, 96,124,37};
	/** Red and green of the yellow free-stars label, 19 frames. */
	public static final int[] getfreestarsBlink = {128,142,156,170,184,199,213,227,241,255,241,227,213,199,184,170,156,142,128};

	/** Per colour: base r,g,b of the main line, then r,g,b of the shadow line. */
	public static final int[] ballColors = {
		255,60,60, 90,0,0,
		60,220,60, 0,80,0,
		70,110,255, 0,20,100,
		255,230,40, 100,80,0,
		200,70,255, 70,0,100,
		40,230,230, 0,80,80};

	/** By degree 0..359, times 1000; y grows downwards on screen, so sin[270] points up. */
	public static final int[] sin = new int[360];
	public static final int[] cos = new int[360];
	static {
		for (int i = 0; i < 360; i++) {
			sin[i] = (int) Math.round(1000 * Math.sin(Math.toRadians(i)));
			cos[i] = (int) Math.round(1000 * Math.cos(Math.toRadians(i)));
		}
	}

	/**
	 * Groups of line segments x1,y1,x2,y2 in 480-high reference pixels, each group closed by -1, in
	 * the order of constellationName.
	 */
	public static final int[] constellation = {
		300,150,330,230, 330,230,350,300, -1,
		200,120,260,180, 260,180,320,130, 320,130,380,190, 380,190,440,140, -1,
		250,160,380,120, 380,120,330,280, 330,280,250,160, -1};
	public static final String[] constellationName = {"Pyxis", "Cassiopeia", "Triangulum"};

	/**
	 * 14 items, 5 levels each: money price, star price, value. An item is at its top when the value
	 * of the next level is 0.
	 */
	public static final int[] shopLevels = {
		100,0,1, 200,0,2, 400,10,3, 800,20,4, 1600,40,5,			// 0 ColorShaker
		100,0,25, 200,0,30, 400,10,35, 800,20,40, 1600,40,45,		// 1 ExtraTime, seconds
		100,0,5, 200,0,6, 400,10,7, 800,20,8, 1600,40,10,			// 2 FrozenTime, seconds
		100,0,5, 200,0,6, 400,10,7, 800,20,8, 1600,40,10,			// 3 InstantCharger
		100,0,5, 200,0,6, 400,10,7, 800,20,8, 1600,40,10,			// 4 RangeBooster
		100,0,1, 200,0,2, 400,10,3, 800,20,4, 1600,40,5,			// 5 Colorizer
		100,0,10, 200,0,20, 400,10,30, 800,20,40, 1600,40,50,		// 6 ExtraRange, range points
		100,0,1, 200,0,2, 400,10,3, 800,20,4, 1600,40,5,			// 7 Eraser
		100,0,5, 200,0,6, 400,10,7, 800,20,8, 1600,40,10,			// 8 ColourString
		100,0,5, 200,0,6, 400,10,7, 800,20,8, 1600,40,10,			// 9 Diffuser
		100,0,5, 200,0,6, 400,10,7, 800,20,8, 1600,40,10,			// 10 Vaporizer
		200,0,88, 400,0,96, 800,10,104, 1600,20,112, 3200,40,120,	// 11 Adventure stage time, seconds
		200,0,88, 400,0,96, 800,10,104, 1600,20,112, 3200,40,120,	// 12 Challenge stage time, seconds
		1000,0,1, 0,0,0, 0,0,0, 0,0,0, 0,0,0};						// 13 Endless unlock
	/** Spare pieces of the second page: money price, star price. */
	public static final int[] shopLevels2ndpage = {200,5, 200,5, 200,5, 200,5, 200,5, 200,5};

	/** Leaderboards of Adventure, Challenge and Endless. */
	public static final int[] openFeintLeaderboars = {1, 2, 3};
	public static final int[] openFeintAchievements = {
		1,2,3,4,5,6,7,8,9,10,11,12,13,14,15,16,17,18,
		19,20,21,22,23,24,25,26,27,28,29,30,31,32,33,34,35,36};
	/** Maximum of each achievement; 0 marks an unlock-only one. */
	public static final int[] achievementValues = {
		0,0,0,0, 3600,36000, 10,100, 1000, 10,100, 1000,10000, 1,10, 100,1000, 10,100,10,100,
		100,1000, 1000, 50, 100,1000, 10, 100,1000, 100,1000, 100,1000, 0,0};
}
