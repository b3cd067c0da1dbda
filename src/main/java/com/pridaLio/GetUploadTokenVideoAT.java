/*
 * Requests an upload token for the video bucket from the shared uploadToken endpoint, with no
 * progress dialog. getMapRequest differs from the file and image variants only in its bucket code,
 * which comes from GetQiNiuCode.getVideoCode. result turns the JSON reply into a call to
 * onComplete with the token bean or to onFailure with a message and code.
 */
package com.pridaLio;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.caldaRen.JavaBeanUploadToken;
import com.qiniu.strings.GetQiNiuCode;
import com.elratro.httpBase.MyHttpBasePostAsyncTask;
import com.elratro.httpBaseJavabean.MyBaseJavaBean;
import com.elratro.httpBaseJavabean.MyTypeToken;
import com.elratro.servlet.MyServletUrls;

import java.util.HashMap;
import java.util.Map;

/**
 * 
 * 1-06.七牛上传的token得七牛token
 *
 */
public abstract class GetUploadTokenVideoAT extends MyHttpBasePostAsyncTask 
{

	/**
	 * 构造方法，请求网络tag
	 */
	public GetUploadTokenVideoAT() 
	{
		super("1-06.七牛上传的token");
	}
	
	@Override
	protected String getUrl() 
	{
		return MyServletUrls.UrlAddress + "uploadToken";
	}
	
	@Override
	protected boolean getIsShowProgressDialog()
	{
		
		return false;

	}

	/**
	 * 重写父类的方法，post请求的参数
	 */
	@Override
	protected Map<String, Object> getMapRequest() 
	{
		Map<String, Object> postParams = new HashMap<String, Object>();
		//七牛空间名字
		postParams.put("bucketCode", GetQiNiuCode.getVideoCode());
		// The expiry value is a string, "3600", matching the other token requests.
		postParams.put("expires", "3600");
		return postParams;
	}
	
	/**
	 * 重写父类的方法，结果的处理
	 */
	@Override
	protected void result(String result) 
	{
		if(TextUtils.isEmpty(result))
		{
			// return is needed here: without it, the empty string would still go on to the parse
			// below.
			onFailure("返回数据格式错误", -500);
			return;
		}
		
		MyBaseJavaBean<JavaBeanUploadToken> myBaseJavaBean = null;
		myBaseJavaBean = new Gson().fromJson(result, new MyTypeToken<MyBaseJavaBean<JavaBeanUploadToken>>(){}.getType());
		
		// Code 0 is the only success value; a nonzero code sends the server message and code to
		// onFailure.
		if(myBaseJavaBean != null && myBaseJavaBean.code == 0)
		{
			onComplete(myBaseJavaBean.data);
		}
		else if(myBaseJavaBean == null)
		{
			onFailure("返回数据格式错误", -500);
		}
		else
		{
			onFailure(myBaseJavaBean.message, myBaseJavaBean.code);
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
	public abstract void onComplete(JavaBeanUploadToken javaBeanUploadToken);
	
	
}
