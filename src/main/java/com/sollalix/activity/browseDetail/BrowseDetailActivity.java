/*
 * Shows one community post (or, for type 4, one message) with its comment list below it, and lets
 * the user like, comment and share. onCreate reads the type, post id and community id from the
 * intent extras. It builds the UI, then sends the detail query and the first comment page. The
 * detail callbacks fill the header view and store mData, which the share, author and like actions
 * read. The comment callbacks update mPageIndex and hasNext, which the pull-to-refresh, load-more
 * and handler paths share. They also add rows to the adapter.
 */
package com.sollalix.activity.browseDetail;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.sollalix.R;
import com.sollalix.utils.IntentHelper;
import com.sollalix.utils.getImagesList.GetImagsToList;
import com.pridaLio.GetCommentListAT;
import com.pridaLio.InsertCommentAT;
import com.pridaLio.InsertZanAT;
import com.pridaLio.QueryMessageByIdAT;
import com.pridaLio.QueryPostActAT;
import com.pridaLio.QueryPostDynamicAT;
import com.pridaLio.QueryPostSecAT;
import com.caldaRen.JavaBeanCommunityVideoData;
import com.caldaRen.JavaBeanUserMessage;
import com.umeng.share.ShareItem;
import com.umeng.share.ShareUtils;
import com.elratro.activityBase.MyBaseActivity;
import com.elratro.application.MyAppLication;
import com.elratro.log.MyLog;
import com.elratro.refeshListView.OnRefreshListener;
import com.elratro.refeshListView.RefreshListView;
import com.elratro.string.MyString;
import com.elratro.toast.MyToast;
import com.elratro.videoPlayer.MyIncludeSurfaceViewPlayer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressLint("HandlerLeak")
public class BrowseDetailActivity extends MyBaseActivity {

