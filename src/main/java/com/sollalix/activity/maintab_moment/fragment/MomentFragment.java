/*
 * Shows the hot-moments list for one tag code, with pull-to-refresh, paging, liking and sharing.
 * myOnCreate restores the tag, binds the annotated views, builds the adapter and the data model,
 * and requests page 1. The data model's onData stops the refresh spinner and hands its list to the
 * adapter. Row taps open the content detail and avatar taps open the poster's community page. A
 * like sends a request and then animates and increments the counter, and share builds a ShareItem
 * whose ShareUtils is kept to receive activity results.
 */
package com.sollalix.activity.maintab_moment.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.sollalix.R;
import com.sollalix.activity.contentDetail.ContentDetailActivity;
import com.sollalix.utils.IntentHelper;
import com.sollalix.utils.getImagesList.GetImagsToList;
import com.pridaLio.InsertZanAT;
import com.caldaRen.JavaBeanBrowseData;
import com.umeng.share.ShareItem;
import com.umeng.share.ShareUtils;
import com.selvobex.animator.WJBAnimator;
import com.selvobex.ptr.OnRefreshListener;
import com.selvobex.ptr.PullToRefreshView;
import com.selvobex.utils.ViewUtils;
import com.selvobex.utils.annotation.ViewLoader;
import com.elratro.activityBase.MyBaseFragment;
import com.elratro.application.MyAppLication;
import com.elratro.log.MyLog;
import com.elratro.string.MyString;
import com.elratro.toast.MyToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 圈子最热
 */
public class MomentFragment extends MyBaseFragment {

	// 展示类别ListView
	@ViewLoader(R.id.fragment_moment_listview_moments)
	private ListView mListView;
	//刷新视图
	@ViewLoader(R.id.fragment_moment_listview_ptr)
	private PullToRefreshView mPTR;
	// 数据
	private MomentFragmentData mMyData = null;
	// 适配器
	private ContentAdpterTT mBrowseAdpterTT = null;
	// mFav标签CODE
	private String mStr_lastFavCode = "";
	//分享
	private ShareUtils mShareUtils = null;
	
	/**
	 * The no-argument constructor is the one used when the system recreates the fragment; the tag
	 * then comes from the arguments, if any.
	 */
	public MomentFragment() {
		super();
	}

	/**
	 * The tag is kept both in the field and in the arguments, so a recreated instance, which only
	 * has the arguments, loads the same tag.
	 */
	public MomentFragment(String strFavCode) {
		this.mStr_lastFavCode = strFavCode;
		// 同时存入参数，系统重建的页面仍加载同一标签
		Bundle args = new Bundle();
		args.putString("favCode", strFavCode);
		setArguments(args);
	}

	@Override
	protected void myOnCreate() {
		// When arguments exist they override the field. Without them, as with the no-argument
		// constructor, the tag stays "".
		if (getArguments() != null) {
			mStr_lastFavCode = getArguments().getString("favCode");
		}
		// The order matters: views are bound first, myInitData then creates the adapter and mPTR's
		// callback, and mySetView attaches that adapter to the list.
		myFindView();
		myInitData();
		mySetView();
		mySetClickListener();
	}

	@Override
	protected int myInflateLayoutId() {
		return R.layout.fragment_moment;
	}

	@Override
	protected void myFindView() {
		// Fills every @ViewLoader field by looking up its id in the inflated content view.
		ViewUtils.load(this, mContentView);
	}

