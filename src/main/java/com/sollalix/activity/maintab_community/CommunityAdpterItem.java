/*
 * Holds the views of one strip row. It inflates the row layout, keeps references to the icon and
 * name, and tags the view with itself so the adapter can get the holder back when a row is reused.
 */
package com.sollalix.activity.maintab_community;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sollalix.R;
import com.elratro.MyBaseAdapter.MyBaseAdapterItem;
import com.elratro.roundedImageView.RoundedImageView;

public class CommunityAdpterItem extends MyBaseAdapterItem
{
	public LinearLayout mLlAll = null;
	protected RoundedImageView mIv_sheTuanIcon = null;
	protected TextView mTv_sheTuanName = null;
	
	public CommunityAdpterItem(Context context)
	{
		super(context);

	}
	
	@Override
	public View myFindView(int position, View convertView)
	{
		View view = myGetResourceLayou(R.layout.listview_item_community_last);
		mLlAll = (LinearLayout) view.findViewById(R.id.listview_item_community_last_ll_all);
		mIv_sheTuanIcon = (RoundedImageView) view.findViewById(R.id.listview_item_community_last_iv_icon);
		mTv_sheTuanName = (TextView) view.findViewById(R.id.listview_item_community_last_tv_name);
		
		// The tag lets CommunityAdpterTT.myInitItem get this holder back from a recycled
		// convertView.
		view.setTag(this);
		myFormatView();
		return view;
	}
	
	@Override
	public void myFormatView()
	{
		// Runs on new rows and before reuse, so a recycled row does not show the previous item's
		// icon or name.
		mIv_sheTuanIcon.setImageDrawable(null);
		mIv_sheTuanIcon.setBackgroundDrawable(null);
		mTv_sheTuanName.setText("");
	}
}
