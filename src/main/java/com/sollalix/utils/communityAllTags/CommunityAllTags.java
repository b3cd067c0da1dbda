/*
 * Holds the community tag tree as hard-coded tables and returns it as freshly built lists. Each id
 * encodes its position: a category base, a child index and a leaf number. getCommunityTagGroup
 * gives one category-child pair per category, getCommunityAllTagsFirst gives one
 * category-child-leaf row per category, and getCommunityAllTags gives every leaf row. The three
 * methods share no state, and the same names and ids are written out literally in each.
 */
package com.sollalix.utils.communityAllTags;

import com.sollalix.activity.communitySelectTag.Expandable.ItemDataEplGroup;

import java.util.ArrayList;

public class CommunityAllTags
{
	//获取所有二级标签数据
	public static ArrayList<ItemDataEplGroup> getCommunityTagGroup()
	{
		// Twelve rows in ascending category id. Each child id is its category base + 1, e.g.
		// 130000 + 1 = 130001 for 音乐. Only a category's first child appears here, even where the
		// full table lists more, as with 多才艺.
		ArrayList<ItemDataEplGroup> tempList = new ArrayList<ItemDataEplGroup>();
		tempList.add(new ItemDataEplGroup("穿衣经", 100000L, "搭配", 100001L));
		tempList.add(new ItemDataEplGroup("美容颜", 110000L, "美妆", 110001L));
		tempList.add(new ItemDataEplGroup("好身材", 120000L, "美体", 120001L));
		tempList.add(new ItemDataEplGroup("多才艺", 130000L, "音乐", 130001L));
		tempList.add(new ItemDataEplGroup("手工迷", 140000L, "手工手作", 140001L));
		tempList.add(new ItemDataEplGroup("美食家", 150000L, "美食", 150001L));
		tempList.add(new ItemDataEplGroup("辣妈帮", 160000L, "育儿", 160001L));
		tempList.add(new ItemDataEplGroup("乐活派", 170000L, "生活", 170001L));
		tempList.add(new ItemDataEplGroup("外语角", 180000L, "外语", 180001L));
		tempList.add(new ItemDataEplGroup("魔法师", 190000L, "星座", 190001L));
		tempList.add(new ItemDataEplGroup("八卦控", 200000L, "心理情感", 200001L));
		tempList.add(new ItemDataEplGroup("奇葩", 210000L, "其他", 210001L));
		return tempList;
	}

	//获取每个标签大类的第一条标签数据
	public static ArrayList<CommunityTagData> getCommunityAllTagsFirst()
	{
		// Each row equals the first row for that category in getCommunityAllTags, e.g. 190101
		// (星座塔罗) is the first leaf of 190000 in both. The ids are long literals, whereas
		// CommunityAllTagType uses int constants.
		ArrayList<CommunityTagData> tempList = new ArrayList<CommunityTagData>();
		tempList.add(new CommunityTagData("穿衣经", 100000L, "搭配", 100001L, "服装", 100101L));
		tempList.add(new CommunityTagData("美容颜", 110000L, "美妆", 110001L, "化妆", 110101L));
		tempList.add(new CommunityTagData("好身材", 120000L, "美体", 120001L, "瑜伽", 120101L));
		tempList.add(new CommunityTagData("多才艺", 130000L, "音乐", 130001L, "声乐", 130101L));
		tempList.add(new CommunityTagData("手工迷", 140000L, "手工手作", 140001L, "木工", 140101L));
		tempList.add(new CommunityTagData("美食家", 150000L, "美食", 150001L, "烘焙", 150101L));
		tempList.add(new CommunityTagData("辣妈帮", 160000L, "育儿", 160001L, "胎教", 160101L));
		tempList.add(new CommunityTagData("乐活派", 170000L, "生活", 170001L, "宠物", 170101L));
		tempList.add(new CommunityTagData("外语角", 180000L, "外语", 180001L, "英语", 180101L));
		tempList.add(new CommunityTagData("魔法师", 190000L, "星座", 190001L, "星座塔罗", 190101L));
		tempList.add(new CommunityTagData("八卦控", 200000L, "心理情感", 200001L, "两性", 200101L));
		tempList.add(new CommunityTagData("奇葩", 210000L, "其他", 210001L, "纹身", 210101L));
		return tempList;
	}

