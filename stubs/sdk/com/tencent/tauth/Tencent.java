// Stand-in for the Tencent QQ open SDK, which no registry serves: only the members the app calls. No QQ sign-in happens:
// login() reports onComplete with a JSONObject (ret 0, openid, access_token, expires_in) made from a counter and keeps that
// session; isSessionValid() is true while a token and openid are set (login, setAccessToken/setOpenId) and logout() clears them.
// Test hook: set Tencent.sCancelNext = true to make the next login() report onCancel instead (it resets itself).
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;

import com.tencent.connect.auth.QQToken;

import org.json.JSONException;
import org.json.JSONObject;

public class Tencent {

	public static boolean sCancelNext = false;

	private static int sCount = 0;

	private final QQToken mToken;

	private Tencent(String appId) {
		mToken = new QQToken(appId);
	}

	public static Tencent createInstance(String appId, Context context) {
		return new Tencent(appId);
	}

	/**
	 * No expiry is kept in this stub, so a session stays valid until logout. The QQ SDK also
	 * checks that the token has not expired.
	 */
	public boolean isSessionValid() {
		return mToken.getAccessToken() != null && mToken.getOpenId() != null;
	}

	public int login(Activity activity, String scope, IUiListener listener) {
		if (sCancelNext) {
			sCancelNext = false;
			listener.onCancel();
			return 0;
		}
		String openId = "qq_" + (++sCount);
		JSONObject response = new JSONObject();
		try {
			response.put("ret", 0);
			response.put("openid", openId);
			response.put("access_token", "token_" + openId);
			response.put("expires_in", 7776000);
		} catch (JSONException e) {
			listener.onError(new UiError(-1, e.getMessage(), null));
			return 0;
		}
		setAccessToken("token_" + openId, "7776000");
		setOpenId(openId);
		listener.onComplete(response);
		return 0;
	}

	public void logout(Context context) {
		mToken.setAccessToken(null, "0");
		mToken.setOpenId(null);
	}

	public void setAccessToken(String accessToken, String expiresIn) {
		mToken.setAccessToken(accessToken, expiresIn);
	}

	public void setOpenId(String openId) {
		mToken.setOpenId(openId);
	}

	public QQToken getQQToken() {
		return mToken;
	}
}
