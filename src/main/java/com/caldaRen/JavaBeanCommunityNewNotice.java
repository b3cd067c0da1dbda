package com.caldaRen;

/**
 * Function：社团最新日志 条目JavaBean
 */
public class JavaBeanCommunityNewNotice {

	/**
	 * Unlike most beans here, id and isTop are ints, so a non-numeric value from the server fails
	 * parsing.
	 */
	public int id;
	public int isTop;
	public String postId;// 27755
	public String communitId;// 3
	/***
	 * 如果内容是日志返回的是null
	 */
	public String title;

	public String createUser;
	public String createDate;

	/***
	 * 如果视频的话 这个是播放地址 图片的话，不止一个 是从后台取static地址 用；分割
	 */
	public String content;// 日志内容 或 视频地址
	/**
	 * 如果是日志返回的是null
	 */
	public String imageUrl;
	/**
	 * 如果是日志返回的是null
	 */
	public String videoUrl;

	public String chasingPeopleCount;// 1
	// 日志跟视频都有点赞与评论
	public String zanCount;// 1
	public String commentCount;// 1

	public String createUserImage;
	public String createUserName;
	
	
	
	
	/*****************************自定义字段********************************************/
	//如下 自定义的视图 显示所属于的社团数据
		public String mIv_sheTuanIcon  = null;
		public String mTv_sheTuanName  = null;
		public String mTv_sheTuanCount = null;
}
