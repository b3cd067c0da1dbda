/*
 * Maps the twelve community tag category ids to display names and drawable resources, and builds a
 * fixed list with one entry per category. The int constants are the case labels in switchTagName
 * and switchDrawableId. Both methods accept an id or its decimal text, and both fall back to a
 * default when no case matches. getCommunityAllTags builds a new list on every call, and getName
 * walks that list to turn a parent, child or leaf id back into its name.
 */
package com.sollalix.utils.communityAllTags;

import com.sollalix.R;
import com.elratro.string.MyString;

import java.util.ArrayList;

public class CommunityAllTagType
{
	//移动端社区标签大类特殊标识值
	public static final int Chu_Yi_Jing = 100000;
	/**
	 * Category ids step by 10000 from 100000 to 210000. Child ids add a small index, and leaf ids
	 * add 100 per leaf plus that index, e.g. Mei_Rong_Yan + 401 = 110401. Every offset used here
	 * stays inside its own 10000 block.
	 */
	public static final int Mei_Rong_Yan = 110000;
	public static final int Hao_Sheng_Cai = 120000;
	public static final int Duo_Cai_Yi = 130000;
	public static final int Shou_Gong_Mi = 140000;
	public static final int Mei_Shi_Jia = 150000;
	public static final int La_Ma_Bang = 160000;
	public static final int Le_Huo_Pai = 170000;
	public static final int Wai_Yu_Jiao = 180000;
	public static final int Mo_Fa_Shi = 190000;
	public static final int Ba_Gua_Kong = 200000;
	public static final int Qi_Pa = 210000;

	//移动端标签大类标签对应名称
	public static final String Str_Chu_Yi_Jing = "穿衣经";
	/**
	 * Paired by suffix with the ids above; switchTagName and getCommunityAllTags read these names.
	 */
	public static final String Str_Mei_Rong_Yan = "美容颜";
	public static final String Str_Hao_Sheng_Cai = "好身材";
	public static final String Str_Duo_Cai_Yi = "多才艺";
	public static final String Str_Shou_Gong_Mi = "手工迷";
	public static final String Str_Mei_Shi_Jia = "美食家";
	public static final String Str_La_Ma_Bang = "辣妈帮";
	public static final String Str_Le_Huo_Pai = "乐活派";
	public static final String Str_Wai_Yu_Jiao = "外语角";
	public static final String Str_Mo_Fa_Shi = "魔法师";
	public static final String Str_Ba_Gua_Kong = "八卦控";
	public static final String Str_Qi_Pa = "奇葩";

	//移动端标签大类标签对应图片
	public static final int Dr_Id_Chu_Yi_Jing = R.drawable.chuanyijing_type;
	/**
	 * switchDrawableId returns one of these resource ids for a matching category; an unmatched id
	 * yields icon_default_pic instead.
	 */
	public static final int Dr_Id_Mei_Rong_Yan = R.drawable.meirongyan_type;
	public static final int Dr_Id_Hao_Sheng_Cai = R.drawable.haoshencai_type;
	public static final int Dr_Id_Duo_Cai_Yi = R.drawable.duocaiyi_type;
	public static final int Dr_Id_Shou_Gong_Mi = R.drawable.shougongmi_type;
	public static final int Dr_Id_Mei_Shi_Jia = R.drawable.meishijia_type;
	public static final int Dr_Id_La_Ma_Bang = R.drawable.lamabang_type;
	public static final int Dr_Id_Le_Huo_Pai = R.drawable.lehuopai_type;
	public static final int Dr_Id_Wai_Yu_Jiao = R.drawable.waiyujiao_type;
	public static final int Dr_Id_Mo_Fa_Shi = R.drawable.mofashi_type;
	public static final int Dr_Id_Ba_Gua_Kong = R.drawable.baguakong_type;
	public static final int Dr_Id_Qi_Pa = R.drawable.qipa_type;


