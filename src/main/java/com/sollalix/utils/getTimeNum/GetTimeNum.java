package com.sollalix.utils.getTimeNum;

import com.elratro.Times.MyTimes;

/**
 * 取得时间格式
 */
public class GetTimeNum {
	/**
	 * 取得时间格式
	 * @param time
	 * @return
	 */
	public static String getTimeNum(String time, String fromFormat) {
		String str = "";
		
		// Output always drops seconds, yielding "yyyy-MM-dd HH:mm".
		str = MyTimes.getFormatTiem(time, fromFormat, "yyyy-MM-dd HH:mm");
		
		return str;
	}
	
	public static String getTimeNum(String time) {
		String str = "";
		
		// 转换时间格式 yyyy-MM-dd HH:mm:ss 转成 yyyy-MM-dd HH:mm
		str = GetTimeNum.getTimeNum(time, "yyyy-MM-dd HH:mm:ss");
		
		return str;
	}
}
