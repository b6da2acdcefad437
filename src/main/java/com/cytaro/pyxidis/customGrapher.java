/*
 * Static drawing helpers paint the game's screens onto canvases held in GyLConst: the sky
 * background (fScanvas), potion and bar gauges, text overlays, stage results and the shop panel
 * (shopCanvas). Every routine reconfigures the one shared GyLConst.paintGeneral, usually through
 * reset(), before drawing, so no paint state carries over between calls. createGameBg and
 * makeOpening pick a random constellation from the flat GyLConst.constellation table, draw its
 * lines and fill gameMenu.constX/constY/constS with marker positions. prepareShop lays out the
 * shop and calls oneShopItemDraw per cell, storing cell geometry and prices in gameShop.
 * miniShopOut must run before miniShop_content, which reads the anchor and start balances it sets.
 * completedStage also changes score and money, not just the picture.
 */
package com.cytaro.pyxidis;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;

import syderia.TJhooker;
import syderia.colorFabric;
import syderia.graphCare;
import syderia.mathStuff;
import syderia.scoreStore;
import syderia.stringKing;

/**
 * Has only static members; the scratch arrays and rects below are shared by every method, so calls
 * must not overlap.
 */
public final class customGrapher {
	/**
	 * Scratch coordinates: createGameBg first stores cloud centres and radii here (120 entries).
	 * Both createGameBg and makeOpening later reset sx/sy to -1 and reuse them to de-duplicate
	 * constellation points. The length of 200 caps both counts.
	 */
	private static int[] sx = new int[200];
    private static int[] sy = new int[200];
    private static int[] sr = new int[200];
    /**
     * rect0 and rect1 are the reusable source and destination rectangles for the partial bitmap
     * copies in potionMaker.
     */
    private static final Rect rect0 = new Rect(); 
    private static final Rect rect1 = new Rect(); 
    /**
     * Reusable bounds for every rounded rectangle drawn here; each user sets it just before
     * drawing.
     */
    private static final RectF rect2 = new RectF(); 
    /**
     * Set by miniShopOut to the mini shop panel's bounds on fScanvas and left public for readers
     * outside this class.
     */
    public static final RectF rectMagicShop = new RectF();
    
	/**
	 * Width in pixels of the time bonus label plus a trailing space, written by completedStage
	 * outside gm_Endless.
	 */
	public static int 	timebonusWidth = 0;
	/**
	 * Anchor of the mini shop, written by miniShopOut and read by miniShop_content to place its
	 * balance lines.
	 */
	public static int 	virtualBuyX    = 0, 
				  		virtualBuyY    = 0;
	
	// ============================================================================================
	public static void createGameBg() {
		// Builds the whole in-game background on fScanvas in layers: base sprite, random clouds, a
		// random constellation with its name, side buttons, a hue-shifted overlay, stage and hint
		// graphics, then finished potions. When outOfMemory is set it returns before drawing
		// anything.
		if (GyLCommon.outOfMemory) return;
	
		float wt;
		int   roll, size, alpha;
    	int   x, y, x0, y0, d;
    	int   r;
    	int   angle;
    	int pointCount;
    	
    	
    	// The base sprite goes down first at the origin; every later draw layers over it.
    	GyLConst.fScanvas.drawBitmap(GyLConst.sprites[272], 0, 0, null);
    	
    	// 120 clouds, each one placed so it keeps clear of all clouds drawn before it in this
    	// loop.
    	for (int i=0; i<120; i++) {
    		wt = 1.4f;
    		// Three tiers by roll: 42 and above gives small dots with stroke weight 1.0, 6 to 41
    		// gives medium blobs at alpha 48 and weight 1.2, and below 6 gives the largest blobs
    		// at alpha 32 with the default weight 1.4.
    		roll = mathStuff.randomRange(114);
    		if (roll >= 42) {
    			size = mathStuff.randomRange(2) + 2;
    			alpha = 92 + mathStuff.randomRange(64);
    			// A small dot whose size ends at 3 or less has its random alpha replaced by a
    			// fixed 180.
    			if (size <= 3) alpha = 180;
    			wt = 1.0f;
    		} else if (roll >= 6) {
    			size = mathStuff.randomRange(8) + 5;
    			alpha = 48;
    			wt = 1.2f;
    		} else {
    			size = mathStuff.randomRange(20) + 5;
    			alpha = 32;
    		}
    		// Radius in screen pixels; for example size 10 at scale 1.5 gives 15.
    		r = Math.round(size * GyLPreferences.scale);
    		
        	// Reset is needed because the previous cloud left the style at STROKE and its own
        	// colour and stroke width.
        	GyLConst.paintGeneral.reset();
        	GyLConst.paintGeneral.setAntiAlias(true);
        	GyLConst.paintGeneral.setStrokeWidth(wt * GyLPreferences.scale);
        	GyLConst.paintGeneral.setStrokeJoin(Paint.Join.ROUND);
        	GyLConst.paintGeneral.setStrokeCap(Paint.Cap.ROUND);
        	
        	boolean fits;
        	
        	angle = 0;
        	x = 0;
        	y = 0;
        	fits = false;
        	// A fresh Path per cloud, so outlines of earlier clouds are not redrawn.
        	Path p = new Path();
        	p.reset();
        	
        	// find a position that does not overlap the previous clouds
        	while (!fits) {
        		x = mathStuff.randomRange(GyLPreferences.width);
        		y = mathStuff.randomRange(GyLPreferences.height);
        		
        		fits = true;
        		for (int j=0; j<i; j++) {
        			// Euclidean distance between the candidate and cloud j, rounded to whole
        			// pixels.
        			d = (int) Math.round(Math.sqrt((sx[j] - x) * (sx[j] - x) + (sy[j] - y) * (sy[j] - y)));
        			d = d - sr[j]/2; 
        			if (d - r/2 < 10) fits = false;
        		}
        	}
        	// Saved so later clouds test against this one.
        	sx[i] = x;
        	sy[i] = y;
        	sr[i] = r;
        	
        	pointCount = 0;
        	
        	// Walks around the centre in random angle steps until reaching 360 degrees, adding one
        	// outline point per step at the radius plus a small jitter, giving a lumpy round blob.
        	while (angle < 360) {
        		// Jitter centred near zero: for r = 15, r/5+1 is 4, so d is randomRange(4) minus
        		// 2.
        		d = mathStuff.randomRange(r/5 + 1) - (r/5 + 1)/2;
        		x0 = (int) (x + Math.round((r + d) * Math.cos(Math.PI / 180 * angle)));
        		y0 = (int) (y + Math.round((r + d) * Math.sin(Math.PI / 180 * angle)));
        		// The first point starts the contour; every later point extends it with a straight
        		// segment.
        		if (pointCount == 0) p.moveTo(x0,y0);
        		else                 p.lineTo(x0,y0);
        		
        		// Step size comes from randomRange(25); smaller steps give more outline points.
        		angle += mathStuff.randomRange(25);
        		
        		pointCount++;
        	}
        	
        	// Fill in light blue at the tier's alpha; filling closes the contour between its last
        	// and first point.
        	GyLConst.paintGeneral.setStyle(Paint.Style.FILL);
        	GyLConst.paintGeneral.setARGB(alpha, Math.round(182.6f), Math.round(228.8f), Math.round(244.20001f));
        	GyLConst.fScanvas.drawPath(p, GyLConst.paintGeneral);
        	
        	// Dark outline at alpha 192 over the fill, using the tier's stroke width set above.
        	GyLConst.paintGeneral.setStyle(Paint.Style.STROKE);
        	GyLConst.paintGeneral.setARGB(192, Math.round(0.103f*255), Math.round(0.229f*255), Math.round(0.274f*255));
        	GyLConst.fScanvas.drawPath(p, GyLConst.paintGeneral);
    	}
    	
    	// Random constellation index; the search below only finds a start when the table holds at
    	// least this many groups.
    	int cnID = mathStuff.randomRange(GyLConst.constellationName.length);
    	int cnStartPointer = -1;
    	int bx, by, markerPos;
    	
    	int lastCn = -1, cnConstCount = -1;
    	
    	// Finds where group cnID starts in the flat table. A -1 value ends a group, and the entry
    	// after a -1 (or index 0, since lastCn starts at -1) starts a new one. Example:
    	// [a,b,c,d,-1,e,f,g,h,-1] with cnID 1 counts group 0 at index 0 and group 1 at index 5, so
    	// the start is 5.
    	for (int i=0; i<GyLConst.constellation.length; i++) {
    		if (lastCn == -1) cnConstCount++;
    		lastCn = GyLConst.constellation[i];
    		if (cnConstCount == cnID) {
    			cnStartPointer = i; 
    			break;
    		}
    	}
    	
    	GyLConst.paintGeneral.reset();
		GyLConst.paintGeneral.setAntiAlias(true);
		GyLConst.paintGeneral.setStyle(Paint.Style.STROKE);
		GyLConst.paintGeneral.setStrokeWidth(1.5f * GyLPreferences.scale);
		GyLConst.paintGeneral.setStrokeJoin(Paint.Join.ROUND);
		GyLConst.paintGeneral.setStrokeCap(Paint.Cap.ROUND);
		
		// Vertical offset of the shadow pass, 2 pixels scaled.
		float d0 = 2.0f * GyLPreferences.scale, x1, x2, y1, y2;
		
		// first pass draws the shadow, second pass the line
    	for (int j=0; j<2; j++) {
    		// Pass 0 draws a translucent black copy shifted down by d0; pass 1 draws a translucent
    		// white line in place, so the shadow sits under the line.
    		if (j==0) 	GyLConst.paintGeneral.setARGB(64,0,0,0);
    		else		GyLConst.paintGeneral.setARGB(64,255,255,255);
    		
    		// Each segment is four table values x1,y1,x2,y2; the three increments at the end plus
    		// the loop's own step move i to the next segment, and a -1 at a segment start ends the
    		// group.
    		for (int i=cnStartPointer; i<GyLConst.constellation.length; i++) {
				if (GyLConst.constellation[i] == -1) break;
				
				// Table coordinates are in unscaled units; x is offset by spriteWidth[290] before
				// everything is multiplied by the scale.
				x1 = GyLConst.spriteWidth[290]+GyLConst.constellation[i];
				y1 = GyLConst.constellation[i+1];
				x2 = GyLConst.spriteWidth[290]+GyLConst.constellation[i+2];
				y2 = GyLConst.constellation[i+3];
				
				x1 = Math.round(GyLPreferences.scale * x1);
				y1 = Math.round(GyLPreferences.scale * y1 + (j==0?d0:0));
				x2 = Math.round(GyLPreferences.scale * x2);
				y2 = Math.round(GyLPreferences.scale * y2 + (j==0?d0:0));
				
				GyLConst.fScanvas.drawLine(x1, y1, x2, y2, GyLConst.paintGeneral);
				
				// Skips the other three values of this segment.
				i++; i++; i++; 
			}
		}
    	
    	// =================================================
    	for (int i=0; i<sx.length; i++) {
    		sx[i] = -1;
    		sy[i] = -1;
    	}
    	
    	// bx and by track the largest marker offset in each axis, which places the constellation
    	// name below and right of the markers.
    	int mpCounter = 0;
    	bx = Integer.MIN_VALUE; 
    	by = Integer.MIN_VALUE;
    	
    	// The marker list in gameMenu is rebuilt from zero for this constellation.
    	gameMenu.constCount = 0;
    	boolean seen;
    	
    	// Steps two values at a time, so each segment yields its start and end point as separate
    	// candidates; one point shared by two segments is placed only once. Example: segments A-B
    	// and B-C give three markers, A, B and C.
    	for (int i=cnStartPointer; i<GyLConst.constellation.length; i++) {
			if (GyLConst.constellation[i] == -1) break;
			seen = false;
			// Linear search against the scaled points stored so far; a match marks the point as
			// already placed.
			for (int j=0; j<mpCounter; j++) {
				if ((sx[j] == Math.round(GyLConst.constellation[i] * GyLPreferences.scale)) && (sy[j] == Math.round(GyLConst.constellation[i+1] * GyLPreferences.scale))) seen = true;
			}
			if (!seen) {
				
				sx[mpCounter] = Math.round(GyLConst.constellation[i] * GyLPreferences.scale);
				sy[mpCounter] = Math.round(GyLConst.constellation[i+1] * GyLPreferences.scale);
				
				// Marker offset in unscaled units, the same x offset as the lines minus half the
				// marker sprite's width; only the largest value is kept.
				markerPos = GyLConst.spriteWidth[290]+GyLConst.constellation[i] - GyLConst.spriteWidth[315]/2;
				if (bx < markerPos) bx = markerPos;
				
				markerPos = GyLConst.constellation[i+1] - GyLConst.spriteHeight[315]/2;
				if (by < markerPos) by = markerPos;
				
				// Top-left of marker sprite 315 in pixels, so the sprite is centred on the scaled
				// point.
				gameMenu.constX[gameMenu.constCount] = Math.round((GyLConst.spriteWidth[290]+GyLConst.constellation[i]) * GyLPreferences.scale - GyLConst.spriteWidth[315]/2.0f);
				gameMenu.constY[gameMenu.constCount] = Math.round (GyLConst.constellation[i+1] * GyLPreferences.scale - GyLConst.spriteHeight[315] /2.0f);
				// Each marker gets its own value from randomRange(1000).
				gameMenu.constS[gameMenu.constCount] = mathStuff.randomRange(1000);
				gameMenu.constCount++;
				mpCounter++;
			}
			// Skips the y value of this point.
			i++; 
		}
    	
    	// The tracked maxima are converted to pixels only here, after the loop.
    	bx = Math.round(bx * GyLPreferences.scale);
    	by = Math.round(by * GyLPreferences.scale);
    	
    	// constellation name
    	GyLConst.paintGeneral.reset();
		GyLConst.paintGeneral.setAntiAlias(true);
		GyLConst.paintGeneral.setTypeface(GyLConst.myFont_Narkisim);
		GyLConst.paintGeneral.setTextSize(31.0f * GyLPreferences.scale);
		// Right alignment makes the name end at maxX.
		GyLConst.paintGeneral.setTextAlign(Paint.Align.RIGHT);
		
		// Baseline 1.25 text sizes below by and right edge half a text size past bx. Example: text
		// size 31 gives maxY = by + 38 (38.75 truncated) and maxX = bx + 15.
		int maxY = (int) (by + (GyLConst.paintGeneral.getTextSize() + GyLConst.paintGeneral.getTextSize()/4.0f)), maxX = (int) (bx + (GyLConst.paintGeneral.getTextSize()/2.0f));
		// Shadow copy first, shifted down by d0, then the coloured name on top.
		GyLConst.paintGeneral.setARGB(64, 0, 0, 0);
		GyLConst.fScanvas.drawText(GyLConst.constellationName[cnID], maxX, maxY + d0, GyLConst.paintGeneral);
		GyLConst.paintGeneral.setARGB(160, Math.round(0.525f*255), Math.round(0.71f*255), Math.round(0.752f*255));
		GyLConst.fScanvas.drawText(GyLConst.constellationName[cnID], maxX, maxY, GyLConst.paintGeneral);
		
		// side buttons
		y = Math.round((GyLPreferences.height - (GyLConst.spriteHeight[290]*1.2f*6))/2.0f) + GyLConst.spriteHeight[290]/2;
		d = Math.round(8 * GyLPreferences.scale);
		
		// Six button rows, each 1.2 sprite heights apart, with the block centred vertically.
		// Example: height 480 and spriteHeight[290] 60 give 432 for the block, 24 above it, and a
		// first y of 54. Slot btn holds the right-hand column, slot btn+6 the left.
		for (int btn=0; btn<6; btn++) {
			// Left column sits d pixels from the left edge; the right column ends d pixels from
			// the right edge, using each sprite's own width.
			GyLPreferences.zbuttonsX[btn+6] = d;
			GyLPreferences.zbuttonsX[btn] = GyLPreferences.width - d - GyLConst.spriteWidth[290+btn];
			
			// Each button is centred vertically within the row height of sprite 290.
			GyLPreferences.zbuttonsY[btn+6] = (GyLConst.spriteHeight[290]-GyLConst.spriteHeight[290+btn+6]) / 2 + y;
			GyLPreferences.zbuttonsY[btn] = (GyLConst.spriteHeight[290]-GyLConst.spriteHeight[290+btn]) / 2 + y;
			
			y += (int) (GyLConst.spriteHeight[290] * 1.2f);
		}
		
		// Draws the twelve side buttons 290..301 only for entries set in unitMap.magics, at the
		// positions computed just above, so that loop must run first.
		for (int magic=0; magic<12; magic++) {
			if (unitMap.magics[magic]) GyLConst.fScanvas.drawBitmap(GyLConst.sprites[290 + magic], GyLPreferences.zbuttonsX[magic], GyLPreferences.zbuttonsY[magic], null);
		}
		
		// color background
		colorFabric.reset();
		int hueAngle = 0;
		// gm_Adventure: stages 1-10 keep hue 0, and each later block of ten adds 60 degrees plus
		// randomRange(60); stage 23 gives 120 plus the random part. gm_Challenge: the hue steps 36
		// degrees per stage within each block of ten, with randomRange(36) added except on the
		// block's first stage; stage 14 gives 108 plus the random part. Other modes leave hue 0.
		if      (gamePlay.gameMode  == GameConstants.gm_Adventure) hueAngle = (int)(Math.floor((gamePlay.stage-1) / 10) * 60) + ((gamePlay.stage > 10)?mathStuff.randomRange(60):0);
		else if (gamePlay.gameMode  == GameConstants.gm_Challenge) hueAngle = ((gamePlay.stage-1) % 10) * 36 + (((gamePlay.stage-1) % 10 != 0)?mathStuff.randomRange(36):0);	
		// The chosen hue shift is applied to colorFabric before its matrix is read below.
		colorFabric.adjustHue(hueAngle);
		
		GyLConst.paintGeneral.reset();
		// The colour matrix from colorFabric becomes a filter, so sprite 270 is drawn hue-shifted
		// over the clouds, constellation and buttons already on the canvas.
		ColorMatrix        cm = new ColorMatrix(colorFabric.matrix);
		ColorMatrixColorFilter cf = new ColorMatrixColorFilter(cm);
		GyLConst.paintGeneral.setColorFilter(cf);
		GyLConst.fScanvas.drawBitmap(GyLConst.sprites[270], 0, 0, GyLConst.paintGeneral);
		
		// do the stage text
		GyLConst.fScanvas.drawBitmap(GyLConst.sprites[391], (GyLPreferences.width-GyLConst.spriteWidth[391])/2, GyLConst.spriteHeight[391]/2, null);
		
		// bottom sign
		GyLConst.fScanvas.drawBitmap(GyLConst.sprites[396], 0, GyLPreferences.height - GyLConst.spriteHeight[396], GyLConst.tagGamePaint[GameConstants.alpha128]);
		
    	// Stage 1 of gm_Adventure and gm_Challenge overlays the hint graphics onto the baked background.
    	if (gamePlay.stage == 1 && (gamePlay.gameMode == GameConstants.gm_Adventure || gamePlay.gameMode == GameConstants.gm_Challenge)) {
			// gm_Adventure shows one centred hint sprite; gm_Challenge shows two, one two-thirds
			// of its height above centre and one two-thirds below.
			if (gamePlay.gameMode == GameConstants.gm_Adventure) GyLConst.fScanvas.drawBitmap(GyLConst.sprites[476], (GyLPreferences.width-GyLConst.spriteWidth[476])/2, (GyLPreferences.height-GyLConst.spriteHeight[476])/2, null);
			// Both stage-1 branches share the hint layout that follows.
			if (gamePlay.gameMode == GameConstants.gm_Challenge) {
				GyLConst.fScanvas.drawBitmap(GyLConst.sprites[499], (GyLPreferences.width-GyLConst.spriteWidth[499])/2, (GyLPreferences.height-GyLConst.spriteHeight[499])/2 - GyLConst.spriteHeight[499]*2/3, null);
				GyLConst.fScanvas.drawBitmap(GyLConst.sprites[500], (GyLPreferences.width-GyLConst.spriteWidth[500])/2, (GyLPreferences.height-GyLConst.spriteHeight[500])/2 + GyLConst.spriteHeight[500]*2/3, null);
			}
			
			// bottomleft area
			y = GyLPreferences.height - GyLConst.spriteHeight[345] - GyLConst.spriteHeight[478];
			// The bracket is one potion cell's width as laid out in potionDone: sprite 345, a
			// quarter of it, three sprites 303 each with a 5-pixel gap, and a third of 345. Six
			// cells plus a trailing third give the row width, and sprite 478 is centred half that
			// width left of the right edge.
			x = GyLPreferences.width - ((GyLConst.spriteWidth[345] + GyLConst.spriteWidth[345]/4 + (GyLConst.spriteWidth[303]+5)*3 + GyLConst.spriteWidth[345]/3) * 6 + GyLConst.spriteWidth[345]/3)/2 - GyLConst.spriteWidth[478]/2;
			GyLConst.fScanvas.drawBitmap(GyLConst.sprites[478], x, y, null);
			
			// bottomright area
			x = GyLPreferences.width - GyLConst.spriteWidth[477] - Math.round(5 * GyLPreferences.scale);
			// Two 5-pixel margins below the top stack of sprite 359 and one and a half heights of
			// sprite 361.
			y = Math.round(5 * GyLPreferences.scale * 2) + GyLConst.spriteHeight[359] + GyLConst.spriteHeight[361]*3/2;
			GyLConst.fScanvas.drawBitmap(GyLConst.sprites[477], x, y, null);
			
			// middle area
			x = (GyLPreferences.width - GyLConst.spriteWidth[479])/2 - GyLConst.spriteWidth[391]/2;
			// Five-thirds of the stage text sprite's height from the top, just under the stage
			// text.
			y = GyLConst.spriteHeight[391] * 5/3;
			GyLConst.fScanvas.drawBitmap(GyLConst.sprites[479], x, y, null);
			
			// upright area
			x = GyLPreferences.width - GyLConst.spriteWidth[359] - Math.round(5 * GyLPreferences.scale) - GyLConst.spriteWidth[481];
			// Placed left of the top-right sprite 359, half its height down.
			y = Math.round(5 * GyLPreferences.scale) + GyLConst.spriteHeight[359]/2;
			GyLConst.fScanvas.drawBitmap(GyLConst.sprites[481], x, y, null);
			
			// These two sprites only appear in gm_Adventure, beside the side button columns.
			if (gamePlay.gameMode == GameConstants.gm_Adventure) {
				// balloon area when on side buttons
				y = GyLPreferences.height / 2;
				// Index 6 is the left column's first button, so this sprite sits just right of it
				// with a tenth of a button width as gap.
				x = GyLPreferences.zbuttonsX[6] + GyLConst.spriteWidth[290] + GyLConst.spriteWidth[290]/10;
				GyLConst.fScanvas.drawBitmap(GyLConst.sprites[482], x, y, null);
				
				// Index 0 is the right column's first button; this sprite ends a tenth of a button
				// width left of it.
				x = GyLPreferences.zbuttonsX[0] - GyLConst.spriteWidth[483] - GyLConst.spriteWidth[290]/10;
				GyLConst.fScanvas.drawBitmap(GyLConst.sprites[483], x, y, null);
			}
			
			// bottom person
			x = GyLConst.spriteWidth[396] * 9/10;
			// The sprite's bottom sits at nine-tenths of the bottom sign's height up from the
			// screen bottom.
			y = GyLPreferences.height - GyLConst.spriteHeight[396]*9/10 - GyLConst.spriteHeight[480];
			GyLConst.fScanvas.drawBitmap(GyLConst.sprites[480], x, y, null);
		}
		
		
		
		// fill small potions
		for (int obj=0; obj<6; obj++) {
			// Objectives already at zero get their finished potion drawn straight into the
			// background.
			if (unitMap.objectives[obj] == 0) potionDone(obj,false);
		}
    }
	
