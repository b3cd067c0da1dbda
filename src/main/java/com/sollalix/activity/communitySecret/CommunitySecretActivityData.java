/*
 * Holds the page address that the activity passes to the WebView screen.
 */
package com.sollalix.activity.communitySecret;

public class CommunitySecretActivityData {

	// 网页加载地址
	protected String mStr_LoadUrl = null;

	public CommunitySecretActivityData(String strLoadUrl) {
		mStr_LoadUrl = strLoadUrl;
	}

}
