/*
 * Declares a set of protected String fields for one community post view: the community's icon,
 * name and member count, the video area, the author's icon, name, time, comment count, latest
 * comment and summary, two commenters' icons, names and contents, and the forward and message
 * icons. Each starts null.
 */
package com.sollalix.activity.communitySendVideo;

/**
 * The class is abstract and declares no methods, so it can only be used through a subclass.
 */
public abstract class CommunitySendVideoActivityData {
	/** 圈子图标 **/
	protected String mIv_sheTuanIcon = null;
	/** 圈子名字 **/
	protected String mTv_sheTuanName = null;
	/** 圈子人数 **/
	protected String mTv_sheTuanCount = null;
	/** 视频界面显示区域 **/
	protected String mSurfaceView_shiPing = null;
	/** 作者图标 **/
	protected String mIv_zuoZheIcon = null;
	/** 作者名称 **/
	protected String mTv_zuoZheName = null;
	/** 作者发帖时间 **/
	protected String mTv_zuoZheTime = null;
	/** 作者评论数量 **/
	protected String mTv_zuoZhePingLun = null;
	/** 作者最新的评论内容 **/
	protected String mTv_zuoZheZuiZhui = null;
	/** 作者帖子简介内容 **/
	protected String mTv_zuoZheJianJie = null;
	
	/** 评论人1图标 **/
	protected String mIv_PingLun1ZheIcon = null;
	/** 评论人1名称 **/
	protected String mTv_PingLun1ZheName = null;
	/** 评论人1内容 **/
	protected String mTv_PingLun1ZheContent = null;
	
	/** 评论人2图标 **/
	protected String mIv_PingLun2ZheIcon = null;
	/** 评论人2名称 **/
	protected String mTv_PingLun2ZheName = null;
	/** 评论人2内容 **/
	protected String mTv_PingLun2ZheContent = null;
	
	/** 转发图标 **/
	protected String mIv_zhuangFa = null;
	/** 留言图标 **/
	protected String mIv_liuYan = null;
}
