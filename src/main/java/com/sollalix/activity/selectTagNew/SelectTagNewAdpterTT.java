/*
 * Grid adapter for the tag cells. mySetList stores the list, cut to mIntPicMaxCount items when a
 * maximum is set, and refreshes the grid. myInitItem creates a new cell holder or reuses a
 * recycled one. mySetView then chooses each cell's icon from its mIsTag flag. The class is
 * abstract, so the activity subclasses it to add click handling.
 */
package com.sollalix.activity.selectTagNew;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.elratro.MyBaseAdapter.MyBaseAdapterItem;
import com.elratro.MyBaseAdapter.MyBaseAdapterTT;

import java.util.ArrayList;
import java.util.List;

public abstract class SelectTagNewAdpterTT extends MyBaseAdapterTT<SelectTagNewAdpterItem, SelectTagNewAdpterItemData>
{
	/**
	 * -1 means no limit. Nothing shown here changes it, so setMaxList passes the caller's list
	 * through unchanged.
	 */
	private int mIntPicMaxCount = -1;
	public SelectTagNewAdpterTT(Context context, Activity activity)
	{
		super(context, activity);
	}
	
	@Override
	public void myAddPageData(int dataPageSize)
	{
		
	}
	
	@Override
	public void mySetList(List<SelectTagNewAdpterItemData> list)
	{
		// A null list is ignored and the previous list stays in place.
		if(list != null)
		{
			//如果是回显最多多少张图,就裁剪
			mList = setMaxList(list);
			
			super.notifyDataSetChanged();
		}
	}
	
	/**
	 * 最多显示的图片数量
	 */
	private List<SelectTagNewAdpterItemData> setMaxList(List<SelectTagNewAdpterItemData> mList)
	{
		if(mIntPicMaxCount == -1)
			return mList;

		List<SelectTagNewAdpterItemData> tempList = new ArrayList<SelectTagNewAdpterItemData>();
		// Keeps only the first mIntPicMaxCount items, e.g. a maximum of 3 over 12 items keeps
		// indices 0 to 2 in a new list.
		for(int i=0; i<mList.size(); i++)
		{
			if(i < mIntPicMaxCount)
				tempList.add(mList.get(i));
		}
		mList = tempList;
		return mList;
	}

	@Override
	public void mySetView(SelectTagNewAdpterItemData itemData, SelectTagNewAdpterItem myBaseAdapterItem, int position)
	{
		if(itemData.mIsTag)
		{
			myBaseAdapterItem.mIv_Photo.setImageResource(itemData.mIconId);
		}else{
			myBaseAdapterItem.mIv_Photo.setImageResource(itemData.mIconIdHint);
		}
	}

	protected void mySetView(MyBaseAdapterItem f_MyBaseAdapterItem, int position)
	{
		
	}

	protected void mySetOnClick(MyBaseAdapterItem f_MyBaseAdapterItem, int position)
	{
		
	}

	@Override
	protected View myInitItem(int position, View convertView)
	{
		SelectTagNewAdpterItem myBaseAdapterItem;
		
		// A null convertView means nothing to recycle, so a new holder inflates its view.
		// Otherwise the holder stored by setTag is fetched and reset to defaults.
		if(convertView == null)
		{
			myBaseAdapterItem = new SelectTagNewAdpterItem(mContext);
			convertView = myBaseAdapterItem.myFindView(position, convertView);
		}else{
			myBaseAdapterItem = (SelectTagNewAdpterItem)convertView.getTag();
			myBaseAdapterItem.myFormatView();
		}
		setBaseItemT(myBaseAdapterItem, position, convertView);
		return convertView;
	}

	public void myAddListData(int pages)
	{
		
	}
}
