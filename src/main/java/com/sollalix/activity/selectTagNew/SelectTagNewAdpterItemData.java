/*
 * Mutable record for one tag: its name, the id saved on confirm, a selected flag starting false,
 * and two drawable ids. mySetView shows mIconId when the tag is selected and mIconIdHint when it
 * is not.
 */
package com.sollalix.activity.selectTagNew;

public class SelectTagNewAdpterItemData
{
	public String mStrName;
	public int mTyepId;
	public boolean mIsTag = false;
	public int mIconId, mIconIdHint;
	
	public SelectTagNewAdpterItemData(String name, int typeId, int iconId, int iconIdHint)
	{
		mStrName = name;
		mTyepId = typeId;
		mIconId = iconId;
		mIconIdHint = iconIdHint;
	}
	
	@Override
	public String toString()
	{
		return "mStrName:"+mStrName+", mTyepId:"+mTyepId+", mIsTag:"+mIsTag;
	}
}
