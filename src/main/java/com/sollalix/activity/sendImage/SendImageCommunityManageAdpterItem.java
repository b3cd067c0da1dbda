/*
 * Holds the views of one community row: it inflates the row layout, keeps the container, name text
 * and state icon, and tags the view with itself so it can be reused. Both a new row and a reused
 * row start from the unselected icon and an empty name.
 */
package com.sollalix.activity.sendImage;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sollalix.R;
import com.elratro.MyBaseAdapter.MyBaseAdapterItem;

public class SendImageCommunityManageAdpterItem extends MyBaseAdapterItem {

	protected LinearLayout mLl_All = null;
	protected TextView mTv_Name = null;
	protected ImageView mIv_State = null;

	public SendImageCommunityManageAdpterItem(Context mContext) {
		super(mContext);
	}

	@Override
	public View myFindView(int position, View view) {
		// 传值 布局文件R.layout.xxxxx
		view = myGetResourceLayou(R.layout.listview_item_manage_community);
		mLl_All = (LinearLayout) view
				.findViewById(R.id.listview_item_manage_community_ll_all);
		mTv_Name = (TextView) view
				.findViewById(R.id.listview_item_manage_community_tv_name);
		mIv_State = (ImageView) view
				.findViewById(R.id.listview_item_manage_community_iv_state);

		// 设置tag
		view.setTag(this);
		myFormatView();
		return view;
	}

	/** 设置格式 */
	@Override
	public void myFormatView() {
		// Resetting to the unselected icon and empty text clears what the row showed for its
		// previous position.
		mIv_State.setImageResource(R.drawable.fbck_btn_weixuanzhong);
		mTv_Name.setText("");
	}
}
