/*
 * Holds the views of one tag row. myFindView inflates the row layout, looks up the clickable
 * container, the name text and the state icon, and stores the holder as the view's tag so adapters
 * can get it back from a recycled view. myFormatView clears the name and hides the icon, giving
 * the blank state that every bind starts from.
 */
package com.sollalix.activity.communitySelectTag;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sollalix.R;
import com.elratro.MyBaseAdapter.MyBaseAdapterItem;

public class CommunitySelectTagAdpterItem extends MyBaseAdapterItem
{
	//===============控件====================
	public RelativeLayout mRl_All = null;
	public TextView mTv_tagName = null;
	public ImageView mIv_tagState = null;

	public CommunitySelectTagAdpterItem ( Context context )
	{
		super ( context );
		
	}
	
	@Override
	public View myFindView ( int position , View convertView )
	{
		View v = myGetResourceLayou ( R.layout.listview_item_community_select_tag );
		
		mRl_All = ( RelativeLayout ) v.findViewById ( R.id.listview_item_community_select_tag_ll_all );
		mTv_tagName = ( TextView ) v.findViewById ( R.id.listview_item_community_select_tag_tv_name );
		mIv_tagState = ( ImageView ) v.findViewById ( R.id.listview_item_community_select_tag_iv_state );
		// Adapters cast convertView.getTag() back to this type when recycling rows, so this tag
		// must stay set.
		v.setTag ( this );
		
		myFormatView ( );
		return v;
	}

	@Override
	public void myFormatView ( )
	{
		mTv_tagName.setText ( "" );
		// Hidden by default because the tag binders only ever set the icon VISIBLE; this reset is
		// what hides it again on a recycled row whose tag is not selected.
		mIv_tagState.setVisibility ( View.GONE );
	}

}
