// Stand-in for the Umeng share SDK, which no registry serves: only the members the app calls; no SSO screen is started.
package com.umeng.socialize.sso;

import android.content.Intent;

public abstract class UMSsoHandler {

	public void addToSocialSDK() {
	}

	public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
	}
}
