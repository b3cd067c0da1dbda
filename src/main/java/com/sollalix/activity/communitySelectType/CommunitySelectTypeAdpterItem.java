/*
 * Holds one row's views for the type list, inflated from the row layout.
 */
package com.sollalix.activity.communitySelectType;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sollalix.R;
import com.elratro.MyBaseAdapter.MyBaseAdapterItem;

public class CommunitySelectTypeAdpterItem extends MyBaseAdapterItem {
	public RelativeLayout mRl_All = null;
	
	protected TextView mTv_tagName = null;// 名称
	protected ImageView mIv_tagState = null;// 状态

	public CommunitySelectTypeAdpterItem(Context context) {
		super(context);
	}

	@Override
	public View myFindView(int position, View convertView) {
		View view = null;
		view = myGetResourceLayou(R.layout.listview_item_community_select_tag);

		mRl_All = (RelativeLayout) view.findViewById(R.id.listview_item_community_select_tag_ll_all);
		mTv_tagName = (TextView) view.findViewById(R.id.listview_item_community_select_tag_tv_name);
		mIv_tagState = (ImageView) view.findViewById(R.id.listview_item_community_select_tag_iv_state);

		// Storing the holder as the view's tag lets the adapter fetch it back when the row is
		// recycled.
		view.setTag(this);
		myFormatView();
		return view;
	}

	/**
	 * Blanks the name and state icon so a recycled row shows no leftover data until the adapter
	 * fills it again.
	 */
	@Override
	public void myFormatView() {
		mTv_tagName.setText("");
		mIv_tagState.setImageDrawable(null);
	}
}
