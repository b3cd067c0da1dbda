/*
 * Asks the getVerification endpoint for a verification code, with no progress dialog. result
 * checks only the reply's envelope. On success, onComplete gets the server message and code;
 * otherwise onFailure gets either -500 or the server's message and code.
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
 * 1-43.getVerification_获取验证码
 *
 */
public abstract class GetVerificationAT extends MyHttpBasePostAsyncTask 
{

	/**
	 * 构造方法，请求网络的tag
	 */
	public GetVerificationAT() 
	{
		super("1-43.getVerification_获取验证码");
	}

	@Override
	protected String getUrl() 
	{
		return MyServletUrls.UrlAddress + "getVerification";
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
			MyBaseJavaBean<JavaBeanUserInfo> myBaseJavaBean = null;
			// The payload is parsed as JavaBeanUserInfo, but only message and code are read from
			// the bean.
			myBaseJavaBean = new Gson().fromJson(result, new MyTypeToken<MyBaseJavaBean<JavaBeanUserInfo>>(){}.getType());
			// The null check comes before the code check, so a reply that parses to null never
			// reaches the field access.
			if(myBaseJavaBean == null)
			{
				onFailure("返回数据格式错误", -500);
			}
			else if(myBaseJavaBean.code == 0)
			{
				// code is always 0 at this point, because this branch runs only for code 0.
				onComplete(myBaseJavaBean.message, myBaseJavaBean.code);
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
	 * @param code
	 */
	public abstract void onComplete(String message, int code);
	
	
	/**
	 * 请求网络失败
	 * @param Message
	 * @param code
	 */
	public abstract void onFailure(String Message , int code);
}
