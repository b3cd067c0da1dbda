/*
 * Converts between epoch milliseconds, formatted date texts and weekday names. Every call builds a
 * new SimpleDateFormat in the default locale and time zone, so calls never share a formatter.
 */
package com.elratro.Times;

import android.annotation.SuppressLint;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * SimpleDateFormat helpers; a text that does not parse gives 0, "" or the text itself.
 */
@SuppressLint("SimpleDateFormat")
public class MyTimes {

	/**
	 * Indexed by Calendar.DAY_OF_WEEK minus one, because that field runs from SUNDAY = 1 to
	 * SATURDAY = 7; for example, a Monday gives 2 - 1 = 1.
	 */
	private static final String[] WEEKS = { "周日", "周一", "周二", "周三", "周四", "周五", "周六" };

	/** 毫秒 转 指定格式的时间 */
	public static String getCalendarFromMillis(long millis, String format) {
		return new SimpleDateFormat(format).format(new Date(millis));
	}

	/** 指定格式的时间 转 毫秒 */
	public static long getMillisFromDate(String time, String format) {
		try {
			return new SimpleDateFormat(format).parse(time).getTime();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 0;
	}

	/** 星期几, 如 "周一" */
	public static String getWeek(String time, String format) {
		try {
			Calendar calendar = Calendar.getInstance();
			calendar.setTime(new SimpleDateFormat(format).parse(time));
			return WEEKS[calendar.get(Calendar.DAY_OF_WEEK) - 1];
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}

	/** 时间格式转换, 如 yyyy-MM-dd HH:mm:ss 转成 yyyy-MM-dd HH:mm */
	public static String getFormatTiem(String time, String fromFormat, String toFormat) {
		try {
			return new SimpleDateFormat(toFormat).format(new SimpleDateFormat(fromFormat).parse(time));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return time;
	}
}
