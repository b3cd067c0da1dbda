/*
 * Keeps web page addresses, some as public fields and some as private fields reached through
 * getters. Each getter switches on MyLog.getIntWangLuo(). Cases 0 and 1 reassign the same string
 * the field was initialized with, and any other value leaves the field as it is. The returned
 * address is therefore the same whichever value comes back.
 */
package com.elratro.servlet;

import com.elratro.log.MyLog;

public class MyWebUrls {

	// 实名认证
	public static String renZheng = "http://www.site.example/staticviews/jingtai/renzheng.html";

	public static String miji = "http://www.site.example/staticviews/jingtai/miji.html";

	// 帮助
	public static String help = "http://www.site.example/staticviews/jingtai/help.html";

	// 下载
	private static String download = "http://www.site.example/staticviews/front-end/down.html";

	// 邀请
	private static String yaoqing = "http://www.site.example/staticviews/front-end/yaoqing.html";

	// 分享
	private static String share = "http://www.site.example/staticviews/front-end/share.html";

	public static String getDownUrl() {
		switch (MyLog.getIntWangLuo()) {
		case 0:
			download = "http://www.site.example/staticviews/front-end/down.html";
			break;
		case 1:
			download = "http://www.site.example/staticviews/front-end/down.html";
			break;
		default:
			break;
		}

		return download;
	}

	public static String getYaoQingUrl() {
		switch (MyLog.getIntWangLuo()) {
		case 0:
			yaoqing = "http://www.site.example/staticviews/front-end/yaoqing.html";
			break;
		case 1:
			yaoqing = "http://www.site.example/staticviews/front-end/yaoqing.html";
			break;
		default:
			break;
		}
		return yaoqing;
	}

	public static String getSharUrl() {
		switch (MyLog.getIntWangLuo()) {
		case 0:
			share = "http://www.site.example/staticviews/front-end/share.html";
			break;
		case 1:
			share = "http://www.site.example/staticviews/front-end/share.html";
			break;
		default:
			break;
		}
		return share;
	}

}
