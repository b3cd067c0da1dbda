/*
 * Posts to the same getFireCommunitList address as the fire-list task, but with a fixed tag; it
 * shows no progress dialog and does not override result handling.
 */
package com.pridaLio;

import com.elratro.httpBase.MyHttpBasePostAsyncTask;
import com.elratro.servlet.MyServletUrls;

/**
 * 获取推荐社团列表
 */
public abstract class GetRecommendedCommunitListAT extends MyHttpBasePostAsyncTask {

	public GetRecommendedCommunitListAT() {
		super("向用户推荐他应该加入的社团");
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
