/*
 * Runs a dedicated render thread that draws one of five game screens per frame, picked by
 * GyLPreferences.gameScenario, onto this SurfaceView. Each loop pass locks the surface canvas and
 * initialises the current screen object on first use. It then draws unless GyLCommon.outOfMemory
 * is set, busy-waits out the frame time, posts the canvas and runs that screen's loopCyclon logic
 * step. After that it turns one-shot static flags set elsewhere into Runnables posted to
 * startHere's handlers. surfaceCreated runs preConfig once for screen size, paints, fonts and
 * sprite canvases, then either shows a blocking dialog or starts the thread; surfaceDestroyed
 * stops and joins it. All shared state lives in static fields of GyLConst, GyLPreferences,
 * GyLCommon and the game* classes.
 */
package com.cytaro.pyxidis;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import syderia.TJhooker;
import syderia.candyShop;
import syderia.easyLog;
import syderia.graphCare;
import syderia.ioTutor;
import syderia.mathStuff;
import syderia.myFeint;
import syderia.scoreStore;
import syderia.stringKing;

/**
 * Owns a single GyLThread, created in the constructor and only started from surfaceCreated, never
 * from the constructor.
 */
public class GyLView extends SurfaceView implements SurfaceHolder.Callback {
    
    /**
     * Render loop. In one iteration it draws a frame under the holder lock, waits until the frame
     * time has passed since the previous post, posts, advances the current screen's logic and then
     * dispatches pending requests. mRun is the only loop condition.
     */
    class GyLThread extends Thread {
        private Handler handler;
        private Canvas threadCanvas;
        private SurfaceHolder mSurfaceHolder;
        /**
         * Cleared by setRunning(false) from surfaceDestroyed, or by the killMeNow branch inside
         * the loop itself.
         */
        private boolean mRun = false;
        
        /**
         * fpsS0 and fpsS1 hold the times of two consecutive canvas posts; fpsValue is derived from
         * their gap at the top of each iteration.
         */
        private long fpsS0;
        private long fpsS1;
        private float fpsValue;
        /**
         * Start of the current frame, copied from fpsS1, so frame pacing is measured from the
         * previous post and not from the start of drawing.
         */
        private long lastTickCount = 0;
        private long counter = 0;
        
        /**
         * Keeps the holder whose canvas is locked each frame and whose monitor guards drawing. new
         * Handler() binds to the Looper of the thread running the GyLView constructor.
         */
        public GyLThread(SurfaceHolder surfaceHolder, Context context) {
            mSurfaceHolder = surfaceHolder;
            handler = new Handler();
        }
        
        public void pause() {
        }
        
        /**
         * Set to true just before start() in surfaceCreated. Set to false, it lets the loop finish
         * its current iteration and exit, which surfaceDestroyed waits for with join().
         */
        public void setRunning(boolean running) {
            mRun = running;
        }
        
        @Override
        public void run() {
            // Seeds fpsS0 one second in the past, so the first fpsValue comes out as 10000/1000 =
            // 10, then /10 = 1.0, instead of dividing by zero.
            fpsS0 = System.currentTimeMillis() - 1000;
            fpsS1 = System.currentTimeMillis();
            
            while (mRun) {
                // fpsValue is frames per second rounded to one decimal. For example, a 40 ms gap
                // gives round(10000/40) = 250, and 250/10 = 25.0.
                fpsValue = Math.round(10000.0f / (fpsS1 - fpsS0)) / 10.0f;
                fpsS0 = fpsS1;
                
                // c stays null if lockCanvas fails; nothing is drawn then, and the finally block
                // skips the post and all the per-frame work below.
                Canvas c = null;
                try {
                    // Passing null locks the whole surface, not a dirty rectangle.
                    c = mSurfaceHolder.lockCanvas(null);
                    if (c == null) continue;
                    // All drawing happens while holding the holder's monitor; the logic step and
                    // request dispatch after the post run outside it.
                    synchronized (mSurfaceHolder) {
                        lastTickCount = fpsS1;
                        
                        // Each case initialises its screen object the first time it is current
                        // (inited flag), then draws only while outOfMemory is clear. When
                        // outOfMemory is set, the locked canvas is still posted, but nothing new
                        // has been drawn on it. A scenario value matching no case draws nothing.
                        switch (GyLPreferences.gameScenario) {
                            case GyLPreferences.scenarioIntro: {
                                if (!gameIntro.inited) {
                                    gameIntro.init();
                                }
                                if (!GyLCommon.outOfMemory) {
                                    doDrawIntro(c);
                                }
                            }
                                break;
                            
                            case GyLPreferences.scenarioMenu: {
                                if (!gameMenu.inited) {
                                    gameMenu.init();
                                }
                                if (!GyLCommon.outOfMemory) {
                                    doDrawMenu(c);
                                }
                            }
                                break;
                            
                            case GyLPreferences.scenarioPlay: {
                                if (!gamePlay.inited) {
                                    gamePlay.init();
                                }
                                if (!GyLCommon.outOfMemory) {
                                    doDrawPlay(c);
                                }
                            }
                                break;
                            
                            case GyLPreferences.scenarioHelp: {
                                if (!gameHelp.inited) {
                                    gameHelp.init();
                                }
                                if (!GyLCommon.outOfMemory) {
                                    doDrawHelp(c);
                                }
                            }
                                break;
                            
                            case GyLPreferences.scenarioCongrat: {
                                if (!gameCongrat.inited) {
                                    gameCongrat.init();
                                }
                                if (!GyLCommon.outOfMemory) {
                                    doDrawCongrat(c);
                                }
                            }
                                break;
                            
                        }
                        counter ++;
                    }
                } finally {
                    
                    // busy-wait until the frame time has elapsed
                    while (System.currentTimeMillis() - lastTickCount < GyLPreferences.currentFpsTime);
                    
                    // Everything below needs a successfully locked canvas. fpsS1 is stamped just
                    // before posting, so both the fps figure and the next frame's wait are
                    // measured post to post.
                    if (c != null) {
                        fpsS1 = System.currentTimeMillis();
                        mSurfaceHolder.unlockCanvasAndPost(c);
                        
                        // loopCyclon runs after the post and outside the holder lock, so the state
                        // it changes shows up in the next drawn frame.
                        switch (GyLPreferences.gameScenario) {
                            case GyLPreferences.scenarioIntro: {
                                gameIntro.loopCyclon();
                            }
                                break;
                            case GyLPreferences.scenarioMenu: {
                                gameMenu.loopCyclon();
                            }
                                break;
                            case GyLPreferences.scenarioPlay: {
                                gamePlay.loopCyclon();
                            }
                                break;
                            case GyLPreferences.scenarioHelp: {
                                gameHelp.loopCyclon();
                            }
                                break;
                            case GyLPreferences.scenarioCongrat: {
                                gameCongrat.loopCyclon();
                            }
                                break;
                        }
                        // Stopping mRun first prevents another frame, but the flag checks below
                        // still run once in this pass before the loop condition is re-read.
                        if (GyLCommon.killMeNow) {
                            GyLCommon.killMeNow = false;
                            mRun = false;
                            ((startHere)GyLConst.mContext).killMe(true);
                        }
                        
                        // Each flag here is one-shot: it is cleared before its Runnable is posted,
                        // so a request raised once is posted once. The work then runs on the
                        // handler's Looper thread, not inside the render loop.
                        if (GyLCommon.openScore) {
                            GyLCommon.openScore = false;
                            startHere.handler.post(commands);
                        }
                        
                        if (GyLCommon.doOFinit) {
                            GyLCommon.doOFinit = false;
                            easyLog.i("GyL", "doOFinit");
                            // OFinit sleeps about 3.2 s in total on handler2nd's thread, so
                            // anything else posted to handler2nd, such as beggingPopup, waits
                            // behind it.
                            startHere.handler2nd.post(OFinit);
                        }
                        
                        if (easyLog.willToast) {
                            easyLog.willToast = false;
                            startHere.handler.post(easyLog.toastMsgThread);
                        }
                        
                        if (GyLPreferences.willAdmobCmd) {
                            GyLPreferences.willAdmobCmd = false;
                            startHere.handler.post(admobExec);
                        }
                        
                        // The gift-code dialog request comes from gameMenu and is served by
                        // giftcodeDialog on startHere.handler.
                        if (gameMenu.showBuyFullVersionPopup) {
                            gameMenu.showBuyFullVersionPopup = false;
                            startHere.handler.post(giftcodeDialog);
                        }
                        
                        if (GyLPreferences.willbeggingPopup) {
                            GyLPreferences.willbeggingPopup = false;
                            startHere.handler2nd.post(beggingPopup);
                        }
                        
                        if (TJhooker.willShowOfferPage) {
                            TJhooker.willShowOfferPage = false;
                            startHere.handler.post(TJhooker.showOfferPagePost);
                        }
                        
                        if (TJhooker.willShowFeaturedAppOffer) {
                            TJhooker.willShowFeaturedAppOffer = false;
                            startHere.handler.post(TJhooker.showThatFeaturedApp);
                        }
                        
                        if (gameShop.showConfirmScreen) {
                            gameShop.showConfirmScreen = false;
                            startHere.handler.post(gameShop.confirmScreen);
                        }
                        
                        // outOfMemoryShown limits the popup to one post, even though outOfMemory
                        // stays set and keeps blocking all drawing above. GyLCommon.gc() runs
                        // before the popup is posted.
                        if (GyLCommon.outOfMemory && !GyLCommon.outOfMemoryShown) {
                            GyLCommon.outOfMemoryShown = true;
                            GyLCommon.gc();
                            startHere.handler.post(GyLCommon.outOfMemoryPopup);
                            easyLog.e("GyL", "OutOfMEM popup");
                        }
                    }
                }
            }
        }
        
