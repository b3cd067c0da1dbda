/*
 * Shows one community's video posts in a ListView. A VideoCommunityFragmentData loads them page by
 * page, and its onData callback either gives the list to the adapter or installs an empty view.
 * The anonymous adapter subclass asks for further pages and binds each row's clicks: opening the
 * post detail, playing the video and then fetching the follower count, opening the author profile,
 * liking over HTTP with an animation, and sharing. The community id comes from the constructor and
 * is sent with every page request. onPause stops the shared player instance.
 */
package com.sollalix.activity.communityDetailNew.videoFragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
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
import com.caldaRen.JavaBeanCommunityDetail;
import com.caldaRen.JavaBeanCommunityVideoData;
import com.umeng.share.ShareItem;
import com.umeng.share.ShareUtils;
import com.selvobex.animator.WJBAnimator;
import com.elratro.activityBase.MyBaseFragment;
import com.elratro.application.MyAppLication;
import com.elratro.file.MyVideoDownLoader;
import com.elratro.log.MyLog;
import com.elratro.string.MyString;
import com.elratro.toast.MyToast;
import com.elratro.videoPlayer.MyIncludeSurfaceViewPlayer;
import com.elratro.videoPlayer.OnPalyListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 视频帖子页面fragment
 */
@SuppressLint("ValidFragment")
public class VideoCommunityFragment extends MyBaseFragment {
	
	private ListView mLv_MyCommunity = null;// 我的领领ListView
	
	private VideoCommunityNewAdpterTT mAdpterTT = null;// 我的领领适配器

	private VideoCommunityFragmentData mMyData = null;//数据
	
	/**
	 * Stays empty when the no-argument constructor is used, and is then sent as the community id
	 * on every page request.
	 */
	private String mStr_comminutId = "";//社区id
	
	/**
	 * Null until the first share tap; each tap creates a new instance, and onActivityResult
	 * forwards results to the latest one.
	 */
	private ShareUtils mShareUtils = null;// 文件分享
	
	
	public VideoCommunityFragment(){
		
	}
	
	public VideoCommunityFragment(String comminutId){
		mStr_comminutId=comminutId;
	}

