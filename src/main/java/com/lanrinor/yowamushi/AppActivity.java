/*
 * Game activity that registers itself with IabHelperWrapper on creation and lets the wrapper claim
 * each activity result first.
 */
package com.lanrinor.yowamushi;

import android.content.Intent;
import android.os.Bundle;

import com.solbebex.IabHelperWrapper;

import org.cocos2dx.lib.Cocos2dxActivity;

public class AppActivity extends Cocos2dxActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		IabHelperWrapper.setActivity(this);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only results the wrapper does not claim reach Cocos2dxActivity.
		if (!IabHelperWrapper.handleActivityResult(requestCode, resultCode, data))
			super.onActivityResult(requestCode, resultCode, data);
	}
}
