/*
 * View holder for one tag cell in the grid. myFindView inflates the cell layout and keeps its
 * outer layout and name text. It stores itself as the view's tag so the adapter can get it back
 * when the view is recycled. It then blanks the name through myFormatView.
 */
package com.sollalix.activity.communitySend;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sollalix.R;
import com.elratro.MyBaseAdapter.MyBaseAdapterItem;

public class CommunitySendAdpterItem extends MyBaseAdapterItem
{
	public RelativeLayout mRl_All = null;
	
	protected TextView mTv_Name = null;
	
	public CommunitySendAdpterItem( Context context )
	{
		super( context );
	}

	@Override
	public View myFindView( int position, View convertView )
	{
		convertView = myGetResourceLayou( R.layout.gridview_item_community_create );

		mRl_All = ( RelativeLayout ) convertView.findViewById( R.id.gridview_item_community_create_ll_all );
		
		mTv_Name = ( TextView ) convertView.findViewById( R.id.gridview_item_community_create_tv_name );
		
		convertView.setTag( this );
		myFormatView();
		
		return convertView;
	}
	
	@Override
	public void myFormatView()
	{
		mTv_Name.setText( "" );
	};
}