        /**
         * Draws the shop overlay, sprite 271, over whatever screen is current. Nothing is drawn
         * and gameShop.counter does not advance unless shopIsActive. state_animIn slides in,
         * state_work is fully open, any other value slides out.
         */
        private void doDrawShop(Canvas c) {
            
            if (gameShop.shopIsActive) {
                
                // When gameShop.needRefresh is set, customGrapher.prepareShop(true) runs before
                // drawing; this method itself does not clear the flag.
                if (gameShop.needRefresh) {
                    customGrapher.prepareShop(true);
                }
                
                if (gameShop.state != gameShop.state_work) {
                    // During the slide the sprite is centred horizontally. For example, a 800 px
                    // width and 600 px sprite give x = (800 - 600)/2 = 100. The y position comes
                    // from animIn() or animOut().
                    c.drawBitmap(GyLConst.sprites[271], (GyLPreferences.width - GyLConst.spriteWidth[271]) / 2,
                            gameShop.state == gameShop.state_animIn ? gameShop.animIn() : gameShop.animOut(), null);
                } else {
                    c.drawBitmap(GyLConst.sprites[271], gameShop.oX, gameShop.oY, null);
                    
                    GyLConst.paintGeneral.reset();
                    GyLConst.paintGeneral.setAntiAlias(true);
                    GyLConst.paintGeneral.setStyle(Paint.Style.STROKE);
                    GyLConst.paintGeneral.setStrokeWidth(6.0f * GyLPreferences.scale);
                    // blinkArray is stepped every frame with a period of 6. Its value picks the
                    // red channel: 0 gives rgb(0,255,255) cyan, 1 gives rgb(123,255,255), and any
                    // other value gives white.
                    int cr = GyLConst.blinkArray[gameShop.counter % 6];
                    GyLConst.paintGeneral.setColor(Color.rgb((cr == 0 ? 0 : (cr == 1 ? 123 : 255)), 255, 255));
                    
                    // choosedItem of -1 means no selection. Otherwise a rounded outline of itemW
                    // by itemH is drawn at the item's position shifted by the shop origin oX, oY,
                    // with corner radius 10*scale.
                    if (gameShop.choosedItem > -1) {
                        gameShop.rectTmp.set(gameShop.itemX[gameShop.choosedItem] + gameShop.oX, gameShop.itemY[gameShop.choosedItem]
                                + gameShop.oY, gameShop.itemX[gameShop.choosedItem] + gameShop.itemW + gameShop.oX,
                                gameShop.itemY[gameShop.choosedItem] + gameShop.itemH + gameShop.oY);
                        c.drawRoundRect(gameShop.rectTmp, 10.0f * GyLPreferences.scale, 10.0f * GyLPreferences.scale,
                                GyLConst.paintGeneral);
                    }
                    
                    // Only items for which interface_oneShopItemExtraSign is true advance j, so
                    // pieceItem is indexed by the order of flagged items, not by i. When
                    // pieceItem[j] is 9 or more, the sign gets -counter+6 instead of i; for
                    // example, counter 10 gives -4.
                    int j = 0;
                    for (int i = 0; i < 15; i++) {
                        if (gameShop.interface_oneShopItemExtraSign(i)) {
                            customGrapher.oneShopItemExtraSign(gameShop.itemX[i] + gameShop.oX, gameShop.itemY[i] + gameShop.oY,
                                    (gameShop.pieceItem[j] < 9 ? i : -gameShop.counter + 6), c);
                            j ++;
                        }
                    }
                    
                    GyLConst.paintGeneral.reset();
                    GyLConst.paintGeneral.setAntiAlias(true);
                    GyLConst.paintGeneral.setTypeface(GyLConst.myFont_Narkisim);
                    GyLConst.paintGeneral.setTextSize(36.0f * GyLPreferences.scale);
                    GyLConst.paintGeneral.setTextAlign(Paint.Align.LEFT);
                    // Balance text starts half a text size to the right of the label width. At
                    // scale 1 the size is 36, so x = 18 + cbalance_text_width + oX, and the
                    // baseline is at 36 + oY.
                    int x = (int) (GyLConst.paintGeneral.getTextSize() / 2.0f) + gameShop.cbalance_text_width + gameShop.oX;
                    
                    GyLConst.paintGeneral.setColor(Color.rgb(255, 255, 255));
                    GyLConst.paintGeneral.setShadowLayer(5.0f * GyLPreferences.scale, 0, 0, Color.rgb(0, 255, 255));
                    c.drawText("$" + (gameShop.showTotalmoneyGame) + " +", x, GyLConst.paintGeneral.getTextSize() + gameShop.oY,
                            GyLConst.paintGeneral);
                    // The width measured includes a trailing space that is not in the drawn
                    // string, leaving a gap before the stars figure.
                    x += graphCare.textWidth("$" + (gameShop.showTotalmoneyGame) + " + ", GyLConst.paintGeneral);
                    
                    GyLConst.paintGeneral.setColor(Color.rgb(255, 255, 0));
                    GyLConst.paintGeneral.clearShadowLayer();
                    GyLConst.paintGeneral.setShadowLayer(5.0f * GyLPreferences.scale, 0, 0, Color.rgb(0, 0, 0));
                    // Stars are shown net of spendMoneyStars, while the rolling target below is
                    // getRealMoneyStars().
                    c.drawText((gameShop.showTotalmoneyStars - gameShop.spendMoneyStars) + " Stars", x, GyLConst.paintGeneral.getTextSize()
                            + gameShop.oY, GyLConst.paintGeneral);
                    
                    // The shown totals roll toward the real ones via scoreRotate, one step per
                    // frame. fx_wand plays on every frame until they are equal.
                    if (gameShop.showTotalmoneyGame != gameShop.moneyGame) {
                        GyLCommon.playFX(GameConstants.fx_wand, 400);
                        gameShop.showTotalmoneyGame = mathStuff.scoreRotate(gameShop.moneyGame, gameShop.showTotalmoneyGame, 5);
                    }
                    
                    if (gameShop.showTotalmoneyStars != gameShop.getRealMoneyStars()) {
                        GyLCommon.playFX(GameConstants.fx_wand, 400);
                        gameShop.showTotalmoneyStars = mathStuff
                        .scoreRotate(gameShop.getRealMoneyStars(), gameShop.showTotalmoneyStars, 5);
                    }
                    
                    // The shop's blob list is consumed here: it is drawn once and cleared, so
                    // whatever fills it must fill it again every frame.
                    for (int i = 0; i < gameShop.blobLayers.blobCount; i++) {
                        c.drawBitmap(GyLConst.sprites[gameShop.blobLayers.blobID[i]], gameShop.blobLayers.coordX[i],
                                gameShop.blobLayers.coordY[i], GyLConst.tagGamePaint[gameShop.blobLayers.tag[i]]);
                    }
                    gameShop.blobLayers.clear();
                    
                    // Draws 30 sparkle sprites over items 1 to 3 (i%3+1). Each sparkle's alpha tag
                    // is taken from fadeStarAnimFull at its own phase constS%32. The new offset is
                    // picked after drawing, so it applies from the next frame.
                    for (int i = 0; i < 30; i ++) {
                        c.drawBitmap(GyLConst.sprites[315],
                                gameShop.itemX[i % 3 + 1] + gameShop.oX + gameShop.constX[i], gameShop.itemY[i % 3 + 1] + gameShop.oY
                                        + gameShop.constY[i], GyLConst.tagGamePaint[GyLConst.fadeStarAnimFull[gameShop.constS[i] % 32]]);
                        gameShop.constS[i] ++;
                        
                        if (gameShop.constS[i] % 32 == 0) {
                            // Even sparkles sit right of the item centre and odd ones left, by
                            // itemW/8 plus a random part. For example, itemW 160 gives 80 ± (20 +
                            // randomRange(40)).
                            gameShop.constX[i] = gameShop.itemW
                                    / 2
                                    + ((i % 2 == 0) ? mathStuff.randomRange(gameShop.itemW / 4) + gameShop.itemW / 8
                                            : -mathStuff.randomRange(gameShop.itemW / 4) - gameShop.itemW / 8);
                            // Places the sparkle in the item's lower half. For example, itemH 100
                            // gives randomRange(50)*0.9 + 50.
                            gameShop.constY[i] = (int) (mathStuff.randomRange(gameShop.itemH / 2) * 9.0f / 10.0f + gameShop.itemH / 2.0f);
                        }
                    }
                    
                    GyLConst.paintGeneral.reset();
                    GyLConst.paintGeneral.setAntiAlias(true);
                    GyLConst.paintGeneral.setTypeface(GyLConst.myFont_Narkisim);
                    GyLConst.paintGeneral.setTextAlign(Paint.Align.CENTER);
                    // The free-stars title gets equal red and green from getfreestarsBlink with
                    // blue 0, cycling every 19 frames.
                    GyLConst.paintGeneral.setColor(Color.rgb(GyLConst.getfreestarsBlink[gameShop.counter % 19],
                            GyLConst.getfreestarsBlink[gameShop.counter % 19], 0));
                    GyLConst.paintGeneral.setTextSize(32.0f * GyLPreferences.scale);
                    // The four item titles and the featured-offer line are drawn only while
                    // myFeint.networkConnected() is true.
                    if (myFeint.networkConnected()) {
                        graphCare.textOut(GyLCommon._s(R.string.shop_get_free_stars),
                                gameShop.itemX[0] + gameShop.oX + gameShop.itemW / 2,
                                (int) (gameShop.itemY[0] + gameShop.oY + GyLConst.paintGeneral.getTextSize() * 9.0f / 10.0f),
                                GyLConst.paintGeneral, c, 1.0f);
                        GyLConst.paintGeneral.setTextSize(30.0f * GyLPreferences.scale);
                        // marketstarsBlink holds r,g,b triples for 17 steps. The three market
                        // titles use counter offsets 0, 15 and 13 so they blink out of phase. At
                        // counter 3, for example, they use entries 3, 1 and 16, starting at
                        // indexes 9, 3 and 48. Each baseline sits at 0.9 of the text size below
                        // the item top; size 30 gives 27.
                        GyLConst.paintGeneral.setColor(Color.rgb(GyLConst.marketstarsBlink[(gameShop.counter % 17) * 3],
                                GyLConst.marketstarsBlink[(gameShop.counter % 17) * 3 + 1], GyLConst.marketstarsBlink[(gameShop.counter % 17) * 3 + 2]));
                        graphCare.textOut(GyLCommon._s(R.string.shop_market_100_title),
                                gameShop.itemX[1] + gameShop.oX + gameShop.itemW / 2,
                                (int) (gameShop.itemY[1] + gameShop.oY + GyLConst.paintGeneral.getTextSize() * 9.0f / 10.0f),
                                GyLConst.paintGeneral, c, 0.9f);
                        GyLConst.paintGeneral.setColor(Color.rgb(GyLConst.marketstarsBlink[((gameShop.counter + 15) % 17) * 3],
                                GyLConst.marketstarsBlink[((gameShop.counter + 15) % 17) * 3 + 1],
                                GyLConst.marketstarsBlink[((gameShop.counter + 15) % 17) * 3 + 2]));
                        graphCare.textOut(GyLCommon._s(R.string.shop_market_250_title),
                                gameShop.itemX[2] + gameShop.oX + gameShop.itemW / 2,
                                (int) (gameShop.itemY[2] + gameShop.oY + GyLConst.paintGeneral.getTextSize() * 9.0f / 10.0f),
                                GyLConst.paintGeneral, c, 0.9f);
                        GyLConst.paintGeneral.setColor(Color.rgb(GyLConst.marketstarsBlink[((gameShop.counter + 13) % 17) * 3],
                                GyLConst.marketstarsBlink[((gameShop.counter + 13) % 17) * 3 + 1],
                                GyLConst.marketstarsBlink[((gameShop.counter + 13) % 17) * 3 + 2]));
                        graphCare.textOut(GyLCommon._s(R.string.shop_market_500_title),
                                gameShop.itemX[3] + gameShop.oX + gameShop.itemW / 2,
                                (int) (gameShop.itemY[3] + gameShop.oY + GyLConst.paintGeneral.getTextSize() * 9.0f / 10.0f),
                                GyLConst.paintGeneral, c, 0.9f);
                        
                        // The featured-offer line is placed at a quarter of the shop sprite width
                        // plus oX, and at four item heights plus oY; a 600 px sprite gives x = 150
                        // + oX. counter*2 makes it blink twice as fast as the free-stars title.
                        // TJhooker.featuredAppStars fills parameter 1 of the text.
                        if (TJhooker.isFeaturedAppOffer) {
                            int fax = GyLConst.spriteWidth[271] / 4 + gameShop.oX;
                            int fay = gameShop.itemH * 4 + gameShop.oY;
                            
                            GyLConst.paintGeneral.setTextSize(26.0f * GyLPreferences.scale);
                            GyLConst.paintGeneral.setColor(Color.rgb(GyLConst.getfreestarsBlink[gameShop.counter * 2 % 19],
                                    GyLConst.getfreestarsBlink[gameShop.counter * 2 % 19], 0));
                            
                            graphCare.textOut(
                                    stringKing.paramInsert(GyLCommon._s(R.string.featured_app_off), 1, "" +
                                            TJhooker.featuredAppStars), fax, fay, GyLConst.paintGeneral, c, 1.0f);
                        }
                    }
                    
                    if (gameShop.showInfoPanel) {
                        c.drawBitmap(GyLConst.sprites[277], gameShop.infoPanelX + gameShop.oX, gameShop.infoPanelY
                                + gameShop.oY, null);
                    }
                }
                
                // Advances once per drawn frame while the shop is active, in every state, and
                // drives all the blink and sparkle cycles above.
                gameShop.counter ++;
            }
        }
        