	/**
	 * Marks potion colorID as finished: renders it full on its own canvas, then draws its faded
	 * icon and three sprite-303 marks in that potion's slot of the bottom row on fScanvas. The
	 * second parameter is not read here.
	 */
	public static void potionDone(int colorID, boolean sfupdate) {
		int x, y, y2;
		// Value 10 of 10 is a full potion.
		potionMaker(colorID,10,10);
		
		// The row sits on the screen bottom, at the height of the potion frame sprite 345.
		y = GyLPreferences.height - GyLConst.spriteHeight[345];
		// Offset that centres the shorter sprite 303 vertically in the row.
		y2 = (GyLConst.spriteHeight[345]-GyLConst.spriteHeight[303])/2;
		// Start of the six-cell row, using the same cell width as the hint placement in
		// createGameBg.
		x = GyLPreferences.width - (GyLConst.spriteWidth[345] + GyLConst.spriteWidth[345]/4 + (GyLConst.spriteWidth[303]+5)*3 + GyLConst.spriteWidth[345]/3)*6 + GyLConst.spriteWidth[345]/3;
		
		// Moves to the slot for colorID. Example: widths 60 for sprite 345 and 20 for sprite 303
		// make a cell 60+15+75+20 = 170 wide, so colorID 2 moves 340 pixels right.
		x = x + (GyLConst.spriteWidth[345] + GyLConst.spriteWidth[345]/4 + GyLConst.spriteWidth[303]+5 + GyLConst.spriteWidth[303]+5 + GyLConst.spriteWidth[303]+5 + GyLConst.spriteWidth[345]/3)*colorID;
		// Faded icon at alpha96; the three marks follow to its right, each advancing by its width
		// plus 5.
		GyLConst.fScanvas.drawBitmap(GyLConst.sprites[339 + colorID] ,x,y,                     GyLConst.tagGamePaint[GameConstants.alpha96]);
		x += (GyLConst.spriteWidth[345] + GyLConst.spriteWidth[345]/4);
		
		GyLConst.fScanvas.drawBitmap(GyLConst.sprites[303],x,y+y2,                           GyLConst.tagGamePaint[GameConstants.alpha96]);
		x += (GyLConst.spriteWidth[303]+5);
		
		GyLConst.fScanvas.drawBitmap(GyLConst.sprites[303],x,y+y2,                           GyLConst.tagGamePaint[GameConstants.alpha96]);
		x += (GyLConst.spriteWidth[303]+5);
		
		GyLConst.fScanvas.drawBitmap(GyLConst.sprites[303],x,y+y2,                           GyLConst.tagGamePaint[GameConstants.alpha96]);
		x += (GyLConst.spriteWidth[303]+5);
	}
	
