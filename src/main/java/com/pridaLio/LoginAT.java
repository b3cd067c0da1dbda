/*
 * Logs a user in through the userRegister endpoint, showing a progress dialog while the request
 * runs. result parses the reply into a JavaBeanUserInfo. On code 0, it first saves that user info
 * through MyUserDbInfo and then calls onComplete. Empty or null replies reach onFailure with -500,
 * and other codes reach it with the server's message and code.
 */
package com.pridaLio;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.caldaRen.JavaBeanUserInfo;
import com.elratro.dbInfo.MyUserDbInfo;
import com.elratro.httpBase.MyHttpBasePostAsyncTask;
import com.elratro.httpBaseJavabean.MyBaseJavaBean;
import com.elratro.httpBaseJavabean.MyTypeToken;
import com.elratro.servlet.MyServletUrls;

/**
 * 
 * 1-03.userRegister_注册账号
 *
 */
public abstract class LoginAT extends MyHttpBasePostAsyncTask 
{

	/**
	 * 构造方法，请求网络的tag 登录依然使用 userRegister_注册账号 接口
	 */
	public LoginAT() 
	{
		super("1-03.userRegister_注册账号");
	}

	@Override
	protected String getUrl() 
	{
		return MyServletUrls.UrlAddress + "userRegister";
	}
	
	@Override
	protected boolean getIsShowProgressDialog() 
	{

		// Unlike most requests here, login shows a progress dialog.
		return true;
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
			myBaseJavaBean = new Gson().fromJson(result, new MyTypeToken<MyBaseJavaBean<JavaBeanUserInfo>>(){}.getType());
			// The code-0 test guards the store-and-complete branch below.
			if(myBaseJavaBean != null && myBaseJavaBean.code == 0)
			{
				// 更新用户信息
				MyUserDbInfo.getInstance().mySetUserInfoLast(myBaseJavaBean.data);
				// This runs after the save, so the callback can already read the stored user info.
				onComplete(myBaseJavaBean.data);
			}
			else if(myBaseJavaBean == null)
			{
				onFailure("返回数据格式错误", -500);
			}
			else
			{
				// A failed login leaves the stored user info as it was, since the save runs only
				// on code 0.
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
	
	
	/**请求网络成功
	 * 
	 */
	public abstract void onComplete(JavaBeanUserInfo javaBeanUserInfo);
}
