/*
 * Fetches the counters shown on the user's own page. The JSON reply is parsed into a wrapper whose
 * data is a single count object, and onComplete receives that object whole, while onFailure gets a
 * message and error code.
 */
package com.pridaLio;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.caldaRen.JavaBeanUserBehavierCount;
import com.elratro.httpBase.MyHttpBasePostAsyncTask;
import com.elratro.httpBaseJavabean.MyBaseJavaBean;
import com.elratro.httpBaseJavabean.MyTypeToken;
import com.elratro.servlet.MyServletUrls;

/**
 * 我的界面的各种个数
 */
public abstract class GetMyCountAT extends MyHttpBasePostAsyncTask {

	public GetMyCountAT() {
		super("1-14.V1.1getMyCount_获取我的计数信息");
	}

	@Override
	protected String getUrl() {
		return MyServletUrls.UrlAddress + "getMyCount";
	}

	@Override
	protected boolean getIsShowProgressDialog() {
		return false;
	}

	@Override
	protected void result(String result) {
		if (TextUtils.isEmpty(result)) {
			onFailure("返回数据格式错误", -500);
			return;
		}
		MyBaseJavaBean<JavaBeanUserBehavierCount> beans = new Gson().fromJson(result, new MyTypeToken<MyBaseJavaBean<JavaBeanUserBehavierCount>>() {
		}.getType());
		// Only code 0 counts as success. A null data field is not checked, so onComplete may
		// receive null when the server sends code 0 without data.
		if (beans != null && beans.code == 0) {
			onComplete(beans.data);
		} else if (beans == null) {
			onFailure("返回数据格式错误", -500);
		} else {
			onFailure(beans.message, beans.code);
		}
	}

	public abstract void onFailure(String msg, int errocode);

	public abstract void onComplete(JavaBeanUserBehavierCount data);
}
