/*
 * Gives the base POST task the getCourseListByCommunitId address and a fixed label with the
 * progress-dialog flag off; the V2 class for this endpoint adds parsing.
 */
package com.pridaLio;

import com.elratro.httpBase.MyHttpBasePostAsyncTask;
import com.elratro.servlet.MyServletUrls;

/**<pre>
 * 短片列表 					获取社团下的短片列表
 * 
 * </pre>
 * */
public abstract class GetCourseListByCommunitIdListAT extends MyHttpBasePostAsyncTask {

	public GetCourseListByCommunitIdListAT() {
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
	
}
