/*
 * Shows one community's video posts in a pull-to-refresh list and handles every tap on a row.
 * VideoCommunityFragmentData loads pages for the community id and passes each result to onData.
 * onData either fills the adapter or shows the empty view. For each row it binds, the adapter
 * subclass calls mySetOnClick, which wires that row's taps: opening the post, playing the video
 * and then fetching its watcher count, opening the author, liking and sharing. The list must be
 * found before myInitData runs. The shared player singleton is stopped whenever the list moves or
 * the fragment pauses.
 */
package com.sollalix.activity.communityDetail.videoFragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.sollalix.R;
import com.sollalix.activity.browseDetail.BrowseDetailActivity;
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
public class VideoCommunityFragment extends MyBaseFragment  {

	/**
	 * Supplied by the host activity in onAttach and later handed to the list in myFindView, so
	 * onAttach must run before myCreate.
	 */
	private RefreshListView.OnTopOrDownListener mOnTopOrDownListener;
	private VideoCommunityNewAdpterTT mAdpterTT = null;
	private RefreshListView mLv_MyCommunity;// 我的
	private VideoCommunityFragmentData mMyData = null;
	/**
	 * Sent as communitId with every page request; it stays empty when the no-argument constructor
	 * is used.
	 */
	private String mStr_comminutId = "";
	/**
	 * Holds the most recently opened share popup so onActivityResult can forward results to it; it
	 * is null until the first share tap.
	 */
	private ShareUtils mShareUtils = null;

	public VideoCommunityFragment(){};
	public VideoCommunityFragment(String comminutId){
		this.mStr_comminutId = comminutId; 
	}

