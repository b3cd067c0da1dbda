/*
 * Holds one process-wide download path in a static field, with a getter and setter.
 */
package com.elratro.file;

public class FileDownLoadString {
	private static String DownLoadFilePath = "";

	public static String getDownLoadFilePath() {
		return DownLoadFilePath;
	}

	public static void setDownLoadFilePath(String filePath) {
		FileDownLoadString.DownLoadFilePath = filePath;
	}
}