        private void doDrawIntro(Canvas c) {
            // All drawing in the doDraw methods goes to threadCanvas, which is either the surface
            // canvas or the screenshot canvas.
            threadCanvas = galaxyTabSupport(c);
            
            graphCare.canvasClear(threadCanvas, Color.BLACK);
            for (int i = 0; i < gameIntro.blobLayers.blobCount; i++) {
                threadCanvasdrawBitmap(GyLConst.sprites[gameIntro.blobLayers.blobID[i]], gameIntro.blobLayers.coordX[i],
                        gameIntro.blobLayers.coordY[i], GyLConst.tagGamePaint[gameIntro.blobLayers.tag[i]]);
                // customGrapher.hyperbeesBG is drawn right after blob 0, so it sits above the
                // first blob and below all others. With no blobs it is not drawn at all.
                if (i == 0) {
                    customGrapher.hyperbeesBG(threadCanvas);
                }
            }
            
            // The exit wipe uses steps 0 to 15 and holds step 15 for one extra frame. For example,
            // exitAnim_counter 16 draws step 15, and from 17 on nothing is drawn.
            if (gameIntro.exitAnim && gameIntro.exitAnim_counter < 17) {
                customGrapher.roloCloseHorizontalOnCanvas(threadCanvas, (gameIntro.exitAnim_counter > 15 ? 15
                        : gameIntro.exitAnim_counter));
            }
            showFps(threadCanvas);
            showRAM(threadCanvas);
            galaxyTabSupport_postaction(threadCanvas);
        }
        
