/*
 * Creates the directory at dirPath, with any missing parent directories, but only when nothing
 * exists at that path yet.
 */
package com.elratro.FileCache;

import java.io.File;

public class FileUtils {

	/**
	 * 新建文件夹(不存在时)
	 */
	public static void makeRootDirectory(String dirPath) {
		File file = new File(dirPath);
		if (!file.exists()) {
			file.mkdirs();
		}
	}
}
