// Stand-in for the billing helper: no store behind it, it answers unpaid:
// only a test's own call adds a SKU to paid.
package com.example.android.trivialdrivesample.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.HashSet;
import java.util.Set;

public class IabHelper {
	public static final Set<String> paid = new HashSet<String>();

	private String mSku;

	private int mRequestCode;

	private OnIabPurchaseFinishedListener mPurchaseListener;

	/**
	 * Ignores both arguments, unlike the library's helper, which keeps them.
	 */
	public IabHelper(Context ctx, String base64PublicKey) {
	}

	public void enableDebugLogging(boolean enable) {
	}

	/**
	 * Succeeds at once without binding to any billing service, as the library's helper would.
	 */
	public void startSetup(OnIabSetupFinishedListener listener) {
		listener.onIabSetupFinished(new IabResult(0, "Setup successful"));
	}

	/**
	 * Calls back on the caller's thread, whereas the library queries on a background thread.
	 */
	public void queryInventoryAsync(QueryInventoryFinishedListener listener) {
		Inventory inventory = new Inventory();
		for (String sku : paid)
			inventory.mPurchases.put(sku, new Purchase(sku));
		listener.onQueryInventoryFinished(new IabResult(0, "Inventory"), inventory);
	}

	public void launchPurchaseFlow(Activity act, String sku, int requestCode,
			OnIabPurchaseFinishedListener listener, String payload) {
		mSku = sku;
		mRequestCode = requestCode;
		mPurchaseListener = listener;
		act.startActivityForResult(new Intent("com.android.vending.billing.PURCHASE"), requestCode);
	}

	public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode != mRequestCode)
			return false;
		if (resultCode == Activity.RESULT_OK && paid.contains(mSku))
			mPurchaseListener.onIabPurchaseFinished(new IabResult(0, "Purchased"), new Purchase(mSku));
		else
			mPurchaseListener.onIabPurchaseFinished(new IabResult(1, "Not paid"), null);
		return true;
	}

	public void consumeAsync(Purchase purchase, OnConsumeFinishedListener listener) {
		if (paid.remove(purchase.getSku()))
			listener.onConsumeFinished(purchase, new IabResult(0, "Consumed"));
		else
			listener.onConsumeFinished(purchase, new IabResult(8, "Not owned"));
	}

	public interface OnIabSetupFinishedListener {
		void onIabSetupFinished(IabResult result);
	}

	public interface QueryInventoryFinishedListener {
		void onQueryInventoryFinished(IabResult result, Inventory inventory);
	}

	public interface OnIabPurchaseFinishedListener {
		void onIabPurchaseFinished(IabResult result, Purchase purchase);
	}

	public interface OnConsumeFinishedListener {
		void onConsumeFinished(Purchase purchase, IabResult result);
	}
}
