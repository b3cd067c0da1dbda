/*
 * Static holders that carry the picked types from the select screen to other code, kept after the
 * activity finishes.
 */
package com.sollalix.activity.communitySelectType;

import com.sollalix.utils.communityAllTypes.CommunityTypeData;

import java.util.ArrayList;

public class CommunitySelectTypeSetResultList {
	private static ArrayList<CommunityTypeData> mArrayListContextSelect = null;
	private static ArrayList<CommunityTypeData> mArrayListSelected = null;//已选
	
	/**
	 * Stores the caller's list itself, not a copy.
	 */
	public static void setArrayListContextSelect(ArrayList<CommunityTypeData> arrayList){
		mArrayListContextSelect = arrayList;
	}
	
	public static ArrayList<CommunityTypeData> getArrayListContextSelect(){
		// Lazily creates an empty list so callers never get null, even before any pick was made.
		if(mArrayListContextSelect==null){
			mArrayListContextSelect = new ArrayList<CommunityTypeData>();
		}
		return mArrayListContextSelect;
	}
	
	
	public static void setArrayListSelected(ArrayList<CommunityTypeData> arrayList){
		mArrayListSelected = arrayList;
	}
	
	public static ArrayList<CommunityTypeData> getArrayListSelected(){
		if(mArrayListSelected==null){
			mArrayListSelected = new ArrayList<CommunityTypeData>();
		}
		return mArrayListSelected;
	}
}
