/*
 * Holds the views of one tag in the horizontal tag bar: a name and an icon. myFindView inflates
 * the layout, caches the views, tags the view with this holder for recycling, and resets it with
 * myFormatView.
 */
package com.sollalix.activity.maintab_browse;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sollalix.R;
import com.elratro.MyBaseAdapter.MyBaseAdapterItem;

public class HorizontalTagAdpterItem extends MyBaseAdapterItem {
	public RelativeLayout mRl_All = null;
	protected ImageView mIv_AiXin = null;
	
	protected TextView mTv_Name = null;
	

	public HorizontalTagAdpterItem(Context instanceContext) {
		super(instanceContext);
	}

	@Override
	public View myFindView(int position, View convertView) {
		View view = myGetResourceLayou(R.layout.listview_item_browose_horizonal_tag);
		
		mRl_All = (RelativeLayout) view
				.findViewById(R.id.listview_item_browose_horizonal_tag_rl_all);
		
		mTv_Name = (TextView) view
				.findViewById(R.id.listview_item_browose_horizonal_tag_tv_name);	
		mIv_AiXin = (ImageView) view
				.findViewById(R.id.listview_item_browose_horizonal_tag_iv_aixin);		
		
		view.setTag(this);

		myFormatView();

		return view;
	}

	@Override
	public void myFormatView() {
		// INVISIBLE rather than GONE keeps the icon's space, so a tag's width doesn't change when
		// the adapter reveals it.
		mTv_Name.setText("");	
		mIv_AiXin.setVisibility(View.INVISIBLE);
	}
}
