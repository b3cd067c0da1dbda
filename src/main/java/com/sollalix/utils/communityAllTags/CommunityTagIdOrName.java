/*
 * Turns a tag id back into its display name by scanning the full tag list from CommunityAllTagType
 * for entries whose id matches at the requested level.
 */
package com.sollalix.utils.communityAllTags;

import java.util.ArrayList;

public class CommunityTagIdOrName {
	
	/**
	 * 根据标签Id和级别(1/2/3)获取标签名
	 */
	public static String getName(long favCode, int level) {
		 StringBuffer name = new StringBuffer();
		 final ArrayList<CommunityTagData> list= CommunityAllTagType.getCommunityAllTags(); 
		 for(CommunityTagData communityTagData: list) {
			// Level picks which id field is compared: 1 parent, 2 child, 3 last; any other level,
			// or no match, leaves the result empty.
			switch (level) {
			case 1:
				if (communityTagData.mIv_tagParentId == favCode){
					name.append(communityTagData.mIv_tagParent);
				}
				break;
			case 2:
				if (communityTagData.mIv_tagChildId == favCode) {
					name.append(communityTagData.mIv_tagChild);
				}
				break;
			case 3:
				if  (communityTagData.mIv_tagLastId == favCode) {
					name.append(communityTagData.mIv_taglast);
				}
				break;
			default:
				break;
			}
		}
		 list.clear();
		return name.toString();
	}

}
