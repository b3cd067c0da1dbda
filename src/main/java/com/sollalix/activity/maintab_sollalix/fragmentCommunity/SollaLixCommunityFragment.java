/*
 * Drives the community tab: a "mine" grid filled page by page from MyCommunityData, and an "all"
 * grid built from a fixed list of twelve tag categories. myOnCreate first builds
 * SollaLixCommunityFragmentUI, whose tab and footer callbacks come back here, and then creates
 * both adapters, which need the UI's grids. Every load of the mine list ends in onShowCommunity,
 * which counts created and joined communities to choose the empty-state footer's text and buttons.
 * The footer's button index then routes to login, creating a community or browsing types, and
 * following a community runs JoinCommunitAT and patches the row in place.
 */
package com.sollalix.activity.maintab_sollalix.fragmentCommunity;

import android.content.Intent;
import android.view.View;

import com.sollalix.R;
import com.sollalix.activity.allCommunityType.AllCommunityTypeActivity;
import com.sollalix.activity.communityCreateNew.CommunityCreateNewActivity;
import com.sollalix.activity.communityManageNew.CommunityManageNewActivity;
import com.sollalix.activity.communityTagNew.CommunityTagNewActivity;
import com.sollalix.utils.IntentHelper;
import com.sollalix.utils.communityAllTags.CommunityAllTagType;
import com.google.gson.Gson;
import com.pridaLio.JoinCommunitAT;
import com.caldaRen.JavaBeanMyCommunityAdpterData;
import com.elratro.activityBase.MyBaseFragment;
import com.elratro.application.MyAppLication;
import com.elratro.httpBaseJavabean.MyBaseJavaBean;
import com.elratro.httpBaseJavabean.MyTypeToken;
import com.elratro.log.MyLog;
import com.elratro.string.MyString;
import com.elratro.toast.MyToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SollaLixCommunityFragment extends MyBaseFragment {
	private SollaLixCommunityFragmentUI mFragmentUI = null;
	
	@Override
	protected void myOnCreate() {
		// Order matters: myInitData reads mFragmentUI's grids, so the UI object must exist before
		// it runs.
		myFindView();//初始化View
		myInitData();//初始化数据
		mySetView();//设置数据
		mySetClickListener();//设置监听
	}
	private MyCommunityAllAdpterTT mAdpter_My = null;
	private MyCommunityData mMyCommunityData = null;
	private AllCommunityAllAdpterTT mAdpter_All = null;
	private ArrayList<AllCommunityAdpterItemData> mArrayList_All = null;
	@Override
	protected void myFindView() {
		mFragmentUI = new SollaLixCommunityFragmentUI(mActivity,mContext,mContentView){
			// First reached inside the UI constructor through showCommunity(0), before mFragmentUI
			// is assigned; the null check in onShowCommunity makes that call do nothing, which
			// also keeps it away from the not-yet-created mMyCommunityData.
			protected void onMyCommunitys() {
				onShowCommunity();
			}
			@Override
			protected void onAllCommunitys() {
				// Switching to the all tab only hides the empty-state footer and reloads nothing.
				if(mFragmentUI!=null&&mFragmentUI.mInclude_footView!=null){
					mFragmentUI.mInclude_footView.setVisibility(View.GONE);
				}
			}
			@Override
			protected void onFootView(int index) {
				// Index 0 runs the login check, index 1 opens the create screen only when the
				// login check passes, and index 2 opens the community type list.
				switch (index) {
				case 0:
					//登录
					IntentHelper.isLoginedToActivity(mJavaBean_UserInfo);
					break;
				case 1:
					//创建社团
					if(IntentHelper.isLoginedOnCreateCommunity(mJavaBean_UserInfo)){
						Intent intent = new Intent(mActivity,CommunityCreateNewActivity.class);
						startActivity(intent);
					}
					break;
				case 2:
					//发现有趣的社团
					mActivity.startActivity(new Intent(mContext,AllCommunityTypeActivity.class));
					break;
				}
			}
		};
	}
	
	private void onShowCommunity() {
			if(mFragmentUI!=null&&mFragmentUI.mInclude_footView!=null){
				//我 发布的 我 关注的
				int myCreateCommunity=0;
				int myAddCommunity=0;
				// Access "0" falls through to case 1, so "0" and "1" both count as created and "2"
				// counts as joined, while other numbers are ignored. A null or non-numeric value
				// makes parseInt throw, and the catch skips that row. For example, access values
				// "1", "0", "2" give counts of 2 created and 1 joined, so the footer is hidden.
				for (JavaBeanMyCommunityAdpterData tempData : mMyCommunityData.mList_Communit) {

					try {
						int access = Integer.parseInt(tempData.access);
						switch (access) {
						case 0:
						
						case 1:
							myCreateCommunity++;
							break;
						case 2:
							myAddCommunity++;
							break;
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				
				// The footer shows only when a count is zero. Both zero gives the empty prompt
				// with create and browse; no created gives create only; no joined gives browse
				// only.
				if(myCreateCommunity>0&&myAddCommunity>0){
					mFragmentUI.mInclude_footView.setVisibility(View.GONE);
				}else{
					mFragmentUI.mInclude_footView.setVisibility(View.VISIBLE);
					if(myCreateCommunity==0&&myAddCommunity==0){
						mFragmentUI.mInclude_footView.setDrawableId(R.drawable.stym_wdst_icon_kong);
						mFragmentUI.mInclude_footView.setContent("空空如也，要不试试");
						mFragmentUI.mInclude_footView.setBtn_click("","马上创建社团","发现有趣的社团");
					}else{
						mFragmentUI.mInclude_footView.setDrawableId(R.drawable.stym_wdst_icon_weichuangjian);
						if(myCreateCommunity==0){//您还没有创建社团\n快来创建我们吧,
							mFragmentUI.mInclude_footView.setContent("还没有创建的社团\n快创建社团将你的技能分享给千万网友");
							mFragmentUI.mInclude_footView.setBtn_click("","马上创建社团","");
						}else{//没有关注的社团\n关注社团可以发现更有意思的生活
							mFragmentUI.mInclude_footView.setContent("暂时还没有关注社团，\n关注社团可以发现更有意思的生活");
							mFragmentUI.mInclude_footView.setBtn_click("","","发现有趣的社团");
						}
					}
				}
				
				// This check runs last so that, for a user who is not logged in, its login prompt
				// overwrites whatever the counts chose.
				if(!IntentHelper.isLoginedNoToActivity(mJavaBean_UserInfo)){
					mFragmentUI.mInclude_footView.setVisibility(View.VISIBLE);
					mFragmentUI.mInclude_footView.setDrawableId(R.drawable.stym_wdst_icon_kong);
					mFragmentUI.mInclude_footView.setContent("亲！你木有登录哦！\n所以这里啥也木有！");
					mFragmentUI.mInclude_footView.setBtn_click("点我立即登录","","");
				}
				
			}
	}

	@Override
	protected void myInitData() {
		initMyCommunity();
		initAllCommunity();
	}
	
	
	private void initMyCommunity(){
		mAdpter_My = new MyCommunityAllAdpterTT(mContext, mActivity){
			// Tapping the row and tapping the focus label both open the community detail screen
			// with the same id and name.
			public void mySetOnClick(final JavaBeanMyCommunityAdpterData itemData, MyCommunityAdpterItemView myBaseAdapterItem, final int position) {
				myBaseAdapterItem.mLl_All.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						MyLog.d("标签墙_"+position+"_"+itemData.name+",access "+itemData.access);
						IntentHelper.openCommunityDetailV2Activity(itemData.communitId, itemData.name);
					}
				});
				myBaseAdapterItem.mTv_CommunityManage.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Manage opens only for a logged-in user on a row whose access is "0" or
						// "1", the same values counted as created in onShowCommunity.
						if(IntentHelper.isLoginedToActivity(mJavaBean_UserInfo)){
							if("0".equals(itemData.access)||"1".equals(itemData.access)){
								Intent intent_communitSeting=new Intent(mContext, CommunityManageNewActivity.class);
								intent_communitSeting.putExtra("CommunitId",itemData.communitId);
								intent_communitSeting.putExtra("CommunitName",itemData.name);
								startActivity(intent_communitSeting);
							}
						}
					}
				});
				
				myBaseAdapterItem.mTv_CommunityJoin.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// A join request is sent only for rows whose access is null. After a
						// successful join the access becomes "2", so a second tap sends nothing.
						if(itemData.access==null){
							onJoinCommunit(itemData,position);
						}
					}
				});
				
				myBaseAdapterItem.mTv_CommunityFocus.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						MyLog.d("社团详情_"+position+"_"+itemData.name);
						IntentHelper.openCommunityDetailV2Activity(itemData.communitId, itemData.name);
					}
				});
				
			};
			@Override
			public void myAddPageData(int page) {
				super.myAddPageData(page);
				if(MyAppLication.getUserId_2().startsWith("yk_")){
					onShowCommunity();
				}else{
					if(mMyCommunityData.mInt_pageIndex!=page){
						mMyCommunityData.addDatas(page);
					}
				}
			}
		};
		mMyCommunityData = new MyCommunityData(){
			@Override
			public void onData(ArrayList<JavaBeanMyCommunityAdpterData> list) {
				// Both branches refresh the footer, but only a non-empty result replaces the
				// adapter list, so an empty page leaves the rows already shown in place.
				if(list!=null&&!list.isEmpty()){
					mAdpter_My.mySetList(list);
					onShowCommunity();
				}else{
					onShowCommunity();
				}
			}
		};
		mFragmentUI.mGv_CommunityMy.setAdapter(mAdpter_My);
		refresh();
	}
	
	private void refresh() {
		// Loads page 1 only for a logged-in user; onResume and onUserStateChanged call addDatas(1)
		// without this check.
		if(!IntentHelper.isLoginedNoToActivity(mJavaBean_UserInfo)){
			mMyCommunityData.addDatas(1);
		}
	}
	
	private void initAllCommunity(){
		mArrayList_All = getListData_all();
		mAdpter_All = new AllCommunityAllAdpterTT(mContext, mActivity){
			public void mySetOnClick(final AllCommunityAdpterItemData itemData, AllCommunityAdpterItemView myBaseAdapterItem, final int position) {
				myBaseAdapterItem.mLl_All.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						MyLog.d("标签墙_"+position+"_"+itemData.mStrName+",mTyepId "+itemData.mTyepId);
						MyLog.d(this,"所有标签社团_"+itemData.mTyepId+"_"+itemData.mTyepId);
						Intent intent = new Intent(mContext,CommunityTagNewActivity.class); 
						// The tapped entry's mTyepId is sent both as the favCode string and,
						// through CommunityAllTagType.switchTagName, as the screen title.
						intent.putExtra("CommunitName",CommunityAllTagType.switchTagName(itemData.mTyepId));
						intent.putExtra("favCode", itemData.mTyepId+"");
						mActivity.startActivity(intent);
					}
				});
			};
		};
		mFragmentUI.mGv_CommunityAll.setAdapter(mAdpter_All);
		mAdpter_All.mySetList(mArrayList_All);
	}
	
	/**
	 * Builds twelve fixed entries, each from a label, a number and a drawable, with no network
	 * call.
	 */
	private ArrayList<AllCommunityAdpterItemData> getListData_all() {
		ArrayList<AllCommunityAdpterItemData> tempArrayListData = new ArrayList<AllCommunityAdpterItemData>();
		tempArrayListData.add(new AllCommunityAdpterItemData("好身材", 120000,R.drawable.db_sybq_img_haoshengcai));
		tempArrayListData.add(new AllCommunityAdpterItemData("美食家", 150000,R.drawable.db_sybq_img_meishijia));
		tempArrayListData.add(new AllCommunityAdpterItemData("乐活派", 170000,R.drawable.db_sybq_img_lehuopai));
		tempArrayListData.add(new AllCommunityAdpterItemData("魔法师", 190000,R.drawable.db_sybq_img_mofashi));
		tempArrayListData.add(new AllCommunityAdpterItemData("八卦控", 200000,R.drawable.db_sybq_img_baguakong));
		tempArrayListData.add(new AllCommunityAdpterItemData("多才艺", 130000,R.drawable.db_sybq_img_duocaiyi));
		tempArrayListData.add(new AllCommunityAdpterItemData("外语角", 180000,R.drawable.db_sybq_img_waiyujiao));
		tempArrayListData.add(new AllCommunityAdpterItemData("美容颜", 110000,R.drawable.db_sybq_img_meirongyan));
		tempArrayListData.add(new AllCommunityAdpterItemData("手工迷", 140000,R.drawable.db_sybq_img_shougongmi));
		tempArrayListData.add(new AllCommunityAdpterItemData("辣妈帮", 160000,R.drawable.db_sybq_img_lamabang));
		tempArrayListData.add(new AllCommunityAdpterItemData("穿衣经", 100000,R.drawable.db_sybq_img_chuangyijing));
		tempArrayListData.add(new AllCommunityAdpterItemData("奇葩", 210000,R.drawable.db_sybq_img_qipa));
		return tempArrayListData;
	}
	
	@Override
	protected int myInflateLayoutId() {
		return R.layout.fragment_sollalix_community;
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Page 1 is reloaded on every return to the foreground, so the mine list and the footer
		// are rebuilt each time.
		mMyCommunityData.addDatas(1);
	}
	
	@Override
	protected void onUserStateChanged() {
		mMyCommunityData.addDatas(1);
	}
	
	private void onJoinCommunit(final JavaBeanMyCommunityAdpterData itemData, final int position) {
		new JoinCommunitAT("关注社团 "){
			@Override
			protected void result(String result) {
				// An empty response and any parse failure both show the generic failure toast; a
				// null bean shows nothing at all.
				if(MyString.isEmptyStr(result)){
					MyToast.showToast("关注社团失败!");
				}else{
					try {
						MyBaseJavaBean<Object> bean = new Gson().fromJson(result, new MyTypeToken<MyBaseJavaBean<Object>>(){}.getType());
						if(bean!=null){
							
							switch (bean.code) {
								case 0:
									// On code 0 the row is marked as joined ("2") in place, and
									// mList_Communit is pointed at the adapter's list so that the
									// next onShowCommunity counts it. Any other code only shows
									// the server's message.
									itemData.access="2";
									mAdpter_My.getList().set(position, itemData);
									mMyCommunityData.mList_Communit = (ArrayList<JavaBeanMyCommunityAdpterData>) mAdpter_My.getList();
									mAdpter_My.notifyDataSetChanged();
									MyToast.showToast(bean.message);
									break;
		
								default:
									MyToast.showToast(bean.message);
									break;
							}
							
						}
					} catch (Exception e) {
						e.printStackTrace();
						MyToast.showToast("关注社团失败!");
					}
				}
			}
			@Override
			protected Map<String, Object> getMapRequest() {
				Map<String, Object> map = new HashMap<String, Object>();
				// The request carries the tapped row's community id and the current user id.
				map.put("communitId", itemData.communitId);
				map.put("userId", MyAppLication.getUserId_2());
				return map;
			}
		}.execute();
	}
}
