/*
 * Inflates the child row layout for the tag list and keeps references to its container, name text
 * and state icon. It stores itself as the view's tag so that code holding the row can get this
 * holder back.
 */
package com.sollalix.activity.communitySelectTag.Expandable;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sollalix.R;
import com.elratro.MyBaseAdapter.MyBaseAdapterItem;

public class ItemDataEplChildView extends MyBaseAdapterItem
{

	public RelativeLayout mRl_All = null; 
	public TextView mTv_tagName = null; 
	public ImageView mIv_tagState = null; 
	
	
	public ItemDataEplChildView(Context context)
	{
		super(context);
	}
	
	@Override
	public View myFindView(int position, View convertView)
	{ 
		View view = myGetResourceLayou(R.layout.listview_item_community_select_tag_child);

		mRl_All = (RelativeLayout)view.findViewById(R.id.listview_item_community_select_tag_child_ll_all); 
		mTv_tagName = (TextView)view.findViewById(R.id.listview_item_community_select_tag_child_tv_name); 
		mIv_tagState = (ImageView)view.findViewById(R.id.listview_item_community_select_tag_child_iv_state); 

		// Lets code that holds the row view reach this holder and its field references without
		// further findViewById lookups.
		view.setTag(this);

		myFormatView();

		return view;
	}
	
	@Override
	public void myFormatView()
	{ 
		// Resets the row to blank, with an empty name and a hidden state icon, until the caller
		// fills it.
		mTv_tagName.setText(""); 
		mIv_tagState.setVisibility(View.GONE); 
	}

	 

}
