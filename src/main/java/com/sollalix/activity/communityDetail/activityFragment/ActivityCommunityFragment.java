/*
 * Fragment that lists a community's activity posts in a RefreshListView. myInitData creates an
 * anonymous adapter and an anonymous ActivityCommunityActivityData. Its onData ends the list's
 * refresh state and pushes the list into the adapter. It then requests page 1 and attaches the
 * adapter. Pull-down refresh requests page 1 again, and the adapter's myAddPageData requests later
 * pages. Every request sends the community id given to the constructor.
 */
package com.sollalix.activity.communityDetail.activityFragment;

import android.annotation.SuppressLint;
import android.view.View;

import com.sollalix.R;
import com.caldaRen.JavaBeanCommunityVideoData;
import com.elratro.activityBase.MyBaseFragment;
import com.elratro.log.MyLog;
import com.elratro.refeshListView.OnRefreshListener;
import com.elratro.refeshListView.RefreshListView;

import java.util.ArrayList;

@SuppressLint("ValidFragment")
public class ActivityCommunityFragment extends MyBaseFragment {

	/** 我的小区 */
	private RefreshListView mLv_MyCommunity;

	private ActivityCommunityActivityData mMyData = null;
	private ActivityCommunityAdpterTT mAdpterTT = null;

	/**
	 * Stays empty when the no-argument constructor is used, and is then sent as the id.
	 */
	private String mStr_comminutId = "";

	public ActivityCommunityFragment() {
	}

	public ActivityCommunityFragment(String comminutId) {
		mStr_comminutId = comminutId;
	}

	@Override
	protected void myOnCreate() {
		// Must run first, because the later steps use mLv_MyCommunity.
		myFindView();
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
	}

	@Override
	protected void myInitData() {
		mAdpterTT = new ActivityCommunityAdpterTT(mContext, mActivity) {
			@Override
			public void mySetOnClick(
					final JavaBeanCommunityVideoData itemData,
					final ActivityCommunityAdpterItem myBaseAdapterItem,
					final int position) {
				// A row click only logs the position and title.
				myBaseAdapterItem.mLl_All
						.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View arg0) {
								MyLog.d("活动详情_" + position + "_" + itemData.title);
							}
						});
			}

			@Override
			public void myAddPageData(int dataPageSize) {
				// Sends nothing when this page is the one last requested, so repeated calls for
				// the same page are ignored.
				if (mMyData.mInt_pageIndex != dataPageSize)
					mMyData.addDatas(mStr_comminutId, dataPageSize);
			}
		};

		// Created after the adapter. Both callbacks read the other object's field at call time,
		// not at construction.
		mMyData = new ActivityCommunityActivityData() {
			@Override
			protected void onData(
					ArrayList<JavaBeanCommunityVideoData> arrayList) {
				mLv_MyCommunity.onComplete();
				mAdpterTT.mySetList(arrayList);
			}
		};

		// The first page is requested before the adapter is attached to the list.
		mMyData.addDatas(mStr_comminutId, 1);

		mLv_MyCommunity.setAdapter(mAdpterTT);
	}

	@Override
	protected void mySetView() {
		mLv_MyCommunity.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onPullDownRefresh() {
				// Page 1 bypasses the all-loaded check in addDatas, so refresh always refetches.
				mMyData.addDatas(mStr_comminutId, 1);
			}

			@Override
			public void onLoadingMore() {
			}
		});
	}

	@Override
	protected void mySetClickListener() {
	}

	@Override
	public void onClick(View arg0) {
	}
}
