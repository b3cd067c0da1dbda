/*
 * Holds the screen's state: the community id and name from the intent, the member list, the
 * selected XiaoMi list and search results. All of these start non-null, so callers can clear and
 * add without null checks. mySearch filters members into a new list.
 */
package com.sollalix.activity.communitySelectXiaoMi;

import com.caldaRen.JavaBeanCommunityUserData;
import com.caldaRen.JavaBeanCommunityXiaoMi;

import java.util.ArrayList;
import java.util.List;

public class CommunitySelectXiaoMiActivityData {
	protected String mStr_CommunityId = null;
	protected String mStr_CommunityName = null;
	protected ArrayList<JavaBeanCommunityUserData> mList_User = null;
	protected ArrayList<JavaBeanCommunityXiaoMi> mList_SelectedXiaoMi = null;
	protected List<JavaBeanCommunityUserData> mSearchList;

	public CommunitySelectXiaoMiActivityData() {
		mStr_CommunityId = "";
		mStr_CommunityName = "";
		mList_User = new ArrayList<JavaBeanCommunityUserData>();
		mSearchList = new ArrayList<JavaBeanCommunityUserData>();
		mList_SelectedXiaoMi = new ArrayList<JavaBeanCommunityXiaoMi>();

	}

	public List<JavaBeanCommunityUserData> mySearch(String str,
			ArrayList<JavaBeanCommunityUserData> oldList) {
		List<JavaBeanCommunityUserData> tempSearchList = new ArrayList<JavaBeanCommunityUserData>();
		if (oldList != null) {
			for (JavaBeanCommunityUserData tempItem : oldList) {
				// Matching is a case-sensitive substring test on name or userId, so "li" matches
				// "lily" but not "Li". A null name or userId throws.
				if (tempItem.name.contains(str)
						|| tempItem.userId.contains(str)) {
					tempSearchList.add(tempItem);
				}
			}
			return tempSearchList;
		} else {
			return tempSearchList;
		}
	}

}
