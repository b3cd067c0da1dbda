/*
 * Points the base POST task at getXiaoMiList with a caller-supplied label and the progress-dialog
 * flag off; parsing the reply is not overridden.
 */
package com.pridaLio;

import com.elratro.httpBase.MyHttpBasePostAsyncTask;
import com.elratro.servlet.MyServletUrls;

/**<pre>
 * 小觅底列表
 * 
 * </pre> 
 * */
public abstract class GetCommunitXiaoMiListAT extends MyHttpBasePostAsyncTask {

	public GetCommunitXiaoMiListAT(String code) {
		super(code);
	}

	@Override
	protected String getUrl() {
		return MyServletUrls.UrlAddress+"getXiaoMiList";
	}

	@Override
	protected boolean getIsShowProgressDialog() {
		return false;
	}
}
