/*
 * A process-wide static map from MediaStore image id to thumbnail path, filled by the photo
 * loader. A lookup falls back to the caller's default when an id has no entry, and entries are
 * never removed.
 */
package com.util.localphotodemo.util;

import java.util.HashMap;

/**
 * MediaStore 缩略图路径, 按 image_id 缓存 (GetLoadAllPhotosAsyncTask 扫描时填入).
 */
public class ThumbnailsUtil {
	private static HashMap<Integer, String> hash = new HashMap<Integer, String>();

	/** 有缩略图时返回缩略图路径, 否则返回 defaultPath */
	public static String MapgetHashValue(int imageId, String defaultPath) {
		String path = hash.get(imageId);
		return path == null ? defaultPath : path;
	}

	public static void MapPutHashValue(int imageId, String path) {
		hash.put(imageId, path);
	}
}
