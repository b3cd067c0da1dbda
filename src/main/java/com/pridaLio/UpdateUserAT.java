/*
 * Posts to the updateUser endpoint without a progress dialog and turns the JSON reply into one
 * callback: onComplete with the server message on code 0, otherwise onFailure with a message and
 * code. It parses with Gson's own TypeToken rather than the MyTypeToken that the other tasks use.
 */
package com.pridaLio;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.elratro.httpBase.MyHttpBasePostAsyncTask;
import com.elratro.httpBaseJavabean.MyBaseJavaBean;
import com.elratro.servlet.MyServletUrls;

//1-20.updateUser 修改用户信息
public abstract class UpdateUserAT extends MyHttpBasePostAsyncTask {

	public UpdateUserAT() {
		super("1-20.updateUser_修改用户信息");
	}

	@Override
	protected String getUrl() {
		String temp = MyServletUrls.UrlAddress + "updateUser";
		return temp;
	}

	@Override
	protected boolean getIsShowProgressDialog() {
		return false;
	}

	@Override
	protected void result(String result) {

		// An empty reply fails with -500 and skips parsing.
		if (TextUtils.isEmpty(result)) {
			onFailure("返回数据格式错误", -500);
			return;
		}

		String str = result;

		MyBaseJavaBean<Object> myBaseJavaBean = new Gson().fromJson(str,
				new TypeToken<MyBaseJavaBean<Object>>() {
				}.getType());

		// Uses a single if/else chain instead of early returns. The null check must still come
		// first, because the branches after it read the bean's code.
		if (myBaseJavaBean == null) {
			onFailure("返回数据格式错误", -500);
		} else if (myBaseJavaBean.code == 0) {
			// Success passes the message string; the data, parsed only as Object, is not used.
			onComplete(myBaseJavaBean.message);
		} else {
			onFailure(myBaseJavaBean.message, myBaseJavaBean.code);
		}

	}

	/**
	 *  回调函数-请求成功后调用该方法 <br>
	 *  重写该方法，new 该对象并实例化
	 */
	public abstract void onComplete(String message);

	/**
	 * 回调函数-请求失败后调用该方法 <br>
	 * 重写该方法，new 该对象并实例化
	 * 
	 * @param reasonId
	 *            <网络请求返回的数据中的code 值，否则为-500>
	 */
	public abstract void onFailure(String reasonStr, int reasonId);

}
