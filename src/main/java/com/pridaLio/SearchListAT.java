/*
 * Points the base POST task at the searchList endpoint with no progress dialog. No result handling
 * is overridden here, so reading the reply is left to the base class or to a subclass.
 */
package com.pridaLio;

import com.elratro.httpBase.MyHttpBasePostAsyncTask;
import com.elratro.servlet.MyServletUrls;

/**
 * 1-37.searchList_搜索<br>
 */
public abstract class SearchListAT extends MyHttpBasePostAsyncTask {

	/**
	 * 构造<br>
	 */
	public SearchListAT() {
		super("1-37.searchList_搜索");
	}

	@Override
	protected String getUrl() {
		String temp = MyServletUrls.UrlAddress + "searchList";
		return temp;
	}

	@Override
	protected boolean getIsShowProgressDialog() {
		return false;
	}
}
