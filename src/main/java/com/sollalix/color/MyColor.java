/*
 * Holds colours as packed 0xAARRGGBB ints, where the top byte is alpha: 0xFF is opaque and 0x00 is
 * fully transparent. For example, C50's 0x7f gives 127 of 255, roughly half opacity.
 */
package com.sollalix.color;

public class MyColor {
	/**
	 * Alpha is 0, so this colour draws nothing.
	 */
	public static final int C100 = 0x00000000;
	public static final int C1 = 0xFF970128;
	public static final int C1_1 = 0xFFDF184D;
	/**
	 * Same value as C5: opaque black.
	 */
	public static final int C1_2 = 0xFF000000;
	/** 竖线颜色 */
	public static final int C1_3 = 0xFF232323;
	/** 字体(白色) */
	public static final int C1_4 = 0xffffffff;
	/** 字体颜色(淡灰色) */
	public static final int C1_5 = 0xFFe5e5e5;
	/** 背景颜色 */
	public static final int C1_6 = 0xFFF9F9F9;
	/** 字体颜色(灰色) */
	public static final int C1_7 = 0xFF666666;
	/** 字体颜色(灰色) */
	public static final int C1_8 = 0xFF999999;
	/** 背景颜色(蓝色) */
	public static final int C1_9 = 0xFF71CEC1;
	/** 背景色 */
	public static final int C2 = 0xFF565656;
	/** 背景 */
	public static final int C2_10 = 0x19565656;
	public static final int C4 = 0xFFFFE4D6;
	/** 黑色的弹出框背景色(选单) */
	public static final int C5_55 = 0x72000000;
	public static final int C6 = 0xFF366DD2;
	/**
	 * An opaque grey whose RGB part also appears in C7_02, there with alpha 0xF9.
	 */
	public static final int C7 = 0xFFA5A5A5;
	/** 选择更多弹出框背景色1 */
	public static final int C7_02 = 0xF9A5A5A5;
	/** 分享弹出框背景色 */
	public static final int C80 = 0xcc000000;
	/** 标题背景文字颜色 */
	public static final int C8 = 0xFFFFFFFF;
	/**
	 * Red byte 0xFF with green and blue at zero: opaque pure red.
	 */
	public static final int C9 = 0xFFFF0000;
	public static final int C5 = 0xFF000000;
	/** overlay background */
	public static final int C50 = 0x7f000000;
	/**
	 * 对话框背景型
	 */
	public static final int C70 = 0xB2000000;

	public static final int C3 = 0xFF8C8B8B;

	/** 半透明 */
	public static final int C25 = 0xAA000000;

}