        private void doDrawHelp(Canvas c) {
            threadCanvas = galaxyTabSupport(c);
            
            // Unlike intro and congrat, the canvas is not cleared to black before the blobs are
            // drawn.
            for (int i = 0; i < gameHelp.blobLayers.blobCount; i++) {
                threadCanvasdrawBitmap(GyLConst.sprites[gameHelp.blobLayers.blobID[i]], gameHelp.blobLayers.coordX[i],
                        gameHelp.blobLayers.coordY[i], GyLConst.tagGamePaint[gameHelp.blobLayers.tag[i]]);
            }
            
            // The opening wipe runs while the screen's counter is 0 to 15; the closing wipe runs
            // while exitAnim_counter is 0 to 15.
            if (gameHelp.counter < 16) {
                customGrapher.roloOpenOnCanvas(threadCanvas, gameHelp.counter);
            }
            if (gameHelp.exitAnim && gameHelp.exitAnim_counter < 16) {
                customGrapher.roloCloseOnCanvas(threadCanvas, gameHelp.exitAnim_counter);
            }
            showFps(threadCanvas);
            showRAM(threadCanvas);
            galaxyTabSupport_postaction(threadCanvas);
        }
        
        private void doDrawCongrat(Canvas c) {
            threadCanvas = galaxyTabSupport(c);
            
            graphCare.canvasClear(threadCanvas, Color.BLACK);
            
            for (int i = 0; i < gameCongrat.blobLayers.blobCount; i++) {
                threadCanvasdrawBitmap(GyLConst.sprites[gameCongrat.blobLayers.blobID[i]], gameCongrat.blobLayers.coordX[i],
                        gameCongrat.blobLayers.coordY[i], GyLConst.tagGamePaint[gameCongrat.blobLayers.tag[i]]);
            }
            
            if (gameCongrat.counter < 16) {
                customGrapher.roloOpenOnCanvas(threadCanvas, gameCongrat.counter);
            }
            if (gameCongrat.exitAnim && gameCongrat.exitAnim_counter < 16) {
                customGrapher.roloCloseOnCanvas(threadCanvas, gameCongrat.exitAnim_counter);
            }
            // Two white-out passes overlap: steps counter-18 for counters 18 to 33, and counter-26
            // for 26 to 41. At counter 30 both draw, with steps 12 and 4.
            if (gameCongrat.counter >= 18 && gameCongrat.counter < 34) {
                customGrapher.whiteOut(threadCanvas, gameCongrat.counter - 18);
            }
            if (gameCongrat.counter >= 26 && gameCongrat.counter < 42) {
                customGrapher.whiteOut(threadCanvas, gameCongrat.counter - 18 - 8);
            }
            showFps(threadCanvas);
            showRAM(threadCanvas);
            galaxyTabSupport_postaction(threadCanvas);
        }
        
