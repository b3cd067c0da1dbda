/*
 * Adapter for the horizontal community strip, built on MyBaseAdapterTT with CommunityAdpterItem
 * holders. mySetList stores a list, trimmed to a limit if one is set, and then notifies the view.
 * myInitItem inflates a new row or reuses a tagged one, then hands the holder to setBaseItemT.
 * mySetView fills the icon and name, and the activity's subclass adds the click handling.
 */
package com.sollalix.activity.maintab_community;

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

public abstract class CommunityAdpterTT extends MyBaseAdapterTT<CommunityAdpterItem, JavaBeanMyCommunityAdpterData>
{
	/**
	 * -1 turns trimming off. Nothing shown here changes it, so setMaxList returns the list it is
	 * given.
	 */
	private int mIntPicMaxCount = -1;//最近浏览最大的数量 , -1:不做限制

	public CommunityAdpterTT(Context context, Activity activity)
	{
		super(context, activity);
	}
	@Override
	public void mySetList(List<JavaBeanMyCommunityAdpterData> list)
	{
		// A null list is ignored and the current list stays.
		if(list!=null)
		{
			this.mList = setMaxList(list);
			super.notifyDataSetChanged();	
		}
	}
	private List<JavaBeanMyCommunityAdpterData> setMaxList(List<JavaBeanMyCommunityAdpterData> list)
	{
		// For example, with a limit of 3 and 5 items, items 0 to 2 are copied; the loop still
		// walks all 5.
		if(mIntPicMaxCount != -1)
		{
			List<JavaBeanMyCommunityAdpterData> tempList = new ArrayList<JavaBeanMyCommunityAdpterData>();
			for(int i=0;i<list.size();i++)
			{
				if(i < mIntPicMaxCount)
					tempList.add(list.get(i));
			}
			
			return tempList;
		}
		else
			return list;
	}
	@Override
	protected View myInitItem(int position, View convertView)
	{
		CommunityAdpterItem myBaseAdapterItem = null;
		// A null convertView means a new row and holder; otherwise the holder comes from the tag
		// and is cleared before being filled again.
		if(convertView == null)
		{
			myBaseAdapterItem = new CommunityAdpterItem(mContext);
			convertView = myBaseAdapterItem.myFindView(position, convertView);
		}
		else
		{
			myBaseAdapterItem = (CommunityAdpterItem) convertView.getTag();
			myBaseAdapterItem.myFormatView();
		}
		
		setBaseItemT(myBaseAdapterItem, position, convertView);
		return convertView;
	}
	
	protected void mySetView(MyBaseAdapterItem myBaseAdapterItem, int position){}
	protected void mySetOnClick(MyBaseAdapterItem myBaseAdapterItem, int position){}
	
	public void myAddListData(int pages){}
	
	@Override
	public void mySetView(JavaBeanMyCommunityAdpterData itemData, CommunityAdpterItem myBaseAdapterItem , int position)
	{
		// Loads the item's image into the round icon view.
		MyImageDownLoader.displayImage_Head(itemData.image, myBaseAdapterItem.mIv_sheTuanIcon, 0);
		MyLog.d(this, "itemData.image:"+itemData.image);
		
		myBaseAdapterItem.mTv_sheTuanName.setText(itemData.name);
	}

}
