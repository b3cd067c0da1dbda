/*
 * Fetches the number of pending applications to join a community. The JSON reply is parsed into a
 * wrapper around a single Integer, and the subclass receives either that count or a failure
 * message with a code.
 */
package com.pridaLio;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.elratro.httpBase.MyHttpBasePostAsyncTask;
import com.elratro.httpBaseJavabean.MyBaseJavaBean;
import com.elratro.httpBaseJavabean.MyTypeToken;
import com.elratro.servlet.MyServletUrls;

/**
 * 获取申请加入社团的个数
 */
public abstract class GetMyCommunitApplyCountAT extends MyHttpBasePostAsyncTask {

	public GetMyCommunitApplyCountAT() {
		super("1-18.getMyCommunitApplyCount_未读消息的条数");
	}

	@Override
	protected String getUrl() {
		return MyServletUrls.UrlAddress + "getMyCommunitApplyCount";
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
		MyBaseJavaBean<Integer> beans = new Gson().fromJson(result, new MyTypeToken<MyBaseJavaBean<Integer>>() {
		}.getType());
		// Success also needs a non-null data field, because onComplete takes a primitive int and
		// unboxing null would throw. For example, code 0 with no data falls to the last branch as
		// onFailure(message, 0).
		if (beans != null && beans.code == 0 && beans.data != null) {
			onComplete(beans.data);
		} else if (beans == null) {
			onFailure("返回数据格式错误", -500);
		} else {
			onFailure(beans.message, beans.code);
		}
	}

	public abstract void onFailure(String msg, int status);

	public abstract void onComplete(int number);
}
