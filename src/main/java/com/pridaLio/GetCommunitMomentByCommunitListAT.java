/*
 * Points the base POST task at getCommunitMomentByCommunit under a fixed label with the
 * progress-dialog flag off, adding no response handling; the V2 class for this endpoint adds
 * parsing.
 */
package com.pridaLio;

import com.elratro.httpBase.MyHttpBasePostAsyncTask;
import com.elratro.servlet.MyServletUrls;

/**<pre>
 * 社团下的此刻列表
 * 
 * 
 * </pre>
 * */
public abstract class GetCommunitMomentByCommunitListAT extends MyHttpBasePostAsyncTask {

	public GetCommunitMomentByCommunitListAT() {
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

}
