/*
 * Shows a local HTML page in a WebView under a title bar, and when the UI reports a chosen name it
 * returns that name to the caller as the "CommunityInfo" extra with RESULT_OK, then finishes.
 * onCreate builds the UI helper first, then the data holding the asset URL, then hands that URL to
 * the UI, so mySetView relies on both earlier steps.
 */
package com.sollalix.activity.communitySecret;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.sollalix.R;
import com.elratro.activityBase.MyBaseActivity;

public class CommunitySecretActivity extends MyBaseActivity {

	private CommunitySecretActivityUI mActivityUI = null;
	private CommunitySecretActivityData mMyData = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_community_secret);

		myFindView();
		myInitData();
		mySetView();
		myOnClick();

	}

	@Override
	protected void myFindView() {
		mActivityUI = new CommunitySecretActivityUI(mActivity, mContext) {

			@Override
			protected void onChangeName(String strInfo) {
				Intent intent = new Intent();
				intent.putExtra("CommunityInfo", strInfo);
				CommunitySecretActivity.this.setResult(RESULT_OK, intent);
				CommunitySecretActivity.this.finish();
			}
		};
	}

	@Override
	protected void myInitData() {
		mMyData = new CommunitySecretActivityData(
				"file:///android_asset/text.html");
	}

	@Override
	protected void mySetView() {
		mActivityUI.setData(mMyData.mStr_LoadUrl);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back first steps through the page's own history; only when there is none does the key go
		// to the superclass handling.
		if ((keyCode == KeyEvent.KEYCODE_BACK)
				&& mActivityUI.mWebView.canGoBack()) {
			mActivityUI.mWebView.goBack();
		} else {
			return super.onKeyDown(keyCode, event);
		}
		return true;
	}
}
