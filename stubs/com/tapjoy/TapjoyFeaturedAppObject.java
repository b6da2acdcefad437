// Stand-in for the Tapjoy SDK's TapjoyFeaturedAppObject: the fields the program reads.
package com.tapjoy;

public class TapjoyFeaturedAppObject {
	public int amount;
	public int maxTimesToDisplayThisApp;
	public String storeID = "";
}
