/*
 * Holds a community member's name, image, access value and user id.
 */
package com.caldaRen;

public class JavaBeanCommunityUserData {
	public String name;
	public String image;
	/**闲余 备用*/
	public String access;
	public String userId;
}