	//获取所有标签大类数据
	public static ArrayList<CommunityTagData> getCommunityAllTags()
	{
		// Builds a fresh list each call, one entry per category in ascending id order. Each entry
		// pairs the category with one child, one leaf and the category drawable, e.g.
		// Hao_Sheng_Cai gives child 120001 and leaf 120000 + 501 = 120501.
		ArrayList<CommunityTagData> tempList = new ArrayList<CommunityTagData>();
		tempList.add(new CommunityTagData(Str_Chu_Yi_Jing, Chu_Yi_Jing, "搭配", Chu_Yi_Jing + 1, "服装", Chu_Yi_Jing + 101, Dr_Id_Chu_Yi_Jing));
		tempList.add(new CommunityTagData(Str_Mei_Rong_Yan, Mei_Rong_Yan, "美妆", Mei_Rong_Yan + 1, "编发", Mei_Rong_Yan + 401, Dr_Id_Mei_Rong_Yan));
		tempList.add(new CommunityTagData(Str_Hao_Sheng_Cai, Hao_Sheng_Cai, "美体", Hao_Sheng_Cai + 1, "骑行", Hao_Sheng_Cai + 501, Dr_Id_Hao_Sheng_Cai));
		// The child offset here is 4 and the leaf offset is 104, so this entry's child and leaf
		// ids end in 04 (130004 and 130104).
		tempList.add(new CommunityTagData(Str_Duo_Cai_Yi, Duo_Cai_Yi, "摄影", Duo_Cai_Yi + 4, "摄影", Duo_Cai_Yi + 104, Dr_Id_Duo_Cai_Yi));
		tempList.add(new CommunityTagData(Str_Shou_Gong_Mi, Shou_Gong_Mi, "手工", Shou_Gong_Mi + 1, "手办", Shou_Gong_Mi + 801, Dr_Id_Shou_Gong_Mi));
		tempList.add(new CommunityTagData(Str_Mei_Shi_Jia, Mei_Shi_Jia, "美食", Mei_Shi_Jia + 1, "烘焙", Mei_Shi_Jia + 101, Dr_Id_Mei_Shi_Jia));
		tempList.add(new CommunityTagData(Str_La_Ma_Bang, La_Ma_Bang, "育儿", La_Ma_Bang + 1, "胎教", La_Ma_Bang + 101, Dr_Id_La_Ma_Bang));
		tempList.add(new CommunityTagData(Str_Le_Huo_Pai, Le_Huo_Pai, "生活", Le_Huo_Pai + 1, "宠物", Le_Huo_Pai + 101, Dr_Id_Le_Huo_Pai));
		tempList.add(new CommunityTagData(Str_Wai_Yu_Jiao, Wai_Yu_Jiao, "外语", Wai_Yu_Jiao + 1, "英语", Wai_Yu_Jiao + 101, Dr_Id_Wai_Yu_Jiao));
		tempList.add(new CommunityTagData(Str_Mo_Fa_Shi, Mo_Fa_Shi, "星座", Mo_Fa_Shi + 1, "星座塔罗", Mo_Fa_Shi + 101, Dr_Id_Mo_Fa_Shi));
		tempList.add(new CommunityTagData(Str_Ba_Gua_Kong, Ba_Gua_Kong, "心理情感", Ba_Gua_Kong + 1, "两性", Ba_Gua_Kong + 101, Dr_Id_Ba_Gua_Kong));
		tempList.add(new CommunityTagData(Str_Qi_Pa, Qi_Pa, "其他", Qi_Pa + 1, "纹身", Qi_Pa + 101, Dr_Id_Qi_Pa));
		return tempList;
	}

	/**
	 * Instance method that rebuilds the whole list and scans every entry. Level 1 compares the
	 * parent id, 2 the child id and 3 the leaf id. Any other level, or an id with no match, leaves
	 * the empty string. The loop never stops early, so if several entries match, the last one
	 * wins.
	 */
	public String getName(int favCode, int level)
	{
		String name = "";
		ArrayList<CommunityTagData> list = getCommunityAllTags();
		for (CommunityTagData communityTagData : list)
		{
			switch (level)
			{
				case 1:
					if (communityTagData.mIv_tagParentId == favCode)
					{
						name = communityTagData.mIv_tagParent;
					}
					break;
				case 2:
					if (communityTagData.mIv_tagChildId == favCode)
					{
						name = communityTagData.mIv_tagChild;
					}
					break;
				case 3:
					if (communityTagData.mIv_tagLastId == favCode)
					{
						name = communityTagData.mIv_taglast;
					}
					break;

			}

		}
		return name;
	}


