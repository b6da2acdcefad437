/*
 * Wraps one Tapjoy connection kept in static fields, so start must run before any other call
 * because every method uses tjc and ctx. Requests such as the offer page or featured app are split
 * in two steps: a method records a flag or fetches data, and a Runnable posted elsewhere does the
 * showing. The featured-app check runs at most once and leaves its answer in isFeaturedAppOffer
 * and featuredAppStars. The two customize methods download a Tapjoy page into the shared sb
 * buffer, patch its HTML, and load the result into a WebView, or load the plain URL if expected
 * markers are absent.
 */
package syderia;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.cytaro.pyxidis.GyLCommon;
import com.cytaro.pyxidis.GyLConst;
import com.cytaro.pyxidis.GyLPreferences;
import com.cytaro.pyxidis.R;
import com.tapjoy.TapjoyConnect;
import com.tapjoy.TapjoyDisplayAdNotifier;
import com.tapjoy.TapjoyFeaturedAppNotifier;
import com.tapjoy.TapjoyFeaturedAppObject;
import com.tapjoy.TapjoyLog;
import com.tapjoy.TapjoyNotifier;

import java.util.regex.Pattern;

public final class TJhooker {

	public static TapjoyConnect tjc;
	
	private static Context ctx;
	
	public static boolean willShowOfferPage=false; // to show automatically coming in
	public static boolean willPointsFromServer=false; // to get automatically points from server
	public static boolean willShowFeaturedAppOffer=false; // to show automatically coming in
	
	public static boolean wasFeaturedAppOfferCheck=false; // we checked for featured app offer,it means it's true
	public static boolean isFeaturedAppOffer=false; // are there featured app offers coming in
	public static int featuredAppStars=0; // how many stars we get for featured app offer
	
	/**
	 * Shared buffer that both customize methods overwrite on each call, so its content only
	 * reflects the most recent page processed.
	 */
	public static StringBuilder sb=new StringBuilder(1024*100);
	
	
	
	public static void start (Context ctx1) {
		ctx=ctx1;
		tjc=TapjoyConnect.getTapjoyConnectInstance(ctx);
		// Clears only the offer flag; wasFeaturedAppOfferCheck is left as is, so calling start
		// again does not permit a second featured-app request.
		isFeaturedAppOffer=false;
		// Tapjoy's own logging is on only when GyLPreferences.forcedTest is true.
		TapjoyLog.enableLogging(GyLPreferences.forcedTest);
    }
	
	
	public static void finish () {
		tjc.finalize();
    }
	
	
	
	
	public static void showOfferPage (){
		// Only records the request; the page itself opens when showOfferPagePost is run.
		willShowOfferPage=true;
	}
	
	
	public static Runnable showOfferPagePost = new Runnable() { public void run() {
		try {
			TapjoyLog.i("TapJoy", "showOfferPagePost");
	    	// Any exception from the SDK is swallowed, so a failed show produces no error.
	    	tjc.showOffers(ctx);
		} catch (Exception e) { }
	}};
	
	
	
	
	public static void getMeFeaturedApp_fake (){
		// Sets the same flags a successful server reply would, with a fixed 50 stars and no
		// network call, and obeys the same one-time guard.
		if (!wasFeaturedAppOfferCheck) {
		wasFeaturedAppOfferCheck=true;
		isFeaturedAppOffer=true;
		featuredAppStars=50;
		}
	}
	
	public static void getMeFeaturedApp (){
		if (!wasFeaturedAppOfferCheck) {
		// The guard is set before the request goes out and is never reset here, so at most one
		// request is made even when the reply fails.
		wasFeaturedAppOfferCheck=true;
    	tjc.getFeaturedApp(ctx, new TapjoyFeaturedAppNotifier() {
        	// Runs asynchronously on reply; until then isFeaturedAppOffer keeps its prior value.
        	public void getFeaturedAppResponse(final TapjoyFeaturedAppObject featuredAppObject) {
                 TapjoyLog.i("TapJoy", "getFeaturedAppResponse:" +
                                   "" + featuredAppObject.amount +
                                   "|" + featuredAppObject.maxTimesToDisplayThisApp +
                                   "|" + featuredAppObject.storeID);
                 isFeaturedAppOffer=true;
                 featuredAppStars=featuredAppObject.amount;
             }
             public void getFeaturedAppResponseFailed(final String error) {
                 TapjoyLog.i("TapJoy", "getFeaturedAppResponseFailed: " + error);
                 isFeaturedAppOffer=false;
            } });
		}
	}
	
	
	
	public static Runnable showThatFeaturedApp = new Runnable() { public void run() {
		try {
			TapjoyLog.i("TapJoy", "showThatFeaturedApp");
			// The flag is cleared before showing so the same offer is not reported as pending
			// again.
			isFeaturedAppOffer=false;
			tjc.showFeaturedAppFullScreenAd(ctx);
		} catch (Exception e) { }
	}};
	
	
	
	public static void getTapPointsFromServer (){
		 // ctx must implement TapjoyNotifier, which receives the points; unlike
		 // exec_getTapPointsFromServer, a failed cast here is not caught.
		 tjc.getTapPoints((TapjoyNotifier)ctx);
		 return;
	}
	
	
	
	public static Runnable exec_getTapPointsFromServer = new Runnable() { public void run() {
		try {
			 tjc.getTapPoints((TapjoyNotifier)ctx);
		} catch (Exception e) { }
	}};
	
	
	
	
	
