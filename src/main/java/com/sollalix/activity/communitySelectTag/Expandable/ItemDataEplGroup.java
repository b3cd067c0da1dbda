/*
 * Describes one tag category and owns the list of tags shown beneath it. The four-argument
 * constructor stores the category and its parent, then fills the child list from a fixed table
 * keyed by the category id. The no-argument constructor leaves every field at its default, with an
 * empty child list. Each child starts unselected and the category starts closed.
 */
package com.sollalix.activity.communitySelectTag.Expandable;

import java.util.ArrayList;
import java.util.List;

public class ItemDataEplGroup
{
	public String parentName = "";  
	public long parentId = -1; 
	public String name = "";
	public long id = -1;  
	public boolean isOpen = false; // 是否打开
	
	/**
	 * Starts as an empty list, so a group built with the no-argument constructor has no children;
	 * the four-argument constructor replaces it.
	 */
	public List<ItemDataEplChild> mListChild =  new ArrayList<ItemDataEplChild>();

	public ItemDataEplGroup() 
	{ 

	}

	public ItemDataEplGroup(String parentName, long parentId, String name, long id)
	{
		super();
		this.parentName = parentName;
		this.parentId = parentId;
		this.name = name;
		this.id = id;
		this.isOpen = false; 
		
		// A category id that is missing from the table yields an empty list, not null.
		this.mListChild = getListChild(id); 
	}
	
