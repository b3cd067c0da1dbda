/*
 * Posts to the getMyCommunitList address, with a caller-chosen tag and no progress dialog; no
 * result handling is overridden here.
 */
package com.pridaLio;

import com.elratro.httpBase.MyHttpBasePostAsyncTask;
import com.elratro.servlet.MyServletUrls;

/**
 * 获取我的社团列表
 */
public abstract class GetMyCommunitListAT extends MyHttpBasePostAsyncTask {

	public GetMyCommunitListAT(String aTag) {
		super(aTag);
	}

	@Override
	protected String getUrl() {
		return MyServletUrls.UrlAddress + "getMyCommunitList";
	}

	@Override
	protected boolean getIsShowProgressDialog() {
		return false;
	}
}
