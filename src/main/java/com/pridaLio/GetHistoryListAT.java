/*
 * Requests the top-10 hot search list and turns the JSON reply into one of two outcomes: a list
 * with its total count, or a message with a status. An empty body, or one that parses to null,
 * gets status -500. Otherwise the server's own code decides which abstract callback the subclass
 * receives.
 */
package com.pridaLio;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.caldaRen.JavaBeanHotSearch;
import com.elratro.httpBase.MyHttpBasePostAsyncTask;
import com.elratro.httpBaseJavabean.MyBaseJavaBean;
import com.elratro.httpBaseJavabean.MyTypeToken;
import com.elratro.servlet.MyServletUrls;

import java.util.List;

/**
 * 获取热门搜索列表
 */
public abstract class GetHistoryListAT extends MyHttpBasePostAsyncTask {

	public GetHistoryListAT() {
		super("1-16.getHistoryList_top10搜索列表");
	}

	@Override
	protected String getUrl() {
		return MyServletUrls.UrlAddress + "getHistoryList";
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
		MyBaseJavaBean<List<JavaBeanHotSearch>> beans = new Gson().fromJson(result, new MyTypeToken<MyBaseJavaBean<List<JavaBeanHotSearch>>>() {
		}.getType());
		// A body that parses to null is reported the same way as an empty body.
		if (beans == null) {
			onFailure("返回数据格式错误", -500);
			return;
		}
		// Any nonzero code, positive or negative, is passed through unchanged along with the
		// server's message.
		if (beans.code == 0) {
			onComplete(beans.data, beans.totalcount);
		} else {
			onFailure(beans.message, beans.code);
		}
	}

	public abstract void onFailure(String msg, int status);

	public abstract void onComplete(List<JavaBeanHotSearch> data, int totalcount);

}
