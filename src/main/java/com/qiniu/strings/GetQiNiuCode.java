/*
 * Returns the fixed bucket code strings for image, video and file uploads.
 */
package com.qiniu.strings;

/**
 * 七牛空间代码，作为 bucketCode 发给服务器的 uploadToken 接口。
 */
public class GetQiNiuCode {

	public static String getImageCode() {
		return "image";
	}

	public static String getVideoCode() {
		return "video";
	}

	public static String getFileCode() {
		return "file";
	}
}
