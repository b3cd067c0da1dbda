/*
 * Holds the intent's community id and name and the loaded members; all three start empty rather
 * than null, so callers can test and append directly.
 */
package com.sollalix.activity.communitySheYuan;

import com.caldaRen.JavaBeanCommunityUserData;

import java.util.ArrayList;

public class CommunitySheYuanActivityData {
	protected String mStr_CommunityId = null;
	protected String mStr_CommunityName = null;
	protected ArrayList<JavaBeanCommunityUserData> mList_User = null;

	public CommunitySheYuanActivityData() {
		mStr_CommunityId = "";
		mStr_CommunityName = "";
		mList_User = new ArrayList<JavaBeanCommunityUserData>();
	}

}
