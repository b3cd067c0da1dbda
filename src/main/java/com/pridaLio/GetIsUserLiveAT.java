/*
 * Asks the server whether a phone number is already registered and reduces the reply to two
 * outcomes: onOk when the code is 0, and onErr for every other code.
 */
package com.pridaLio;

import com.google.gson.Gson;
import com.elratro.httpBase.MyHttpBasePostAsyncTask;
import com.elratro.httpBaseJavabean.MyBaseJavaBean;
import com.elratro.httpBaseJavabean.MyTypeToken;
import com.elratro.servlet.MyServletUrls;
import com.elratro.string.MyString;
import com.elratro.toast.MyToast;

/**
 * 检查手机是否已经注册过
 */
public abstract class GetIsUserLiveAT extends MyHttpBasePostAsyncTask {

	public GetIsUserLiveAT() {
		super("是否已注册手机号码");
	}

	@Override
	protected String getUrl() {
		return MyServletUrls.UrlAddress + "isUserLive";
	}

	@Override
	protected boolean getIsShowProgressDialog() {
		return false;
	}

	@Override
	protected void result(String result) {
		// An empty body only shows a toast and calls neither onOk nor onErr.
		if (MyString.isEmptyStr(result)) {
			MyToast.showToast("信息异常，获取验证码失败！");
		} else {
			MyBaseJavaBean<Object> beans = new Gson().fromJson(result, new MyTypeToken<MyBaseJavaBean<Object>>() {
			}.getType());
			// If the body parses to null, no callback runs and no toast appears.
			if (beans != null) {
				switch (beans.code) {
				case 0:// 0：没有被注册,可以使用
					onOk();
					break;
				default:
					onErr();
					break;
				}
			}
		}
	}

	protected abstract void onOk();

	protected abstract void onErr();
}
