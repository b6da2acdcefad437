/*
 * Handles a gift code that is checked against the device's first Google account. init must run
 * first, since dialog and checkGiftCode both use the account name in elsodeleges. dialog sends the
 * account, the typed code and a short hash to an auth server and, on success, stores the reply in
 * shared preferences. checkGiftCode then validates that stored value against an MD5 of the account
 * and returns a random number whose shift encodes how far validation got. Results are shown
 * through easyLog.toastMsgPlus plus willToast, leaving the toast to easyLog.toastMsgThread.
 */
package syderia;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.text.InputFilter;
import android.widget.EditText;

import com.cytaro.pyxidis.GyLCommon;
import com.cytaro.pyxidis.gameMenu;
import com.cytaro.pyxidis.R;

public final class candyShop {
	
public static StringBuilder elsodeleges=new StringBuilder(100); // the first Google account on the device

public static StringBuilder tempstr=new StringBuilder(1000); // scratch buffer: expected code hash or the auth server's response


// get first Google account on the device
public static void init (Context ctx) {
	AccountManager accountManager = AccountManager.get(ctx); 
	Account account[] = accountManager.getAccounts();
	// Placeholder text is stored first so elsodeleges is never empty when no account matches.
	stringKing.setStringBuilder(elsodeleges, ctx.getString(R.string.no_google_account));
	for (int i=0;i<account.length;i++) {
         // The loop breaks at the first match, so later Google accounts are ignored.
         if (account[i].type.equals(ctx.getString(R.string.google_account_type))) {
        	 stringKing.setStringBuilder(elsodeleges, account[i].name);
        	 break;
         }
	}    
}
	
	

// returns a randomised value whose scaling encodes the state of the stored gift code
public static int checkGiftCode(Context ctx){
	SharedPreferences pref=ctx.getSharedPreferences(ctx.getString(R.string.tmp_auth), 0); 
	// cp is random, so the caller gets a number in a range rather than a fixed code for each
	// outcome.
	int cp=mathStuff.randomRange(2,10);
	// A missing code reads as "" and takes this branch, as does any value under 32 characters.
	if (pref.getString(ctx.getString(R.string.tmp_giftcode), "").length()<32) {
		return (cp<<1);
	} else {
		// Expected prefix is the MD5 of the account name between two string resources; tempstr is
		// overwritten with it.
		stringKing.setStringBuilder(tempstr, mathStuff.md5(ctx.getString(R.string.himnusz)+elsodeleges.toString()+ctx.getString(R.string.line_of_himnusz)));
		if (!pref.getString(ctx.getString(R.string.tmp_giftcode), "").substring(0, 32).equals(tempstr.toString())) {
			return (cp<<2);
		} else {
			// Checks that the first character of the MD5 of everything after position 32 equals
			// the stored code's first character.
			if (!pref.getString(ctx.getString(R.string.tmp_giftcode), "").substring(0, 1).equals(mathStuff.md5(pref.getString(ctx.getString(R.string.tmp_giftcode), "").substring(32)).substring(0,1))) {
				return (cp<<3);
			} else {
				// Example with cp=3: if the last three hex digits of that MD5 are "0ff" (255), the
				// result is (3<<4)+255%117 = 48+21 = 69; earlier failures give 6, 12 or 24.
				return (cp<<4)+(Integer.parseInt(mathStuff.md5(pref.getString(ctx.getString(R.string.tmp_giftcode), "").substring(32)).substring(29,32),16)%117);
			}
		}
	}
	
}
	
	

// giftcode getting dialog + our giftcode auth from our auth server
public static void dialog (final Context ctx){
	AlertDialog.Builder alert=new AlertDialog.Builder(ctx);
	
	alert.setTitle(ctx.getString(R.string.remove_ads_stars_gift))
         .setMessage(ctx.getString(R.string.your_google_acc)+"\n"+elsodeleges.toString())
         .setCancelable(false);
	
	final EditText elsoedittxt = new EditText(ctx);
	elsoedittxt.setHint(ctx.getString(R.string.enter_gift_code));
	elsoedittxt.setSingleLine();
	InputFilter[] FilterArray2 = new InputFilter[2];
	// Input is limited to nine characters and forced to upper case.
	FilterArray2[0] = new InputFilter.LengthFilter(9);
	FilterArray2[1] = new InputFilter.AllCaps();
	elsoedittxt.setFilters(FilterArray2);
	alert.setView(elsoedittxt);
	
	
	alert.setPositiveButton(ctx.getString(R.string.popup_activate), new DialogInterface.OnClickListener() {
		public void onClick(DialogInterface dialog, int whichButton) {
			// The code is trimmed, letter O becomes zero, the first dash is dropped and the result
			// lower-cased, so "ABCD-EFGO" becomes "abcdefg0", then appended to the account name
			// for the hash.
			stringKing.storeStr(elsodeleges.toString().toLowerCase()+elsoedittxt.getText().toString().trim().replace('O','0').replaceFirst("-","").toLowerCase());
			// Cleared first so an exception during the request leaves it empty, which is read
			// below as a network failure.
			stringKing.clearStringBuilder(tempstr);
			try {
				// The code sent as a parameter keeps its dash; only the hashed copy had it
				// removed.
				stringKing.setStringBuilder(tempstr, GyLCommon.readWeb(ctx.getString(R.string.url_auth)+ctx.getString(R.string.tmp_urlpart0)+elsodeleges.toString().toLowerCase()+ 
				                                                                                                                           "&" + ctx.getString(R.string.tmp_urlpart1)+elsoedittxt.getText().toString().trim().replace('O','0').toLowerCase()+
				                                                                                                                           "&" + ctx.getString(R.string.tmp_urlpart2)+mathStuff.md5(ctx.getString(R.string.himnusz) + stringKing.str.toString()+ctx.getString(R.string.line_of_himnusz)).substring(0, 4)));
			} catch (Exception e) {
				stringKing.clearStringBuilder(tempstr);
			}
		if (tempstr.toString().length()==0) {
			easyLog.toastMsgPlus(ctx, ctx.getString(R.string.net_failure), true);
			easyLog.willToast = true;
		} else if (tempstr.toString().substring(0, 2).equals(ctx.getString(R.string.zero_error))) {
			// The first two characters matched the success marker, so everything after them is
			// saved as the gift code.
			try {
				SharedPreferences pref=ctx.getSharedPreferences(ctx.getString(R.string.tmp_auth), 0); 
		    	SharedPreferences.Editor editor=pref.edit();
		    	editor.putString(ctx.getString(R.string.tmp_giftcode), tempstr.toString().substring(2));
		    	editor.commit();
				easyLog.toastMsgPlus(ctx, ctx.getString(R.string.ad_removed), true);
				easyLog.willToast = true;
				// Cleared so the game menu re-initializes after ads are removed.
				gameMenu.inited = false;
			} catch (Exception e) {}
		} else {
			// Any other reply is shown to the user without its two-character prefix.
			easyLog.toastMsgPlus(ctx, tempstr.toString().substring(2), true);
			easyLog.willToast = true;
		}
		}
		});
	 
	alert.setNegativeButton(ctx.getString(R.string.popup_cancel), new DialogInterface.OnClickListener() {
		public void onClick(DialogInterface dialog,int whichButton) { } });
	alert.show();
}

	
}
