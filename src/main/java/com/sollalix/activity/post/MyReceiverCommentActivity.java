/*
 * Shows the signed-in user's profile header above a paged, pull-to-refresh list of comments the
 * user received, and opens a post's detail screen when a row is chosen. onCreate connects the
 * adapter, the refresh view and the back button to this activity, then requests page 1. The
 * adapter's page-load callback and the pull-to-refresh callback both set mPageIndex and call
 * getMyCommunitApplyListByHttp. That method's onComplete updates hasNext and passes the rows to
 * showListView. mPageIndex is shared state: showListView reads it to choose between replacing and
 * appending rows, so it must be set before each request.
 */
package com.sollalix.activity.post;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.sollalix.R;
import com.sollalix.activity.contentDetail.ContentDetailActivity;
import com.sollalix.adapter.comment.ReceiverCommentAdapter;
import com.pridaLio.GetMyCommentListAT;
import com.caldaRen.JavaBeanReceiverComment;
import com.selvobex.listener.OnPageLoadListener;
import com.selvobex.ptr.OnRefreshListener;
import com.selvobex.ptr.PullToRefreshView;
import com.selvobex.utils.ViewUtils;
import com.selvobex.utils.annotation.ViewLoader;
import com.elratro.activityBase.MyBaseActivity;
import com.elratro.application.MyAppLication;
import com.elratro.image.MyImageDownLoader;
import com.elratro.location.MyCityCode;
import com.elratro.log.MyLog;
import com.elratro.toast.MyToast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyReceiverCommentActivity extends MyBaseActivity implements OnPageLoadListener ,OnRefreshListener , ReceiverCommentAdapter.Callback {

	@ViewLoader(R.id.activity_my_receiver_comment_back)
	private View mBack;
	
	@ViewLoader(R.id.activity_my_receiver_comment_iv_sex)
	private ImageView mSex;
	
	@ViewLoader(R.id.activity_my_receiver_comment_portrait)
	private ImageView mPortrait;
	
	@ViewLoader(R.id.activity_my_receiver_comment_tv_address)
	private TextView mAddress;
	
	@ViewLoader(R.id.activity_my_receiver_comment_tv_nickname)
	private TextView mNickname;
	
	@ViewLoader(R.id.activity_my_receiver_comment_tv_signture)
	private TextView mSignture;
	
	@ViewLoader(R.id.activity_my_receiver_comment_ptr)
	private PullToRefreshView mPTR;
	
	@ViewLoader(R.id.activity_my_receiver_comment_lv_contentList)
	private ListView mContentList;
	
	private ReceiverCommentAdapter mAdapter;
	/**
	 * 是否有下一条
	 */
	private boolean hasNext = true;
	
	/**
	 * 当前显示的是第几页
	 */
	private int mPageIndex = 1;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_receiver_comment);
		ViewUtils.load(this);
		
		// The adapter reports paging requests through onPageLoad and row taps through onDetail,
		// both implemented below.
		mAdapter = new ReceiverCommentAdapter(mContext);
		mAdapter.addLoadListener(this);
		mAdapter.addCallback(this);
		mContentList.setAdapter(mAdapter);
		
		mPTR.setOnRefreshListener(this);
		
		mBack.setOnClickListener(this);
		// mPageIndex is 1-based; onCreate and onRefresh reset it to 1, and onPageLoad sets it to
		// the page the adapter asks for.
		mPageIndex = 1;	
		// Loads the first page for the user id held by MyAppLication.
		getMyCommunitApplyListByHttp(MyAppLication.getUserId_2(), mPageIndex);
		// The profile header is filled from the user info object inherited from the base activity,
		// separately from the list request.
		setDataToUI();
	}
	
	/**
	 * 将数据显示到UI上
	 */
	private void setDataToUI(){
		if(null != mJavaBean_UserInfo){
			MyImageDownLoader.displayImage_Head(mJavaBean_UserInfo.image, mPortrait, 2);
			// With no name, a masked phone is shown: the first three characters, four asterisks,
			// then everything from index 7, so "12345678901" becomes "123****8901". This needs a
			// non-null phone of at least 7 characters whenever name is empty.
			mNickname.setText(TextUtils.isEmpty(mJavaBean_UserInfo.name) ? mJavaBean_UserInfo.phone.subSequence(0, 3)+"****"+mJavaBean_UserInfo.phone.substring(7) : mJavaBean_UserInfo.name);
			// An empty or "0" sexCode and "1" each pick their own drawable; any other value gets
			// the third one.
			if(TextUtils.isEmpty(mJavaBean_UserInfo.sexCode) || "0".equals(mJavaBean_UserInfo.sexCode)){
				mSex.setImageResource(R.drawable.wd_xingbienv);
			}else if("1".equals(mJavaBean_UserInfo.sexCode)){
				mSex.setImageResource(R.drawable.wd_xingbienan);
			}else{
				mSex.setImageResource(R.drawable.wd_xingbiebuming);
			}
			
			String signture;
			// A blank signature falls back to a fixed placeholder text.
			if(TextUtils.isEmpty(mJavaBean_UserInfo.signature)){
				signture = "这家伙很懒什么都没留下";
			}else{
				signture = mJavaBean_UserInfo.signature;
			}
			mSignture.setText(signture);
			
			String address;
			// Without a cityCode a fixed city name is shown; otherwise MyCityCode maps the code to
			// a name.
			if(TextUtils.isEmpty(mJavaBean_UserInfo.cityCode)){
				address = "杭州市";
			}else{
				MyCityCode myCityCode = new MyCityCode(this);
				address = myCityCode.getCityName(mJavaBean_UserInfo.cityCode);
			}
			mAddress.setText(address);
		}
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.activity_my_receiver_comment_back:
			finish();
			break;
		default:
			// Other view ids go to the base activity's click handling.
			super.onClick(v);
			break;
		}
	}

	@Override
	public void onDetail(JavaBeanReceiverComment data, int position) {
		Intent intent = new Intent(this, ContentDetailActivity.class);
		// ContentDetailActivity receives the post id, community id and type under these extra
		// keys.
		intent.putExtra("postId", data.postId);
		intent.putExtra("communitId", data.communitId);
		intent.putExtra("type", data.type);
		startActivity(intent);
	}

	@Override
	public void onPageLoad(int pageIndex) {
		// Stored before the request so that showListView appends this page instead of replacing
		// the list.
		mPageIndex = pageIndex;
		getMyCommunitApplyListByHttp(MyAppLication.getUserId_2() ,mPageIndex);
	}
	
	@Override
	public void onRefresh(PullToRefreshView parent) {
		// Page 1 always runs the request, even when hasNext is false, and its result replaces the
		// list.
		mPageIndex = 1;
		getMyCommunitApplyListByHttp(MyAppLication.getUserId_2() ,mPageIndex);
	}
	
	/**
	 * 获取收到的评论列表
	 */
	private void getMyCommunitApplyListByHttp(final String userId, final int pageIndex) {
		// hasNext is recomputed after every completed request; once it is false, any page after
		// the first is skipped and only a debug line is logged.
		if (!hasNext && pageIndex != 1) {
			if(pageIndex == 1){
				showEmptyView();
			}else{
				MyLog.d("debug", "没有更多" + this);
			}
		} else {
			new GetMyCommentListAT(){

				@Override
				protected Map<String, Object> getMapRequest() {
					Map<String, Object> map = new HashMap<String, Object>();
					map.put("userId", userId);
					map.put("pageIndex", pageIndex);
					return map;
				}
				
				@Override
				protected void result(String result) {
					super.result(result);
					// Ends the pull-to-refresh indicator after the base class has handled the
					// response.
					mPTR.refreshComplete();
				}

				@Override
				public void onFailure(String errorMsg, int errorCode) {
					// A failure only shows a toast; the list and hasNext keep their previous
					// values.
					MyToast.showToast(errorMsg);
				}

				@Override
				public void onComplete(List<JavaBeanReceiverComment> list, int totalCount) {
					// Treats each page as 10 items: with totalCount 25, page 2 gives 25 > 20, so
					// more exist; page 3 gives 25 > 30, which is false, so paging stops.
					hasNext = totalCount > pageIndex * 10;
					// A zero total goes to showEmptyView instead of the adapter.
					if (totalCount > 0) {
						showListView(list);
					} else {
						showEmptyView();
					}
				}
				
			}.execute();
		}
	}

	protected void showEmptyView() {
	}

	protected void showListView(List<JavaBeanReceiverComment> list) {
		if(null == list){
			MyToast.showToast("没有更多数据了！");
		}
		// Page 1 replaces the adapter's rows and later pages append; this depends on mPageIndex
		// matching the page just loaded.
		if(mPageIndex == 1){
			mAdapter.setList(list);
		}else{
			mAdapter.addList(list);
		}
	}
	
}
