/*
 * Static helpers for a game: background music and sound effects, a table-driven sprite loader,
 * screenshot capture, analytics calls, plain HTTP reads, HTML loading into a WebView and a
 * brightness shading curve. Sprite loading is a three-step sequence over 503 fixed slots.
 * startGraphLoading frees unneeded bitmaps and counts pending ones. Repeated stepGrapLoading calls
 * then walk the per-screen blobList table. closeGraphLoading clears the pending flags and releases
 * the open sheet. The steps share the static cursors counterSprite and arrayPointer and the
 * GyLConst flag arrays, so one pass must finish before another starts.
 */
package com.cytaro.pyxidis;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.webkit.WebView;

import syderia.easyLog;
import syderia.mathStuff;
import syderia.tileLoader;

import de.mastacode.http.Http;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import org.apache.http.client.HttpClient;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

/**
 * All members are static and share state across calls.
 */
public final class GyLCommon {
	// tileloader STUFF
	private static int counterSprite;
	/**
	 * Progress counters for a loading pass: sprites loaded so far and sprites flagged as needed
	 * when the pass started.
	 */
	public static int loadedcounterSprite;
	public static int needcounterSprite;
	/**
	 * Scratch values for the blobList entry being read; they are overwritten for each entry.
	 */
	private static int resID;
	private static int sprX;
	private static int sprY;
	private static int sprW;
	private static int sprH;
	private static int sprMode;
	/**
	 * Read position in blobList; it advances by 2 ints for a single-image entry and by 6 for a
	 * sheet entry.
	 */
	private static int arrayPointer;
	/**
	 * Kept open between entries so consecutive sprites cut from the same resource reuse one
	 * loader.
	 */
	private static tileLoader currentTileLoader = null;

	// sound sguff
	private static MediaPlayer mediaP;
	/**
	 * Up to 32 effect streams can play at once.
	 */
	private static SoundPool soundFX = new SoundPool(32,
			AudioManager.STREAM_MUSIC, 0);
	private static long FX_now;
	// anti multitouch play sound
	private static long[] FX_times = new long[44];

	/**
	 * Ring buffer of the last 20 stream IDs returned by play, used only to pause and resume
	 * effects.
	 */
	private static int[] fxStreams = new int[20];
	private static int fxStreamCounter = 0;

	// death loopster
	public static boolean killMeNow = false;

	// sound stuff 2 :P
	public static boolean playMedia = false;
	public static boolean openScore = false;

	public static boolean doOFinit = false;

	// crash avoidance
	private static long maxMem = 0;
	/**
	 * Sticky flag, OR-ed with each tileLoader result; nothing in this class resets it to false.
	 */
	public static boolean outOfMemory = false;
	public static boolean outOfMemoryShown = false;

	public static boolean makeScreenShot = false;
	public static boolean successScreenShot = false;
	public static int screenshotID = 0;

