/*
 * Holds shared static addresses and the package name. MyServletUrlAddress overwrites the server
 * fields, and MySDCard reads ProjectPageName for its storage root.
 */
package com.elratro.servlet;

public class MyServletUrls {

	
	/**以公司名命名，如腾讯.QQ.ProjectPageName = com.tencent.**/
	public static String ProjectPageName = "com.exampleapp";
	/**
	 * 自已设置 不带/
	 * 如:"http://www.baidu.com";
	 * **/
	public static String UrlAddressDomain = "http://api1001.example";
	/**
	 * Computed once at class load. Reassigning UrlAddressDomain later does not update this field,
	 * so both must be set together.
	 */
	public static String UrlAddress = UrlAddressDomain+"/";
	/**
	 * 我的二维码 带/
	 * */
	public static String UrlMyQrCode = "";
	/**【openFire】openFire登录:ip地址**/
	public static String OpenFireChat = "";
	public static String OpenFireAddress = "";

}
