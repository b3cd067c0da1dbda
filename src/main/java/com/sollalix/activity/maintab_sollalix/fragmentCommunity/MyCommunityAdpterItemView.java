/*
 * Holds the views of one row in the "my communities" grid. myFindView inflates the row layout,
 * looks up each child into a field, tags the root view with this holder and then calls
 * myFormatView to put every child into a blank default state. The fragment's adapter later fills
 * these fields and attaches click listeners to mLl_All and the three action labels.
 */
package com.sollalix.activity.maintab_sollalix.fragmentCommunity;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sollalix.R;
import com.elratro.MyBaseAdapter.MyBaseAdapterItem;
import com.elratro.roundedImageView.RoundedImageView;

public class MyCommunityAdpterItemView extends MyBaseAdapterItem {
	
	/**
	 * Public container for the whole row; the fragment attaches the row's tap handler to it.
	 */
	public LinearLayout mLl_All = null;
	
	protected RoundedImageView mIv_CommunityIcon = null;
	protected TextView mTv_CommunityName = null;
	protected TextView mTv_CommunityId = null;
	
	protected TextView mTv_CommunityFocus = null;
	
	/**
	 * The manage, focus and join labels all start hidden in myFormatView, so any code that wants
	 * one shown must make it visible after formatting.
	 */
	protected TextView mTv_CommunityManage = null;
	protected TextView mTv_CommunityJoin = null;
	
	
	protected RoundedImageView mIv_PersonalIcon = null;
	protected TextView mTv_PersonalName = null;
	protected TextView mTv_PersonalCount = null;
	
	
	public MyCommunityAdpterItemView(Context context) {
		super(context);
	}
	
	/**
	 * Ignores both position and convertView and inflates a fresh layout on every call, so each
	 * returned row gets its own holder through setTag(this).
	 */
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
		
		// Formatting has to come after every lookup, because myFormatView dereferences all the
		// view fields and would throw on any that were still null.
		view.setTag(this);
		myFormatView();
		return view;
	}
	
	@Override
	public void myFormatView() {
		mIv_CommunityIcon.setBackgroundDrawable(null);
		mIv_CommunityIcon.setImageDrawable(null);
		mTv_CommunityName.setText("");
		
		// The ID label is reset to its fixed prefix only, with no number after it, until the row
		// is bound.
		mTv_CommunityId.setText("社团 ID:");
		
		mTv_CommunityManage.setVisibility(View.GONE);
		mTv_CommunityFocus.setVisibility(View.GONE);
		mTv_CommunityJoin.setVisibility(View.GONE);
		
		mIv_PersonalIcon.setBackgroundDrawable(null);
		mIv_PersonalIcon.setImageDrawable(null);
		mTv_PersonalName.setText("");
		mTv_PersonalCount.setText("  1");
	}

}
