/*
 * Fetches the communities another user created or joined by posting to getOtherCommunitList. The
 * JSON reply is parsed into a list of community adapter records with a total count, then
 * dispatched by result code to one of two abstract callbacks.
 */
package com.pridaLio;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.caldaRen.JavaBeanMyCommunityAdpterData;
import com.elratro.httpBase.MyHttpBasePostAsyncTask;
import com.elratro.httpBaseJavabean.MyBaseJavaBean;
import com.elratro.httpBaseJavabean.MyTypeToken;
import com.elratro.servlet.MyServletUrls;

import java.util.List;

/**
 * 获取其他人的社团列表
 */
public abstract class GetOtherCommunitListAT extends MyHttpBasePostAsyncTask {

	public GetOtherCommunitListAT() {
		super("1-48 getOtherCommunitList_他人创建的社团和加入的社团");
	}

	@Override
	protected String getUrl() {
		return MyServletUrls.UrlAddress + "getOtherCommunitList";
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
		MyBaseJavaBean<List<JavaBeanMyCommunityAdpterData>> beans = new Gson().fromJson(result, new MyTypeToken<MyBaseJavaBean<List<JavaBeanMyCommunityAdpterData>>>() {
		}.getType());
		// Codes 0 and 1003 both lead to onComplete. A null parse result is caught in the next
		// branch and reported as -500, and every other code goes to onFailure unchanged.
		if (beans != null && (beans.code == 0 || beans.code == 1003)) {
			onComplete(beans.data, beans.totalcount);
		} else if (beans == null) {
			onFailure("返回数据格式错误", -500);
		} else {
			onFailure(beans.message, beans.code);
		}
	}

	public abstract void onFailure(String msg, int code);

	public abstract void onComplete(List<JavaBeanMyCommunityAdpterData> mLst, int totalcount);

}