    // draw one potion item on own canvas
    public static void potionMaker(int colorID, int maxValue, int value) {
    	// Fill height in pixels, proportional to value out of maxValue, which must be positive.
    	// Example: a potion 100 high with value 4 of 10 gives 40 rows.
    	int h = Math.round(((float)GyLConst.spriteHeight[353] / maxValue)*value);
    	// Each potion colour has its own canvas, which is cleared and fully redrawn on every call.
    	graphCare.canvasClear(GyLConst.pScanvas[colorID]);
    	// Frame sprite 345 goes down first, under the liquid.
    	GyLConst.pScanvas[colorID].drawBitmap(GyLConst.sprites[345], 0, 0, null);
     	// The full-height potion is first drawn with tagGamePaint[alpha64]. The bottom h rows are then
     	// redrawn with no paint, and a one-row strip from sprite 347 + colorID marks the fill
     	// level.
     	GyLConst.pScanvas[colorID].drawBitmap(GyLConst.sprites[353+colorID], GyLPreferences.potionOffset, 0, GyLConst.tagGamePaint[GameConstants.alpha64]);
     	// An empty potion skips both partial copies and keeps only the dim full-height image.
     	if (h > 0) {
     		// Source is the bottom h rows of the potion sprite, sized from sprite 353; every
     		// 353+colorID sprite is read with those dimensions.
     		rect0.set(0, GyLConst.spriteHeight[353] - h, GyLConst.spriteWidth[353], GyLConst.spriteHeight[353]);
     		// The destination is the same rows shifted right by potionOffset, matching the dim
     		// copy drawn above.
     		rect1.set(0 +  GyLPreferences.potionOffset, GyLConst.spriteHeight[353] - h, GyLConst.spriteWidth[353] +  GyLPreferences.potionOffset, GyLConst.spriteHeight[353]);
     		
 	    	// Redrawn with no paint, so the filled part shows at full strength over the dim copy.
 	    	GyLConst.pScanvas[colorID].drawBitmap(GyLConst.sprites[353+colorID], rect0, rect1, null);
 	    	
 	    	// One-row source and destination at the top of the fill.
 	    	rect0.set(0, GyLConst.spriteHeight[353] - h, GyLConst.spriteWidth[353], GyLConst.spriteHeight[353] - h + 1);
     		rect1.set(0 +  GyLPreferences.potionOffset, GyLConst.spriteHeight[353] - h, GyLConst.spriteWidth[353] +  GyLPreferences.potionOffset, GyLConst.spriteHeight[353] - h + 1);
     		
 	    	// The level line comes from sprite 347+colorID.
 	    	GyLConst.pScanvas[colorID].drawBitmap(GyLConst.sprites[347+colorID], rect0, rect1, null);
     	}
     	// Sprite 346 is drawn last, over the frame and the liquid.
     	GyLConst.pScanvas[colorID].drawBitmap(GyLConst.sprites[346] ,0,0, null);
    }

    // draw new clickbar to clickbar canvas -----------------------------------------------------------------------------
    public static void clickbarMaker(int maxValue, int value) {
    	// Visible width of the bar, for example 3 of 4 on a 200-wide sprite gives 150.
    	int w = Math.round(((float)value / maxValue)*GyLConst.spriteWidth[362]);
    	graphCare.canvasClear(GyLConst.cbSCanvas);
    	// The full sprite is shifted left by its width minus w, so only its rightmost w pixels
    	// show, from the canvas's left edge to w.
    	GyLConst.cbSCanvas.drawBitmap(GyLConst.sprites[362], w - GyLConst.spriteWidth[362], 0 , null);
    }
    
    // draw the traced path on the sky with a light and a shadow line --------------------------------------------------
    public static void scratchSky() {
    	// Draws onto fScanvas, so the line stays part of the background until that canvas is
    	// redrawn.
    	GyLConst.paintGeneral.reset();
		GyLConst.paintGeneral.setAntiAlias(true);
		GyLConst.paintGeneral.setARGB(64, 0, 0, 0);
		GyLConst.paintGeneral.setStrokeWidth(1.5f * GyLPreferences.scale);
		GyLConst.paintGeneral.setStrokeCap(Paint.Cap.ROUND);
		GyLConst.paintGeneral.setStrokeJoin(Paint.Join.ROUND);
		GyLConst.paintGeneral.setStyle(Paint.Style.STROKE);

    	int lastX = 0, lastY = 0, x, y;
    	// Offset between the two copies of the line, 1.5 pixels scaled.
    	float d0 = 1.5f * GyLPreferences.scale;
    	
		Path p  = new Path();
		Path p2 = new Path();
		
    	// With one point or none both paths stay empty and the draws below render nothing.
    	if (gamePlay.singLines.pathCount > 1) {
    		p.moveTo (gamePlay.singLines.pathX[0], gamePlay.singLines.pathY[0]);
			p2.moveTo(gamePlay.singLines.pathX[0], gamePlay.singLines.pathY[0] + d0);
			
			lastX = gamePlay.singLines.pathX[0];  
			lastY = gamePlay.singLines.pathY[0];
			// Smooths the trace: each recorded point becomes a quadratic control point, and the
			// curve ends at the midpoint to the next point. Example: (0,0),(10,0),(10,10) gives
			// quadTo(0,0,5,0) then quadTo(10,0,10,5), so the path stops at the last midpoint, not
			// the last point.
			for (int i=1; i<gamePlay.singLines.pathCount; i++) {
				x = gamePlay.singLines.pathX[i]; 
				y = gamePlay.singLines.pathY[i];
				
				// Uses the y values as recorded; p2 below uses the same curve shifted down by d0.
				p.quadTo (lastX, lastY,   (x+lastX)/2.0f, (y+lastY)/2.0f);
				p2.quadTo(lastX, lastY+d0,(x+lastX)/2.0f, (y+lastY)/2.0f+d0);
				lastX = x; lastY = y;
			}
		}
    	// Translucent black pass first, then the white pass below it on the shifted path.
    	GyLConst.fScanvas.drawPath(p,  GyLConst.paintGeneral);
    	GyLConst.paintGeneral.setARGB(  64, 255, 255, 255);
    	GyLConst.fScanvas.drawPath(p2, GyLConst.paintGeneral);
    }
    
    // draw new timebar to timebar canvas -----------------------------------------------------------------------------
    public static void timebarMaker(int maxValue, int value) {
    	// Elapsed share of the bar; for example value 1 of 3 on a 300-wide sprite gives 100.
    	int w = Math.round(((float)value / maxValue)*GyLConst.spriteWidth[360]);
    	graphCare.canvasClear(GyLConst.tbSCanvas);
    	GyLConst.paintGeneral.reset();
    	GyLConst.paintGeneral.setStyle(Paint.Style.FILL);
    	GyLConst.paintGeneral.setColor(Color.rgb(0x66,0x66,0x66));
    	// Grey covers columns w to the full width; columns 0 to w stay cleared.
    	GyLConst.tbSCanvas.drawRect(w, 0, GyLConst.spriteWidth[360], GyLConst.spriteHeight[360], GyLConst.paintGeneral);
    }
    
    // draw bonus object bonuses bmp
    public static int bonusMaker(String bonusText) { return bonusMaker(bonusText,-1); }
    /**
     * Draws centred bonus text, with an optional sprite bmpID before it, onto bSCanvas and returns
     * the text width. A bmpID of -1, as the one-argument overload passes, means no sprite.
     */
    public static int bonusMaker(String bonusText, int bmpID) {
    	int textWidth;
    	graphCare.canvasClear(GyLConst.bSCanvas);
    	GyLConst.paintGeneral.reset();
		GyLConst.paintGeneral.setTypeface(GyLConst.myFont_Coaster);
		GyLConst.paintGeneral.setColor(Color.WHITE);
		GyLConst.paintGeneral.setAntiAlias(true);
		GyLConst.paintGeneral.setTextSize(48.0f * GyLPreferences.scale);
		GyLConst.paintGeneral.setTextAlign(Paint.Align.CENTER);
		GyLConst.paintGeneral.setShadowLayer(4.0f * GyLPreferences.scale, 0, 0, Color.CYAN);
		
    	// Measured before drawing; the width places the sprite and is the return value.
    	textWidth = graphCare.textWidth(bonusText,GyLConst.paintGeneral);
    	// Text centre is half of sprite 275's width, moved right by half the icon's width when an
    	// icon is drawn; the baseline is one text size down.
    	GyLConst.bSCanvas.drawText(bonusText, GyLConst.spriteWidth[275]/2 + (bmpID>-1?GyLConst.spriteWidth[bmpID]/2:0), GyLConst.paintGeneral.getTextSize(), GyLConst.paintGeneral);
    	// The same text drawn twice in one place composites the translucent cyan shadow and
    	// antialiased edges a second time, so they show stronger.
    	GyLConst.bSCanvas.drawText(bonusText, GyLConst.spriteWidth[275]/2 + (bmpID>-1?GyLConst.spriteWidth[bmpID]/2:0), GyLConst.paintGeneral.getTextSize(), GyLConst.paintGeneral);
    	// The icon's right edge lands on the text's left edge, so icon and text together stay
    	// centred on half of sprite 275's width. Example: centre 200, icon 40 and text 100 put the
    	// text at 170..270 and the icon at 130..170.
    	if (bmpID != -1) GyLConst.bSCanvas.drawBitmap(GyLConst.sprites[bmpID], GyLConst.spriteWidth[275]/2 - textWidth/2 - GyLConst.spriteWidth[bmpID]/2, GyLConst.spriteHeight[275]/2 - GyLConst.spriteHeight[bmpID]/2, GyLConst.paintGeneral);
    	return textWidth;
    }
    
    // draw hint box with message graphic on hintbox canvas
    public static int magicHintMaker(String str) {
    	// Clears hSCanvas, which timeBonusMaker also draws on, so the last of the two calls
    	// decides what it holds.
    	graphCare.canvasClear(GyLConst.hSCanvas);
    	GyLConst.paintGeneral.reset();
		GyLConst.paintGeneral.setTypeface(GyLConst.myFont_Narkisim);
		GyLConst.paintGeneral.setColor(Color.WHITE);
		GyLConst.paintGeneral.setAntiAlias(true);
		GyLConst.paintGeneral.setTextSize(28.0f * GyLPreferences.scale);
		GyLConst.paintGeneral.setTextAlign(Paint.Align.LEFT);
		GyLConst.paintGeneral.setShadowLayer(3.0f * GyLPreferences.scale, 0, 0, Color.CYAN);
		// Left aligned 3 pixels (scaled) from the edge, baseline at eight-tenths of the text size;
		// drawn twice to strengthen the glow.
		GyLConst.hSCanvas.drawText(str, 3.0f * GyLPreferences.scale, GyLConst.paintGeneral.getTextSize()*8.0f/10.0f, GyLConst.paintGeneral);
		GyLConst.hSCanvas.drawText(str, 3.0f * GyLPreferences.scale, GyLConst.paintGeneral.getTextSize()*8.0f/10.0f, GyLConst.paintGeneral);
		// Text width plus the 3-pixel margin on each side, scaled.
		return graphCare.textWidth(str, GyLConst.paintGeneral) + Math.round(6 * GyLPreferences.scale);
    }
    
    // -----------------------------------------------------
    public static void makeOpening() {
    	// Builds the opening screen on fScanvas: main sprite, footer texts and a random
    	// constellation with markers in gameMenu, without clouds or a name label. It returns at
    	// once when outOfMemory is set.
    	if (GyLCommon.outOfMemory) return;
    	int h, ox, y;
    	int cx, y0, y1, x0, x1;
		float d0; 
		
		// draw main graphic
		GyLConst.fScanvas.drawBitmap(GyLConst.sprites[273], 0, 0, null);
		
		// Footer band height; y is the top of the band on the screen bottom.
		h = Math.round(28 * GyLPreferences.scale);
		y = GyLPreferences.height - h;
		// Half of how much sprite 273 is wider than the screen; the footer texts sit in a
		// screen-wide window centred on the sprite.
		ox = (GyLConst.spriteWidth[273] - GyLPreferences.width)/2;
		
		// draw footer information
		GyLConst.paintGeneral.reset();
		GyLConst.paintGeneral.setTypeface(GyLConst.myFont_Victorian);
		GyLConst.paintGeneral.setARGB(64, 255, 255, 255);
		GyLConst.paintGeneral.setShadowLayer(2.0f * GyLPreferences.scale, 0, 2.0f * GyLPreferences.scale, Color.argb(64, 0, 0, 0));
		GyLConst.paintGeneral.setAntiAlias(true);
		GyLConst.paintGeneral.setTextSize(24.0f * GyLPreferences.scale);
		
		GyLConst.paintGeneral.setTextAlign(Paint.Align.LEFT);
		// Version text left aligned a quarter band height in from the window's left edge, baseline
		// at four-fifths of the text size.
		GyLConst.fScanvas.drawText(GyLCommon._s(R.string.version) + " " + GyLCommon._s(R.string.app_version),     h/4+ox                  ,  y + GyLConst.paintGeneral.getTextSize()*4.0f/5.0f, GyLConst.paintGeneral);
		
		GyLConst.paintGeneral.setTextAlign(Paint.Align.RIGHT);
		GyLConst.fScanvas.drawText(GyLCommon._s(R.string.copyright), GyLPreferences.width+ox-h/4, y + GyLConst.paintGeneral.getTextSize()*4.0f/5.0f, GyLConst.paintGeneral);
		
		GyLConst.paintGeneral.setTextAlign(Paint.Align.LEFT);
		GyLConst.paintGeneral.setARGB(192, 255, 255, 255);
		GyLConst.paintGeneral.setShadowLayer(2.0f * GyLPreferences.scale, 0, 2.0f * GyLPreferences.scale, Color.argb(192, 0, 0, 0));
		GyLConst.paintGeneral.setTextSize(29.0f * GyLPreferences.scale);
		
		// Same horizontal shift as ox, applied to the constellation lines below.
		cx = (GyLConst.spriteWidth[273] - GyLPreferences.width)/2;

		// Same group search as in createGameBg: a -1 ends a group and the next entry starts one.
		int cnID = mathStuff.randomRange(GyLConst.constellationName.length);
    	int cnStartPointer = -1;
    	
    	int lastCn = -1, cnConstCount = -1;
    	
    	for (int i=0; i<GyLConst.constellation.length; i++) {
    		if (lastCn == -1) cnConstCount++;
    		lastCn = GyLConst.constellation[i];
    		if (cnConstCount == cnID) {
    			cnStartPointer = i; 
    			break;
    		}
    	}
    	
    	GyLConst.paintGeneral.reset();
		GyLConst.paintGeneral.setAntiAlias(true);
		GyLConst.paintGeneral.setStyle(Paint.Style.STROKE);
		GyLConst.paintGeneral.setStrokeWidth(1.5f * GyLPreferences.scale);
		GyLConst.paintGeneral.setStrokeJoin(Paint.Join.ROUND);
		GyLConst.paintGeneral.setStrokeCap(Paint.Cap.ROUND);
		
		// Shadow offset, 2 pixels scaled.
		d0 = 2.0f * GyLPreferences.scale;
		
		// first pass draws the shadow, second pass the line
    	for (int j=0; j<2; j++) {
    		if (j==0) 	GyLConst.paintGeneral.setARGB(64,0,0,0);
    		else		GyLConst.paintGeneral.setARGB(64,255,255,255);
    		
    		// Four values per segment, ending at a -1, as in createGameBg.
    		for (int i=cnStartPointer; i<GyLConst.constellation.length; i++) {
				if (GyLConst.constellation[i] == -1) break;
				
				// Here x is shifted by cx before scaling, not by the side-button width.
				x0 = GyLConst.constellation[i]     +cx;
				y0 = GyLConst.constellation[i+1];
				x1 = GyLConst.constellation[i+2]   +cx;
				y1 = GyLConst.constellation[i+3];
				
				x0 = Math.round(x0 * GyLPreferences.scale);
				y0 = Math.round(y0 * GyLPreferences.scale + (j==0?d0:0));
				x1 = Math.round(x1 * GyLPreferences.scale);
				y1 = Math.round(y1 * GyLPreferences.scale + (j==0?d0:0));
				
				GyLConst.fScanvas.drawLine(x0, y0, x1, y1, GyLConst.paintGeneral);
				
				i++; i++; i++; 
			}
		}
    	
    	// =================================================
    	for (int i=0; i<sx.length; i++) {
    		sx[i] = -1;
    		sy[i] = -1;
    	}
    	
    	boolean seen;
    	int mpCounter = 0;
    	gameMenu.constCount = 0;
    	
    	// Steps through point pairs; unlike createGameBg this compares and stores the raw table
    	// values rather than scaled ones.
    	for (int i=cnStartPointer; i<GyLConst.constellation.length; i++) {
			if (GyLConst.constellation[i] == -1) break;
			seen = false;
			for (int j=0; j<mpCounter; j++) {
				// Only an exact repeat of both raw coordinates counts as already placed.
				if ((sx[j] == GyLConst.constellation[i]) && (sy[j] == GyLConst.constellation[i+1])) seen = true;
			}
			if (!seen) {
				
				x0 = GyLConst.constellation[i];
				y0 = GyLConst.constellation[i+1];
				
				sx[mpCounter] = x0;
				sy[mpCounter] = y0;
				
				// Marker top-left in pixels, centred on the scaled point without the cx shift used
				// for the lines.
				gameMenu.constX[gameMenu.constCount] = Math.round(x0 * GyLPreferences.scale - GyLConst.spriteWidth[315]/2.0f);
				gameMenu.constY[gameMenu.constCount] = Math.round(y0 * GyLPreferences.scale - GyLConst.spriteHeight[315] /2.0f);
				gameMenu.constS[gameMenu.constCount] = mathStuff.randomRange(1000);
				gameMenu.constCount++;
				
				mpCounter++;
			}
			i++; 
		}
    }
    
