/*
 * Keeps an owned flag for each of the thirty star packs in marketItems order, stores them in the
 * "inapp" preferences and sums their star value. init resets every flag and loads once.
 * loadMarketItems and saveMarketItems both fill the shared hashCalc buffer with
 * candyShop.elsodeleges plus one "name,0|1," pair per item. getStatHash digests that buffer
 * between two string resources, so it must only run right after one of them has rebuilt hashCalc.
 * Purchase results arrive through updateItemState, and saving is refused until loading has run.
 */
package com.cytaro.pyxidis;

import android.content.Context;
import android.content.SharedPreferences;

import syderia.candyShop;
import syderia.ioTutor;
import syderia.mathStuff;
import syderia.stringKing;

import java.util.HashSet;

public final class GyLMarket {
	public static boolean wasRestore = false;
	public static boolean inited = false;
	public static boolean supported = false;
	public static final int countOfItems = 30;
	public static boolean initedMarketPref = false;
	private static final StringBuilder hashCalc = new StringBuilder(1000);
	public static final String[] marketItems = new String[] {
		"stars100_0",
		"stars100_1",
		"stars100_2",
		"stars100_3",
		"stars100_4",
		"stars100_5",
		"stars100_6",
		"stars100_7",
		"stars100_8",
		"stars100_9",
		"stars250_0",
		"stars250_1",
		"stars250_2",
		"stars250_3",
		"stars250_4",
		"stars250_5",
		"stars250_6",
		"stars250_7",
		"stars250_8",
		"stars250_9",
		"stars500_0",
		"stars500_1",
		"stars500_2",
		"stars500_3",
		"stars500_4",
		"stars500_5",
		"stars500_6",
		"stars500_7",
		"stars500_8",
		"stars500_9",
	};
	/**
	 * Parallel to marketItems: index i tells whether marketItems[i] is owned.
	 */
	public static boolean[] itemsOwned = new boolean[countOfItems];
	public static HashSet<Long> restoreNonces = new HashSet<Long>();
	

	public static void init(){
		for(int i=0;i<countOfItems;i++) itemsOwned[i] = false;
		if (!initedMarketPref) loadMarketItems();
		inited = true;
	}

    public static void loadMarketItems(){
    	SharedPreferences pref = GyLConst.appContext.getSharedPreferences("inapp", Context.MODE_PRIVATE);
    	// An empty stored hash means nothing was ever saved, so the flags keep the all-false
    	// values set by init.
    	if (pref.getString("hash", "").length()==0) {
    		//.u first run
    		initedMarketPref = true;
    		return;
    	}
    	{
    		stringKing.clearStringBuilder(hashCalc);
    		hashCalc.append(candyShop.elsodeleges.toString()).append(",");
	        for(int i=0;i<countOfItems;i++){
	        	itemsOwned[i] = pref.getInt(marketItems[i], 0)==1;
	        	hashCalc.append(marketItems[i]).append(",").append(itemsOwned[i]?"1":"0").append(",");
	        }
	        // If the stored digest differs from one recomputed over the loaded flags, the whole
	        // "inapp" file is wiped and every flag is cleared, so no pack counts as owned.
	        if (!pref.getString("hash", "").equals(GyLMarket.getStatHash())){
	        	ioTutor.clearAllPrefKey(GyLConst.appContext, "inapp");
	        	for(int i=0;i<countOfItems;i++) itemsOwned[i] = false;
	        }
	        initedMarketPref = true;
    	}
    }

    public static void saveMarketItems(){
		// Refuses to write before loadMarketItems has run, so the all-false defaults never replace
		// stored purchases.
		if (!initedMarketPref) return;
    	try {
	    	SharedPreferences pref = GyLConst.appContext.getSharedPreferences("inapp", Context.MODE_PRIVATE);
	        SharedPreferences.Editor editor =  pref.edit();
	    	stringKing.clearStringBuilder(hashCalc);
    		hashCalc.append(candyShop.elsodeleges.toString()).append(",");
	        for(int i=0;i<countOfItems;i++) {
	        	editor.putInt(marketItems[i], itemsOwned[i]?1:0);
	        	hashCalc.append(marketItems[i]).append(",").append(itemsOwned[i]?"1":"0").append(",");
	        }
            editor.putString("hash", GyLMarket.getStatHash());
	        editor.commit();
		} catch (Exception e) {
		}
    }

    private static String getStatHash(){
        return (mathStuff.md5(GyLConst.appContext.getString(R.string.himnusz)+hashCalc.toString()+GyLConst.appContext.getString(R.string.line_of_himnusz)));
    }
    
    public static void updateItemState(String productID, GyLConst.PurchaseState state){
        for (int i=0;i<marketItems.length;i++) {
            if (marketItems[i].equals(productID)) {
               // Any state other than PURCHASED clears ownership; an ID not in marketItems changes
               // nothing.
               itemsOwned[i] = (state== GyLConst.PurchaseState.PURCHASED);
                break;
            }
        }
    }

    public static int getOwnedMarketItemsValue() {
    	int r = 0;
    	for(int i=0;i<countOfItems;i++) {
    		if (itemsOwned[i]) {
    			// Example: owning stars100_0 and stars500_3 gives 100 + 500 = 600.
    			if (GyLMarket.marketItems[i].startsWith("stars100_")) r+=100;
    			else if (GyLMarket.marketItems[i].startsWith("stars250_")) r+=250;
    			else if (GyLMarket.marketItems[i].startsWith("stars500_")) r+=500;
    		}
    	}
    	return r;
    }

    public static boolean isOwnedMarketItem() {
    	for(int i=0;i<countOfItems;i++) {
    		if (itemsOwned[i]) {
    			return true;
    		}
    	}
    	return false;
    }

    public static String getNextBuyableItem(String size) {
    	// For "stars250" the prefix is "stars250_", so the first unowned entry in array order is
    	// returned, e.g. stars250_0, and "" once all ten are owned.
    	String s = size.concat("_");
    	for(int i=0;i<countOfItems;i++) {
    		if (marketItems[i].startsWith(s)) {
    			if (!itemsOwned[i]) return marketItems[i];
    		}
    	}
    	return "";
    }

    public static boolean isNextBuyableItem(String size) {
    	return getNextBuyableItem(size).length()>0;
    }
}