	public ListView getListView(){
		return mLv_MyCommunity;
	}
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}
	
	@Override
	protected void myOnCreate(){
		// myFindView must run before myInitData, because myInitData calls setAdapter on the
		// ListView that myFindView looks up.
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
		mLv_MyCommunity = (ListView)mContentView.findViewById(R.id.fragment_video_community_listView);
	}
	
	public void setData( JavaBeanCommunityDetail data){

	}

	@Override
	protected void myInitData() {
		
		// The adapter's callbacks use mMyData, which is assigned below before the adapter is
		// attached to the list.
		mAdpterTT = new VideoCommunityNewAdpterTT(mContext,mActivity) {
			
			/**
			 * 加载更多
			 */
			public void myAddPageData(int page){
				super.myAddPageData(page);
				// Skips the fetch when the requested page equals the last page requested, so a
				// repeat callback does not load the same page twice; e.g. with mInt_pageIndex at
				// 2, page 2 is ignored and page 3 is fetched.
				if(mMyData.mInt_pageIndex!=page){
					mMyData.addDatas(mStr_comminutId,page);
				}
			}
			
			/**
			 * 每个item的点击事件
			 */
			@Override
			public void mySetOnClick(final JavaBeanCommunityVideoData data,final VideoCommunityNewAdpterItem item,final int position){
				
				//列表框点击事件
				item.mLlAll.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						MyLog.d(this, "mLlAll帖子详情：position:"+position+",title:"+data.title+",content"+data.content);
						
						//跳转到帖子详情
						Intent intent = new Intent(mContext, BrowseDetailActivity.class);
						intent.putExtra("id", data.postId);
						intent.putExtra("communitId", data.communitId);
						intent.putExtra("type", data.type);
						MyLog.d(TAG, "mLlAll__type: "+data.type);
						startActivity(intent);
					}
				});

				//大视频点击事件
				item.mMyIncludeSurfaceView.mSurface_view.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						MyLog.d(this, "mSurface_view播放视频：position:"+position+",title:"+data.title+",content"+data.content);
						// Plays the row's video in its surface view. In the onPaly callback, the
						// stored follower count is parsed and passed with the post id and type to
						// fetch the current count.
						MyVideoDownLoader.displayVideo(mContext,data.videoUrl, item.mMyIncludeSurfaceView,null, 0,new OnPalyListener() {
							
							@Override
							public void onPaly() {
								//获取追的人数
								int myIntLastCount = 0;
								// An empty count string counts as 0; otherwise it is parsed as an
								// int, e.g. "12" gives 12.
								if(!MyString.isEmptyStr(data.chasingPeopleCount) ){
									myIntLastCount = Integer.parseInt(data.chasingPeopleCount);
								}
								onGetVideoPlayCountAt(data,item,myIntLastCount,position,data.postId,data.type);
							}
						});
					}
				});
				
				//中间播放按钮点击事件
				item.mMyIncludeSurfaceView.mBtn_player.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View arg0) {

						MyLog.d(this, "mBtn_player播放视频：position:"+position+",title:"+data.title+",content"+data.content);
						// Does the same as the surface tap, so both the surface and the centre
						// button start playback and refresh the count.
						MyVideoDownLoader.displayVideo(mContext,data.videoUrl, item.mMyIncludeSurfaceView,null, 0,new OnPalyListener() {
							
							@Override
							public void onPaly() {
								//获取追的人数
								int myIntLastCount = 0;
								if(!MyString.isEmptyStr(data.chasingPeopleCount) ){
									myIntLastCount = Integer.parseInt(data.chasingPeopleCount);
								}
								onGetVideoPlayCountAt(data,item,myIntLastCount,position,data.postId,data.type);
							}
						});
					}
				});
				
				//作者头像点击事件
				item.mIv_zuoZheIcon.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View arg0) {
						IntentHelper.openPersonalInfo(data.createUser);
					}
				});

				//点赞点击事件
				item.mMyIncludeSurfaceView.mLl_zan.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View arg0) {
						MyLog.d(this, "mTv_zan赞：position:"+position+",title:"+data.title+",content"+data.content);
						insertZanByHttp(data,item,position);
					}
				});
				
				//转发点击事件
				item.mIv_zhuangFa.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View arg0) {
						MyLog.d(this, "mIv_zhuangFa转发：position:"+position+",title:"+data.title+",content"+data.content);
						setShareData(data);
					}
				});
			}
		};

		mMyData = new VideoCommunityFragmentData() {
			
			@Override
			protected void onData(ArrayList<JavaBeanCommunityVideoData> list) {
				
				// A null or empty list only installs the empty view; the adapter is not given that
				// list.
				if(list ==null|| list.isEmpty()){
					showEmptyView();
				}else{
					mAdpterTT.mySetList(list);
				}

			}
		};

		//获取数据
		mMyData.addDatas(mStr_comminutId, 1);
		mLv_MyCommunity.setAdapter(mAdpterTT);  
	}
	
	/**
	 * Reloads page 1, which clears the list again when the result arrives; does nothing before
	 * myInitData has created mMyData.
	 */
	public void refresh(){
		if(mMyData!=null){
			mMyData.addDatas(mStr_comminutId, 1);
		}
	}
	
	/**
	 * 获取listview内视频的封面地址
	 */
	protected void getListVideoIconPath(){
		
		// Each item with a video URL but no cover path gets a task. The task fills in
		// videoIconPath, writes the item back at the index passed to it, and redraws the list.
		for (int i = 0; i < mMyData.mArrayList.size(); i++) {
			final JavaBeanCommunityVideoData tempData = mMyData.mArrayList.get(i);
			if(!MyString.isEmptyStr(tempData.videoUrl) && MyString.isEmptyStr(tempData.videoIconPath)){
				
				new GetVideoIconPath(new GetVideoIconResult(tempData.videoUrl),i) {
					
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
	protected void mySetView() {}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		// No share has been opened yet while mShareUtils is null, so there is nothing to forward
		// results to.
		if(mShareUtils!=null)
		mShareUtils.onActivityResult(requestCode, resultCode, intent); 
	}

	/**
	 * 设置分享接口数据
	 */
	private void setShareData(JavaBeanCommunityVideoData item) {
		
		// Share image choice: the first image parsed from imageUrl, replaced by videoIconUrl when
		// that is non-empty, else an empty string. For example, when both are set, the video cover
		// is used.
		if(item!=null){
			
			// 设置分享图片内容
			String imageUrl = "";
			
			//获取原来的内容中的图片地址
			if(!MyString.isEmptyStr(item.imageUrl)){
				ArrayList<String> imageList = GetImagsToList.getImagsList(item.imageUrl);
				if(imageList.size()>0){
					imageUrl = imageList.get(0);
				}
			}
	
			//有视频就换成视频封面
			if(!MyString.isEmptyStr(item.videoIconUrl)){
				imageUrl = item.videoIconUrl;
			}
			
			ShareItem shareItem = new ShareItem(mActivity, imageUrl);
			shareItem.setContentUrl(item.createUser,item.createUserName,item.content,item.postId,item.type);
			
			// Replaces any earlier ShareUtils, so onActivityResult forwards only to this one.
			mShareUtils = new ShareUtils(mActivity, shareItem);
			mShareUtils.showPop();
		}
	}
	
	
	
	
	/**
	 * 退出页面
	 */
	@Override
	public void onPause() {
		super.onPause();
		// Stops the shared player instance so playback does not continue while the fragment is
		// paused.
		MyIncludeSurfaceViewPlayer.getInstance().onStop();
	}
	
	@Override
	protected void mySetClickListener() {}

	@Override
	public void onClick(View view) {}
	
	/**
	 * 访问http 赞过
	 */
	private void insertZanByHttp(final JavaBeanCommunityVideoData data,final VideoCommunityNewAdpterItem item,final int position){
		
		// Sends a like with countFlag 1. On success it increments the bean's zanCount and animates
		// the row; on failure it only shows the returned message.
		new InsertZanAT(){
			
			@Override
			protected Map<String, Object> getMapRequest() {  //传送给服务器的数据
				
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("postId", data.postId);//帖子id
				map.put("userId", MyAppLication.getUserId_2());//点赞用户id
				map.put("countFlag", 1);//点赞标志
				map.put("communitId",data.communitId);//所属社区ID
				
				// The type is 0 when the post's type string is empty; otherwise it is parsed as an
				// int.
				int type = 0;
				if(!MyString.isEmptyStr(data.type)){
					type = Integer.parseInt(data.type);
				}
				
				map.put("type", type);//帖子数据类型
				map.put("createUserId", data.createUser);//帖子创建人ID
				return map;
			}

			@Override
			public void onFailure( String errorMsg, int errorCode) {
				MyToast.showToast(errorMsg);
			}

			@Override
			public void onComplete( String message) {
				MyToast.showToast(message);
				
				//赞次数加1
				int old =Integer.parseInt(data.zanCount);
				old += 1;
				data.zanCount = old+"";
				
				//点赞动画
				praise(item.mMyIncludeSurfaceView.mIv_zan,item.mMyIncludeSurfaceView.mTv_zan);
			}
		}.execute();
	}
	
	
	/**
	 * 动画点赞
	 * @param target
	 * @param text
	 */
	public void praise(View target, final TextView text) {

		// When the animation ends, reads the trimmed TextView text as an int and writes back that
		// value plus one, e.g. "7" becomes "8".
		WJBAnimator.praise(target, new AnimatorListenerAdapter() {
			public void onAnimationEnd(Animator animation) {
				
				String old = text.getText().toString().trim();
				int oldInt = Integer.parseInt(old);
				text.setText((oldInt + 1) + "");
				
			}
		});
	}
	
	/**
	 * 获取视频播放次数
	 */
	private void onGetVideoPlayCountAt(final JavaBeanCommunityVideoData data,final VideoCommunityNewAdpterItem item,final int count,final int position ,final String postId,final String postType ){
		
		// Passes the previous count and the row position to the task. The key joins the post id
		// and type, e.g. post 42 of type 1 gives chasingPeopleCount_video_42_1.
		new GetVideoPlayCountAT(count,position){
			
			@Override
			protected Map<String, Object> getMapRequest() {
				
				Map<String, Object> tempMap = new HashMap<String, Object>();
				tempMap.put("key", "chasingPeopleCount_video_"+postId+"_"+postType);
				return tempMap;
			}

			@Override
			public void onComplete( String count,	int position) {
				// Storing the returned count on the bean makes it the previous count the next time
				// this row plays.
				data.chasingPeopleCount = count;
				item.mTv_zuoZheZuiZhui.setText(count+"人在追");
			}
		}.execute();
	}

	private void showEmptyView() {
		// Builds the empty view from the include in the fragment layout and registers it with the
		// ListView, which shows it while the adapter has no items.
		MyIncludeEmptyView includeView = new MyIncludeEmptyView(mContentView, R.id.fragment_video_community_include_empty);
		 includeView.setImageResource(R.drawable.biaoqing_tian);
		 includeView.setTitle1("咿？空空如也！"); 
		 includeView.setTitle2("还没有内容，赶快来发一条吧！"); 
		 includeView.setBtn1Visibility(View.GONE);
		 includeView.setBtn2Visibility(View.GONE);
		 mLv_MyCommunity.setEmptyView(includeView.getView());
	}
}