	public static final int REQUEST_DATA_SET_CHANGED = 100023;
	private BrowseDetailActivityUI ui;
	private BrowseDetailAdpterTT mBrowseAdpterTT;
	private BrowseDetailAdpterItemHeadView mHeadView;
	/**
	 * Set only by the post detail callbacks; the message path (type 4) leaves it null, so sharing,
	 * the author click and liking do nothing for messages.
	 */
	public JavaBeanCommunityVideoData mData;
	private ShareUtils mShareUtils = null;
	/** 0:说说，1，动态，2，活动，4，消息 */
	public int type = 0;
	public String mStr_Type = "0";
	public String mPostId = "23";
	public String communitId = "1357";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_browse_detail);
		// Without extras there is no post to show, so the else branch shows a toast and finishes
		// the activity.
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			mStr_Type = bundle.getString("type");
			MyLog.d(this, "mStr_Type:" + mStr_Type);
			// A missing or empty type falls back to 0; a non-numeric value makes Integer.parseInt
			// throw.
			if (!MyString.isEmptyStr(mStr_Type))
				type = Integer.parseInt(mStr_Type);
			else
				type = 0;
			communitId = bundle.getString("communitId", "0");
			mPostId = bundle.getString("id", "0");
			// type must be parsed before myFindView, which hides the send bar for type 4. ui must
			// exist before myInitData and mySetView use ui.mListView.
			myFindView();
			initWakeLock();
			myInitData();
			mySetView();
			myOnClick();
		} else {
			MyToast.showToast("内容异常");
			finish();
		}

	}

	@Override
	protected void onPause() {
		super.onPause();
		// The video player is a shared singleton, so playback is stopped whenever this screen
		// leaves the foreground.
		MyIncludeSurfaceViewPlayer.getInstance().onStop();
	}

	protected int mTotalCount = 1;
	/** 列表是否还有下一页 */
	protected boolean hasNext = true;
	/**
	 * Page currently shown, starting at 1; load-more raises it and a failed load lowers it again.
	 */
	private int mPageIndex = 1;
	/**
	 * The handler is given to the adapter; an AUTO_LOAD_MORE message carries the page to load in
	 * arg1, and that page becomes the current page before the fetch.
	 */
	private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case AUTO_LOAD_MORE:
				BrowseDetailActivity.this.mPageIndex = msg.arg1;
				getCommentListByHttp(mPostId, type, mPageIndex);
				break;
			}
		};
	};
	protected static final int AUTO_LOAD_MORE = 1020;

	@Override
	protected void myFindView() {
		ui = new BrowseDetailActivityUI(mActivity, mContext) {
			@Override
			protected void onShare() {
				setShareData(mData);
			}

			@Override
			public String title() {
				return "详情";
			}

			@Override
			protected void onSend(String strContent) {
				if (IntentHelper
						.isLoginedToActivity(BrowseDetailActivity.this.mJavaBean_UserInfo)) {
					if (MyString.isEmptyStr(strContent)) {
						MyToast.showToast("内容不能为空！");
					} else {
						insertCommentByHttp(mPostId, strContent, MyAppLication
								.getUserId_2(), type, communitId);
						((MyBaseActivity) mMyActivity_MyActivityUiView).hiddenKeybord();
						cleanEdit();

					}
				}

			}
		};
		ui.mListView.setOverScrollMode(View.OVER_SCROLL_NEVER);
		mHeadView = new BrowseDetailAdpterItemHeadView(mContext);
		ui.mListView.addHeaderView(mHeadView.getView());
		ui.mListView.setOnRefreshListener(new OnRefreshListener() {

			@Override
			public void onPullDownRefresh() {
				// A refresh reloads the header as well as page 1. Load-more is re-enabled because
				// reaching the last page disables it.
				queryDetail(mPostId, type);
				mPageIndex = 1;
				ui.mListView.setCanLoadMore(true);
				getCommentListByHttp(mPostId, type, mPageIndex);
			}

			@Override
			public void onLoadingMore() {
				// The page is incremented before the request; onFailure rolls it back if the
				// request fails.
				mPageIndex++;
				getCommentListByHttp(mPostId, type, mPageIndex);
			}
		});

		ui.mListView.setCanLoadMore(true);

		ui.mListView.setOnMove(new RefreshListView.OnMove() {

			@Override
			public void onMove() {
				// Scrolling the list stops any video playing in the header.
				MyIncludeSurfaceViewPlayer.getInstance().onStop();
			}
		});

		// 如果是消息内容的详情
		// 则需要隐藏发表评论和分享
		if (type == 4) {
			ui.mLl_Send.setVisibility(View.GONE);
			ui.mTitle.setVisibilityRight(View.GONE);
		}

	}

	@Override
	protected void myInitData() {

		// The adapter must exist before queryDetail and the comment fetch, whose callbacks write
		// into it.
		mBrowseAdpterTT = new BrowseDetailAdpterTT(mContext, mActivity,mHandler);
		// 根据类型查询动态详情
		queryDetail(mPostId, type);
		// 根据类型和动态id获取评论列表
		getCommentListByHttp(mPostId, type, mPageIndex);
	}

	@Override
	protected void mySetView() {
		ui.mListView.setAdapter(mBrowseAdpterTT);
	}

	@Override
	protected void myOnClick() {
		mHeadView.mRl_zuoZhe.setOnClickListener(this);
		mHeadView.mTv_zuoZhePingLun.setOnClickListener(this);
		mHeadView.mTv_zuoZheZuiZhui.setOnClickListener(this);
		mHeadView.mLl_XiHuan.setOnClickListener(this);
		
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// 头像
		case R.id.listview_item_browse_detail_headview_rl_zuozhe:
			// Both checks are needed because mData arrives asynchronously and may still be null,
			// or may lack a creator, when the header is tapped.
			if (mData != null)
				if (!TextUtils.isEmpty(mData.createUser))
					IntentHelper.openPersonalInfo(mData.createUser);
			break;
			
		case R.id.listview_item_browse_detail_headview_ll_xihuan:
			if (mData != null)
				if (!TextUtils.isEmpty(mData.createUser))
					insertZanByHttp(mPostId, MyAppLication.getUserId_2(), communitId, type,mData.createUser);
			break;
			
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The share helper is created only after the first share and must see every result, so it
		// is called before the request-code switch.
		if (mShareUtils != null)
			mShareUtils.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			// Another screen reported changed comments; reloading page 1 replaces the list,
			// because showListView sets rather than appends when mPageIndex is 1.
			case REQUEST_DATA_SET_CHANGED:
				mPageIndex = 1;
				getCommentListByHttp(mPostId, type, mPageIndex);
				break;

			default:
				break;
			}
		}
	}

	/**
	 * 根据类型查询动态详情
	 * 
	 * @param id
	 * @param type
	 */
	private void queryDetail(String id, int type) {
		// Type 3, and any other value not listed, sends no detail request, so the header stays
		// unfilled.
		switch (type) {
		case 0:
			queryPostSecByHttp(id);
			break;
		case 1:
			queryPostDynamicByHttp(id);
			break;
		case 2:
			queryPostActByHttp(id);
			break;
		case 4:
			queryMessageByHttp(id);
			break;
		default:

			break;
		}
	}

	/** 查询动态说说详情 */
	private void queryPostSecByHttp(final String postId) {
		new QueryPostSecAT() {

			@Override
			protected Map<String, Object> getMapRequest() {
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("postId", postId);
				return map;
			}

			@Override
			protected void result(String result) {
				super.result(result);
				// result runs after the response is handled and stops the list's refresh
				// indicator.
				ui.mListView.onComplete();
			}

			@Override
			public void onFailure(String errorMsg, int errorType) {
				MyToast.showToast(errorMsg);
			}

			@Override
			public void onComplete(JavaBeanCommunityVideoData data) {
				mData = data;
				mHeadView.setView(data);
			}
		}.execute();
	}

	/** 查询动态活动详情 */
	private void queryPostActByHttp(final String postId) {
		new QueryPostActAT() {

			@Override
			protected Map<String, Object> getMapRequest() {
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("postId", postId);
				return map;
			}

			@Override
			protected void result(String result) {
				super.result(result);
				ui.mListView.onComplete();
			}

			@Override
			public void onFailure(String errorMsg, int errorType) {
				MyToast.showToast(errorMsg);
			}

			@Override
			public void onComplete(JavaBeanCommunityVideoData data) {
				mData = data;

				mHeadView.setView(data);
			}
		}.execute();
	}

	/** 查询动态动态详情 */
	private void queryPostDynamicByHttp(final String postId) {
		new QueryPostDynamicAT() {

			@Override
			protected Map<String, Object> getMapRequest() {
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("postId", postId);
				return map;
			}

			@Override
			protected void result(String result) {
				super.result(result);
				ui.mListView.onComplete();
			}

			@Override
			public void onFailure(String errorMsg, int errorType) {
				MyToast.showToast(errorMsg);
			}

			@Override
			public void onComplete(JavaBeanCommunityVideoData data) {
				mData = data;

				mHeadView.setView(data);
			}
		}.execute();
	}

	/**
	 * Picks the share thumbnail: a non-empty videoIconUrl overrides the first parsed image, and
	 * the thumbnail stays empty when neither exists. For example, with images "a,b" and video icon
	 * "v", the code shares "v".
	 */
	private void setShareData(JavaBeanCommunityVideoData data) {

		if (data != null) {

			String imageUrl = "";

			if (!MyString.isEmptyStr(data.imageUrl)) {
				ArrayList<String> images = GetImagsToList
						.getImagsList(data.imageUrl);
				if (images.size() > 0) {
					imageUrl = images.get(0);
				}

			}
			if (!MyString.isEmptyStr(data.videoIconUrl)) {
				imageUrl = data.videoIconUrl;
			}
			ShareItem share = new ShareItem(mActivity, imageUrl);
			share.setContentUrl(data.createUser, data.createUserName,
					data.content, data.postId,data.type);
			mShareUtils = new ShareUtils(mActivity, share);
			mShareUtils.showPop();
		}

	}

	private void queryMessageByHttp(final String messageId) {
		new QueryMessageByIdAT() {

			@Override
			protected Map<String, Object> getMapRequest() {
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("messageId", messageId);
				return map;
			}

			@Override
			protected void result(String result) {
				super.result(result);
				ui.mListView.onComplete();
			}

			@Override
			public void onFailure(String errorMsg, int errorType) {
				MyToast.showToast(errorMsg);
			}

			@Override
			public void onComplete(JavaBeanUserMessage bean) {

				// A message is copied into the post bean so the same header view can show it. When
				// the community name is empty, a fixed fallback name is shown.
				JavaBeanCommunityVideoData data = new JavaBeanCommunityVideoData();
				data.createUserImage = bean.communitImageUrl;
				data.createUserName = (TextUtils.isEmpty(bean.communitName)) ? "蛋白" : bean.communitName;
				data.createDate = bean.createDate;
				data.content = bean.content;
				mHeadView.setView(data);
			}

		}.execute();
	}

	/** 获取评论列表 */
	private void getCommentListByHttp(final String mId, final int type,
			final int pageIndex) {
		// Page 1 always reaches the server, so a refresh or reload still works after hasNext
		// became false. Later pages with no more data only stop the spinner and turn off
		// load-more.
		if (!hasNext && pageIndex != 1) {
			ui.mListView.onComplete();
			ui.mListView.setCanLoadMore(false);

			if (pageIndex == 1) {
				showEmptyView();
			} else {
				MyLog.d("debug", "没有更多" + this);
			}
		} else {
			new GetCommentListAT() {

				@Override
				protected Map<String, Object> getMapRequest() {
					Map<String, Object> map = new HashMap<String, Object>();
					map.put("postId", mId);
					map.put("type", type);
					map.put("pageIndex", pageIndex);
					return map;
				}

				@Override
				protected void result(String result) {
					super.result(result);
					ui.mListView.onComplete();
				}

				@Override
				public void onFailure(String errorMsg, int errorType) {
					// Going back one page lets the next load-more ask for the same page again. The
					// check is skipped when a newer request has already moved mPageIndex on.
					if (pageIndex > 1 && mPageIndex == pageIndex) {
						mPageIndex = pageIndex - 1;
					}
					MyToast.showToast(errorMsg);
				}

				@Override
				public void onComplete(
						List<JavaBeanCommunityVideoData.JavaBeanCommunityVideoData_Comment> list,
						int totalCount) {
					mTotalCount = totalCount;
					// This assumes pages of 10 comments. With totalCount 25, page 2 gives 25 > 20,
					// so hasNext is true; page 3 gives 25 > 30, so hasNext is false.
					BrowseDetailActivity.this.hasNext = totalCount > (pageIndex * 10);
					if (totalCount > 0) {
						showListView(list);
					} else {
						showEmptyView();
					}
				}
			}.execute();
		}

	}

	protected void showListView(List<JavaBeanCommunityVideoData.JavaBeanCommunityVideoData_Comment> list) {
		if (list == null) {
			MyLog.d("debug", "没有更多" + this);
		}
		// The choice is made from mPageIndex, not from the page that was fetched, so page 1
		// replaces the adapter's list and other pages append to it.
		if (mPageIndex == 1) {
			mBrowseAdpterTT.mySetList(list);
		} else {
			mBrowseAdpterTT.myAddList(list);
		}
		mBrowseAdpterTT.notifyDataSetChanged();
	}

	protected void showEmptyView() {
		ui.setEmptyView();
	}

	private void insertZanByHttp(final String postId, final String userId,
			final String communitId, final int type,final String createUserId) {
		new InsertZanAT() {

			@Override
			protected Map<String, Object> getMapRequest() {
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("postId", postId);
				map.put("userId", userId);
				map.put("countFlag", 1);
				map.put("communitId", communitId);
				map.put("type", type);
				map.put("createUserId", createUserId);
				return map;
			}

			@Override
			public void onFailure(String errorMsg, int errorType) {
				MyToast.showToast(errorMsg);
			}

			@Override
			public void onComplete(String message) {
				MyToast.showToast(message);
				// On success the header updates its like display locally; the detail is not
				// fetched again.
				mHeadView.praise();
			}
		}.execute();
	}

	public void insertCommentByHttp(
			final String postId,
			final String content,
			final String userId,
			final int type, final String communitId) {
		new InsertCommentAT() {

			@Override
			protected Map<String, Object> getMapRequest() {
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("postId", postId);
				map.put("content", content);
				map.put("createUser", userId);
				map.put("type", type);
				map.put("communitId", communitId);
				return map;
			}

			@Override
			public void onFailure(String errorMsg, int errorType) {
				MyToast.showToast(errorMsg);
			}

			@Override
			public void onComplete(String message) {
				MyToast.showToast(message);
				JavaBeanCommunityVideoData.JavaBeanCommunityVideoData_Comment data = new JavaBeanCommunityVideoData.JavaBeanCommunityVideoData_Comment();
				data.communitId = communitId;
				data.content = content;
				data.postId = postId;
				data.createUser = mJavaBean_UserInfo.userId;
				data.name = (mJavaBean_UserInfo == null) ? "" : mJavaBean_UserInfo.name;
				data.userImage = (mJavaBean_UserInfo == null) ? "" : mJavaBean_UserInfo.image;
				// The new comment is inserted at the top of the adapter so it appears without
				// refetching the list. The header's comment count is raised to match.
				mBrowseAdpterTT.addItem(data, 0);
				
				mHeadView.addPingLunCount();
				// 通知上一页评论已变化
				setResult(RESULT_OK);
			}

		}.execute();

	}

}