        private void doDrawMenu(Canvas c) {
            threadCanvas = galaxyTabSupport(c);
            
            for (int i = 0; i < gameMenu.blobLayers.blobCount; i++) {
                threadCanvasdrawBitmap(GyLConst.sprites[gameMenu.blobLayers.blobID[i]], gameMenu.blobLayers.coordX[i],
                        gameMenu.blobLayers.coordY[i], GyLConst.tagGamePaint[gameMenu.blobLayers.tag[i]]);
            }
            
            // The mini shop is hidden while the full shop overlay is active.
            if (!gameShop.shopIsActive) {
                customGrapher.miniShop_content(threadCanvas);
            }
            if (gameMenu.counter < 16) {
                customGrapher.roloOpenOnCanvas(threadCanvas, gameMenu.counter);
            }
            
            // Counter 16 is the first frame after the opening wipe (0 to 15). Here admobHandling
            // is called once, and the rating check runs at most once per needBegCheck. The popup
            // is requested when pref_lastBegging is below scoreStore.achieve_value[4], and the run
            // loop posts it after this frame. needBegCheck is cleared whether or not the popup is
            // requested.
            if (gameMenu.counter == 16) {
                GyLPreferences.admobHandling(GyLPreferences.admob_BOTTOMCENTER);
                if (gameMenu.needBegCheck) {
                    if (GyLPreferences.pref_lastBegging < scoreStore.achieve_value[4]) {
                        GyLPreferences.willbeggingPopup = true;
                    }
                }
                gameMenu.needBegCheck = false;
            }
            if (gameMenu.exitAnim && gameMenu.exitAnim_counter < 16) {
                customGrapher.roloCloseOnCanvas(threadCanvas, gameMenu.exitAnim_counter);
            }
            // Menu exit calls admobHandling(admob_off) on exit frame 1; play does it on frame 0.
            if (gameMenu.exitAnim && gameMenu.exitAnim_counter == 1) {
                GyLPreferences.admobHandling(GyLPreferences.admob_off);
            }
            
            // The shop overlay is drawn last, so it covers the menu content and both wipes.
            doDrawShop(threadCanvas);
            
            showFps(threadCanvas);
            showRAM(threadCanvas);
            galaxyTabSupport_postaction(threadCanvas);
        }
        