	/**
	 * musicInit starts the track and it is paused at once, so the player is ready but silent until
	 * updateSoundState or resumeAllSounds starts it.
	 */
	public static void initMedia() {
		musicInit();
		mediaP.pause();
		soundFX.load(GyLConst.mContext, R.raw.clickogg, 1);
		soundFX.load(GyLConst.mContext, R.raw.pop, 1);
		soundFX.load(GyLConst.mContext, R.raw.robbanas, 1);
		soundFX.load(GyLConst.mContext, R.raw.sorsolas, 1);
		soundFX.load(GyLConst.mContext, R.raw.wand, 1);
		soundFX.load(GyLConst.mContext, R.raw.f_ten_seconds, 1);
		soundFX.load(GyLConst.mContext, R.raw.f_color_shaker, 1);
		soundFX.load(GyLConst.mContext, R.raw.f_extra_time, 1);
		soundFX.load(GyLConst.mContext, R.raw.f_frozen_time, 1);
		soundFX.load(GyLConst.mContext, R.raw.f_instant_charger, 1);
		soundFX.load(GyLConst.mContext, R.raw.f_range_booster, 1);
		soundFX.load(GyLConst.mContext, R.raw.f_colorizer, 1);
		soundFX.load(GyLConst.mContext, R.raw.f_extra_range, 1);
		soundFX.load(GyLConst.mContext, R.raw.f_eraser, 1);
		soundFX.load(GyLConst.mContext, R.raw.f_color_string, 1);
		soundFX.load(GyLConst.mContext, R.raw.f_diffuser, 1);
		soundFX.load(GyLConst.mContext, R.raw.f_evaporator2, 1);
		soundFX.load(GyLConst.mContext, R.raw.m_long_chain, 1);
		soundFX.load(GyLConst.mContext, R.raw.m_super_chain, 1);
		soundFX.load(GyLConst.mContext, R.raw.m_ultra_chain, 1);
		soundFX.load(GyLConst.mContext, R.raw.m_stardust, 1);
		soundFX.load(GyLConst.mContext, R.raw.m_duplex, 1);
		soundFX.load(GyLConst.mContext, R.raw.m_triplex, 1);
		soundFX.load(GyLConst.mContext, R.raw.m_rainbow, 1);
		soundFX.load(GyLConst.mContext, R.raw.m_elixir, 1);
		soundFX.load(GyLConst.mContext, R.raw.m_charm, 1);
		soundFX.load(GyLConst.mContext, R.raw.m_miracle, 1);
		soundFX.load(GyLConst.mContext, R.raw.m_black_magic, 1);
		soundFX.load(GyLConst.mContext, R.raw.m_trinity, 1);
		soundFX.load(GyLConst.mContext, R.raw.m_poker, 1);
		soundFX.load(GyLConst.mContext, R.raw.f_lets_begin, 1);
		soundFX.load(GyLConst.mContext, R.raw.m_completed, 1);
		soundFX.load(GyLConst.mContext, R.raw.f_failed, 1);
		soundFX.load(GyLConst.mContext, R.raw.intro, 1);
		soundFX.load(GyLConst.mContext, R.raw.wand_empty, 1);
		soundFX.load(GyLConst.mContext, R.raw.f_magic02, 1);
		soundFX.load(GyLConst.mContext, R.raw.f_sixty_seconds_left, 1);
		soundFX.load(GyLConst.mContext, R.raw.f_thirty_seconds_left, 1);
		soundFX.load(GyLConst.mContext, R.raw.f_fifteen_seconds_left, 1);
		soundFX.load(GyLConst.mContext, R.raw.f_highscore, 1);
		soundFX.load(GyLConst.mContext, R.raw.f_showtime, 1);
		soundFX.load(GyLConst.mContext, R.raw.f_save_point02, 1);
		soundFX.load(GyLConst.mContext, R.raw.m_congratulations, 1);
		soundFX.load(GyLConst.mContext, R.raw.scorein, 1);

		// Clears the per-effect timestamps used by playFX's repeat throttle.
		for (int i = 0; i < FX_times.length; i++)
			FX_times[i] = 0;
		return;
	}// initMedia

	public static void musicInit() {
		mediaP = MediaPlayer.create(GyLConst.mContext, R.raw.gmusic);
		mediaP.setLooping(true);
		mediaP.setVolume(1.0f,1.0f);
		mediaP.start();
	}// musicInit

	public static void playFX() {
		playFX(GameConstants.fx_click);
	}

	/**
	 * Applies the default throttle of 150 ms between repeats of the same effect.
	 */
	public static int playFX(final int fxID) {

		return playFX(fxID,150L);
	}
	/**
	 * Returns the stream ID, or -1 when sound is muted or the same effect played too recently.
	 * fxID is used as the SoundPool sample ID and, minus one, as an index into FX_times, so it
	 * must lie from 1 to 44.
	 */
	public static int playFX(final int fxID,final long wait_ms) {
		if (GyLPreferences.pref_sounds == GyLPreferences.ss_MUTE)
			return -1;
		int id = -1;
		float vol = 1;
		FX_now = System.currentTimeMillis();
		// Example: effect 3 last played at t=1000. A call at t=1100 with wait_ms 150 sees 1000 >
		// 950 and is dropped. A call at t=1151 sees 1000 > 1001 false and plays.
		if (FX_times[fxID - 1] > FX_now - wait_ms)
			return -1;

		if (fxID == GameConstants.fx_wandempty || fxID == GameConstants.fx_score)
			vol = 0.7f;

		id = soundFX.play(fxID,vol,vol,1,0,1.0f);
		FX_times[fxID - 1] = FX_now;
		// After 20 plays the index wraps to 0 and overwrites the oldest ID, so older streams are
		// no longer paused or resumed.
		fxStreams[fxStreamCounter] = id;
		fxStreamCounter = (fxStreamCounter + 1) % fxStreams.length;

		return id;
	}// playFX

