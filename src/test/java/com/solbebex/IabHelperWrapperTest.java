/*
 * Robolectric tests drive IabHelperWrapper through a real AppActivity: IabHelper.paid decides
 * which SKUs count as paid, and ShadowIabHelperWrapper captures what reaches onPurchaseResult.
 * Each test buys or restores one SKU and checks the report, the toast and the consumption.
 */
package com.solbebex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.example.android.trivialdrivesample.util.IabHelper;
import com.lanrinor.yowamushi.AppActivity;

import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class IabHelperWrapperTest {
	static final String SKU = IabHelperWrapper.sku_tabel[1];

	private AppActivity activity;

	@Before
	public void start() {
		// The paid set and the shadow fields are static, so each test clears them to start with
		// nothing paid or reported.
		IabHelper.paid.clear();
		ShadowIabHelperWrapper.result = null;
		ShadowIabHelperWrapper.sku = null;
		activity = Robolectric.buildActivity(AppActivity.class).setup().get();
		IabHelperWrapper.initIabHelper("base64PublicKey");
	}

	private void buy() {
		IabHelperWrapper.launchPurchaseFlow(SKU);
		ShadowActivity store = shadowOf(activity);
		// Answering the started billing intent with RESULT_OK goes through
		// AppActivity.onActivityResult into the wrapper, but success still depends on the SKU
		// being in paid.
		store.receiveResult(store.getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent());
	}

	private void assertReportedAndConsumed() {
		assertTrue(ShadowIabHelperWrapper.result);
		assertEquals(SKU, ShadowIabHelperWrapper.sku);
		assertFalse(IabHelper.paid.contains(SKU));
	}

	@Test
	public void paidBrushPackIsReportedAndConsumed() {
		IabHelper.paid.add(SKU);
		buy();
		assertReportedAndConsumed();
	}

	@Test
	public void unpaidPurchaseComplainsAndGrantsNothing() {
		buy();
		assertEquals("Failed", ShadowToast.getTextOfLatestToast());
		Locale.setDefault(Locale.JAPAN);
		buy();
		assertEquals("\u064f\u8cfc\u5165\u3067\u304d\u307e\u305b\u3093\u3067\u3057\u305f",
				ShadowToast.getTextOfLatestToast());
		// A failed purchase never reports a SKU.
		assertNull(ShadowIabHelperWrapper.sku);
	}

	@Test
	public void ownedPackIsRestored() {
		IabHelper.paid.add(SKU);
		// With the SKU already paid, this query alone is expected to report and consume it.
		IabHelperWrapper.questIsBuyAd();
		assertReportedAndConsumed();
	}
}
