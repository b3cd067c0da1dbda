/*
 * Adapts a list of CommunityTagData to the tag grid. mySetList stores the list, trimmed to
 * mIntPicMaxCount entries when that is not -1, and refreshes the grid. myInitItem creates or
 * recycles cell holders, and mySetView draws a real tag with its close icon or the leading
 * placeholder. Click handling is left to the activity's subclass through mySetOnClick.
 */
package com.sollalix.activity.communityCreateTag;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.sollalix.utils.communityAllTags.CommunityTagData;
import com.elratro.MyBaseAdapter.MyBaseAdapterItem;
import com.elratro.MyBaseAdapter.MyBaseAdapterTT;

import java.util.ArrayList;
import java.util.List;

public abstract class CommunityCreateTagAdpterTT extends MyBaseAdapterTT<CommunityCreateTagAdpterItem,CommunityTagData> {

	/**
	 * -1 means no cap on the number of shown entries.
	 */
	private int mIntPicMaxCount=-1;
	
	public CommunityCreateTagAdpterTT(Context context,Activity activity) {
		super(context,activity);
	}

	public void myAddListData(int pages) {
	}

	@Override
	public void myAddPageData(int pageSize) {
	}

	@Override
	public void mySetList(List<CommunityTagData> list) {
		// A null list is ignored, and the previous list stays shown.
		if (list!=null) {
			list=setMaxList(list);
			// With no cap the caller's own list object is stored, which lets the activity cast
			// mList back and share it.
			mList=list;
			super.notifyDataSetChanged();
		}
	}
	
	
	/**
	 * Keeps only the first mIntPicMaxCount items. A cap of 3 on five tags gives the first three,
	 * in a new list.
	 */
	private List<CommunityTagData> setMaxList(List<CommunityTagData> list) {
		if (mIntPicMaxCount!=-1) {
			ArrayList<CommunityTagData> listSubList=new ArrayList<CommunityTagData>();
			for (int i=0;i<list.size();i++) {
				if (i<mIntPicMaxCount) {
					listSubList.add(list.get(i));
				}
			}
			list=listSubList;
			return list;
		}
		return list;
	}
	
	@Override
	protected View myInitItem(int position, View convertView) {
		CommunityCreateTagAdpterItem myBaseAdapterItem=null;
		// A new cell inflates its layout; a recycled one takes its holder from the view tag and is
		// reset before rebinding.
		if (convertView==null) {
			myBaseAdapterItem=new CommunityCreateTagAdpterItem(mContext);
			convertView=myBaseAdapterItem.myFindView(position,convertView);
		}else {
			myBaseAdapterItem=(CommunityCreateTagAdpterItem) convertView.getTag();
			myBaseAdapterItem.myFormatView();
		}
		setBaseItemT(myBaseAdapterItem, position, convertView);
		return convertView;
	}

	protected void mySetView(MyBaseAdapterItem myBaseAdapterItem, int position) {
	}

	protected void mySetOnClick(MyBaseAdapterItem myBaseAdapterItem, int position) {
	}

	@Override
	public void mySetView(final CommunityTagData itemData,final CommunityCreateTagAdpterItem myBaseAdapterItem, final int position) {
		myBaseAdapterItem.mRl_All.setVisibility(View.VISIBLE);
		// A placeholder is only drawn in the first cell, with its own "添加" text; anywhere else it
		// is hidden, though it still counts as a grid item.
		if (-1==itemData.mIv_tagParentId) {

			if (position==0) {
				myBaseAdapterItem.mIv_bg.setVisibility(View.VISIBLE);
				myBaseAdapterItem.mTv_Name.setText(itemData.mIv_tagParent);
			}else {
				myBaseAdapterItem.mRl_All.setVisibility(View.GONE);
			}
			
		}else {
			// Real tags show the parent tag name and the close icon that marks them as
			// replaceable.
			myBaseAdapterItem.mTv_Name.setText(itemData.mIv_tagParent);
			myBaseAdapterItem.mIv_close.setVisibility(View.VISIBLE);
		}
	}

}
