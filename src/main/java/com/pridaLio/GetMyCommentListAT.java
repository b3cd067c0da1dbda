/*
 * Fetches the current user's comment list by posting to getMyCommentList without a progress
 * dialog. The JSON body is parsed into a wrapper of comment records. The subclass then receives
 * either the list with its total count or a message with an error code, through two abstract
 * callbacks.
 */
package com.pridaLio;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.caldaRen.JavaBeanReceiverComment;
import com.elratro.httpBase.MyHttpBasePostAsyncTask;
import com.elratro.httpBaseJavabean.MyBaseJavaBean;
import com.elratro.httpBaseJavabean.MyTypeToken;
import com.elratro.servlet.MyServletUrls;

import java.util.List;

/**
 * 获取我的评论列表
 */
public abstract class GetMyCommentListAT extends MyHttpBasePostAsyncTask {

	public GetMyCommentListAT() {
		super("1-18.V1.1 getMyCommentList_查询我的评论列表");
	}

	@Override
	protected String getUrl() {
		return MyServletUrls.UrlAddress + "getMyCommentList";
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
		MyBaseJavaBean<List<JavaBeanReceiverComment>> beans = new Gson().fromJson(result, new MyTypeToken<MyBaseJavaBean<List<JavaBeanReceiverComment>>>() {
		}.getType());
		// Code 0 is the only success. The null check in the next branch comes before beans.code is
		// read in the last branch, so a null parse result maps to -500 instead of failing on the
		// field access.
		if (beans != null && beans.code == 0) {
			onComplete(beans.data, beans.totalcount);
		} else if (beans == null) {
			onFailure("返回数据格式错误", -500);
		} else {
			onFailure(beans.message, beans.code);
		}
	}

	public abstract void onFailure(String msg, int errocode);

	public abstract void onComplete(List<JavaBeanReceiverComment> data, int allcount);
}