        private void doDrawPlay(Canvas c) {
            threadCanvas = galaxyTabSupport(c);
            
            // Only pause_in clears the frame to black first.
            if (gamePlay.pause == GameConstants.pause_in) {
                graphCare.canvasClear(threadCanvas, Color.BLACK);
            }
            
            // The ball connection lines are drawn just before the blobs of layer layBall, so blobs
            // of that and later layers cover them.
            for (int j = 0; j < GameConstants.layerCount; j++) {
                if (j == GameConstants.layBall) {
                    GyLConst.paintGeneral.reset();
                    GyLConst.paintGeneral.setAntiAlias(true);
                    // The paint is reset and set up once per frame, before the six colour lines
                    // are drawn.
                    GyLConst.paintGeneral.setStrokeWidth(GyLPreferences.ball_radius / 1650);
                    GyLConst.paintGeneral.setStyle(Paint.Style.STROKE);
                    // shadowOffset is in the same units as ball coordinates, before mathStuff.px
                    // conversion. For example, scale 1.5 shifts the shadow by 3000 units in Y.
                    int shadowOffset = Math.round(2000.0f * GyLPreferences.scale);
                    for (int k = 0; k < 6; k++) {
                        // For each of 6 colours, path entries from index 1 hold start and end ball
                        // indexes in pathX and pathY, not coordinates. Each segment is drawn
                        // twice. First comes a shadow copy lowered by shadowOffset, using
                        // ballColors entries k*6+3 to k*6+5. Then the line itself uses entries k*6
                        // to k*6+2, shaded by GyLCommon.shadeCalc from the frame counter and
                        // segment index.
                        for (int l = 1; l < gamePlay.colorLines[k].pathCount; l++) {
                            GyLConst.paintGeneral.setARGB(255, GyLConst.ballColors[k * 6 + 3], GyLConst.ballColors[k * 6 + 4],
                                    GyLConst.ballColors[k * 6 + 5]);
                            int startBall = gamePlay.colorLines[k].pathX[l];
                            int endBall = gamePlay.colorLines[k].pathY[l];
                            threadCanvas.drawLine(mathStuff.px(gamePlay.balls[startBall].X),
                                    mathStuff.px(gamePlay.balls[startBall].Y + shadowOffset), mathStuff.px(gamePlay.balls[endBall].X),
                                    mathStuff.px(gamePlay.balls[endBall].Y + shadowOffset), GyLConst.paintGeneral);
                            
                            GyLConst.paintGeneral.setARGB(255, GyLCommon.shadeCalc(GyLConst.ballColors[k * 6], gamePlay.counter, l),
                                    GyLCommon.shadeCalc(GyLConst.ballColors[k * 6 + 1], gamePlay.counter, l),
                                    GyLCommon.shadeCalc(GyLConst.ballColors[k * 6 + 2], gamePlay.counter, l));
                            threadCanvas.drawLine(mathStuff.px(gamePlay.balls[startBall].X),
                                    mathStuff.px(gamePlay.balls[startBall].Y), mathStuff.px(gamePlay.balls[endBall].X),
                                    mathStuff.px(gamePlay.balls[endBall].Y), GyLConst.paintGeneral);
                        }
                    }
                }
                
                for (int i = 0; i < gamePlay.blobLayers[j].blobCount; i++) {
                    threadCanvasdrawBitmap(GyLConst.sprites[gamePlay.blobLayers[j].blobID[i]], gamePlay.blobLayers[j].coordX[i],
                            gamePlay.blobLayers[j].coordY[i],
                            GyLConst.tagGamePaint[gamePlay.blobLayers[j].tag[i]]);
                }
            }
            
            GyLConst.paintGeneral.reset();
            GyLConst.paintGeneral.setAntiAlias(true);
            GyLConst.paintGeneral.setARGB(128, 255, 255, 255);
            GyLConst.paintGeneral.setStrokeWidth(2.0f * GyLPreferences.scale);
            GyLConst.paintGeneral.setStrokeCap(Paint.Cap.ROUND);
            GyLConst.paintGeneral.setStrokeJoin(Paint.Join.ROUND);
            
            // Unlike the ball lines, singLines holds screen coordinates, joined point to point in
            // half-transparent white. The path stays lit while valueClickTick is positive.
            // Otherwise it blinks in 4-frame steps: counters 0 to 3 are shown, 4 to 7 hidden, and
            // so on.
            if (gamePlay.valueClickTick > 0 || (gamePlay.counter / 4) % 2 == 0) {
                for (int i = 1; i < gamePlay.singLines.pathCount; i ++) {
                    threadCanvas.drawLine(gamePlay.singLines.pathX[i - 1], gamePlay.singLines.pathY[i - 1],
                            gamePlay.singLines.pathX[i], gamePlay.singLines.pathY[i], GyLConst.paintGeneral);
                }
            }
            
            if (!gameShop.shopIsActive && gamePlay.minishop_is_out) {
                customGrapher.miniShop_content(threadCanvas);
            }
            if (gamePlay.counter < 16) {
                customGrapher.roloOpenOnCanvas(threadCanvas, gamePlay.counter);
            }
            
            if (gamePlay.exitAnim && gamePlay.exitAnim_counter < 16) {
                customGrapher.roloCloseOnCanvas(threadCanvas, gamePlay.exitAnim_counter);
            }
            if (gamePlay.exitAnim && gamePlay.exitAnim_counter == 0) {
                GyLPreferences.admobHandling(GyLPreferences.admob_off);
            }
            // The pause white-out runs for pauseCounter 0 to 15 in any pause state other than
            // pause_off.
            if (gamePlay.pause != GameConstants.pause_off && gamePlay.pauseCounter < 16) {
                customGrapher.whiteOut(threadCanvas, gamePlay.pauseCounter);
            }
            
            doDrawShop(threadCanvas);
            
            showFps(threadCanvas);
            showRAM(threadCanvas);
            galaxyTabSupport_postaction(threadCanvas);
        }
        
        private void showFps(Canvas c) {
        }
        
        private void showRAM(Canvas c) {
        }
        
        private void showLog(Canvas c, String text) {
        }
        
        /**
         * When GyLCommon.makeScreenShot is set, GyLCommon.screenShot_begin runs and the frame is
         * drawn onto GyLCommon.scr_canvas instead of the surface canvas. The surface canvas then
         * receives nothing new that frame.
         */
        private Canvas galaxyTabSupport(Canvas c) {
            Canvas scr_canvas;
            if (GyLCommon.makeScreenShot) {
                GyLCommon.screenShot_begin();
                scr_canvas = GyLCommon.scr_canvas;
            } else {
                scr_canvas = c;
            }
            return scr_canvas;
        }
        
        /**
         * Saves and closes the screenshot only when makeScreenShot is set; it reads that flag
         * again rather than checking which canvas was used.
         */
        private void galaxyTabSupport_postaction(Canvas c) {
            if (GyLCommon.makeScreenShot) {
                GyLCommon.screenShot_save();
                GyLCommon.screenShot_close();
            }
        }
        
        /**
         * Draws on the threadCanvas field, not on a parameter, so it is valid only after
         * galaxyTabSupport has set that field in the same doDraw call.
         */
        private void threadCanvasdrawBitmap(Bitmap bmp, int left, int top, Paint p) {
            threadCanvas.drawBitmap(bmp, left, top, p);
        }
        
    }
    /**
     * Posted when GyLCommon.openScore is raised; any exception from myFeint.dashboard() is
     * swallowed.
     */
    public static Runnable commands = new Runnable() {
        @Override
        public void run() {
            try {
                myFeint.dashboard();
            } catch (Exception e) {
                
            }
        }
    };
    