	/**
	 * Ignores -1, the value playFX returns when it did not play.
	 */
	public static void stopFX(int audio_id) {
		if (audio_id != -1) {
			soundFX.stop(audio_id);
		}
	}

	/**
	 * Exceptions are swallowed, so this can run before initMedia has created the player.
	 */
	public static void stopAllSounds() {
		try {
			playMedia = false;
			mediaP.pause();
			for (int i = 0; i < fxStreams.length; i++) {
				soundFX.pause(fxStreams[i]);
			}
		} catch (Exception e) {

		}
	}// stopAllSounds

	/**
	 * Music restarts only in the ss_ALL setting, but every recorded effect stream is resumed
	 * whatever the setting.
	 */
	public static void resumeAllSounds() {
		
		try {
			if (GyLPreferences.pref_sounds == GyLPreferences.ss_ALL) {
				if (!mediaP.isPlaying()) {
					mediaP.start();
					playMedia = true;
				}
			}
			for (int i = 0; i < fxStreams.length; i++) {
				soundFX.resume(fxStreams[i]);
			}
		} catch (Exception e) {

		}
	}// resumeAllSounds

	public static void updateSoundState() {
		updateSoundState(false);
	}

	/**
	 * With changeit, the setting cycles through 0, 1, 2 and back to 0. A click plays as feedback
	 * unless the new value is mute. The music is then started or paused to match the setting.
	 */
	public static void updateSoundState(final boolean changeit) {
		if (changeit) {
			GyLPreferences.pref_sounds = (GyLPreferences.pref_sounds + 1) % 3;
			if (GyLPreferences.pref_sounds != GyLPreferences.ss_MUTE)
				playFX();
		}
		if (GyLPreferences.pref_sounds == GyLPreferences.ss_ALL) {
			if (!mediaP.isPlaying())
				mediaP.start();
		} else {
			if (GyLPreferences.pref_sounds != GyLPreferences.ss_ALL) {
				if (mediaP.isPlaying()) {
					mediaP.pause();
				}
			}
		}
	}// updateSoundState

	/**
	 * 503 is the fixed slot count used by every loop over the sprite arrays.
	 */
	public static void initGraphLoader() {
		for (int i = 0; i < 503; i++) {
			GyLConst.spritesLoaded[i] = false;
			GyLConst.spritesNeedLoad[i] = false;
			GyLConst.spritesAlwaysLive[i] = false;
		}
	}// initGraphLoader

	public static void addGraphResIDToLoading(final int ID) {
		GyLConst.spritesNeedLoad[ID] = true;
	}// addGraphResIDToLoading

	/**
	 * Also marks the slot always-live, so startGraphLoading and killOneGraph never recycle it.
	 */
	public static void addGraphResIDToLoading(final int ID,
			final boolean KillSafe) {
		GyLConst.spritesNeedLoad[ID] = true;
		GyLConst.spritesAlwaysLive[ID] = true;
	}// addGraphResIDToLoading

	public static void gc2() {
		System.gc();
	}
	
	public static void gc() {
		System.gc();
	}
	
	
	private static Bitmap scr_bmp;
	public static Canvas scr_canvas;
	
	/**
	 * Callers draw the frame into scr_canvas. If creating the bitmap throws, the error is
	 * swallowed and scr_bmp keeps its previous value.
	 */
	public static void screenShot_begin() {
		try {
			successScreenShot = false;
			scr_bmp = Bitmap.createBitmap(GyLPreferences.width, GyLPreferences.height,Bitmap.Config.ARGB_8888);
			scr_bmp.setDensity(0);
			scr_canvas = new Canvas(scr_bmp);
		} catch (Exception e) {}
	}
	
