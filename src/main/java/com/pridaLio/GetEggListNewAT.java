/*
 * Fetches the egg list by posting to the getEggListNew address with no progress dialog. The JSON
 * reply is parsed into a wrapper holding a list of eggs, and the outcome goes to one of two
 * abstract callbacks that a subclass supplies.
 */
package com.pridaLio;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.caldaRen.JavaBeanEggs;
import com.elratro.httpBase.MyHttpBasePostAsyncTask;
import com.elratro.httpBaseJavabean.MyBaseJavaBean;
import com.elratro.httpBaseJavabean.MyTypeToken;
import com.elratro.servlet.MyServletUrls;

import java.util.ArrayList;
import java.util.Map;

/**
 * 获取彩蛋列表
 */
public abstract class GetEggListNewAT extends MyHttpBasePostAsyncTask {

	public GetEggListNewAT() {
		super("1-35.getEggListNew_彩蛋列表页");
	}

	@Override
	protected String getUrl() {
		return MyServletUrls.UrlAddress + "getEggListNew";
	}

	@Override
	protected Map<String, Object> getMapRequest() {
		// Returns null, so this task builds no request parameter map of its own.
		return null;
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
		MyBaseJavaBean<ArrayList<JavaBeanEggs>> beans = new Gson().fromJson(result, new MyTypeToken<MyBaseJavaBean<ArrayList<JavaBeanEggs>>>() {}.getType());
		// Only code 0 reaches onComplete. A body that passes the empty check but parses to null,
		// such as the literal null, is reported with code -500.
		if (beans != null && beans.code == 0) {
			onComplete(beans.data, beans.totalcount);
		} else if (beans == null) {
			onFailure("返回数据格式错误", -500);
		} else {
			onFailure(beans.message, beans.code);
		}
	}

	public abstract void onFailure(String msg, int status);

	public abstract void onComplete(ArrayList<JavaBeanEggs> mData, int count);
}
