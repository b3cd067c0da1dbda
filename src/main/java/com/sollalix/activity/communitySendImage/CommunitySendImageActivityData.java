package com.sollalix.activity.communitySendImage;

/**
 * 社团详情界面
 */
public abstract class CommunitySendImageActivityData {
	/**
	 * Each field holds the text or address for the view named in its comment, and every one starts
	 * as null.
	 */
	protected String mIv_sheTuanIcon=null;//社团头像
	protected String mTv_sheTuanName=null;//社团名
	protected String mTv_sheTuanCount=null;//社团成员
	protected String mSurfaceView_shiPing=null;//视频
	
	protected String mIv_zuoZheIcon=null;//作者头像
	protected String mTv_zuoZheName=null;//作者名
	protected String mTv_zuoZheTime=null;//发布时间
	protected String mTv_zuoZhePingLun=null;//评论数
	protected String mTv_zuoZheZuiZhui=null;//作者置顶
	protected String mTv_zuoZheJianJie=null;//作者简介
	
	protected String mIv_PingLun1ZheIcon=null;//评论1作者头像
	protected String mTv_PingLun1ZheName=null;//评论1作者名
	protected String mTv_PingLun1ZheContent=null;//评论1内容
	
	protected String mIv_PingLun2ZheIcon=null;//评论2作者头像
	protected String mTv_PingLun2ZheName=null;//评论2作者名
	protected String mTv_PingLun2ZheContent=null;//评论2内容
	
	protected String mIv_zhuangFa=null;//转发
	protected String mIv_liuYan=null;//留言
}
