/*
 * Abstract adapter for the category tile grid, with click binding left to subclasses. mySetList
 * stores the list, capped by mIntPicMaxCount unless it is -1, and refreshes the view; a null list
 * is ignored. myInitItem builds an AllCommunityAdpterItemView for a new cell, or takes the one
 * tagged on a recycled view and clears its image, then hands it to setBaseItemT. mySetView logs
 * the entry's name and shows its mIconId drawable.
 */
package com.sollalix.activity.allCommunityType;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.elratro.MyBaseAdapter.MyBaseAdapterItem;
import com.elratro.MyBaseAdapter.MyBaseAdapterTT;
import com.elratro.log.MyLog;

import java.util.ArrayList;
import java.util.List;

/**
 * 圈子分类标签列表的adapterTT
 */
public abstract class AllCommunityAllAdpterTT extends MyBaseAdapterTT<AllCommunityAdpterItemView, AllCommunityAdpterItemData>
{
	
	//最大数据数量
		private int mIntPicMaxCount=-1;	
	
		
	public AllCommunityAllAdpterTT(Context context,Activity activity)
	{
		super(context,activity);
	}
	
	/**
	 * 设置并显示list数组
	 * @param list
	 */
	public void mySetList(List<AllCommunityAdpterItemData> list)
	{	
		if(list!=null)
		{		
			mList=setMaxList(list);
			super.notifyDataSetChanged();
		}	
		
	}
	
	/**限制最大数据长度*/
private List<AllCommunityAdpterItemData> setMaxList(List<AllCommunityAdpterItemData> list)
{		
	
		// With -1 the caller's list is returned as is; with a cap of 4 and twelve entries, a new
		// list of the first four is built.
		if (mIntPicMaxCount != -1)
		{
		
			List<AllCommunityAdpterItemData> tempList = new ArrayList<AllCommunityAdpterItemData>();
			
			for(int i=0;i<list.size();i++)
			{
				if (i < mIntPicMaxCount)
				{	
					tempList.add(list.get(i));										
				}	
				
			}	
				return tempList;
			
		}
			return list;

}	
	
	
	/**创建或复用item控件*/
	@Override
	protected View myInitItem(int position, View convertView)
	{
		AllCommunityAdpterItemView itemView=null;
		if(convertView==null)
		{
			itemView=new AllCommunityAdpterItemView(mContext);
			convertView=itemView.myFindView(position, convertView);
		}else
		{
			itemView=(AllCommunityAdpterItemView)convertView.getTag();
			itemView.myFormatView();
		}		
		setBaseItemT(itemView, position, convertView);
		return convertView;
	}

	protected void mySetView(MyBaseAdapterItem myBaseAdapterItem,int position)
	{
		
	}

	protected void mySetOnClick(MyBaseAdapterItem myBaseAdapterItem,int position)
	{

	}

	public void myAddListData(int pages)
	{
		
	}

	@Override
	public void mySetView(AllCommunityAdpterItemData itemData, AllCommunityAdpterItemView myBaseAdapterItem, int position)
	{
		
		
			MyLog.d(this,"标签墙_itemData_ mStrName:" +itemData.mStrName);
			//设置标签的背景图片
			myBaseAdapterItem.mIv_type.setImageResource(itemData.mIconId);
	
	}
	
	

}
