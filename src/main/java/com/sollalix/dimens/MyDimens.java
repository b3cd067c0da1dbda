package com.sollalix.dimens;

/**
 * Each constant's value equals the number in its name, so renaming a value means renaming the
 * constant.
 */
public class MyDimens {
	/** 间距 —— 日期和文本间距 */
	public static final int Z1_9 = 9;

	/** 间距 —— 更多弹出框字体下间距 */
	public static final int Z1_10 = 10;

	/** 间距 —— 更多弹出框字体ICON下间距 */
	public static final int Z1_11 = 11;

	/** 间距 —— 搜索ICON大小 */
	public static final int Z1_12 = 12;

	/** 间距 —— 搜索圆角 */
	public static final int Z1_14 = 14;

	/** 间距 —— NoSearch - search_title_line下间距 */
	public static final int Z1_17 = 17;

	/** 间距 —— 搜索中间 */
	public static final int Z1_16 = 16;

	/** 分类栏下间距 */
	public static final int Z1_20 = 20;

	public static final int Z1_15 = 15;
}
