/*
 * Holds the views of one member row, inflated from a row layout, and is stored as the row view's
 * tag so a reused row can find its views again. myFindView inflates the layout and looks up the
 * views, then calls myFormatView to blank them before any data is bound.
 */
package com.sollalix.activity.communitySheYuan;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sollalix.R;
import com.elratro.MyBaseAdapter.MyBaseAdapterItem;
import com.elratro.roundedImageView.RoundedImageView;

public class CommunitySheYuanAdpterItem extends MyBaseAdapterItem {

	public RelativeLayout mRl_All = null;
	
	protected RoundedImageView mIv_HeadView = null;
	protected TextView mTv_Name = null;
	protected TextView mTv_Access = null;

	public CommunitySheYuanAdpterItem(Context context) {
		super(context);
	}

	@Override
	public View myFindView(int position, View convertView) {
		View view = myGetResourceLayou(R.layout.listview_item_community_select_xiao_mi);

		mRl_All = (RelativeLayout)view.findViewById(R.id.listview_item_community_select_xiao_mi_ll_all);
		
		mIv_HeadView = (RoundedImageView) view.findViewById(R.id.listview_item_community_select_xiao_mi_iv_headview);
		mTv_Name = (TextView) view.findViewById(R.id.listview_item_community_select_xiao_mi_tv_name);
		mTv_Access = (TextView) view.findViewById(R.id.listview_item_community_select_xiao_mi_tv_access);

		// The adapter recovers this holder from a reused convertView through this tag.
		view.setTag(this);
		myFormatView();
		return view;
	}

	@Override
	public void myFormatView() {

		// Clearing both the image and the background keeps a reused row from showing the previous
		// user's avatar while the new one loads.
		mIv_HeadView.setImageDrawable(null);
		mIv_HeadView.setBackgroundDrawable(null);
		mTv_Name.setText("");
		mTv_Access.setText("");
		mTv_Access.setCompoundDrawablesWithIntrinsicBounds(R.drawable.xiangyou, 0, 0, 0);
	}

}
