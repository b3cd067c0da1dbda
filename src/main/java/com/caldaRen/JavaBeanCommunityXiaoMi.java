/*
 * Holds a user's name, id, image and access value; name and userId start explicitly null.
 */
package com.caldaRen;

public class JavaBeanCommunityXiaoMi {
	public String name = null;
	public String userId = null;
	public String image;
	public String access;
}
