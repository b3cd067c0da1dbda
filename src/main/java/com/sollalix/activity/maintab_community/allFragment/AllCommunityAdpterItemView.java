/*
 * Holds the views of one row in the all-communities list. myFindView inflates the row layout,
 * binds the annotated fields through ViewUtils.load, stores itself as the view's tag and blanks
 * the row. myFormatView runs that blanking again before a recycled row is filled.
 */
package com.sollalix.activity.maintab_community.allFragment;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sollalix.R;
import com.selvobex.utils.ViewUtils;
import com.selvobex.utils.annotation.ViewLoader;
import com.elratro.MyBaseAdapter.MyBaseAdapterItem;
import com.elratro.roundedImageView.RoundedImageView;

public class AllCommunityAdpterItemView extends MyBaseAdapterItem
{
	@ViewLoader(R.id.listview_item_all_community_ll_all)
	protected LinearLayout mLl_All;
	@ViewLoader(R.id.listview_item_all_community_iv_protrait)
	protected RoundedImageView mIv_Icon;
	@ViewLoader(R.id.listview_item_all_community_tv_name)
	protected TextView mTv_Name;
	@ViewLoader(R.id.listview_item_all_community_tv_info)
	protected TextView mTv_Info;

	public AllCommunityAdpterItemView(Context context)
	{
		super(context);
	}

	@Override
	public View myFindView(int position, View convertView)
	{
		View view = myGetResourceLayou(R.layout.listview_item_all_community);
		ViewUtils.load(this, view);
		// The adapter reads this tag back when it gets a recycled convertView, so it must be set
		// before the view is returned.
		view.setTag(this);
		myFormatView();
		return view;
	}

	@Override
	public void myFormatView()
	{
		mIv_Icon.setImageDrawable(null);
		mTv_Name.setText("");
		mTv_Info.setText("");
	}

}
