/*
 * Fetches one record from the queryPostAct endpoint under MyServletUrls.UrlAddress as a POST with
 * no progress dialog. The JSON reply is read into a MyBaseJavaBean that wraps
 * JavaBeanCommunityVideoData. The result override sends the outcome to one of two abstract
 * callbacks, which every concrete subclass must supply.
 */
package com.pridaLio;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.caldaRen.JavaBeanCommunityVideoData;
import com.elratro.httpBase.MyHttpBasePostAsyncTask;
import com.elratro.httpBaseJavabean.MyBaseJavaBean;
import com.elratro.httpBaseJavabean.MyTypeToken;
import com.elratro.servlet.MyServletUrls;

public abstract class QueryPostActAT extends MyHttpBasePostAsyncTask {

	public QueryPostActAT() {
		super("1-28.queryPostAct_单个活动的信息");
	}

	@Override
	protected String getUrl() {
		String temp = MyServletUrls.UrlAddress + "queryPostAct";
		return temp;
	}

	@Override
	protected boolean getIsShowProgressDialog() {
		return false;
	}

	/**
	 * 回调函数-请求成功后调用该方法 <br>
	 * 重写该方法，new 该对象并实例化
	 */
	public abstract void onComplete(JavaBeanCommunityVideoData javaBeanC);

	/**
	 * 回调函数-请求失败后调用该方法 <br>
	 * 重写该方法，new 该对象并实例化
	 */
	public abstract void onFailure(String reasonStr, int reasonId);

	@Override
	protected void result(String result) {

		// A null or empty reply stops here with the local code -500, so Gson is never asked to
		// parse an empty body.
		if (TextUtils.isEmpty(result)) {
			onFailure("返回数据格式错误", -500);
			return;
		}

		// 得到字符串
		String str = result;

		/*** 利用Java反射 获取到javaBean对象 ***/
		MyBaseJavaBean<JavaBeanCommunityVideoData> MyBaseJavaBean = new Gson()
				.fromJson(str,
						new MyTypeToken<MyBaseJavaBean<JavaBeanCommunityVideoData>>() {
						}.getType());

		// Gson returns null for a blank document or a literal JSON null, and that case reuses the
		// -500 failure.
		if (MyBaseJavaBean == null) {
			onFailure("返回数据格式错误", -500);
			return;
		}

		// Only code 0 counts as success. Any other code goes back with the server's message, so a
		// bean with code 3 gives onFailure(message, 3).
		if (MyBaseJavaBean.code != 0) {
			onFailure(MyBaseJavaBean.message, MyBaseJavaBean.code);
			return;
		}

		/*** onComplete ***/
		onComplete(MyBaseJavaBean.data);

	}
}
