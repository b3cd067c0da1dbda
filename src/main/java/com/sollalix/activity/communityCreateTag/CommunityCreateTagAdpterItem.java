/*
 * Holds the views of one tag grid cell. myFindView inflates the cell layout and stores this holder
 * as the view's tag so the adapter can reuse it for recycled views. myFormatView hides everything,
 * giving each bound cell a blank start before the adapter shows what applies to its item.
 */
package com.sollalix.activity.communityCreateTag;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sollalix.R;
import com.elratro.MyBaseAdapter.MyBaseAdapterItem;

public class CommunityCreateTagAdpterItem extends MyBaseAdapterItem {
	
	/**
	 * Public so the activity's adapter subclass can attach the cell's click listener.
	 */
	public RelativeLayout mRl_All=null;
	protected TextView mTv_Name=null;
	protected ImageView mIv_bg=null;
	protected ImageView mIv_close=null;
	
	public CommunityCreateTagAdpterItem(Context context) {
		super(context);
	}

	@Override
	public View myFindView(int position, View convertView) {
		View view=myGetResourceLayou(R.layout.gridview_item_community_create_tag);
		mRl_All=(RelativeLayout) view.findViewById(R.id.gridview_item_community_create_tag_ll_all);
		mTv_Name=(TextView) view.findViewById(R.id.gridview_item_community_create_tag_tv_name);
		mIv_bg=(ImageView) view.findViewById(R.id.gridview_item_community_create_tag_iv_bg);
		mIv_close=(ImageView) view.findViewById(R.id.gridview_item_community_create_tag_iv_close);
		view.setTag(this);
		myFormatView();
		return view;
	}

	@Override
	public void myFormatView() {
		// Even the outer layout is hidden here, and the adapter's mySetView makes it visible again
		// for each bound cell.
		mRl_All.setVisibility(View.GONE);
		mTv_Name.setText("123456");
		mIv_bg.setVisibility(View.GONE);
		mIv_close.setVisibility(View.GONE);
	}
	
}
