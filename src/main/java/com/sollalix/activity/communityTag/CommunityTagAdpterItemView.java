/*
 * Holds the views of one community list row and resets them to a blank state. The annotated fields
 * are bound from the inflated layout through ViewUtils.load before myFormatView touches them. The
 * item stores itself as the row's tag so the adapter can get it back when the row is reused.
 */
package com.sollalix.activity.communityTag;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sollalix.R;
import com.selvobex.utils.ViewUtils;
import com.selvobex.utils.annotation.ViewLoader;
import com.elratro.MyBaseAdapter.MyBaseAdapterItem;
import com.elratro.roundedImageView.RoundedImageView;

public class CommunityTagAdpterItemView extends MyBaseAdapterItem 
{	
	@ViewLoader(R.id.listview_item_my_community_ll_all)
	protected LinearLayout mLl_All;
	@ViewLoader(R.id.listview_item_my_community_iv_protrait)
	protected RoundedImageView mIv_Icon;
	@ViewLoader(R.id.listview_item_my_community_tv_count)
	protected TextView mTv_Count;
	@ViewLoader(R.id.listview_item_my_community_tv_name)
	protected TextView mTv_Name;
	@ViewLoader(R.id.listview_item_my_community_tv_info)
	protected TextView mTv_Info;
	@ViewLoader(R.id.listview_item_my_community_tv_manage)
	protected TextView mTv_Manage;
	@ViewLoader(R.id.listview_item_my_community_tv_join)
	protected TextView mTv_Join;
	@ViewLoader(R.id.listview_item_my_community_tv_joined)
	protected TextView mTv_Joined;

	public CommunityTagAdpterItemView(Context context)
	{
		super(context);
	}
	
	@Override
	public View myFindView(int position, View convertView) {
		View view = myGetResourceLayou(R.layout.listview_item_my_community);
		ViewUtils.load(this, view);
		// The adapter's myInitItem casts convertView.getTag() back to this class when a row is
		// recycled, so this tag must be set.
		view.setTag(this);
		// Run here so a freshly inflated row starts in the same blank state that a recycled row
		// gets.
		myFormatView();
		return view;
	}
	
	@Override
	public void myFormatView()
	{		
		mIv_Icon.setImageDrawable(null);
		mTv_Count.setText("");
		mTv_Name.setText("");
		mTv_Info.setText("");
		// All three action labels start hidden; the adapter's mySetView then shows exactly one of
		// them, chosen by access.
		mTv_Manage.setVisibility(View.GONE);
		mTv_Join.setVisibility(View.GONE);
		mTv_Joined.setVisibility(View.GONE);
		
	}
}
