/*
 * Holds the views of one grid cell built from gridview_item_community_create. myFindView inflates
 * the layout, caches the name view and tags the root with this holder so the adapter can reuse it
 * through getTag. myFormatView blanks the name before new data is bound.
 */
package com.sollalix.activity.communitySendImage;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sollalix.R;
import com.elratro.MyBaseAdapter.MyBaseAdapterItem;

/**
 * 列表的ITEM布局
 */
public class CommunitySendImageAdpterItem extends MyBaseAdapterItem {
	public RelativeLayout mRl_All = null;
	protected TextView mTv_Name = null;//标题名
	
	public CommunitySendImageAdpterItem(Context mContext) {
		super(mContext);
	}

	@Override
	public View myFindView(int position, View mView) {
		mView = myGetResourceLayou(R.layout.gridview_item_community_create);
		mRl_All=(RelativeLayout) mView.findViewById(R.id.gridview_item_community_create_ll_all);
		mTv_Name=(TextView) mView.findViewById(R.id.gridview_item_community_create_tv_name);
		mView.setTag(this);
		myFormatView();
		return mView;
	}

	@Override
	public void myFormatView() {
		mTv_Name.setText("");
		
	}

}
