/*
 * Groups named integer colour constants for shared use.
 */
package com.elratro.color;

public class MyWrmColor {

	public static final int C100 = 0x00000000;
	public static final int C80 = 0xcc000000;
	public static final int C70 = 0xb2000000;
	public static final int C50 = 0x7f000000;
	public static final int C25 = 0xaa000000;
}
