/*
 * Builds the secret-tips screen: a title bar with its left arrow shown and its right button
 * hidden, and a WebView. The WebView loads a given page with JavaScript on and has a Contact
 * bridge attached under the name "contact". The owning activity supplies onChangeName to receive a
 * result.
 */
package com.sollalix.activity.communitySecret;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.webkit.WebView;

import com.sollalix.R;
import com.sollalix.inculde.MyIncludeTitle2Btn1Tv;
import com.elratro.includeBase.MyActivityUiView;

@SuppressLint({ "SetJavaScriptEnabled", "JavascriptInterface" })
public abstract class CommunitySecretActivityUI extends MyActivityUiView {

	private MyIncludeTitle2Btn1Tv mMyIncludeTitle2Btn1Tv = null;
	protected WebView mWebView = null;

	// Finding the views must come before mySetView, which works on the title bar created there.
	public CommunitySecretActivityUI(Activity mActivity, Context mContext) {
		super(mActivity, mContext);
		myFindView();
		mySetView();
		mySetClickView();
	}

	@Override
	public void myFindView() {
		super.myFindView();

		mMyIncludeTitle2Btn1Tv = new MyIncludeTitle2Btn1Tv(
				mMyActivity_MyActivityUiView,
				R.id.activity_community_secret_include_tittle) {

			@Override
			protected String setTitle() {
				return "社长秘诀";
			}

		};
		mMyIncludeTitle2Btn1Tv.myFindView();

		// ======
		mWebView = (WebView) mMyActivity_MyActivityUiView
				.findViewById(R.id.activity_community_secret_webview);

	}

	@Override
	public void mySetView() {
		mMyIncludeTitle2Btn1Tv.setVisibilityLeft(View.VISIBLE);
		mMyIncludeTitle2Btn1Tv.setVisibilityRight(View.GONE);
		mMyIncludeTitle2Btn1Tv.getRightBtn().setText("保存");
		mMyIncludeTitle2Btn1Tv.setLeftDrawableId(R.drawable.jiantou);
	}

	// JavaScript is turned on before the load so the page's scripts run, and the bridge holds this
	// same WebView so its callbacks can push data back into the page.
	public void setData(String strLoadUrl) {

		// 让H5能够执行js代码
		mWebView.getSettings().setJavaScriptEnabled(true);

		mWebView.loadUrl(strLoadUrl);

		// 以 "contact" 名称向页面js暴露 Contact 对象
		mWebView.addJavascriptInterface(new Contact(mWebView), "contact");

	}

	@Override
	public void mySetClickView() {
		super.mySetClickView();
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
	}

	// ==
	protected abstract void onChangeName(String str);

}
