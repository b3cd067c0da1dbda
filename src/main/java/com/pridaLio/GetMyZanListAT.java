/*
 * Fetches the likes the current user has received by posting to getMyZanList. The JSON body is
 * parsed into a list of praise records with a total count, and the subclass receives either that
 * or a message with an error code.
 */
package com.pridaLio;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.caldaRen.JavaBeanReceiverPraise;
import com.elratro.httpBase.MyHttpBasePostAsyncTask;
import com.elratro.httpBaseJavabean.MyBaseJavaBean;
import com.elratro.httpBaseJavabean.MyTypeToken;
import com.elratro.servlet.MyServletUrls;

import java.util.List;

/**
 * 获取我的点赞信息
 */
public abstract class GetMyZanListAT extends MyHttpBasePostAsyncTask {

	public GetMyZanListAT() {
		super("1-09.V1.1 getMyZanList_获取点赞的列表");
	}

	@Override
	protected String getUrl() {
		return MyServletUrls.UrlAddress + "getMyZanList";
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
		MyBaseJavaBean<List<JavaBeanReceiverPraise>> beans = new Gson().fromJson(result, new MyTypeToken<MyBaseJavaBean<List<JavaBeanReceiverPraise>>>() {
		}.getType());
		// Unlike some sibling list tasks, only code 0 succeeds here, so a 1003 reply is delivered
		// to onFailure with the server's message.
		if (beans != null && beans.code == 0) {
			onComplete(beans.data, beans.totalcount);
		} else if (beans == null) {
			onFailure("返回数据格式错误", -500);
		} else {
			onFailure(beans.message, beans.code);
		}
	}

	public abstract void onFailure(String msg, int errocode);

	public abstract void onComplete(List<JavaBeanReceiverPraise> data, int allcount);
}
