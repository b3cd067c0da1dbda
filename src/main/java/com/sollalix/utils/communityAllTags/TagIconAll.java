package com.sollalix.utils.communityAllTags;

import com.sollalix.R;

/**
 * Maps a first-level tag id to the icon shown for that category.
 */
public class TagIconAll {

	// 穿衣经
	private final static int Dr_Id_Chu_Yi_Jing = R.drawable.chuanyijing_type;
	// 美容颜
	private final static int Dr_Id_Mei_Rong_Yan = R.drawable.meirongyan_type;
	// 好身材
	private final static int Dr_Id_Hao_Sheng_Cai = R.drawable.haoshencai_type;
	// 多才艺
	private final static int Dr_Id_Duo_Cai_Yi = R.drawable.duocaiyi_type;
	// 手工迷
	private final static int Dr_Id_Shou_Gong_Mi = R.drawable.shougongmi_type;
	// 美食家
	private final static int Dr_Id_Mei_Shi_Jia = R.drawable.meishijia_type;
	// 辣妈帮
	private final static int Dr_Id_La_Ma_Bang = R.drawable.lamabang_type;
	// 乐活派
	private final static int Dr_Id_Le_Huo_Pai = R.drawable.lehuopai_type;
	// 外语角
	private final static int Dr_Id_Wai_Yu_Jiao = R.drawable.waiyujiao_type;
	// 魔法师
	private final static int Dr_Id_Mo_Fa_Shi = R.drawable.mofashi_type;
	// 八卦控
	private final static int Dr_Id_Ba_Gua_Kong = R.drawable.baguakong_type;
	// 奇葩
	private final static int Dr_Id_Qi_Pa = R.drawable.qipa_type;

	/**
	 * Any id that is not one of the twelve first-level ids, including second- or third-level ids,
	 * falls back to the default picture.
	 */
	public static int switchDrawableIdYiJi(int tagIdYiJi) {
		// Default returned when nothing below matches.
		int myDrawableId = R.drawable.icon_default_pic;
		switch (tagIdYiJi) {
		// 一级 穿衣经 TagId
		case TagIdAll.YiJi.ChuangYiJin_Id:
			myDrawableId = Dr_Id_Chu_Yi_Jing;
			break;
		// 一级 美容颜 TagId
		case TagIdAll.YiJi.MeiRongYan_Id:
			myDrawableId = Dr_Id_Mei_Rong_Yan;
			break;
		// 一级 好身材 TagId
		case TagIdAll.YiJi.HaoSengCai_Id:
			myDrawableId = Dr_Id_Hao_Sheng_Cai;
			break;
		// 一级 多才艺 TagId
		case TagIdAll.YiJi.DuoCaiYi_Id:
			myDrawableId = Dr_Id_Duo_Cai_Yi;
			break;
		// 一级 手工迷 TagId
		case TagIdAll.YiJi.ShouGongMi_Id:
			myDrawableId = Dr_Id_Shou_Gong_Mi;
			break;
		// 一级 美食家 TagId
		case TagIdAll.YiJi.MeiShiJia_Id:
			myDrawableId = Dr_Id_Mei_Shi_Jia;
			break;
		// 一级 辣妈帮 TagId
		case TagIdAll.YiJi.LaMaBan_Id:
			myDrawableId = Dr_Id_La_Ma_Bang;
			break;
		// 一级 乐活派 TagId
		case TagIdAll.YiJi.LeHuoPai_Id:
			myDrawableId = Dr_Id_Le_Huo_Pai;
			break;
		// 一级 外语角 TagId
		case TagIdAll.YiJi.WaiYuJiao_Id:
			myDrawableId = Dr_Id_Wai_Yu_Jiao;
			break;
		// 一级 魔法师 TagId
		case TagIdAll.YiJi.MoFaShi_Id:
			myDrawableId = Dr_Id_Mo_Fa_Shi;
			break;
		// 一级 八卦控 TagId
		case TagIdAll.YiJi.BaGuaKong_Id:
			myDrawableId = Dr_Id_Ba_Gua_Kong;
			break;
		// 一级 奇葩 TagId
		case TagIdAll.YiJi.QiPa_Id:
			myDrawableId = Dr_Id_Qi_Pa;
			break;

		default:
			break;
		}
		return myDrawableId;
	}
}
