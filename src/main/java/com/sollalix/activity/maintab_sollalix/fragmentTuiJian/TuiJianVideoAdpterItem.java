/*
 * Row view for the recommended video list. The layout id goes to MyItemView, findView looks up the
 * video area, background, play icon and two text views on that row, and myFormatView returns them
 * to an empty, fully visible state. The fields are null until findView has run.
 */
package com.sollalix.activity.maintab_sollalix.fragmentTuiJian;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sollalix.R;
import com.elratro.MyBaseAdapter.Itemdata.MyItemView;

public class TuiJianVideoAdpterItem extends MyItemView
{
	public LinearLayout	 	mLl_All         = null;
	/** 播放按钮*/
	public RelativeLayout	mRl_video      = null;
	/** 背景图片 */
	protected ImageView mIv_videoBg 	= null;
	/** 播放按钮 or 删除按钮*/
	protected ImageView mIv_videoPaly   = null;
	/** 视频大小，分类 */
	protected TextView	 mTv_info       = null;
	/** 视屏名称 or 播放时间*/
	protected TextView 	 mTv_userName 	= null;

	public TuiJianVideoAdpterItem(Context mContext)
	{
		super(mContext, R.layout.listview_item_sollalix_tuijian_video);
	}

	public void findView()
	{
		mLl_All = (LinearLayout) getConvertView().findViewById(R.id.listview_item_sollalix_tuijian_video_ll_all);
		mRl_video = (RelativeLayout) getConvertView().findViewById(R.id.listview_item_sollalix_tuijian_video_rl_video);
		mIv_videoBg = (ImageView) getConvertView().findViewById(R.id.listview_item_sollalix_tuijian_video_iv_video_bg);
		mIv_videoPaly = (ImageView) getConvertView().findViewById(R.id.listview_item_sollalix_tuijian_video_iv_video_paly);
		mTv_info = (TextView) getConvertView().findViewById(R.id.listview_item_sollalix_tuijian_video_tv_info);
		mTv_userName = (TextView) getConvertView().findViewById(R.id.listview_item_sollalix_tuijian_video_tv_userName);
		// Reset right after lookup, so a new row and a reset row start alike.
		myFormatView();
	}

	@Override
	public void myFormatView()
	{
		// Every view is set back to VISIBLE as well as cleared, so anything hidden on the row
		// earlier does not survive a reset.
		mRl_video.setVisibility(View.VISIBLE);
		mIv_videoBg.setImageDrawable(null);
		mIv_videoPaly.setVisibility(View.VISIBLE);
		mTv_info.setText("");
		mTv_info.setVisibility(View.VISIBLE);
		mTv_userName.setText("");
		mTv_userName.setVisibility(View.VISIBLE);
	}

}
