/*
 * Stores and reads data: private app files named by a number, a text file on external storage,
 * integer preferences grouped by name, the telephony device ID, and a browser launch. Failures are
 * turned into false, "" or silence instead of exceptions. The pref field is reassigned on every
 * preference call and holds no state between calls.
 */
package syderia;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Environment;
import android.telephony.TelephonyManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

public final class ioTutor {

public static boolean mExternalStorageAvailable = false;
public static boolean mExternalStorageWriteable = false;

private static SharedPreferences pref; 


public static boolean writeFile(int filenumber, Context ctx, String writingThis) {
    // The file name is the number in decimal, so 7 maps to "7"; private mode replaces any earlier
    // content.
    try (OutputStreamWriter out = new OutputStreamWriter(ctx.openFileOutput(Integer.toString(filenumber), Context.MODE_PRIVATE))) {
        out.write(writingThis);
        return true;
    }
    catch (IOException e) {
    	return false;
    }
}


public static String readFile(int filenumber, Context ctx) {
	String line="";
    try (InputStream input = ctx.openFileInput(Integer.toString(filenumber))) {
        InputStreamReader inputreader = new InputStreamReader(input);
        BufferedReader buffreader = new BufferedReader(inputreader);
        // Only the first line is returned; readLine gives null for an empty file, so the result
        // can be null.
        line = buffreader.readLine();
    }
    catch (IOException e) {
    	// A missing or unreadable file yields "".
    	line="";
    }
    return line;
}


public static boolean saveToSD(String fileNev, String dataText) {
	boolean saved=false;
	
	// Flags are refreshed before use, so they reflect the media state at this call.
	checkExtMedia();
	
	if (mExternalStorageAvailable && mExternalStorageWriteable) {
		// fileNev is resolved relative to the root of external storage.
		File file = new File(Environment.getExternalStorageDirectory(), fileNev);
		try (FileWriter fw = new FileWriter(file)) {
		 fw.write(dataText);
		 fw.flush();
		 saved=true;
		} catch (IOException e) {	
		}
	}
		
	return saved;
}


public static boolean isExistsFile(int filenumber, Context ctx) {
	boolean exists=false;
	try {
		 // Existence is tested by opening the file; a missing file throws FileNotFoundException,
		 // an IOException, leaving false.
		 InputStream is = ctx.openFileInput(Integer.toString(filenumber));
		 is.close();
		 exists=true;
		} catch (IOException e) {	
		}
	return exists;
}


public static void checkExtMedia() {
    String state = Environment.getExternalStorageState();
    // Mounted gives read and write, read-only gives read only, any other state gives neither.
    if (Environment.MEDIA_MOUNTED.equals(state)) {
        mExternalStorageAvailable = mExternalStorageWriteable = true;
    } else if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)) {
        mExternalStorageAvailable = true;
        mExternalStorageWriteable = false;
    } else {
        mExternalStorageAvailable = mExternalStorageWriteable = false;
    }
}


public static int getPrefKey(Context ctx, String group, String key){
	pref=ctx.getSharedPreferences(group, Context.MODE_PRIVATE); 
	// An absent key returns 0.
	return pref.getInt(key, 0);
}

public static int getPrefKey(Context ctx, String group, String key, int defaultVal){
	pref=ctx.getSharedPreferences(group, Context.MODE_PRIVATE); 
	return pref.getInt(key, defaultVal);
}


public static void setPrefKey(Context ctx, String group, String key, int value){
	pref=ctx.getSharedPreferences(group, Context.MODE_PRIVATE);
	SharedPreferences.Editor editor=pref.edit();
	editor.putInt(key, value);
	// commit writes synchronously before returning.
	editor.commit();
}


// Deleting key saved in preferences
public static void deletePrefKey(Context ctx, String group, String key){
	pref=ctx.getSharedPreferences(group, Context.MODE_PRIVATE);
	SharedPreferences.Editor editor=pref.edit();
	editor.remove(key);
	editor.commit();
}


// Deleting PrefGroup saved in preferences
// CAUTION!!! Cannot be undone!
public static void clearAllPrefKey(Context ctx, String group){
	pref=ctx.getSharedPreferences(group, Context.MODE_PRIVATE);
	SharedPreferences.Editor editor=pref.edit();
	editor.clear();
	editor.commit();
}


// Getting a device ID
public static String getDeviceID(Context ctx){
	 TelephonyManager telephonyManager = (TelephonyManager)ctx.getSystemService(Context.TELEPHONY_SERVICE);
	 // A null ID is returned as "".
	 return telephonyManager.getDeviceId()==null ? "" : telephonyManager.getDeviceId();
}

	
public static void openWeb (Context ctx, String url) {
	try {
		Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		// Errors such as no app handling the URL are swallowed.
		ctx.startActivity(browserIntent);
	} catch (Exception e) { }
}
	
	
}