	public static boolean flyonCustomizeOfferWall (String url, final WebView wv_flyon) {
		// Returns true only when the patched page was loaded; false means the raw URL was loaded
		// instead.
		boolean mod=false;
		
		stringKing.setStringBuilder(sb, GyLCommon.readWeb(url));
		
		// Custom CSS goes in just before the first closing style tag, so it comes after the page's
		// own rules.
		stringKing.setStringBuilder(sb, sb.toString().replaceFirst("</style>", GyLCommon._s(R.string.tj_custom_css)+"</style>"));

		int st=sb.toString().indexOf("<div id='instructions'>");
	    // The search for the closing div starts at st, so en marks the end of the instructions
	    // block.
	    int en=sb.toString().indexOf("</div>",st);
		// When the block is missing the page cannot be patched: the user is told to turn off an ad
		// blocker and the unmodified URL is shown on white.
		if ((st==-1)||(en==-1)) {
			easyLog.toastMsg(GyLConst.appContext,GyLCommon._s(R.string.pls_turn_off_adblocker));
			wv_flyon.loadUrl(url);
			wv_flyon.setBackgroundColor(0xffffffff);
			return mod;
		}

		// the original closing </div> of the instructions block is kept, so the replacement does not close it
		stringKing.setStringBuilder(sb, sb.toString().replaceFirst(Pattern.quote(sb.substring(st, en)), "<div id='instructions'>"+
	            	 "<div style='border-top: 1px solid #e0e0e0;border-left: 1px solid #a0a0a0;border-right: 1px solid #a0a0a0;border-bottom: 1px solid #202020; -webkit-border-radius: 7px 7px 0px 0px;padding: 4px;background: #71888f;color:#0f1213;text-shadow: #c2ccce 0px 0.08em 0.08em;font-size:130%;padding-bottom:2px;text-align:center;'>Want to get FREE Stars?"+
	            	 "</div>"+
	            	 "<div style='border-bottom: 1px solid #000000;border-left: 1px solid #202020;border-right: 1px solid #202020;border-top: 1px solid #a0a0a0;-webkit-border-radius: 0px 0px 7px 7px;padding: 10px;background: transparent url(http://203.0.113.10/pyxidis_tj/bg.png) repeat-x 100%;text-shadow: #000000 0px 2px 2px;'>Install and open any one of the apps below from <span style='color:#bed56b;'>Android Market</span> and earn <span style='color:yellow;'>Stars</span>. Wait a few minutes after rebooting the app for your <span style='color:yellow;'>Stars</span> to appear in Pyxidis."+
	            	 "</div>") );
		
		// Makes the loading spinner's relative path absolute, since the page is loaded from data
		// and not from its own site.
		stringKing.setStringBuilder(sb, sb.toString().replaceFirst("'/images/load-circle.gif'", "'http://203.0.113.10/pyxidis_tj/load-circle.gif'"));
		
		// Hides the page's pagination controls.
		stringKing.setStringBuilder(sb, stringKing.replace(sb.toString(),"class='pagination'","class='pagination' style='display:none;'"));
		
        GyLCommon.webViewLoadData(wv_flyon, sb.toString(), "");
		
		mod=true;
		return mod;
	}
	
	
	
	public static boolean flyonCustomizeFeatApp (String url_featapp, final WebView wv_flyon) {
		boolean mod=false;
		int lastBracePos;
		
		stringKing.setStringBuilder(sb, GyLCommon.readWeb(url_featapp));

		stringKing.setStringBuilder(sb, sb.toString().replaceFirst("</style>", GyLCommon._s(R.string.tja_custom_css)+"</style>"));
		// Adds a semicolon after this handler's closing brace.
		stringKing.setStringBuilder(sb, stringKing.replace(sb.toString(),"e.preventDefault(); }","e.preventDefault(); };"));
        stringKing.setStringBuilder(sb, stringKing.replace(sb.toString(),"Stars!","<span class='amount'>Stars!</span>"));
        // Clears any touch-move handler before init is defined.
        stringKing.setStringBuilder(sb, stringKing.replace(sb.toString(),"function init()","document.ontouchmove = null; function init()"));
		lastBracePos=sb.toString().lastIndexOf("}");
		int setAttributePos=sb.toString().indexOf("document.body.setAttribute");
		
		// Without a brace or the setAttribute call the page is loaded unpatched on white, with no
		// toast, unlike the offer-wall path.
		if ((lastBracePos==-1)||(setAttributePos==-1)) {
			wv_flyon.loadUrl(url_featapp);
			wv_flyon.setBackgroundColor(0xffffffff);
			return mod;
		}
		// cut the page after the last '}' and append our own script ending
		stringKing.setStringBuilder(sb, (sb.toString().substring(0, lastBracePos)+"main.setAttribute('style', 'height:auto; margin-top: 0px; top: 0px;');}</script></body></html>"));

        // Example: a page ending in "x();}</script></body></html>" is cut to "x();", then the
        // main.setAttribute call, a closing brace and the closing tags are appended, so the last
        // brace is replaced.
        GyLCommon.webViewLoadData(wv_flyon, sb.toString(), "");

		mod=true;
		return mod;
	}
	
	
	
	
	public static void newTJad (){
		// On success the ad view is added to GyLConst.mainFrame, which must be a FrameLayout; on
		// failure the error is only logged.
		tjc.getDisplayAd(ctx, new TapjoyDisplayAdNotifier() {
	         public void getDisplayAdResponse(View view) {
	             Log.i("GyL", "tjad");
	             ((FrameLayout)GyLConst.mainFrame).addView(view);
	         }
	         public void getDisplayAdResponseFailed(String error) {
	             Log.i("GyL", "tjad - "+error);
	         }
	     });
	}
	
 

}
