/*
 * Thumbnail suffixes are appended to image URLs; UpLoadUrl is not final, so it can be repointed at
 * run time.
 */
package com.qiniu.strings;

/**
 * 七牛的设置：图片缩略样式后缀和表单上传地址（运行、测试时可改指本机）。
 */
public class QiNiuStrings {

	public static final String image_middle = "?imageView2/2/w/400";
	public static final String image_small = "?imageView2/2/w/200";

	/** 表单上传地址，POST multipart（token、key、file） */
	public static String UpLoadUrl = "http://up.qiniu.com/";
}
