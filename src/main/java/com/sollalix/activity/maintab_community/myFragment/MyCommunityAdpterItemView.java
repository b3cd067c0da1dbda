/*
 * Holds the views of one row in the my-communities list. myFindView inflates the row layout, binds
 * the annotated fields with ViewUtils.load, stores itself as the view's tag for reuse and blanks
 * the row. myFormatView is called again whenever a row is recycled.
 */
package com.sollalix.activity.maintab_community.myFragment;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sollalix.R;
import com.selvobex.utils.ViewUtils;
import com.selvobex.utils.annotation.ViewLoader;
import com.elratro.MyBaseAdapter.MyBaseAdapterItem;
import com.elratro.roundedImageView.RoundedImageView;

public class MyCommunityAdpterItemView extends MyBaseAdapterItem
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

	public MyCommunityAdpterItemView(Context context)
	{
		super(context);
	}

	@Override
	public View myFindView(int position, View convertView)
	{
		View view = myGetResourceLayou(R.layout.listview_item_my_community);
		ViewUtils.load(this, view);
		view.setTag(this);
		myFormatView();
		return view;
	}

	@Override
	public void myFormatView()
	{
		// The icon, count, name and info are cleared so that a reused row shows nothing from its
		// previous item until the adapter fills it.
		mIv_Icon.setImageDrawable(null);
		mTv_Count.setText("");
		mTv_Name.setText("");
		mTv_Info.setText("");
		// All three status labels start hidden, so the adapter only shows the one that fits the
		// item. Without this, a row reused after showing the manage label would keep it.
		mTv_Manage.setVisibility(View.GONE);
		mTv_Join.setVisibility(View.GONE);
		mTv_Joined.setVisibility(View.GONE);
	}

}
