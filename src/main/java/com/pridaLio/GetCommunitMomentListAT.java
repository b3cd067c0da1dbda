/*
 * Gives the base POST task the getCommunitMoment address and a fixed label, turns the
 * progress-dialog flag off and adds no response parsing.
 */
package com.pridaLio;

import com.elratro.httpBase.MyHttpBasePostAsyncTask;
import com.elratro.servlet.MyServletUrls;

/**<pre>
 * 获取此刻列表
 * 
 * 
 * </pre>
 * */
public abstract class GetCommunitMomentListAT extends MyHttpBasePostAsyncTask{

	public GetCommunitMomentListAT() {
		super("此刻列表");
	}

	@Override
	protected String getUrl() {
		return MyServletUrls.UrlAddress + "getCommunitMoment";
	}

	@Override
	protected boolean getIsShowProgressDialog() {
		return false;
	}
	
}
