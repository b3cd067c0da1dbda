/*
 * Requests a video's play count along with the list position it was created for, and has no
 * failure callback. Each branch of result calls onComplete with a count string and that position.
 * If the reply is empty, parses to null or has a nonzero code, it reports the caller's last known
 * count plus one.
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
 * 1-44.获取视频播放的次数
 *
 */
public abstract class GetVideoPlayCountAT extends MyHttpBasePostAsyncTask 
{


	/**
	 * This is returned unchanged to onComplete so the caller can match the count to its row; it
	 * stays -1 only until the constructor sets it.
	 */
	private int mInt_Position = -1;
	/**
	 * This is the fallback base used when the server gives no usable count.
	 */
	private int mInt_lastCount = 0 ;
	/**
	 * 构造方法，请求网络的tag
	 */
	public GetVideoPlayCountAT(int LastCount , int position) 
	{
		super("1-44.获取视频播放的次数");
		
		mInt_Position = position;
		mInt_lastCount = LastCount;
	}

	@Override
	protected String getUrl() 
	{
		return MyServletUrls.UrlAddress + "getVideoPlayCount";
	}
	
	/**
	 * 重写父类的方法，根据需要判断是否加载对话框
	 */
	@Override
	protected boolean getIsShowProgressDialog() 
	{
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
			
			// Fallback for an empty reply: with LastCount 41, this reports "42".
			onComplete(new StringBuilder(String.valueOf(mInt_lastCount+1)).toString(), mInt_Position);
		}
		else
		{
			MyBaseJavaBean<String> myBaseJavaBean = null;
			myBaseJavaBean = new Gson().fromJson(result, new MyTypeToken<MyBaseJavaBean<String>>(){}.getType());
			if(myBaseJavaBean != null && myBaseJavaBean.code == 0)
			{
				// String.valueOf turns a null data field into the text "null".
				onComplete(new StringBuilder(String.valueOf(myBaseJavaBean.data)).toString(), mInt_Position);
			}
			else
			{
				// A null bean or a nonzero code uses the same plus-one fallback as an empty reply.
				onComplete(new StringBuilder(String.valueOf(mInt_lastCount+1)).toString(), mInt_Position);
			}
		}
	}
	
	/**
	 * 请求网络成功
	 * @param VideoPlayCount
	 * @param position
	 */
	public abstract void onComplete(String VideoPlayCount,int position);
	
	
	
}
