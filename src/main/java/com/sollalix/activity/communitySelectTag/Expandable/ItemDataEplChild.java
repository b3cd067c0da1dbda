/*
 * Holds one selectable tag: its display name, its numeric id (-1 until set) and whether it is
 * selected.
 */
package com.sollalix.activity.communitySelectTag.Expandable;

public class ItemDataEplChild
{
	public String name =  ""; 
	public long id = -1; 
	public boolean isSelected = false;  // 是否选中

	public ItemDataEplChild() 
	{ 

	}

	public ItemDataEplChild(String name, long id)
	{
		super();
		this.name = name;
		this.id = id;
		this.isSelected = false;
	}
}
