/*
 * Holds the child views of one moment-list row so an adapter can fill and recycle them. myFindView
 * inflates the row layout, looks up each child into a field, stores this holder as the row's tag,
 * and then calls myFormatView. myFormatView clears the avatar, name, time and description, sets
 * all three counters to "0", and hides both the video block and the picture grid. A binder
 * therefore only has to show the one media block that fits the item. The like counter text is
 * later read back and parsed as a number.
 */
package com.sollalix.activity.maintab_moment.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sollalix.R;
import com.elratro.MyBaseAdapter.MyBaseAdapterItem;
import com.elratro.roundedImageView.RoundedImageView;

/**
 * 内容item
 */
@SuppressLint("CutPasteId") 
public class ContentAdpterItem extends MyBaseAdapterItem {
	
	//头像,大图,视频，图片集合中item，管理
	public LinearLayout  mLl_All = null;
	
	//头像
	protected RoundedImageView mIv_personalIcon = null;
	//名字
	protected TextView mTv_personalName = null;
	//时间
	protected TextView mTv_personalTime = null;
	//视频背景
	protected RelativeLayout mRl_videoBg = null;
	//视频背景
	protected ImageView mIv_videoBg = null;
	//视频播放按钮
	protected ImageView mIv_videoPaly = null;
	//图片集合
	protected GridView mPicture = null;
	//描述
	protected TextView mTv_info = null;
	//查看数
	protected View mTv_lookLayout = null;
	protected TextView mTv_look = null;
	//喜欢
	protected View mTv_loveLayout = null;
	/**
	 * The like icon that the praise animation runs on after a like succeeds.
	 */
	protected ImageView mTv_loveImage = null;
	/**
	 * Holds the like count as plain digits: the praise handler parses this text with
	 * Integer.parseInt and writes back the value plus one.
	 */
	protected TextView mTv_love = null;
	//评论数
	protected View mCommentCountLayout = null;
	protected TextView mCommentCount = null;
	//分享
	protected View mShareLayout = null;

	public ContentAdpterItem(Context mContext) {
		super(mContext);
	}
	
	@Override
	public View myFindView(int position, View convertView) {
		
		// A fresh layout is inflated on every call, and convertView is not used; the adapter calls
		// this only when there is no recycled row.
		View view = myGetResourceLayou(R.layout.listview_item_moment_content);
		
		mLl_All = (LinearLayout) view.findViewById(R.id.listview_item_moment_content_ll_all);
		mIv_personalIcon = (RoundedImageView) view.findViewById(R.id.listview_item_moment_content_iv_personal_icon);
		mTv_personalName = (TextView) view.findViewById(R.id.listview_item_moment_content_tv_personal_name);
		mTv_personalTime = (TextView) view.findViewById(R.id.listview_item_moment_content_tv_personal_time);
		mRl_videoBg = (RelativeLayout) view.findViewById(R.id.listview_item_moment_content_rl_video);
		mIv_videoBg = (ImageView) view.findViewById(R.id.listview_item_moment_content_iv_video_bg);
		mIv_videoPaly = (ImageView) view.findViewById(R.id.listview_item_moment_content_iv_video_paly);
		mTv_info = (TextView) view.findViewById(R.id.listview_item_moment_content_tv_info);
		mPicture = (GridView) view.findViewById(R.id.listview_item_moment_content_gv_pic);
		mTv_lookLayout = view.findViewById(R.id.listview_item_moment_content_ll_see);
		mTv_look = (TextView) view.findViewById(R.id.listview_item_moment_content_tv_see);
		mTv_loveLayout = view.findViewById(R.id.listview_item_moment_content_ll_praise);
		mTv_loveImage = (ImageView) view.findViewById(R.id.listview_item_moment_content_iv_praise);
		mTv_love = (TextView) view.findViewById(R.id.listview_item_moment_content_tv_praise);
		mCommentCountLayout = view.findViewById(R.id.listview_item_moment_content_ll_comment);
		mCommentCount = (TextView) view.findViewById(R.id.listview_item_moment_content_tv_comment);
		mShareLayout = view.findViewById(R.id.listview_item_moment_content_ll_share);
		
		// The tag is how a recycled row finds its holder again: the adapter reads it back with
		// getTag instead of repeating the findViewById lookups.
		view.setTag(this);
		// A new row starts in the same blank state as a recycled one, so the binding code sees no
		// difference between the two cases.
		myFormatView();
		return view;
	}
	
	@Override
	public void myFormatView() {
		mIv_personalIcon.setImageDrawable(null);
		mTv_personalName.setText("");
		mTv_personalTime.setText("");
		// Both media blocks start hidden; the binder makes only the video block or the grid
		// visible, so a reused row never shows the previous item's media.
		mRl_videoBg.setVisibility(View.GONE);
		mIv_videoBg.setImageDrawable(null);
		mPicture.setVisibility(View.GONE);
		mTv_info.setText("");
		// The counters start at "0" rather than empty, so parsing the like count never meets an
		// empty string.
		mTv_look.setText("0");
		mTv_love.setText("0");
		mCommentCount.setText("0");
	}
}
