package com.sollalix.utils.communityAllTags;

/**
 * Numeric tag ids for three levels. First-level ids are multiples of 10000 from 100000 to 210000,
 * and all ids of one category share the leading digits, for example 130000, 130002 and 130502.
 */
public class TagIdAll {
	
	/**
	 *一级标签 要传的Id
	 */
	public static final class YiJi {
		//穿衣经
		public static final int ChuangYiJin_Id = 100000;
		//美容颜
		public static final int MeiRongYan_Id = 110000;
		//好身材
		public static final int HaoSengCai_Id = 120000;
		//多才艺
		public static final int DuoCaiYi_Id = 130000;
		//手工迷
		public static final int ShouGongMi_Id = 140000;
		//美食家
		public static final int MeiShiJia_Id = 150000;
		//辣妈帮
		public static final int LaMaBan_Id = 160000;
		//乐活派
		public static final int LeHuoPai_Id = 170000;
		//外语角
		public static final int WaiYuJiao_Id = 180000;
		//魔法师
		public static final int MoFaShi_Id = 190000;
		//八卦控
		public static final int BaGuaKong_Id = 200000;
		//奇葩
		public static final int QiPa_Id = 210000;
	}

	/**
	 * 二级标签 要传的Id
	 */
	public static final class ErJi {
		//搭配
		public static final int DaPei_Id = 100001;
		//美妆
		public static final int MeiZhuang_Id = 110001;
		//美体
		public static final int MeiTi_Id = 120001;
		//音乐
		public static final int YinYue_Id = 130001;
		//绘画
		public static final int HuiHua_Id = 130002;
		//书法
		public static final int ShuFa_Id = 130003;
		//摄影
		public static final int SheYing_Id = 130004;
		//手工手作
		public static final int ShouGongShouZuo_Id = 140001;
		//美食
		public static final int MeiShi_Id = 150001;
		//育儿
		public static final int YuEr_Id = 160001;
		//生活
		public static final int ShengHuo_Id = 170001;
		//外语
		public static final int WaiYu_Id = 180001;
		//星座
		public static final int XingZuo_Id = 190001;
		//心理情感
		public static final int XinLiQingGan_Id = 200001;
		//其他
		public static final int QiTa_Id = 210001;
	}
	
	/**
	 * 三级标签 要传的Id
	 */
	public static final class SanJi {
		//服装
		public static final int FuZhuang_Id = 100101;
		//配饰
		public static final int PeiShi_Id = 100301;
		//鞋包
		public static final int XieBao_Id = 100201;
		
		//化妆
		public static final int HuaZhuang_Id = 110101;
		//美甲
		public static final int MeiJia_Id = 110201;
		//护肤
		public static final int HuFu_Id = 110301;
		//编发
		public static final int BianFa_Id = 110401;
		//舞蹈
		public static final int WuDao_Id = 120201;
		//健身
		public static final int JianSheng_Id = 120401;
		//骑行
		public static final int QiXing_Id = 120501;
		//瑜伽
		public static final int YuJia_Id = 120101;
		//瘦身
		public static final int ShouSheng_Id = 120301;
		
		//西洋画
		public static final int XiYangHua_Id = 130102;
		//国画
		public static final int GuoHua_Id = 130502;
		//手绘
		public static final int ShouHui_Id = 130302;
		//插画
		public static final int CaHua_Id = 130202;
		//沙画
		public static final int ShaHua_Id = 130402;
		//陶艺
		public static final int TaoYi_Id = 140701;
		//纸艺
		public static final int ZhiYi_Id = 140501;
		//花艺
		public static final int HuaYi_Id = 170201;
		//摄影
		public static final int SheYing_Id = 130104;
		//书法
		public static final int ShuFa_Id = 130103;
		//编织
		public static final int BianZi_Id = 140201;
		//布艺
		public static final int BuYi_Id = 140401;
		//木工
		public static final int MuGong_Id = 140101;
		//羊毛毡
		public static final int YangMaoZhan_Id = 140301;
		//皮具
		public static final int PiJu_Id = 140601;
		//手办
		public static final int ShouBan_Id = 140801;
		//香道
		public static final int XiangDao_Id = 170801;
		//声乐
		public static final int ShengYue_Id = 130101;
		//乐器
		public static final int YueQi_Id = 130201;
		
		//烘焙
		public static final int HongPei_Id = 150101;
		//甜品
		public static final int TianPing_Id = 150201;
		//咖啡
		public static final int KaFei_Id = 150301;
		//烹饪
		public static final int PengLeng_Id = 150401;
		
		//亲子早教
		public static final int QingZiZaoJiao_Id = 160201;
		//营养
		public static final int YingYang_Id = 160301;
		//胎教
		public static final int TaiJiao_Id = 160101;
		
		//宠物
		public static final int ChongWu_Id = 170101;
		//多肉
		public static final int DuoRou_Id = 170301;
		//红酒
		public static final int HongJiu_Id = 170601;
		//茶道
		public static final int ChaDao_Id = 170501;
		//园艺
		public static final int YuanYi_Id = 170401;
		//中医养身
		public static final int ZhongYiYangSheng_Id = 170701;
		
		//星座
		public static final int XingZuoTaLuo_Id = 190101;
		//风水命理
		public static final int FengShuiMingLi_Id = 190201;
		//魔术
		public static final int MoShu_Id = 190301;
		
		//情感
		public static final int QingGan_Id = 200201;
		//心理
		public static final int XinLi_Id = 200301;
		//两性
		public static final int LiangXing_Id = 200101;
		
		//英语
		public static final int YingYu_Id = 180101;
	    //韩语
		public static final int HangYu_Id = 180201;
	    //日语
		public static final int RiYu_Id = 180301;
	    //小语种
		public static final int XiaoYuZhong_Id = 180401;

		// 其他
		public static final int WenSheng_QiTa_Id = 210101;
	}

}