    // ============================================================================================
    public static void roloCloseOnCanvas(Canvas c, int counter) {
    	// Closing shutter: a black bar grows down from the top and another up from the bottom. The
    	// top bar covers rows 0..py and the bottom bar height-py..height, so at py = height/2 the
    	// screen is fully black.
    	int py;
    	GyLConst.paintGeneral.reset();
    	GyLConst.paintGeneral.setStyle(Paint.Style.FILL);
		GyLConst.paintGeneral.setColor(Color.BLACK);
		// Eased bar height from quartEaseInOut with counter, 0, half the screen height and 15.
		py = (int) mathStuff.quartEaseInOut(counter, 0, GyLPreferences.height/2, 15.0f);
		c.drawRect(0, 0, GyLPreferences.width, py, GyLConst.paintGeneral);
		c.drawRect(0, GyLPreferences.height-py, GyLPreferences.width, GyLPreferences.height, GyLConst.paintGeneral);
    }
    // ============================================================================================
    public static void roloOpenOnCanvas(Canvas c, int counter) {
    	// Opening shutter: black covers the screen except a band of 2*py around the centre.
    	// Example: height 480 and py 60 black out 0..180 and 300..480; py 0 leaves it fully black,
    	// and py 240 clears it.
    	int py;
    	GyLConst.paintGeneral.reset();
    	GyLConst.paintGeneral.setStyle(Paint.Style.FILL);
		GyLConst.paintGeneral.setColor(Color.BLACK);
		// Same easing call as the closing shutter, so the two play with matching timing.
		py = (int) mathStuff.quartEaseInOut(counter, 0, GyLPreferences.height/2, 15.0f);
		c.drawRect(0, 0                       , GyLPreferences.width, GyLPreferences.height/2-py, GyLConst.paintGeneral);
		c.drawRect(0, GyLPreferences.height/2+py, GyLPreferences.width, GyLPreferences.height  , GyLConst.paintGeneral);
    }
    
    // ============================================================================================
    public static void completedStage() {
    	// Paints the stage-complete texts onto fScanvas and settles rewards: queues the time bonus
    	// animation or, in gm_Endless, banks the leg score and reports it, then adds the planet
    	// award to gameShop.moneyGame. Each call pays the award again.
    	GyLConst.paintGeneral.reset();
		GyLConst.paintGeneral.setTypeface(GyLConst.myFont_Coaster);
		GyLConst.paintGeneral.setColor(Color.WHITE);
		GyLConst.paintGeneral.setAntiAlias(true);
		GyLConst.paintGeneral.setTextSize(38.0f * GyLPreferences.scale);
		GyLConst.paintGeneral.setTextAlign(Paint.Align.CENTER);
		GyLConst.paintGeneral.setShadowLayer(4.0f * GyLPreferences.scale, 0, 0, Color.CYAN);
		
		// Outside gm_Endless the title reads the STAGE or CHALLENGE label, then the stage number
		// and the map length for that mode.
		if (gamePlay.gameMode != GameConstants.gm_Endless) {
			// Each text in this method is drawn twice in place so its translucent glow composites
			// twice.
			GyLConst.fScanvas.drawText(GyLCommon._s((gamePlay.gameMode == GameConstants.gm_Adventure)?R.string.STAGE:R.string.CHALLENGE) + " " + gamePlay.stage + " of " + (gamePlay.gameMode==GameConstants.gm_Adventure?unitMap.map_length_adv():unitMap.map_length_cha()), GyLPreferences.width/2, GyLPreferences.height/4 + GyLConst.paintGeneral.getTextSize(), GyLConst.paintGeneral);
			GyLConst.fScanvas.drawText(GyLCommon._s((gamePlay.gameMode == GameConstants.gm_Adventure)?R.string.STAGE:R.string.CHALLENGE) + " " + gamePlay.stage + " of " + (gamePlay.gameMode==GameConstants.gm_Adventure?unitMap.map_length_adv():unitMap.map_length_cha()), GyLPreferences.width/2, GyLPreferences.height/4 + GyLConst.paintGeneral.getTextSize(), GyLConst.paintGeneral);
		} else {
			GyLConst.fScanvas.drawText(GyLCommon._s(R.string.ENDLESS), GyLPreferences.width/2, GyLPreferences.height/4 + GyLConst.paintGeneral.getTextSize(), GyLConst.paintGeneral);
			GyLConst.fScanvas.drawText(GyLCommon._s(R.string.ENDLESS), GyLPreferences.width/2, GyLPreferences.height/4 + GyLConst.paintGeneral.getTextSize(), GyLConst.paintGeneral);
		}
		
		GyLConst.paintGeneral.setTextSize(29.0f * GyLPreferences.scale);
		GyLConst.paintGeneral.setShadowLayer(3.0f * GyLPreferences.scale, 0, 0, Color.CYAN);
		
		if (gamePlay.gameMode != GameConstants.gm_Endless) {
			// Label width saved for placing the bonus counter that motionMill animates.
			timebonusWidth = graphCare.textWidth(GyLCommon._s(R.string.TIME_BONUS) + " ", GyLConst.paintGeneral);
			// Queues the time bonus blob from the current tick value and leg score.
			motionMill.animBlob_add(gamePlay.valueGameTick, gamePlay.legScore, motionMill.abType_timebonus);
			GyLConst.fScanvas.drawText(GyLCommon._s(R.string.TIME_BONUS) + " ", GyLPreferences.width/2, GyLPreferences.height/5*3 + GyLConst.paintGeneral.getTextSize(), GyLConst.paintGeneral);
			GyLConst.fScanvas.drawText(GyLCommon._s(R.string.TIME_BONUS) + " ", GyLPreferences.width/2, GyLPreferences.height/5*3 + GyLConst.paintGeneral.getTextSize(), GyLConst.paintGeneral);
		} else {
			// gm_Endless has no time bonus. The leg score goes into the total at once and legScore is
			// cleared, so a repeated call adds nothing more to score.
			gamePlay.nextStage = true;  
			gamePlay.score += gamePlay.legScore;
			gamePlay.legScore = 0;
			// Integer division: for example 67524 / 25 gives 2700 and unlocks achievement 35,
			// while 67525 gives 2701 and does not.
			if (gamePlay.endlessGameTime / 25 <= 2700) scoreStore.setAchievementUnlock(35);
			// Sends the total score after the leg score has been added.
			gamePlay.sendScoreToOpenFeint(gamePlay.score,true);
		}
			
		// gm_Challenge awards half of awardBasePlanet; every other mode awards the full amount.
		int award = Math.round(gamePlay.awardBasePlanet / ((gamePlay.gameMode==GameConstants.gm_Challenge)?2:1));
		// Added on every call, so calling this twice for one stage pays twice.
		gameShop.moneyGame += award;
		
		GyLConst.paintGeneral.setShadowLayer(3.0f * GyLPreferences.scale, 0, 0, Color.BLACK);
		GyLConst.paintGeneral.setColor(Color.CYAN);
		// The award amount is inserted as parameter 1 of the localised string.
		GyLConst.fScanvas.drawText(stringKing.paramInsert(GyLCommon._s(R.string.awarded_with), 1, Integer.toString(award)), GyLPreferences.width/2, GyLPreferences.height*7/10 + GyLConst.paintGeneral.getTextSize(), GyLConst.paintGeneral);
		
		GyLConst.paintGeneral.setShadowLayer(3.0f * GyLPreferences.scale, 0, 0, Color.CYAN);
		GyLConst.paintGeneral.setColor(Color.WHITE);
		GyLConst.paintGeneral.setTypeface(GyLConst.myFont_Victorian);
		GyLConst.paintGeneral.setTextSize(29.0f * GyLPreferences.scale);
		
		// Lines stack at fixed screen fractions: title at 1/4, time bonus at 3/5, award at 7/10,
		// this prompt at 4/5 and the back hint at 7/8, each plus its text size.
		GyLConst.fScanvas.drawText(GyLCommon._s(R.string.touch_to_cont_dot_dot_dot), GyLPreferences.width/2, GyLPreferences.height/5*4 + GyLConst.paintGeneral.getTextSize(), GyLConst.paintGeneral);
		GyLConst.fScanvas.drawText(GyLCommon._s(R.string.touch_to_cont_dot_dot_dot), GyLPreferences.width/2, GyLPreferences.height/5*4 + GyLConst.paintGeneral.getTextSize(), GyLConst.paintGeneral);
		
		GyLConst.paintGeneral.setTypeface(GyLConst.myFont_Narkisim);
		GyLConst.paintGeneral.setTextSize(23.0f * GyLPreferences.scale);
		
		GyLConst.fScanvas.drawText(GyLCommon._s(R.string.press_back_to_menu), GyLPreferences.width/2, GyLPreferences.height/8*7 + GyLConst.paintGeneral.getTextSize(), GyLConst.paintGeneral);
    }
    
    // ============================================================================================
    public static void failedStage() {
    	// Paints the stage-failed texts onto fScanvas with the same layout as completedStage, but
    	// changes no score, money or achievements.
    	GyLConst.paintGeneral.reset();
		GyLConst.paintGeneral.setTypeface(GyLConst.myFont_Coaster);
		GyLConst.paintGeneral.setColor(Color.WHITE);
		GyLConst.paintGeneral.setAntiAlias(true);
		GyLConst.paintGeneral.setTextSize(38.0f * GyLPreferences.scale);
		GyLConst.paintGeneral.setTextAlign(Paint.Align.CENTER);
		GyLConst.paintGeneral.setShadowLayer(4.0f * GyLPreferences.scale, 0, 0, Color.CYAN);
		
		// Any mode other than gm_Adventure uses the CHALLENGE label and the challenge map length
		// here.
		GyLConst.fScanvas.drawText(GyLCommon._s((gamePlay.gameMode == GameConstants.gm_Adventure)?R.string.STAGE:R.string.CHALLENGE) + " " + gamePlay.stage + " of " + (gamePlay.gameMode==GameConstants.gm_Adventure?unitMap.map_length_adv():unitMap.map_length_cha()), GyLPreferences.width/2, GyLPreferences.height/4 + GyLConst.paintGeneral.getTextSize(), GyLConst.paintGeneral);
		GyLConst.fScanvas.drawText(GyLCommon._s((gamePlay.gameMode == GameConstants.gm_Adventure)?R.string.STAGE:R.string.CHALLENGE) + " " + gamePlay.stage + " of " + (gamePlay.gameMode==GameConstants.gm_Adventure?unitMap.map_length_adv():unitMap.map_length_cha()), GyLPreferences.width/2, GyLPreferences.height/4 + GyLConst.paintGeneral.getTextSize(), GyLConst.paintGeneral);
		
		GyLConst.paintGeneral.setShadowLayer(3.0f * GyLPreferences.scale, 0, 0, Color.BLACK);
		GyLConst.paintGeneral.setColor(Color.CYAN);
		// The no-award line takes the award line's place at 7/10 of the height.
		GyLConst.fScanvas.drawText(GyLCommon._s(R.string.no_award), GyLPreferences.width/2, GyLPreferences.height*7/10 + GyLConst.paintGeneral.getTextSize(), GyLConst.paintGeneral);
		
		GyLConst.paintGeneral.setColor(Color.WHITE);
		GyLConst.paintGeneral.setShadowLayer(3.0f * GyLPreferences.scale, 0, 0, Color.CYAN);
		GyLConst.paintGeneral.setTypeface(GyLConst.myFont_Victorian);
		GyLConst.paintGeneral.setTextSize(29.0f * GyLPreferences.scale);
		
		GyLConst.fScanvas.drawText(GyLCommon._s(R.string.touch_to_cont_dot_dot_dot), GyLPreferences.width/2, GyLPreferences.height/5*4 + GyLConst.paintGeneral.getTextSize(), GyLConst.paintGeneral);
		GyLConst.fScanvas.drawText(GyLCommon._s(R.string.touch_to_cont_dot_dot_dot), GyLPreferences.width/2, GyLPreferences.height/5*4 + GyLConst.paintGeneral.getTextSize(), GyLConst.paintGeneral);
		
		GyLConst.paintGeneral.setTypeface(GyLConst.myFont_Narkisim);
		GyLConst.paintGeneral.setTextSize(23.0f * GyLPreferences.scale);

		GyLConst.fScanvas.drawText(GyLCommon._s(R.string.press_back_to_menu), GyLPreferences.width/2, GyLPreferences.height/8*7 + GyLConst.paintGeneral.getTextSize(), GyLConst.paintGeneral);
    }

