/*
 * Abstract grid adapter for the photo list, with click binding left to subclasses. mySetList
 * stores the list, capped by mIntPicMaxCount unless it is -1, and refreshes the grid. myInitItem
 * builds or recycles an AddPhotoAdpterItem before setBaseItemT. mySetView draws a trailing entry
 * with image id -1 as the add tile and every other entry as a thumbnail.
 */
package com.sollalix.activity.addPhoto;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.view.View;

import com.sollalix.R;
import com.elratro.MyBaseAdapter.MyBaseAdapterItem;
import com.elratro.MyBaseAdapter.MyBaseAdapterTT;

import java.util.ArrayList;
import java.util.List;

public abstract class AddPhotoAdpterTT extends MyBaseAdapterTT<AddPhotoAdpterItem, AddPhotoActivityData>
{
	
	//最大照片数量
		private int mIntPicMaxCount=-1;
	
	public AddPhotoAdpterTT(Context context,Activity activity)
	{
		super(context,activity);
	}
	
	/**
	 * 设置并显示list数组
	 * @param list
	 */
	public void mySetList(List<AddPhotoActivityData> list)
	{	
		// A null list is ignored, so the old data stays on screen.
		if(list!=null)
		{
		
			mList=setMaxList(list);
			super.notifyDataSetChanged();
		}	
		
		
	}
	
private List<AddPhotoActivityData> setMaxList(List<AddPhotoActivityData> list)
{		
	
		// With a cap of 3 and five entries, indices 0 to 2 go into a new list; with -1 the
		// caller's list itself is kept.
		if (mIntPicMaxCount != -1)
		{
		
			List<AddPhotoActivityData> tempList = new ArrayList<AddPhotoActivityData>();
			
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
	
	
	@Override
	protected View myInitItem(int position, View convertView)
	{
		
		
		
		AddPhotoAdpterItem itemView=null;
		
		if(convertView==null)
		{
			itemView=new AddPhotoAdpterItem(mContext);
			convertView=itemView.myFindView(position, convertView);
			
		}else
		{
			itemView=(AddPhotoAdpterItem)convertView.getTag();
			// Resets a recycled cell so it keeps no earlier photo or visible state icon.
			itemView.myFormatView();
		}
		

		setBaseItemT(itemView, position, convertView);
		

		return convertView;
	}

	protected void mySetView(MyBaseAdapterItem myBaseAdapterItem,
			int position)
	{
		
	}

	protected void mySetOnClick(MyBaseAdapterItem myBaseAdapterItem,
			int position)
	{

	}

	public void myAddListData(int pages)
	{
		
	}

	@Override
	public void mySetView(AddPhotoActivityData itemData, AddPhotoAdpterItem myBaseAdapterItem, int position)
	{
		//设置显示加号和 作为“+”的图片
		if(itemData.mPhotoInfo.getImage_id()==-1&&position==mList.size()-1)
		{
			myBaseAdapterItem.mIv_Photo.setImageResource(R.drawable.tianjiazhaopian);
			// The count includes the tile itself: with 9 entries the tile shows, with 10 it is
			// hidden.
			if(mList.size()<10)
			{
				myBaseAdapterItem.mRl_All.setVisibility(View.VISIBLE);
			}
			else
			{
				myBaseAdapterItem.mRl_All.setVisibility(View.GONE);
			}
			
		}else 
		{
			//显示该照片项
			myBaseAdapterItem.mRl_All.setVisibility(View.VISIBLE);
			
			myBaseAdapterItem.mIv_Photo.setImageURI(Uri.parse(itemData.mPhotoInfo.getPath_samll_file()));
			
			myBaseAdapterItem.mIv_State.setVisibility(View.VISIBLE);
		}

		
	}
}
