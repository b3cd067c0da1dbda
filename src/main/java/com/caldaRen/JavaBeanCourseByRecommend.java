/*
 * Holds a recommended post's id, type, date, creator, icon URL, content, community id and title.
 */
package com.caldaRen;

/**
 * @Function: 由于参数字段太多：
 * 目前只用3个参数：1.视屏连接地址 2.小图标连接
 * 标题	5.创建用户名	创建时间
 */
public class JavaBeanCourseByRecommend {

	public String postId;
	
	public String type;
	public String createDate;
	public String createUser;
	/**视频小图标连接*/
	public String videoIconUrl;
	public String createUserName;
	/**标题*/
	public String content;
	public String communitId;
	public String title;
	
	
	
	@Override
	public String toString() {
		// Leaves communitId and title out, so two instances that differ only in those fields print
		// alike.
		return "{ postId: " + postId + ", type: " + type + ", createDate: " + createDate + ", createUser: "
				+ createUser + ", createUserName: " + createUserName + ", videoIconUrl: " + videoIconUrl + ", content: "
				+ content + "}";
	}

}
