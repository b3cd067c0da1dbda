/*
 * Holds a community id, a name string and a list of CommunityContentDeleteItemData. The
 * constructor sets all three to empty values instead of null. addListItem builds a separate list
 * of fourteen items whose fields are derived from each item's index.
 */
package com.sollalix.activity.communityContentDelete;

import java.util.ArrayList;

public class CommunityContentDeleteActivityData {
	/**
	 * ================================================================================
	 * 声明变量
	 * ================================================================
	 * ================
	 */

	protected String mTv_CommunityId = null;
	protected String mTv_SheZhangName = null;

	protected ArrayList<CommunityContentDeleteItemData> mList_XiaoMi = null;

	/**
	 * ================================================================================
	 * 构造函数
	 * ================================================================================
	 */
	public CommunityContentDeleteActivityData() {
		super();
		// The fields start as empty strings and an empty list, so readers do not need to check for
		// null.
		this.mTv_CommunityId = "";
		this.mTv_SheZhangName = "";
		this.mList_XiaoMi = new ArrayList<CommunityContentDeleteItemData>();
	}

	/**
	 * Returns a new list on every call, holding items for indices 0 to 13 in order, and leaves
	 * mList_XiaoMi unchanged.
	 */
	public ArrayList<CommunityContentDeleteItemData> addListItem() {
		ArrayList<CommunityContentDeleteItemData> list = new ArrayList<CommunityContentDeleteItemData>();
		list.add(initCommunityContentData(0));
		list.add(initCommunityContentData(1));
		list.add(initCommunityContentData(2));
		list.add(initCommunityContentData(3));
		list.add(initCommunityContentData(4));
		list.add(initCommunityContentData(5));
		list.add(initCommunityContentData(6));
		list.add(initCommunityContentData(7));
		list.add(initCommunityContentData(8));
		list.add(initCommunityContentData(9));
		list.add(initCommunityContentData(10));
		list.add(initCommunityContentData(11));
		list.add(initCommunityContentData(12));
		list.add(initCommunityContentData(13));
		return list;
	}

	private CommunityContentDeleteItemData initCommunityContentData(int i) {
		// Each field is a fixed text with the index appended, not a sum. For index 3 the user id
		// is "50003" and the comment string is "103"; for index 12 the comment string is "1012".
		CommunityContentDeleteItemData mBeanListItem = new CommunityContentDeleteItemData();
		mBeanListItem.mStr_id = ""+i;
		mBeanListItem.mStr_time = "2015-06-"+ i;
		mBeanListItem.mStr_title = "多肉植物多肉植物多多肉植物多肉植物多多肉植物多肉植物多多肉植物_"+i;
		mBeanListItem.mStr_userId = "5000"+ i;
		mBeanListItem.mStr_userName = "隔壁老王_社员1_" + i;
		mBeanListItem.mStr_comment = "10"+ i;
		mBeanListItem.mStr_praise = "20" + i;
		return mBeanListItem;
	}
}
