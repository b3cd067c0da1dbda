/*
 * Sends a POST to updateCommunitApplyIsConsult without a progress dialog and reads the reply into
 * MyBaseJavaBean<Object>. Only the code and message are used. Code 0 calls onComplete with the
 * message, and anything else calls onFailure with a reason text and code.
 */
package com.pridaLio;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.elratro.httpBase.MyHttpBasePostAsyncTask;
import com.elratro.httpBaseJavabean.MyBaseJavaBean;
import com.elratro.httpBaseJavabean.MyTypeToken;
import com.elratro.servlet.MyServletUrls;

/**
 * 1-17.updateCommunitApplyIsConsult 查看消息将消息改成已读<br>
 */
public abstract class UpdateCommunitApplyIsConsultAT extends
		MyHttpBasePostAsyncTask {

	/**
	 * 构造<br>
	 */
	public UpdateCommunitApplyIsConsultAT() {
		super("1-17.updateCommunitApplyIsConsult_查看消息将消息改成已读");
	}

	@Override
	protected String getUrl() {
		String temp = MyServletUrls.UrlAddress + "updateCommunitApplyIsConsult";
		return temp;
	}

	@Override
	protected boolean getIsShowProgressDialog() {
		return false;
	}

	/**
	 * 回调函数-请求成功后调用该方法 <br>
	 * 重写该方法，new 该对象并实例化
	 */
	public abstract void onComplete(String messageStr);

	/**
	 * 回调函数-请求失败后调用该方法 <br>
	 * 重写该方法，new 该对象并实例化
	 */
	public abstract void onFailure(String reasonStr, int reasonId);

	@Override
	protected void result(String result) {
		// Empty input fails with the local code -500 before any parsing.
		if (TextUtils.isEmpty(result)) {
			onFailure("返回数据格式错误", -500);
			return;
		}

		String str = result;

		MyBaseJavaBean<Object> myBaseJavaBean = new Gson().fromJson(
				str, new MyTypeToken<MyBaseJavaBean<Object>>() {
				}.getType());

		// A null parse result takes the same -500 path, which keeps the code check below from
		// reading a null bean.
		if (myBaseJavaBean == null) {
			onFailure("返回数据格式错误", -500);
			return;
		}

		// Non-zero server codes are passed on with the server's message; for example, code 4 gives
		// onFailure(message, 4).
		if (myBaseJavaBean.code != 0) {
			onFailure(myBaseJavaBean.message, myBaseJavaBean.code);
			return;
		}

		// Success passes only the message, because the data is parsed as a plain Object and not
		// used.
		onComplete(myBaseJavaBean.message);
	}
}
