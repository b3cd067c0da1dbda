/*
 * Adapter for the all-communities list. mySetList trims incoming rows through setMaxList and
 * redraws. myInitItem creates or reuses a row holder, blanks it and passes it to setBaseItemT, and
 * mySetView fills the row from a tag code. The class is abstract, so a subclass must supply the
 * click and paging hooks.
 */
package com.sollalix.activity.maintab_community.allFragment;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.sollalix.utils.communityAllTags.CommunityAllTagType;
import com.caldaRen.JavaBeanAllCommunityAdpterItemData;
import com.elratro.MyBaseAdapter.MyBaseAdapterItem;
import com.elratro.MyBaseAdapter.MyBaseAdapterTT;

import java.util.ArrayList;
import java.util.List;

public abstract class AllCommunityAdpterTT extends MyBaseAdapterTT<AllCommunityAdpterItemView, JavaBeanAllCommunityAdpterItemData>
{
	/**
	 * -1 means no cap; any other value limits how many rows setMaxList keeps.
	 */
	private int mIntPicMaxCount = -1;

	public AllCommunityAdpterTT(Context context, Activity activity)
	{
		super(context, activity);
	}

	@Override
	public void mySetList(List<JavaBeanAllCommunityAdpterItemData> list)
	{
		// A null list is ignored, so the previous rows stay and no redraw happens.
		if (list != null)
		{
			this.mList = setMaxList(list);
			super.notifyDataSetChanged();
		}
	}

	/**
	 * With a cap it copies the first mIntPicMaxCount entries into a new list, e.g. a cap of 3 on 5
	 * items keeps indexes 0 to 2. With -1 it returns the caller's list object itself.
	 */
	private List<JavaBeanAllCommunityAdpterItemData> setMaxList(List<JavaBeanAllCommunityAdpterItemData> list)
	{
		if (mIntPicMaxCount != -1)
		{
			ArrayList<JavaBeanAllCommunityAdpterItemData> tempList = new ArrayList<JavaBeanAllCommunityAdpterItemData>();
			for (int i = 0; i < list.size(); i++)
			{
				if (i < mIntPicMaxCount)
				{
					tempList.add(list.get(i));
				} else
				{
					break;
				}
			}
			return tempList;
		}
		return list;
	}

	@Override
	protected View myInitItem(int position, View convertView)
	{
		AllCommunityAdpterItemView myBaseAdapterItem;
		if (convertView == null)
		{
			myBaseAdapterItem = new AllCommunityAdpterItemView(mContext);
			convertView = myBaseAdapterItem.myFindView(position, convertView);
		} else
		{
			myBaseAdapterItem = (AllCommunityAdpterItemView) convertView.getTag();
			// A recycled row still shows the previous item's text and icon, so it is blanked
			// before setBaseItemT fills it for this position.
			myBaseAdapterItem.myFormatView();
		}
		setBaseItemT(myBaseAdapterItem, position, convertView);
		return convertView;
	}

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
	public void mySetView(JavaBeanAllCommunityAdpterItemData itemData, AllCommunityAdpterItemView myBaseAdapterItem, int position)
	{
		// The tag name comes from looking up seriesone, followed by the count, e.g. a count of 5
		// adds (5个社团). The icon comes from the same seriesone lookup.
		myBaseAdapterItem.mTv_Name.setText(CommunityAllTagType.switchTagName(itemData.seriesone) + "(" + itemData.count + "个社团)");
		myBaseAdapterItem.mTv_Info.setText(itemData.name);
		myBaseAdapterItem.mIv_Icon.setImageResource(CommunityAllTagType.switchDrawableId(itemData.seriesone));
	}

}
