// Stand-in for yixia's VCamera recorder SDK, which no registry serves: its device check.
package com.yixia.camera.util;

import android.os.Build;

public class DeviceUtils {
	public static boolean isZte() {
		return "ZTE".equalsIgnoreCase(Build.MANUFACTURER);
	}
}
