/*
 * Static entry point that hands local image loading to PictureUtil.getSmallBitmap.
 */
package com.elratro.image;

import android.graphics.Bitmap;

public class MyBitMapUtils {

	/** 读取本地图片(按 480x800 缩放), 文件不存在时返回 null */
	public static Bitmap myGetBitmap(String path) {
		return PictureUtil.getSmallBitmap(path);
	}
}
