/*
 * View holder for one post row. It inflates listview_item_post, caches its views, tags itself on
 * the root view so a recycled row can find it again, and blanks every field through myFormatView.
 */
package com.sollalix.activity.communityDetail.activityFragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sollalix.R;
import com.elratro.MyBaseAdapter.MyBaseAdapterItem;

@SuppressLint("CutPasteId")
public class ActivityCommunityAdpterItem extends MyBaseAdapterItem{

	/** 外层线性布局 */
	public LinearLayout mLl_All;
	/** 时间 */
	protected TextView mTv_Time;
	/** 标题 */
	protected TextView mTv_Title;
	/** 删除 */
	protected ImageView mIv_Delete;
	/** 赞 */
	protected TextView mTv_Praise;
	/** 评论 */
	protected TextView mTv_Comment;
	
	public ActivityCommunityAdpterItem(Context context) {
		super(context);
	}

	@Override
	public View myFindView(int position, View convertView) {
		// convertView is not used here. The adapter calls this only when no view is being
		// recycled.
		View view = myGetResourceLayou(R.layout.listview_item_post);// view
		mLl_All = (LinearLayout) view.findViewById(R.id.listview_item_post_ll_all);// 外层布局
		mTv_Time = (TextView) view.findViewById(R.id.listview_item_post_tv_date);// 时间
		mTv_Title = (TextView) view.findViewById(R.id.listview_item_post_tv_title);// 标题
		mIv_Delete = (ImageView) view.findViewById(R.id.listview_item_post_iv_delete);// 删除
		mTv_Praise = (TextView) view.findViewById(R.id.listview_item_post_tv_praise);// praise
		mTv_Comment = (TextView) view.findViewById(R.id.listview_item_post_tv_comment);// 评论
		// The adapter reads this tag back to reuse the holder on a recycled row.
		view.setTag(this);
		// Starts from the same blank state as a recycled row.
		myFormatView();
		return view;
	}

	/**
	 * 初始化View
	 * 
	 */
	@Override
	public void myFormatView() {
		// Runs on new and recycled rows before binding. It clears text left from the previous item
		// and hides the delete icon.
		mLl_All.setBackgroundResource(R.color.C100);
		mTv_Time.setText("");// 时间
		mTv_Title.setText("");// 标题
		mTv_Praise.setText("");// praise
		mTv_Comment.setText("");
		
		mIv_Delete.setVisibility(View.GONE);// hide
	}
}