	@Override
	protected void myInitData() {
		// 自定义适配器
		mBrowseAdpterTT = new ContentAdpterTT(mContext, mActivity) {
			@Override
			protected void toContentDetailActivity(
					final JavaBeanBrowseData itemData) {
				// 打开C详情页
				Intent intent = new Intent(mContext, ContentDetailActivity.class);
				// The detail screen is opened with the post id, community id and type of the
				// tapped item.
				intent.putExtra("postId", itemData.postId);
				intent.putExtra("communitId", itemData.communitId);
				intent.putExtra("type", itemData.type);
				MyLog.d(TAG, "mLlAll__type: " + itemData.type);
				startActivity(intent);
			}

			@Override
			public void mySetOnClick(
					final JavaBeanBrowseData itemData,
					final ContentAdpterItem myBaseAdapterItem, int position) {
				//条目
				myBaseAdapterItem.mLl_All.setOnClickListener(
						new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						//点击，进去内容详情
						toContentDetailActivity(itemData);
					}
				});
				//头像，到社群主页
				myBaseAdapterItem.mIv_personalIcon.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						IntentHelper.openSomeoneCommunityInfo(itemData.postCreateUserId);
					}
				});
				//赞
				myBaseAdapterItem.mTv_loveLayout.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// The like request carries the current user's id from getUserId_2 together
						// with the post's ids. The row holder is passed along so the success
						// handler can animate that same row.
						insertZanByHttp(itemData.postId, MyAppLication.getUserId_2(), itemData.communitId, itemData.type, itemData.postCreateUserId , myBaseAdapterItem);
					}
				});

				//分享
				myBaseAdapterItem.mShareLayout.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						setShareData(itemData);
					}
				});
			}

			@Override
			public void myAddPageData(int dataPageSize) {
				// A request for the page index already held is skipped. For example, when on page
				// 2, asking for 2 again does nothing, while asking for 3 calls addDatas, which may
				// still answer straight from memory once every item is loaded.
				if (mMyData.mInt_pageIndex != dataPageSize) {
					mMyData.addDatas(mStr_lastFavCode, dataPageSize);
				}
			}

		};
		// 给数据模型添加动态连接回调
		mMyData = new MomentFragmentData() {
			@Override
			protected void onData(ArrayList<JavaBeanBrowseData> datas) {
				// The spinner is stopped first because the data model calls onData on every
				// outcome, including empty or failed responses.
				mPTR.refreshComplete();
				// The adapter receives the data model's own list, so later pages appended into it
				// show up in the adapter.
				mBrowseAdpterTT.mySetList(datas);
			}
		};
		// 开始获取动态数据
		mMyData.addDatas(mStr_lastFavCode, 1);
	}

	@Override
	protected void mySetView() {
		//绑定适配器
		mListView.setAdapter(mBrowseAdpterTT);
		//刷新视图添加监听
		mPTR.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh(PullToRefreshView parent) {
				//刷新视图，重新请求数据
				mMyData.addDatas(mStr_lastFavCode, 1);
			}
		});
	}

	@Override
	protected void mySetClickListener() {
	}

	@Override
	public void onClick(View v) {
	}
	
	/**
	 * 结果
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Results are forwarded only once a share has been started, and only to the most recent
		// ShareUtils.
		if (mShareUtils != null) {
			mShareUtils.onActivityResult(requestCode, resultCode, data);
		}
	}
	
	/**
	 * 设置分享内容
	 * 
	 * @param itemData
	 */
	private void setShareData(JavaBeanBrowseData itemData) {
		if ( itemData != null ) {
			String imageUrl = "";
			//如果有图片（分享第一张图）
			if ( !MyString.isEmptyStr(itemData.imageUrl) ) {
				GetImagsToList.getImagsList(itemData.imageUrl);
				ArrayList<String> list = GetImagsToList.getImagsList(itemData.imageUrl);
				// Only the first image of the post is shared.
				if ( list.size() > 0 ) {
					imageUrl = list.get(0);
				}
			}
			//如果有视频（分享视频icon）
			if ( !MyString.isEmptyStr(itemData.videoIconUrl) ) {
				imageUrl = itemData.videoIconUrl;
			}
			//新建一个自定义ShareItem，并传入必要参数显示分享弹窗
			ShareItem item = new ShareItem(mActivity, imageUrl);
			item.setContentUrl(itemData.postCreateUserId ,itemData.name,itemData.content, itemData.postId, itemData.type);
			// A new ShareUtils is made for each share and kept in the field so that
			// onActivityResult can reach it.
			mShareUtils = new ShareUtils(mActivity, item);
			mShareUtils.showPop();
		}
	}
	
	
	private void insertZanByHttp(final String postId, final String userId, final String communitId
			,final String type, final String createUserId ,final ContentAdpterItem myBaseAdapterItem) {
		(new InsertZanAT() {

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
			public void onFailure(String errorMsg, int errorCode) {
				MyToast.showToast(errorMsg);
			}

			@Override
			public void onComplete(String message) {
				// On success the server message is shown and the animation runs; on failure only
				// the error is shown and the counter is left unchanged.
				MyToast.showToast(message);
				//赞成功
            	praise(myBaseAdapterItem);
			}
		}).execute();
	}
	
    /**
     * 点赞
     */
    public void praise(final ContentAdpterItem myBaseAdapterItem) {
        WJBAnimator.praise(myBaseAdapterItem.mTv_loveImage, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The new count is computed from the displayed text, not refetched: "12" becomes
                // "13". This relies on the text holding plain digits, as set by myFormatView and
                // mySetView.
                String old = myBaseAdapterItem.mTv_love.getText().toString();
                int oldInt = Integer.parseInt(old) ;
                myBaseAdapterItem.mTv_love.setText(oldInt + 1 + "");
            }
        });
    }
}
