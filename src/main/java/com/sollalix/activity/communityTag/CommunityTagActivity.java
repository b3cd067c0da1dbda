/*
 * Lists the communities under one category code, which arrives in the intent along with a display
 * name, in a pull-to-refresh list. The adapter is built first and passed into
 * CommunityTagActivityData, which fetches pages, keeps the merged list, hands it back through
 * onData and stops the refresh through onCompleteUi. Each row can open community details, follow
 * the community, or open its management screen. Following posts a request and, on success, marks
 * the row in place. Tapping the title opens search, and the right title button shows the name.
 */
package com.sollalix.activity.communityTag;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.sollalix.R;
import com.sollalix.activity.communityManage.CommunityManageActivity;
import com.sollalix.activity.search.SearchActivity;
import com.sollalix.utils.IntentHelper;
import com.google.gson.Gson;
import com.pridaLio.JoinCommunitAT;
import com.caldaRen.JavaBeanMyCommunityAdpterData;
import com.elratro.activityBase.MyBaseActivity;
import com.elratro.application.MyAppLication;
import com.elratro.httpBaseJavabean.MyBaseJavaBean;
import com.elratro.httpBaseJavabean.MyTypeToken;
import com.elratro.log.MyLog;
import com.elratro.refeshListView.OnRefreshListener;
import com.elratro.string.MyString;
import com.elratro.toast.MyToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class CommunityTagActivity extends MyBaseActivity {

	private CommunityTagActivityUI mCommunityTagActivityUI;

	private CommunityTagActivityData mActivityData;
	private CommunityTagAdpterTT mCommunityTagAdpterTT;
	
	/**
	 * Shown as the right title button's text; it stays empty if the extra is absent.
	 */
	private String communityName = "";
	/**
	 * Category code sent with every page request, including the pull-down refresh.
	 */
	private String mStr_favCode = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_community_tag);
		myFindView();
		myInitData();
		mySetView();
		myOnClick();
	}

	@Override
	protected void myFindView() {
		mCommunityTagActivityUI = new CommunityTagActivityUI(mActivity, mContext) {
			
			@Override
			protected void onSearch() {
				MyLog.d(this, "搜索事件");
				CommunityTagActivity.this.startActivity(new Intent(this.mMyContext_MyActivityUiView,
				        SearchActivity.class));
			}
		};

	}

	@Override
	protected void myInitData() {
		
		Intent intent = this.getIntent();
		if(intent != null && intent.hasExtra("CommunitName")){
			communityName = intent.getStringExtra("CommunitName");
		}
		
		if (intent != null && intent.hasExtra("favCode")) {
			mStr_favCode = intent.getStringExtra("favCode");
		}
		
		// The adapter must exist before the data object, whose constructor takes it, and before
		// the first addDatas call.
		mCommunityTagAdpterTT = new CommunityTagAdpterTT(mContext, this.mActivity) {
			@Override
			public void mySetOnClick(final JavaBeanMyCommunityAdpterData itemData,
					CommunityTagAdpterItemView myBaseAdapterItem, final int position) {
				
				myBaseAdapterItem.mLl_All.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View arg0) {
						MyLog.d("社团详情_" + position + "_" + itemData.name);
						IntentHelper.openCommunityDetailV2Activity(itemData.communitId, itemData.name);
					}
				});

				myBaseAdapterItem.mTv_Join.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View arg0) {
						// Follow runs only for a logged-in user and only while the row has no
						// access value; a successful follow sets it to "2", so a later tap sends
						// nothing.
						if (IntentHelper.isLoginedToActivity(mJavaBean_UserInfo)) {
							if (itemData.access == null) {

								onJoinCommunit(itemData, position);
							}
						}
					}

				});

				myBaseAdapterItem.mTv_Manage.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						MyLog.d(this, "管理社团_" + position + "_" + itemData.name);
						// Management also requires login and passes the community id and name as
						// extras.
						if (IntentHelper.isLoginedToActivity(mJavaBean_UserInfo)) {
							Intent intent = new Intent(mContext, CommunityManageActivity.class);
							intent.putExtra("CommunitId", itemData.communitId);
							intent.putExtra("CommunitName", itemData.name);
							CommunityTagActivity.this.startActivity(intent);
						}
					}
				});
			}

			@Override
			public void myAddPageData(int dataPageSize) {
				// Requests from the adapter for more data go to the data object, which skips the
				// request once every item is loaded.
				mActivityData.addDatas(mStr_favCode, dataPageSize);
			}
		};

		mActivityData = new CommunityTagActivityData(mCommunityTagAdpterTT) {
			@Override
			protected void onData( ArrayList<JavaBeanMyCommunityAdpterData> list) {
				// onData receives the data object's current list, which replaces what the adapter
				// shows.
				mCommunityTagAdpterTT.mySetList(list);
			}

			@Override
			protected void onCompleteUi() {
				mCommunityTagActivityUI.mLv_MyCommunity.onComplete();
			}
		};

		// The first page is requested here, and its rows reach the adapter through onData.
		mActivityData.addDatas(mStr_favCode, 1);
		mCommunityTagActivityUI.mLv_MyCommunity.setAdapter(mCommunityTagAdpterTT);

	}

	@Override
	protected void mySetView() {
		mCommunityTagActivityUI.mMyIncludeTitle2Btn1Tv.getRightBtn().setText(communityName);
		mCommunityTagActivityUI.mLv_MyCommunity.setOnRefreshListener(new OnRefreshListener() {

			@Override
			public void onPullDownRefresh() {

				// Pull-down reloads page 1, which bypasses the all-loaded check and replaces the
				// list.
				mActivityData.addDatas(mStr_favCode, 1);
			}

			// This listener does nothing; further pages come only through the adapter's
			// myAddPageData.
			@Override
			public void onLoadingMore() {
			}
		});
	}

	@Override
	protected void myOnClick() {

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		default:
			break;
		}
	}

	/**
	 * 
	 * @Description: 关注社团
	 * @param itemData
	 *            关注社团数据
	 * @param position
	 *            关注社团所对应的位置
	 */
	private void onJoinCommunit(final JavaBeanMyCommunityAdpterData itemData, final int position) {
		// Sends the community id and the current user id. An empty response or a parse error shows
		// a failure toast, code 0 marks the row, and every other code shows the server's message.
		new JoinCommunitAT("关注社团 ") {

			@Override
			protected Map<String, Object> getMapRequest() {
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("communitId", itemData.communitId);
				map.put("userId", MyAppLication.getUserId_2());
				return map;
			}

			@Override
			protected void result(String result) {
				if (MyString.isEmptyStr(result)) {
					MyToast.showToast("关注社团失败!");
				} else {
					try {
						MyBaseJavaBean<Object> bean = new Gson().fromJson(result,
								new MyTypeToken<MyBaseJavaBean<Object>>() {
								}.getType());
						if (bean != null) {
							switch (bean.code) {
							case 0:
								// On success the row is updated in place, and the data object's
								// list is pointed at the adapter's list, so both hold the same
								// items before the redraw.
								itemData.access = "2";
								mCommunityTagAdpterTT.getList().set(position, itemData);
								mActivityData.mList_Communit = (ArrayList<JavaBeanMyCommunityAdpterData>) mCommunityTagAdpterTT
										.getList();
								mCommunityTagAdpterTT.notifyDataSetChanged();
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
		}.execute();
	}
}
