/*
 * Lists CommunityTypeData entries in a grid, one cell per entry, showing each entry's type name.
 * mySetList can cut the list to at most mIntPicMaxCount entries before refreshing. myInitItem
 * reuses recycled cells through the holder stored in their tags.
 */
package com.sollalix.activity.communitySendVideo;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.sollalix.utils.communityAllTypes.CommunityTypeData;
import com.elratro.MyBaseAdapter.MyBaseAdapterItem;
import com.elratro.MyBaseAdapter.MyBaseAdapterTT;

import java.util.ArrayList;
import java.util.List;

public abstract class CommunitySendVideoAdpterTT extends MyBaseAdapterTT<CommunitySendVideoAdpterItem, CommunityTypeData> {
	/**
	 * -1 means no limit, and then setMaxList returns the list it was given unchanged.
	 */
	private int mIntPicMaxCount = -1;

	public CommunitySendVideoAdpterTT(Context mContext, Activity mActivity) {
		super(mContext, mActivity);
	}

	@Override
	public void mySetList(List<CommunityTypeData> alist) {
		// A null list is ignored: the previous list stays and no refresh happens.
		if (alist != null) {
			mList = setMaxList(alist);
			super.notifyDataSetChanged();
		}
	}

	/**
	 * With a limit of 3 and 5 entries, entries 0 to 2 are copied into a new list. With -1 the
	 * caller's own list object is kept.
	 */
	private List<CommunityTypeData> setMaxList(List<CommunityTypeData> alist) {
		if (mIntPicMaxCount != -1) {
			ArrayList<CommunityTypeData> list = new ArrayList<CommunityTypeData>();
			for (int i = 0; i < alist.size(); i++) {
				if (i < mIntPicMaxCount) {
					list.add(alist.get(i));
				}
			}
			return list;
		}
		return alist;
	}

	@Override
	protected View myInitItem(int position, View convertView) {
		CommunitySendVideoAdpterItem adpterItemT = null;
		// A new holder is created only when there is no recycled view. Otherwise the holder comes
		// from the tag and its name is cleared before rebinding.
		if (null == convertView) {
			adpterItemT = new CommunitySendVideoAdpterItem(mContext);
			convertView = adpterItemT.myFindView(position, convertView);
		} else {
			adpterItemT = (CommunitySendVideoAdpterItem) convertView.getTag();
			adpterItemT.myFormatView();
		}
		super.setBaseItemT(adpterItemT, position, convertView);
		return convertView;
	}

	protected void mySetView(final MyBaseAdapterItem item, final int position) {

	}

	protected void mySetOnClick(final MyBaseAdapterItem item, final int position) {

	}

	public void myAddListData(int addCount) {
	}

	@Override
	public void mySetView(CommunityTypeData itemData, CommunitySendVideoAdpterItem myBaseAdapterItem, int position) {
		myBaseAdapterItem.mTv_Name.setText(itemData.mStrTypeName);
	}
}
