/*
 * Row holder for the community list. myFindView inflates the row layout, fills the annotated
 * fields from it by id through ViewUtils.load, and stores itself as the row's tag. A recycled row
 * can then be bound again without another round of id lookups.
 */
package com.sollalix.activity.search.communityFragment;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sollalix.R;
import com.selvobex.utils.ViewUtils;
import com.selvobex.utils.annotation.ViewLoader;
import com.elratro.MyBaseAdapter.MyBaseAdapterItem;
import com.elratro.roundedImageView.RoundedImageView;

public class CommunityAdapterItem extends MyBaseAdapterItem {
	@ViewLoader(R.id.listview_item_community_iv_protrait)
	public RoundedImageView mIv_CommunityProtrait;

	@ViewLoader(R.id.listview_item_community_tv_count)
	public TextView mTv_Count;

	@ViewLoader(R.id.listview_item_community_tv_name)
	public TextView mTv_Name;

	@ViewLoader(R.id.listview_item_community_tv_intro)
	public TextView mTv_Intro;

	@ViewLoader(R.id.listview_item_community_tv_info)
	public TextView mTv_Info;

	@ViewLoader(R.id.listview_item_community_tv_operation)
	public TextView mTv_Operation;

	@ViewLoader(R.id.listview_item_community_ll_all)
	public LinearLayout mLl_All;

	public CommunityAdapterItem(Context context) {
		super(context);
	}

	@Override
	public View myFindView(int position, View convertView) {
		// The convertView argument is ignored and a fresh layout is inflated on every call, so
		// call this only when there is no recycled row.
		convertView = super.myGetResourceLayou(R.layout.listview_item_community);
		ViewUtils.load(this, convertView);
		convertView.setTag(this);

		myFormatView();
		return convertView;
	}

	/**
	 * Left empty: a reused holder is not reset here, and each field is overwritten by the
	 * adapter's bind instead.
	 */
	@Override
	public void myFormatView() {

	}

}
