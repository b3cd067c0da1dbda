/*
 * Feeds the XiaoMi list. mySetList optionally trims the incoming list to a maximum count and then
 * notifies the list view. myInitItem creates a new row holder or reuses the one tagged on a
 * recycled view, then passes the holder to setBaseItemT. mySetView writes the entry's name into
 * the row, and the click hooks are left empty.
 */
package com.sollalix.activity.communityManageNew;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.caldaRen.JavaBeanCommunityXiaoMi;
import com.elratro.MyBaseAdapter.MyBaseAdapterItem;
import com.elratro.MyBaseAdapter.MyBaseAdapterTT;

import java.util.ArrayList;
import java.util.List;

public class CommunityXiaoMiAdpterTT extends
		MyBaseAdapterTT<CommunityXiaoMiAdpterItem, JavaBeanCommunityXiaoMi> {

	public CommunityXiaoMiAdpterTT(Context context, Activity activity) {
		super(context, activity);
	}

	/**
	 * The value -1 means no limit, and nothing in this class changes it, so setMaxList currently
	 * returns the list unchanged. With a limit of 2 and five entries, only the first two would be
	 * kept.
	 */
	private int mIntPicMaxCount = -1;

	@Override
	public void mySetList(List<JavaBeanCommunityXiaoMi> list) {
		// A null list is ignored, so the previous list stays on screen and no refresh happens.
		if (list != null) {
			mList = setMaxList(list);
			super.notifyDataSetChanged();
		}
	}

	/**
	 * 截取有效数据
	 */
	private List<JavaBeanCommunityXiaoMi> setMaxList(
			List<JavaBeanCommunityXiaoMi> list) {
		if (mIntPicMaxCount != -1) {
			ArrayList<JavaBeanCommunityXiaoMi> tempList = new ArrayList<JavaBeanCommunityXiaoMi>();

			for (int i = 0; i < list.size(); i++) {
				if (i < mIntPicMaxCount) {
					tempList.add(list.get(i));
				}
			}

			list = tempList;

			return list;
		} else
			return list;
	}

	@Override
	protected View myInitItem(int position, View view) {
		CommunityXiaoMiAdpterItem myBaseAdapterItem = null;
		// A null view means the list has nothing to recycle. Otherwise the holder stored as the
		// view's tag is reused, and myFormatView clears its old name first.
		if (view == null) {
			myBaseAdapterItem = new CommunityXiaoMiAdpterItem(mContext);
			view = myBaseAdapterItem.myFindView(position, view);
		} else {
			myBaseAdapterItem = (CommunityXiaoMiAdpterItem) view.getTag();
			myBaseAdapterItem.myFormatView();
		}

		setBaseItemT(myBaseAdapterItem, position, view);

		return view;
	}

	protected void mySetView(MyBaseAdapterItem myBaseAdapterItem, int position) {

	}

	protected void mySetOnClick(MyBaseAdapterItem myBaseAdapterItem, int position) {

	}

	public void myAddListData(int pages) {

	}

	@Override
	public void mySetView(JavaBeanCommunityXiaoMi lb_ItemData,
			CommunityXiaoMiAdpterItem myBaseAdapterItem, int position) {
		myBaseAdapterItem.mTv_Name.setText(lb_ItemData.name);
	}

	@Override
	public void mySetOnClick(JavaBeanCommunityXiaoMi itemData,
			CommunityXiaoMiAdpterItem myBaseAdapterItem, int position) {

	}

}
