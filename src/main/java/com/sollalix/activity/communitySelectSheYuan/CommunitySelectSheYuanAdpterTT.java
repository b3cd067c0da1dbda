/*
 * Adapter for the member list. It can cut an incoming list to a maximum length, reuses rows
 * through their tagged item holders, and fills each row with the member's avatar, name and role
 * label. The activity's subclass adds the long-press and paging hooks.
 */
package com.sollalix.activity.communitySelectSheYuan;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.caldaRen.JavaBeanCommunityUserData;
import com.elratro.MyBaseAdapter.MyBaseAdapterItem;
import com.elratro.MyBaseAdapter.MyBaseAdapterTT;
import com.elratro.image.MyImageDownLoader;
import com.elratro.string.MyString;

import java.util.ArrayList;
import java.util.List;

public abstract class CommunitySelectSheYuanAdpterTT
		extends
		MyBaseAdapterTT<CommunitySelectSheYuanAdpterItem, JavaBeanCommunityUserData> {

	public CommunitySelectSheYuanAdpterTT(Context mContext, Activity mActivity) {
		super(mContext, mActivity);
	}

	// ==
	private int mIntPicMaxCount = -1;

	@Override
	public void mySetList(List<JavaBeanCommunityUserData> list) {
		// A null list is ignored, and the previous one stays displayed.
		if (list != null) {

			mList = setMaxList(list);

			super.notifyDataSetChanged();
		}
	}

	private List<JavaBeanCommunityUserData> setMaxList(
			List<JavaBeanCommunityUserData> moodList) {
		// A cap of -1 means no cap; any other value keeps only that many leading members. For
		// example, a cap of 3 on 5 members keeps the first 3.
		if (mIntPicMaxCount != -1) {
			ArrayList<JavaBeanCommunityUserData> mJavaBeanAnswerAskFriendsMoodAllList_Temp = new ArrayList<JavaBeanCommunityUserData>();
			for (int i = 0; i < moodList.size(); i++) {
				if (i < mIntPicMaxCount) {
					mJavaBeanAnswerAskFriendsMoodAllList_Temp.add(moodList
							.get(i));
				}
			}
			return mJavaBeanAnswerAskFriendsMoodAllList_Temp;
		} else {
			return moodList;
		}
	}

	@Override
	protected View myInitItem(int position, View convertView) {
		CommunitySelectSheYuanAdpterItem mMyBaseAdapterItem = null;
		// A new row builds its holder; a recycled row takes its holder from the tag set in
		// myFindView and is blanked before binding.
		if (convertView == null) {
			// ==new
			mMyBaseAdapterItem = new CommunitySelectSheYuanAdpterItem(mContext);
			convertView = mMyBaseAdapterItem.myFindView(position, convertView);
		} else {
			// ==复用
			mMyBaseAdapterItem = (CommunitySelectSheYuanAdpterItem) convertView
					.getTag();
			mMyBaseAdapterItem.myFormatView();
		}
		// ==赋值
		setBaseItemT(mMyBaseAdapterItem, position, convertView);

		return convertView;
	}

	@Override
	public void mySetView(
			JavaBeanCommunityUserData itemData,
			CommunitySelectSheYuanAdpterItem myBaseAdapterItem, int position) {

		MyImageDownLoader.displayImage_Head(itemData.image,
				myBaseAdapterItem.mIv_HeadView, 2);
		myBaseAdapterItem.mTv_Name.setText(itemData.name);

		// ==0：社长 1：小蜜 其他：社员
		if (!MyString.isEmptyStr(itemData.access)) {
			myBaseAdapterItem.mTv_Access.setVisibility(View.VISIBLE);

			// A non-empty access is parsed as a decimal integer: 0 and 1 each get their own label
			// and color, and 2 or any other number falls to the member label.
			int access = Integer.parseInt(itemData.access);

			switch (access) {
			case 0://  社长
				myBaseAdapterItem.mTv_Access.setText("社长");
				myBaseAdapterItem.mTv_Access.setTextColor(0xff970128);
				break;
			case 1:// 小蜜
				myBaseAdapterItem.mTv_Access.setText("小蜜");
				myBaseAdapterItem.mTv_Access.setTextColor(0xff366dd2);
				break;
			case 2:
			default:

				myBaseAdapterItem.mTv_Access.setTextColor(0xff565656);
				myBaseAdapterItem.mTv_Access.setText("社员");

				break;
			}
		}
	}

	// ===============默认空实现===================
	protected void mySetView(MyBaseAdapterItem mMyBaseAdapterItem, int position) {

	}

	/**
	 * These overloads take the base item type and do nothing; the typed mySetView above does the
	 * binding.
	 */
	protected void mySetOnClick(MyBaseAdapterItem myBaseAdapterItem, int position) {

	}
	

	public void myAddListData(int DataPageSize) {

	}

}
