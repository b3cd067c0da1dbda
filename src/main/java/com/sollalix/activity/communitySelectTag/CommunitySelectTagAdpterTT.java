/*
 * Adapts a list of CommunityTagData to reusable tag rows. mySetList can trim the list to a cap
 * before storing it and refreshing. myInitItem creates or recycles a row holder, resets it, and
 * hands it to setBaseItemT from the base class. mySetView writes the tag name and shows the state
 * icon for selected tags, and click handling comes from the subclass the activity creates.
 */
package com.sollalix.activity.communitySelectTag;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.sollalix.utils.communityAllTags.CommunityTagData;
import com.elratro.MyBaseAdapter.MyBaseAdapterItem;
import com.elratro.MyBaseAdapter.MyBaseAdapterTT;

import java.util.ArrayList;
import java.util.List;

public abstract class CommunitySelectTagAdpterTT extends MyBaseAdapterTT <CommunitySelectTagAdpterItem , CommunityTagData >
{
	/**
	 * While this is -1, setMaxList returns the caller's list unchanged; any other value keeps only
	 * the first that many entries.
	 */
	private int mIntPicMaxCount = -1;

	public CommunitySelectTagAdpterTT ( Context context , Activity myContextActivity )
	{
		super ( context , myContextActivity );
	}

	@Override
	public void mySetList ( List <CommunityTagData> list )
	{
		// A null list is ignored, leaving the previous mList and skipping the refresh.
		if ( list != null )
		{
			mList = setMaxList ( list );
			super.notifyDataSetChanged ( );
		}
	}

	private List <CommunityTagData> setMaxList ( List <CommunityTagData> list )
	{
		// Example: with a cap of 3 and 5 entries, indexes 0 to 2 are copied into a new list, while
		// the loop still visits all 5.
		if ( mIntPicMaxCount != -1 )
		{
			ArrayList <CommunityTagData> tempList = new ArrayList <CommunityTagData> ( );
			for ( int i = 0 ; i < list.size ( ) ; i++ )
			{
				if ( i < mIntPicMaxCount )
				{
					tempList.add ( list.get ( i ) );
				}
			}
			list = tempList;
			return list;
		}
		else
		{
			return list;
		}
	}

	@Override
	protected View myInitItem ( int position , View convertView )
	{
		CommunitySelectTagAdpterItem myBaseAdapterItem = null;
		if ( convertView == null )
		{
			myBaseAdapterItem = new CommunitySelectTagAdpterItem ( mContext );
			convertView = myBaseAdapterItem.myFindView ( position , convertView );
		}
		else
		{
			myBaseAdapterItem = ( CommunitySelectTagAdpterItem ) convertView.getTag ( );
			// Recycled rows are reset first because mySetView only turns the icon on, never off.
			myBaseAdapterItem.myFormatView ( );
		}

		setBaseItemT ( myBaseAdapterItem , position , convertView );

		return convertView;
	}

	protected void mySetView ( MyBaseAdapterItem myBaseAdapterItem , int position )
	{
	}

	protected void mySetOnClick ( MyBaseAdapterItem myBaseAdapterItem , int position )
	{
	}

	public void myAddListData ( int pages )
	{
	}

	@Override
	public void mySetView ( CommunityTagData itemData , CommunitySelectTagAdpterItem myBaseAdapterItem , int position )
	{
		myBaseAdapterItem.mTv_tagName.setText ( itemData.mIv_tagParent );
		
		// There is no else branch; hiding relies on myFormatView having run in myInitItem.
		if(itemData.isSelect)
			myBaseAdapterItem.mIv_tagState.setVisibility ( View.VISIBLE );
	}

}
