package com.sollalix.activity.communitySecret;

import android.webkit.WebView;

import com.elratro.toast.MyToast;

/**
 * Object exposed to page JavaScript as "contact". Its public methods are the calls a script can
 * make.
 */
public class Contact {

	private WebView mWebView = null;

	public Contact(WebView mWebView) {
		super();
		this.mWebView = mWebView;
	}

	public void call(String phone) {
		MyToast.showToast(phone);
	}

	/**
	 * Sends a fixed JSON array back into the page by calling the page's global show() function.
	 * That function must exist on the loaded page.
	 */
	public void showcontacts() {
		String n = "[{\"name\":\"demo\", \"amount\":\"9999999\", \"phone\":\"10000000000\"}]";
		if (mWebView != null) {
			mWebView.loadUrl("javascript:show('" + n + "')");

		}
	}

	public void toast(String str) {
		MyToast.showToast("toast  --- " + str);
	}
}
