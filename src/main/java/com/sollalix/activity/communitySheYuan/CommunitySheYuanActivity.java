/*
 * Shows the member list of one community whose id arrives in the "CommunitId" intent extra, and
 * loads further pages when the adapter asks for them. onCreate runs view lookup, data setup, view
 * setup and click setup in that order, so the adapter built in myInitData already exists when
 * mySetView attaches it to the list view. The first page is requested in myInitData and later
 * pages through myAddPageData. Each response is parsed with Gson and handed to the adapter through
 * mySetList. mInt_pageIndex and mInt_totalcount are shared between a request and its callback and
 * decide whether another request goes out.
 */
package com.sollalix.activity.communitySheYuan;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.sollalix.R;
import com.sollalix.utils.IntentHelper;
import com.google.gson.Gson;
import com.pridaLio.GetCommunitUserListAT;
import com.caldaRen.JavaBeanCommunityUserData;
import com.elratro.activityBase.MyBaseActivity;
import com.elratro.httpBaseJavabean.MyBaseJavaBean;
import com.elratro.httpBaseJavabean.MyTypeToken;
import com.elratro.string.MyString;
import com.elratro.toast.MyToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class CommunitySheYuanActivity extends MyBaseActivity {

	private CommunitySheYuanActivityUI mActivityUI = null;
	private CommunitySheYuanActivityData mActivityData = null;
	private CommunitySheYuanAdpterTT mAdpter = null;

	/**
	 * Page most recently requested; the response callback reads it to choose between replacing the
	 * list and appending to it.
	 */
	private int mInt_pageIndex = 1;
	/**
	 * Server total from the last response; it stays -1 until a response arrives, so the size check
	 * in onGetCommunityUserList cannot match before any data is loaded.
	 */
	private int mInt_totalcount = -1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_community_sheyuan);
		myFindView();
		myInitData();
		mySetView();
		myOnClick();
	}

	@Override
	protected void myFindView() {
		mActivityUI = new CommunitySheYuanActivityUI(mActivity, mContext) {
		};
	}

	@Override
	protected void myInitData() {
		mActivityData = new CommunitySheYuanActivityData();
		Intent intent = getIntent();
		if (intent != null) {
			if (intent.hasExtra("CommunitId")) {
				mActivityData.mStr_CommunityId = intent.getStringExtra("CommunitId");
			}

			if (intent.hasExtra("CommunitName")) {
				mActivityData.mStr_CommunityName = intent.getStringExtra("CommunitName");
			}
		}

		// Without a community id no request can be built, so the screen shows a toast and closes
		// at once.
		if (MyString.isEmptyStr(mActivityData.mStr_CommunityId)) {
			MyToast.showToast("数据异常");
			finish();
		} else {
			onGetCommunityUserList(1);
			mAdpter = new CommunitySheYuanAdpterTT(mContext, mActivity) {
				// The listener is set again on every bind because the adapter reuses row views, so
				// each row opens the profile of the user it currently shows.
				@Override
				public void mySetOnClick(final JavaBeanCommunityUserData itemData, CommunitySheYuanAdpterItem myBaseAdapterItem,
						int position) {
					myBaseAdapterItem.mRl_All.setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {
							IntentHelper.openPersonalInfo(itemData.userId);
						}
					});
					
				}

				// A request for the page already recorded in mInt_pageIndex is dropped: with
				// mInt_pageIndex at 2, a second call for page 2 does nothing.
				@Override
				public void myAddPageData(int dataPageSize) {
					// 防止重复请求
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

	/**
	 * 
	 * @Description: 获取社团成员列表
	 * @param pageIndex
	 */
	private void onGetCommunityUserList(final int pageIndex) {
		// 防止重复请求
		if (mInt_totalcount != mActivityData.mList_User.size() || pageIndex == 1) {
			// Page 1 always passes the guard above, and other pages pass only while the loaded
			// count differs from the server total: with 12 of 12 loaded, page 2 is skipped. The
			// page is recorded before the call so the callback knows which page its response
			// belongs to.
			mInt_pageIndex = pageIndex;
			new GetCommunitUserListAT("1-12.社团成员列表") {
				@Override
				protected void result(String result) {
					if (!MyString.isEmptyStr(result)) {
						try {
							MyBaseJavaBean<ArrayList<JavaBeanCommunityUserData>> bean = new Gson().fromJson(result,
									new MyTypeToken<MyBaseJavaBean<ArrayList<JavaBeanCommunityUserData>>>() {
									}.getType());

							if (mInt_pageIndex == 1) {
								// A first-page response starts from an empty list, dropping
								// whatever was loaded before.
								mActivityData.mList_User.clear();
							}

							if (bean != null) {
								mInt_totalcount = bean.totalcount;
								if (mInt_pageIndex == 1) {
									// Page 1 takes the response list itself rather than a copy,
									// and later pages append to that same list.
									mActivityData.mList_User = bean.data;
								} else {
									mActivityData.mList_User.addAll(bean.data);
								}

							}

							// The adapter is refreshed even when the parsed bean is null, so it
							// shows the list as it now stands.
							mAdpter.mySetList(mActivityData.mList_User);
						} catch (Exception e) {
							// A parse failure is only printed; no toast is shown and the adapter
							// is not refreshed.
							e.printStackTrace();
						}
					}
				}

				@Override
				protected Map<String, Object> getMapRequest() {
					Map<String, Object> map = new HashMap<String, Object>();
					map.put("communitId", mActivityData.mStr_CommunityId);
					// This is the argument of this call, not the shared mInt_pageIndex field.
					map.put("pageIndex", pageIndex);
					return map;
				}
			}.execute();
		}
	}
}