	/**
	 * The file goes to the external storage root, named from today's integer and a random number.
	 * PNG ignores the quality argument 0 because it is lossless. successScreenShot becomes true
	 * only if both the write and the gallery insert succeed.
	 */
	public static void screenShot_save() {
		String root = Environment.getExternalStorageDirectory().toString();
		screenshotID = mathStuff.randomRange(1000);
		
		String fname = "pyxidis_"+ mathStuff.getTodayAsInteger() +"_" + screenshotID +".png";
		File file = new File(root,fname);
		try {
	       try (OutputStream fOut = new FileOutputStream(file)) {
	           scr_bmp.compress(Bitmap.CompressFormat.PNG, 0, fOut);
	           fOut.flush();
	       }

			MediaStore.Images.Media.insertImage(GyLConst.mContext.getContentResolver(), file.getAbsolutePath(), file.getName(), file.getName());
			
		successScreenShot = true;
		} catch (Exception e) {}
		
		
	}
	
	/**
	 * Frees the bitmap. The toast rebuilds the file name from the same date call and screenshotID.
	 * makeScreenShot is cleared in every case, ending the capture request.
	 */
	public static void screenShot_close() {
		
		if (scr_bmp != null) {
			scr_bmp.recycle();
		} else {
			successScreenShot = false;
		}
		
		// finished
		if (successScreenShot) {
			easyLog.toastMsgPlus(GyLConst.appContext, "pyxidis_"+ mathStuff.getTodayAsInteger() +"_" + screenshotID +".png saved", false);
			easyLog.willToast = true;
			successScreenShot = false;
		} 
		makeScreenShot = false;
	}
	
	/**
	 * Runs a whole loading pass synchronously. Each stepGrapLoading call loads at most one sprite,
	 * so needcounterSprite calls cover every flagged slot. Returns the sticky out-of-memory flag.
	 */
	public static boolean oneStepGraphLoading() {
		startGraphLoading();
		
		gc();
		

		
		for (int i=0; i<needcounterSprite; i++) {

			stepGrapLoading();
		}
		
		closeGraphLoading();
		return outOfMemory;
	}
	
	/**
	 * Frees a slot only if it is loaded and neither pending nor always-live, the same rule
	 * startGraphLoading applies.
	 */
	public static void killOneGraph(int killID) {
		if ((GyLConst.spritesLoaded[killID]) && !GyLConst.spritesNeedLoad[killID]
				&& !GyLConst.spritesAlwaysLive[killID]) {
			GyLConst.sprites[killID].recycle();
			GyLConst.spritesLoaded[killID] = false;
			return;
		}
	}
	
	/**
	 * Rewinds the cursors to the start of the table with a target of one sprite, so the scan stops
	 * after the first flagged slot it loads. This relies on no lower slot being flagged as well.
	 * closeGraphLoading then clears all pending flags.
	 */
	public static boolean loadOneGraph(int loadID, boolean isStatic) {
		
		counterSprite = 0;
		arrayPointer = 0;
		loadedcounterSprite = 0;
		needcounterSprite = 1;
		
		GyLConst.spritesNeedLoad[loadID] = true;
		GyLConst.spritesAlwaysLive[loadID] = isStatic;
		stepGrapLoading();
		closeGraphLoading();
		return outOfMemory;
	}
	
	/**
	 * For each slot: a loaded slot that is neither needed nor always-live is recycled. A slot that
	 * is already loaded has its need flag dropped. Only slots still flagged are counted. Example:
	 * loaded and needed gives no reload and no count; not loaded and needed adds one to
	 * needcounterSprite.
	 */
	public static void startGraphLoading() {
		counterSprite = 0;
		arrayPointer = 0;
		needcounterSprite = 0;
		loadedcounterSprite = 0;
		for (int i = 0; i < 503; i++) {

			if ((GyLConst.spritesLoaded[i]) && !GyLConst.spritesNeedLoad[i]
					&& !GyLConst.spritesAlwaysLive[i]) {
				try {
					if (GyLConst.sprites[i] != null) {
						GyLConst.sprites[i].recycle();
					}
				} catch (Exception e) {

				}

				GyLConst.spritesLoaded[i] = false;
			}

			if ((GyLConst.spritesLoaded[i]) && (GyLConst.spritesNeedLoad[i])) {
				GyLConst.spritesNeedLoad[i] = false;
			} // spritesloaded*needload

			if (GyLConst.spritesNeedLoad[i])
				needcounterSprite++;
		}// for i
	}// startGraphLoading

