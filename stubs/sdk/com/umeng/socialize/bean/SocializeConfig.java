// Stand-in for the Umeng share SDK, which no registry serves: only the members the app calls; no SSO screen is ever started, so no handler waits for a result.
package com.umeng.socialize.bean;

import com.umeng.socialize.sso.UMSsoHandler;

public class SocializeConfig {

	public void setSsoHandler(UMSsoHandler handler) {
	}

	public UMSsoHandler getSsoHandler(int requestCode) {
		return null;
	}
}
