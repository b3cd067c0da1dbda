/*
 * Grid adapter that binds JavaBeanMyCommunityAdpterData into CommunityTagNewAdpterItemView cells.
 * mySetList replaces the list, cut to a maximum count when one is set, and refreshes the grid.
 * myInitItem creates or recycles a cell and passes it to the base class's setBaseItemT. The typed
 * mySetView fills the community and creator fields and picks one action label from access. The
 * activity's subclass supplies the typed mySetOnClick and myAddPageData.
 */
package com.sollalix.activity.communityTagNew;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.caldaRen.JavaBeanMyCommunityAdpterData;
import com.elratro.MyBaseAdapter.MyBaseAdapterItem;
import com.elratro.MyBaseAdapter.MyBaseAdapterTT;
import com.elratro.image.MyImageDownLoader;
import com.elratro.log.MyLog;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的社团的Adpter
 *
 */
public abstract class CommunityTagNewAdpterTT extends MyBaseAdapterTT<CommunityTagNewAdpterItemView, JavaBeanMyCommunityAdpterData>
{
	/**
	 * -1 means no limit; any other value caps how many items setMaxList keeps.
	 */
	private int mIntPicMaxCount = -1;
	public CommunityTagNewAdpterTT(Context context,Activity activity)
	{
		super(context,activity);
	}
	@Override
	public void mySetList(List<JavaBeanMyCommunityAdpterData> list) 
	{
		// A null list is ignored, so the current rows and the display stay as they are.
		if (null != list)
		{
			mList = setMaxList(list);
			super.notifyDataSetChanged();
		}
	}

	/**
	 * Example: with a cap of 4 and 10 items it returns a new list of the first 4. With -1 it
	 * returns the same list object it was given.
	 */
	private List<JavaBeanMyCommunityAdpterData> setMaxList(List<JavaBeanMyCommunityAdpterData> list)
	{
		if (mIntPicMaxCount != -1)
		{
			ArrayList<JavaBeanMyCommunityAdpterData> tempList = new ArrayList<JavaBeanMyCommunityAdpterData>();
			for (int i = 0; i < list.size(); i++)
			{
				if (i < mIntPicMaxCount)
				{
					tempList.add(list.get(i));
				}
			}
			return tempList;
		}
		else
		{
			return list;
		}
	}
	@Override
	protected View myInitItem(int position, View convertView)
	{
		CommunityTagNewAdpterItemView myBaseAdapterItem;
		// A null convertView gets a newly inflated cell. Otherwise the tagged item is reset so
		// labels from the previous position are hidden.
		if (convertView == null)
		{
			myBaseAdapterItem = new CommunityTagNewAdpterItemView(mContext);
			convertView = myBaseAdapterItem.myFindView(position, convertView);
		}
		else
		{
			myBaseAdapterItem = ((CommunityTagNewAdpterItemView) convertView.getTag());
			myBaseAdapterItem.myFormatView();
		}
		
		setBaseItemT(myBaseAdapterItem, position, convertView);
		return convertView;
	}
	
	/**
	 * This untyped overload and the untyped mySetOnClick below are separate from the typed methods
	 * that actually bind rows and clicks.
	 */
	protected void mySetView(MyBaseAdapterItem myBaseAdapterItem, int position) 
	{
	}
	
	protected void mySetOnClick(MyBaseAdapterItem myBaseAdapterItem, int position)
	{
	}
	public void myAddListData(int pages) 
	{
		
	}
	
	@Override
	public void mySetView(JavaBeanMyCommunityAdpterData itemData,
			CommunityTagNewAdpterItemView myBaseAdapterItem, int position)
	{
		MyLog.d(this, "我的社团_itemData_ communityName:" + itemData.name);
		MyImageDownLoader.displayImage_Head(itemData.image, myBaseAdapterItem.mIv_CommunityIcon,2);
		myBaseAdapterItem.mTv_CommunityName.setText(itemData.name);
		// Example: communitId "105" shows "社团 ID:105", the same prefix that myFormatView resets
		// to.
		myBaseAdapterItem.mTv_CommunityId.setText("社团 ID:" + itemData.communitId);
		
		myBaseAdapterItem.mTv_PersonalName.setText(itemData.createusername);
		// The count is prefixed with two spaces, e.g. 12 shows "  12".
		myBaseAdapterItem.mTv_PersonalCount.setText("  " + itemData.count);
		MyImageDownLoader.displayImage_Head(itemData.createUserImage, myBaseAdapterItem.mIv_PersonalIcon,2);
		
		// Access "0" or "1" shows manage, "2" shows focus, and anything else, including null,
		// shows join. The activity's click handlers check these same values.
		if ("0".equals(itemData.access) || "1".equals(itemData.access))
		{
			myBaseAdapterItem.mTv_CommunityManage.setVisibility(View.VISIBLE);
		}
		else if("2".equals(itemData.access))
		{
			myBaseAdapterItem.mTv_CommunityFocus.setVisibility(View.VISIBLE);
		}else
		{
			myBaseAdapterItem.mTv_CommunityJoin.setVisibility(View.VISIBLE);
		}
	}
}
