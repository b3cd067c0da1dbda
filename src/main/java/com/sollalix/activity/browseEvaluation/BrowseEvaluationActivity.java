/*
 * Shows a paged list of comments for one post and lets a logged-in user add a new one. onCreate
 * reads the post id, type and community id from the intent extras, then builds the UI, attaches
 * the adapter and loads page 1. Pull-down and load-more both go through getCommentListByHttp,
 * which uses the hasNext flag from the last reply to stop paging. A successful post inserts a
 * local copy of the comment at the top of the list and sets RESULT_OK.
 */
package com.sollalix.activity.browseEvaluation;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.sollalix.R;
import com.sollalix.utils.IntentHelper;
import com.pridaLio.GetCommentListAT;
import com.pridaLio.InsertCommentAT;
import com.caldaRen.JavaBeanCommunityVideoData.JavaBeanCommunityVideoData_Comment;
import com.elratro.activityBase.MyBaseActivity;
import com.elratro.application.MyAppLication;
import com.elratro.log.MyLog;
import com.elratro.refeshListView.OnRefreshListener;
import com.elratro.toast.MyToast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BrowseEvaluationActivity extends MyBaseActivity {

	private BrowseEvaluationActivityUI ui;
	protected String postId;
	protected int type;
	private BrowseEvaluationAdpterTT mBrowseAdpterTT = null;
	/**
	 * Page to request next. It starts at 1, is reset to 1 on pull-down, and is moved back when a
	 * later page fails.
	 */
	protected int mPageIndex =1;
	/**
	 * Set from each reply's total. When false, pages past 1 are not requested from the server.
	 */
	private  boolean hasNext = true;
	public String communitId;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_browse_evaluation);
		Bundle mBundle =getIntent().getExtras();
		// Without extras there is no post to show, so the screen toasts and closes without
		// building its views.
		if(mBundle!=null){
			type=mBundle.getInt("type",0);
			postId=mBundle.getString("id",null);
			// A missing community id defaults to "0"; the value is sent with each new comment.
			communitId=mBundle.getString("commynityId","0");
			// Order matters: myFindView creates ui, which myInitData needs to attach the adapter
			// and start the first page load.
			myFindView();
			myInitData();
			mySetView();
			myOnClick();
		}else {
			MyToast.showToast("内容异常");
			this.finish();
		}

	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}
	@Override
	protected void myFindView() {
		ui=new BrowseEvaluationActivityUI(mActivity,mContext) {

			@Override
			protected void onSend(String strContent) {
				// Posting goes ahead only if the login check passes. The text box is cleared as
				// soon as the request starts, before the server answers.
				if (IntentHelper.isLoginedToActivity(mJavaBean_UserInfo)) {
					insertCommentByHttp(postId, strContent, MyAppLication.getUserId_2(), type,communitId);

					cleanEdit();
				}

			}
		};
		ui.mListView.setOverScrollMode(View.OVER_SCROLL_NEVER);
		ui.mListView.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onPullDownRefresh() {
				mPageIndex=1;
				// Re-enables load-more, which getCommentListByHttp turns off once no page is left.
				ui.mListView.setCanLoadMore(true);
				getCommentListByHttp(postId,type,mPageIndex);
			}
			@Override
			public void onLoadingMore() {
				mPageIndex++;
				getCommentListByHttp(postId,type,mPageIndex);
			}
		});
		ui.mListView.setCanLoadMore(true);
	}
	@Override
	protected void myInitData() {
		mBrowseAdpterTT =new BrowseEvaluationAdpterTT(mContext, mActivity);
		mBrowseAdpterTT.mySetList(null);
		ui.mListView.setAdapter(mBrowseAdpterTT);
		getCommentListByHttp(postId,type,mPageIndex);
	}
	@Override
	protected void mySetView() {
		ui.mListView.setAdapter(mBrowseAdpterTT);
	}
	@Override
	public void onClick(View v) {}
	private void getCommentListByHttp(final String postId, final int type,final int pageIndex) {
		// Page 1 is always requested; later pages only while hasNext holds. Otherwise the refresh
		// spinner is stopped and load-more is turned off.
		if(!(hasNext||pageIndex==1)){
			ui.mListView.onComplete();
			ui.mListView.setCanLoadMore(false);
			if(pageIndex==1){
				showEmptyView();
			}else{
				MyLog.d("debug","没有更多"+this);
			}
			return;
		}
		new GetCommentListAT(){
			@Override
			protected Map<String, Object> getMapRequest() {
				Map<String, Object> params = new HashMap<String, Object>();
				params.put("postId", postId);
				params.put("type", type);
				params.put("pageIndex", pageIndex);
				return params;
			}
			
			@Override
			protected void result(String json) {
				super.result(json);
				// Stops the pull or load spinner once any reply arrives.
				ui.mListView.onComplete();
			}
			@Override
			public void onFailure(String error, int errno) {
				// Rolls the page counter back so the next load-more retries the same page, but
				// only if no newer request has moved it meanwhile. For example, if page 3 fails
				// while mPageIndex is 3, the counter returns to 2.
				if (pageIndex > 1 && mPageIndex == pageIndex) {
					mPageIndex = pageIndex - 1;
				}
				MyToast.showToast(error);
			}
			@Override
			public void onComplete(List<JavaBeanCommunityVideoData_Comment> mData,int total) {
				// Assumes ten items per page. With total 25, page 2 gives 25 > 20 so more follows;
				// page 3 gives 25 > 30, false, which ends the paging.
				hasNext = total>pageIndex*10;
				if(total>0){
					showListView(mData);
				}else{
					showEmptyView();
				}
			}
		}.execute();
	}
	/** 显示列表*/
	protected void showListView(List<JavaBeanCommunityVideoData_Comment> mData) {
		if(mData==null){
			MyToast.showToast("没有更多数据了！");
		}
		// Uses the current page counter: page 1 replaces the list and later pages append to it.
		if(mPageIndex==1){
			mBrowseAdpterTT.mySetList(mData);
		}else{
			mBrowseAdpterTT.myAddList(mData);
		}
		mBrowseAdpterTT.notifyDataSetChanged();
	}
	/** 显示空数据界面*/
	protected void showEmptyView() {}
	
	public void insertCommentByHttp(final String postId,final String content,final String userId,final int type,final String communitId) {
		new InsertCommentAT(){
			@Override
			protected Map<String, Object> getMapRequest() {
				Map<String, Object> params = new HashMap<String, Object>();
				params.put("postId", postId);
				params.put("content", content);
				params.put("createUser", userId);
				params.put("type",type);
				params.put("communitId",communitId);
				return params;
			}
			@Override
			public void onFailure(String error, int errno) {
				MyToast.showToast(error);
			}
			@Override
			public void onComplete(String msg) {
				MyToast.showToast(msg);
				// Builds the new comment locally from the sent text and the cached user info, so
				// it can appear at the top without reloading. Name and image fall back to empty
				// when no user info is held.
				JavaBeanCommunityVideoData_Comment data=new JavaBeanCommunityVideoData_Comment();
				data.communitId=communitId;
				data.content=content;
				data.postId=postId;
				data.name=mJavaBean_UserInfo == null ? "" : mJavaBean_UserInfo.name;
				data.userImage=mJavaBean_UserInfo == null ? "" : mJavaBean_UserInfo.image;
				mBrowseAdpterTT.addItem(data,0);
				// Tells the screen that started this one for a result that a comment was added.
				setResult(RESULT_OK);
			}
		}.execute();
	}
}
