/*
 * Turns a save path into an absolute path under the external storage root, which is read once when
 * the class loads.
 */
package com.selvobex.utils;

import android.os.Environment;

import java.io.File;

public class FileUtils{
	public static final String SDCARD_ROOT = Environment.getExternalStorageDirectory().getAbsolutePath();
	/**
	 * 获取sdcard目录
	 * @param savePath
	 * @return
	 */
	public static String getSDCardPath(String savePath){
		if(savePath == null || savePath.length() == 0) {
			savePath = SDCARD_ROOT;
		}else if(!savePath.startsWith(SDCARD_ROOT)){
			// A path already starting with the root is returned unchanged; otherwise both "/logs"
			// and "logs" become root plus "/logs", so the separator is neither doubled nor
			// missing.
			int index = savePath.indexOf(File.separator);
			if(index == 0) {
				savePath = SDCARD_ROOT + savePath;
			} else {
				savePath = SDCARD_ROOT + File.separator + savePath;
			}
		}
		return savePath;
	}
}
