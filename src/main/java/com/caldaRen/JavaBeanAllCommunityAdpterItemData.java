/*
 * Holds one community list item as plain public string fields with no behavior; every field starts
 * null until a caller assigns it, so readers must check for null before use.
 */
package com.caldaRen;

public class JavaBeanAllCommunityAdpterItemData {
	public String id;
	public String image;
	public String name;
	public String count;
	public String communitId;
	public String notice;
	public String intro;
	public String createUser;
	/**闲余 备用*/
	public String bz;
	
	public String favCode;
	public String seriesone;
	
	public String access;
	public String bz1;

	public String nameDate;
	public String createDate;
	public String bz2;
	
	/****
	 * 备用字段
	 */
	public String bz3;

	public String level;
	public String experience;
	//文件目录
	public String fjcode;
}
