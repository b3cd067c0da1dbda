/*
 * Sets up a base POST task for the updateCommunit endpoint with no progress dialog. The caller
 * supplies the label passed to the base constructor, and subclasses handle the response.
 */
package com.pridaLio;

import com.elratro.httpBase.MyHttpBasePostAsyncTask;
import com.elratro.servlet.MyServletUrls;

public abstract class UpdateCommunitAT extends MyHttpBasePostAsyncTask {

	public UpdateCommunitAT(String tag) {
		super(tag);
	}

	@Override
	protected String getUrl() {
		String temp = MyServletUrls.UrlAddress + "updateCommunit";
		return temp;
	}

	@Override
	protected boolean getIsShowProgressDialog() {
		return false;
	}

}
