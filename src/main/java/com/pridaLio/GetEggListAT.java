/*
 * Posts to getEggList and parses the reply into JavaBeanEggs items with a total count, then calls
 * onFailure or onComplete, which a subclass implements.
 */
package com.pridaLio;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.caldaRen.JavaBeanEggs;
import com.elratro.httpBase.MyHttpBasePostAsyncTask;
import com.elratro.httpBaseJavabean.MyBaseJavaBean;
import com.elratro.httpBaseJavabean.MyTypeToken;
import com.elratro.servlet.MyServletUrls;

import java.util.List;

/**<pre>
 * 彩蛋页面 				获取彩蛋页面
 * </pre>
 * */
@Deprecated
public abstract class GetEggListAT extends MyHttpBasePostAsyncTask{
	public GetEggListAT() {
		super("getEggList_彩蛋列表页");
	}

	@Override
	protected String getUrl() {
		return MyServletUrls.UrlAddress+"getEggList";
	}

	@Override
	protected boolean getIsShowProgressDialog() {
		return false;
	}

	@Override
	protected void result(String response) {
		// Null and empty bodies give -500 without parsing.
		if (TextUtils.isEmpty(response)) {
			onFailure("返回数据格式错误", -500);
		} else {
			MyBaseJavaBean<List<JavaBeanEggs>> javaBeanBack = new Gson().fromJson(
					response, new MyTypeToken<MyBaseJavaBean<List<JavaBeanEggs>>>() {
					}.getType());
			// A null bean is reported as -500; after it only code 0 succeeds, so any other code,
			// 1003 included, goes to onFailure with the server's message and code.
			if (javaBeanBack == null) {
				onFailure("返回数据格式错误", -500);
			} else if (javaBeanBack.code!=0) {
				onFailure(javaBeanBack.message, javaBeanBack.code);
			} else {
				onComplete(javaBeanBack.data, javaBeanBack.totalcount);
			}
		}
	}

	/**失败*/
	abstract public void onFailure(String message, int code);

	/**结果
	 * @param javaBeans 
	 * @param totalcount 全部数量*/
	abstract public void onComplete(List<JavaBeanEggs> javaBeans, int totalcount);
}
