/*
 * Wraps android.util.Log behind one on/off switch that is kept in memory and also saved through
 * MySPLog. Every logging method prints only when the switch is on and the message is not null. The
 * overloads that take an object, or use the current context, make the tag from that object's
 * simple class name. appLicationInit loads the saved switch at start-up. changeIsLogShowInit flips
 * it, and both go through setIsLogShow so the field and the stored value stay equal.
 */
package com.elratro.log;

import android.content.Context;
import android.util.Log;

import com.elratro.application.MyAppLication;

public final class MyLog {

	public static boolean isYingYongBao_ShouFa = true;

	/** 是否sina_登陆成功，默认为不成功 */
	public static boolean isSina_OK = false;

	/** 是否为调试模式 */
	public static boolean isDeBug = false;

	/** log是否显示 */
	private static boolean isLogShow = false;

	/** 判断网络，1为正式，0为备用，-1为内网 */
	private static int IntWangLuo = 1;

	public static int getIntWangLuo() {
		return IntWangLuo;
	}

	public static boolean getIsLogShow() {
		return isLogShow;
	}

	/** Application 的初始化 */
	public static void appLicationInit() {
		// Writes the loaded value straight back to preferences as well as into the field. In debug
		// mode this stores true when nothing was saved before.
		setIsLogShow(MySPLog.getInstance().getIsLogShow());
	}

	/** 测试log 显示与否，切换 */
	public static void changeIsLogShowInit() {
		// The value flipped is the saved one, not the in-memory field, so the result is the
		// opposite of what is in preferences.
		boolean LastIsLogShow = MySPLog.getInstance().getIsLogShow();
		LastIsLogShow = LastIsLogShow ? false : true;
		setIsLogShow(LastIsLogShow);
	}

	private static void setIsLogShow(boolean isLogShow) {
		MyLog.isLogShow = isLogShow;
		MySPLog.getInstance().setIsLogShow(isLogShow);
	}

	public static void i(String PAGETAG, String msg) {
		if (isLogShow && msg != null) {
			Log.i(PAGETAG, msg);
		}
	}

	public static void i(String PAGETAG, String msg, Throwable e) {
		if (isLogShow && msg != null) {
			Log.i(PAGETAG, msg, e);
		}
	}

	public static void i(Object obj, String msg) {
		if (isLogShow && msg != null && obj != null) {
			// Turns a class name into a tag, for example "com.elratro.ui.MainActivity$1" becomes
			// "MainActivity", so anonymous and inner classes log under their outer class.
			String str = subFromEndToStart(obj.getClass().getName(), ".");
			Log.i(str, msg);
		}
	}

	public static void d(String PAGETAG, String msg) {
		if (isLogShow && msg != null) {
			Log.d(PAGETAG, msg);
		}
	}

	public static void d(Object obj, String msg) {
		if (isLogShow && msg != null && obj != null) {
			String str = subFromEndToStart(obj.getClass().getName(), ".");
			Log.d(str, msg);
		}
	}

	public static void d(String msg) {
		// Uses the current context's class as the tag. When there is no current context, the
		// message is dropped even if logging is on.
		Context obj = MyAppLication.getCurrentContext();
		if (isLogShow && msg != null && obj != null) {
			String str = subFromEndToStart(obj.getClass().getName(), ".");
			Log.d(str, msg);
		}
	}

	public static void e(String PAGETAG, String msg) {
		if (isLogShow && msg != null) {
			Log.e(PAGETAG, msg);
		}
	}

	public static void e(Object obj, String msg) {
		if (isLogShow && msg != null && obj != null) {
			String str = subFromEndToStart(obj.getClass().getName(), ".");
			Log.e(str, msg);
		}
	}

	public static void e(String PAGETAG, String msg, Throwable e) {
		if (isLogShow && msg != null) {
			Log.e(PAGETAG, msg, e);
		}
	}

	public static void v(String PAGETAG, String msg) {
		if (isLogShow && msg != null) {
			Log.v(PAGETAG, msg);
		}
	}

	public static void v(Object obj, String msg) {
		if (isLogShow && msg != null && obj != null) {
			String str = subFromEndToStart(obj.getClass().getName(), ".");
			Log.v(str, msg);
		}
	}

	public static void w(String PAGETAG, String msg, Exception e) {
		if (isLogShow && msg != null) {
			Log.w(PAGETAG, msg, e);
		}
	}

	public static void w(String PAGETAG, String msg) {
		if (isLogShow && msg != null) {
			Log.w(PAGETAG, msg);
		}
	}

	public static void w(Object obj, String msg) {
		if (isLogShow && msg != null && obj != null) {
			String str = subFromEndToStart(obj.getClass().getName(), ".");
			Log.w(str, msg);
		}
	}

	public static void w(String PAGETAG, String msg, Throwable tr) {
		if (isLogShow && msg != null) {
			Log.w(PAGETAG, msg, tr);
		}
	}

	/**
	 * 取最后一个分隔符之后的部分，并去掉 $ 及其之后的内容
	 * 
	 * @param str
	 * @param endWith
	 *            分隔符
	 * @return str 为空时返回 null
	 */
	private static String subFromEndToStart(String str, String endWith) {
		String strhou = null;
		if (!isEmptyStr(str)) {
			int intZong = str.length();
			// If there is no separator, lastIndexOf gives -1, so the substring starts at 0 and
			// keeps the whole string.
			int intQian = str.lastIndexOf(endWith);
			strhou = str.substring(intQian + 1, intZong);
			// Cuts from the first "$", so "A$B$C" gives "A".
			if (strhou.contains("$")) {
				int location = strhou.indexOf("$");
				strhou = strhou.substring(0, location);
			}
		}
		return strhou;
	}

	/**
	 * 判断字符串为空，
	 * 
	 * @param str
	 *            为空，返回true;
	 */
	private static boolean isEmptyStr(String str) {
		if (null == str || str.length() == 0) {
			return true;
		} else {
			return false;
		}
	}

}
