/*
 * Screen listing twelve community categories as a grid of image tiles. onCreate runs myFindView,
 * myInitData, mySetView and myOnClick in that order. myInitData builds the fixed list and creates
 * an anonymous adapter whose mySetOnClick puts a listener on each cell's outer layout. It attaches
 * the adapter to the grid and then hands it the list. A tap logs the entry, sends a Umeng event
 * chosen by grid position, and opens CommunityTagNewActivity with the category name and type id.
 */
package com.sollalix.activity.allCommunityType;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;

import com.sollalix.R;
import com.sollalix.activity.communityTagNew.CommunityTagNewActivity;
import com.sollalix.activity.maintab_sollalix.fragmentCommunity.AllCommunityAdpterItemData;
import com.sollalix.activity.maintab_sollalix.fragmentCommunity.AllCommunityAdpterItemView;
import com.sollalix.activity.maintab_sollalix.fragmentCommunity.AllCommunityAllAdpterTT;
import com.sollalix.inculde.MyIncludeTitle2Btn1Tv;
import com.sollalix.utils.communityAllTags.CommunityAllTagType;
import com.umeng.buriedPoint.MyUmeng;
import com.elratro.activityBase.MyBaseActivity;
import com.elratro.log.MyLog;

import java.util.ArrayList;

public class AllCommunityTypeActivity extends MyBaseActivity 
{
	/**头部*/
	private MyIncludeTitle2Btn1Tv mMyIncludeTitle2Btn1Tv = null;
	
