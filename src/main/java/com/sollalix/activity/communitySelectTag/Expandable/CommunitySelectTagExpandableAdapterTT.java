/*
 * Feeds an ExpandableListView from a list of ItemDataEplGroup, each holding a child list of
 * ItemDataEplChild. Every count, item and id lookup goes through the getGroupCount and
 * getChildrenCount bounds checks, and returns 0, null or -1 when a position is past the end or a
 * child list is null. Group rows reuse CommunitySelectTagAdpterItem and show the state icon while
 * expanded. Child rows use ItemDataEplChildView and show the icon when the child is selected. Each
 * child bind ends with the abstract mySetOnClick, so the subclass attaches a listener to every
 * recycled view.
 */
package com.sollalix.activity.communitySelectTag.Expandable;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import com.sollalix.activity.communitySelectTag.CommunitySelectTagAdpterItem;
import com.elratro.log.MyLog;

import java.util.ArrayList;
import java.util.List;

public abstract class CommunitySelectTagExpandableAdapterTT extends BaseExpandableListAdapter 
{
	public  Context mContext = null;
	public  Activity mActivity = null;
	
	/**
	 * Starts as an empty list so the count methods work before mySetList. mySetList then replaces
	 * it with the caller's list object, so edits made through mList also reach the caller's list.
	 */
	public List<ItemDataEplGroup> mList = new ArrayList<ItemDataEplGroup> ( );

	public CommunitySelectTagExpandableAdapterTT ( Context context , Activity myContextActivity )
	{
		mContext = context;
		mActivity = myContextActivity;
	}

	public void mySetList ( List<ItemDataEplGroup> list )
	{
		// A null list is ignored, so mList keeps its last value and no refresh happens.
		if ( list != null )
		{
			mList = list;
			super.notifyDataSetChanged ( );
		}
	}

	public void clearList ( )
	{
		// mList is only null if something assigns null to this public field; in that case a fresh
		// empty list takes its place.
		if ( mList != null )
		{
			mList.clear ( );
		}
		else
		{
			mList = new ArrayList<ItemDataEplGroup> ( );
		}
		super.notifyDataSetChanged ( );
	}

	public List<ItemDataEplGroup> getList ( )
	{
		return mList;
	}

	@Override
	public boolean hasStableIds ( )
	{
		// Reports that the ids from getGroupId and getChildId, taken from the data's id fields,
		// identify the same item across data changes.
		return true;
	}

	@Override
	public boolean isChildSelectable ( int groupPosition , int childPosition )
	{
		MyLog.d ( this , "isChildSelectable_groupPosition:" + groupPosition + ",childPosition " + childPosition  );
		return true;
	}

	protected void setGroupView( int groupPosition , boolean isExpanded , ItemDataEplGroup tempItemDataEplGroup , CommunitySelectTagAdpterItem myBaseAdapterItem )
	{
		myBaseAdapterItem.mTv_tagName.setText ( tempItemDataEplGroup.name );
		// Only ever sets the icon VISIBLE. The hidden state comes from myFormatView, which runs
		// for new views inside myFindView and for recycled views in getGroupView.
		if(isExpanded)
		{
			myBaseAdapterItem.mIv_tagState.setVisibility ( View.VISIBLE );
		}
	}
	
	protected void setChildView( int groupPosition , int childPosition , boolean isLastChild , ItemDataEplChild tempItemDataEplChild , ItemDataEplChildView myBaseAdapterItem )
	{
		myBaseAdapterItem.mTv_tagName.setText ( tempItemDataEplChild.name );
		if(tempItemDataEplChild.isSelected)
		{
			myBaseAdapterItem.mIv_tagState.setVisibility ( View.VISIBLE );
		}
	}
	
	protected abstract void mySetOnClick( int groupPosition , int childPosition  ,boolean isLastChild , ItemDataEplChild tempItemDataEplChild,  ItemDataEplChildView myBaseAdapterItem  );

