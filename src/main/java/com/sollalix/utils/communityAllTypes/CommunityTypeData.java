/*
 * Holds one community category: its display name, its numeric id and a selection flag that starts
 * false and that no code here sets.
 */
package com.sollalix.utils.communityAllTypes;

public class CommunityTypeData {
	public String mStrTypeName = ""; // 分类名字
	public long mTypeId = 0; // 分类id
	public boolean isSelect = false; // 是否选中

	public CommunityTypeData(String strTypeName, long typeId) {
		mStrTypeName = strTypeName;
		mTypeId = typeId;
	}

	/**
	 * 返回数据列表中元素信息
	 */
	public String toString() {
		return ", mStrTypeName:" + mStrTypeName + ", mStrTypeId:" + mTypeId;		
	}
}
