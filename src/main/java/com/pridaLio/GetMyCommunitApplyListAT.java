/*
 * Fetches the list of applications sent to the user's communities by posting to
 * getMyCommunitApplyList. The JSON body is parsed into a list of message records with a total
 * count, and the result goes to onComplete or onFailure, both implemented by a subclass.
 */
package com.pridaLio;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.caldaRen.JavaBeanUserMessage;
import com.elratro.httpBase.MyHttpBasePostAsyncTask;
import com.elratro.httpBaseJavabean.MyBaseJavaBean;
import com.elratro.httpBaseJavabean.MyTypeToken;
import com.elratro.servlet.MyServletUrls;

import java.util.List;

/**
 * 获取社团申请列表
 */
public abstract class GetMyCommunitApplyListAT extends MyHttpBasePostAsyncTask {

	public GetMyCommunitApplyListAT() {
		super("1-01.getMyCommunitApplyList_我的消息列表");
	}

	@Override
	protected String getUrl() {
		return MyServletUrls.UrlAddress + "getMyCommunitApplyList";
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
		MyBaseJavaBean<List<JavaBeanUserMessage>> beans = new Gson().fromJson(result, new MyTypeToken<MyBaseJavaBean<List<JavaBeanUserMessage>>>() {
		}.getType());
		// Code 1003 is routed to onComplete exactly like 0, so a subclass treats both as success
		// with whatever data and totalcount arrived. Every other code goes to onFailure with the
		// server's message.
		if (beans != null && (beans.code == 0 || beans.code == 1003)) {
			onComplete(beans.data, beans.totalcount);
		} else if (beans == null) {
			onFailure("返回数据格式错误", -500);
		} else {
			onFailure(beans.message, beans.code);
		}
	}

	public abstract void onFailure(String msg, int code);

	public abstract void onComplete(List<JavaBeanUserMessage> mLst, int totalcount);

}