    // ============================================================================================
    public static void createIntroBg() {
    	// Tiles sprite 448 across the top; the extra tile covers a partial remainder. Example:
    	// width 800 and a 300-wide tile give 3 tiles covering 0..900.
    	for (int i=0; i<GyLPreferences.width/GyLConst.spriteWidth[448]+1; i++) {
    		GyLConst.fScanvas.drawBitmap(GyLConst.sprites[448], (float) GyLConst.spriteWidth[448] * i, 0, null);
    	}
    }
    
    // ============================================================================================
    public static void roloCloseHorizontalOnCanvas(Canvas c, int counter) {
    	// Horizontal shutter: black covers columns px to the right edge, so px = width shows
    	// nothing and px = 0 covers the screen.
    	int px;
    	GyLConst.paintGeneral.reset();
		GyLConst.paintGeneral.setColor(Color.BLACK);
		// Eased from width with a change of minus the width over 15, moving the edge leftward.
		px = (int) mathStuff.quartEaseInOut(counter, GyLPreferences.width, -GyLPreferences.width, 15.0f);	
		c.drawRect(px,0,GyLPreferences.width, GyLPreferences.height,GyLConst.paintGeneral);
    }
    
    // ============================================================================================
    public static void whiteOut(Canvas c, int counter) {
    	// Full-screen white flash that fades as counter rises.
    	GyLConst.paintGeneral.reset();
    	// Alpha drops 16 per step: counter 0 gives opaque 255, 8 gives 127 and 15 gives 15;
    	// counters 0 to 15 keep it in the 0..255 range.
    	GyLConst.paintGeneral.setARGB(255 - counter*16,255,255,255);
    	GyLConst.paintGeneral.setStyle(Paint.Style.FILL);
    	c.drawRect(0,0,GyLPreferences.width, GyLPreferences.height, GyLConst.paintGeneral);
    }

    // ============================================================================================
    public static void infoMaker(String title, String bottomInfo, int bonusBlobId, String str, boolean drawBackground) {
    	// Redraws iSCanvas as an info panel the size of sprite 277: optional dark rounded backing,
    	// centred title, optional footer line, an optional icon and multi-line body text. shopHint
    	// draws on the same canvas, so the later call wins.
    	int x;
    	int rh;
    	graphCare.canvasClear(GyLConst.iSCanvas);
    	// Without the backing, the panel stays transparent except for the texts and icon.
    	if (drawBackground) {
    		GyLConst.paintGeneral.reset();
	    	GyLConst.paintGeneral.setAntiAlias(true);
			GyLConst.paintGeneral.setARGB(128, 0, 0, 0);
			GyLConst.paintGeneral.setStyle(Paint.Style.FILL);
		
			rect2.set(0,0,GyLConst.spriteWidth[277],GyLConst.spriteHeight[277]);
			GyLConst.iSCanvas.drawRoundRect(rect2, 10*GyLPreferences.scale, 10*GyLPreferences.scale, GyLConst.paintGeneral);
    	}
    	
    	GyLConst.paintGeneral.reset();
		GyLConst.paintGeneral.setAntiAlias(true);
		GyLConst.paintGeneral.setTypeface(GyLConst.myFont_Narkisim);
		GyLConst.paintGeneral.setTextSize(28.0f * GyLPreferences.scale);
		GyLConst.paintGeneral.setTextAlign(Paint.Align.CENTER);
		GyLConst.paintGeneral.setColor(Color.WHITE);
		GyLConst.paintGeneral.setShadowLayer(4.0f * GyLPreferences.scale, 0, 0, Color.CYAN);
		
		// Title centred, with its baseline one text size down.
		GyLConst.iSCanvas.drawText(title, GyLConst.spriteWidth[277]/2, GyLConst.paintGeneral.getTextSize(), GyLConst.paintGeneral);
		
		// An empty footer string draws nothing; the string must not be null.
		if (bottomInfo.length() > 0) {
			GyLConst.paintGeneral.setTextSize(16.0f * GyLPreferences.scale);
			GyLConst.iSCanvas.drawText(bottomInfo, GyLConst.spriteWidth[277]/2, GyLConst.spriteHeight[277] - GyLConst.paintGeneral.getTextSize()/2, GyLConst.paintGeneral);
		}
		
		// Body indent defaults to one text size when no icon is given.
		GyLConst.paintGeneral.setTextSize(22.0f * GyLPreferences.scale);
		x = (int) GyLConst.paintGeneral.getTextSize();
		// A sprite id of -1 or below means no icon; otherwise the icon sits half its width from
		// the left, centred vertically, and the body starts two icon widths in.
		if (bonusBlobId > -1) {
			GyLConst.iSCanvas.drawBitmap(GyLConst.sprites[bonusBlobId], GyLConst.spriteWidth[bonusBlobId]/2, (GyLConst.spriteHeight[277] - GyLConst.spriteHeight[bonusBlobId])/2, null);
			x = GyLConst.spriteWidth[bonusBlobId]*2;
			
		}
		GyLConst.paintGeneral.setTextAlign(Paint.Align.LEFT);
		// Estimated block height: line count plus one, times the text size, times 1.1. Example: 3
		// lines at size 22 give round(96.8) = 97.
		rh = Math.round((str.split("\n").length+1)*GyLConst.paintGeneral.getTextSize()*1.1f);
		// Vertical centring: on a 200-high panel the 97 above gives (200-97)/2 + 33 = 84 for the
		// first baseline, with 33 from 22*3/2.
		graphCare.textOut(str, 
				x, 
				(GyLConst.spriteHeight[277] - rh)/2+(int) GyLConst.paintGeneral.getTextSize()*3/2, 
				GyLConst.paintGeneral, GyLConst.iSCanvas);
    }

    // ============================================================================================
    public static void timeBonusMaker(int pr) {
    	// Writes the percentage onto hSCanvas, replacing whatever magicHintMaker left there.
    	graphCare.canvasClear(GyLConst.hSCanvas);
    	GyLConst.paintGeneral.reset();
		GyLConst.paintGeneral.setAntiAlias(true);
		GyLConst.paintGeneral.setTypeface(GyLConst.myFont_Coaster);
		GyLConst.paintGeneral.setTextSize(29.0f * GyLPreferences.scale);
		GyLConst.paintGeneral.setTextAlign(Paint.Align.LEFT);
		GyLConst.paintGeneral.setColor(Color.WHITE);
		GyLConst.paintGeneral.setShadowLayer(3.0f * GyLPreferences.scale, 0, 0, Color.CYAN);
		// Left aligned 3 pixels in, baseline at nine-tenths of the text size; the second draw
		// strengthens the glow.
		GyLConst.hSCanvas.drawText(Integer.toString(pr) + "%", 3.0f * GyLPreferences.scale, GyLConst.paintGeneral.getTextSize()*9.0f/10.0f, GyLConst.paintGeneral);
		GyLConst.hSCanvas.drawText(Integer.toString(pr) + "%", 3.0f * GyLPreferences.scale, GyLConst.paintGeneral.getTextSize()*9.0f/10.0f, GyLConst.paintGeneral);
    }
    
    // ============================================================================================
    public static void makeHelp() {
    	// Clears the entire fScanvas, dropping any background, and draws only the centred
    	// translucent help box.
    	int w,h,x,y;
    	graphCare.canvasClear(GyLConst.fScanvas);
    	// small background help
    	GyLConst.paintGeneral.reset();
		GyLConst.paintGeneral.setAntiAlias(true);
		GyLConst.paintGeneral.setARGB(128, 0, 0, 0);
		GyLConst.paintGeneral.setStyle(Paint.Style.FILL);
		
		// centered rounded box
		h = Math.round(440 * GyLPreferences.scale);
		w = Math.round(660 * GyLPreferences.scale);
		// Centred box 660 by 440 at scale; for example scale 1 on 800x480 puts its corner at (70,
		// 20).
		x = (GyLPreferences.width-w)/2;
		y = (GyLPreferences.height-h)/2;
		
		rect2.set(x,y,x+w,y+h);
		GyLConst.fScanvas.drawRoundRect(rect2, 20*GyLPreferences.scale, 20*GyLPreferences.scale, GyLConst.paintGeneral);
    }
    
    // ============================================================================================
    public static void makeCongrat() {
    	
    	// Replaces fScanvas with the congratulations screen, centring texts on half of sprite
    	// 274's width rather than the screen's.
    	graphCare.canvasClear(GyLConst.fScanvas);
    	GyLConst.fScanvas.drawBitmap(GyLConst.sprites[274], 0, 0, null);
    	
    	GyLConst.paintGeneral.reset();
		GyLConst.paintGeneral.setTypeface(GyLConst.myFont_Coaster);
		GyLConst.paintGeneral.setColor(Color.WHITE);
		GyLConst.paintGeneral.setAntiAlias(true);
		GyLConst.paintGeneral.setTextSize(60.0f * GyLPreferences.scale);
		GyLConst.paintGeneral.setTextAlign(Paint.Align.CENTER);
		GyLConst.paintGeneral.setShadowLayer(4.0f * GyLPreferences.scale, 0, 0, Color.CYAN);
		
		graphCare.textWidth(GyLCommon._s(R.string.CONGRATULATIONS),GyLConst.paintGeneral);
		// Heading at one third of the screen height plus half its size; drawn twice for a stronger
		// glow.
		GyLConst.fScanvas.drawText(GyLCommon._s(R.string.CONGRATULATIONS), GyLConst.spriteWidth[274]/2 , GyLPreferences.height/3 + GyLConst.paintGeneral.getTextSize()/2.0f, GyLConst.paintGeneral);
		GyLConst.fScanvas.drawText(GyLCommon._s(R.string.CONGRATULATIONS), GyLConst.spriteWidth[274]/2 , GyLPreferences.height/3 + GyLConst.paintGeneral.getTextSize()/2.0f, GyLConst.paintGeneral);
	
		GyLConst.paintGeneral.setTextSize(40.0f * GyLPreferences.scale);

		// Score line three text sizes below the middle, showing gamePlay.score as it is at call
		// time.
		GyLConst.fScanvas.drawText(GyLCommon._s(R.string.YOUR_SCORE) + " " + gamePlay.score, GyLConst.spriteWidth[274]/2, GyLPreferences.height/2 + GyLConst.paintGeneral.getTextSize()*3.0f, GyLConst.paintGeneral);
		GyLConst.fScanvas.drawText(GyLCommon._s(R.string.YOUR_SCORE) + " " + gamePlay.score, GyLConst.spriteWidth[274]/2, GyLPreferences.height/2 + GyLConst.paintGeneral.getTextSize()*3.0f, GyLConst.paintGeneral);
		
		
		GyLConst.paintGeneral.setShadowLayer(3.0f * GyLPreferences.scale, 0, 0, Color.CYAN);
		GyLConst.paintGeneral.setTypeface(GyLConst.myFont_Victorian);
		GyLConst.paintGeneral.setTextSize(29.0f * GyLPreferences.scale);
		
		GyLConst.fScanvas.drawText(GyLCommon._s(R.string.touch_to_cont_dot_dot_dot), GyLConst.spriteWidth[274]/2, GyLPreferences.height/5*4 + GyLConst.paintGeneral.getTextSize(), GyLConst.paintGeneral);
		GyLConst.fScanvas.drawText(GyLCommon._s(R.string.touch_to_cont_dot_dot_dot), GyLConst.spriteWidth[274]/2, GyLPreferences.height/5*4 + GyLConst.paintGeneral.getTextSize(), GyLConst.paintGeneral);
    }
    
    // ============================================================================================
    public static void hyperbeesBG(Canvas c) {
    	// Translucent box at the bottom right, starting a sprite-449 width plus a quarter of its
    	// height in from the edges.
    	int hx = GyLPreferences.width  - GyLConst.spriteWidth[449]*1 - GyLConst.spriteHeight[449]*1/4;
    	int hy = GyLPreferences.height - GyLConst.spriteHeight[449]*1 - GyLConst.spriteHeight[449]*1/4;
    	GyLConst.paintGeneral.reset();
    	GyLConst.paintGeneral.setARGB(128,0,0,0);
    	// The rectangle extends one sprite height past the right and bottom edges, so only its
    	// top-left corner's rounding shows on screen.
    	rect2.set(hx, hy, GyLPreferences.width + GyLConst.spriteHeight[449], GyLPreferences.height + GyLConst.spriteHeight[449]);
    	c.drawRoundRect(rect2, GyLConst.spriteHeight[449] / 4, GyLConst.spriteHeight[449]/ 4, GyLConst.paintGeneral);

    }
    
