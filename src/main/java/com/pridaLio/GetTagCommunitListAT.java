/*
 * Posts to the getTCommunitList address, with a caller-chosen tag and no progress dialog; no
 * result handling is overridden here.
 */
package com.pridaLio;

import com.elratro.httpBase.MyHttpBasePostAsyncTask;
import com.elratro.servlet.MyServletUrls;

/**
 * 获取标签社团列表
 */
public abstract class GetTagCommunitListAT extends MyHttpBasePostAsyncTask {

	public GetTagCommunitListAT(String aTag) {
		super(aTag);
	}

	@Override
	protected String getUrl() {
		return MyServletUrls.UrlAddress + "getTCommunitList";
	}

	@Override
	protected boolean getIsShowProgressDialog() {
		return false;
	}
}
