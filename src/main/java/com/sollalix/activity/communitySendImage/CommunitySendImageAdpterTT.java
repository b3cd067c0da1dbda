/*
 * Grid adapter that shows the type name of each CommunityTypeData. mySetList replaces the list,
 * optionally cut to the first mIntPicMaxCount entries, and refreshes the grid. myInitItem reuses a
 * row's holder from its tag or builds a new one, then hands it to the base class, which binds the
 * data through mySetView.
 */
package com.sollalix.activity.communitySendImage;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.sollalix.utils.communityAllTypes.CommunityTypeData;
import com.elratro.MyBaseAdapter.MyBaseAdapterItem;
import com.elratro.MyBaseAdapter.MyBaseAdapterTT;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表适配器
 */
public abstract class CommunitySendImageAdpterTT extends
		MyBaseAdapterTT<CommunitySendImageAdpterItem, CommunityTypeData> {
	/**
	 * A value of -1 means no cap; any other value keeps only that many leading entries.
	 */
	private int mIntPicMaxCount = -1;

	public CommunitySendImageAdpterTT(Context mContext, Activity mActivityBase) {
		super(mContext, mActivityBase);

	}

	@Override
	public void mySetList(List<CommunityTypeData> mList) {
		// A null list is ignored, and the current items stay shown.
		if (mList != null) {
			this.mList = setMaxList(mList);
			super.notifyDataSetChanged();
		}

	}

	/**
	 * 对List进行处理
	 */
	private List<CommunityTypeData> setMaxList(List<CommunityTypeData> mList) {
		if (mIntPicMaxCount != -1) {// 需要限制list
			List<CommunityTypeData> mNewList = new ArrayList<CommunityTypeData>();
			int intCount = mList.size();
			for (int i = 0; i < intCount; i++) {
				// With a cap of 3 and 5 entries, indexes 0 to 2 are copied and the rest are
				// dropped.
				if (i < mIntPicMaxCount) {
					mNewList.add(mList.get(i));
				}
			}
			return mNewList;
		} else {// 不限制list
			return mList;
		}

	}

	@Override
	protected View myInitItem(int position, View mView) {
		CommunitySendImageAdpterItem mMyGridView_AdapterItem = null;
		if (mView == null) {// 如果view不存在，则创建
			mMyGridView_AdapterItem = new CommunitySendImageAdpterItem(mContext);
			mView = mMyGridView_AdapterItem.myFindView(position, mView);
		} else {// 如果view存在，则重新初始化
			mMyGridView_AdapterItem = (CommunitySendImageAdpterItem) mView
					.getTag();
			// A recycled row is blanked before new data is bound.
			mMyGridView_AdapterItem.myFormatView();
		}
		super.setBaseItemT(mMyGridView_AdapterItem, position, mView);// 用数据填充view
		return mView;
	}

	protected void mySetView(MyBaseAdapterItem mGridviewUtilItem, int position) {

	}

	protected void mySetOnClick(MyBaseAdapterItem mGridviewUtilItem,
			int position) {

	}

	public void myAddListData(int currentPage) {

	}

	@Override
	public void mySetView(CommunityTypeData mData,
			CommunitySendImageAdpterItem mGridviewUtilItem, int position) {
		mGridviewUtilItem.mTv_Name.setText(mData.mStrTypeName);
		
		
	}

}