	/**
	 * Calls nextGrapLoading until one sprite is loaded, the table ends, or the target count is
	 * reached. Skipped entries still advance both cursors, which keeps arrayPointer aligned with
	 * counterSprite.
	 */
	public static boolean stepGrapLoading() {
		boolean isSpriteLoad = false;
		while ((counterSprite < 503) && (!isSpriteLoad)
				&& (loadedcounterSprite < needcounterSprite)) {
			isSpriteLoad = nextGrapLoading();
		}
		return isSpriteLoad;
	}// stepGrapLoading

	private static void closeTileloader() {
		if (currentTileLoader != null) {
			currentTileLoader.destroy();
			currentTileLoader = null;
		}
	}

	/**
	 * Low screens use the low table, high and large screens share the high table, and every other
	 * type uses the normal table.
	 */
	private static int blobList(int i) {
		switch (GyLPreferences.screenType) {
			case GyLPreferences.screenType_low: //low
				return  GyLSprites_low.blobList[i];
			case GyLPreferences.screenType_high:
			case GyLPreferences.screenType_large:
				return  GyLSprites_high.blobList[i];
			default: //normal
				return  GyLSprites_normal.blobList[i];
		} // switch
	}

	/**
	 * Each entry starts with a resource ID and x. An x of -1 marks a two-int entry loaded as a
	 * whole image. Otherwise the entry has six ints: resource, x, y, w, h and mode. Fields are
	 * consumed even for slots not needed, so the pointer stays in step with counterSprite.
	 */
	private static boolean nextGrapLoading() {
		boolean ret = false;
		
		resID = blobList(arrayPointer);
		arrayPointer++;
		sprX = blobList(arrayPointer);
		arrayPointer++;
		if (sprX == -1) { // single graph
			if (GyLConst.spritesNeedLoad[counterSprite]) {
				// The whole-image loader is closed before and after use, so a sheet loader is
				// never kept open across it.
				closeTileloader();
				currentTileLoader = new tileLoader(GyLConst.res, resID);
				GyLConst.sprites[counterSprite] = currentTileLoader.spriteGet(GyLConst.spritesAlwaysLive[counterSprite]);
				// OR keeps any earlier failure visible after later successes.
				outOfMemory |= currentTileLoader.outOfMemory;
				GyLConst.spriteWidth[counterSprite] = currentTileLoader.last_width;
				GyLConst.spriteHeight[counterSprite] = currentTileLoader.last_height;
				GyLConst.spritesLoaded[counterSprite] = true;
				closeTileloader();
				loadedcounterSprite++;
				ret = true;
			}
			
		} else { // sprite cut from a sheet
			sprY = blobList(arrayPointer);
			arrayPointer++;
			sprW = blobList(arrayPointer);
			arrayPointer++;
			sprH = blobList(arrayPointer);
			arrayPointer++;
			sprMode = blobList(arrayPointer);
			arrayPointer++;
			/*
			 * MODE 1 and 2 give the corner coordinates, turned into width
			 * and height below; other modes give x, y, width and height
			 */

			if ((currentTileLoader == null)
					|| (currentTileLoader.actual_resID != resID)) {

				closeTileloader();
				currentTileLoader = new tileLoader(GyLConst.res,resID);
			}
			switch (sprMode) {
				case 1:
					// Example: x=10 with a stored right edge of 29 gives a width of 20.
					sprW = sprW - sprX + 1;
					sprH = sprH - sprY + 1;
					break;
				case 2:
					// Example: x=10, y=5, w=40, h=30 becomes x=11, y=6, w=29, h=24.
					sprX += 1;
					sprY += 1;
					sprW -= sprX;
					sprH -= sprY;
					break;
			} // switch

			if (GyLConst.spritesNeedLoad[counterSprite]) {
				GyLConst.sprites[counterSprite] = currentTileLoader.spriteLoad(sprX,sprY,sprW,sprH,
					GyLConst.spritesAlwaysLive[counterSprite]);
				outOfMemory |= currentTileLoader.outOfMemory;
				GyLConst.spriteWidth[counterSprite] = currentTileLoader.last_width;
				GyLConst.spriteHeight[counterSprite] = currentTileLoader.last_height;
				GyLConst.spritesLoaded[counterSprite] = true;
				loadedcounterSprite++;
				ret = true;
			} // need_load
		}
		counterSprite++;
		
		return ret;
	}// nextGrapLoading

