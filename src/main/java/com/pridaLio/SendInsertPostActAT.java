/*
 * Submits to the insertPostAct endpoint with no progress dialog and reduces the reply to a pass or
 * fail signal. onComplete gets the server's message text and onFailure gets no arguments. The data
 * part is parsed as a plain Object and not used.
 */
package com.pridaLio;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.elratro.httpBase.MyHttpBasePostAsyncTask;
import com.elratro.httpBaseJavabean.MyBaseJavaBean;
import com.elratro.httpBaseJavabean.MyTypeToken;
import com.elratro.log.MyLog;
import com.elratro.servlet.MyServletUrls;

/**
 *1-31.发布活动<br>
 */
public abstract class SendInsertPostActAT extends MyHttpBasePostAsyncTask {

	/**
	 * 构造<br>
	 */
	public SendInsertPostActAT() {
		super("1-31.发布活动.note");
	}

	@Override
	protected String getUrl() {
		String temp = MyServletUrls.UrlAddress + "insertPostAct";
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
	public abstract void onComplete(String str);

	/**
	 * 回调函数-请求失败后调用该方法 <br>
	 * 重写该方法，new 该对象并实例化
	 */
	public abstract void onFailure();

	@Override
	protected void result(String result) {
		// Only this empty-reply case writes a warning log before failing.
		if (TextUtils.isEmpty(result)) {
			MyLog.w(this, "返回数据格式错误-500");
			onFailure();
			return;
		}

		String str = result;

		MyBaseJavaBean<Object> myBaseJavaBean = new Gson().fromJson(
				str, new MyTypeToken<MyBaseJavaBean<Object>>() {
				}.getType());

		// A null bean and a non-zero code share one failure call, so the caller can neither tell
		// them apart nor see the code.
		if (myBaseJavaBean == null || myBaseJavaBean.code != 0) {
			onFailure();
			return;
		}

		// Success hands over the message field, not the data.
		onComplete(myBaseJavaBean.message);
	}
}
