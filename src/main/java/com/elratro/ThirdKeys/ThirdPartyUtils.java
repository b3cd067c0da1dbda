/*
 * Supplies app ids, keys and callback settings for third-party login, map and payment services
 * through static getters. Several getters return one value when MyLog.isDeBug is set and another
 * otherwise, so a debug build can use separate registrations. The rest return a single constant in
 * both cases.
 */
package com.elratro.ThirdKeys;

import com.elratro.log.MyLog;

public class ThirdPartyUtils {

	public static String getQQ_APP_ID() {
		return MyLog.isDeBug ? "YOUR_QQ_APP_ID_DEBUG" : "YOUR_QQ_APP_ID";
	}

	public static String getQQ_APP_KEY() {
		return "YOUR_QQ_APP_KEY";
	}

	/**
	 * 微信注册 desc
	 */
	public static String getWxAppId() {
		return MyLog.isDeBug ? "YOUR_WX_APP_ID_DEBUG" : "YOUR_WX_APP_ID";
	}

	/**
	 * 获取微信扫码 登陆 Key
	 */
	public static String getWxAppSecret() {
		return MyLog.isDeBug ? "YOUR_WX_APP_SECRET_DEBUG" : "YOUR_WX_APP_SECRET";
	}

	/**
	 * 新浪
	 */
	public static String getSinaAppKey() {
		return "YOUR_SINA_APP_KEY";
	}

	/**
	 * 新浪回调地址
	 */
	public static String getRedirectUrl() {
		// Must match the redirect address registered for the app with the provider, or the OAuth
		// authorization callback is not accepted.
		return "https://api.weibo.com/oauth2/default.html";
	}

	/**
	 * 授权范围
	 */
	public static String getScope() {
		return "";
	}

	/**
	 * 返回用户自己的百度地图的Key
	 */
	public static String getBaiDuMapKey() {
		return MyLog.isDeBug ? "YOUR_BAIDU_MAP_KEY_DEBUG" : "YOUR_BAIDU_MAP_KEY";
	}

	/**
	 * 支付宝 partner ID
	 */
	public static String getAlipayPartner() {
		return MyLog.isDeBug ? "" : "";
	}

	/**
	 * 支付宝
	 */
	public static String getAlipaySeller() {
		return MyLog.isDeBug ? "" : "";
	}

	/**
	 * 商户私钥 支付宝
	 */
	public static String getAlipayRsaPrivate() {
		return MyLog.isDeBug ? "" : "";
	}

	/**
	 * 支付宝公钥
	 */
	public static String getAlipayRsaPublic() {
		return MyLog.isDeBug ? "" : "";
	}

}