	public RefreshListView getListView(){
		return mLv_MyCommunity;
	}
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Precondition: the host activity must implement RefreshListView.OnTopOrDownListener,
		// otherwise this cast throws ClassCastException.
		mOnTopOrDownListener = (RefreshListView.OnTopOrDownListener) activity;
	}

	@Override
	protected void myOnCreate() {
		// myFindView runs first because onData and setAdapter in myInitData both use
		// mLv_MyCommunity.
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
		mLv_MyCommunity = (RefreshListView)mContentView.findViewById(R.id.fragment_video_community_listView);
		mLv_MyCommunity.setOnTopOrDownListener(mOnTopOrDownListener);
	}

	@Override
	protected void myInitData() {
		mAdpterTT = new VideoCommunityNewAdpterTT(mContext, mActivity){
			@Override
			public void myAddPageData(int page) {
				super.myAddPageData(page);
				// mInt_pageIndex holds the page last requested, so a repeated call for that page
				// is skipped. For example, after page 2 is requested, another call for 2 does
				// nothing, while a call for 3 fetches.
				if(mMyData.mInt_pageIndex != page){
					mMyData.addDatas(mStr_comminutId,page);
				}
			}

			@Override
			public void mySetOnClick(final JavaBeanCommunityVideoData data,final VideoCommunityNewAdpterItem item,final int position) {
				item.mLlAll.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						MyLog.d(this, "mLlAll帖子详情：position:"+position+",title:"+data.title+",content"+data.content);
						Intent intent = new Intent(mContext,BrowseDetailActivity.class);
						intent.putExtra("id", data.postId);
						intent.putExtra("communitId", data.communitId);
						intent.putExtra("type", data.type);
						MyLog.d(TAG, "mLlAll__type: "+data.type);
						startActivity(intent);

					}
				});
				item.mMyIncludeSurfaceView.mSurface_view.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						MyLog.d(this, "mSurface_view播放视频：position:"+position+",title:"+data.title+",content"+data.content);
						// Plays the post's video inside the row's surface view; onPaly then asks
						// for the latest watcher count, starting from the count stored in the
						// post.
						MyVideoDownLoader.displayVideo(mContext,data.videoUrl,item.mMyIncludeSurfaceView,null,0,new OnPalyListener() {
							@Override
							public void onPaly() {
								int myIntLastCount = 0;
								// An empty count starts at 0; any non-empty value must be an
								// integer string for parseInt.
								if(!MyString.isEmptyStr(data.chasingPeopleCount)){
									myIntLastCount = Integer.parseInt(data.chasingPeopleCount);
								}
								onGetVideoPlayCountAt(data,item,myIntLastCount,position,data.postId,data.type);
							}
						});
					}
				});
				// The play button follows the same path as tapping the surface itself.
				item.mMyIncludeSurfaceView.mBtn_player.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View arg0) {
						MyLog.d(this, "mBtn_player播放视频：position:"+position+",title:"+data.title+",content"+data.content);
						MyVideoDownLoader.displayVideo(mContext,data.videoUrl,item.mMyIncludeSurfaceView,null,0,new OnPalyListener() {
							@Override
							public void onPaly() {
								int myIntLastCount = 0;
								if(!MyString.isEmptyStr(data.chasingPeopleCount)){
									myIntLastCount = Integer.parseInt(data.chasingPeopleCount);
								}
								onGetVideoPlayCountAt(data,item,myIntLastCount,position,data.postId,data.type);
							}
						});
					}
				});
				item.mIv_zuoZheIcon.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View arg0) {
						IntentHelper.openPersonalInfo(data.createUser);
					}
				});
				item.mMyIncludeSurfaceView.mLl_zan.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View arg0) {
						MyLog.d(this, "mTv_zan赞：position:"+position+",title:"+data.title+",content"+data.content);
						insertZanByHttp(data, item, position);
					}
				});
				item.mIv_zhuangFa.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View arg0) {
						MyLog.d(this, "mIv_zhuangFa转发：position:"+position+",title:"+data.title+",content"+data.content);
						setShareData(data);

					}
				});

			}
		};
		mMyData = new VideoCommunityFragmentData(){

			@Override
			protected void onData(ArrayList<JavaBeanCommunityVideoData> arrayList) {
				// The refresh indicator is stopped on every result, including empty ones, so the
				// list never stays in its loading state.
				mLv_MyCommunity.onComplete();
				if(arrayList == null || arrayList.isEmpty()){
					showEmptyView();
				}else{
					mAdpterTT.mySetList(arrayList);
				}
			}

		};
		// The first page is requested right away; the adapter is attached to the list after that
		// request is issued.
		mMyData.addDatas(mStr_comminutId,1);
		mLv_MyCommunity.setAdapter(mAdpterTT);
	}



	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The result is forwarded only after a share popup has been opened, because mShareUtils is
		// null before the first share tap.
		if(mShareUtils != null){
			mShareUtils.onActivityResult(requestCode, resultCode, data);
		}
	}
	private void setShareData(JavaBeanCommunityVideoData data){
		if(data != null){
			// Chooses the share image. A non-empty videoIconUrl wins; otherwise the first entry
			// parsed from imageUrl is used; if neither is set, the URL stays "".
			String imageUrl = "";
			if(!MyString.isEmptyStr(data.imageUrl)){
				ArrayList<String> list = GetImagsToList.getImagsList(data.imageUrl);
				if(list.size() > 0){
					imageUrl = list.get(0);
				}
			}
			if(!MyString.isEmptyStr(data.videoIconUrl)){
				imageUrl = data.videoIconUrl;
			}
			ShareItem shareItem = new ShareItem(mActivity,imageUrl);
			shareItem.setContentUrl(data.createUser, data.createUserName, data.content, data.postId,data.type);
			mShareUtils = new ShareUtils(mActivity, shareItem);
			mShareUtils.showPop();
		}
	}
	/**
	 * Reloads page 1; it does nothing if called before myInitData has created mMyData.
	 */
	public void refresh(){
		if(mMyData != null){
			mMyData.addDatas(mStr_comminutId,1);
		}
	}
	protected void getListVideoIconPath(){
		for(int i=0;i<mMyData.mArrayList.size();i++){
			final int tempPositon = i;
			final JavaBeanCommunityVideoData tempData = mMyData.mArrayList.get(i);
			// Starts a lookup only for posts that have a video URL but no icon path yet. The
			// result writes the path back at the index captured in the loop and redraws the whole
			// list.
			if(!MyString.isEmptyStr(tempData.videoUrl) && MyString.isEmptyStr(tempData.videoIconPath)){
				GetVideoIconResult getVideoIconResult = new GetVideoIconResult(tempData.videoUrl);
				GetVideoIconPath getVideoIconPath = new GetVideoIconPath(getVideoIconResult, tempPositon){

					@Override
					protected void onResult(GetVideoIconResult result,int position) {
						tempData.videoIconPath = result.getVideoIconPath();
						mMyData.mArrayList.set(position, tempData);
						mAdpterTT.notifyDataSetChanged();
					}
				};
				getVideoIconPath.execute();
			}
		}
	}
	@Override
	protected void mySetView() {
		mLv_MyCommunity.setOnRefreshListener(new OnRefreshListener() {

			@Override
			public void onPullDownRefresh() {
				// Pull-down reloads page 1. Loading more does nothing here, because later pages
				// are requested through the adapter's myAddPageData.
				mMyData.addDatas(mStr_comminutId,1);
			}

			@Override
			public void onLoadingMore() {
			}
		});
		mLv_MyCommunity.setOnMove(new RefreshListView.OnMove() {

			@Override
			public void onMove() {
				// Any scroll stops the single shared player, so a video never keeps playing in a
				// row that has moved.
				MyIncludeSurfaceViewPlayer.getInstance().onStop();
			}
		});
	}

	@Override
	public void onPause() {
		super.onPause();
		MyIncludeSurfaceViewPlayer.getInstance().onStop();
	}

	@Override
	protected void mySetClickListener() {

	}

	@Override
	public void onClick(View view) {

	}

	private void insertZanByHttp(final JavaBeanCommunityVideoData data,final VideoCommunityNewAdpterItem item,final int position) {
		InsertZanAT insertLookAt = new InsertZanAT() {

			@Override
			protected Map<String, Object> getMapRequest() {
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("postId", data.postId);
				map.put("userId", MyAppLication.getUserId_2());
				// The request carries postId, the current user id, a constant countFlag of 1, the
				// community, an integer type and the post creator's id.
				map.put("countFlag", 1);
				map.put("communitId", data.communitId);
				int type = 0;
				// type is sent as an int, with 0 when the post's type string is empty.
				if(!MyString.isEmptyStr(data.type)){
					type = Integer.parseInt(data.type);
				}
				map.put("type", type);
				map.put("createUserId", data.createUser);
				return map;
			}

			@Override
			public void onFailure(String errorMsg, int errorCode) {
				MyToast.showToast(errorMsg);
			}

			@Override
			public void onComplete(String message) {
				MyToast.showToast(message);
				// The model's count is raised so a later rebind shows the new value; the visible
				// text is raised separately by praise once the animation ends.
				int old = Integer.parseInt(data.zanCount);
				old++;
				data.zanCount = old+"";
				praise(item.mMyIncludeSurfaceView.mIv_zan, item.mMyIncludeSurfaceView.mTv_zan);
			}

		};
		insertLookAt.execute();
	}
	/**
	 * Plays the like animation on target, then adds 1 to the number shown in text, so "12" becomes
	 * "13". The trimmed text must parse as an integer.
	 */
	public void praise(View target,TextView text) {
		final TextView ttt = text;
		WJBAnimator.praise(target,new AnimatorListenerAdapter(){

			@Override
			public void onAnimationEnd(Animator animation) {
				String old = ttt.getText().toString().trim();
				int oldInt = Integer.parseInt(old);
				ttt.setText((oldInt+1)+"");
				
			}} );
	}
	private void onGetVideoPlayCountAt(final JavaBeanCommunityVideoData data,final VideoCommunityNewAdpterItem item,int count,int position,final String postId,final String postType){
		// The count passed in is the last known value; the request key is
		// "chasingPeopleCount_video_" + postId + "_" + type, so a post with id 5 and type 2 is
		// looked up under "chasingPeopleCount_video_5_2".
		GetVideoPlayCountAT getVideoPlayCountAT = new GetVideoPlayCountAT(count,position) {

			@Override
			protected Map<String, Object> getMapRequest() {
				Map<String, Object> tempMap = new HashMap<String, Object>();
				tempMap.put("key", "chasingPeopleCount_video_"+postId+"_"+postType);
				return tempMap;
			}

			@Override
			public void onComplete(String count, int position) {
				// The new count is stored on the post so the next play starts from it, and the
				// row's label is updated in place.
				data.chasingPeopleCount = count;
				item.mTv_zuoZheZuiZhui.setText(count+"人在追");
			}
		};
		getVideoPlayCountAT.execute();
	}
	private void showEmptyView(){
		// A new empty view is built each time onData receives no rows; both of its buttons are
		// hidden.
		MyIncludeEmptyView includeView = new MyIncludeEmptyView(mContentView,R.id.fragment_video_community_include_empty);
		includeView.setImageResource(R.drawable.biaoqing_tian);
		includeView.setTitle1("咿？空空如也！");
		includeView.setTitle2("还没有内容，赶快来发一条吧！");
		includeView.setBtn1Visibility(View.GONE);
		includeView.setBtn2Visibility(View.GONE);
		mLv_MyCommunity.setEmptyView(includeView.getView());
	}
}
