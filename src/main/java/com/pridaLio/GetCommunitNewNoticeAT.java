/*
 * Points the base POST task at getNewNotice, forwarding the caller's label to super as given, with
 * the progress-dialog flag off and no parsing.
 */
package com.pridaLio;

import com.elratro.httpBase.MyHttpBasePostAsyncTask;
import com.elratro.servlet.MyServletUrls;

/**<pre>
 * 获取社团公告
 * 
 * 
 * </pre>
 * */
public abstract class GetCommunitNewNoticeAT extends MyHttpBasePostAsyncTask{

	public GetCommunitNewNoticeAT(String code) {
		super(code);
	}

	@Override
	protected String getUrl() {
		return MyServletUrls.UrlAddress+"getNewNotice";
	}

	@Override
	protected boolean getIsShowProgressDialog() {
		return false;
	}
	
}
