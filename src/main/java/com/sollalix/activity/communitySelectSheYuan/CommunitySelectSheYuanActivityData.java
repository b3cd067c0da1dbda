/*
 * Mutable state for the member screen: the community id and name from the intent, and the member
 * list that paging fills and deletes shrink.
 */
package com.sollalix.activity.communitySelectSheYuan;

import com.caldaRen.JavaBeanCommunityUserData;

import java.util.ArrayList;

public class CommunitySelectSheYuanActivityData {

	protected String mStr_CommunityId = null;
	protected String mStr_CommunityName = null;

	// ==社团成员列表
	protected ArrayList<JavaBeanCommunityUserData> mList_User = null;

	// ==
	public CommunitySelectSheYuanActivityData() {
		mStr_CommunityId = "";
		mStr_CommunityName = "";
		mList_User = new ArrayList<JavaBeanCommunityUserData>();
	}

}
