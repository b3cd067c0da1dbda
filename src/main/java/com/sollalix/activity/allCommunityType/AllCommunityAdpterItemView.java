/*
 * Holds the views of one category cell. myFindView inflates the layout and keeps the outer layout,
 * public so click listeners can be attached, and the background image. It tags the root view with
 * this holder for reuse, and myFormatView clears the image so a recycled cell shows no stale
 * drawable.
 */
package com.sollalix.activity.allCommunityType;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.sollalix.R;
import com.elratro.MyBaseAdapter.MyBaseAdapterItem;

/**
 * 所有圈子列表 itemview 控件
 */
public class AllCommunityAdpterItemView extends MyBaseAdapterItem
{
	/**整项*/
	public LinearLayout mLl_All=null;
	
	/**圈子分类标签背景图*/
	protected ImageView mIv_type=null;
	
	public AllCommunityAdpterItemView(Context context)
	{	
		super(context);
	}
	
	@Override
	public View myFindView(int position, View convertView)
	{
		View view=myGetResourceLayou(R.layout.listview_item_sollalix_community_all);
		
		mLl_All=(LinearLayout) view.findViewById(R.id.listview_item_sollalix_community_all_ll_all);
		mIv_type=(ImageView) view.findViewById(R.id.listview_item_sollalix_community_all_iv_bg);
		view.setTag(this);
		myFormatView();
		return view;
	}

	@Override
	public void myFormatView()
	{
		mIv_type.setImageDrawable(null);
	}
	
}