    /**
     * Posted once per doOFinit request to handler2nd. It runs in order: wait 200 ms, log, wait 1
     * s, fetch the featured app offer, wait 2 s, then start the tracker. trackerStarted becomes
     * true only if tracker.start returns without throwing; each step's exceptions are swallowed on
     * their own.
     */
    public static Runnable OFinit = new Runnable() {
        @Override
        public void run() {
            try {
                Thread.sleep(200);
            } catch (Exception e1) {
            }
            try {
                easyLog.i("GyL", "doOFinit_2");
            } catch (Exception te) {
            }
            
            try {
                Thread.sleep(1000);
            } catch (Exception e1) {
            }
            
            try {
                TJhooker.getMeFeaturedApp();
            } catch (Exception e) {
                
            }
            
            try {
                Thread.sleep(2000);
            } catch (Exception e1) {
            }
            
            try {
                GyLConst.tracker.start("UA-00000000-0", 90, GyLConst.mContext);
                GyLConst.trackerStarted = true;
            } catch (Exception e) {
            }
            
        }
        
    };
    
    /**
     * A rating dialog that cannot be cancelled. Either button logs an event with the current
     * pref_lastBegging, then raises that threshold. doDrawMenu asks again only once
     * achieve_value[4] exceeds the new threshold.
     */
    public static Runnable beggingPopup = new Runnable() {
        
        @Override
        public void run() {
            try {
                AlertDialog.Builder builder = new AlertDialog.Builder(GyLConst.mContext);
                builder.setMessage(GyLCommon._s(R.string.if_you_enjoy_pyx)).setIcon(R.drawable.icon)
                        .setTitle(GyLCommon._s(R.string.pls_gimme_five)).setCancelable(false)
                        .setPositiveButton(GyLConst.mContext.getText(R.string.popup_gotomarket), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                GyLCommon
                                        ._t(R.string.event_clickcat_rateme, R.string.event_click_rateme_market, "",
                                                GyLPreferences.pref_lastBegging);
                                // The market button sets the threshold to achieve_value[4]+28800
                                // when it was 7200, and to six times the value otherwise. With
                                // achieve_value[4] at 10000, for example, that gives 60000, then
                                // opens the market page.
                                GyLPreferences.pref_lastBegging =
                                        ((GyLPreferences.pref_lastBegging == 7200) ? scoreStore.achieve_value[4]
                                                + 28800 : scoreStore.achieve_value[4] * 6);
                                ioTutor.openWeb(GyLConst.mContext,
                                        GyLCommon._s(R.string.com_cytaro_pyxidis));
                            }
                        }).setNegativeButton(GyLConst.mContext.getText(R.string.popup_cancel), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                GyLCommon._t(R.string.event_clickcat_rateme, R.string.event_click_rateme_nothx, "",
                                        GyLPreferences.pref_lastBegging);
                                // The cancel button sets achieve_value[4]+4800 when the threshold
                                // was 7200, and double the value otherwise. For example, 10000
                                // gives 20000.
                                GyLPreferences.pref_lastBegging =
                                        ((GyLPreferences.pref_lastBegging == 7200) ? scoreStore.achieve_value[4]
                                                + 4800 : scoreStore.achieve_value[4] * 2);
                            }
                        });
                builder.create().show();
            } catch (Exception e1) {
                
            }
        }
    };
    
    /**
     * Posted when GyLPreferences.willAdmobCmd is raised, running admobHandlingPost on
     * startHere.handler; exceptions are swallowed.
     */
    public static Runnable admobExec = new Runnable() {
        @Override
        public void run() {
            try {
                GyLPreferences.admobHandlingPost();
            } catch (Exception e) {
            }
        }
    };
    
    /**
     * Opens the candyShop dialog on startHere.handler for gameMenu.showBuyFullVersionPopup;
     * exceptions are swallowed.
     */
    public static Runnable giftcodeDialog = new Runnable() {
        @Override
        public void run() {
            try {
                candyShop.dialog(GyLConst.mContext);
            } catch (Exception e) {
            }
        }
    };
    
    private GyLThread mthread;
    
    /**
     * Registers this view for surface callbacks and keeps the screen on. It only creates the
     * render thread; surfaceCreated decides whether to start it.
     */
    public GyLView(Context context, AttributeSet attrs) {
        super(context, attrs);
        
        easyLog.i("GyL", "+GyLView"); 
        
        SurfaceHolder holder = getHolder();
        holder.setKeepScreenOn(true);
        holder.addCallback(this);
        mthread = new GyLThread(holder, context);
        
        setFocusable(true); 
    }
    
    @Override
    protected Parcelable onSaveInstanceState() {
        easyLog.i("GyL", "onSaveInstanceState"); 
        return super.onSaveInstanceState();
    }
    
    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        easyLog.i("GyL", "onRestoreInstanceState"); 
        super.onRestoreInstanceState(state);
    }
    
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        
        easyLog.i("GyL", "surfaceCreated"); 
        
        // preConfig reads the view size and allocates sprites and canvases, so it runs only on the
        // first surfaceCreated and then needOneTimeInits is cleared. Sounds resume on every
        // creation except in the intro scenario.
        if (GyLPreferences.needOneTimeInits) {
            preConfig();
        }
        
        if (GyLPreferences.gameScenario != GyLPreferences.scenarioIntro) {
            GyLCommon.resumeAllSounds();
        }
        
        GyLPreferences.needOneTimeInits = false;
        
        // The render thread is started only in the last branch. Past the date constant from
        // getTodayAsInteger, the outdated-version dialog opens the market page or quits. An
        // unsupported screen shows its size, using realHeight rather than the adjusted height, and
        // quits on OK.
        if (mathStuff.getTodayAsInteger() > 20121231) {
            AlertDialog.Builder builder = new AlertDialog.Builder(GyLConst.mContext);
            builder.setMessage(GyLConst.mContext.getText(R.string.popup_outdated_version)).setIcon(R.drawable.icon)
                    .setTitle(R.string.app_name).setCancelable(false)
                    .setPositiveButton(GyLConst.mContext.getText(R.string.popup_gotomarket), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            ioTutor.openWeb(GyLConst.mContext, GyLCommon._s(R.string.com_cytaro_pyxidis));
                        }
                    }).setNegativeButton(GyLConst.mContext.getText(R.string.popup_cancel), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            ((startHere)GyLConst.mContext).killMe(false);
                        }
                    });
            AlertDialog alert = builder.create();
            alert.show();
        } else if (GyLPreferences.screenType == GyLPreferences.screenType_noSupported) {
            AlertDialog.Builder builder = new AlertDialog.Builder(GyLConst.mContext);
            builder.setMessage(
            stringKing.paramInsert(GyLCommon._s(R.string.popup_notsupported), 1, GyLPreferences.width + "x" + GyLPreferences.realHeight)).setIcon
            (R.drawable.icon).setTitle(R.string.app_name).setCancelable(false)
            .setPositiveButton(GyLConst.mContext.getText(R.string.popup_ok), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                    ((startHere)GyLConst.mContext).killMe(false);
                }
            });
            AlertDialog alert = builder.create();
            alert.show();
        } else {
            mthread.setRunning(true);
            // Priority 6 is one above Thread.NORM_PRIORITY.
            mthread.setPriority(6);
            // Thread.start throws IllegalThreadStateException if this thread object was already
            // started. The catch logs its state and closes the activity with killMe(false).
            try {
                mthread.start();
            } catch (Exception e) {
                easyLog.i("GyL", "Thread crash:" + e.getMessage());
                easyLog.i("GyL", "mthread isAlive " + (mthread.isAlive() ? "true" : "false"));
                easyLog.i("GyL", "mthread isInterrupted " + (mthread.isInterrupted() ? "true" : "false"));
                ((startHere)GyLConst.mContext).killMe(false);
            }
        }
    }
    
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }
    
    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        easyLog.i("GyL", "surfaceDestroyed"); 
        boolean retry = true;
        // Clears mRun, then repeats join until it completes without interruption, so this returns
        // only after the loop has left. If the thread was never started, join returns at once.
        mthread.setRunning(false);
        while (retry) {
            try {
                mthread.join();
                retry = false;
            } catch (InterruptedException e) {
                easyLog.i("GyL", "InterruptedException: " + e.getMessage());
            }
        }
    }
    
    public GyLThread getThread() {
        return mthread;
    }
    
    
    /**
     * Needs the view's measured size, which is why it runs from surfaceCreated.
     */
    public void preConfig() {
        GyLConst.res = GyLConst.mContext.getResources();
        GyLConst.fpsPaint = new Paint();
        GyLConst.fpsPaint.setARGB(255, 255, 255, 255);
        
        GyLPreferences.width = getWidth();
        GyLPreferences.height = getHeight();
        // realHeight keeps the measured height for messages, while height is the one used for
        // layout.
        GyLPreferences.realHeight = GyLPreferences.height;
        
        // heights just below 600 are treated as 600
        if (GyLPreferences.height > 550
                && GyLPreferences.height < 600) {
            // For example, a measured height of 576 becomes height 600 while realHeight stays 576;
            // 550 and 600 themselves are left unchanged.
            GyLPreferences.height = 600;
        }
        easyLog.i("GyL", "screen: " + GyLPreferences.width + "x" + GyLPreferences.realHeight);
        
        // Sets screenType; at screenType_noSupported no paints, fonts or sprites are prepared.
        GyLPreferences.preconfig();
        
        if (GyLPreferences.screenType == GyLPreferences.screenType_noSupported) {
            return;
        } else {
            // Tag 0 stays null, which draws bitmaps fully opaque. Tags 1 to 15 get alpha i*16,
            // from 16 to 240; tag 8, for example, is 128.
            GyLConst.tagGamePaint[0] = null;
            for (int i = 1; i < 16; i++) {
                GyLConst.tagGamePaint[i] = new Paint();
                GyLConst.tagGamePaint[i].setAlpha(i * 16);
            }
            
            GyLConst.myFont_Narkisim = Typeface.createFromAsset(GyLConst.mContext.getAssets(), "nrkis");
            GyLConst.myFont_Coaster = Typeface.createFromAsset(GyLConst.mContext.getAssets(), "cster");
            GyLConst.myFont_Victorian = Typeface.createFromAsset(GyLConst.mContext.getAssets(), "vclet");
            GyLConst.paintGeneral = new Paint();
            
            // Queues the sprites that get their own drawing canvas below, loads them, and only
            // then wraps them. new Canvas(Bitmap) needs those GyLConst.sprites entries filled and
            // mutable, otherwise it throws.
            GyLCommon.initGraphLoader();
            // sprites initialize
            GyLCommon.addGraphResIDToLoading(270, true);
            GyLCommon.addGraphResIDToLoading(361, true);
            for (int i = 0; i < 6; i++)
                GyLCommon.addGraphResIDToLoading(i + 339, true);
            GyLCommon.addGraphResIDToLoading(360, true);
            GyLCommon.addGraphResIDToLoading(275, true);
            GyLCommon.addGraphResIDToLoading(276, true);
            GyLCommon.addGraphResIDToLoading(277, true);
            GyLCommon.addGraphResIDToLoading(271, true);
            
            GyLCommon.oneStepGraphLoading();
            
            GyLConst.fScanvas = new Canvas(GyLConst.sprites[270]);
            graphCare.canvasClear(GyLConst.fScanvas);
            GyLConst.cbSCanvas = new Canvas(GyLConst.sprites[361]);
            graphCare.canvasClear(GyLConst.cbSCanvas);
            for (int i = 0; i < 6; i++) {
                GyLConst.pScanvas[i] = new Canvas(GyLConst.sprites[i + 339]);
                graphCare.canvasClear(GyLConst.pScanvas[i]);
            }
            GyLConst.tbSCanvas = new Canvas(GyLConst.sprites[360]);
            graphCare.canvasClear(GyLConst.tbSCanvas);
            GyLConst.bSCanvas = new Canvas(GyLConst.sprites[275]);
            graphCare.canvasClear(GyLConst.bSCanvas);
            GyLConst.hSCanvas = new Canvas(GyLConst.sprites[276]);
            graphCare.canvasClear(GyLConst.hSCanvas);
            GyLConst.iSCanvas = new Canvas(GyLConst.sprites[277]);
            graphCare.canvasClear(GyLConst.iSCanvas);
            // shopCanvas draws into sprite 271, which is the bitmap doDrawShop puts on screen.
            GyLConst.shopCanvas = new Canvas(GyLConst.sprites[271]);
            graphCare.canvasClear(GyLConst.shopCanvas);
        }
    }
}
