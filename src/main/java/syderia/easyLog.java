/*
 * Provides toast and log helpers. toastMsgPlus only stores text, context and length in static
 * fields; the caller sets willToast, and running toastMsgThread shows the stored toast, so the
 * last stored message wins. Log methods pass through to Android logging only while needDebugLog is
 * true, which nothing here sets.
 */
package syderia;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

public final class easyLog {
	
	public static boolean willToast=false; // to toast a message (calling a runnable)
	
	private static StringBuilder toastText=new StringBuilder(500);
	private static Context cntx;
	private static boolean isLongToast=false;

	private static long stopperTime=0;
	
	
	private static boolean needDebugLog=false;
	
	
	public static void toastMsg (Context myContext, String info){
		 try 
		 {
			 Toast.makeText(myContext, info, Toast.LENGTH_LONG).show();
		 } 
		 catch (Exception e) 
		 {
		 }
	}
	
	
	
	// With true it starts the stopper, with false it returns how many milliseconds passed since the start
	public static long stopper (boolean startStopper){
		if (startStopper) {
			stopperTime=System.currentTimeMillis();
		} else {
			// stopperTime now holds the elapsed time: start at 1000 and stop at 1250 returns 250,
			// so each measurement needs a fresh start.
			stopperTime=System.currentTimeMillis()-stopperTime;
		}
		return stopperTime;
	}	

	

	public static boolean toastMsgPlus (Context myContext, String info, boolean longToast){
		cntx=myContext;
		// The buffer is emptied and refilled, replacing any message not yet shown.
		toastText.delete(0,toastText.length()).append(info);
		isLongToast=longToast;
		return true;
	}
		
	public static Runnable toastMsgThread = new Runnable() { public void run() { 
      try {
		  Toast.makeText(cntx, toastText.toString(), (isLongToast?Toast.LENGTH_LONG:Toast.LENGTH_SHORT)).show(); 
      } catch (Exception e) {}
	}};
	



	
	// Logs
	
	public static void d(String Tag, String msg){
        // Every log method below is gated by this flag.
        if(needDebugLog)
        Log.d(Tag, msg);
    }

    public static void w(String Tag, String msg){
        if(needDebugLog)
        Log.w(Tag, msg);
    }

    public static void e(String Tag, String msg, Throwable tr){
        if(needDebugLog)
        Log.e(Tag, msg, tr);
    }
    
    public static void e(String Tag, String msg){
        if(needDebugLog)
        Log.e(Tag, msg);
    }
    
    public static void i(String Tag, String msg){
        if(needDebugLog)
        Log.i(Tag, msg);
    }
    
    
    
}
