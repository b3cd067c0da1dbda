/*
 * Holds one community video post plus view-only state: an icon path and URL, and a play flag.
 * Server values such as counts, dates and type stay as strings, while id and isTop are ints that
 * default to 0 when unset.
 */
package com.caldaRen;

import java.util.List;

/**
 * @function 社团视频
 */
public class JavaBeanCommunityVideoData {
	
	public int id;
	public int isTop;
	
	
	/**
	 * 视图用
	 */
	public String videoIconPath;
	public String videoIconUrl;
	//用于标记播放状态
	public boolean isPlay = false;
	/**
		"isRecommend":"0",
		"chasingPeopleCount":"2",
		"postId":"15520",
	*/
	public String postId;
	public String favCode;
	public String communitId;
	public String isRecommend;
	public String chasingPeopleCount;
	
	@Deprecated()
	/**备用字段 该字段没有用到*/
	public String  isRecommendFavCode;//("isRecommendFavCode":"-1")//社团群的isRecommendFavCode是-1
	
	
	/**
		"type":"1",
		"createDate":"2018.01.28",
		"title":"马拉松视频415",
	*/
	public String type;
	public String createDate;
	public String createUser;
	public String createUserName;//备用字段
	public String createUserImage;
	
	
	public String title;
	public String imageUrl;
	public String videoUrl;
	public String content;
	/**
		"zanCount":"7",
		"commentCount":"0",
	 * */
	public String zanCount;
	public String commentCount;
	
	/**
	 * Comment entries use a static nested class, so they can be built without an enclosing video
	 * object; the list stays null until assigned, so check it before iterating.
	 */
	public List<JavaBeanCommunityVideoData_Comment> commentList;
	
	/**
	 * 自定的
	 */
	public static class JavaBeanCommunityVideoData_Comment{
		public String name;
		public String type;
		public String createDate;
		public String content;
		public String communitId;
		
		public String id;
		public String createUser;
		/**可能是  点赞后时的87755*/
		public String postId;
		/**备用字段*/
		public String userImage;
		/**备用字段*/
		public String createUserId;
		/**备用字段*/
		public String createUserName;
		/****备用字段*/
		public String userId;
		
	}
}
