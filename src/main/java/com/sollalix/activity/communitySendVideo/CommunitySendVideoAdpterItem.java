/*
 * Holds the views of one grid cell. myFindView inflates the cell layout, binds the container and
 * the name label, and stores the holder in the view's tag so the adapter can get it back when the
 * view is recycled. myFormatView clears the name before each binding.
 */
package com.sollalix.activity.communitySendVideo;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sollalix.R;
import com.elratro.MyBaseAdapter.MyBaseAdapterItem;

public class CommunitySendVideoAdpterItem extends MyBaseAdapterItem {

	public RelativeLayout mRl_All = null;

	/** 名称 **/
	protected TextView mTv_Name = null;

	public CommunitySendVideoAdpterItem(Context mContext) {
		super(mContext);
	}

	@Override
	public View myFindView(int position, View convertView) {
		// Inflates a new view every time without using convertView; the adapter only calls this
		// when it has no recycled view.
		View view = myGetResourceLayou(R.layout.gridview_item_community_create);

		mRl_All = (RelativeLayout) view.findViewById(R.id.gridview_item_community_create_ll_all);
		mTv_Name = (TextView) view.findViewById(R.id.gridview_item_community_create_tv_name);

		view.setTag(this);
		myFormatView();
		return view;
	}

	@Override
	public void myFormatView() {
		mTv_Name.setText("");
	}
}
