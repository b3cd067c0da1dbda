/*
 * Supplies the getPostActListByCommunitId address and a fixed label to the base POST task, with
 * the progress-dialog flag off; it adds no response handling.
 */
package com.pridaLio;

import com.elratro.httpBase.MyHttpBasePostAsyncTask;
import com.elratro.servlet.MyServletUrls;

/**<pre>
 * 社团下的活动列表
 * 
 * </pre>
 * */
public abstract class GetCommunitActivityListAT extends MyHttpBasePostAsyncTask {

	public GetCommunitActivityListAT() {
		super("1-09.社团下地活动列表");
	}

	@Override
	protected String getUrl() {
		return MyServletUrls.UrlAddress+"getPostActListByCommunitId";
	}

	@Override
	protected boolean getIsShowProgressDialog() {
		return false;
	}
}
