/*
 * Fetches short videos grouped by time by posting to getCourseListByTime. The JSON reply is parsed
 * into a list of short video records with a total count. Empty or null-parsing bodies become code
 * -500, and otherwise the server's code picks onComplete or onFailure.
 */
package com.pridaLio;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.caldaRen.JavaBeanShortVideo;
import com.elratro.httpBase.MyHttpBasePostAsyncTask;
import com.elratro.httpBaseJavabean.MyBaseJavaBean;
import com.elratro.httpBaseJavabean.MyTypeToken;
import com.elratro.servlet.MyServletUrls;

import java.util.List;

/**
 * 按时间获取短片列表
 */
public abstract class GetTodayShortVideoAT extends MyHttpBasePostAsyncTask {

	public GetTodayShortVideoAT() {
		super("1-08.V1.1.getCourseListByTime_获取时间所有的短片列表");
	}

	@Override
	protected String getUrl() {
		return MyServletUrls.UrlAddress + "getCourseListByTime";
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
		MyBaseJavaBean<List<JavaBeanShortVideo>> beans = new Gson().fromJson(result, new MyTypeToken<MyBaseJavaBean<List<JavaBeanShortVideo>>>() {
		}.getType());
		// Code 1003 is treated as success alongside 0, so onComplete may receive whatever data and
		// totalcount accompanied that code.
		if (beans != null && (beans.code == 0 || beans.code == 1003)) {
			onComplete(beans.data, beans.totalcount);
		} else if (beans == null) {
			onFailure("返回数据格式错误", -500);
		} else {
			onFailure(beans.message, beans.code);
		}
	}

	public abstract void onFailure(String msg, int code);

	public abstract void onComplete(List<JavaBeanShortVideo> mLst, int totalcount);
}
