/*
 * Lists the signed-in user's posts in a RefreshListView with pull-down refresh and load-more,
 * under a titled header and a portrait and name banner. onCreate runs the base hooks in order:
 * myFindView builds the title include, myInitData creates the adapter, attaches refresh listeners
 * and requests page 1, and mySetView fills the header. Every page request goes through
 * getMyCommunitApplyListByHttp, which shares mPageIndex and hasNext with the listeners and with
 * showListView. When a later page fails, mPageIndex is rolled back so the same page is retried.
 * Deleting a post opens a confirmation dialog, then calls the server and removes the row on
 * success.
 */
package com.sollalix.activity.post;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.sollalix.R;
import com.sollalix.activity.browseDetail.BrowseDetailActivity;
import com.sollalix.inculde.MyIncludeEmptyView;
import com.sollalix.inculde.MyIncludeTitle2Btn1Tv;
import com.dialog.MyBuilder1Image1Text2Btn;
import com.pridaLio.DeletePostAT;
import com.pridaLio.GetAllMyPostAT;
import com.caldaRen.JavaBeanCommunityVideoData;
import com.selvobex.utils.ViewUtils;
import com.selvobex.utils.annotation.ViewLoader;
import com.elratro.activityBase.MyBaseActivity;
import com.elratro.application.MyAppLication;
import com.elratro.image.MyImageDownLoader;
import com.elratro.log.MyLog;
import com.elratro.refeshListView.OnRefreshListener;
import com.elratro.refeshListView.RefreshListView;
import com.elratro.roundedImageView.RoundedImageView;
import com.elratro.toast.MyToast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyPostActivity extends MyBaseActivity{

	/**
	 * Created in myFindView; mySetView relies on it, so myFindView must run first.
	 */
	private MyIncludeTitle2Btn1Tv mMyIncludeTitle2Btn1Tv=null;
	@ViewLoader(R.id.activity_my_post_iv_portrait)private RoundedImageView mIv_Portrait;
	@ViewLoader(R.id.activity_my_post_tv_username)private TextView mTv_Username;

	@ViewLoader(R.id.activity_my_post_lv_postlist)private RefreshListView mLv_PostList;

	private PostAdapterTT mPostAdapterTT;
	/**
	 * Current page, starting at 1; onLoadingMore and myAddPageData move it forward, pull-down
	 * refresh resets it, and onFailure can roll it back.
	 */
	private int mPageIndex=1;
	private boolean hasNext=true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_post);
		ViewUtils.load(this);

		// Order matters: mySetView uses the title include built in myFindView, and views must be
		// bound before myInitData sets the adapter.
		myFindView();
		myInitData();
		mySetView();
		myOnClick();
	}
	@Override
	protected void myFindView() {
		ViewUtils.load(this);
		mMyIncludeTitle2Btn1Tv=new MyIncludeTitle2Btn1Tv(this, R.id.activity_my_post_include_title) {

			@Override
			protected String setTitle() {
				return "我的帖子";
			}
		};
		mLv_PostList.setOverScrollMode(View.OVER_SCROLL_NEVER);
		mMyIncludeTitle2Btn1Tv.myFindView();
	}
	@Override
	protected void myInitData() {
		mPostAdapterTT=new PostAdapterTT(mContext, mActivity){

			@Override
			public void mySetOnClick(final JavaBeanCommunityVideoData data, final PostAdapterItem mPostAdapterItem, final int position) {
				// Click handlers are attached only to rows whose createUser equals the current
				// user id, and other rows get none; createUser must be non-null or equals throws.
				if(data.createUser.equals(MyAppLication.getUserId_2())){
					mPostAdapterItem.mAll.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							Intent intent=new Intent(MyPostActivity.this, BrowseDetailActivity.class);
							// The detail screen receives the post id under the key "id".
							intent.putExtra("id", data.postId);
							intent.putExtra("communitId", data.communitId);
							intent.putExtra("type", data.type);
							startActivity(intent);
						}
					});
					mPostAdapterItem.mDelete.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							new MyBuilder1Image1Text2Btn(mContext){
								@Override
								public MyBuilder1Image1Text2BtnData setMyBuilderSetXiaoMiData() {
									MyBuilder1Image1Text2BtnData myBuilder2Btn1ImageData=new MyBuilder1Image1Text2BtnData();
									myBuilder2Btn1ImageData.myResId=R.drawable.tanchuangzhuyi;
									// The dialog title reads the content from the adapter's list
									// at position, not from data.
									myBuilder2Btn1ImageData.myTitle="你要删除《"+mList.get(position).content+"》咩？";
									myBuilder2Btn1ImageData.myOk="残忍删除";
									myBuilder2Btn1ImageData.myCancel="考虑考虑";
									return myBuilder2Btn1ImageData;
								}
							}.setPositiveButton(new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									MyLog.d("你将删除"+mList.get(position).content);
									deletePostByHttp(data.postId,data.type,MyAppLication.getUserId_2(),position);
								}
							}).setNegativeButton(null).create().show();

						}
					});
				}
			}

			@Override
			public void myAddPageData(int dataPageSize) {
				super.myAddPageData(dataPageSize);
				// The adapter supplies the page to load, and it becomes the current page before
				// the request.
				MyPostActivity.this.mPageIndex = dataPageSize;
				getMyCommunitApplyListByHttp(MyAppLication.getUserId_2(), MyPostActivity.this.mPageIndex);
			}


		};

		mLv_PostList.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onPullDownRefresh() {
				mPageIndex = 1;
				getMyCommunitApplyListByHttp(MyAppLication.getUserId_2(), mPageIndex);
				// A refresh re-enables load-more, which the no-more-pages branch turns off.
				mLv_PostList.setCanLoadMore(true);
			}
			@Override
			public void onLoadingMore() {
				// Incremented before the request; onFailure undoes it if that page fails.
				mPageIndex++;
				getMyCommunitApplyListByHttp(MyAppLication.getUserId_2(),mPageIndex);
			}
		});
		mLv_PostList.setAdapter(mPostAdapterTT);
		// The adapter is given a null list until page 1 arrives.
		mPostAdapterTT.mySetList(null);

		// The first load passes page 1 directly, matching mPageIndex's initial value.
		getMyCommunitApplyListByHttp(MyAppLication.getUserId_2(),1);
		mLv_PostList.setCanLoadMore(true);
		mLv_PostList.setCanRefresh(true);
	}
	@Override
	protected void mySetView() {
		mMyIncludeTitle2Btn1Tv.setLeftDrawableId(R.drawable.jiantou);
		mMyIncludeTitle2Btn1Tv.setVisibilityRight(View.GONE);

		// The default head image is shown unless it is replaced below.
		mIv_Portrait.setImageResource(R.drawable.icon_default_head);
		if(mJavaBean_UserInfo!=null){
			MyImageDownLoader.displayImage_Head(mJavaBean_UserInfo.image,mIv_Portrait, 1);
			mTv_Username.setText(mJavaBean_UserInfo.name);
		}else{
			// Without user info, the banner shows a placeholder image and a login prompt instead.
			mIv_Portrait.setImageResource(R.drawable.touxiang_user);
			mTv_Username.setText("点击头像登录");
		}
	}
	@Override
	protected void myOnClick() {
	}
	private void getMyCommunitApplyListByHttp(final String userId,final int pageIndex){
		if(hasNext||pageIndex==1){
			new GetAllMyPostAT(){

				@Override
				protected Map<String, Object> getMapRequest() {
					Map<String, Object> map = new HashMap<>();
					map.put("userId", userId);
					map.put("pageIndex", pageIndex);
					return map;
				}

				@Override
				protected void result(String result) {
					// Ends the list's refresh or loading state before the base class handles the
					// response.
					mLv_PostList.onComplete();
					super.result(result);
				}

				@Override
				public void onFailure(String errorMsg, int errorCode) {
					// After onLoadingMore moves mPageIndex from 2 to 3, a failure on page 3 sets
					// it back to 2, so the next load-more asks for page 3 again; no rollback
					// happens if a newer request has already changed mPageIndex.
					if (pageIndex > 1 && mPageIndex == pageIndex) {
						mPageIndex = pageIndex - 1;
					}
					MyToast.showToast(errorMsg);
				}

				@Override
				public void onComplete(
						List<JavaBeanCommunityVideoData> mList, int pageTotalCount) {
					// Pages hold 10 rows: a total of 15 on page 1 gives 15 > 10, so more pages
					// follow, while on page 2, 15 > 20 is false.
					hasNext = pageTotalCount > pageIndex * 10;
					if (pageTotalCount > 0) {
						showListView(mList);
					} else {
						// With a total of zero, the adapter is cleared before the empty view is
						// set up.
						mPostAdapterTT.clearList();
						showEmptyView();
					}
				}

			}.execute();
		} else{
			// Nothing is requested here, so the loading state is ended directly and load-more
			// stays disabled until the next pull-down refresh.
			mLv_PostList.onComplete();
			mLv_PostList.setCanLoadMore(false);
			if(pageIndex==1){
				showEmptyView();
			} else{
				MyLog.d("debug", "没有更多"+this);
			}
		}
	}
	protected void showEmptyView(){
		// Builds the empty-state include on each call and registers its view as the list's empty
		// view, with a blank first title and both buttons hidden.
		MyIncludeEmptyView mMyIncludeEmptyView =new MyIncludeEmptyView(this,R.id.activity_my_post_include_empty);
		mMyIncludeEmptyView.setImageResource(R.drawable.biaoqing_tian);
		mMyIncludeEmptyView.setTitle1("");
		mMyIncludeEmptyView.setTitle2("暂无发帖");
		mMyIncludeEmptyView.setBtn1Visibility(View.GONE);
		mMyIncludeEmptyView.setBtn2Visibility(View.GONE);
		mLv_PostList.setEmptyView(mMyIncludeEmptyView.getView());
	};
	protected void showListView(List<JavaBeanCommunityVideoData> mList){
		if(mList==null){
			MyToast.showToast("没有更多数据了！");
		}
		// Page 1 replaces the adapter's rows and later pages append, chosen by the last requested
		// page.
		if(mPageIndex==1){
			mPostAdapterTT.mySetList(mList);
		} else{
			mPostAdapterTT.myAddList(mList);
		}
		// Needed after either change so the list redraws.
		mPostAdapterTT.notifyDataSetChanged();
	}

	private void deletePostByHttp(final String postId, final String type,final String userId,final int position) {
		new DeletePostAT(){

			@Override
			protected Map<String, Object> getMapRequest() {
				Map<String, Object> map=new HashMap<>();
				map.put("userId", userId);
				map.put("type", type);
				map.put("postId", postId);

				return map;
			}

			@Override
			protected void result(String result) {
				// Ends the list's refresh or loading state here too, before the base handling.
				mLv_PostList.onComplete();
				super.result(result);
			}

			@Override
			public void onFailure(String errorMsg, int errorCode) {
				MyToast.showToast("删除内容失败！");

			}

			@Override
			public void onComplete(String message) {
				MyToast.showToast("删除内容成功！");
				// The row at the position captured when the dialog opened is removed only after
				// the server reports success.
				mPostAdapterTT.removeItem(position);
			}
		}.execute();
	}
}
