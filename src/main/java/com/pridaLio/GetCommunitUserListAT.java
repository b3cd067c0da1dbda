/*
 * Points the base POST task at getCommentUserList, passes the caller's label through to super and
 * turns the progress-dialog flag off, adding no parsing.
 */
package com.pridaLio;

import com.elratro.httpBase.MyHttpBasePostAsyncTask;
import com.elratro.servlet.MyServletUrls;

/**<pre>
 * 获取社团下的全部用户
 * 
 * </pre>
 * */
public abstract class GetCommunitUserListAT extends MyHttpBasePostAsyncTask{

	public GetCommunitUserListAT(String code) {
		super(code);
	}
	

	@Override
	protected String getUrl() {
		return MyServletUrls.UrlAddress+"getCommentUserList";
	}

	@Override
	protected boolean getIsShowProgressDialog() {
		return false;
	}
	
}
