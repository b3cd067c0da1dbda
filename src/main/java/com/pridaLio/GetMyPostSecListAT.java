/*
 * Fetches the posts the current user has published by posting to getMyPostSecList without a
 * progress dialog. The JSON reply is parsed into a list of community video records plus a total
 * count. The outcome reaches either onComplete or onFailure, both abstract callbacks for a
 * subclass.
 */
package com.pridaLio;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.caldaRen.JavaBeanCommunityVideoData;
import com.elratro.httpBase.MyHttpBasePostAsyncTask;
import com.elratro.httpBaseJavabean.MyBaseJavaBean;
import com.elratro.httpBaseJavabean.MyTypeToken;
import com.elratro.servlet.MyServletUrls;

import java.util.List;

/**
 * 获取我的发贴列表
 */
public abstract class GetMyPostSecListAT extends MyHttpBasePostAsyncTask {

	public GetMyPostSecListAT() {
		super("1-11.getMyPostSecList_查询我的发帖");
	}

	@Override
	protected String getUrl() {
		return MyServletUrls.UrlAddress + "getMyPostSecList";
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
		MyBaseJavaBean<List<JavaBeanCommunityVideoData>> beans = new Gson().fromJson(result, new MyTypeToken<MyBaseJavaBean<List<JavaBeanCommunityVideoData>>>() {
		}.getType());
		// Both 0 and 1003 are accepted as success here. Any other nonzero code becomes onFailure
		// with the server's message, for example code 5 gives onFailure(message, 5).
		if (beans != null && (beans.code == 0 || beans.code == 1003)) {
			onComplete(beans.data, beans.totalcount);
		} else if (beans == null) {
			onFailure("返回数据格式错误", -500);
		} else {
			onFailure(beans.message, beans.code);
		}
	}

	public abstract void onFailure(String msg, int errocode);

	public abstract void onComplete(List<JavaBeanCommunityVideoData> data, int allcount);
}