	/**
	 * Clearing every need flag ends the pass, so a later startGraphLoading counts only newly
	 * requested slots.
	 */
	public static void closeGraphLoading() {
		for (int i = 0; i < 503; i++) {
			GyLConst.spritesNeedLoad[i] = false;
		}
		closeTileloader();
	}// closeGraphLoading

	/* analytics tracking */
	public static void _t(int category_id,int action_id,int label_id,int value) {
		// requires context
		if (GyLConst.trackerStarted) {
			// An action or label ID of 0 is sent as an empty string. Nothing is sent until the
			// tracker has started.
			GyLConst.tracker.trackEvent(GyLCommon._s(category_id),
				action_id == 0 ? "" : GyLCommon._s(action_id),
				label_id == 0 ? "" : GyLCommon._s(label_id),
				value);
		}
	}
	public static void _t(final int category_id,final int action_id,final String label,final int value) {
		// requires context
		if (GyLConst.trackerStarted) {
			GyLConst.tracker.trackEvent(GyLCommon._s(category_id),
				action_id == 0 ? "" : GyLCommon._s(action_id),label,value);
		}
	}
	
	public static void _p(int page_id) {
		if (GyLConst.trackerStarted) {
			GyLConst.tracker.trackPageView(_s(page_id));
		}
	}
	public static void _p(String page_name) {
		if (GyLConst.trackerStarted) {
			GyLConst.tracker.trackPageView(page_name);
		}
	}
	
	/**
	 * Returns the string resource, or "" with two log lines if the lookup throws, for example when
	 * the context is not set.
	 */
	public static String _s(final int id) {
		String r = "";
		try {
			r = GyLConst.mContext.getString(id);
		} catch (Exception e) {
			Log.e("GyL","_s error:"+id);
			Log.e("GyL","GyLConst.mContext error:"+(GyLConst.mContext==null?"null":"NOT null"));
		}
		return r;
	}
	
	// web stuff

	public static HttpParams httpParameters;
	public static HttpClient client;

	/**
	 * Both timeouts are 5000 ms. readWeb does not use this client; it builds its own with the same
	 * timeouts.
	 */
	public static void initWeb() {
		int timeoutConnection = 5000;
		int timeoutSocket = 5000;
		httpParameters = new BasicHttpParams();
		HttpConnectionParams.setConnectionTimeout(httpParameters,timeoutConnection);
		HttpConnectionParams.setSoTimeout(httpParameters, timeoutSocket); 
		client = new DefaultHttpClient(httpParameters);
					
	}
	
	/**
	 * Sends a POST and reads the body as UTF-8. On an IOException it logs the message and returns
	 * "".
	 */
	public static String readWeb(final String www_addr) {
		String ret = "";
		int timeoutConnection = 5000;
		int timeoutSocket = 5000;
		HttpParams localhttpParameters = new BasicHttpParams();
		HttpConnectionParams.setConnectionTimeout(localhttpParameters,
				timeoutConnection);
		HttpConnectionParams.setSoTimeout(localhttpParameters, timeoutSocket);
		HttpClient localClient = new DefaultHttpClient(localhttpParameters);
		
		if (localClient!=null) {
		try {
			ret = Http.post(www_addr).use(localClient)
					.charset("UTF-8").asString();
		} catch (IOException e) {
			easyLog.i("GyL", "Network error:"+ e.getMessage());
		}
		}
		
		return ret;
	}
	
