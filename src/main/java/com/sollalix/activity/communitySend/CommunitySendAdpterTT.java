/*
 * Adapter for the selected-tag grid. mySetList may cap the list and stores it as mList. myInitItem
 * reuses a recycled cell's holder from its tag, resets it and binds it. mySetView writes the tag's
 * name. Click handling and paging are left to the abstract subclass in the activity.
 */
package com.sollalix.activity.communitySend;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.sollalix.utils.communityAllTypes.CommunityTypeData;
import com.elratro.MyBaseAdapter.MyBaseAdapterItem;
import com.elratro.MyBaseAdapter.MyBaseAdapterTT;

import java.util.ArrayList;
import java.util.List;

public abstract class CommunitySendAdpterTT extends MyBaseAdapterTT<CommunitySendAdpterItem, CommunityTypeData>
{
//-1表示不设置
	private int mIntPicMaxCount = -1;
	
	public CommunitySendAdpterTT( Context context, Activity activity )
	{
		super( context, activity );
	}

	@Override
	public void mySetList( List<CommunityTypeData> list )
	{
		// A null list is ignored, and the previous list stays on screen.
		if( list != null )
		{
			mList = setMaxList( list );
			super.notifyDataSetChanged();
		}
	}

	/**
	 * With the cap off (-1), the same list object is returned, not a copy, so the adapter and the
	 * caller share it. With a cap of 3 and five items, a new list holds only the first three.
	 */
	private List<CommunityTypeData> setMaxList( List<CommunityTypeData> list )
	{
		if( mIntPicMaxCount != -1 )
		{
			ArrayList< CommunityTypeData > tempList = new ArrayList<CommunityTypeData>();
			for ( int i = 0; i <  list.size(); i++ )
			{
				if( i < mIntPicMaxCount )
				{
					tempList.add( list.get( i ) );
				}
			}
			list = tempList;
			return list;
		}else
		{
			return list; 
		}
	}
	
	@Override
	protected View myInitItem( int position, View convertView )
	{
		CommunitySendAdpterItem myBaseAdapterItem = null;
		if ( convertView == null )
		{
			myBaseAdapterItem = new CommunitySendAdpterItem( mContext );

			convertView = myBaseAdapterItem.myFindView( position, convertView );
		} else
		{
			// Recycled views carry their holder in the tag set by
			// CommunitySendAdpterItem.myFindView. Resetting it clears the previous cell's name
			// before rebinding.
			myBaseAdapterItem = (CommunitySendAdpterItem) convertView.getTag();
			//加入这一句就不在滑动还原
			myBaseAdapterItem.myFormatView();
		}

		setBaseItemT( myBaseAdapterItem, position, convertView );

		return convertView;
	}
	
	protected void mySetView( MyBaseAdapterItem myAdapterItem, int position )
	{

	}

	protected void mySetOnClick( MyBaseAdapterItem myAdapterItem, int position )
	{

	}
	

	@Override
	public void mySetView( CommunityTypeData itemData,
			CommunitySendAdpterItem myBaseAdapterItem, int position )
	{
		// Shows the tag's name. Tap handling for the cell comes from the activity's mySetOnClick.
		myBaseAdapterItem.mTv_Name.setText( itemData.mStrTypeName );
	}

	public void myAddListData( int pages )
	{
		
	}

}
