/*
 * Shows each CommunityTypeData as a row with its name and a picked or unpicked icon. mySetList
 * optionally trims the list to mIntPicMaxCount items, myInitItem creates or reuses a row holder,
 * and mySetView paints the row from the item's isSelect flag. Click handling is left abstract for
 * the activity to supply.
 */
package com.sollalix.activity.communitySelectType;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.sollalix.R;
import com.sollalix.utils.communityAllTypes.CommunityTypeData;
import com.elratro.MyBaseAdapter.MyBaseAdapterItem;
import com.elratro.MyBaseAdapter.MyBaseAdapterTT;

import java.util.ArrayList;
import java.util.List;

public abstract class CommunitySelectTypeAdpterTT extends
		MyBaseAdapterTT<CommunitySelectTypeAdpterItem, CommunityTypeData> {

	private int mIntPicMaxCount = -1; // 最多显示的数量，-1 表示不限制

	public CommunitySelectTypeAdpterTT(Context context, Activity activity) {
		super(context, activity);
	}

	@Override
	public void mySetList(List<CommunityTypeData> list) {
		// A null list is ignored, keeping whatever list was shown before.
		if (list != null) {
			mList = setMaxList(list);

			super.notifyDataSetChanged();
		}
	}

	/**
	 * 
	 * setMaxList:限制列表最多只保留 mIntPicMaxCount 项 <BR>
	 * mIntPicMaxCount 为 -1 时原样返回。
	 * 
	 * @param mList
	 * @return List<CommunityTypeData>
	 */
	private List<CommunityTypeData> setMaxList(List<CommunityTypeData> mList) {
		// With a cap of 3 and 5 items, only items 0 to 2 are copied. With -1 the same list object
		// comes back, so later set calls through mList write into the caller's list.
		if (mIntPicMaxCount != -1) {
			ArrayList<CommunityTypeData> arrayList = new ArrayList<CommunityTypeData>();
			for (int i = 0; i < mList.size(); i++) {
				if (i < mIntPicMaxCount) {
					arrayList.add(mList.get(i));
				}
			}
			return arrayList;
		} else {
			return mList;
		}
	}

	@Override
	protected View myInitItem(int position, View convertView) {
		CommunitySelectTypeAdpterItem myBaseAdapterItem;

		// The first use of a row inflates a new holder; recycled rows get theirs back from the tag
		// set in myFindView and are cleared before rebinding.
		if (convertView == null) {
			myBaseAdapterItem = new CommunitySelectTypeAdpterItem(mContext);
			convertView = myBaseAdapterItem
					.myFindView(position, convertView);
		} else {
			myBaseAdapterItem = (CommunitySelectTypeAdpterItem) convertView
					.getTag();
			myBaseAdapterItem.myFormatView();
		}

		setBaseItemT(myBaseAdapterItem, position, convertView);
		return convertView;
	}

	protected void mySetView(MyBaseAdapterItem myBaseAdapterItem, int position) {
	}

	protected void mySetOnClick(MyBaseAdapterItem myBaseAdapterItem,int position) {
	}

	public void myAddListData(int datumPage) {}

	@Override
	public void mySetView(final CommunityTypeData itemData,CommunitySelectTypeAdpterItem myBaseAdapterItem, final int position) {
		// 标签名称
		myBaseAdapterItem.mTv_tagName.setText(itemData.mStrTypeName);
		
		if(itemData.isSelect){
			myBaseAdapterItem.mIv_tagState.setImageResource(R.drawable.xuanze_selected);
		}else{
			myBaseAdapterItem.mIv_tagState.setImageResource(R.drawable.xuanze_default);
		}
	}

}
