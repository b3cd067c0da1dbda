/*
 * Plain holder for one category tile: its name, numeric type id and drawable resource id; toString
 * prints only the name and id.
 */
package com.sollalix.activity.allCommunityType;

/**
 * 所有圈子列表 item 数据
 */

public class AllCommunityAdpterItemData
{
	/**
	 * 圈子分类标签名字
	 */
	public String mStrName; 
	
	/**
	 * 圈子分类标签 标签id
	 */
	public int mTyepId;
	
	/**
	 * 圈子分类标签 的背景图片
	 */
	public int mIconId;
		
	
	public  AllCommunityAdpterItemData(String name,int typeId,int iconId)
	{
		this.mStrName=name;
		this.mTyepId=typeId;
		this.mIconId =iconId;		
	}
	
	@Override
	public String toString()
	{
		return "mStrName:" + this.mStrName+", mTyepId:"+this.mTyepId;
	}
	
}
