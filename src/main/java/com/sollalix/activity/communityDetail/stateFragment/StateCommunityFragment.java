/*
 * Fragment that shows a community's posts in a RefreshListView, with inline video, praise, share
 * and author links. onAttach takes the host activity as the list's top/down listener, and
 * myFindView installs it. myInitData builds an anonymous StateCommunityNewAdpterTT, whose
 * mySetOnClick wires each row, and a StateCommunityFragmentData, whose onData fills the adapter or
 * shows the empty view. It then requests page 1. Video goes through the MyIncludeSurfaceViewPlayer
 * singleton, which is stopped on pause and whenever the list moves. Praise taps post to
 * InsertZanAT and, on success, raise the bean's count and animate the displayed counter.
 */
package com.sollalix.activity.communityDetail.stateFragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.sollalix.R;
import com.sollalix.activity.contentDetail.ContentDetailActivity;
import com.sollalix.inculde.MyIncludeEmptyView;
import com.sollalix.utils.IntentHelper;
import com.sollalix.utils.getImagesList.GetImagsToList;
import com.sollalix.utils.getVideoIcon.GetVideoIconPath;
import com.sollalix.utils.getVideoIcon.GetVideoIconResult;
import com.pridaLio.GetVideoPlayCountAT;
import com.pridaLio.InsertZanAT;
import com.caldaRen.JavaBeanCommunityVideoData;
import com.umeng.share.ShareItem;
import com.umeng.share.ShareUtils;
import com.selvobex.animator.WJBAnimator;
import com.elratro.activityBase.MyBaseFragment;
import com.elratro.application.MyAppLication;
import com.elratro.file.MyVideoDownLoader;
import com.elratro.log.MyLog;
import com.elratro.refeshListView.OnRefreshListener;
import com.elratro.refeshListView.RefreshListView;
import com.elratro.string.MyString;
import com.elratro.toast.MyToast;
import com.elratro.videoPlayer.MyIncludeSurfaceViewPlayer;
import com.elratro.videoPlayer.OnPalyListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

@SuppressLint("ValidFragment")
public class StateCommunityFragment extends MyBaseFragment {

	/** 我的小区 */
	private RefreshListView mLv_MyCommunity;

	private StateCommunityNewAdpterTT mAdpterTT = null;
	private StateCommunityFragmentData mMyData = null;

	/**
	 * Stays empty with the no-argument constructor and is then sent as the id.
	 */
	private String mStr_comminutId = "";

	private RefreshListView.OnTopOrDownListener mOnTopOrDownListener;
	/**
	 * Kept so that onActivityResult can reach the most recently opened share popup.
	 */
	private ShareUtils mShareUtils = null;

	public StateCommunityFragment() {
	}

	public StateCommunityFragment(String comminutId) {
		mStr_comminutId = comminutId;

	}

	@Override
	public void onPause() {
		super.onPause();
		// Stops the shared player so video does not keep playing while the fragment is paused.
		MyIncludeSurfaceViewPlayer.getInstance().onStop();
	}

	/**
	 * Returns null until myFindView has run.
	 */
	public RefreshListView getListView() {
		return mLv_MyCommunity;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The cast throws ClassCastException unless the host activity implements
		// RefreshListView.OnTopOrDownListener.
		mOnTopOrDownListener = (RefreshListView.OnTopOrDownListener) activity;
	}

	@Override
	protected void myOnCreate() {
		// myFindView runs first because the later steps use mLv_MyCommunity.
		myFindView();
		initWakeLock();
		myInitData();
		mySetView();
		mySetClickListener();
	}

	@Override
	protected int myInflateLayoutId() {
		return R.layout.fragment_video_community;
	}

	@Override
	protected void myFindView() {
		mLv_MyCommunity = (RefreshListView) mContentView
				.findViewById(R.id.fragment_video_community_listView);// 我的小区
		// Passes the listener captured in onAttach.
		mLv_MyCommunity.setOnTopOrDownListener(mOnTopOrDownListener);
	}