	//获取所有标签数据
	public static ArrayList<CommunityTagData> getCommunityAllTags()
	{
		// Returns 55 rows, grouped by category in ascending base order and then by child. A leaf
		// id is the category base + 100 × leaf position + child index, e.g. 130000 + 100 × 3 + 2 =
		// 130302 for 手绘, the third leaf of child 130002. The category and child columns repeat on
		// every row, so each category and child appears once per leaf, not once overall.
		ArrayList<CommunityTagData> tempList = new ArrayList<CommunityTagData>();
		tempList.add(new CommunityTagData("穿衣经", 100000L, "搭配", 100001L, "服装", 100101L));
		tempList.add(new CommunityTagData("穿衣经", 100000L, "搭配", 100001L, "鞋包", 100201L));
		tempList.add(new CommunityTagData("穿衣经", 100000L, "搭配", 100001L, "配饰", 100301L));

		tempList.add(new CommunityTagData("美容颜", 110000L, "美妆", 110001L, "化妆", 110101L));
		tempList.add(new CommunityTagData("美容颜", 110000L, "美妆", 110001L, "美甲", 110201L));
		tempList.add(new CommunityTagData("美容颜", 110000L, "美妆", 110001L, "护肤", 110301L));
		tempList.add(new CommunityTagData("美容颜", 110000L, "美妆", 110001L, "编发", 110401L));

		tempList.add(new CommunityTagData("好身材", 120000L, "美体", 120001L, "瑜伽", 120101L));
		tempList.add(new CommunityTagData("好身材", 120000L, "美体", 120001L, "舞蹈", 120201L));
		tempList.add(new CommunityTagData("好身材", 120000L, "美体", 120001L, "瘦身", 120301L));
		tempList.add(new CommunityTagData("好身材", 120000L, "美体", 120001L, "健身", 120401L));
		tempList.add(new CommunityTagData("好身材", 120000L, "美体", 120001L, "骑行", 120501L));

		tempList.add(new CommunityTagData("多才艺", 130000L, "音乐", 130001L, "声乐", 130101L));
		tempList.add(new CommunityTagData("多才艺", 130000L, "音乐", 130001L, "乐器", 130201L));

		// Second child of 多才艺: with child id 130002, its leaves end in 02 and count up in the
		// hundreds digit from 130102 to 130502.
		tempList.add(new CommunityTagData("多才艺", 130000L, "绘画", 130002L, "西洋画", 130102L));
		tempList.add(new CommunityTagData("多才艺", 130000L, "绘画", 130002L, "插画", 130202L));
		tempList.add(new CommunityTagData("多才艺", 130000L, "绘画", 130002L, "手绘", 130302L));
		tempList.add(new CommunityTagData("多才艺", 130000L, "绘画", 130002L, "沙画", 130402L));
		tempList.add(new CommunityTagData("多才艺", 130000L, "绘画", 130002L, "国画", 130502L));

		// 书法 and 摄影 each reuse the child name as their only leaf; child indexes 3 and 4 give leaf
		// ids 130103 and 130104.
		tempList.add(new CommunityTagData("多才艺", 130000L, "书法", 130003L, "书法", 130103L));
		tempList.add(new CommunityTagData("多才艺", 130000L, "摄影", 130004L, "摄影", 130104L));

		tempList.add(new CommunityTagData("手工迷", 140000L, "手工手作", 140001L, "木工", 140101L));
		tempList.add(new CommunityTagData("手工迷", 140000L, "手工手作", 140001L, "编织", 140201L));
		tempList.add(new CommunityTagData("手工迷", 140000L, "手工手作", 140001L, "羊毛毡", 140301L));
		tempList.add(new CommunityTagData("手工迷", 140000L, "手工手作", 140001L, "布艺", 140401L));
		tempList.add(new CommunityTagData("手工迷", 140000L, "手工手作", 140001L, "纸艺", 140501L));
		tempList.add(new CommunityTagData("手工迷", 140000L, "手工手作", 140001L, "皮具", 140601L));
		tempList.add(new CommunityTagData("手工迷", 140000L, "手工手作", 140001L, "陶艺", 140701L));
		// Eighth leaf: 140000 + 800 + 1 = 140801, the largest leaf offset in the table. The leaf
		// position sits in the hundreds digit, which every row here keeps at 8 or below.
		tempList.add(new CommunityTagData("手工迷", 140000L, "手工手作", 140001L, "手办", 140801L));

		tempList.add(new CommunityTagData("美食家", 150000L, "美食", 150001L, "烘焙", 150101L));
		tempList.add(new CommunityTagData("美食家", 150000L, "美食", 150001L, "甜品", 150201L));
		tempList.add(new CommunityTagData("美食家", 150000L, "美食", 150001L, "咖啡", 150301L));
		tempList.add(new CommunityTagData("美食家", 150000L, "美食", 150001L, "烹饪", 150401L));

		tempList.add(new CommunityTagData("辣妈帮", 160000L, "育儿", 160001L, "胎教", 160101L));
		tempList.add(new CommunityTagData("辣妈帮", 160000L, "育儿", 160001L, "亲子早教", 160201L));
		tempList.add(new CommunityTagData("辣妈帮", 160000L, "育儿", 160001L, "营养", 160301L));

		tempList.add(new CommunityTagData("乐活派", 170000L, "生活", 170001L, "宠物", 170101L));
		tempList.add(new CommunityTagData("乐活派", 170000L, "生活", 170001L, "花艺", 170201L));
		tempList.add(new CommunityTagData("乐活派", 170000L, "生活", 170001L, "多肉", 170301L));
		tempList.add(new CommunityTagData("乐活派", 170000L, "生活", 170001L, "园艺", 170401L));
		tempList.add(new CommunityTagData("乐活派", 170000L, "生活", 170001L, "茶道", 170501L));
		tempList.add(new CommunityTagData("乐活派", 170000L, "生活", 170001L, "红酒", 170601L));
		tempList.add(new CommunityTagData("乐活派", 170000L, "生活", 170001L, "中医养身", 170701L));
		tempList.add(new CommunityTagData("乐活派", 170000L, "生活", 170001L, "香道", 170801L));

		tempList.add(new CommunityTagData("外语角", 180000L, "外语", 180001L, "英语", 180101L));
		tempList.add(new CommunityTagData("外语角", 180000L, "外语", 180001L, "韩语", 180201L));
		tempList.add(new CommunityTagData("外语角", 180000L, "外语", 180001L, "日语", 180301L));
		tempList.add(new CommunityTagData("外语角", 180000L, "外语", 180001L, "小语种", 180401L));

		tempList.add(new CommunityTagData("魔法师", 190000L, "星座", 190001L, "星座塔罗", 190101L));
		tempList.add(new CommunityTagData("魔法师", 190000L, "星座", 190001L, "风水命理", 190201L));
		tempList.add(new CommunityTagData("魔法师", 190000L, "星座", 190001L, "魔术", 190301L));

		tempList.add(new CommunityTagData("八卦控", 200000L, "心理情感", 200001L, "两性", 200101L));
		tempList.add(new CommunityTagData("八卦控", 200000L, "心理情感", 200001L, "情感", 200201L));
		tempList.add(new CommunityTagData("八卦控", 200000L, "心理情感", 200001L, "心理", 200301L));

		// 奇葩 has a single leaf, 纹身 at 210101, which is the last row and the highest id in the
		// list.
		tempList.add(new CommunityTagData("奇葩", 210000L, "其他", 210001L, "纹身", 210101L));
		return tempList;
	}

}
