/*
 * Constant strings: an image file server base url, the jpg extension, and two suffixes that begin
 * with "!".
 */
package com.elratro.image;

public class MyImageStrings {
	public static final String mMyImageAddressUrl = "http://203.0.113.5"+ ":8080/" + "shiKeTemp3" + "/file";
	public static final String jpg = ".jpg";
	public static final String smallIcon = "!smallIcon";
	public static final String appIcon = "!appIcon";
}
