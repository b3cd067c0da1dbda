/*
 * Fetches a single message by id from the queryMessageById endpoint, with no progress dialog.
 * result parses the reply into a JavaBeanUserMessage and calls onComplete only when both the code
 * is 0 and data is present. Empty or null replies go to onFailure with -500, and every other case
 * goes to onFailure with the server's message and code.
 */
package com.pridaLio;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.caldaRen.JavaBeanUserMessage;
import com.elratro.httpBase.MyHttpBasePostAsyncTask;
import com.elratro.httpBaseJavabean.MyBaseJavaBean;
import com.elratro.httpBaseJavabean.MyTypeToken;
import com.elratro.servlet.MyServletUrls;

/**
 * 
 * 1-46.getMyCommunitApplyList_查看单个信息
 *
 */
public abstract class QueryMessageByIdAT extends MyHttpBasePostAsyncTask 
{
	
	/**
	 * 构造方法，请求网络的tag
	 */
	public QueryMessageByIdAT() 
	{
		super("1-46.getMyCommunitApplyList_查看单个信息");
	}
	
	@Override
	protected String getUrl() 
	{
		return MyServletUrls.UrlAddress + "queryMessageById";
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
			MyBaseJavaBean<JavaBeanUserMessage> myBaseJavaBean = null;
			myBaseJavaBean = new Gson().fromJson(result, new MyTypeToken<MyBaseJavaBean<JavaBeanUserMessage>>(){}.getType());
			
			// Unlike its siblings, success here also requires non-null data, so onComplete never
			// receives null.
			if(myBaseJavaBean != null && myBaseJavaBean.code == 0 && myBaseJavaBean.data != null)
			{
				onComplete(myBaseJavaBean.data);
			}
			else if(myBaseJavaBean == null)
			{
				onFailure("返回数据格式错误", -500);
			}
			else
			{
				// A reply with code 0 but no data lands here, so onFailure may receive code 0
				// along with the server's message.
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
	public abstract void onComplete(JavaBeanUserMessage javaBeanUserMessage);

}
