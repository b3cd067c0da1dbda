/*
 * Static shortcuts that pause and resume the shared Universal-Image-Loader instance; a pause needs
 * a matching resume before loading continues.
 */
package com.util.localphotodemo.util;

import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 列表滑动时暂停、静止时恢复 Universal-Image-Loader 的加载.
 */
public class UniversalImageLoadTool {

	public static void resume() {
		ImageLoader.getInstance().resume();
	}

	public static void pause() {
		ImageLoader.getInstance().pause();
	}
}
