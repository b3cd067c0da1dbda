/*
 * Posts to the getCourseFcRelaByCode endpoint and maps the reply to a list of JavaBeanShortVideo
 * items and a total count. result parses the body into the shared MyBaseJavaBean wrapper and
 * passes it to one of two abstract callbacks that a subclass supplies.
 */
package com.pridaLio;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.caldaRen.JavaBeanShortVideo;
import com.elratro.httpBase.MyHttpBasePostAsyncTask;
import com.elratro.httpBaseJavabean.MyBaseJavaBean;
import com.elratro.httpBaseJavabean.MyTypeToken;
import com.elratro.servlet.MyServletUrls;

import java.util.List;

/**<pre>
 * 获取分类下所有的短片列表 AsyncTask
 * 
 * 
 * 注意调用 onFailure() 如果 错误码是 -500 表示返回数据格式错误
 * 
 * 
 * </pre> 
 * */
public abstract class GetCategoryShortVideoAT extends MyHttpBasePostAsyncTask {

	public GetCategoryShortVideoAT() {
		super("1-07.V1.1.getCourseFcRelaByCode_获取分类下所有的短片列表");
	}

	@Override
	protected String getUrl() {
		return MyServletUrls.UrlAddress+"getCourseFcRelaByCode";
	}

	@Override
	protected boolean getIsShowProgressDialog() {
		return false;
	}

	@Override
	protected void result(String response) {
		// Null and empty bodies both fail here with -500 before Gson is called.
		if (TextUtils.isEmpty(response)) {
			onFailure("返回数据格式错误", -500);
		} else {
			MyBaseJavaBean<List<JavaBeanShortVideo>> javaBeanBack = new Gson().fromJson(
					response, new MyTypeToken<MyBaseJavaBean<List<JavaBeanShortVideo>>>() {
					}.getType());
			// Codes 0 and 1003 both count as success: a code 1003 reply still reaches onComplete,
			// while code 5 goes to onFailure with the server message and 5.
			if (javaBeanBack == null
					|| !(javaBeanBack.code == 0 || javaBeanBack.code == 1003)) {
				onFailure(javaBeanBack == null ? "返回数据格式错误" : javaBeanBack.message,
						javaBeanBack == null ? -500 : javaBeanBack.code);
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
	abstract public void onComplete(List<JavaBeanShortVideo> javaBeans, int totalcount);
}