	/**
	 * Percent-encodes '#', '%', '\'' and '?' before loadData. Example: "50% #1" becomes "50%25
	 * %231".
	 */
	public static final void webViewLoadData(WebView web, String original, String baseUrl) {
	    StringBuilder buf = new StringBuilder(original.length());
	    for (char c : original.toCharArray()) {
	      switch (c) {
	      case '#':
	        buf.append("%23");
	        break;

	      case '%':
	        buf.append("%25");
	        break;

	      case '\'':
	        buf.append("%27");
	        break;

	      case '?':
	        buf.append("%3f");
	        break;

	      default:
	        buf.append(c);
	        break;
	      }
	    }

	    web.loadData(buf.toString(), "text/html", "utf-8");
	  }
	
	public static final String utca = "VxwkkQLRnYxbKeJD+HB4PUZCKzwKSdt9PSAgeE6BdDePdZa+600tgFMzB26j00RDd1l8Z";
	public static final String uthl = "mQP63mEFVOc8Lj5pTKHMLBeF010ch4t6Ui41uslf+XtPIBZNdWIBAwlL8JyjHr0AvKX7h";
	public static final String koss = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAjt83oXhbTGVozPi8CV05HBZrb";
	public static final String ajos = "iwuDHYjSUgTeeqGv0lCSUws6jZ4Grb5sXQqqAvwP6hgwllMveNUDEsCB5ouQQWxTOMzz0";
	public static final String husz = "o22wcpx5MyRI+iwBQACUIShJF2JoeoNDy5KzE8rDR8HXJNyU2fy3JSIWLDmZFzQYLi+F9";
	public static final String szam = "WP8xOFgzvnCJZwhhMxFRXKItraAJlL0cmm/Ugt7MwIDAQAB";
	
	
	
	/**
	 * 45 offsets in percent, rising to 50, dipping to -47 and returning, indexed modulo 45 by
	 * shadeCalc.
	 */
	private static final int[] shadePR = new int[]{50,43,36,30,24,18,13,9,5,2,1,0,0,
													-1,-4,-7,-11,-15,-21,-27,-33,-40,-47,-47,-40,
													-33,-27,-21,-15,-11,-7,-4,-1,0,0,1,2,5,9,13,18,24,30,36,43};
	/**
	 * Positive percentages move toward 255 at half rate, negative ones scale toward 0. Example:
	 * brightness 100 at 50 gives 100 + 155·50/200 = 138. At -47 it gives 53.
	 */
	private static int shadeCalcBrightness(final float Brightness, final float shadePercent) 
	{
	    final float pr = shadePercent;
	    return ((int) (pr > 0 ? 
	    		Brightness + ((255 - Brightness) * pr / 200)
	    			: Brightness + (Brightness * pr / 100)));
	}
	
	/**
	 * Each type step shifts the curve by 4 entries. Example: type 2, counter 3 reads index 11,
	 * offset 0, so the brightness is unchanged.
	 */
	public static int shadeCalc(final int Brightness,int counter,int type) {
		return shadeCalcBrightness(Brightness,shadePR[(type*4+counter)%45]);
	}
	
	/**
	 * Shows a dialog that cannot be cancelled. Its only button closes the app through
	 * killMe(true), which needs mContext to be a startHere. Any exception is swallowed, so no
	 * dialog appears in that case.
	 */
	public static Runnable outOfMemoryPopup = 
			new Runnable() {
		    public void run() {
		    	try {
		    		
		    		AlertDialog.Builder builder = new AlertDialog.Builder(GyLConst.mContext);
		    		builder.setMessage(
		    				"Sorry, your device has not enough free memory, try to close some apps or widgets in background and launch again Pyxidis!"
		    				).setIcon(R.drawable.icon)
		    				.setTitle("Low memory warning")
		    				.setCancelable(false)
		    				.setPositiveButton("Exit from Pyxidis",
		    				new DialogInterface.OnClickListener() {
		    				public void onClick(DialogInterface dialog, int whichButton){
		    					((startHere) GyLConst.mContext).killMe(true);
		    				}
		    		
		    		});

		    		AlertDialog alert = builder.create();
		    		alert.show();
		    	}
		    	catch (final Exception e) { 
		    	}
		    }
		};
		
		/**
		 * Ads are off if a gift code was applied or the market item is owned.
		 */
		public static boolean isNoAd() {
			if (GyLPreferences.isGiftCoded() == true) return true;
			else
			return GyLMarket.isOwnedMarketItem();
		}

}// GyLCommon
