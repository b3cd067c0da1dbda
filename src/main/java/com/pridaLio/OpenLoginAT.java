/*
 * Registers or logs in a user through the third-party endpoint userThridPartRegister, showing a
 * progress dialog. result parses the reply into a JavaBeanUserInfo. On code 0 it stores that info
 * through MyUserDbInfo before calling onComplete; otherwise it calls onFailure with -500 for empty
 * or null replies, or with the server's message and code.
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
 * 1-02.userThridPartRegister_第三方注册
 *
 */
public abstract class OpenLoginAT extends MyHttpBasePostAsyncTask 
{
	
	/**
	 * 构造方法，请求网络的tag
	 */
	public OpenLoginAT() 
	{
		super("1-02.userThridPartRegister_第三方注册");
	}

	@Override
	protected String getUrl() {
		return MyServletUrls.UrlAddress + "userThridPartRegister";
	}
	
	@Override
	protected boolean getIsShowProgressDialog() {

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
			// Null is checked before code, so a failed parse never reaches a field access.
			if(myBaseJavaBean == null)
			{
				onFailure("返回数据格式错误", -500);
			}
			else if(myBaseJavaBean.code == 0)
			{
				// The save comes before onComplete, so the callback sees updated stored user info;
				// data may be null here and is still passed to the save.
				MyUserDbInfo.getInstance().mySetUserInfoLast(myBaseJavaBean.data);
				onComplete(myBaseJavaBean.data);
			}
			else
			{
				onFailure(myBaseJavaBean.message, myBaseJavaBean.code);
			}
		}
		
	}

	/**
	 * 请求网络成功
	 */
	public abstract void onComplete(JavaBeanUserInfo javaBeanUserInfo);
	
	/**
	 * 请求网络失败
	 * @param Message
	 * @param code
	 */
	public abstract void onFailure(String Message , int code);
	
}
