/*
 * Holds the Chinese display titles for the three tag levels in nested classes YiJi, ErJi and
 * SanJi, which mirror the id classes in TagIdAll; each constant's stem matches its id constant's
 * stem, so FuZhuang here pairs with TagIdAll.SanJi.FuZhuang_Id.
 */
package com.sollalix.utils.communityAllTags;

/**
 * Some titles repeat across levels, such as 摄影 and 书法 in both ErJi and SanJi, and 其他 in both, so a
 * title alone does not identify its level.
 */
public class TagNameAll {

	/**
	 * 一级标签 要显示的标题
	 */
	public static final class YiJi {
		// 穿衣经
		public static final String ChuangYiJin_Name = "穿衣经";
		// 美容颜
		public static final String MeiRongYan_Name = "美容颜";
		// 好身材
		public static final String HaoSengCai_Name = "好身材";
		// 多才艺
		public static final String DuoCaiYi_Name = "多才艺";
		// 手工迷
		public static final String ShouGongMi_Name = "手工迷";
		// 美食家
		public static final String MeiShiJia_Name = "美食家";
		// 辣妈帮
		public static final String LaMaBan_Name = "辣妈帮";
		// 乐活派
		public static final String LeHuoPai_Name = "乐活派";
		// 外语角
		public static final String WaiYuJiao_Name = "外语角";
		// 魔法师
		public static final String MoFaShi_Name = "魔法师";
		// 八卦控
		public static final String BaGuaKong_Name = "八卦控";
		// 奇葩
		public static final String QiPa_Name = "奇葩";

	}

	/**
	 * 二级标签 要显示的标题
	 */
	public static final class ErJi {
		// 搭配
		public static final String DaPei_Name = "搭配";
		// 美妆
		public static final String MeiZhuang_Name = "美妆";
		// 美体
		public static final String MeiTi_Name = "美体";
		// 音乐
		public static final String YinYue_Name = "音乐";
		// 绘画
		public static final String HuiHua_Name = "绘画";
		// 书法
		public static final String ShuFa_Name = "书法";
		// 摄影
		public static final String SheYing_Name = "摄影";
		// 手工手作
		public static final String ShouGongShouZuo_Name = "手工手作";
		// 美食
		public static final String MeiShi_Name = "美食";
		// 育儿
		public static final String YuEr_Name = "育儿";
		// 生活
		public static final String ShengHuo_Name = "生活";
		// 外语
		public static final String WaiYu_Name = "外语";
		// 星座
		public static final String XingZuo_Name = "星座";
		// 心理情感
		public static final String XinLiQingGan_Name = "心理情感";
		// 其他
		public static final String QiTa_Name = "其他";
	}

	/**
	 * 三级标签 要显示的标题
	 */
	public static final class SanJi {

		/**
		 * Unlike the first two levels, third-level constants carry no _Name suffix; their ids in
		 * TagIdAll encode the path, e.g. 服装 is 100101 = first-level base 100000 + ordinal 1 × 100
		 * + child suffix 01, pointing at 搭配 100001.
		 */
		public static final String FuZhuang = "服装";
		public static final String PeiShi = "配饰";
		public static final String XieBao = "鞋包";

		public static final String HuaZhuang = "化妆";
		public static final String MeiJia = "美甲";
		public static final String HuFu = "护肤";
		public static final String BianFa = "编发";
		/**
		 * The titles from 舞蹈 to 瘦身 have ids in the 1201xx–1205xx range under 好身材 120000, not the
		 * 美容颜 range of the lines above.
		 */
		public static final String WuDao = "舞蹈";
		public static final String JianSheng = "健身";
		public static final String QiXing = "骑行";
		public static final String YuJia = "瑜伽";
		public static final String ShouSheng = "瘦身";

		/**
		 * Painting titles have ids ending in 02, tying them to 绘画 130002; for example 国画 is
		 * 130502.
		 */
		public static final String XiYangHua = "西洋画";
		public static final String GuoHua = "国画";
		public static final String ShouHui = "手绘";
		public static final String CaHua = "插画";
		public static final String ShaHua = "沙画";
		/**
		 * 陶艺 and 纸艺 belong to 手工手作 140001, and 花艺 and 香道 to 生活 170001, despite sitting among the
		 * art titles.
		 */
		public static final String TaoYi = "陶艺";
		public static final String ZhiYi = "纸艺";
		public static final String HuaYi = "花艺";
		public static final String SheYing = "摄影";
		/**
		 * 声乐 130101 and 乐器 130201 fall under 音乐 130001.
		 */
		public static final String ShengYue = "声乐";
		public static final String YueQi = "乐器";
		public static final String ShuFa = "书法";
		public static final String BianZi = "编织";
		public static final String BuYi = "布艺";
		public static final String MuGong = "木工";
		public static final String YangMaoZhan = "羊毛毡";
		public static final String PiJu = "皮具";
		public static final String ShouBan = "手办";
		public static final String XiangDao = "香道";

		/**
		 * Food title ids run from 150101 to 150401 under 美食 150001.
		 */
		public static final String HongPei = "烘焙";
		public static final String TianPing = "甜品";
		public static final String KaFei = "咖啡";
		public static final String PengLeng = "烹饪";

		public static final String TaiJiao = "胎教";
		public static final String QingZiZaoJiao = "亲子早教";
		public static final String YingYang = "营养";

		public static final String ChongWu = "宠物";
		public static final String DuoRou = "多肉";
		public static final String HongJiu = "红酒";
		public static final String ChaDao = "茶道";
		public static final String ZhongYiYangSheng = "中医养身";
		public static final String YuanYi = "园艺";

		/**
		 * These three fall under 魔法师 through the child 星座 190001.
		 */
		public static final String XingZuoTaLuo = "星座塔罗";
		public static final String FengShuiMingLi = "风水命理";
		public static final String MoShu = "魔术";

		public static final String QingGan = "情感";
		public static final String XinLi = "心理";
		public static final String LiangXing = "两性";

		public static final String YingYu = "英语";
		public static final String HangYu = "韩语";
		public static final String RiYu = "日语";
		public static final String XiaoYuZhong = "小语种";

		/**
		 * Shares its text with ErJi.QiTa_Name; its id 210101 sits under 其他 210001.
		 */
		public static final String WenSheng_QiTa = "其他";
	}
}