	/**
	 * Builds new child objects on each call, so two groups never share a child object or its
	 * selection state, even when they list the same tag id.
	 */
	private ArrayList<ItemDataEplChild> getListChild(long groupId)
	{
		ArrayList<ItemDataEplChild> tempList = new  ArrayList<ItemDataEplChild>();  
		// The cast keeps only the low 32 bits of the id; every id in the table fits inside an int,
		// so the known ids are unchanged.
		switch ((int)groupId)
		{
		// Each child id is the category id plus 100 per position: 100001 gives 100101, 100201 and
		// 100301. The trailing catch-all child always uses 210101, the first child of category
		// 210001, so that id repeats across categories and does not on its own identify a
		// category.
		case 100001:  // 服饰
			tempList.add(new ItemDataEplChild("服装", 100101));
			tempList.add(new ItemDataEplChild("鞋包", 100201));  
			tempList.add(new ItemDataEplChild("配饰", 100301)); 
			tempList.add(new ItemDataEplChild("其他", 210101)); 
			break;
			
		case 110001:  // 美容彩妆 
			tempList.add(new ItemDataEplChild("化妆", 110101));
			tempList.add(new ItemDataEplChild("美甲", 110201));  
			tempList.add(new ItemDataEplChild("护肤", 110301)); 
			tempList.add(new ItemDataEplChild("编发", 110401)); 
			tempList.add(new ItemDataEplChild("其他", 210101)); 
			break;
			
		
		case 120001:  // 体育健身
			tempList.add(new ItemDataEplChild("瑜伽", 120101));
			tempList.add(new ItemDataEplChild("舞蹈", 120201));  
			tempList.add(new ItemDataEplChild("瘦身", 120301)); 
			tempList.add(new ItemDataEplChild("健身", 120401)); 
			tempList.add(new ItemDataEplChild("骑行", 120501)); 
			tempList.add(new ItemDataEplChild("其他", 210101)); 
			break;
			
		
		case 130001:  // 音乐
			tempList.add(new ItemDataEplChild("声乐", 130101));
			tempList.add(new ItemDataEplChild("乐器", 130201)); 
			tempList.add(new ItemDataEplChild("其他", 210101)); 
			break;
		
		// Categories 130001 to 130004 share a prefix and differ only in the last digit, and their
		// children keep that digit: 130002 gives 130102, 130202 and so on.
		case 130002: // 美术
			tempList.add(new ItemDataEplChild("西洋画", 130102));
			tempList.add(new ItemDataEplChild("插画", 130202)); 
			tempList.add(new ItemDataEplChild("手绘", 130302)); 
			tempList.add(new ItemDataEplChild("沙画", 130402));  
			tempList.add(new ItemDataEplChild("国画", 130502)); 
			tempList.add(new ItemDataEplChild("其他", 210101));
			break;
			
		case 130003: // 书法
			tempList.add(new ItemDataEplChild("书法", 130103)); 
			tempList.add(new ItemDataEplChild("其他", 210101));
			break;
			
		
		case 130004: // 摄影 
			tempList.add(new ItemDataEplChild("摄影", 130104)); 
			tempList.add(new ItemDataEplChild("其他", 210101));
			break;
		
		case 140001:   // 手工
			tempList.add(new ItemDataEplChild("木工", 140101));
			tempList.add(new ItemDataEplChild("编织", 140201)); 
			tempList.add(new ItemDataEplChild("羊毛毡", 140301));
			tempList.add(new ItemDataEplChild("布艺", 140401)); 
			tempList.add(new ItemDataEplChild("纸艺", 140501));
			tempList.add(new ItemDataEplChild("皮具", 140601)); 
			tempList.add(new ItemDataEplChild("陶艺", 140701));
			tempList.add(new ItemDataEplChild("手办", 140801)); 
			tempList.add(new ItemDataEplChild("其他", 210101));
			break;
			
		
		case 150001: // 美食 
			tempList.add(new ItemDataEplChild("烘焙", 150101));
			tempList.add(new ItemDataEplChild("甜品", 150201)); 
			tempList.add(new ItemDataEplChild("咖啡", 150301));
			tempList.add(new ItemDataEplChild("烹饪", 150401)); 
			tempList.add(new ItemDataEplChild("其他", 210101)); 
			break;
			
		
		case 160001: // 亲子
			tempList.add(new ItemDataEplChild("胎教", 160101));
			tempList.add(new ItemDataEplChild("亲子早教", 160201)); 
			tempList.add(new ItemDataEplChild("营养", 160301));
		    tempList.add(new ItemDataEplChild("其他", 210101)); 
			break;
			
		
		case 170001: // 生活
			tempList.add(new ItemDataEplChild("宠物", 170101));
			tempList.add(new ItemDataEplChild("花艺", 170201)); 
			tempList.add(new ItemDataEplChild("多肉", 170301));
			tempList.add(new ItemDataEplChild("园艺", 170401)); 
			tempList.add(new ItemDataEplChild("茶道", 170501));
			tempList.add(new ItemDataEplChild("红酒", 170601)); 
			tempList.add(new ItemDataEplChild("中医养身", 170701));
			tempList.add(new ItemDataEplChild("香道", 170801)); 
			tempList.add(new ItemDataEplChild("其他", 210101)); 
			break;
			
		
		case 180001:  // 语言
			tempList.add(new ItemDataEplChild("英语", 180101));
			tempList.add(new ItemDataEplChild("韩语", 180201)); 
			tempList.add(new ItemDataEplChild("日语", 180301));
			tempList.add(new ItemDataEplChild("小语种", 180401)); 
			tempList.add(new ItemDataEplChild("其他", 210101)); 
			break;
			
			
		case 190001: // 玄学
			tempList.add(new ItemDataEplChild("星座塔罗", 190101));
			tempList.add(new ItemDataEplChild("风水命理", 190201)); 
			tempList.add(new ItemDataEplChild("魔术", 190301));
			tempList.add(new ItemDataEplChild("其他", 210101)); 
			break;
			
		 
		case 200001:   // 情感
			tempList.add(new ItemDataEplChild("两性", 200101));
			tempList.add(new ItemDataEplChild("情感", 200201)); 
			tempList.add(new ItemDataEplChild("心理", 200301));
			tempList.add(new ItemDataEplChild("其他", 210101)); 
			break;
		
		// This category holds only the shared catch-all child.
		case 210001:  // 其他
			tempList.add(new ItemDataEplChild("其他", 210101)); 
			break;
			
			default: 
				break;
		
		}
		return tempList;
	} 
}
