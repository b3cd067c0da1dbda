/*
 * Holds a community's detail fields as public strings; count and isVip carry status values as
 * text.
 */
package com.caldaRen;

public class JavaBeanCommunityDetail {
	
	public String name;
	public String communitId;
	public String image;
	public String intro;
	
	public String access;
	public String contact;
	public String createUser;
	public String address;
	public String count;//st 是否认证  日志人数
	
	public String createImage;
	public String createusername;
	public String favCode;
	public String isVip;//VIP社团认证
	
}
