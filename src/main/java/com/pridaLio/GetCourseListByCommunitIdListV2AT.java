/*
 * Posts to getCourseListByCommunitId, the same endpoint as the non-V2 task, and parses the reply
 * into JavaBeanBrowseData items plus a total count. result then calls onFailure or onComplete,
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
 * 短片列表 					获取社团下的短片列表
 * 
 * </pre>
 * */
public abstract class GetCourseListByCommunitIdListV2AT extends MyHttpBasePostAsyncTask {

	public GetCourseListByCommunitIdListV2AT() {
		super("1-27.getCourseListByCommunitId_获取社团下的短片列表");
	}

	@Override
	protected String getUrl() {
		return MyServletUrls.UrlAddress+"getCourseListByCommunitId";
	}

	@Override
	protected boolean getIsShowProgressDialog() {
		return false;
	}

	@Override
	protected void result(String response) {
		// An empty or null body is reported as -500 without parsing.
		if (TextUtils.isEmpty(response)) {
			onFailure("返回数据格式错误", -500);
		} else {
			MyBaseJavaBean<List<JavaBeanBrowseData>> javaBeanBack = new Gson().fromJson(
					response, new MyTypeToken<MyBaseJavaBean<List<JavaBeanBrowseData>>>() {
					}.getType());
			// Checking null first keeps the code test from dereferencing a null bean.
			if (javaBeanBack == null) {
				onFailure("返回数据格式错误", -500);
			} else if (!(javaBeanBack.code == 0 || javaBeanBack.code == 1003)) {
				// Codes 0 and 1003 both count as success, so a 1003 reply reaches onComplete with
				// its data, while code 4 lands here with 4.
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
