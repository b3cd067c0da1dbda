/*
 * Binds CommunityContentDeleteItemData items to post rows. Each row shows the item's time after
 * conversion by GetTimeNum, along with its title, praise count and comment count. mySetList can
 * trim the incoming list through setMaxList, stores it in the inherited mList and refreshes the
 * view. myInitItem creates a CommunityContentDeleteAdpterItem for a new row, or takes the holder
 * back from a recycled view's tag and clears it, and then passes it to the inherited setBaseItemT.
 * The class is abstract, so it is used through a subclass.
 */
package com.sollalix.activity.communityContentDelete;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.sollalix.utils.getTimeNum.GetTimeNum;
import com.elratro.MyBaseAdapter.MyBaseAdapterItem;
import com.elratro.MyBaseAdapter.MyBaseAdapterTT;

import java.util.ArrayList;
import java.util.List;

public abstract class CommunityContentDeleteAdpterTT
		extends
		MyBaseAdapterTT<CommunityContentDeleteAdpterItem, CommunityContentDeleteItemData> {

	/**
	 * ================================================================================
	 * 构造函数
	 * ================================================================================
	 */
	public CommunityContentDeleteAdpterTT(Context context, Activity activity) {
		super(context, activity);
	}
	// ==================================================================================================================================================================
	/***********************************************************************************************************************************************************************************
	 * 修改list
	 ***********************************************************************************************************************************************************************************/
	@Override
	public void mySetList(List<CommunityContentDeleteItemData> list) {
		// A null list is ignored, so mList keeps its previous contents and no refresh happens.
		if (list != null) {
			this.mList = setMaxList(list);
			super.notifyDataSetChanged();
		}
	}

	/***********************************************************************************************************************************************************************************
	 * 修改list（最大值），-1表示不限制
	 ***********************************************************************************************************************************************************************************/

	private int mIntPicMaxCount = -1;

	/**
	 * With the cap at -1 the same list object is returned. Otherwise a new list holds at most
	 * mIntPicMaxCount items from the front: a cap of 10 over 14 items keeps indices 0 to 9.
	 */
	private List<CommunityContentDeleteItemData> setMaxList(
			List<CommunityContentDeleteItemData> list) {
		if (this.mIntPicMaxCount != -1) {
			ArrayList<CommunityContentDeleteItemData> templist = new ArrayList<CommunityContentDeleteItemData>();
			// Every index is walked, but only those below the cap are copied.
			for (int i = 0; i < list.size(); i++) {
				if (i < mIntPicMaxCount) {
					templist.add(list.get(i));
				}
			}
			list = templist;
			return list;
		} else {
			return list;
		}
	}

	// ==================================================================================================================================================================
	/***********************************************************************************************************************************************************************************
	 * 必须实现的MyBaseAdapterTT抽象方法和函数
	 ***********************************************************************************************************************************************************************************/
	@Override
	protected View myInitItem(int position, View convertView) {
		// 如果convertView不存在，创建新的MyBaseAdapterItem对象
		// 并且实例化此对象的View
		// convertView 跟MyBaseAdapterItem 是彼此绑定的，一一对应的
		CommunityContentDeleteAdpterItem mMyBaseAdapterItem = null;
		// With no recycled view, a new holder inflates the row, tags the view with itself and
		// clears the fields.
		if (convertView == null) {
			mMyBaseAdapterItem = new CommunityContentDeleteAdpterItem(mContext);
			convertView = mMyBaseAdapterItem.myFindView(position, convertView);
		} else {
			// A recycled view's tag is the holder that CommunityContentDeleteAdpterItem.myFindView
			// stored there. myFormatView clears its texts and background before the new values are
			// set.
			mMyBaseAdapterItem = (CommunityContentDeleteAdpterItem) convertView
					.getTag();
			mMyBaseAdapterItem.myFormatView();
		}
		// 设置值
		setBaseItemT(mMyBaseAdapterItem, position, convertView);
		return convertView;
	}

	/**
	 * These untyped overloads are left empty. Row values are set by the typed mySetView below.
	 */
	protected void mySetView(MyBaseAdapterItem mMyBaseAdapterItem, int position) {
	}

	protected void mySetOnClick(MyBaseAdapterItem mMyBaseAdapterItem,
			int position) {
	}

	/**
	 * Has an empty body, so calling it with a list index loads nothing.
	 */
	public void myAddListData(int intListIndex) {
	}

	/***********************************************************************************************************************************************************************************
	 * 根据intPosition位置，把mBeanData的数据赋值给mMyBaseAdapterItem的view
	 ***********************************************************************************************************************************************************************************/
	@Override
	public void mySetView(CommunityContentDeleteItemData mBeanData,
			CommunityContentDeleteAdpterItem mMyBaseAdapterItem, int intPosition) {
		// 消息时间
		mMyBaseAdapterItem.mTv_Time.setText(GetTimeNum.getTimeNum(mBeanData.mStr_time));
		// 消息状态——标题
		mMyBaseAdapterItem.mTv_Title.setText(mBeanData.mStr_title);
		// 消息点赞——数量
		mMyBaseAdapterItem.mTv_Praise.setText(mBeanData.mStr_praise);
		// 消息评论——数量
		mMyBaseAdapterItem.mTv_Comment.setText(mBeanData.mStr_comment);
	}

}