    // ============================================================================================
    public static void prepareShop() {prepareShop(false);}
    /**
     * Rebuilds shopCanvas and stores every touch area in gameShop. With buyChange false, as the
     * no-argument overload passes, it also returns to page 0 and re-rolls the star decorations;
     * with true, both stay as they are. It returns before changing anything when outOfMemory is
     * set.
     */
    public static void prepareShop(boolean buyChange) {

    	if (GyLCommon.outOfMemory) return;
    	
		int y, h;
		int x,w;
		
		// The shop is marked as drawn and no info panel is recorded as shown.
		gameShop.needRefresh   = false;
		gameShop.drawedInfoPanel = -1;
		
		if (!buyChange) gameShop.shopPage = 0;
		
		if (GyLCommon.outOfMemory) return;
		// prepare shopCanvas
		
		graphCare.canvasClear(GyLConst.shopCanvas);
		// Screen offset that centres the shop sprite 271; shopCanvas coordinates start at the
		// shop's own origin, and featAppX/Y add this offset.
		gameShop.oX = (GyLPreferences.width - GyLConst.spriteWidth [271])/2;
		gameShop.oY = (GyLPreferences.height- GyLConst.spriteHeight[271])/2;
			
		// === background rectangle of the shop
		GyLConst.paintGeneral.reset();
		GyLConst.paintGeneral.setAntiAlias(true);
		GyLConst.paintGeneral.setARGB(192, 0, 0, 0);
		GyLConst.paintGeneral.setStyle(Paint.Style.FILL);
	
		// Shop backing box, 660 by 440 scaled, at the canvas origin.
		h = Math.round(440 * GyLPreferences.scale);
		w = Math.round(660 * GyLPreferences.scale);
		
		x = 0; 
		y = 0;
		
		rect2.set(x,y,x+w,y+h);
		GyLConst.shopCanvas.drawRoundRect(rect2, 20*GyLPreferences.scale, 20*GyLPreferences.scale, GyLConst.paintGeneral);
		
		// === CALCULATE SIZE OF SQUARE AREAS
		gameShop.itemW = Math.round(100 * GyLPreferences.scale);
		// Square cell size, 100 pixels scaled, read by the star layout and the shop's text
		// placements.
		gameShop.itemH = Math.round(100 * GyLPreferences.scale);
		
		// generate randomly positioned stars positions for this event
		if (!buyChange) for (int i=0; i<30; i++) {
			// Thirty star positions inside a cell: even entries lie right of the centre by itemW/8
			// plus randomRange(itemW/4), odd entries left by the same amounts. Example itemW 100
			// gives x = 50 + 12 + randomRange(25) for even ones; y is nine-tenths of
			// randomRange(50) plus 50, in the lower half.
			gameShop.constX[i] = gameShop.itemW/2 + ((i%2==0)?(mathStuff.randomRange(gameShop.itemW/4) + gameShop.itemW/8):(- mathStuff.randomRange(gameShop.itemW/4) - gameShop.itemW/8));
			gameShop.constY[i] = (int)(mathStuff.randomRange(gameShop.itemH/2)*9.0f/10.0f + gameShop.itemH/2.0f);
			gameShop.constS[i] = mathStuff.randomRange(1000);
		}
		
		// Fifteen cells, laid out by oneShopItemDraw as three rows of five.
		for (int i=0; i<15; i++) {
			oneShopItemDraw(i);
		}
    	
    	GyLConst.paintGeneral.reset();
		GyLConst.paintGeneral.setAntiAlias(true);
		GyLConst.paintGeneral.setTypeface(GyLConst.myFont_Victorian);
		GyLConst.paintGeneral.setTextSize(80.0f * GyLPreferences.scale);
		GyLConst.paintGeneral.setTextAlign(Paint.Align.CENTER);
		GyLConst.paintGeneral.setARGB(102, 255, 255, 255);
		// The title is centred at x = 600 pixels scaled, with its baseline one text size down.
		graphCare.textOut(GyLCommon._s(R.string.shop_shop), Math.round(600 * GyLPreferences.scale), Math.round(GyLConst.paintGeneral.getTextSize()), GyLConst.paintGeneral, GyLConst.shopCanvas);
    
		// -----------------------------------------------------
		gameShop.backX = 0 + (GyLConst.spriteWidth[432]/6) ;
		// Touch area of the back button, matching exactly where its sprite is drawn below.
		gameShop.backY = (GyLConst.spriteHeight[271]-GyLConst.spriteHeight[432]);
		gameShop.backW = GyLConst.spriteWidth [432];
		gameShop.backH = GyLConst.spriteHeight[432];
			
		// Bottom-left corner, one sixth of its width in from the left edge.
		GyLConst.shopCanvas.drawBitmap(GyLConst.sprites[432],0 + (GyLConst.spriteWidth[432]/6),(GyLConst.spriteHeight[271]-GyLConst.spriteHeight[432]), null);   
		
		// make buy block at the bottom of shop
		// === gameShop.buyX,Y and gameShop...
		GyLConst.paintGeneral.reset();
		GyLConst.paintGeneral.setAntiAlias(true);
		GyLConst.paintGeneral.setTypeface(GyLConst.myFont_Coaster);
		GyLConst.paintGeneral.setTextSize(48.0f * GyLPreferences.scale);
		GyLConst.paintGeneral.setTextAlign(Paint.Align.LEFT);
		GyLConst.paintGeneral.setColor(Color.WHITE);
		GyLConst.paintGeneral.setShadowLayer(5f * GyLPreferences.scale, 0, 0, Color.CYAN);
		
		// Buy label size and position: buyX is the left edge of the left-aligned text, centred on
		// the shop width.
		gameShop.buyW = graphCare.textWidth(GyLCommon._s(R.string.buy), GyLConst.paintGeneral);
		gameShop.buyH = Math.round(GyLConst.paintGeneral.getTextSize() * 1.1f);
		gameShop.buyX = (int) ((GyLConst.spriteWidth[271]-gameShop.buyW)/2.0f);
		// Baseline a third of the text size above the shop's bottom.
		gameShop.buyY = (int) (GyLConst.spriteHeight[271] - GyLConst.paintGeneral.getTextSize()*2.0f/6.0f);
		GyLConst.shopCanvas.drawText(GyLCommon._s(R.string.buy), gameShop.buyX, gameShop.buyY, GyLConst.paintGeneral);
		// Turns the stored value from the baseline into the top of the touch area. Example: a
		// 440-high shop and size 48 give baseline 424 and top 376.
		gameShop.buyY -= GyLConst.paintGeneral.getTextSize();
		
		// page left right button
		gameShop.leftX = GyLConst.spriteWidth[271] + 0 - GyLConst.spriteWidth[488]*7;
		// The left arrow sits seven arrow widths in from the right edge, lifted by 1.1 of its
		// height from the bottom.
		gameShop.leftY = (int) (GyLConst.spriteHeight[271] - GyLConst.spriteHeight[488] * 1.1f);
		gameShop.leftW = GyLConst.spriteWidth[488];
		gameShop.leftH = GyLConst.spriteHeight[488];
		GyLConst.shopCanvas.drawBitmap(GyLConst.sprites[488], gameShop.leftX, gameShop.leftY, null);
		
		// The right arrow starts 2.5 of its widths after the left arrow's start.
		gameShop.rightX = (int) (gameShop.leftX + GyLConst.spriteWidth[490]*2.5f);
		gameShop.rightY = gameShop.leftY;
		gameShop.rightW = GyLConst.spriteWidth[490];
		gameShop.rightH = GyLConst.spriteHeight[490];
		GyLConst.shopCanvas.drawBitmap(GyLConst.sprites[490], gameShop.rightX, gameShop.rightY, null);
		
		GyLConst.paintGeneral.reset();
		GyLConst.paintGeneral.setAntiAlias(true);
		GyLConst.paintGeneral.setTypeface(GyLConst.myFont_Coaster);
		GyLConst.paintGeneral.setTextSize(32.0f * GyLPreferences.scale);
		GyLConst.paintGeneral.setTextAlign(Paint.Align.CENTER);
		GyLConst.paintGeneral.setColor(Color.WHITE);
		GyLConst.paintGeneral.setShadowLayer(3.0f * GyLPreferences.scale, 0, 0, Color.CYAN);
		// Page label centred in the gap between the arrows; the page count in the label is fixed
		// at 2.
		GyLConst.shopCanvas.drawText((gameShop.shopPage+1) + "/2", (gameShop.leftX+gameShop.leftW+((gameShop.rightX-gameShop.leftX-gameShop.leftW)/2)), (int) (GyLConst.spriteHeight[271]-GyLConst.paintGeneral.getTextSize()*4.0f/6.0f), GyLConst.paintGeneral);

		// === COORDINATES OF 'no ads'
		GyLConst.paintGeneral.reset();
		GyLConst.paintGeneral.setAntiAlias(true);
		GyLConst.paintGeneral.setTypeface(GyLConst.myFont_Narkisim);
		GyLConst.paintGeneral.setTextSize(24.0f * GyLPreferences.scale);
		GyLConst.paintGeneral.setTextAlign(Paint.Align.CENTER);
		GyLConst.paintGeneral.setARGB(128, 255, 255, 255);
		// Measured with the CENTER-aligned paint; w becomes the touch area's width.
		w = graphCare.textWidth("Remove", GyLConst.paintGeneral);
		
		// Text centre x derived from the word's width; for example w 74 on a 660-wide shop gives
		// (int)(660 - 54.8) = 605.
		gameShop.removeAdsX = (int) (GyLConst.spriteWidth [271] - (w*100/135.0f));
		gameShop.removeAdsY = (int) (GyLConst.spriteHeight[271] - (GyLConst.paintGeneral.getTextSize()*100/60.0f));
		gameShop.removeAdsW = w;
		// Two lines tall at 1.1 times the text size.
		gameShop.removeAdsH = Math.round(GyLConst.paintGeneral.getTextSize() * 1.1f * 2.0f);
		
		// The label is drawn only when ads are not turned off, but the touch area below is
		// computed either way.
		if (!GyLCommon.isNoAd())
			graphCare.textOut("Remove\nads!",
				gameShop.removeAdsX, 
				gameShop.removeAdsY, 
				GyLConst.paintGeneral, GyLConst.shopCanvas);		
		
		// Converts the centred x into the area's left edge.
		gameShop.removeAdsX -= gameShop.removeAdsW / 2;
		// Moves y from the first baseline up one text size to the top of the area.
		gameShop.removeAdsY  = (int) (gameShop.removeAdsY - GyLConst.paintGeneral.getTextSize());
		
		// ========================= draw current balance
		GyLConst.paintGeneral.reset();
		GyLConst.paintGeneral.setAntiAlias(true);
		GyLConst.paintGeneral.setTypeface(GyLConst.myFont_Narkisim);
		GyLConst.paintGeneral.setTextSize(36.0f * GyLPreferences.scale);
		GyLConst.paintGeneral.setTextAlign(Paint.Align.LEFT);
		GyLConst.paintGeneral.setColor(Color.rgb(0xA5,0xB2,0xB7));
		GyLConst.paintGeneral.setShadowLayer(2.0f * GyLPreferences.scale, 0.0f, 2.0f * GyLPreferences.scale, Color.BLACK);
		
		// Left inset of half the text size.
		x = (int) ((GyLConst.paintGeneral.getTextSize()/2.0f));
	
		GyLConst.shopCanvas.drawText(GyLCommon._s(R.string.current_balance), x, GyLConst.paintGeneral.getTextSize(),   GyLConst.paintGeneral);

    	// The label's width including a trailing space is saved in cbalance_text_width.
    	gameShop.cbalance_text_width   = graphCare.textWidth(GyLCommon._s(R.string.current_balance).concat(" "), GyLConst.paintGeneral);
    }
    
    // ============================================================================================
    public static void oneShopItemDraw_ikon(int ikon, int x, int y, boolean directXY) {
    	// Draws a shop icon onto shopCanvas. By default the icon is aligned to the bottom-right of
    	// a box the size of sprite 278 at (x,y); with directXY it goes to that box's top-left.
    	// Both cases add a 6-by-3 scaled inset.
    	int x2, y2;
    	x2 = GyLConst.spriteWidth [278] - GyLConst.spriteWidth [ikon];
  		y2 = GyLConst.spriteHeight[278] - GyLConst.spriteHeight[ikon];
  		// Drops the alignment offsets so x and y are used as given.
  		if (directXY) {x2 = 0; y2 = 0;}
  		GyLConst.shopCanvas.drawBitmap(GyLConst.sprites[ikon], 6*GyLPreferences.scale + x + x2, 3*GyLPreferences.scale + y + y2, null);
    }
    
