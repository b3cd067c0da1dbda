/*
 * Lists the members of one community page by page, and lets the user remove a member with a long
 * press. The community id arrives as an intent extra; without it the screen closes. Otherwise page
 * 1 is requested and an adapter is created whose long-press and paging hooks call back into the
 * request methods here. Fetch and delete results both update the shared list in the data object
 * and the running total count, and together these decide whether another page is requested. The
 * invite button opens the share popup.
 */
package com.sollalix.activity.communitySelectSheYuan;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.sollalix.R;
import com.dialog.MyBuilder1Image1Text2Btn;
import com.google.gson.Gson;
import com.pridaLio.DelCommunitUserAT;
import com.pridaLio.GetCommunitUserListAT;
import com.caldaRen.JavaBeanCommunityUserData;
import com.umeng.share.ShareUtils;
import com.elratro.activityBase.MyBaseActivity;
import com.elratro.application.MyAppLication;
import com.elratro.httpBaseJavabean.MyBaseJavaBean;
import com.elratro.httpBaseJavabean.MyTypeToken;
import com.elratro.string.MyString;
import com.elratro.toast.MyToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class CommunitySelectSheYuanActivity extends MyBaseActivity {

	private ShareUtils mShareUtils = null;
	private CommunitySelectSheYuanActivityUI mActivityUI = null;
	private CommunitySelectSheYuanActivityData mActivityData = null;
	private CommunitySelectSheYuanAdpterTT mAdpter = null;

	/**
	 * Page of the most recent list request; it starts at 1 to match the first fetch.
	 */
	private int mInt_pageIndex = 1;
	/**
	 * Total member count reported by the server; it is -1 until the first reply, so the first
	 * paging check never matches the list size.
	 */
	private int mInt_totalcount = -1;

	// ==
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_community_select_sheyuan);

		myFindView();
		myInitData();
		mySetView();
		myOnClick();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data); 
		// Every result is also passed to the share helper created in myInitData.
		mShareUtils.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void myFindView() {
		mActivityUI = new CommunitySelectSheYuanActivityUI(mActivity, mContext) {
			@Override
			protected void onYaoQing() { 
				if(mShareUtils != null){
					mShareUtils.showPop();
				} 
			}

			@Override
			protected void onSearch(String strContent) {
				MyToast.showToast("strContent：" + strContent);
			}
		};
	}

	@Override
	protected void myInitData() {
		mShareUtils = new ShareUtils(mActivity, null); 
		
		// ==
		mActivityData = new CommunitySelectSheYuanActivityData();

		// ==
		Intent mIntent = getIntent();
		if (mIntent != null) {
			if (mIntent.hasExtra("CommunitId")) {
				mActivityData.mStr_CommunityId = mIntent
						.getStringExtra("CommunitId");
			}
			if (mIntent.hasExtra("CommunitName")) {
				mActivityData.mStr_CommunityName = mIntent
						.getStringExtra("CommunitName");
			}
		}

		// ==
		if (MyString.isEmptyStr(mActivityData.mStr_CommunityId)) {
			// Without a community id no request can be built, so the screen reports an error and
			// finishes; in that case the adapter stays null.
			MyToast.showToast("数据异常");
			finish();
		} else {
			onGetCommunityUserList(1);

			mAdpter = new CommunitySelectSheYuanAdpterTT(mContext, mActivity) {

				@Override
				public void mySetOnClick(
						final JavaBeanCommunityUserData itemData,
						CommunitySelectSheYuanAdpterItem myBaseAdapterItem,
						final int position) {
					myBaseAdapterItem.mRl_All
							.setOnLongClickListener(new View.OnLongClickListener() {
								@Override
								public boolean onLongClick(View v) {

									// Access "0" and "1" mark the two roles that cannot be
									// removed; every other value, null included, opens the
									// confirmation dialog.
									if ("0".equals(itemData.access)
											|| "1".equals(itemData.access)) {
										MyToast.showToast("社长或小蜜不能删除！");
									} else {

										MyBuilder1Image1Text2Btn mMyBuilder1Image1Text2Btn = new MyBuilder1Image1Text2Btn(
												mContext) {

											@Override
											public MyBuilder1Image1Text2BtnData setMyBuilderSetXiaoMiData() {

												MyBuilder1Image1Text2BtnData itemData = new MyBuilder1Image1Text2BtnData();
												itemData.myResId = R.drawable.tanchuanggou;
												itemData.myTitle = "你将删除"
														+ mList.get(position).name;
												itemData.myOk = "残忍删除";
												itemData.myCancel = "放他一条生路";
												return itemData;
											}
										};

										mMyBuilder1Image1Text2Btn
												.setPositiveButton(
														new DialogInterface.OnClickListener() {
															@Override
															public void onClick(
																	DialogInterface dialog,
																	int which) {
																// ====接口删除该成员
																onDelCommunityUser(
																		itemData.userId,
																		position);
															}
														})
												.setNegativeButton(null)
												.create().show();

									}
									// Returning false leaves the long press unconsumed, so a
									// normal click on the row can still fire.
									return false;
								}
							});

				}

				@Override
				public void myAddPageData(int dataPageSize) {
					// Skips a request for the page that was last asked for. For example, with the
					// current page at 2, a request for 2 again does nothing, while a request for 3
					// fetches.
					if (mInt_pageIndex != dataPageSize) {
						onGetCommunityUserList(dataPageSize);
					}
				}
			};
		}
	}

	@Override
	protected void mySetView() {
		mActivityUI.mListView.setAdapter(mAdpter);
	}

	// ==
	private void onGetCommunityUserList(final int pageIndex) {
		// Paging stops once the list holds as many members as the total. For example, a total of
		// 25 with 20 loaded allows another page, but 25 loaded does not; page 1 always reloads.
		if (mInt_totalcount != mActivityData.mList_User.size()
				|| pageIndex == 1) {

			mInt_pageIndex = pageIndex;

			// ==
			new GetCommunitUserListAT("1-12.社团成员列表") {

				@Override
				protected void result(String result) {
					if (!MyString.isEmptyStr(result)) {
						try {
							MyBaseJavaBean<ArrayList<JavaBeanCommunityUserData>> mMyBaseJavaBean = new Gson()
									.fromJson(
											result,
											new MyTypeToken<MyBaseJavaBean<ArrayList<JavaBeanCommunityUserData>>>() {
											}.getType());
							// This branch reads the field, not pageIndex, so it follows the page
							// of the latest request started.
							if (mInt_pageIndex == 1) {
								mActivityData.mList_User.clear();
							}
							if (mMyBaseJavaBean != null) {
								mInt_totalcount = mMyBaseJavaBean.totalcount;
								if (mInt_pageIndex == 1) {
									if (mMyBaseJavaBean.data != null) {
										// On page 1 the parsed list replaces the held one; if data
										// is null, the list is left cleared.
										mActivityData.mList_User = mMyBaseJavaBean.data;
									}
								} else {
									mActivityData.mList_User
											.addAll(mMyBaseJavaBean.data);
								}
							}
							mAdpter.mySetList(mActivityData.mList_User);

						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}

				@Override
				protected Map<String, Object> getMapRequest() {
					Map<String, Object> mMap = new HashMap<String, Object>();

					mMap.put("communitId",
							mActivityData.mStr_CommunityId);
					mMap.put("pageIndex", pageIndex);
					return mMap;
				}

			}.execute();

		}
	}

	// =============
	private void onDelCommunityUser(final String userId, final int position) {
		new DelCommunitUserAT() {

			@Override
			protected void result(String result) {
				boolean flag = false;
				if (!MyString.isEmptyStr(result)) {
					try {
						MyBaseJavaBean<Object> mMyBaseJavaBean = new Gson()
								.fromJson(
										result,
										new MyTypeToken<MyBaseJavaBean<Object>>() {
										}.getType());
						if (mMyBaseJavaBean != null) {

							switch (mMyBaseJavaBean.code) {
							// Code 0 means the member was deleted. Removal goes through the
							// adapter's list, and the activity list is then pointed at that same
							// list, so both stay one object.
							case 0:
								// ==

								mAdpter.getList().remove(position);

								mActivityData.mList_User = (ArrayList<JavaBeanCommunityUserData>) mAdpter
										.getList();

								// Keeps the total in step with the list so the paging check in
								// onGetCommunityUserList still compares like with like.
								mInt_totalcount = mInt_totalcount - 1;

								mAdpter.notifyDataSetChanged();

								MyToast.showToast("删除成功！");
								flag = true;
								break;

							default:
								break;

							}

						}

					} catch (Exception e) {
						e.printStackTrace();
					}

				}
				// An empty reply, a parse error or any code other than 0 all end here with the
				// failure toast.
				if (!flag) {
					MyToast.showToast("删除失败!");
				}

			}

			@Override
			protected Map<String, Object> getMapRequest() {

				Map<String, Object> mMap = new HashMap<String, Object>();

				mMap.put("communitId", mActivityData.mStr_CommunityId);
				// id names the member to delete; userId is taken from the application class for
				// the user making the request.
				mMap.put("id", userId);
				mMap.put("userId", MyAppLication.getUserId_2());

				return mMap;
			}

		}.execute();
	}
}
