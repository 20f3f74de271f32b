package com.solbebex;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.example.android.trivialdrivesample.util.IabHelper;
import com.example.android.trivialdrivesample.util.IabResult;
import com.example.android.trivialdrivesample.util.Inventory;
import com.example.android.trivialdrivesample.util.Purchase;

import java.util.Locale;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * Static bridge between native code and IabHelper. Call setActivity first, because every other
 * method uses the stored activity.
 */
public class IabHelperWrapper {
	private static IabHelper m_Helper = null;

	private static Cocos2dxActivity m_Activity = null;

	static final String TAG = "IabHelperWrapper";

	static final int RC_REQUEST = 10001;

	static boolean buy_flag = false;

	static final String[] sku_tabel = { "com.lanrinor.yowamushi_brush10",
			"com.lanrinor.yowamushi_brush30" };

	native private static void onPurchaseResult(Boolean result, String sku);

	public static void setActivity(Cocos2dxActivity ctx) {
		m_Activity = ctx;
	}

	public static void initIabHelper(String base64PublicKey) {
		// Only the first call with an activity set creates the helper. Later calls are ignored,
		// even with a different key.
		if ((m_Helper == null) && (m_Activity != null)) {
			// create the helper, passing it our context and the public key to
			// verify signatures with
			m_Helper = new IabHelper(m_Activity, base64PublicKey);

			// enable debug logging (for a production application, you should
			// set this to false).
			m_Helper.enableDebugLogging(true);

			// Start setup. This is asynchronous and the specified listener
			// will be called once setup completes.
			m_Helper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
				@Override
				public void onIabSetupFinished(IabResult result) {
					Log.d(TAG, "Setup finished.");

					if (!result.isSuccess()) {
						// Oh noes, there was a problem.
						complain(result);
						return;
					}

					if (m_Helper == null)
						return;

				}
			});
		}
	}

	public static void questIsBuyAd() {
		if (buy_flag != true) {
			m_Activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					// Do something on the main thread
					// when called from a different thread
					if (m_Helper != null)
						m_Helper.queryInventoryAsync(mGotInventoryListener);
				}
			});

		}
	}

	public static void launchPurchaseFlow(final String sku) {
		m_Activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				String payload = "abcd";
				Log.d(TAG,
						"launchPurchaseFlow launchPurchaseFlow launchPurchaseFlow.");
				// RC_REQUEST must reach handleActivityResult unchanged for this flow to finish.
				m_Helper.launchPurchaseFlow(m_Activity, sku, RC_REQUEST,
						mPurchaseFinishedListener, payload);
			}
		});
	}

	// Listener that's called when we finish querying the items and
	// subscriptions we own
	static IabHelper.QueryInventoryFinishedListener mGotInventoryListener = new IabHelper.QueryInventoryFinishedListener() {
		@Override
		public void onQueryInventoryFinished(IabResult result,
				Inventory inventory) {
			Log.d(TAG, "Query inventory finished.");

			// Is it a failure?
			if (result.isFailure()) {
				return;
			}

			// Consume every known item that is still owned
			for (int i = 0; i < sku_tabel.length; i++) {
				// Every SKU here is treated as consumable. Any that are still owned are consumed,
				// which reports them to native code and lets them be bought again.
				Purchase quickPurchase = inventory.getPurchase(sku_tabel[i]);
				if (quickPurchase != null) {
					Log.d(TAG, "we have quickPurchase. Consuming it.");
					m_Helper.consumeAsync(inventory.getPurchase(sku_tabel[i]),
							mConsumeFinishedListener);
				}
			}
		}
	};

	// Called when consumption is complete
	static IabHelper.OnConsumeFinishedListener mConsumeFinishedListener = new IabHelper.OnConsumeFinishedListener() {
		@Override
		public void onConsumeFinished(Purchase purchase, IabResult result) {
			Log.d(TAG, "Consumption finished. Purchase: " + purchase
					+ ", result: " + result);

			// if we were disposed of in the meantime, quit.
			if (m_Helper == null)
				return;

			if (result.isSuccess()) {
				// Only SKUs listed in sku_tabel are reported on success. Any other SKU gets no
				// native callback.
				for (int i = 0; i < sku_tabel.length; i++) {
					if (purchase.getSku().equals(sku_tabel[i])) {
						// Purchase succeeded, call native function
						onPurchaseResult(true, sku_tabel[i]);
						break;
					}
				}
			} else {
				onPurchaseResult(false, purchase.getSku());
			}
			Log.d(TAG, "End consumption flow.");
			// Cleared after every consume, whether it succeeded or failed, so the next
			// questIsBuyAd runs the inventory query again.
			buy_flag = false;
		}
	};

	// Callback for when a purchase is finished
	static IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() {
		@Override
		public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
			Log.d(TAG, "Purchase finished: " + result + ", purchase: "
					+ purchase);

			// if we were disposed of in the meantime, quit.
			if (m_Helper == null)
				return;

			if (result.isFailure()) {
				complain(result);
				if (purchase != null) {
					onPurchaseResult(false, purchase.getSku());
				}
				buy_flag = false;
				return;
			}

			if (purchase != null) {
				// Set before consuming so questIsBuyAd skips the inventory query while this
				// consume is in flight. Otherwise the same purchase could be consumed twice.
				buy_flag = true;
				m_Helper.consumeAsync(purchase, mConsumeFinishedListener);
			}
		}
	};

	/**
	 * Returns false when no helper exists, so the caller handles the result itself.
	 */
	public static boolean handleActivityResult(int requestCode, int resultCode,
			Intent data) {
		if (m_Helper != null) {
			return m_Helper.handleActivityResult(requestCode, resultCode, data);
		}
		return false;
	}

	static void complain(IabResult message) {
		// Response 0 is the billing success code.
		if (message.getResponse() == 0)
			alert("Success");
		else {
			// Japanese locales get a Japanese message, and all others get English.
			if (Locale.getDefault().getLanguage().equals("ja"))
				alert("\u064f\u8cfc\u5165\u3067\u304d\u307e\u305b\u3093\u3067\u3057\u305f");
			else
				alert("Failed");
		}
	}

	static void alert(String message) {
		Toast.makeText(m_Activity, message, Toast.LENGTH_SHORT).show();
	}
}
