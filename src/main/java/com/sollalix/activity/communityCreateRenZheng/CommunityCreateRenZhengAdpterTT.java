/*
 * Feeds photo entries to the grid, optionally keeping only the first few. myInitItem either
 * inflates a new cell or reuses the one stored in the view tag and resets it, then binds it
 * through setBaseItemT. mySetView draws an add button for a trailing entry with image id -1. Every
 * other entry shows its thumbnail together with a close icon.
 */
package com.sollalix.activity.communityCreateRenZheng;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.view.View;

import com.sollalix.R;
import com.elratro.MyBaseAdapter.MyBaseAdapterItem;
import com.elratro.MyBaseAdapter.MyBaseAdapterTT;
import com.elratro.string.MyString;

import java.util.ArrayList;
import java.util.List;

public abstract class CommunityCreateRenZhengAdpterTT extends MyBaseAdapterTT<CommunityCreateRenZhengAdpterItem, CommunityCreateRenIconData>
{
	/**
	 * A value of -1 means no limit.
	 */
	private int mIntPicMaxCount = -1; // 最大可选择的照片数目

	public CommunityCreateRenZhengAdpterTT(Context mContext, Activity mMyActivity)
	{
		super(mContext, mMyActivity);
	}
	
	@Override
	public void mySetList(List<CommunityCreateRenIconData> list_)
	{
		// A null list is ignored, so the grid keeps showing its earlier data.
		if (list_ != null)
		{
			mList = setMaxList(list_);
			
			super.notifyDataSetChanged();
		}
	}

	/**
	 * With a limit of 3 and five entries, only indices 0–2 are copied into a new list. With -1,
	 * the given list is returned as it is.
	 */
	private List<CommunityCreateRenIconData> setMaxList(List<CommunityCreateRenIconData> list_)
	{
		if (mIntPicMaxCount != -1)
		{
			List<CommunityCreateRenIconData> List_temp = new ArrayList<CommunityCreateRenIconData>();
			for (int i = 0; i < list_.size(); i++)
			{
				if (i < mIntPicMaxCount)
				{
					List_temp.add(list_.get(i));
				}
			}
			return List_temp;
		}
		else
		{
			return list_;
		}
	}
	
	@Override
	protected View myInitItem(int iPosition, View oldView)
	{
		CommunityCreateRenZhengAdpterItem cItem = null;
		View newView = null;

		if (oldView == null)
		{
			cItem = new CommunityCreateRenZhengAdpterItem(mContext);
			newView = cItem.myFindView(iPosition, oldView);
		}
		else
		{
			newView = oldView;
			cItem = (CommunityCreateRenZhengAdpterItem) newView.getTag();
			cItem.myFormatView();
		}

		setBaseItemT(cItem, iPosition, newView);

		return newView;
	}

	protected void mySetView(MyBaseAdapterItem cItem, int iPosition)
	{
		
	}

	protected void mySetOnClick(MyBaseAdapterItem cItem, int iPosition)
	{
		
	}

	public void myAddListData(int iCount)
	{
		
	}

	@Override
	public void mySetView(CommunityCreateRenIconData data_, CommunityCreateRenZhengAdpterItem cItem, int iPosition)
	{
		
		// The add button appears only when the entry is also last; an id of -1 at any other
		// position is drawn as a photo.
		if (data_.mPhotoInfo.getImage_id() == -1 && iPosition == mList.size() - 1)
		{
			cItem.mIv_bg.setImageResource(R.drawable.fbck_btn_zhaopian1);//加号
		}
		else
		{
			// An empty small-file path leaves the image blank, but the close icon is still shown.
			if (!MyString.isEmptyStr(data_.mPhotoInfo.getPath_samll_file()))
			{
				cItem.mIv_bg.setImageURI(Uri.parse(data_.mPhotoInfo.getPath_samll_file()));
			}
			
			cItem.mIv_close.setVisibility(View.VISIBLE);
		}
	}
	
	@Override
	public void myAddPageData(int iCount)
	{
		
	}
}
