/*
 * Shows one community's posts page by page in a pull-to-refresh list and lets the user open or
 * delete each post. onCreate reads the community id from the intent extras, then runs the setup
 * steps in a fixed order. myInitData builds a PostAdapterTT: a row tap opens BrowseDetailActivity,
 * and the delete button asks for confirmation before calling deletePostByHttp.
 * getCommunitStateListByHttp fetches one page, parses it with Gson and passes the rows to
 * showListView, which replaces the list for page 1 and appends for later pages. mPageIndex and
 * hasNext are shared by the refresh listener, the adapter's paging hook and the response
 * callbacks.
 */
package com.sollalix.activity.communityContentDelete;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.sollalix.R;
import com.sollalix.activity.browseDetail.BrowseDetailActivity;
import com.sollalix.activity.post.PostAdapterItem;
import com.sollalix.activity.post.PostAdapterTT;
import com.dialog.MyBuilder1Image1Text2Btn;
import com.google.gson.Gson;
import com.pridaLio.DeletePostAT;
import com.pridaLio.GetCommunitStateListAT;
import com.caldaRen.JavaBeanCommunityVideoData;
import com.selvobex.utils.ViewUtils;
import com.elratro.activityBase.MyBaseActivity;
import com.elratro.application.MyAppLication;
import com.elratro.httpBaseJavabean.MyBaseJavaBean;
import com.elratro.httpBaseJavabean.MyTypeToken;
import com.elratro.log.MyLog;
import com.elratro.refeshListView.OnRefreshListener;
import com.elratro.toast.MyToast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommunityContentDeleteActivity extends MyBaseActivity {

	private CommunityContentDeleteActivityUI ui = null;
	private PostAdapterTT mPostAdapterTT;
	/**
	 * This is the 1-based page being shown. It is reset to 1 on pull-down and increased on
	 * load-more, and showListView reads it to choose between replacing and appending.
	 */
	private int mPageIndex = 1;
	/**
	 * Set from each response's totalcount. Once it is false, requests for any page other than 1
	 * are answered locally and no request is sent.
	 */
	private boolean hasNext = true;
	/**
	 * Read from the "CommunitId" extra, and stays null when the intent has no extras.
	 */
	private String communitId;
	
	protected int mInt_pageIndex = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_community_content_delete);
		ViewUtils.load(this);
		
		// The extras are read before the setup calls because myInitData immediately requests page
		// 1 with communitId.
		Bundle bundle = getIntent().getExtras();
		if (null != bundle) {
			communitId = bundle.getString("CommunitId");
		}

		// myFindView has to run before myInitData, because myInitData uses ui.mListView.
		this.myFindView();
		this.myInitData();
		this.mySetView();
		this.myOnClick();

	}

	@Override
	protected void myFindView() {
		ViewUtils.load(this);
		ui = new CommunityContentDeleteActivityUI(mActivity, mContext) {
		};
	}

	@Override
	protected void myInitData() {

		mPostAdapterTT = new PostAdapterTT(this.mContext, this.mActivity) {

			@Override
			public void mySetOnClick(final JavaBeanCommunityVideoData data,
					PostAdapterItem itemData, final int position) {

				itemData.mAll.setOnClickListener(new View.OnClickListener() {// 进入帖子详情

							@Override
							public void onClick(View v) {
								Intent intent = new Intent(
										CommunityContentDeleteActivity.this,
										BrowseDetailActivity.class);
								// The detail screen receives the post id, the community id and the
								// type under the keys id, communitId and type.
								intent.putExtra("id", data.postId);
								intent.putExtra("communitId", data.communitId);
								intent.putExtra("type", data.type);
								startActivity(intent);
							}
						});

				itemData.mDelete.setOnClickListener(new View.OnClickListener() {// 确认后执行删除操作

							@Override
							public void onClick(View v) {

								new MyBuilder1Image1Text2Btn(mContext) {
									@Override
									public MyBuilder1Image1Text2BtnData setMyBuilderSetXiaoMiData() {
										MyBuilder1Image1Text2BtnData itemData = new MyBuilder1Image1Text2BtnData();
										itemData.myResId = R.drawable.tanchuangzhuyi;
										// The prompt quotes the content of the item held at this
										// row's position in the adapter's list.
										itemData.myTitle = "你要删除《"
												+ mList.get(position).content
												+ "》咩？";
										itemData.myOk = "残忍删除";
										itemData.myCancel = "考虑考虑";
										return itemData;
									}

								}
										.setPositiveButton(
												new DialogInterface.OnClickListener() {
													@Override
													public void onClick(
															DialogInterface dialog,
															int which) {
														// Deletion runs only from the positive button. The
														// user id comes from MyAppLication.getUserId_2(),
														// and the row position is passed along so that row
														// can be removed once the delete succeeds.
														deletePostByHttp(
																data.postId,
																data.type,
																MyAppLication
																		.getUserId_2(),
																position);
													}
												})
										.setNegativeButton(null).create().show();

							}
						});
			}

			@Override
			public void myAddPageData(int dataPageSize) {
				super.myAddPageData(dataPageSize);
				// The page number passed by the adapter's paging hook becomes mPageIndex before
				// the fetch.
				mPageIndex = dataPageSize;
				getCommunitStateListByHttp(communitId, mPageIndex);
			}

		};
		
		ui.mListView.setOnRefreshListener(new OnRefreshListener() {

			@Override
			public void onPullDownRefresh() {// 刷新获取最新数据

				// A pull-down restarts from page 1 and turns load-more back on, since it is
				// switched off once hasNext becomes false.
				mPageIndex = 1;
				getCommunitStateListByHttp(communitId, mPageIndex);
				ui.mListView.setCanLoadMore(true);
			}

			@Override
			public void onLoadingMore() {// 加载更多
				
				// The page number goes up before the request: once pages 1 and 2 are shown, the
				// next pull-up asks for page 3.
				mPageIndex ++;
				getCommunitStateListByHttp(communitId, mPageIndex);
				
			}
		});

		ui.mListView.setAdapter(mPostAdapterTT);
		mPostAdapterTT.mySetList(null);
		// Page 1 is requested after the adapter is attached, so the response has a list to fill.
		getCommunitStateListByHttp(communitId, 1);
		ui.mListView.setCanLoadMore(true);
		ui.mListView.setCanRefresh(true);

	}

	@Override
	protected void mySetView() {
	}

	@Override
	protected void myOnClick() {
	}

	/**
	 * ================================================================================
	 * 从HTTP服务器分页获取社区的帖子列表
	 * ================================================================================
	 */
	private void getCommunitStateListByHttp(final String communitId,
			final int pageIndex) {
		// When the last response reported no further pages, any page other than 1 stops the
		// loading indicator and disables load-more without a request. Page 1 always goes to the
		// server, so a refresh still works after the end has been reached.
		if (!hasNext && pageIndex != 1) {
			ui.mListView.onComplete();
			ui.mListView.setCanLoadMore(false);
			if (pageIndex == 1) {
				showEmptyView();
			} else {
				MyLog.d("debug", "没有更多" + this);
			}
		} else {
			new GetCommunitStateListAT() {

				@Override
				protected void result(String result) {
					// The loading indicator is stopped before parsing, so it ends whether the
					// response succeeds or fails.
					ui.mListView.onComplete();
					if (TextUtils.isEmpty(result)) {
						onFailure("返回数据格式错误", -500);
					} else {
						try {
							MyBaseJavaBean<List<JavaBeanCommunityVideoData>> javabeanHttp = new Gson()
									.fromJson(
											result,
											new MyTypeToken<MyBaseJavaBean<List<JavaBeanCommunityVideoData>>>() {
											}.getType());
							if (javabeanHttp != null
									&& (javabeanHttp.code == 0 || javabeanHttp.code == 1003)) {
								onComplete(javabeanHttp.data,
										javabeanHttp.totalcount);
							} else {
								onFailure(javabeanHttp.message,
										javabeanHttp.code);
							}
						} catch (Exception e) {
							// Any exception thrown while parsing, or while handling the parsed
							// data in onComplete, ends up as the same parse-error toast with code
							// -600.
							onFailure("json解析错误", -600);
						}
					}
				}

				public void onFailure(String error, int errorNo) {
					MyToast.showToast(error);
				}

				public void onComplete(List<JavaBeanCommunityVideoData> list,
						int totalcount) {
					// 每页10条
					hasNext = totalcount > pageIndex * 10;
					// A total of zero shows the empty toast and leaves the adapter alone, so rows
					// from an earlier load stay visible.
					if (totalcount > 0) {
						showListView(list);
					} else {
						showEmptyView();
					}
				}

				@Override
				protected Map<String, Object> getMapRequest() {
					Map<String, Object> map = new HashMap<String, Object>();
					// The server receives the requested page and the community id under the keys
					// pageIndex and communitId.
					map.put("pageIndex", pageIndex);
					map.put("communitId", communitId);
					return map;
				}
			}.execute();

		}

	}

	protected void showEmptyView() {
		MyToast.showToast("暂无图文");
	}

	protected void showListView(List<JavaBeanCommunityVideoData> list) {
		// A null list only adds a toast, and the list is still handed to the adapter afterwards.
		if (list == null) {
			MyToast.showToast("没有更多图文了！");
		}
		// The choice between replacing and appending uses mPageIndex, not the page number that was
		// requested.
		if (mPageIndex == 1) {
			mPostAdapterTT.mySetList(list);
		} else {
			mPostAdapterTT.myAddList(list);
		}
		mPostAdapterTT.notifyDataSetChanged();
	}

	/**
	 * ================================================================================
	 * http请求删除某条帖子的信息
	 * ================================================================================
	 */
	private void deletePostByHttp(final String postId, final String type,
			final String userId, final int position) {
		new DeletePostAT() {

			@Override
			protected Map<String, Object> getMapRequest() {
				// The delete request carries the user id, the post type and the post id.
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("userId", userId);
				map.put("type", type);
				map.put("postId", postId);
				return map;
			}

			@Override
			protected void result(String result) {
				// The list's loading indicator is stopped, and then the raw response goes to
				// DeletePostAT's own result handling.
				ui.mListView.onComplete();
				super.result(result);
			}

			@Override
			public void onFailure(String error, int errorNo) {
				MyToast.showToast(error);
			}

			@Override
			public void onComplete(String data) {
				MyToast.showToast(data);
				// The row is removed by the position captured when the dialog was opened.
				mPostAdapterTT.removeItem(position);
			}
		}.execute();
	}

}
