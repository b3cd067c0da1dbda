/*
 * Maps the result codes found in server JSON responses to Chinese messages for display and
 * logging. The lookup table is built on first use and then reused. Codes that are not in the table
 * get a generic "unknown exception" text, and each lookup is logged at info level.
 */
package com.elratro.httpBase;

import android.annotation.SuppressLint;

import com.elratro.log.MyLog;

import java.util.HashMap;
import java.util.Map;

/**
 * 服务器返回JSON数据中的结果码及其说明。
 * 0表示成功，1表示失败。
 */
@SuppressLint("UseSparseArrays")
public class MyHttpBaseResultCode {
	public static final int Code0 = 0;
	public static final int Code1 = 1;
	public static final int Code1001 = 1001;
	public static final int Code1002 = 1002;
	public static final int Code1003 = 1003;
	public static final int Code1004 = 1004;
	/**准备code列表放入mapString中*/
	private static Map<Integer, String> mMapCodeMsg = null;
	
	/**
	 * The table holds six entries: 0, 1 and 1001 to 1004.
	 */
	private static Map<Integer, String> initMap() {
		Map<Integer, String> tmepMap = new HashMap<Integer, String>();
		tmepMap.put(Code1001, "请先登录");
		tmepMap.put(Code1002, "uuid不正确");
		tmepMap.put(Code1003, "尚未登陆");
		tmepMap.put(Code1004, "账号已在别处登陆");
		tmepMap.put(Code0, "成功");
		tmepMap.put(Code1, "失败");
		return tmepMap;
	}

	/**
	 * 结合服务器返回结果封装
	 * @param ResultCode 服务器返回的结果码
	 * @return 结果码对应的说明
	 */
	public static String onCodeToMsg(int ResultCode) {
		String stringCodeMsg = "未知异常，一般为服务端对一些异常数据未处理所致";
		// The table is created lazily on the first call and kept in the static field for all later
		// calls.
		if (mMapCodeMsg == null) {
			mMapCodeMsg = initMap();
		}
		if (mMapCodeMsg.containsKey(ResultCode)) {
			// For example 1004 returns "账号已在别处登陆", while an unlisted code such as 7 keeps the
			// default text.
			stringCodeMsg = mMapCodeMsg.get(ResultCode);
		}
		MyLog.i("MyHttpBaseResultCode", "ResultCode：[" + ResultCode + " ： " + stringCodeMsg + "]");
		return stringCodeMsg;
	}
}
