/*
 * Asks the isLiveCommunitRela endpoint for the user's relation to a community, with no progress
 * dialog. result parses the reply with a plain String as data and passes that status string to
 * onComplete. Empty or unparsable replies reach onFailure with -500, and other server codes reach
 * it with the server's message.
 */
package com.pridaLio;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.elratro.httpBase.MyHttpBasePostAsyncTask;
import com.elratro.httpBaseJavabean.MyBaseJavaBean;
import com.elratro.httpBaseJavabean.MyTypeToken;
import com.elratro.servlet.MyServletUrls;

/**
 * 判断用户和社团的关系，是否申请成功，待回复，
 */
public abstract class GetUserStateInCommunityAT extends MyHttpBasePostAsyncTask {
	/**
	 * 构造方法，请求网络的tag
	 */
	public GetUserStateInCommunityAT() {
		super("1-05.V1.1 isLiveCommunitRela_是否关注社团");
	}
	
	/**
	 * 请求网络成功
	 */
	public abstract void onComplete(String status);
	
	/**
	 * 请求网络失败
	 * @param Message
	 * @param code
	 */
	public abstract void onFailure(String Message , int code);
	
	@Override
	protected String getUrl() {
		return MyServletUrls.UrlAddress + "isLiveCommunitRela";
	}

	@Override
	protected boolean getIsShowProgressDialog() {
		return false;
	}
	
	@Override
	protected void result(String result) {
		if (TextUtils.isEmpty(result)) {
			// -500 is a local code that is reported when the reply text is empty.
			onFailure("返回数据格式错误", -500);
			return;
		}
		
		MyBaseJavaBean<String> myBaseJavaBean = null;
		myBaseJavaBean = new Gson().fromJson(result, new MyTypeToken<MyBaseJavaBean<String>>() {
		}.getType());
		
		// Code 1003 is treated the same as 0: both pass data to onComplete, and data may be null.
		if(myBaseJavaBean != null && (myBaseJavaBean.code == 0 || myBaseJavaBean.code == 1003)) {
			onComplete(myBaseJavaBean.data);
		} else if (myBaseJavaBean == null) {
			onFailure("返回数据格式错误", -500);
		} else {
			onFailure(myBaseJavaBean.message, myBaseJavaBean.code);
		}
		
	}

	
}
