/*
 * Holds one row of the member-picker list. It inflates the row layout and keeps references to the
 * container, avatar, name and access label. It stores itself as the view's tag so a recycled view
 * can find its holder again. myFormatView resets the row to blank, and the adapter calls it both
 * when the row is created and when it is reused.
 */
package com.sollalix.activity.communitySelectXiaoMi;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sollalix.R;
import com.elratro.MyBaseAdapter.MyBaseAdapterItem;
import com.elratro.roundedImageView.RoundedImageView;

public class CommunitySelectXiaoMiAdpterItem extends MyBaseAdapterItem{
	
	public RelativeLayout mRl_All = null;
	protected RoundedImageView mIv_HeadView = null;
	protected TextView mTv_Name = null;
	protected TextView mTv_Access = null;
	
	public CommunitySelectXiaoMiAdpterItem(Context context) {
		super(context);
	}

	@Override
	public View myFindView(int position, View convertView) {
		View view = myGetResourceLayou(R.layout.listview_item_community_select_xiao_mi);

		mRl_All = (RelativeLayout)view.findViewById(R.id.listview_item_community_select_xiao_mi_ll_all);
		mIv_HeadView = (RoundedImageView)view.findViewById(R.id.listview_item_community_select_xiao_mi_iv_headview);
		mTv_Name = (TextView)view.findViewById(R.id.listview_item_community_select_xiao_mi_tv_name);
		mTv_Access = (TextView) view.findViewById(R.id.listview_item_community_select_xiao_mi_tv_access);
		
		
		
		//设置存储
		view.setTag(CommunitySelectXiaoMiAdpterItem.this);
		myFormatView();
		return view;
	}
	
	@Override
	public void myFormatView() {
		// Clears both the image and the background so a recycled row shows no previous avatar. The
		// access label starts hidden, and only the adapter makes it visible.
		mIv_HeadView.setImageDrawable(null);
		mIv_HeadView.setBackgroundDrawable(null);
		
		mTv_Name.setText("");
		mTv_Access.setText("");
		
		mTv_Access.setVisibility(View.GONE);
	}
}
