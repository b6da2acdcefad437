// Stand-in for the in-app billing service: supported, but unpaid (a purchase comes back CANCELED)
// unless a test sets paid.
package com.cytaro.pyxidis;

import java.util.LinkedHashSet;

public class BillingService {
	// only tests set it
	public static boolean paid = false;
	// purchases reported PURCHASED in this process, for restoreTransactions
	private static final LinkedHashSet<String> bought = new LinkedHashSet<String>();
	private final PurchaseObserver observer;

	public interface PurchaseObserver {
		void onPurchaseStateChange(GyLConst.PurchaseState state, String productId);

		void onRestoreTransactionsResponse();
	}

	public BillingService(PurchaseObserver observer) {
		this.observer = observer;
	}

	public boolean checkBillingSupported() {
		return true;
	}

	// reports the state on the caller's thread
	public boolean requestPurchase(String productId, String developerPayload) {
		GyLConst.PurchaseState state = paid ? GyLConst.PurchaseState.PURCHASED : GyLConst.PurchaseState.CANCELED;
		if (paid) bought.add(productId);
		if (observer != null) observer.onPurchaseStateChange(state, productId);
		return true;
	}

	public boolean restoreTransactions() {
		if (observer != null) {
			for (String id : bought) observer.onPurchaseStateChange(GyLConst.PurchaseState.PURCHASED, id);
			observer.onRestoreTransactionsResponse();
		}
		return true;
	}
}
