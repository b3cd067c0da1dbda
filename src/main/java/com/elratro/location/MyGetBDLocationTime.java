/*
 * Location request intervals in milliseconds: half a second, five minutes (300000) and one hour
 * (3600000).
 */
package com.elratro.location;

public class MyGetBDLocationTime
{
	public static int mIntGetLocationTime500ms = 500;//每次定位时间。单位是ms
	public static int mIntGetLocationTime5m = 5 * 60 * 1000;//每次定位时间。单位是ms
	public static int mIntGetLocationTime1h = 60 * 60 * 1000;//每次定位时间。单位是ms
}
