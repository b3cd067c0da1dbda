/*
 * Posts to getCommentList and parses the reply into comment beans nested in
 * JavaBeanCommunityVideoData. result routes outcomes to onFailure or onComplete, which a subclass
 * implements, using -500 for bodies that are empty or parse to null.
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

/**<pre>
 * 获取评论的列表
 * 
 * </pre>
 * */
public abstract class GetCommentListAT extends MyHttpBasePostAsyncTask{
	public GetCommentListAT() {
		super("1-42.getCommentList_获取评论的列表");
	}

	@Override
	protected boolean getIsShowProgressDialog() {
		return false;
	}

	@Override
	protected String getUrl() {
		return MyServletUrls.UrlAddress+"getCommentList";
	}

	@Override
	protected void result(String response) {
		// TextUtils.isEmpty treats null and an empty string alike, so both give -500.
		if (TextUtils.isEmpty(response)) {
			onFailure("返回数据格式错误", -500);
		} else {
			MyBaseJavaBean<List<JavaBeanCommunityVideoData.JavaBeanCommunityVideoData_Comment>> javaBeanBack = new Gson().fromJson(
					response, new MyTypeToken<MyBaseJavaBean<List<JavaBeanCommunityVideoData.JavaBeanCommunityVideoData_Comment>>>() {
					}.getType());
			if (javaBeanBack == null) {
				onFailure("返回数据格式错误", -500);
			} else if (javaBeanBack.code!=0) {
				// Unlike the short-video and browse-data tasks, only code 0 is success here; a
				// 1003 reply lands in onFailure with the server message and 1003.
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
	abstract public void onComplete(List<JavaBeanCommunityVideoData.JavaBeanCommunityVideoData_Comment> javaBeans, int totalcount);
}
