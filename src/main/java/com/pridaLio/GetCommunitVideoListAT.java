/*
 * Gives the base POST task the getPostSecListByCommunitId address and a fixed label, with the
 * progress-dialog flag off and no response parsing of its own.
 */
package com.pridaLio;

import com.elratro.httpBase.MyHttpBasePostAsyncTask;
import com.elratro.servlet.MyServletUrls;

/**<pre>
 * 社团下的视频列表
 * 
 * </pre> 
 * */
public abstract class GetCommunitVideoListAT extends MyHttpBasePostAsyncTask {

	public GetCommunitVideoListAT() {
		super("社团下的视频列表");
	}
	
	@Override
	protected String getUrl() {
		return MyServletUrls.UrlAddress+"getPostSecListByCommunitId";
	}

	@Override
	protected boolean getIsShowProgressDialog() {
		return false;
	}
}
