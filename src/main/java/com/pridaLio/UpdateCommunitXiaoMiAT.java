/*
 * Sets up a base POST task for the updateAccess endpoint with no progress dialog. The label comes
 * from the caller's constructor argument, and subclasses interpret the reply.
 */
package com.pridaLio;

import com.elratro.httpBase.MyHttpBasePostAsyncTask;
import com.elratro.servlet.MyServletUrls;

public abstract class UpdateCommunitXiaoMiAT extends MyHttpBasePostAsyncTask {

	public UpdateCommunitXiaoMiAT(String tag) {
		super(tag);
	}

	@Override
	protected String getUrl() {
		String temp = MyServletUrls.UrlAddress + "updateAccess";
		return temp;
	}

	@Override
	protected boolean getIsShowProgressDialog() {
		return false;
	}

}
