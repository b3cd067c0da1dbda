/*
 * Posts to the same getCommunitMomentByCommunit endpoint as the non-V2 task but parses the reply
 * itself into JavaBeanBrowseData items and a total count, then calls onFailure or onComplete,
 * which a subclass implements.
 */
package com.pridaLio;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.caldaRen.JavaBeanBrowseData;
import com.elratro.httpBase.MyHttpBasePostAsyncTask;
import com.elratro.httpBaseJavabean.MyBaseJavaBean;
import com.elratro.httpBaseJavabean.MyTypeToken;
import com.elratro.servlet.MyServletUrls;

import java.util.List;

/**<pre>
 * 社团下的此刻列表
 * 
 * 
 * </pre>
 * */
public abstract class GetCommunitMomentByCommunitListV2AT extends MyHttpBasePostAsyncTask {

	public GetCommunitMomentByCommunitListV2AT() {
		super("1-06.社团下的此刻列表");
	}

	@Override
	protected boolean getIsShowProgressDialog() {
		return false;
	}

	@Override
	protected String getUrl() {
		return MyServletUrls.UrlAddress+ "getCommunitMomentByCommunit";
	}

	@Override
	protected void result(String response) {
		// Null and empty bodies map to -500.
		if (TextUtils.isEmpty(response)) {
			onFailure("返回数据格式错误", -500);
		} else {
			MyBaseJavaBean<List<JavaBeanBrowseData>> javaBeanBack = new Gson().fromJson(
					response, new MyTypeToken<MyBaseJavaBean<List<JavaBeanBrowseData>>>() {
					}.getType());
			// The null check comes first so the code test below never dereferences a null bean.
			if (javaBeanBack == null) {
				onFailure("返回数据格式错误", -500);
			} else if (!(javaBeanBack.code == 0 || javaBeanBack.code == 1003)) {
				// Codes 0 and 1003 both pass the test above; any other code, for example 2, lands
				// here with the server message.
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
	abstract public void onComplete(List<JavaBeanBrowseData> javaBeans, int totalcount);
}
