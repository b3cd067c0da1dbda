/*
 * Sends a like through the insertZan endpoint, with no progress dialog. result parses the reply
 * with an untyped Object payload and calls onComplete with the server message when the code is 0
 * or 1003. Otherwise it calls onFailure with -500 for empty or null replies, or with the server's
 * message and code.
 */
package com.pridaLio;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.elratro.httpBase.MyHttpBasePostAsyncTask;
import com.elratro.httpBaseJavabean.MyBaseJavaBean;
import com.elratro.httpBaseJavabean.MyTypeToken;
import com.elratro.servlet.MyServletUrls;

/**
 * 
 * 1-38.insertZan_点赞
 *
 */
public abstract class InsertZanAT extends MyHttpBasePostAsyncTask 
{

	/**
	 * 构造方法，请求网络的tag
	 */
	public InsertZanAT() 
	{
		super("1-38.insertZan_点赞");
	}

	@Override
	protected String getUrl() 
	{
		return MyServletUrls.UrlAddress + "insertZan";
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
			onFailure("返回数据格式错误", -500);
		}
		else
		{
			MyBaseJavaBean<Object> myBaseJavaBean = null;
			myBaseJavaBean = new Gson().fromJson(result, new MyTypeToken<MyBaseJavaBean<Object>>(){}.getType());
			// Code 1003 also reaches onComplete, so a caller that needs to tell it apart from 0
			// receives only the message.
			if(myBaseJavaBean != null && (myBaseJavaBean.code == 0  || myBaseJavaBean.code == 1003)  )
			{
				onComplete(myBaseJavaBean.message);
			}
			else if(myBaseJavaBean == null)
			{
				// A reply that parses to null gets the same -500 as an empty one.
				onFailure("返回数据格式错误", -500);
			}
			else
			{
				onFailure(myBaseJavaBean.message, myBaseJavaBean.code);
			}
		}
		
	}
	
	/**
	 * 请求网络成功
	 * @param message
	 */
	public abstract void onComplete(String message);

	/**
	 * 请求网络失败
	 * @param Message
	 * @param code
	 */
	public abstract void onFailure(String Message , int code);
	
}