	@Override
	public int getGroupCount ()
	{
		return mList != null ? mList.size ( ) : 0;
	}

	@Override
	public ItemDataEplGroup getGroup ( int groupPosition )
	{
		// Example: with 3 groups, position 3 gives null, and getGroupId turns that into -1.
		return getGroupCount ( ) > groupPosition ?  mList.get ( groupPosition ) : null;
	}

	@Override
	public long getGroupId ( int groupPosition )
	{
		return getGroup( groupPosition ) != null ?  getGroup( groupPosition ).id: -1;
	}

	@Override
	public int getChildrenCount ( int groupPosition )
	{
		// A group that exists but has a null mListChild reports 0 children.
		return getGroup( groupPosition ) != null && getGroup( groupPosition ).mListChild != null  ? getGroup( groupPosition ).mListChild.size ( ) : 0;
	}

	@Override
	public ItemDataEplChild getChild ( int groupPosition , int childPosition )
	{
		// The check calls getChildrenCount, and so getGroup, again on every call. A child position
		// at or past the count, or a group with no children, yields null.
		return getChildrenCount ( groupPosition ) > 0 && getChildrenCount ( groupPosition ) > childPosition ?  getGroup( groupPosition ).mListChild.get ( childPosition ) : null;
	}

	@Override
	public long getChildId ( int groupPosition , int childPosition )
	{
		return getChild ( groupPosition , childPosition ) != null ? getChild ( groupPosition , childPosition ).id : -1;
	}

	@Override
	public View getGroupView ( int groupPosition , boolean isExpanded , View convertView , ViewGroup parent )
	{
		ItemDataEplGroup tempItemDataEplGroup = getGroup ( groupPosition );
		
		// Reads tempItemDataEplGroup.name directly, so a group must exist at groupPosition.
		MyLog.d(this , "getGroupView:" + groupPosition + ",tempItemDataEplGroup.name:" + tempItemDataEplGroup.name);
		
		CommunitySelectTagAdpterItem myBaseAdapterItem = null;
		if ( convertView == null )
		{
			myBaseAdapterItem = new CommunitySelectTagAdpterItem ( mContext );
			convertView = myBaseAdapterItem.myFindView ( groupPosition , convertView );
		}
		else
		{
			myBaseAdapterItem = ( CommunitySelectTagAdpterItem ) convertView.getTag ( );
			myBaseAdapterItem.myFormatView ( );
		}
		
		setGroupView ( groupPosition ,  isExpanded  , tempItemDataEplGroup , myBaseAdapterItem );

		return convertView;
	}

	@Override
	public View getChildView ( int groupPosition , int childPosition , boolean isLastChild , View convertView , ViewGroup parent )
	{
		ItemDataEplChild tempItemDataEplChild = getChild ( groupPosition , childPosition );
		// Reads tempItemDataEplChild.name directly, so a child must exist at these positions.
		MyLog.d(this , "getGroupView:" + groupPosition + ",childPosition: " + childPosition + ",tempItemDataEplChild.name:" + tempItemDataEplChild.name );

		ItemDataEplChildView myBaseAdapterItem = null;
		if ( convertView == null )
		{
			myBaseAdapterItem = new ItemDataEplChildView ( mContext );
			convertView = myBaseAdapterItem.myFindView ( childPosition , convertView );
		}
		else
		{
			myBaseAdapterItem = ( ItemDataEplChildView ) convertView.getTag ( );
			myBaseAdapterItem.myFormatView ( );
		}
		
		setChildView ( groupPosition ,  childPosition , isLastChild  , tempItemDataEplChild , myBaseAdapterItem  );

		
		// Runs after setChildView on every bind, including recycled views, so the listener
		// captures this child's positions and data rather than those of the row the view showed
		// before.
		mySetOnClick ( groupPosition ,  childPosition , isLastChild  , tempItemDataEplChild , myBaseAdapterItem  );
		
		return convertView;
	}

}
