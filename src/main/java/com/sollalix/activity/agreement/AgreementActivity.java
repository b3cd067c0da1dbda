/*
 * Shows the user agreement, loaded from a bundled HTML asset, in a WebView under a title bar whose
 * right button is hidden. onCreate runs myFindView, myInitData, mySetView and myOnClick in that
 * order, so the views exist before mySetView configures them. mySetView enables JavaScript and
 * registers a Contact object as "contact", which lets page scripts log a string, push a fixed JSON
 * sample back to the page or show a toast. The back key steps through the WebView's history before
 * leaving the screen.
 */
package com.sollalix.activity.agreement;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.sollalix.R;
import com.sollalix.inculde.MyIncludeTitle2Btn1Tv;
import com.elratro.activityBase.MyBaseActivity;
import com.elratro.log.MyLog;
import com.elratro.toast.MyToast;

/**
 * 用户协议界面
 */
public class AgreementActivity extends MyBaseActivity
{
	/**头部*/
	private MyIncludeTitle2Btn1Tv mMyIncludeTitle2Btn1Tv = null;
	private WebView mWebView = null;	
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_agreement);
		myFindView();
		myInitData();
		mySetView();
		myOnClick();
	}
	
	@Override
	protected void myFindView()
	{
		//头部
		mMyIncludeTitle2Btn1Tv = new MyIncludeTitle2Btn1Tv(mActivity,	R.id.activity_agreement_include_title)
		{			
			@Override
			protected String setTitle()
			{	
				return "蛋白用户服务协议" ;				
			}			
		};
		mMyIncludeTitle2Btn1Tv.myFindView();
		mWebView = (WebView) findViewById(R.id.activity_agreement_webview);
	}

	@Override
	protected void myInitData()
	{

	}

	@SuppressLint({ "SetJavaScriptEnabled", "JavascriptInterface" })
	@Override
	protected void mySetView()
	{
		mMyIncludeTitle2Btn1Tv.setVisibilityRight(View.GONE);
		mMyIncludeTitle2Btn1Tv.setLeftDrawableId(R.drawable.jiantou);		
		// Page scripts, including the contact bridge calls, only run with JavaScript enabled.
		mWebView.getSettings().setJavaScriptEnabled(true);
		mWebView.loadUrl("file:///android_asset/Agreement/SollaLixAgreement.htm");
		mWebView.addJavascriptInterface(new Contact(), "contact");
	}

	@Override
	protected void myOnClick()
	{
	
	}

	@Override
	public void onClick(View v)
	{
	
	}
	
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) 
	{  
	      // 这是一个监听用的按键的方法，keyCode 监听用户的动作，如果是按了返回键，同时Webview要返回的话，WebView执行回退操作，因为mWebView.canGoBack()返回的是true  
	      if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebView.canGoBack()) 
	      {      
	    	  mWebView.goBack();   // goBack()表示返回WebView的上一页面      
	             return true;      
	      }      
	       // With no page to go back to, default key handling runs.
	       return super.onKeyDown(keyCode, event);
	 }
	
	
	
	private final class Contact 
    {  
    	
	 	@JavascriptInterface
	 	public void toast(String  str)//此处的str为传递过来的参数
		{  
			MyLog.d(this, "toast_aaaaaaaaaaaa  --- " + str);
		}  
	 	
	 	@JavascriptInterface
	 	public void showcontacts() 
		{ 
	 		final String json= "[{\"name\":\"demo\", \"amount\":\"9999999\", \"phone\":\"10000000000\"}]";
	 		// The JSON goes into single quotes in the script, so it must contain no single quote.
	 		// The bridge runs on its own thread; the WebView is only called on the UI thread.
	 		mWebView.post(new Runnable() {
	 			@Override
	 			public void run() {
	 				// Calls the page's show function with the JSON as a quoted string argument.
	 				mWebView.loadUrl("javascript:show('" +json+"')");
	 			}
	 		});
			
		} 
    	
    	@JavascriptInterface
    	public void call(String phone) 
		{ 
		    MyToast.showToast(phone);
		}   	   	
	}
}