    // ============================================================================================
    public static void oneShopItemDraw_level(int x, int y, int level, boolean isMax) {
    	// Draws an item's level in the right half of its cell: a small label and a large level
    	// string, or a single max-level text. 72 scaled pixels from the cell's left is the
    	// column's centre.
    	GyLConst.paintGeneral.reset();
		GyLConst.paintGeneral.setAntiAlias(true);
		GyLConst.paintGeneral.setTypeface(GyLConst.myFont_Narkisim);
		GyLConst.paintGeneral.setTextAlign(Paint.Align.CENTER);
		GyLConst.paintGeneral.setARGB(255,165,178,183);
		GyLConst.paintGeneral.setShadowLayer(3.0f * GyLPreferences.scale, 0, 3.0f * GyLPreferences.scale, Color.BLACK);
		
  		// Below max: the small label is drawn 8 pixels down and the large text 24 pixels down,
  		// both plus their text size.
  		if (!isMax) { 
  			GyLConst.paintGeneral.setTextSize(16.0f * GyLPreferences.scale); 
  			GyLConst.shopCanvas.drawText(GyLCommon._s(R.string.shop_level), x + (72.0f * GyLPreferences.scale), y  + (8.0f * GyLPreferences.scale) + GyLConst.paintGeneral.getTextSize(), GyLConst.paintGeneral);
  			GyLConst.paintGeneral.setTextSize(32.0f * GyLPreferences.scale);
  			GyLConst.paintGeneral.setShadowLayer(2.0f * GyLPreferences.scale, 0, 2.0f * GyLPreferences.scale, Color.BLACK);
  			// The level string id is the base id plus level - 1: level 1 uses the base itself and
  			// level 2 the next id.
  			GyLConst.shopCanvas.drawText(GyLCommon._s(2131099888 + level - 1), x + (72.0f * GyLPreferences.scale), y  + (24.0f * GyLPreferences.scale) + GyLConst.paintGeneral.getTextSize(), GyLConst.paintGeneral);  			
  		}
		else {
			GyLConst.paintGeneral.setTextSize(30.0f * GyLPreferences.scale);
			GyLConst.paintGeneral.setShadowLayer(2.0f * GyLPreferences.scale, 0, 2.0f * GyLPreferences.scale, Color.BLACK);
			// At max, one 30-pixel text is drawn through textOut.
			graphCare.textOut(GyLCommon._s(R.string.shop_level_max), (int)(x + (72.0f * GyLPreferences.scale)), (int)(y + GyLConst.paintGeneral.getTextSize()), GyLConst.paintGeneral, GyLConst.shopCanvas, 1.0f);
		}
    }
    
    // ============================================================================================
    public static void oneShopItemDraw_pieces(int x, int y, int pieces) {
    	// Draws the owned piece count large, centred 72 scaled pixels in, baseline 44 pixels down.
    	GyLConst.paintGeneral.reset();
		GyLConst.paintGeneral.setAntiAlias(true);
		GyLConst.paintGeneral.setTypeface(GyLConst.myFont_Narkisim);
		GyLConst.paintGeneral.setTextAlign(Paint.Align.CENTER);
		GyLConst.paintGeneral.setARGB(255,165,178,183);
		GyLConst.paintGeneral.setTextSize(50.0f * GyLPreferences.scale);
		GyLConst.paintGeneral.setShadowLayer(2.0f * GyLPreferences.scale, 0, 2.0f * GyLPreferences.scale, Color.BLACK);
		GyLConst.shopCanvas.drawText(Integer.toString(pieces), x + (72.0f * GyLPreferences.scale), y  + (44.0f * GyLPreferences.scale), GyLConst.paintGeneral);
    }
    
    // ============================================================================================
    public static void oneShopItemDraw_price(int x, int y, int priceInMoney, int priceInStars) {
    	// Draws a cell's price: the money line, with a trailing + when stars are also needed, and
    	// a second line for stars. Each is coloured by affordability: white or yellow when it can
    	// be paid, magenta when not.
    	GyLConst.paintGeneral.reset();
		GyLConst.paintGeneral.setAntiAlias(true);
		GyLConst.paintGeneral.setTypeface(GyLConst.myFont_Narkisim);

		float yp;
		GyLConst.paintGeneral.setTextSize(22.0f * GyLPreferences.scale);
		// With no star price the money line drops 12 scaled pixels, since no stars line follows
		// it.
		yp = (priceInStars==0)?12.0f:0;
			
		// Affordable when the price does not exceed gameShop.moneyGame.
		if (priceInMoney <= gameShop.moneyGame) {
			GyLConst.paintGeneral.setColor(Color.WHITE);
			GyLConst.paintGeneral.setShadowLayer(3f * GyLPreferences.scale, 0, 0, Color.CYAN);
		} else {
			GyLConst.paintGeneral.setColor(Color.MAGENTA);
			GyLConst.paintGeneral.setShadowLayer(3f * GyLPreferences.scale, 0, 0, Color.BLACK);
		}
		// Drawn at 8 scaled pixels in from the cell's left, 72 pixels down plus any drop.
		GyLConst.shopCanvas.drawText("$" + priceInMoney + ((priceInStars > 0)?"+":""), x + (8.0f * GyLPreferences.scale), y + ((72.0f + yp) * GyLPreferences.scale), GyLConst.paintGeneral);
		
		// Available stars are getRealMoneyStars() minus spendMoneyStars: for example 20 and 5 give
		// 15, so a price of 15 is yellow and 16 magenta.
		if (priceInStars > 0) {
			// enough stars?
			if (priceInStars <= (gameShop.getRealMoneyStars() - gameShop.spendMoneyStars)) {
				GyLConst.paintGeneral.setColor(Color.YELLOW);
				GyLConst.paintGeneral.setShadowLayer(3f * GyLPreferences.scale, 0, 0, Color.BLACK);
			} else {
				GyLConst.paintGeneral.setColor(Color.MAGENTA);
				GyLConst.paintGeneral.setShadowLayer(3f * GyLPreferences.scale, 0, 0, Color.BLACK);
			}
			GyLConst.shopCanvas.drawText(priceInStars + " " + GyLCommon._s(R.string.shop_Stars) , x + (8.0f * GyLPreferences.scale), y + (96.0f * GyLPreferences.scale), GyLConst.paintGeneral);
	    }    	
    }
    
    // ============================================================================================
    public static void oneShopItemDraw(int pos) {
    	// Draws cell pos on shopCanvas and records its position and prices in gameShop. Cells that
    	// interface_live reports as not live get only a faint outline and no prices.
    	int x,y;		
		boolean live;
		int ox,oy;
		
		// Cells start 40 scaled pixels below the shop top, leaving room for the balance line.
		ox = 0; oy = Math.round(40.0f * GyLPreferences.scale);
    	
    	int  h, w;
    	 
    	live = gameShop.interface_live(pos);
   
    	h = Math.round(100.0f * GyLPreferences.scale);
    	w = Math.round(100.0f * GyLPreferences.scale);
    	// Grid of five columns with a pitch of 110 and a margin of 10, scaled. Example at scale 1:
    	// pos 7 is column 2, row 1, so x = 230 and y = 160.
    	x = (int) (ox + (10.0f * GyLPreferences.scale) + (110.0f * GyLPreferences.scale)*(pos%5));
    	y = (int) (oy + (10.0f * GyLPreferences.scale) + (110.0f * GyLPreferences.scale)*Math.floor(pos / 5));
    	
    	// Stored so other code can find the cell by position.
    	gameShop.itemX[pos] = x;
    	gameShop.itemY[pos] = y; 

    	
    	// *** draw one square area
    	// cell background
    	GyLConst.paintGeneral.reset();
		// Three passes for live cells: a shadow rim, a black body with a drop shadow, then the
		// gradient face.
		GyLConst.paintGeneral.setAntiAlias(true);
		GyLConst.paintGeneral.setStyle(Paint.Style.FILL);
		GyLConst.paintGeneral.setColor(Color.BLACK);
		// Cell 0 gets a dark rim; the others get a faint light rim, offset one pixel up.
		if (pos == 0) GyLConst.paintGeneral.setShadowLayer(3f * GyLPreferences.scale, 0, -1 * GyLPreferences.scale, Color.argb(128, 0, 0, 0));
		else		  GyLConst.paintGeneral.setShadowLayer(2f * GyLPreferences.scale, 0, -1 * GyLPreferences.scale, Color.argb(128,255,255,255));
		
  		rect2.set(x,y,x+w,y+h);
  		if (live)  
  			GyLConst.shopCanvas.drawRoundRect(rect2, 10*GyLPreferences.scale, 10*GyLPreferences.scale, GyLConst.paintGeneral);
  		
  		// cell background / the face / gradient for buttons
  		GyLConst.paintGeneral.reset();
		GyLConst.paintGeneral.setAntiAlias(true);
		GyLConst.paintGeneral.setStyle(Paint.Style.FILL);
  		GyLConst.paintGeneral.setColor(Color.BLACK);
  		// Black body with a soft shadow 5 pixels below it.
  		GyLConst.paintGeneral.setShadowLayer(8f * GyLPreferences.scale, 0, 5f * GyLPreferences.scale, Color.BLACK);
  		
  		rect2.set(x,y,x+w,y+h);
  		if (live)
  			GyLConst.shopCanvas.drawRoundRect(rect2, 10*GyLPreferences.scale, 10*GyLPreferences.scale, GyLConst.paintGeneral);
	    
  		// === add gradient to this box
		GyLConst.paintGeneral.reset();
		GyLConst.paintGeneral.setAntiAlias(true);
		GyLConst.paintGeneral.setStyle(Paint.Style.FILL);
		// The gradient starts at oy and repeats every 110 scaled pixels, the row pitch, so each
		// row of cells gets the same shading; cell 0 runs the opposite way, light at top.
		if (pos == 0) GyLConst.paintGeneral.setShader(new LinearGradient(0, oy, 0, oy + 110 * GyLPreferences.scale, Color.rgb(0x57,0x65,0x6B), Color.BLACK, Shader.TileMode.REPEAT));
		else		  GyLConst.paintGeneral.setShader(new LinearGradient(0, oy, 0, oy + 110 * GyLPreferences.scale,Color.BLACK, Color.rgb(0x57,0x65,0x6B), Shader.TileMode.REPEAT));
	
		rect2.set(x,y,x+w,y+h);
		// Not-live cells skip the face and get only a faint white outline.
		if (live) 			
			GyLConst.shopCanvas.drawRoundRect(rect2, 10*GyLPreferences.scale, 10*GyLPreferences.scale, GyLConst.paintGeneral);
		else {
			// The paint is reset again because the gradient shader would otherwise stay on.
			GyLConst.paintGeneral.reset();
			GyLConst.paintGeneral.setAntiAlias(true);
			GyLConst.paintGeneral.setStyle(Paint.Style.STROKE);
			GyLConst.paintGeneral.setStrokeWidth(3 * GyLPreferences.scale);
			GyLConst.paintGeneral.setColor(Color.argb(48,255,255,255));
			GyLConst.shopCanvas.drawRoundRect(rect2, 10*GyLPreferences.scale, 10*GyLPreferences.scale, GyLConst.paintGeneral);
		}
  		
  		// ================ do the middle of it...
  		boolean isMyMaxLevel = false;
  		int priceInMoney = 0, priceInStars = 0, currentMyLevel = 0;
  		
		// Level and prices are queried only for live cells after cell 0; a max-level item keeps
		// both prices at 0.
		if ((pos > 0) && live) {
			gameShop.interface_itemID(pos);
			currentMyLevel	= gameShop.interface_currentMyLevel(pos);
			isMyMaxLevel	= gameShop.interface_isMyMaxLevel(pos);
			if (!isMyMaxLevel) {
				priceInMoney	= gameShop.interface_priceInMoney(pos);
				priceInStars	= gameShop.interface_priceInStars(pos);
			}
		}
		
		// draw mixed icon
		if      (pos == 0 ) {
			
			// Cell 0 shows the free-stars text instead of an item.
			GyLConst.paintGeneral.reset();
			GyLConst.paintGeneral.setAntiAlias(true);
			GyLConst.paintGeneral.setTypeface(GyLConst.myFont_Narkisim);
			GyLConst.paintGeneral.setTextAlign(Paint.Align.CENTER);
			GyLConst.paintGeneral.setColor(Color.rgb(128,128,0));
			GyLConst.paintGeneral.setShadowLayer(3.0f * GyLPreferences.scale, 0, 3.0f * GyLPreferences.scale, Color.BLACK);
			GyLConst.paintGeneral.setTextSize(32.0f * GyLPreferences.scale);
			
			graphCare.textOut(GyLCommon._s(R.string.shop_get_free_stars), gameShop.itemW/2+x, (int) (y + GyLConst.paintGeneral.getTextSize()*9.0f/10.0f), GyLConst.paintGeneral, GyLConst.shopCanvas, 1.0f);
	    	
			// featured app offer text
			if (TJhooker.isFeaturedAppOffer) {
				// The offer text is centred a quarter of the shop width in, at four cell heights
				// down.
				int fax = GyLConst.spriteWidth[271]/4;
				int fay = gameShop.itemH*4;
				GyLConst.paintGeneral.setTextSize(26.0f * GyLPreferences.scale);
				GyLConst.paintGeneral.setColor(Color.rgb(128,128,0));
			
				graphCare.textOut(stringKing.paramInsert(GyLCommon._s(R.string.featured_app_off), 1, String.valueOf(TJhooker.featuredAppStars)), fax, fay, GyLConst.paintGeneral, GyLConst.shopCanvas, 1.0f);
			
			}
			
			// *** Featured App touch area ***
			GyLConst.paintGeneral.setTextSize(26.0f * GyLPreferences.scale);
			// The featured app touch area is computed even when no offer is shown, and stored in
			// screen coordinates by adding oX and oY.
			gameShop.featAppW = graphCare.textWidth(GyLCommon._s(R.string.featured_app_off_to_testing_width), GyLConst.paintGeneral);
			gameShop.featAppH = (int) (GyLConst.paintGeneral.getTextSize() * 2.0f);
			// Centred on the same quarter-width point as the offer text.
			gameShop.featAppX = ((GyLConst.spriteWidth[271]/4) - gameShop.featAppW/2) + gameShop.oX;
			gameShop.featAppY = (int) ((gameShop.itemH*4) - GyLConst.paintGeneral.getTextSize()*8f/10f + gameShop.oY);
			
		}
		else if ((pos != 1) && (pos != 2) && (pos != 3)) {
   		
			// Cells other than 0 to 3 show only their icon.
			gameShop.interface_oneShopItemDraw_ikon(pos, x,y);
		}
		else { // icon with a title text
			// Cells 1 to 3 get the icon and a title text as well.
			gameShop.interface_oneShopItemDraw_ikon(pos, x, y);

			GyLConst.paintGeneral.reset();
			GyLConst.paintGeneral.setAntiAlias(true);
			GyLConst.paintGeneral.setTypeface(GyLConst.myFont_Narkisim);
			GyLConst.paintGeneral.setTextAlign(Paint.Align.CENTER);
			GyLConst.paintGeneral.setColor(Color.rgb(90,119,32));
			GyLConst.paintGeneral.setShadowLayer(3.0f * GyLPreferences.scale, 0, 3.0f * GyLPreferences.scale, Color.BLACK);
			GyLConst.paintGeneral.setTextSize(30.0f * GyLPreferences.scale);
	    	
			// Title string id is the base plus 100 plus pos - 1, so cell 1 uses base+100; drawn at
			// 0.9 through textOut.
			graphCare.textOut(GyLCommon._s(2131100000+100+pos-1), x+gameShop.itemW/2, (int)(y + GyLConst.paintGeneral.getTextSize()*9.0f/10.0f), GyLConst.paintGeneral, GyLConst.shopCanvas, 0.9f);
		}
		// Receives zero level and false for max-level on cell 0 and on cells that are not live.
		gameShop.interface_oneShopItemDraw_levelpieces(pos, x, y, currentMyLevel, isMyMaxLevel);
		// draw price
		gameShop.priceInMones[pos] = priceInMoney;
		// Prices are stored for every cell, zero when not queried.
		gameShop.priceInStars[pos] = priceInStars;
		
		// The max-level flag is passed with the prices, so a maxed item's zero price reaches the
		// price drawing call.
		gameShop.interface_oneShopItemDraw_price(pos, x, y, priceInMoney, priceInStars, isMyMaxLevel);
    }
    
