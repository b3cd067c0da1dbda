/*
 * Bridge object that page scripts call: two methods show a toast, and showcontacts sends a fixed
 * one-entry JSON list back into the page by calling the page's show function.
 */
package com.sollalix.activity.communitySecret;

import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.elratro.toast.MyToast;

public class Contact {

	private WebView mWebView = null;

	public Contact(WebView mWebView) {
		super();
		this.mWebView = mWebView;
	}

	@JavascriptInterface
	public void call(String phone) {
		MyToast.showToast(phone);
	}

	@JavascriptInterface
	public void showcontacts() {
		// The JSON is wrapped in single quotes inside the script URL, so it must not contain a
		// single quote itself.
		final String n = "[{\"name\":\"demo\", \"amount\":\"9999999\", \"phone\":\"10000000000\"}]";
		if (mWebView != null) {
			// The bridge runs on its own thread; the WebView is only called on the UI thread.
			mWebView.post(new Runnable() {
				@Override
				public void run() {
					mWebView.loadUrl("javascript:show('" + n + "')");
				}
			});
		}
	}

	@JavascriptInterface
	public void toast(String str) {
		MyToast.showToast("toast  --- " + str);
	}
}
