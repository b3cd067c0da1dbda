/*
 * Row holder for the list of already chosen members. It inflates the row and keeps the container,
 * the name text and an image button. It tags the view with itself so the adapter can fetch it
 * again when the view is reused.
 */
package com.sollalix.activity.communitySelectXiaoMi;

import android.content.Context;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sollalix.R;
import com.elratro.MyBaseAdapter.MyBaseAdapterItem;

public class CommunitySelectedXiaoMiAdpterItem extends MyBaseAdapterItem{
	
	public RelativeLayout mRl_All = null;
	protected TextView mTv_Name = null; //名字
	protected ImageButton mIb_Access = null; // ×
	
	public CommunitySelectedXiaoMiAdpterItem(Context context) {
		super(context);
	}

	@Override
	public View myFindView(int position, View convertView) {
		View view = myGetResourceLayou(R.layout.listview_item_community_selected_xiao_mi);

		mRl_All = (RelativeLayout)view.findViewById(R.id.listview_item_community_selected_xiao_mi_ll_all);
		mTv_Name = (TextView)view.findViewById(R.id.listview_item_community_selected_xiao_mi_tv_name);
		mIb_Access = (ImageButton) view.findViewById(R.id.listview_item_community_selected_xiao_mi_ib_access);
		
		//设置存储
		view.setTag(CommunitySelectedXiaoMiAdpterItem.this);
		myFormatView();
		return view;
	}
	
	/**
	 * Only the name is reset on reuse; the container and the button keep whatever state they had.
	 */
	@Override
	public void myFormatView() {
		mTv_Name.setText("");
	}
}
