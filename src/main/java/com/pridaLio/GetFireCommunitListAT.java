/*
 * Posts to the getFireCommunitList address, with the tag chosen by the caller and no progress
 * dialog; no result handling is overridden here.
 */
package com.pridaLio;

import com.elratro.httpBase.MyHttpBasePostAsyncTask;
import com.elratro.servlet.MyServletUrls;

/**
 * 获取热门社团列表
 */
public abstract class GetFireCommunitListAT extends MyHttpBasePostAsyncTask {

	public GetFireCommunitListAT(String aTag) {
		super(aTag);
	}

	@Override
	protected String getUrl() {
		return MyServletUrls.UrlAddress + "getFireCommunitList";
	}

	@Override
	protected boolean getIsShowProgressDialog() {
		return false;
	}
}
