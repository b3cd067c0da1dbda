/*
 * Holds one row of the pop-up tag list: it inflates the row layout, keeps the name text and tag
 * mark, and stores itself as the view's tag so a recycled view can find its holder again.
 */
package com.sollalix.activity.maintab_moment;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sollalix.R;
import com.elratro.MyBaseAdapter.MyBaseAdapterItem;

public class SelectTagsAdpterItem extends MyBaseAdapterItem {

	/**
	 * Public so the activity can attach the row click listener to it.
	 */
	public RelativeLayout mRl_All = null;
	protected TextView mTv_name = null;
	protected ImageView mIv_tag = null;
	
	public SelectTagsAdpterItem(Context mContext) {
		super(mContext);
	}
	
	@Override
	public View myFindView(int position, View view_old) {
		// 获取资源Layout布局
		View view = this.myGetResourceLayou(
				R.layout.listview_item_moment_select_tags);
		
		
		this.mRl_All = (RelativeLayout) view.findViewById(R.id.listview_item_moment_select_tags_ll_all);
		this.mTv_name = (TextView) view.findViewById(R.id.listview_item_moment_select_tags_tv_name);
		this.mIv_tag = (ImageView) view.findViewById(R.id.listview_item_moment_select_tags_iv_tag);
		
		view.setTag(this);
		myFormatView();
		
		return view;
	}

	@Override
	public void myFormatView() {
		// Resets a row to its unselected state. This is needed on reuse, because myOnSelect only
		// shows the mark and nothing else hides it.
		mTv_name.setText("");
		
		mIv_tag.setVisibility(View.INVISIBLE);
	}
	
	public void myOnSelect() {
		mIv_tag.setVisibility(View.VISIBLE);
	}

}
