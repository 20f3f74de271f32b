// Stand-in for the game's native code behind onPurchaseResult: it records the
// last result it was told.
package com.solbebex;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(IabHelperWrapper.class)
public class ShadowIabHelperWrapper {
	public static Boolean result;

	public static String sku;

	@Implementation
	protected static void onPurchaseResult(Boolean result, String sku) {
		ShadowIabHelperWrapper.result = result;
		ShadowIabHelperWrapper.sku = sku;
	}
}
