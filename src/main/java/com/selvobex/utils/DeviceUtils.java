/*
 * Static helpers that read the device manufacturer and display metrics. The Activity-based methods
 * fetch the default display's metrics again on every call, while dipToPX uses the resource
 * density.
 */
package com.selvobex.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;

/**
 * 屏幕/设备信息
 */
public class DeviceUtils {

	public static boolean isSamsung() {
		return "samsung".equalsIgnoreCase(Build.MANUFACTURER);
	}

	public static float dipToPX(Context context, float dip) {
		// There is no rounding: 10 dip at density 2.0 gives 20.0 px.
		return dip * context.getResources().getDisplayMetrics().density;
	}

	private static DisplayMetrics getDisplayMetrics(Activity activity) {
		DisplayMetrics dm = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		return dm;
	}

	public static int getScreenWidthByDP(Activity activity) {
		DisplayMetrics dm = getDisplayMetrics(activity);
		// The result is truncated to int: 1080 px at density 3.0 gives 360 dp.
		return (int) (dm.widthPixels / dm.density);
	}

	public static int getScreenHeightByDP(Activity activity) {
		DisplayMetrics dm = getDisplayMetrics(activity);
		return (int) (dm.heightPixels / dm.density);
	}

	public static int getScreenDPI(Activity activity) {
		return getDisplayMetrics(activity).densityDpi;
	}

	public static float getScreenDensity(Activity activity) {
		return getDisplayMetrics(activity).density;
	}
}
