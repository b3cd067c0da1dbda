/*
 * Holds one grid cell of the category community list: the community icon, name, ID label and three
 * action labels, plus the creator's avatar, name and count. myFindView inflates the layout, looks
 * up each view by id, stores the item as the view's tag and blanks it. The adapter calls
 * myFormatView again on every recycled cell before new data is bound.
 */
package com.sollalix.activity.communityTagNew;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sollalix.R;
import com.elratro.MyBaseAdapter.MyBaseAdapterItem;
import com.elratro.roundedImageView.RoundedImageView;

public class CommunityTagNewAdpterItemView extends MyBaseAdapterItem 
{
	/**
	 * Public container for the whole cell. The activity attaches the detail-screen click to it.
	 */
	public LinearLayout mLl_All = null;
	protected RoundedImageView mIv_CommunityIcon = null;
	protected TextView mTv_CommunityName = null;
	protected TextView mTv_CommunityId = null;
	protected TextView mTv_CommunityFocus = null;
	protected TextView mTv_CommunityManage = null;
	protected TextView mTv_CommunityJoin = null;
	protected RoundedImageView mIv_PersonalIcon = null;
	protected TextView mTv_PersonalName = null;
	protected TextView mTv_PersonalCount = null;

	public CommunityTagNewAdpterItemView(Context context)
	{
		super(context);
	}

	@Override
	public View myFindView(int position, View convertView) {
		View view = myGetResourceLayou(R.layout.listview_item_sollalix_community_my);
		mLl_All = (LinearLayout) view.findViewById(R.id.listview_item_sollalix_community_my_ll_all);
		mIv_CommunityIcon = (RoundedImageView) view.findViewById(R.id.listview_item_sollalix_community_my_iv_community_icon);
		mTv_CommunityName = (TextView) view.findViewById(R.id.listview_item_sollalix_community_my_tv_community_name);
		mTv_CommunityId = (TextView) view.findViewById(R.id.listview_item_sollalix_community_my_tv_community_id);
		mTv_CommunityManage = (TextView) view.findViewById(R.id.listview_item_sollalix_community_my_tv_community_manage);
		mTv_CommunityFocus = (TextView) view.findViewById(R.id.listview_item_sollalix_community_my_tv_community_focus);
		mTv_CommunityJoin = (TextView) view.findViewById(R.id.listview_item_sollalix_community_my_tv_community_join); 
		mIv_PersonalIcon = (RoundedImageView) view.findViewById(R.id.listview_item_sollalix_community_my_iv_personal_icon);
		mTv_PersonalName = (TextView) view.findViewById(R.id.listview_item_sollalix_community_my_tv_personal_name);
		mTv_PersonalCount = (TextView) view.findViewById(R.id.listview_item_sollalix_community_my_tv_personal_count);
		// The adapter recovers this item from a recycled convertView through this tag.
		view.setTag(this);
		myFormatView();
		return view;
	}
	
	@Override
	public void myFormatView()
	{
		// Clears both the background and the image so no icon from a previous item stays on a
		// reused cell.
		mIv_CommunityIcon.setBackgroundDrawable(null);
		mIv_CommunityIcon.setImageDrawable(null);
		mTv_CommunityName.setText("");
		// Resets the label to its bare prefix; mySetView writes the same prefix followed by
		// communitId.
		mTv_CommunityId.setText("社团 ID:");
		
		// All three labels start hidden, and mySetView shows exactly one of them.
		mTv_CommunityManage.setVisibility(View.GONE);
		mTv_CommunityFocus.setVisibility(View.GONE);
		mTv_CommunityJoin.setVisibility(View.GONE);
		
		// The creator's avatar is cleared the same way as the community icon.
		mIv_PersonalIcon.setBackgroundDrawable(null);
		mIv_PersonalIcon.setImageDrawable(null);
		mTv_PersonalName.setText("");
		mTv_PersonalCount.setText("");
	}
}
