/*
 * Static holder that passes selected tags between screens. The picker activities store their
 * result with setArrayListContextSelect before finishing, and readers fetch it with the getters.
 * Each getter creates an empty list when nothing is stored, so a read never returns null. Lists
 * are kept by reference, so later changes to a stored list are visible to readers.
 */
package com.sollalix.activity.communitySelectTag;

import com.sollalix.utils.communityAllTags.CommunityTagData;

import java.util.ArrayList;

public class CommunitySelectTagSetResultList
{
	/**
	 * Static, so the value lives for the whole process and each picker that finishes overwrites
	 * the previous result.
	 */
	private static ArrayList<CommunityTagData> mArrayListContextSelect = null;
	private static ArrayList<CommunityTagData> mArrayListSelected = null;
	
	public CommunitySelectTagSetResultList ()
	{
		
	}
	
	public static void setArrayListContextSelect(ArrayList<CommunityTagData> list)
	{
		mArrayListContextSelect = list;
	}
	public static ArrayList<CommunityTagData> getArrayListContextSelect(  )
	{
		if(mArrayListContextSelect == null)
			mArrayListContextSelect = new ArrayList<CommunityTagData> ();
		return mArrayListContextSelect;
	}
	
	public static void setArrayListSelected(ArrayList<CommunityTagData> list)
	{
		mArrayListSelected = list;
	}
	public static ArrayList<CommunityTagData> getArrayListSelected(  )
	{
		if(mArrayListSelected == null)
			mArrayListSelected = new ArrayList<CommunityTagData> ();
		return mArrayListSelected;
	}

}
