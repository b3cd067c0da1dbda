/*
 * Holds the child views of one community state row. myFindView inflates the row layout, looks up
 * each child once into these fields, tags the view with this holder and resets it. When a row is
 * recycled, the adapter reads the holder back from the tag and calls myFormatView to clear what
 * the previous record left, then fills the fields for the new record. myFindView has to run first
 * because myFormatView uses the fields it sets.
 */
package com.sollalix.activity.communityDetail.stateFragment;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sollalix.R;
import com.sollalix.inculde.MyIncludePictureView;
import com.sollalix.inculde.MyIncludeSurfaceView;
import com.elratro.MyBaseAdapter.MyBaseAdapterItem;
import com.elratro.roundedImageView.RoundedImageView;

/** ListView item */
public class StateCommunityNewAdpterItem extends MyBaseAdapterItem
{
	/**
	 * Root layout of the row; public, unlike the other view fields.
	 */
	public LinearLayout mLlAll = null;
	
	//小视频
	protected MyIncludeSurfaceView mMyIncludeSurfaceView = null;
	
	//赞
	protected LinearLayout mLl_zan = null;
	protected ImageView mIv_zan = null;
	protected TextView mTv_zan = null;
	//图片视图
	protected MyIncludePictureView mMyIncludePictureView;
	//大文字显示
	protected TextView mTextView;

	//个人部分
	protected RoundedImageView mIv_zuoZheIcon = null;
	protected TextView mTv_zuoZheName = null;	//名字
	protected TextView mTv_zuoZheTime = null;	//发布时间
	protected TextView mTv_zuoZhePingLun = null;//评论个数
	protected TextView mTv_zuoZheZuiZhui = null;//追推最新个数
	protected TextView mTv_zuoZheJianJie = null;//小文字显示

	//评论部分
	protected View mView_PingLunLine = null;		//分割线

	protected LinearLayout mLl_PingLun1 = null;		//评论人1
	protected RoundedImageView mIv_PingLun1ZheIcon = null;//icon
	protected TextView mTv_PingLun1ZheName = null;		//name
	protected TextView mTv_PingLun1ZheContent = null;	//content

	protected LinearLayout mLl_PingLun2 = null;		//评论人2
	protected RoundedImageView mIv_PingLun2ZheIcon = null;//icon
	protected TextView mTv_PingLun2ZheName = null;		//name
	protected TextView mTv_PingLun2ZheContent = null;	//content
	
	//其他--------------------------------------------------------
	protected ImageView mIv_zhuangFa = null;		//转发
	protected ImageView mIv_liuYan = null;		//评论

	public StateCommunityNewAdpterItem(Context context)
	{
		super(context);
	}

