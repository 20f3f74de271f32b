// Stand-in for the billing helper: no store behind it, it answers unpaid.
package com.example.android.trivialdrivesample.util;

public class Purchase {
	private final String mSku;

	Purchase(String sku) {
		mSku = sku;
	}

	public String getSku() {
		return mSku;
	}
}
