/*
 * Builds a new list of three community category entries each time it is called. The entries have
 * Chinese names, ids 0, 1 and 2, and none starts selected.
 */
package com.sollalix.utils.communityAllTypes;

import java.util.ArrayList;

public class CommunityAllTypes {
	public static ArrayList<CommunityTypeData> getCommunityAllTypes() {
		ArrayList<CommunityTypeData> tempList = new ArrayList<CommunityTypeData>();

		tempList.add(new CommunityTypeData("视频",  0));
		tempList.add(new CommunityTypeData("动态",  1));
		tempList.add(new CommunityTypeData("活动",  2));
		
		return tempList;
	}
	
}
