package com.sollalix.activity.communitySend;

//变量声明类
public abstract class CommunitySendActivityData
{
	//社团头像
	protected String mIv_sheTuanIcon = null;
	//社团名字
	protected String mTv_sheTuanName = null;
	//社团成员数量
	protected String mTv_sheTuanCount = null;
	
	//视频
	protected String mSurfaceView_shiPing = null;
	
	//作者头像
	protected String mIv_zuoZheIcon = null;
	
	//作者名字
	protected String mTv_zuoZheName = null;
	
	//发帖时间
	protected String mTv_zuoZheTime = null;
	
	//发帖评论
	protected String mTv_zuoZhePingLun = null;
	
	//发帖最赞
	protected String mTv_zuoZheZuiZhui = null;
	
	//发帖介绍
	protected String mTv_zuoZheJianJie = null;
	
	
	
	
	//评论第一人头像
	protected String mIv_PingLun1ZheIcon = null;
		
	//评论第一人名字
	protected String mTv_PingLun1ZheName = null;
	
	//评论第一人内容
	protected String mTv_PingLun1ZheContent = null;
	
	//评论第二人头像
	protected String mIv_PingLun2ZheIcon = null;
	
	//评论第二人名字
	protected String mTv_PingLun2ZheName = null;
	
	//评论第二人内容
	protected String mTv_PingLun2ZheContent = null;
	
	//转发
	protected String mIv_zhuangFa = null;
	
	//留言
	protected String mIv_liuYan = null;
	
}
