/*
 * Chooses the server base addresses by writing MyServletUrls' static fields. setYuMing maps -1 to
 * the first setter, 0 to the second, and any other value to the third. Each setter assigns the
 * domain before UrlAddress, which is built from it, and clears the OpenFire and QR-code fields.
 * The changes are global and last until the next call.
 */
package com.elratro.servlet;

import com.elratro.log.MyLog;

public class MyServletUrlAddress {

	

	public void setYuMing(int isProductEnvironment) {
		switch (isProductEnvironment) {
		case -1:
			setIntranet();
			break;
		case 0:
			setNetwork();
			break;
		default:
			setStandby();
			break;
		}

	}

	/**
	 * 内网
	 */
	private void setIntranet() {
		MyLog.d(this, "【内网】");
		MyServletUrls.UrlAddressDomain = "http://192.168.48.176:8888";
		MyServletUrls.UrlAddress = MyServletUrls.UrlAddressDomain+"/appspring/";


		MyServletUrls.OpenFireChat = "";// detail
		MyServletUrls.OpenFireAddress = "";//会话详情，用于停止时会话记录

        MyServletUrls.UrlMyQrCode ="";
	}

	/**
	 * 外网
	 */
	private void setNetwork() {
		MyLog.d(this, "【外网测试】");

		MyServletUrls.UrlAddressDomain = "http://203.0.113.10:8080";
		MyServletUrls.UrlAddress = MyServletUrls.UrlAddressDomain+"/";

		MyServletUrls.OpenFireChat = "";// detail
		MyServletUrls.OpenFireAddress = "";//会话详情，用于停止时会话记录

        MyServletUrls.UrlMyQrCode ="";
	}

	/**
	 * 外网
	 */
	private void setStandby() {
		MyLog.d(this, "【正式】");


		  MyServletUrls.UrlAddressDomain = "http://api1001.example";
		  MyServletUrls.UrlAddress = MyServletUrls.UrlAddressDomain+"/";

		MyServletUrls.OpenFireChat = "";// detail
		MyServletUrls.OpenFireAddress = "";//会话详情，用于停止时会话记录

        MyServletUrls.UrlMyQrCode ="";
	}

}