	@Override
	public View myFindView(int position, View convertView)
	{
		// Inflates a new layout on every call and does not use convertView; the adapter calls this
		// only when convertView is null.
		View view = myGetResourceLayou(R.layout.listview_item_state_new);

		//all
		mLlAll = (LinearLayout) view.findViewById(R.id.listview_item_state_new_ll_all);
		
		//include 小视频---------------------------------------------------
		mMyIncludeSurfaceView = new MyIncludeSurfaceView(view, R.id.listview_item_state_new_include_surfaceView);

		//指定区域的图片数据
		mMyIncludePictureView = new MyIncludePictureView(view, R.id.listview_item_state_new_include_pictureView);

		//大文字区域
		mTextView = (TextView)view.findViewById(R.id.listview_item_state_new_include_textView);

		//赞---------------------------------------
		mLl_zan = (LinearLayout) view.findViewById(R.id.listview_item_state_new_ll_zan); 
		mIv_zan = (ImageView) view.findViewById(R.id.listview_item_state_new_iv_zan);
		mTv_zan = (TextView) view.findViewById(R.id.listview_item_state_new_tv_zan);


		//作者---------------------------------------
		mIv_zuoZheIcon = (RoundedImageView) view.findViewById(R.id.listview_item_state_new_iv_zuozhe_icon);		//头像
		mTv_zuoZheName = (TextView) view.findViewById(R.id.listview_item_state_new_tv_zuozhe_name);		//名称
		mTv_zuoZheTime = (TextView) view.findViewById(R.id.listview_item_state_new_tv_zuozhe_time);		//发布时间
		mTv_zuoZhePingLun = (TextView) view.findViewById(R.id.listview_item_state_new_tv_zuozhe_pinglun);	//评论个数
		mTv_zuoZheZuiZhui = (TextView) view.findViewById(R.id.listview_item_state_new_tv_zuozhe_zaizhui);	//追推个数
		mTv_zuoZheJianJie = (TextView) view.findViewById(R.id.listview_item_state_new_tv_zuozhe_jianjie);	//小文字简介

		//评论1---------------------------------------------------
		mView_PingLunLine = view.findViewById(R.id.listview_item_state_new_view_pinglun_1_line);
		
		mLl_PingLun1 = (LinearLayout) view.findViewById(R.id.listview_item_state_new_ll_pinglun_1);
		mIv_PingLun1ZheIcon = (RoundedImageView) view.findViewById(R.id.listview_item_state_new_iv_pinglun_1_icon);
		mTv_PingLun1ZheName = (TextView) view.findViewById(R.id.listview_item_state_new_tv_pinglun_1_name);
		mTv_PingLun1ZheContent = (TextView) view.findViewById(R.id.listview_item_state_new_tv_pinglun_1_content);

		//评论2---------------------------------------------------
		mLl_PingLun2 = (LinearLayout) view.findViewById(R.id.listview_item_state_new_ll_pinglun_2);
		mIv_PingLun2ZheIcon = (RoundedImageView) view.findViewById(R.id.listview_item_state_new_iv_pinglun_2_icon);
		mTv_PingLun2ZheName = (TextView) view.findViewById(R.id.listview_item_state_new_tv_pinglun_2_name);
		mTv_PingLun2ZheContent = (TextView) view.findViewById(R.id.listview_item_state_new_tv_pinglun_2_content);

		//转发 留言-----------------------------------
		mIv_liuYan = (ImageView) view.findViewById(R.id.listview_item_state_new_iv_liuyan);
		mIv_zhuangFa = (ImageView) view.findViewById(R.id.listview_item_state_new_iv_zhuanfa);
		
		//item初始化
		view.setTag(this);
		
		// 格式化视图
		myFormatView();

		return view;
	}

	/**
	 * Clears what a recycled row may still show from an earlier record: texts are emptied, images
	 * removed, and the like panel, comment line and both comment rows hidden. The follower-count
	 * text and the visibility of the large and small text are not touched here, because mySetView
	 * sets them for every row.
	 */
	@Override
	public void myFormatView()
	{
		//赞不显示
		mLl_zan.setVisibility(View.GONE);

		//作者----------------------------------------------------
		mIv_zuoZheIcon.setImageDrawable(null);		//图标为默认
		mIv_zuoZheIcon.setBackgroundDrawable(null);	//背景为默认
		mTv_zuoZheName.setText("");	//名称
		mTv_zuoZheTime.setText("");	//发布时间
		mTv_zuoZhePingLun.setText("");	//评论个数
		mTv_zuoZheJianJie.setText("");	//小文字

		//方框格式化
		mMyIncludeSurfaceView.myFormatView();

		//评论---------------------------------------------------
		mView_PingLunLine.setVisibility(View.GONE);	//线不显示

		//评论人1
		mLl_PingLun1.setVisibility(View.GONE);	//不显示
		mIv_PingLun1ZheIcon.setImageDrawable(null);		//图标为默认
		mIv_PingLun1ZheIcon.setBackgroundDrawable(null);	//背景为默认
		mTv_PingLun1ZheName.setText("");	//名称
		mTv_PingLun1ZheContent.setText("");	//内容

		//评论人2
		mLl_PingLun2.setVisibility(View.GONE);	//不显示

		mIv_PingLun2ZheIcon.setImageDrawable(null);		//图标为默认
		mIv_PingLun2ZheIcon.setBackgroundDrawable(null);	//背景为默认
		mTv_PingLun2ZheName.setText("");	//名称
		mTv_PingLun2ZheContent.setText("");	//内容
	}
}
