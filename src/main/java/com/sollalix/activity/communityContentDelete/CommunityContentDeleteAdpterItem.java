/*
 * Holds the views of one post row. myFindView builds the row from the item layout, looks up the
 * container, date, title, delete icon, praise and comment views, stores the holder as the view's
 * tag and then clears the row. myFormatView resets the background and the four text views so that
 * a reused row shows no old text. CommunityContentDeleteAdpterTT gets this holder back from a
 * recycled view through the tag.
 */
package com.sollalix.activity.communityContentDelete;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sollalix.R;
import com.elratro.MyBaseAdapter.MyBaseAdapterItem;

// 帖子列表的项目界面
public class CommunityContentDeleteAdpterItem extends MyBaseAdapterItem {

	/**
	 * ================================================================================
	 * 声明控件
	 * ================================================================================
	 */
	public LinearLayout mLl_All = null;
	/**
	 * These protected fields are read directly by CommunityContentDeleteAdpterTT, which is in the
	 * same package.
	 */
	protected TextView mTv_Time = null;
	protected TextView mTv_Title = null;
	protected ImageView mIv_Delete = null;
	protected TextView mTv_Praise = null;
	protected TextView mTv_Comment = null;

	/**
	 * ================================================================================
	 * 构造函数
	 * ================================================================================
	 */
	public CommunityContentDeleteAdpterItem(Context mContext) {
		super(mContext);
	}

	/**
	 * ================================================================================
	 * 构造函数必须执行的函数（初始化UI 时）
	 * ================================================================================
	 */
	@Override
	public View myFindView(int intPosition, View convertView) {
		// The incoming convertView is replaced, so every call builds a new row view from the item
		// layout.
		convertView = this.myGetResourceLayou(R.layout.listview_item_post);
		//
		this.mLl_All = (LinearLayout)convertView.findViewById(R.id.listview_item_post_ll_all);
		this.mTv_Time = (TextView)convertView.findViewById(R.id.listview_item_post_tv_date);
		this.mTv_Title = (TextView)convertView.findViewById(R.id.listview_item_post_tv_title);
		this.mIv_Delete = (ImageView)convertView.findViewById(R.id.listview_item_post_iv_delete);
		this.mTv_Praise = (TextView)convertView.findViewById(R.id.listview_item_post_tv_praise);
		this.mTv_Comment = (TextView)convertView.findViewById(R.id.listview_item_post_tv_comment);
		//
		convertView.setTag(this);
		//
		this.myFormatView();
		// The returned view carries this holder as its tag, and the adapter's reuse path depends
		// on that.
		return convertView;
	}

	/**
	 * ================================================================================
	 * 构造函数必须执行的函数（格式化UI 时）
	 * ================================================================================
	 */
	@Override
	public void myFormatView() {
		// Only the background and the four text views are reset here; the delete icon keeps its
		// current state.
		this.mLl_All.setBackgroundResource(R.color.C100);
		this.mTv_Time.setText("");
		this.mTv_Title.setText("");
		this.mTv_Praise.setText("");
		this.mTv_Comment.setText("");
	}

}
