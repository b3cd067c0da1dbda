// Stand-in for the Tencent QQ open SDK, which no registry serves: the token the stand-in Tencent keeps and UserInfo reads.
package com.tencent.connect.auth;

public class QQToken {
	private String mAccessToken;
	private String mOpenId;

	public QQToken(String appId) {
	}

	public String getAccessToken() {
		return mAccessToken;
	}

	public void setAccessToken(String accessToken, String expiresIn) {
		mAccessToken = accessToken;
	}

	public String getOpenId() {
		return mOpenId;
	}

	public void setOpenId(String openId) {
		mOpenId = openId;
	}
}
