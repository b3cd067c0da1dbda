/*
 * Targets the joinCommunit endpoint with no progress dialog and takes its log tag from the caller;
 * it defines no parameters or result handling of its own.
 */
package com.pridaLio;

import com.elratro.httpBase.MyHttpBasePostAsyncTask;
import com.elratro.servlet.MyServletUrls;

/**
 * 
 * joinCommunit_申请加入社团
 * 
 *
 */
public abstract class JoinCommunitAT extends MyHttpBasePostAsyncTask 
{
	/**
	 * 构造方法，请求网络的tag
	 */
	public JoinCommunitAT(String TAG) 
	{
		super(TAG);
	}

	@Override
	protected String getUrl() {
		return MyServletUrls.UrlAddress + "joinCommunit";
	}
	
	@Override
	protected boolean getIsShowProgressDialog() {

		return false;
	}

}
