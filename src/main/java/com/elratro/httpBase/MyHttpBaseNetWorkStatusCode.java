/*
 * Turns an HTTP status code into a short Chinese description for logs. A few codes get fixed texts
 * and every other code gets a generic text, for example 404 gives "没有的接口、错误码404" and 500 gives
 * "其他的错误、错误码500".
 */
package com.elratro.httpBase;

import org.apache.http.HttpStatus;

/**
 * Http状态码对应的说明
 */
public class MyHttpBaseNetWorkStatusCode {
	/**
	 * 对于该封装返回代码给定注释内容
	 * @param code Http状态码
	 * @return 具体表述
	 */
	public static String myHasCodeToMsg(int code) {
		String string = "其他的错误";
		String strCode = "、错误码"+code;
		switch (code) {
		// Only 200 omits the code suffix; every other branch appends strCode.
		case HttpStatus.SC_OK:
			string = "连接成功";
			break;
		case HttpStatus.SC_BAD_REQUEST:
			string = "服务器错误"+strCode;
			break;
		case HttpStatus.SC_NOT_FOUND:
			string = "没有的接口"+strCode;
			break;
		case 888:
			string = "错误的参数"+strCode;
			break;
		default:
			string += strCode;
			break;
		}
		return string;
	}
}
