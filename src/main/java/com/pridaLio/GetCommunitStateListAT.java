/*
 * Gives the base POST task the getAllPostDynamicListByCommunitId address under a fixed label, with
 * the progress-dialog flag off; response handling is not overridden.
 */
package com.pridaLio;

import com.elratro.httpBase.MyHttpBasePostAsyncTask;
import com.elratro.servlet.MyServletUrls;

/**<pre>
 * 社团下的动态列表
 * 
 * </pre>
 * */
public abstract class GetCommunitStateListAT extends MyHttpBasePostAsyncTask{

	public GetCommunitStateListAT() {
		super("1-10.社团下的动态列表");
	}

	@Override
	protected String getUrl() {
		return MyServletUrls.UrlAddress+"getAllPostDynamicListByCommunitId";
	}

	@Override
	protected boolean getIsShowProgressDialog() {
		return false;
	}
	
	
}
