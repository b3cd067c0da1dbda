/*
 * Fetches user information from the getUserInfo endpoint, with no progress dialog. result parses
 * the reply into a JavaBeanUserInfo and calls onComplete, or it calls onFailure with either the
 * local code -500 or the server's message and code.
 */
package com.pridaLio;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.caldaRen.JavaBeanUserInfo;
import com.elratro.httpBase.MyHttpBasePostAsyncTask;
import com.elratro.httpBaseJavabean.MyBaseJavaBean;
import com.elratro.httpBaseJavabean.MyTypeToken;
import com.elratro.servlet.MyServletUrls;

/**
 * 
 * 1-04.getUserInfo 获取用户信息
 *
 */
public abstract class GetUserInfoAT extends MyHttpBasePostAsyncTask 
{

	/**
	 * 构造方法，请求网络的tag
	 */
	public GetUserInfoAT() 
	{
		super("1-04.getUserInfo_获取用户信息");
	}

	@Override
	protected String getUrl() 
	{
		return MyServletUrls.UrlAddress + "getUserInfo";
	}
	
	@Override
	protected boolean getIsShowProgressDialog() {

		return false;
	}
	
	/**
	 * 重写父类的方法，结果的处理
	 */
	@Override
	protected void result(String result)
	{
		if(TextUtils.isEmpty(result))
		{
			// The empty-reply case uses if/else instead of an early return, so the parse below
			// runs only for non-empty text.
			onFailure("返回数据格式错误", -500);
		}
		else
		{
			MyBaseJavaBean<JavaBeanUserInfo> myBaseJavaBean = null;
			myBaseJavaBean = new Gson().fromJson(result, new MyTypeToken<MyBaseJavaBean<JavaBeanUserInfo>>(){}.getType());
			// Null is tested first, so code is never read from a null bean.
			if(myBaseJavaBean == null)
			{
				onFailure("返回数据格式错误", -500);
			}
			else if(myBaseJavaBean.code == 0)
			{
				// Code 0 is enough for success, so onComplete may receive null when the reply
				// carries no data.
				onComplete(myBaseJavaBean.data);
			}
			else
			{
				onFailure(myBaseJavaBean.message, myBaseJavaBean.code);
			}
		}
		
	}
	
	/**
	 * 请求网络失败
	 * @param Message
	 * @param code
	 */
	public abstract void onFailure(String Message , int code);
	
	
	/**
	 * 请求网络成功
	 */
	public abstract void onComplete(JavaBeanUserInfo javaBeanUserInfo);
}
