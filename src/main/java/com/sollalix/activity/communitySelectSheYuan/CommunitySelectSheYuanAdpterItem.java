/*
 * Holds the views of one member row. myFindView inflates the row layout, caches its views, stores
 * itself as the row's tag so the adapter can recover it on reuse, and blanks the row. myFormatView
 * does that blanking.
 */
package com.sollalix.activity.communitySelectSheYuan;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sollalix.R;
import com.elratro.MyBaseAdapter.MyBaseAdapterItem;
import com.elratro.roundedImageView.RoundedImageView;

public class CommunitySelectSheYuanAdpterItem extends MyBaseAdapterItem {

	// 外部引用用
	public RelativeLayout mRl_All = null;

	// 内部引用用
	protected RoundedImageView mIv_HeadView = null;
	protected TextView mTv_Name = null;
	protected TextView mTv_Access = null;

	public CommunitySelectSheYuanAdpterItem(Context mContext) {
		super(mContext);
	}

	/**
	 * The passed convertView is ignored and a fresh row is always inflated; the adapter calls this
	 * only when it has no row to reuse.
	 */
	@Override
	public View myFindView(int position, View convertView) {
		// 填充
		convertView = myGetResourceLayou(R.layout.listview_item_community_select_xiao_mi);

		// ==
		mRl_All = (RelativeLayout) convertView
				.findViewById(R.id.listview_item_community_select_xiao_mi_ll_all);

		mIv_HeadView = (RoundedImageView) convertView
				.findViewById(R.id.listview_item_community_select_xiao_mi_iv_headview);
		mTv_Name = (TextView) convertView
				.findViewById(R.id.listview_item_community_select_xiao_mi_tv_name);
		mTv_Access = (TextView) convertView
				.findViewById(R.id.listview_item_community_select_xiao_mi_tv_access);

		convertView.setTag(this);

		// ==
		myFormatView();

		return convertView;
	}

	@Override
	public void myFormatView() {
		// 格式化
		mIv_HeadView.setImageDrawable(null);
		mIv_HeadView.setBackgroundDrawable(null);
		mTv_Name.setText("");
		mTv_Access.setText("");
		// The role label starts hidden and is shown again only when the member has an access
		// value.
		mTv_Access.setVisibility(View.GONE);
	}
}