	/**所有标签的gridView*/
	private GridView mGv_CommunityAll=null;
	private AllCommunityAllAdpterTT mAdpter_All=null;
	private ArrayList<AllCommunityAdpterItemData> mArrayList_All=null;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_all_community_tyep);
		myFindView();
		myInitData();
		mySetView();
		myOnClick();		
	}	
	@Override
	protected void myFindView()
	{
		//头部
		mMyIncludeTitle2Btn1Tv = new MyIncludeTitle2Btn1Tv(mActivity, R.id.activity_all_community_type_include_tittle)
		{				
			@Override
			protected String setTitle()
			{				
				return "所有分类";
			}			
		};
		mMyIncludeTitle2Btn1Tv.myFindView();
		
		//圈子的gridView
		mGv_CommunityAll=(GridView) findViewById(R.id.activity_all_community_type_gridview_all);	
	}

	@Override
	protected void myInitData()
	{		
		//所有圈子标签墙
		mArrayList_All=getListData_all();
		
		// position and itemData are final so the listener created for each cell can capture them;
		// each bind replaces the previous listener on that layout.
		mAdpter_All=new AllCommunityAllAdpterTT(mContext,mActivity)
		{
			@Override
			public void mySetOnClick(final AllCommunityAdpterItemData itemData, AllCommunityAdpterItemView myBaseAdapterItem, final int position)
			{
				myBaseAdapterItem.mLl_All.setOnClickListener(new View.OnClickListener()
				{
					@Override
					public void onClick(View v)
					{
						
						MyLog.d("标签墙_"+position+"_"+itemData.mStrName+",mTyepId "+itemData.mTyepId);
						//友盟统计点击了圈子分类标签
						
						switch (position)
						{
						// Event codes follow grid position, not mTyepId: positions 0 to 11 map to
						// consecutive codes and any other position sends no event. Reordering
						// getListData_all therefore changes which code a category reports.
						case 0:
							MyUmeng.onEvent("1013029");
							break;
						case 1:
							MyUmeng.onEvent("1013030");
							break;
						case 2:
							MyUmeng.onEvent("1013031");
							break;
						case 3:
							MyUmeng.onEvent("1013032");
							break;
						case 4:
							MyUmeng.onEvent("1013033");
							break;
						case 5:
							MyUmeng.onEvent("1013034");
							break;
						case 6:
							MyUmeng.onEvent("1013035");
							break;
						case 7:
							MyUmeng.onEvent("1013036");
							break;
						case 8:
							MyUmeng.onEvent("1013037");
							break;
						case 9:
							MyUmeng.onEvent("1013038");
							break;
						case 10:
							MyUmeng.onEvent("1013039");
							break;
						case 11:
							MyUmeng.onEvent("1013040");
							break;

						default:
							break;
						}
						
						MyLog.d(this,"所有标签社团_"+itemData.mTyepId+"_"+itemData.mTyepId);
						Intent intent=new Intent(mContext,CommunityTagNewActivity.class);
						// The name comes from switchTagName for the type id, and favCode carries
						// the id as text, e.g. 140000 becomes "140000" for the first tile.
						intent.putExtra("CommunitName",CommunityAllTagType.switchTagName( itemData.mTyepId));
						intent.putExtra("favCode",itemData.mTyepId+"");
						mActivity.startActivity(intent);
					}
				});
				

			}
			
		};
		
		mGv_CommunityAll.setAdapter(mAdpter_All);	
		
		mAdpter_All.mySetList(mArrayList_All);
		
	}
	
	/**
	 * 所有标签墙
	 * 所有标签的社团信息数据
	 * @return
	 */
	private ArrayList<AllCommunityAdpterItemData> getListData_all()
	{
		// Insertion order is display order and, through the click switch, event order; type ids
		// are not sorted, e.g. position 0 is 140000 and position 5 is 100000.
		ArrayList<AllCommunityAdpterItemData> tempArrayListData=new ArrayList<AllCommunityAdpterItemData>();
		tempArrayListData.add(new AllCommunityAdpterItemData("手工迷",140000,R.drawable.db_sybq_img_shougongmi));
		tempArrayListData.add(new AllCommunityAdpterItemData("辣妈帮",160000,R.drawable.db_sybq_img_lamabang));
		tempArrayListData.add(new AllCommunityAdpterItemData("奇葩",210000,R.drawable.db_sybq_img_qipa));
		tempArrayListData.add(new AllCommunityAdpterItemData("乐活派",170000,R.drawable.db_sybq_img_lehuopai));
		tempArrayListData.add(new AllCommunityAdpterItemData("魔法师",190000,R.drawable.db_sybq_img_mofashi));
		tempArrayListData.add(new AllCommunityAdpterItemData("穿衣经",100000,R.drawable.db_sybq_img_chuangyijing));
		tempArrayListData.add(new AllCommunityAdpterItemData("外语角",180000,R.drawable.db_sybq_img_waiyujiao));
		tempArrayListData.add(new AllCommunityAdpterItemData("好身材",120000,R.drawable.db_sybq_img_haoshengcai));
		tempArrayListData.add(new AllCommunityAdpterItemData("美食家",150000,R.drawable.db_sybq_img_meishijia));
		tempArrayListData.add(new AllCommunityAdpterItemData("美容颜",110000,R.drawable.db_sybq_img_meirongyan));
		tempArrayListData.add(new AllCommunityAdpterItemData("多才艺",130000,R.drawable.db_sybq_img_duocaiyi));		
		tempArrayListData.add(new AllCommunityAdpterItemData("八卦控",200000,R.drawable.db_sybq_img_baguakong));
		return tempArrayListData;
	}

	@Override
	protected void mySetView()
	{
		mMyIncludeTitle2Btn1Tv.setVisibilityLeft(View.VISIBLE);//显示左侧箭头 可点返回  
		mMyIncludeTitle2Btn1Tv.setLeftDrawableId(R.drawable.jiantou);//设置左侧箭头形状		
		mMyIncludeTitle2Btn1Tv.setVisibilityRight(View.GONE);//隐藏右侧可点 箭头；

		// GridView spacing is given in pixels, so the gap between tiles varies with screen
		// density.
		mGv_CommunityAll.setHorizontalSpacing(20);	
		mGv_CommunityAll.setVerticalSpacing(20);	
	}

	@Override
	protected void myOnClick()
	{
	
	

	}

}