	/**
	 * 通过标签对应ID，转换标签名称
	 */
	public static String switchTagName(String tagParent)
	{
		// Empty text maps straight to the Qi_Pa name. Otherwise the text must parse as a decimal
		// int, and non-numeric text makes Integer.parseInt throw NumberFormatException.
		return MyString.isEmptyStr(tagParent) ? "奇葩" : switchTagName(Integer.parseInt(tagParent));
	}

	/**
	 * 通过标签对应ID，转换标签名称
	 */
	public static String switchTagName(int tagParent)
	{
		// Starts from the Qi_Pa name, so any id that is not one of the twelve category bases still
		// returns that name. This includes child or leaf ids such as 100001. The explicit Qi_Pa
		// case gives the same result.
		String myStrTagName = Str_Qi_Pa;
		switch (tagParent)
		{
			case Chu_Yi_Jing:
				myStrTagName = Str_Chu_Yi_Jing;
				break;
			case Mei_Rong_Yan:
				myStrTagName = Str_Mei_Rong_Yan;
				break;
			case Hao_Sheng_Cai:
				myStrTagName = Str_Hao_Sheng_Cai;
				break;
			case Duo_Cai_Yi:
				myStrTagName = Str_Duo_Cai_Yi;
				break;
			case Shou_Gong_Mi:
				myStrTagName = Str_Shou_Gong_Mi;
				break;
			case Mei_Shi_Jia:
				myStrTagName = Str_Mei_Shi_Jia;
				break;
			case La_Ma_Bang:
				myStrTagName = Str_La_Ma_Bang;
				break;
			case Le_Huo_Pai:
				myStrTagName = Str_Le_Huo_Pai;
				break;
			case Wai_Yu_Jiao:
				myStrTagName = Str_Wai_Yu_Jiao;
				break;
			case Mo_Fa_Shi:
				myStrTagName = Str_Mo_Fa_Shi;
				break;
			case Ba_Gua_Kong:
				myStrTagName = Str_Ba_Gua_Kong;
				break;
			case Qi_Pa:
				myStrTagName = Str_Qi_Pa;
				break;

		}
		return myStrTagName;
	}

	/**
	 * 通过标签对应ID，转换标签图片
	 */
	public static int switchDrawableId(String tagParent)
	{
		// Empty text gives the default picture, the same as the int overload's fallback;
		// non-numeric text throws NumberFormatException from Integer.parseInt.
		return MyString.isEmptyStr(tagParent) ? R.drawable.icon_default_pic : switchDrawableId(Integer.parseInt(tagParent));
	}

	/**
	 * 通过标签对应ID，转换标签图片
	 */
	public static int switchDrawableId(int tagParent)
	{
		// Unlike switchTagName, an unknown id falls back to icon_default_pic, not to the Qi_Pa
		// drawable. Only an exact category base, e.g. 210000, selects a category image.
		int myDrawableId = R.drawable.icon_default_pic;
		switch (tagParent)
		{
			case Chu_Yi_Jing:
				myDrawableId = Dr_Id_Chu_Yi_Jing;
				break;
			case Mei_Rong_Yan:
				myDrawableId = Dr_Id_Mei_Rong_Yan;
				break;
			case Hao_Sheng_Cai:
				myDrawableId = Dr_Id_Hao_Sheng_Cai;
				break;
			case Duo_Cai_Yi:
				myDrawableId = Dr_Id_Duo_Cai_Yi;
				break;
			case Shou_Gong_Mi:
				myDrawableId = Dr_Id_Shou_Gong_Mi;
				break;
			case Mei_Shi_Jia:
				myDrawableId = Dr_Id_Mei_Shi_Jia;
				break;
			case La_Ma_Bang:
				myDrawableId = Dr_Id_La_Ma_Bang;
				break;
			case Le_Huo_Pai:
				myDrawableId = Dr_Id_Le_Huo_Pai;
				break;
			case Wai_Yu_Jiao:
				myDrawableId = Dr_Id_Wai_Yu_Jiao;
				break;
			case Mo_Fa_Shi:
				myDrawableId = Dr_Id_Mo_Fa_Shi;
				break;
			case Ba_Gua_Kong:
				myDrawableId = Dr_Id_Ba_Gua_Kong;
				break;
			case Qi_Pa:
				myDrawableId = Dr_Id_Qi_Pa;
				break;

		}
		return myDrawableId;
	}
}
