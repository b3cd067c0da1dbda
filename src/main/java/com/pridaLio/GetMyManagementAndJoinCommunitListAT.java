/*
 * Posts to the getMyManagementAndJoinCommunit address, with a caller-chosen tag and no progress
 * dialog, and leaves result handling to the base class.
 */
package com.pridaLio;

import com.elratro.httpBase.MyHttpBasePostAsyncTask;
import com.elratro.servlet.MyServletUrls;

/**
 * 获取我管理的社团和加入的社团
 */
public abstract class GetMyManagementAndJoinCommunitListAT extends MyHttpBasePostAsyncTask {

	public GetMyManagementAndJoinCommunitListAT(String aTag) {
		super(aTag);
	}

	@Override
	protected String getUrl() {
		return MyServletUrls.UrlAddress + "getMyManagementAndJoinCommunit";
	}

	@Override
	protected boolean getIsShowProgressDialog() {
		return false;
	}
}
