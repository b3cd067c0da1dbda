/*
 * Model and OS release are filled when the class loads; the other fields keep their empty or zero
 * defaults until getMyPhoneInfo runs.
 */
package com.elratro.phoneInfo;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.provider.Settings;

/**
 * 手机和软件信息，每个基类 Activity 的 onCreate 里刷新
 */
public class MyPhoneInfo {
	public static String mStrDeviceId = "";// 设备id
	public static int mIntKuangDu = 0;// 屏幕宽度 px
	public static String mStrShouJiXingHao = Build.MODEL;// 手机型号
	public static String mStrXiTongBanBenHao = Build.VERSION.RELEASE;// 系统版本号
	public static String mStrRuanJianBanBenHao = "";// 软件版本号
	public static double mDoubleRuanJianBanBenHao = 0;

	public static void getMyPhoneInfo(Context context, Activity activity) {
		mStrDeviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID) + "";
		mIntKuangDu = activity.getResources().getDisplayMetrics().widthPixels;
		try {
			PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			mStrRuanJianBanBenHao = info.versionName;
			// A version name that is not a plain number, such as one with two dots, throws here,
			// which leaves the string set and the double unchanged.
			mDoubleRuanJianBanBenHao = Double.parseDouble(info.versionName);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