    // ============================================================================================
    public static void oneShopItemExtraSign(int x, int y, int blinkOffset, Canvas c) {
    	// Draws a blinking + at the bottom-right corner of a sprite-278-sized box at (x,y), on the
    	// canvas passed in rather than shopCanvas.
    	int cx = x + GyLConst.spriteWidth [278];
		int cy = y + GyLConst.spriteHeight[278];
	
		
		
		GyLConst.paintGeneral.reset();
		GyLConst.paintGeneral.setAntiAlias(true);
		GyLConst.paintGeneral.setTypeface(GyLConst.myFont_Coaster);
		GyLConst.paintGeneral.setTextSize(30.0f * GyLPreferences.scale);
		GyLConst.paintGeneral.setTextAlign(Paint.Align.CENTER);
		
		// blinkArray advances every 2 counter ticks through 6 entries, and blinkOffset shifts the phase
		// so signs blink out of step. Entry 0 gives red 0, entry 1 gives 123, and anything else
		// gives 255.
		int cr = GyLConst.blinkArray[((gameShop.counter+blinkOffset)/2)%6];
		GyLConst.paintGeneral.setColor(Color.rgb((cr==0?0:cr==1?123:255), 255, 255));
		GyLConst.paintGeneral.setShadowLayer(5f * GyLPreferences.scale, 0, 0, Color.BLACK);
		                                                                                  
		// Baseline 9 scaled pixels below the corner.
		c.drawText("+", cx, cy+ 9.0f * GyLPreferences.scale, GyLConst.paintGeneral);
    }    
    
    // ============================================================================================
    public static void shopHint(String title, String bodyText, String pieces, String extraText) {
    	// Redraws iSCanvas as a shop hint: dark panel, title, centred body text and an optional
    	// bottom line of pieces and extra text. It shares iSCanvas with infoMaker.
    	graphCare.canvasClear(GyLConst.iSCanvas);
    	GyLConst.paintGeneral.reset();
		GyLConst.paintGeneral.setAntiAlias(true);
		// Alpha 223, darker than the info panel's 128.
		GyLConst.paintGeneral.setARGB(223, 0, 0, 0);
		GyLConst.paintGeneral.setStyle(Paint.Style.FILL);
		
		rect2.set(0,0,GyLConst.spriteWidth[277],GyLConst.spriteHeight[277]);
		GyLConst.iSCanvas.drawRoundRect(rect2, 10*GyLPreferences.scale, 10*GyLPreferences.scale, GyLConst.paintGeneral);
    	
    	GyLConst.paintGeneral.reset();
		GyLConst.paintGeneral.setAntiAlias(true);
		GyLConst.paintGeneral.setTypeface(GyLConst.myFont_Narkisim);
		GyLConst.paintGeneral.setTextSize(28.0f * GyLPreferences.scale);
		GyLConst.paintGeneral.setTextAlign(Paint.Align.CENTER);
		GyLConst.paintGeneral.setColor(Color.WHITE);
		GyLConst.paintGeneral.setShadowLayer(4.0f * GyLPreferences.scale, 0, 0, Color.CYAN);
		
		GyLConst.iSCanvas.drawText(title, GyLConst.spriteWidth[277]/2, GyLConst.paintGeneral.getTextSize(), GyLConst.paintGeneral);
		
		GyLConst.paintGeneral.setTextSize(24.0f * GyLPreferences.scale);
		int x = (int) (GyLConst.paintGeneral.getTextSize());
		GyLConst.paintGeneral.setTextAlign(Paint.Align.LEFT);
		// Block height estimate as in infoMaker: line count plus one, times the text size, times
		// 1.1.
		int rh = Math.round((bodyText.split("\n").length+1)*GyLConst.paintGeneral.getTextSize()*1.1f);
		graphCare.textOut(bodyText, 
				x, 
				(int)((GyLConst.spriteHeight[277] - rh)/2+(int) GyLConst.paintGeneral.getTextSize()*5.0f/4.0f), 
				GyLConst.paintGeneral, GyLConst.iSCanvas);

		// When both strings are empty the bottom line is skipped entirely.
		if (pieces.concat(extraText).length()!=0) {
			GyLConst.paintGeneral.setTypeface(GyLConst.myFont_Coaster);
			GyLConst.paintGeneral.setTextSize(34.0f * GyLPreferences.scale);
			GyLConst.paintGeneral.setTextAlign(Paint.Align.LEFT);
			// The gap of a third of the text size is added only when both parts are present.
			// Example: size 34, pieces 40 wide and extra 100 wide give w = 51.
			int w = (int) (graphCare.textWidth(pieces, GyLConst.paintGeneral) + ((pieces.length()>0 && extraText.length()>0)?GyLConst.paintGeneral.getTextSize()/3.0f:0));
			int w2 = graphCare.textWidth(extraText, GyLConst.paintGeneral);
			
			// The pair is centred as one line: with a 400-wide panel and the example above, pieces
			// start at (400-51-100)/2 = 124.
			GyLConst.iSCanvas.drawText(pieces, (GyLConst.spriteWidth[277] - w - w2)/2                                      , GyLConst.spriteHeight[277] - GyLConst.paintGeneral.getTextSize()*4.0f/10.0f, GyLConst.paintGeneral);
			
			// The extra text switches to cyan with a darker teal glow.
			GyLConst.paintGeneral.setColor(Color.rgb(0,255,255));
			GyLConst.paintGeneral.setShadowLayer(4.0f * GyLPreferences.scale, 0, 0, Color.rgb(0,128,128));
			
			// Placed right after the pieces and gap; 124 + 51 = 175 in the example.
			GyLConst.iSCanvas.drawText(extraText, w + (GyLConst.spriteWidth[277] - w - w2)/2, GyLConst.spriteHeight[277] - GyLConst.paintGeneral.getTextSize()*4.0f/10.0f, GyLConst.paintGeneral);
		}
		
    }
    
    
    /**
     * Same as the four-argument form with extended false, which leaves out the extra title room.
     */
    public static void miniShopOut(int x, int y, int ox) {
    	miniShopOut(x,y,ox,false);
    }
    /**
     * Draws the mini shop panel and its icon onto fScanvas, then primes the counters that
     * miniShop_content animates. The anchor is virtualBuyX/Y; ox shifts only what is drawn here.
     */
    public static void miniShopOut(int x, int y, int ox, boolean extended) {
    	virtualBuyX = x;
		virtualBuyY = y;
		// The money display starts at 0, so it counts up to moneyGame.
		gameShop.showTotalmoneyGame  = 0;
		// Stars are shown as this value minus spendMoneyStars, so starting here makes the star
		// display count up from 0 as well.
		gameShop.showTotalmoneyStars = gameShop.spendMoneyStars;
		gameShop.extended = extended;
		// Restarts the blink cycle of the extended title.
		gameShop.counterContent = 0;
		
		// Panel spans 1.7 icon widths left of the anchor to one width right, and from half an icon
		// height above to one below; extended adds another half height on top for the title.
		rectMagicShop.set(virtualBuyX-GyLConst.spriteWidth[418]*1.7f-ox, virtualBuyY-GyLConst.spriteHeight[418]*0.5f-(extended?GyLConst.spriteHeight[418]*0.5f:0), virtualBuyX+GyLConst.spriteWidth[418]-ox, virtualBuyY+GyLConst.spriteHeight[418]);
		
		GyLConst.paintGeneral.reset();
		GyLConst.paintGeneral.setStyle(Paint.Style.FILL);
		GyLConst.paintGeneral.setARGB(128,0,0,0);
		GyLConst.paintGeneral.setShadowLayer(6f * GyLPreferences.scale, 0, 3f * GyLPreferences.scale, Color.BLACK);
		
		// Translucent panel with a soft drop shadow.
		GyLConst.fScanvas.drawRoundRect(rectMagicShop, 10f * GyLPreferences.scale, 10f * GyLPreferences.scale, GyLConst.paintGeneral);
		
		// Icon drawn at the anchor, shifted left by ox.
		GyLConst.fScanvas.drawBitmap(GyLConst.sprites[418], virtualBuyX-ox, virtualBuyY, null);
		
		GyLConst.paintGeneral.reset();
		GyLConst.paintGeneral.setAntiAlias(true);
		GyLConst.paintGeneral.setTypeface(GyLConst.myFont_Victorian);
		GyLConst.paintGeneral.setTextSize(24.0f * GyLPreferences.scale);
		GyLConst.paintGeneral.setColor(Color.WHITE);
		GyLConst.paintGeneral.setShadowLayer(3.0f * GyLPreferences.scale, 0, 0, Color.CYAN);
		GyLConst.paintGeneral.setTextAlign(Paint.Align.RIGHT);

		// draw mini shop text above
		 GyLConst.fScanvas.drawText(GyLCommon._s(R.string.shop_mini_shop), virtualBuyX+GyLConst.spriteWidth[418]*3/4.0f-ox, virtualBuyY - GyLConst.paintGeneral.getTextSize()/4.0f, GyLConst.paintGeneral);
    }
    
    /**
     * Called once per frame. It steps the shown balances toward their targets through scoreRotate
     * and plays fx_wand on every frame where they still differ.
     */
    public static void miniShop_content(Canvas c) {
    	 
    	// Counts frames since miniShopOut; the blink colour below depends on it.
    	gameShop.counterContent++;
    	GyLConst.paintGeneral.reset();
		GyLConst.paintGeneral.setAntiAlias(true);
		GyLConst.paintGeneral.setTypeface(GyLConst.myFont_Narkisim);
		
		// blinking title of the extended mini shop
		if (gameShop.extended) {
			GyLConst.paintGeneral.setTextSize(26.0f * GyLPreferences.scale);
			// Red and green both come from the same 19-entry table with blue 0, so the title
			// pulses through shades of yellow.
			GyLConst.paintGeneral.setColor(Color.rgb(GyLConst.getfreestarsBlink[gameShop.counterContent%19],GyLConst.getfreestarsBlink[gameShop.counterContent%19],0));
			GyLConst.paintGeneral.setTextAlign(Paint.Align.CENTER);
			c.drawText(GyLCommon._s(R.string.shop_mini_extended_title), virtualBuyX-GyLConst.spriteWidth[418]*0.35f, virtualBuyY - GyLConst.spriteHeight[418]*0.6f, GyLConst.paintGeneral);
		}
		
		GyLConst.paintGeneral.setTextSize(24.0f * GyLPreferences.scale);
		GyLConst.paintGeneral.setColor(Color.WHITE);
		GyLConst.paintGeneral.setShadowLayer(3.0f * GyLPreferences.scale, 0, 0, Color.CYAN);
		GyLConst.paintGeneral.setTextAlign(Paint.Align.RIGHT);

		// Both lines are right aligned half a text size left of the anchor, one and two text sizes
		// below it.
		c.drawText("$" + gameShop.showTotalmoneyGame, virtualBuyX - GyLConst.paintGeneral.getTextSize()/2.0f, virtualBuyY + GyLConst.paintGeneral.getTextSize(), GyLConst.paintGeneral);
		// Shown stars are the animated value minus spendMoneyStars.
		c.drawText(Integer.toString(gameShop.showTotalmoneyStars - gameShop.spendMoneyStars) + " Stars" , virtualBuyX - GyLConst.paintGeneral.getTextSize()/2.0f, virtualBuyY + GyLConst.paintGeneral.getTextSize()*2.0f, GyLConst.paintGeneral);
		// While the shown money differs from moneyGame, the sound plays and the value steps
		// through scoreRotate with step argument 5.
		if (gameShop.showTotalmoneyGame != gameShop.moneyGame) { 
			GyLCommon.playFX(GameConstants.fx_wand,400L);
			gameShop.showTotalmoneyGame  = mathStuff.scoreRotate(gameShop.moneyGame, gameShop.showTotalmoneyGame, 5);
		}
		// The real star balance is read twice per frame through getRealMoneyStars, once to compare
		// and once as the target.
		if (gameShop.showTotalmoneyStars != gameShop.getRealMoneyStars()) { 
			GyLCommon.playFX(GameConstants.fx_wand,400L);
			gameShop.showTotalmoneyStars = mathStuff.scoreRotate(gameShop.getRealMoneyStars(), gameShop.showTotalmoneyStars, 5);
		}
    }
}