	@Override
	protected void myInitData() {
		mAdpterTT = new StateCommunityNewAdpterTT(mContext, mActivity) {
			@Override
			public void mySetOnClick(final JavaBeanCommunityVideoData data,
					final StateCommunityNewAdpterItem item, final int position) {
				//帖子详情
				item.mLlAll.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View arg0) {
						MyLog.d(this,
								"mLlAll帖子详情：position:" + position + ",title:"
										+ data.title + ",content"
										+ data.content);

						// Opens the post detail with its postId, communitId and type as extras.
						Intent intent = new Intent(mContext,
								ContentDetailActivity.class);
						intent.putExtra("postId", data.postId);
						intent.putExtra("communitId", data.communitId);
						intent.putExtra("type", data.type);
						MyLog.d(StateCommunityFragment.this.TAG, "mLlAll__type: " + data.type);
						startActivity(intent);

					}
				});
				//播放视频
				item.mMyIncludeSurfaceView.mSurface_view
						.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View arg0) {
								MyLog.d(this,
										"mSurface_view播放视频：position:" + position
												+ ",title:" + data.title + ",content"
												+ data.content);
								// The OnPalyListener callback reads the bean's current
								// chasingPeopleCount and asks for a fresh viewer count for this
								// row.
								MyVideoDownLoader.displayVideo(mContext,
										data.videoUrl,
										item.mMyIncludeSurfaceView, null, 0,
										new OnPalyListener() {
											@Override
											public void onPaly() {
												// An empty chasingPeopleCount counts as 0. Example:
												// "12" is passed as 12, the previous count, to
												// GetVideoPlayCountAT.
												int myIntLastCount = 0;
												if (!MyString
														.isEmptyStr(data.chasingPeopleCount)) {
													myIntLastCount = Integer
															.parseInt(data.chasingPeopleCount);
												}
												onGetVideoPlayCountAt(data,
														item, myIntLastCount,
														position, data.postId,
														data.type);
											}
										});
							}
						});
				//播放视频
				item.mMyIncludeSurfaceView.mBtn_player
						.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View arg0) {
								MyLog.d(this,
										"mBtn_player播放视频：position:" + position
												+ ",title:" + data.title
												+ ",content" + data.content);
								// Same playback and count handling as the surface click above.
								MyVideoDownLoader.displayVideo(mContext,
										data.videoUrl,
										item.mMyIncludeSurfaceView, null, 0,
										new OnPalyListener() {
											@Override
											public void onPaly() {
												int myIntLastCount = 0;
												if (!MyString
														.isEmptyStr(data.chasingPeopleCount)) {
													myIntLastCount = Integer
															.parseInt(data.chasingPeopleCount);
												}
												onGetVideoPlayCountAt(data,
														item, myIntLastCount,
														position, data.postId,
														data.type);
											}
										});
							}
						});
				//个人信息
				item.mIv_zuoZheIcon
						.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View arg0) {
								// Opens the author's profile using createUser.
								IntentHelper.openPersonalInfo(data.createUser);
							}
						});
				// 点赞
				item.mMyIncludeSurfaceView.mLl_zan
						.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								// The praise control on the video overlay updates the overlay's
								// own icon and count. The row-level control below updates the
								// row's. Both raise the same bean's zanCount.
								insertZanByHttp(item.mMyIncludeSurfaceView.mIv_zan,
										item.mMyIncludeSurfaceView.mTv_zan, item, data,
										position);
							}
						});
				// 点赞
				item.mLl_zan.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						insertZanByHttp(item.mIv_zan, item.mTv_zan,
								item, data, position);
					}
				});
				//转发
				item.mIv_zhuangFa.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View arg0) {
						MyLog.d(this, "mIv_zhuangFa转发：position:"
								+ position + ",title:" + data.title + ",content"
								+ data.content);
						// Builds and shows a share popup for this post.
						setShareData(data);
					}
				});
			}

			@Override
			public void myAddPageData(int dataPageSize) {
				// The base call runs first. A request goes out only when this page differs from
				// the one last requested.
				super.myAddPageData(dataPageSize);
				if (mMyData.mInt_pageIndex != dataPageSize)
					mMyData.addDatas(mStr_comminutId, dataPageSize);
			}
		};

		mMyData = new StateCommunityFragmentData() {
			@Override
			protected void onData(
					ArrayList<JavaBeanCommunityVideoData> arrayList) {
				// Ends the refresh state on every result, including empty ones.
				mLv_MyCommunity.onComplete();

				// For a null or empty list, the adapter keeps its current rows and the empty view
				// is installed instead.
				if (arrayList != null && !arrayList.isEmpty()) {
					mAdpterTT.mySetList(arrayList);
				} else {
					showEmptyView();
				}
			}
		};

		// The first page is requested before the adapter is attached to the list.
		mMyData.addDatas(mStr_comminutId, 1);

		mLv_MyCommunity.setAdapter(mAdpterTT);
	}


	@Override
	public void onActivityResult(int requestCode, int responseCode, Intent data) {
		super.onActivityResult(requestCode, responseCode, data);
		// Forwarded only when a share has been opened.
		if (mShareUtils != null)
			mShareUtils.onActivityResult(requestCode, responseCode, data);
	}

	//转发组装数据
	private void setShareData(JavaBeanCommunityVideoData data) {
		// A null bean opens no share popup.
		if (data != null) {
			// 分享的图片路径
			String imageUrl = "";

			// imageUrl can list several images, and only the first one GetImagsToList returns is
			// shared.
			if (!MyString.isEmptyStr(data.imageUrl)) {
				ArrayList<String> imageList = GetImagsToList
						.getImagsList(data.imageUrl);
				if (imageList.size() > 0)
					imageUrl = imageList.get(0);
			}

			// 如果是视频则设置视频的缩略图
			if (!MyString.isEmptyStr(data.videoIconUrl)) {
				imageUrl = data.videoIconUrl;
			}

			// If the post has neither images nor a thumbnail, the empty string is passed.
			ShareItem shareItem = new ShareItem(mActivity, imageUrl);
			shareItem.setContentUrl(data.createUser,
					data.createUserName, data.content,
					data.postId, data.type);

			// Each share creates a new ShareUtils that replaces the previous one, so
			// onActivityResult reaches only the latest.
			mShareUtils = new ShareUtils(mActivity, shareItem);
			mShareUtils.showPop();
		}
	}

	/**
	 * Does nothing before myInitData creates mMyData; after that, it reloads page 1.
	 */
	public void refresh() {
		if (mMyData != null)
			mMyData.addDatas(mStr_comminutId, 1);
	}

	/**
	 * Starts a GetVideoIconPath task for each loaded item that has a videoUrl but no
	 * videoIconPath, passing the item's index. The callback stores the path on that bean, writes
	 * the bean back at the captured index into the list mMyData holds at that moment, and
	 * refreshes the adapter.
	 */
	protected void getListVideoIconPath() {
		for (int i = 0; i < mMyData.mArrayList.size(); i++) {
			final JavaBeanCommunityVideoData tempData = mMyData.mArrayList
					.get(i);

			if (!MyString.isEmptyStr(tempData.videoUrl)
					&& MyString.isEmptyStr(tempData.videoIconPath)) {
				new GetVideoIconPath(new GetVideoIconResult(tempData.videoUrl), i) {
					@Override
					protected void onResult(GetVideoIconResult result, int position) {
						tempData.videoIconPath = result.getVideoIconPath();
						mMyData.mArrayList.set(position, tempData);
						mAdpterTT.notifyDataSetChanged();
					}
				}.execute();
			}
		}
	}

	@Override
	protected void mySetView() {
		mLv_MyCommunity.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onPullDownRefresh() {
				mMyData.addDatas(mStr_comminutId, 1);
			}

			@Override
			public void onLoadingMore() {
			}
		});
		// Any move the list reports stops the shared player.
		mLv_MyCommunity.setOnMove(new RefreshListView.OnMove() {
			@Override
			public void onMove() {
				MyIncludeSurfaceViewPlayer.getInstance().onStop();
			}
		});
	}

	@Override
	protected void mySetClickListener() {
	}

	@Override
	public void onClick(View arg0) {
	}

	private void insertZanByHttp(final View target,
								 final TextView text, final StateCommunityNewAdpterItem item, final JavaBeanCommunityVideoData data, final int position) {
		new InsertZanAT() {
			@Override
			protected Map<String, Object> getMapRequest() {
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("postId", data.postId);
				map.put("userId", MyAppLication.getUserId_2());
				// countFlag is always 1.
				map.put("countFlag", 1);
				map.put("communitId", data.communitId);
				// type is sent as an int, and an empty type gives 0. Example: "2" is sent as 2.
				int type = 0;
				if (!MyString.isEmptyStr(data.type)) {
					type = Integer.parseInt(data.type);
				}
				map.put("type", type);
				map.put("createUserId", data.createUser);
				return map;
			}

			@Override
			public void onFailure(String errorMsg, int errorCode) {
				// On failure only the message is shown; the bean and the counter stay as they
				// were.
				MyToast.showToast(errorMsg);
			}

			@Override
			public void onComplete(String message) {
				MyToast.showToast(message);
				// zanCount on the bean is raised for later rebinding, while praise() raises the
				// visible text on its own after the animation. Example: "5" becomes "6" on the
				// bean, and the TextView showing 5 shows 6.
				int old = Integer.parseInt(data.zanCount);
				old++;
				data.zanCount = old + "";
				praise(target, text);
			}
		}.execute();
	}
	
	/**
	 * Plays WJBAnimator.praise on target, then adds one to the number shown in text. The text must
	 * hold a plain integer when the animation ends.
	 */
	public void praise(final View target, final TextView text) {
		WJBAnimator.praise(target,
				new AnimatorListenerAdapter() {

					@Override
					public void onAnimationEnd(Animator arg0) {
						String old = text.getText().toString().trim();
						int oldInt = Integer.parseInt(old);
						text.setText((oldInt + 1) + "");
					}
				});
	}
	
	private void showEmptyView() {
		// Fills the empty-state include in the fragment layout with an image and two titles, and
		// registers it as the list's empty view.
		MyIncludeEmptyView includeView = new MyIncludeEmptyView(mContentView,
				R.id.fragment_video_community_include_empty);
		includeView.setImageResource(R.drawable.biaoqing_tian);
		includeView.setTitle1("咿？空空如也！");
		includeView.setTitle2("还没有内容，赶快来发一条吧！");
		includeView.setBtn1Visibility(8);
		includeView.setBtn2Visibility(8);
		mLv_MyCommunity.setEmptyView(includeView.getView());
	}

	private void onGetVideoPlayCountAt(final JavaBeanCommunityVideoData data,
									   final StateCommunityNewAdpterItem item, int count,
									   int position, final String postId, final String postType) {
		// count and position go to GetVideoPlayCountAT. The key joins postId and type. Example:
		// postId "p1" with type "2" gives chasingPeopleCount_video_p1_2.
		new GetVideoPlayCountAT(count, position) {
			@Override
			protected Map<String, Object> getMapRequest() {
				Map<String, Object> tempMap = new HashMap<String, Object>();
				tempMap.put("key", "chasingPeopleCount_video_" + postId + "_"
						+ postType);
				return tempMap;
			}

			@Override
			public void onComplete(String count, int position) {
				// Stored on the bean so the next play passes it as the previous count, and shown
				// on the author line followed by the viewer suffix.
				data.chasingPeopleCount = count;
				item.mTv_zuoZheZuiZhui.setText(count + "人在追");
			}
		}.execute();
	}

}
