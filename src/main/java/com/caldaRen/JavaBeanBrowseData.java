/*
 * Holds one browsed post as mutable public fields: optional video icon data, a play flag and a
 * list of attached comments. Counts and dates are kept as strings, so any arithmetic or ordering
 * on them needs parsing by the caller. toString builds a one-line debug summary of most fields.
 */
package com.caldaRen;

import java.util.List;

public class JavaBeanBrowseData {
	
	public String videoIconPath;
	public String videoIconUrl;
	//用于标记播放状态
	public boolean isPlay = false;
	/**
	 * 数据源
	 */
	public List<JavaBeanBrowseData_Comment> comment;
	/*
	 * 日志第一条有  转发
	"commentCount":"0",
	"zanCount":"0",
	"chasingPeopleCount":"1",
	"secCount":"0",
	 * */
	public String name;
	public String createImage;
	public String postCreateUserId;
	public String createUser;
	
	public String lookVideoCount;
	
	
	public String zanCount;
	public String commentCount;
	public String chasingPeopleCount;
	public String communitImage;
	public String communitName;
	public String secCount;//转发数
	
	/*日志单独有
	 * "createDate"
	 * */
	
	public String postId;
	public String communitId;
	
	
	/*前两条无
	 * "videoUrl":"",
	"title":"",
	"content":"",
	"imageUrl":"",
	 * */
	//视频类型用
	public String videoUrl;
	public String title;
	public String content;
	//日志类型用
	public String imageUrl;
	/*---------(每个都有，日志不一定有createDate)*/
	public String type;
	
	public String createDate;
	public String createUserImage;
	public String createUserName;
	
	
	

	/**
	 * Non-static inner class, so each comment instance needs an enclosing JavaBeanBrowseData and
	 * must be created as outer.new JavaBeanBrowseData_Comment().
	 */
	public class JavaBeanBrowseData_Comment{
		public String type;
		public String userImage;
		public String content;
		public String name;
		public String createUser;
		public String createDate;
		public String communitId;
		public String id;
		public String postId;
		
		
	}




	@Override
	public String toString() {
		// Leaves out chasingPeopleCount, createUserImage and createUserName. The comment list
		// prints through List.toString, and since the comment class has no toString each element
		// shows Object's default form; a null list or field prints as "null".
		return "JavaBeanBrowseData [isPlay=" + isPlay + ", videoIconPath=" + videoIconPath + ", videoIconUrl="
				+ videoIconUrl + ", name=" + name + ", createImage=" + createImage + ", postCreateUserId="
				+ postCreateUserId + ", createUser=" + createUser + ", lookVideoCount=" + lookVideoCount + ", zanCount="
				+ zanCount + ", commentCount=" + commentCount + ", communitImage=" + communitImage + ", communitName="
				+ communitName + ", postId=" + postId + ", communitId=" + communitId + ", videoUrl=" + videoUrl
				+ ", title=" + title + ", content=" + content + ", imageUrl=" + imageUrl + ", createDate=" + createDate
				+ ", type=" + type + ", secCount=" + secCount + ", comment=" + comment + "]";
	}

	
	
	
	
	
}
