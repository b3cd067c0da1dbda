/*
 * Points the base POST task at getCommentDe with the progress-dialog flag off, passing the
 * caller's label string to super unchanged; no response handling is added.
 */
package com.pridaLio;

import com.elratro.httpBase.MyHttpBasePostAsyncTask;
import com.elratro.servlet.MyServletUrls;

/**<pre>
 * 获取社团详情
 * 
 * </pre>
 * */
public abstract class GetCommunitDetailAT extends MyHttpBasePostAsyncTask{
	public GetCommunitDetailAT(String code) {
		super(code);
	}

	@Override
	protected String getUrl() {
		return MyServletUrls.UrlAddress+"getCommentDe";
	}

	@Override
	protected boolean getIsShowProgressDialog() {
		return false;
	}
}
