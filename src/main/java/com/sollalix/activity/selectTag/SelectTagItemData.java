/*
 * Plain holder for one tag: its name, icon and hint drawable ids, and a tag flag.
 */
package com.sollalix.activity.selectTag;

public class SelectTagItemData
{
	public String mStrName;
	public int mIconId;
	public int mIconIdHint;
	public int mIsTag = 0;

	public SelectTagItemData(String name, int iconId, int iconIdHint)
	{
		this.mStrName = name;
		this.mIconId = iconId;
		this.mIconIdHint = iconIdHint;
	}
}
