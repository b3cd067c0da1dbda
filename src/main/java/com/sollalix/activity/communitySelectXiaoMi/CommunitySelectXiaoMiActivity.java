/*
 * Lets the user grant and revoke the XiaoMi role for members of one community, identified by the
 * "CommunitId" intent extra. Startup requests the current XiaoMi list and page 1 of the member
 * list, and shows them through two adapters. A member row opens a confirm dialog that calls
 * onAddXiaoMi, and a selected row opens one that calls onDelXiaoMi. On success, both paths edit
 * the lists in mActivity_Data in place, refresh the adapters and set RESULT_OK. Paging state lives
 * in mInt_pageIndex and mInt_totalcount.
 */
package com.sollalix.activity.communitySelectXiaoMi;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.sollalix.R;
import com.dialog.MyBuilder1Image1Text2Btn;
import com.google.gson.Gson;
import com.pridaLio.GetCommunitUserListAT;
import com.pridaLio.GetCommunitXiaoMiListAT;
import com.pridaLio.UpdateCommunitXiaoMiAT;
import com.caldaRen.JavaBeanCommunityUserData;
import com.caldaRen.JavaBeanCommunityXiaoMi;
import com.umeng.share.ShareUtils;
import com.elratro.activityBase.MyBaseActivity;
import com.elratro.application.MyAppLication;
import com.elratro.httpBaseJavabean.MyBaseJavaBean;
import com.elratro.httpBaseJavabean.MyTypeToken;
import com.elratro.log.MyLog;
import com.elratro.string.MyString;
import com.elratro.toast.MyToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class CommunitySelectXiaoMiActivity extends MyBaseActivity{

	private CommunitySelectXiaoMiActivityUI mActivity_UI = null;
	private CommunitySelectXiaoMiActivityData mActivity_Data = null;
	private CommunitySelectedXiaoMiAdpterTT mAdapter_selected = null;
	private CommunitySelectXiaoMiAdpterTT mAdapter = null;
	private ShareUtils mShareUtils = null;
	
	/**
	 * Page most recently requested; myAddPageData compares against it, so a repeated request for
	 * the same page is dropped.
	 */
	private int mInt_pageIndex = 1;
	/**
	 * Starts at -1 so it can never equal a list size, which lets any page load before the first
	 * response sets the server total.
	 */
	private int mInt_totalcount = -1;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_community_select_xiaomi);
		
		// Order matters: the UI object must exist and myInitData must create the adapters before
		// mySetView binds them to the list views.
		myFindView();
		myInitData();
		mySetView();
		myOnClick();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Hands activity results to the share helper so the share flow started from the invite
		// action gets its callback.
		mShareUtils.onActivityResult(requestCode, resultCode, data);
	}
	
	@Override
	protected void myFindView() {
		this.mActivity_UI = new CommunitySelectXiaoMiActivityUI(mActivity, mContext){
			
			@Override
			protected void onYaoQing() {
				MyLog.d("邀请");
				if(mShareUtils != null){
					mShareUtils.showPop();
				}
			}

			@Override
			protected void onSearch(String strContent) {
				if(MyString.isEmptyStr(strContent)){
					MyToast.showToast("搜索内容不能为空！");
				}
				else{
					// Results are rebuilt from the full member list on every search; clear plus
					// addAll keeps the same mSearchList object.
					mActivity_Data.mSearchList.clear();
					mActivity_Data.mSearchList.addAll(mActivity_Data.mySearch(strContent, mActivity_Data.mList_User));
					mAdapter.mySetList(mActivity_Data.mSearchList);
				}
			}

			@Override
			protected void onCancleSearch() {
				mActivity_Data.mSearchList.clear();
				// Cancelling points the adapter back at the full member list.
				mAdapter.mySetList(mActivity_Data.mList_User);
			}
		};
	}

	@Override
	protected void myInitData() {
		mShareUtils = new ShareUtils(mActivity, null);
		
		mActivity_Data = new CommunitySelectXiaoMiActivityData();
		
		Intent intent = getIntent();
		if(intent != null){
			if(intent.hasExtra("CommunitId")){
				mActivity_Data.mStr_CommunityId = intent.getStringExtra("CommunitId");
			}
			
			if(intent.hasExtra("CommunitName")){
				mActivity_Data.mStr_CommunityName = intent.getStringExtra("CommunitName");
			}
		}
		
		// With no id, a toast is shown and the screen finishes without any request, and both
		// adapters stay null.
		if(MyString.isEmptyStr(mActivity_Data.mStr_CommunityId)){
			MyToast.showToast("数据异常");
			finish();
		}
		else{
			// Both requests are started here, before the adapters below are created; their result
			// callbacks use those adapters.
			onGetComunitXiaoMiList();
			
			onGetCommunityUserList(1);
			
			// Both the access button and the whole row open the same revoke dialog, whose positive
			// button calls onDelXiaoMi with the row item and position.
			mAdapter_selected = new CommunitySelectedXiaoMiAdpterTT(mContext, mActivity){

				@Override
				public void mySetOnClick(
						JavaBeanCommunityXiaoMi itemData,
						CommunitySelectedXiaoMiAdpterItem myBaseAdapterItem,
						final int position) {
					myBaseAdapterItem.mIb_Access.setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {
							final MyBuilder1Image1Text2Btn dialog = new MyBuilder1Image1Text2Btn(mContext){

								@Override
								public MyBuilder1Image1Text2BtnData setMyBuilderSetXiaoMiData() {
									MyBuilder1Image1Text2BtnData itemData = new MyBuilder1Image1Text2BtnData();
									itemData.myResId = R.drawable.tanchuangcha;
									itemData.myTitle = "你将撤销" + mList.get(position).name + "的小蜜职位";
									itemData.myCancel = "放他一条生路";
									itemData.myOk = "残忍删除";
									return itemData;
								}
								
							};

							dialog.setPositiveButton(new DialogInterface.OnClickListener() {
								
								@Override
								public void onClick(DialogInterface dialog, int which) {
									onDelXiaoMi(itemData,position);
								}

							})
									.setNegativeButton(null)
									.create().show();
						}
					});
					
					// Row click repeats the access button's dialog, so either tap leads to the
					// same revoke flow.
					myBaseAdapterItem.mRl_All.setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {
							final MyBuilder1Image1Text2Btn dialog = new MyBuilder1Image1Text2Btn(mContext){

								@Override
								public MyBuilder1Image1Text2BtnData setMyBuilderSetXiaoMiData() {
									MyBuilder1Image1Text2BtnData itemData = new MyBuilder1Image1Text2BtnData();
									itemData.myResId = R.drawable.tanchuangcha;
									itemData.myTitle = "你将撤销" + mList.get(position).name + "的小蜜职位";
									itemData.myCancel = "放他一条生路";
									itemData.myOk = "残忍删除";
									return itemData;
								}
								
							};

							dialog.setPositiveButton(new DialogInterface.OnClickListener() {
								
								@Override
								public void onClick(DialogInterface dialog, int which) {
									onDelXiaoMi(itemData,position);
								}

							})
									.setNegativeButton(null)
									.create().show();
						}
					});
					
				}
				
			};
			
			mAdapter = new CommunitySelectXiaoMiAdpterTT(mContext, mActivity){

				@Override
				public void mySetOnClick(
						final JavaBeanCommunityUserData itemData,
						CommunitySelectXiaoMiAdpterItem myBaseAdapterItem, final int position) {
					
					myBaseAdapterItem.mRl_All.setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {
							// Members whose access is "0" or "1" only get a toast. Any other
							// value, including null, opens the confirm dialog.
							if("0".equals(itemData.access) || "1".equals(itemData.access)){
								MyToast.showToast("社长或小蜜不能再涉足小蜜了！");
							}
							else{
								final MyBuilder1Image1Text2Btn dialog = new MyBuilder1Image1Text2Btn(mContext){

									@Override
									public MyBuilder1Image1Text2BtnData setMyBuilderSetXiaoMiData() {
										MyBuilder1Image1Text2BtnData itemData = new MyBuilder1Image1Text2BtnData();
										itemData.myResId = R.drawable.tanchuanggou;
										itemData.myTitle = "你将" + mList.get(position).name + "设为小蜜";
										itemData.myOk = "确定设为小蜜";
										itemData.myCancel = "考虑考虑";
										return itemData;
									}
									
								};

								dialog.setPositiveButton(new DialogInterface.OnClickListener() {
									
									@Override
									public void onClick(DialogInterface dialog, int which) {
										onAddXiaoMi(itemData,position);
									}

								})
										.setNegativeButton(null)
										.create().show();
							}
						}
					});
					
				}

				@Override
				public void myAddPageData(int dataPageSize) {
					// Receives the page to load. If it equals the current index it is ignored:
					// after page 2 is requested, a call with 2 does nothing and a call with 3
					// loads.
					if(mInt_pageIndex != dataPageSize){
						onGetCommunityUserList(dataPageSize);
					}
				}
				
			};
		}
	}
	
	
	

	@Override
	protected void mySetView() {
		this.mActivity_UI.mListView_selected.setAdapter(mAdapter_selected);
		this.mActivity_UI.mListView.setAdapter(mAdapter);	
	}
	
	private void onGetComunitXiaoMiList(){
		new GetCommunitXiaoMiListAT("获取社团下小蜜的列表") {
			
			@Override
			protected void result(String result) {
				// An empty response leaves the list and the panel unchanged. Parse errors are only
				// printed.
				if(!MyString.isEmptyStr(result)){
					try {
						MyBaseJavaBean<ArrayList<JavaBeanCommunityXiaoMi>> bean = new Gson().fromJson(result, new MyTypeToken<MyBaseJavaBean<ArrayList<JavaBeanCommunityXiaoMi>>>(){}.getType());
						if(bean != null){
							if(bean.data != null){
								// The list is replaced only when data is present; otherwise the
								// empty list from the data constructor is kept.
								mActivity_Data.mList_SelectedXiaoMi = bean.data;
							}
						}
						
						// The selected-info panel is shown only when at least one XiaoMi exists.
						if(mActivity_Data.mList_SelectedXiaoMi != null && mActivity_Data.mList_SelectedXiaoMi.size() >= 1){
							mActivity_UI.mLl_selectedInfo.setVisibility(View.VISIBLE);
						}
						else{
							mActivity_UI.mLl_selectedInfo.setVisibility(View.GONE);
						}
						
						mAdapter_selected.mySetList(mActivity_Data.mList_SelectedXiaoMi);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
			
			@Override
			protected Map<String, Object> getMapRequest() {
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("communitId", mActivity_Data.mStr_CommunityId);
				return map;
			}
			
		}.execute();
	}
	
	private void onGetCommunityUserList(final int pageIndex){
		// Later pages load only while the loaded count differs from the server total. Example: a
		// total of 45 with 45 loaded skips page 3, but page 1 always runs, so a refresh is never
		// blocked.
		if(mInt_totalcount != mActivity_Data.mList_User.size() || pageIndex == 1){
			// Set before the request, so the result callback reads this field rather than the
			// captured pageIndex. With overlapping requests, a result is handled using the later
			// index.
			mInt_pageIndex = pageIndex;
			new GetCommunitUserListAT("社团成员列表") {
				
				@Override
				protected void result(String result) {
					if(!MyString.isEmptyStr(result)){						
						try {
							MyBaseJavaBean<ArrayList<JavaBeanCommunityUserData>> bean = new Gson().fromJson(result, new MyTypeToken<MyBaseJavaBean<ArrayList<JavaBeanCommunityUserData>>>(){}.getType());
							// Page 1 clears the list first, so a null bean leaves an empty list.
							if(mInt_pageIndex == 1){
								mActivity_Data.mList_User.clear();
							}
							if(bean != null){
								// The server total drives the guard at the top of this method.
								mInt_totalcount = bean.totalcount;
								
								if(mInt_pageIndex == 1){
									// Page 1 replaces the list object itself, and later pages
									// append to it. Search reads mList_User, so it sees the new
									// object.
									mActivity_Data.mList_User = bean.data;
								}
								else{
									mActivity_Data.mList_User.addAll(bean.data);
								}
							}
							mAdapter.mySetList(mActivity_Data.mList_User);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
					
				}
				
				@Override
				protected Map<String, Object> getMapRequest() {
					Map<String, Object> map = new HashMap<String, Object>();
					map.put("communitId", mActivity_Data.mStr_CommunityId);
					map.put("pageIndex", pageIndex);
					return map;
				}
				
			}.execute();
		}
	}
	
	/**
	 * 新增一个小蜜
	 */
	private void onAddXiaoMi(final JavaBeanCommunityUserData itemData, final int position){
		// Only code 0 counts as success. Any other code, an empty response or an exception falls
		// through to the failure toast at the end.
		new UpdateCommunitXiaoMiAT("增加小蜜，删除小蜜") {
			
			@Override
			protected void result(String result) {
				if(!MyString.isEmptyStr(result)){
					try {
						MyBaseJavaBean<Object> bean = new Gson().fromJson(result, new MyTypeToken<MyBaseJavaBean<Object>>(){}.getType());
						if(bean != null){
							switch (bean.code) {
							case 0:
								MyToast.showToast("你将" + itemData.name + "设为小蜜成功！");
								// The same object is put back at its position.
								itemData.access = "1";
								// Access "1" makes the click guard block a second add for this
								// member.
								mAdapter.getList().set(position, itemData);
								mAdapter.notifyDataSetChanged();
								
								// The member's fields are copied into a new XiaoMi entry appended
								// to the selected list. The selected adapter is only notified, not
								// reset with mySetList.
								JavaBeanCommunityXiaoMi javaBeanCommunityXiaoMi = new JavaBeanCommunityXiaoMi();
								javaBeanCommunityXiaoMi.name = itemData.name;
								javaBeanCommunityXiaoMi.image = itemData.image;
								javaBeanCommunityXiaoMi.userId = itemData.userId;
								javaBeanCommunityXiaoMi.access = itemData.access;
								
								mActivity_Data.mList_SelectedXiaoMi.add(javaBeanCommunityXiaoMi);
								if(mActivity_Data.mList_SelectedXiaoMi.size() > 0){
									mActivity_UI.mLl_selectedInfo.setVisibility(View.VISIBLE);
								}
								mAdapter_selected.notifyDataSetChanged();
								
								// RESULT_OK tells the calling screen that the roles changed.
								setResult(RESULT_OK);
								
								// Returning here skips the failure toast below.
								return;
							default:
								break;
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				MyToast.showToast(itemData.name + "设为小蜜失败！");
			}
			
			@Override
			protected Map<String, Object> getMapRequest() {
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("communitId", mActivity_Data.mStr_CommunityId);
				// Access 1 asks for the role to be granted. userIdCommunit is the target member
				// and userId is the current user.
				map.put("access", 1);
				map.put("userIdCommunit", itemData.userId);
				map.put("userId", MyAppLication.getUserId_2());
				return map;
			}
		}.execute();
	}
	
	private void onDelXiaoMi(final JavaBeanCommunityXiaoMi itemData, final int position){
		// Same request type as adding, sent with access 2.
		new UpdateCommunitXiaoMiAT("") {
			
			@Override
			protected void result(String result) {
				if(!MyString.isEmptyStr(result)){
					try {
						MyBaseJavaBean<Object> bean = new Gson().fromJson(result, new MyTypeToken<MyBaseJavaBean<Object>>(){}.getType());
						if(bean != null){
							switch (bean.code) {
							case 0:	
								
								// Every member entry with this userId is set to access "2", so the
								// click guard lets it be chosen again.
								String id = itemData.userId;
								MyToast.showToast("撤销" + itemData.name + "的小蜜职位成功！");
								
								for(int i = 0; i < mActivity_Data.mList_User.size(); i++){
									JavaBeanCommunityUserData temp = mActivity_Data.mList_User.get(i);

									// A null id throws here and is caught below, after the success
									// toast, leaving the selected list unchanged.
									if(id.equals(temp.userId)){
										temp.access = "2";
										mActivity_Data.mList_User.set(i, temp);
									}
								}
								mAdapter.notifyDataSetChanged();

								// The entry is removed by position from the adapter's own list,
								// then that list is read back so both references share one object.
								// The cast throws, and is caught, if the adapter holds something
								// other than an ArrayList.
								mAdapter_selected.getList().remove(position);
								mActivity_Data.mList_SelectedXiaoMi = (ArrayList<JavaBeanCommunityXiaoMi>) mAdapter_selected.getList();
								
								
								// The panel is hidden once the last XiaoMi is removed.
								if(mActivity_Data.mList_SelectedXiaoMi.size() < 1){
									mActivity_UI.mLl_selectedInfo.setVisibility(View.GONE);
								}
								mAdapter_selected.notifyDataSetChanged();
								setResult(RESULT_OK);
								
								break;
							default:
								// Unlike adding, only a non-zero code shows a failure toast. An
								// empty response or a parse error shows nothing.
								MyToast.showToast("撤销" + itemData.name + "的小蜜职位失败！");
								break;
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
			
			@Override
			protected Map<String, Object> getMapRequest() {
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("communitId", mActivity_Data.mStr_CommunityId);
				map.put("access", 2);
				map.put("userId", MyAppLication.getUserId_2());
				map.put("userIdCommunit", itemData.userId);
				return map;
			}
		}.execute();
	}
	
}
