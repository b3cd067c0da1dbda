// Stand-in for the Tencent QQ open SDK, which no registry serves: only the members the app calls. getUserInfo reports onComplete
// with a JSONObject in the QQ user-info shape (ret, nickname, gender, figureurl_qq_1/2) made from the token's openid, or onError
// when no openid is set.
package com.tencent.connect;

import android.content.Context;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfo {

	private final QQToken mToken;

	public UserInfo(Context context, QQToken token) {
		mToken = token;
	}

	public void getUserInfo(IUiListener listener) {
		String openId = mToken.getOpenId();
		if (openId == null) {
			listener.onError(new UiError(100030, "no openid", null));
			return;
		}
		JSONObject response = new JSONObject();
		try {
			response.put("ret", 0);
			response.put("msg", "");
			response.put("nickname", "QQ用户" + openId);
			response.put("gender", (openId.hashCode() & 1) == 0 ? "男" : "女");
			response.put("figureurl_qq_1", "");
			response.put("figureurl_qq_2", "");
		} catch (JSONException e) {
			listener.onError(new UiError(-1, e.getMessage(), null));
			return;
		}
		listener.onComplete(response);
	}
}
