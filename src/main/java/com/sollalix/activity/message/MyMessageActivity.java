/*
 * Shows the user's paged messages in a pull-to-refresh list. On create the activity injects the
 * list, builds the header UI and the adapter, wires refresh and load-more, and fetches page 1 if
 * the login check passes. Each response replaces the list on page 1 or appends on later pages, and
 * hasNext and pageIndex track how far paging has got. Tapping a row asks the server to mark it
 * read, which updates the row only on success, and opens its detail screen.
 */
package com.sollalix.activity.message;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.sollalix.R;
import com.sollalix.activity.browseDetail.BrowseDetailActivity;
import com.sollalix.inculde.MyIncludeEmptyView;
import com.sollalix.utils.IntentHelper;
import com.pridaLio.GetMyCommunitApplyListAT;
import com.pridaLio.UpdateCommunitApplyIsConsultAT;
import com.caldaRen.JavaBeanUserMessage;
import com.selvobex.utils.ViewUtils;
import com.selvobex.utils.annotation.ViewLoader;
import com.elratro.activityBase.MyBaseActivity;
import com.elratro.application.MyAppLication;
import com.elratro.log.MyLog;
import com.elratro.refeshListView.OnRefreshListener;
import com.elratro.refeshListView.RefreshListView;
import com.elratro.toast.MyToast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyMessageActivity extends
		MyBaseActivity {
	private MyMesageActivityUI mMyMessageActivityUI = null;
	private MessageAdapterTT mMessageAdapterTT = null;
	@ViewLoader(R.id.activity_my_post_lv_postlist)
	private RefreshListView mLv_MessageList;
	/**
	 * 1-based page currently requested; load-more raises it before fetching, and a failed
	 * load-more lowers it again.
	 */
	private int pageIndex = 1;
	/**
	 * Set from each response's total count; once false, requests for pages after 1 are skipped.
	 */
	private boolean hasNext = true;
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_post);
		myFindView();
		myInitData();
		mySetView();
		myOnClick();
	}

	protected void myFindView() {
		super.myFindView();
		
		ViewUtils.load(this);

		// MyMesageActivityUI is abstract, so an empty anonymous subclass is created; its
		// constructor finds and styles the header views.
		mMyMessageActivityUI = new MyMesageActivityUI(mActivity, mContext) {
		};
		
		mLv_MessageList.setOverScrollMode(View.OVER_SCROLL_NEVER);
	}

	protected void mySetView() {
		super.mySetView();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Refreshes the header on every resume, so a login finished elsewhere shows up when the
		// user returns.
		this.mMyMessageActivityUI.mySetData(mJavaBean_UserInfo);
	}

	protected void myOnClick() {
		super.myOnClick();
	}

	protected void myInitData() {
		super.myInitData();
		
		mMessageAdapterTT = new MessageAdapterTT(mContext, mActivity) {
			@Override
			public void mySetOnClick(final JavaBeanUserMessage data,
					MessageAdapterItem item, final int position) {
				item.mAll.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// The read request runs in the background while the detail screen opens at
						// once; the row loses its red dot only when that request completes.
						updateCommunitApplyIsConsult(data.messageId,position);
						int type = 4;
						String messageId = data.messageId;
						Intent intent = new Intent(mContext,
								BrowseDetailActivity.class);
						// The detail screen receives type 4 as a string together with the message
						// id.
						intent.putExtra("type", type + "");
						intent.putExtra("id", messageId);
						startActivity(intent);
					}
				});
			}
		};
		
		mLv_MessageList.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onPullDownRefresh() {
				// A refresh restarts at page 1 and re-enables load-more, undoing the
				// setCanLoadMore(false) from the no-more-pages branch.
				pageIndex = 1;
				getMyCommunitApplyListByHttp(MyAppLication.getUserId_2(), pageIndex);
				mLv_MessageList.setCanLoadMore(true);
			}
			
			@Override
			public void onLoadingMore() {
				pageIndex++;
				getMyCommunitApplyListByHttp(MyAppLication.getUserId_2(), pageIndex);
			}
		});
		
		// The adapter is given a null list and attached before any data arrives; rows come only
		// from showListView.
		mMessageAdapterTT.mySetList(null);
		mMyMessageActivityUI.setAdapter(mMessageAdapterTT);
		
		// 获取我的消息
		if (IntentHelper.isLoginedToActivity(mJavaBean_UserInfo)) {
			getMyCommunitApplyListByHttp(MyAppLication.getUserId_2(), 1);
		}
		mLv_MessageList.setCanLoadMore(true);
	}

	/**
	 * 我的消息
	 * @param userId
	 * @param pageIndex
	 */
	private void getMyCommunitApplyListByHttp(final String userId, final int pageIndex) {
		// Page 1 is always fetched, so a pull-down refresh still works after hasNext has become
		// false.
		if (hasNext || pageIndex == 1) {
			new GetMyCommunitApplyListAT() {
				
				@Override
				protected Map<String, Object> getMapRequest() {
					Map<String, Object> map = new HashMap<String, Object>();
					map.put("userId", userId);
					map.put("pageIndex", pageIndex);
					return map;
				}

				protected void result(String result) {
					// Ends the list's refresh or load-more indicator as soon as a response
					// arrives, before the base class handles it.
					mLv_MessageList.onComplete();
					super.result(result);
				}
				
				@Override
				public void onFailure(String errorMsg, int errorCode) {
					// A failed load-more rolls the page counter back so the same page is asked for again.
					if (pageIndex > 1 && MyMessageActivity.this.pageIndex == pageIndex) {
						MyMessageActivity.this.pageIndex--;
					}
					MyToast.showToast(errorMsg);
				}

				@Override
				public void onComplete(List<JavaBeanUserMessage> data,
						int totalCount) {
					// Assumes 10 items per page: with totalCount 25, page 2 gives 25 > 20 so more
					// remain, and page 3 gives 25 > 30, false.
					hasNext = totalCount >  pageIndex*10;
					// A total of 0 clears the adapter and shows the empty view instead of the
					// list.
					if (totalCount > 0) {
						showListView(data);
					}else{
						mMessageAdapterTT.clearList();
						showEmptyView();
					}
				}
			}.execute();
		}else{
			// No more pages: the indicator is stopped and load-more turned off until the next
			// refresh.
			mLv_MessageList.onComplete();
			mLv_MessageList.setCanLoadMore(false);
			if (pageIndex == 1) {
				showEmptyView();
			}else{
				MyLog.d("debug", "没有更多"+this);
			}
		}
	}
	
	protected void showEmptyView() {
		MyIncludeEmptyView includeView = new MyIncludeEmptyView(
				this, R.id.activity_my_post_include_empty);
		includeView.setImageResource(R.drawable.biaoqing_tian);
		includeView.setTitle1("");
		includeView.setTitle2("暂无消息");
		includeView.setBtn1Visibility(View.GONE);
		includeView.setBtn2Visibility(View.GONE);
		// The empty include is attached as the list's empty view, so it appears only while the
		// adapter has no rows.
		mLv_MessageList.setEmptyView(includeView.getView());
	}

	protected void showListView(List<JavaBeanUserMessage> data) {
		if (data == null) {
			MyToast.showToast("没有更多数据了！");
		}
		// Uses the activity's current pageIndex field: page 1 replaces the list, any later page
		// appends.
		if (pageIndex == 1) {
			mMessageAdapterTT.mySetList(data);
		}else{
			mMessageAdapterTT.myAddList(data);
		}
		mMessageAdapterTT.notifyDataSetChanged();
	}
	
	/**
	 * 修改已读状态
	 * @param messageId
	 * @param position
	 */
	private void updateCommunitApplyIsConsult(final String messageId, final int position) {
			new UpdateCommunitApplyIsConsultAT() {
				
				@Override
				protected Map<String, Object> getMapRequest() {
					Map<String, Object> map = new HashMap<String, Object>();
					map.put("messageId", messageId);
					return map;
				}
				
				@Override
				public void onFailure(String errorMsg, int errorCode) {
					MyToast.showToast(errorMsg);
				}

				@Override
				public void onComplete(String message) {
					// position was captured when the row was bound, so it points at whatever entry
					// holds that index when the response arrives.
					mMessageAdapterTT.read(position);
				}
			}.execute();
	}
}
