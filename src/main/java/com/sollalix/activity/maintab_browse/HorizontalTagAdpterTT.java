/*
 * Adapter for the horizontal tag bar, binding SelectTagNewAdpterItemData records to
 * HorizontalTagAdpterItem views. It follows the same path as the feed adapter. mySetList caps and
 * swaps the list and notifies the view, and myInitItem creates or recycles and resets a holder.
 * mySetView writes the tag name and reveals the icon for records whose mIsTag is true.
 */
package com.sollalix.activity.maintab_browse;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.sollalix.activity.selectTagNew.SelectTagNewAdpterItemData;
import com.elratro.MyBaseAdapter.MyBaseAdapterItem;
import com.elratro.MyBaseAdapter.MyBaseAdapterTT;
import com.elratro.log.MyLog;

import java.util.ArrayList;
import java.util.List;

public abstract class HorizontalTagAdpterTT extends
		MyBaseAdapterTT<HorizontalTagAdpterItem, SelectTagNewAdpterItemData> {

	/**
	 * -1 means setMaxList keeps every record; a value n keeps the first n.
	 */
	private int mIntPicMaxCount = -1;

	public HorizontalTagAdpterTT(Context instanceContext, Activity instanceActivity) {
		super(instanceContext, instanceActivity);
	}

	public void mySetList(List<SelectTagNewAdpterItemData> list) {
		if (list != null) {
			mList = setMaxList(list);			
			super.notifyDataSetChanged();
		}
	}

	/**
	 * With a cap n, copies indices 0 to n-1 into a new list; with -1, returns the given list
	 * itself.
	 */
	private List<SelectTagNewAdpterItemData> setMaxList(List<SelectTagNewAdpterItemData> list) {
		if (mIntPicMaxCount != -1) {

			ArrayList<SelectTagNewAdpterItemData> tempList = new ArrayList<SelectTagNewAdpterItemData>();
			for (int i = 0; i < list.size(); i++) {
				if (i < mIntPicMaxCount) {
					tempList.add(list.get(i));
				}
			}

			return tempList;
		} else {
			return list;
		}
	}

	
	protected View myInitItem(int position, View convertView) {

		HorizontalTagAdpterItem myBaseAdapterItem = null;
		if (convertView == null) {

			myBaseAdapterItem = new HorizontalTagAdpterItem(mContext);
			convertView = myBaseAdapterItem.myFindView(position, convertView);

		} else {
			// Recycled views carry their holder as the tag. Resetting hides the icon again, which
			// mySetView relies on, since it only ever makes the icon visible.
			myBaseAdapterItem = (HorizontalTagAdpterItem) convertView.getTag();
			myBaseAdapterItem.myFormatView();

		}

		setBaseItemT(myBaseAdapterItem, position, convertView);

		return convertView;
	}

	protected void mySetView(MyBaseAdapterItem myBaseAdapterItem, int position) {
	}

	protected void mySetOnClick(MyBaseAdapterItem myBaseAdapterItem, int position) {
		
	}

	public void myAddListData(int pages) {
	}

	@Override
	public void mySetView(SelectTagNewAdpterItemData itemData, HorizontalTagAdpterItem myBaseAdapterItem,
			int position) {
		MyLog.d(this, "标签墙_itemData_ mStrName:" + itemData.mStrName + ", mIsTag: " + itemData.mIsTag);
		myBaseAdapterItem.mTv_Name.setText(itemData.mStrName);
		if(itemData.mIsTag){
			myBaseAdapterItem.mIv_AiXin.setVisibility(View.VISIBLE);
		}
	}

}
