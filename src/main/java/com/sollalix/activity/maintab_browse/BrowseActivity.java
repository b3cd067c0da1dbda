/*
 * Shows a feed of posts under a horizontal strip of interest tags, with inline video playback,
 * likes, sharing and links to detail, author and community screens. onCreate builds the UI wrapper
 * first, then the two adapters and the BrowseActivityData loader, whose onData callback fills the
 * post adapter. The tag code in mStr_lastFavCode is shared state: tag clicks, pull-down refresh
 * and paging all pass it to the loader. Row callbacks start async tasks that write counts back
 * into the row's bean and views, and the shared video player is stopped on scroll and on pause.
 */
package com.sollalix.activity.maintab_browse;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.sollalix.R;
import com.sollalix.activity.browseDetail.BrowseDetailActivity;
import com.sollalix.activity.communityCreate.CommunityCreateActivity;
import com.sollalix.activity.search.SearchActivity;
import com.sollalix.activity.selectTagNew.SelectTagNewAdpterItemData;
import com.sollalix.utils.IntentHelper;
import com.sollalix.utils.getImagesList.GetImagsToList;
import com.sollalix.utils.getVideoIcon.GetVideoIconPath;
import com.sollalix.utils.getVideoIcon.GetVideoIconResult;
import com.pridaLio.GetVideoPlayCountAT;
import com.pridaLio.InsertZanAT;
import com.caldaRen.JavaBeanBrowseData;
import com.umeng.share.ShareItem;
import com.umeng.share.ShareUtils;
import com.selvobex.animator.WJBAnimator;
import com.elratro.activityBase.MyBaseActivity;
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

public class BrowseActivity extends MyBaseActivity
{	
	private BrowseActivityUI mBrowseActivityUI = null;
	private BrowseAdpterTT mBrowseAdpterTT = null;
	private BrowseActivityData mMyData = null;
	private ArrayList<SelectTagNewAdpterItemData> mArrayListData=null;
	private HorizontalTagAdpterTT mHorizontalTagAdpterTT=null;
	/**
	 * Tag code sent with every feed request; it starts from the logged-in user's favCode and is
	 * replaced by a tag's id when a different tag is clicked. An empty value makes the loader fall
	 * back to its saved preference tags.
	 */
	private String mStr_lastFavCode="";
	/**
	 * Created anew for each share and kept so onActivityResult can pass results on; null until the
	 * first share.
	 */
	private ShareUtils mShareUtils=null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_browse);
		// Must run before myInitData, which reads the list views of the UI wrapper created here,
		// and myInitData must run before mySetView, which attaches the post adapter it builds.
		myFindView();
		
		initWakeLock();
		myInitData();
		mySetView();
		myOnClick();
	}

	@Override
	protected void onResume()
	{
		super.onResume();
	
		mBrowseActivityUI.onResume();
	}

	@Override
	protected void myFindView()
	{
		// Anonymous subclass routes the toolbar actions: community creation opens only when the
		// login check returns true, and search opens with no check.
		mBrowseActivityUI = new BrowseActivityUI(mActivity,mContext)
		{
			@Override
			protected void onCreateCommunity()
			{
				//判断是否登录（true代表已登录）
				if(IntentHelper.isLoginedOnCreateCommunity(BrowseActivity.this.mJavaBean_UserInfo)){
					BrowseActivity.this.startActivity(new Intent(BrowseActivity.this.mContext, CommunityCreateActivity.class));
				}
			}

			@Override
			protected void onSearch()
			{
				MyLog.d(this, "搜索事件");
				BrowseActivity.this.startActivity(new Intent(mMyContext_MyActivityUiView,SearchActivity.class));
			}
		};
	}

	@Override
	protected void myInitData()
	{
		if(mJavaBean_UserInfo!=null){
			mStr_lastFavCode=mJavaBean_UserInfo.favCode;
		}
		mHorizontalTagAdpterTT = new HorizontalTagAdpterTT(mContext, mActivity) {
			@Override
			public void mySetOnClick(final SelectTagNewAdpterItemData itemData,
					HorizontalTagAdpterItem myBaseAdapterItem, final int position) {
				myBaseAdapterItem.mRl_All.setOnClickListener(new View.OnClickListener() {					
					@Override
					public void onClick(View arg0) {
						MyLog.d("标签墙_"+position+"_"+itemData.mStrName+",mTyepId "+itemData.mTyepId);
						// A click on the tag that is already marked does nothing; otherwise the
						// mark is cleared from every tag in mArrayListData before the clicked one
						// is marked.
						if(!itemData.mIsTag){
							for(int i=0;i<mArrayListData.size();i++){
								SelectTagNewAdpterItemData tempData=mArrayListData.get(i);
								if(tempData.mIsTag){
									tempData.mIsTag=false;
									mArrayListData.set(i, tempData);
								}
							}
							itemData.mIsTag=true;
							mList.set(position, itemData);
							notifyDataSetChanged();
							
							String tempFavCode=new StringBuilder(String.valueOf(itemData.mTyepId)).toString();
							// Page 1 is requested only when the code changes; e.g. with
							// mStr_lastFavCode "7", clicking a tag whose mTyepId is 7 yields "7"
							// and sends nothing.
							if(!mStr_lastFavCode.equals(tempFavCode)){
								mStr_lastFavCode=tempFavCode;
								mMyData.addDatas(mStr_lastFavCode,1);
							}
						}
					}
				});
				
			}

			@Override
			public void myAddPageData(int dataPageSize) {
				// Defers to the base adapter's own list paging and does not touch mMyData.
				super.myAddListData(dataPageSize);
				
			}
		};
		mBrowseActivityUI.mListView_Horizontal.setAdapter(mHorizontalTagAdpterTT);
		
		mArrayListData=getListData();
		mHorizontalTagAdpterTT.mySetList(mArrayListData);

		mBrowseAdpterTT = new BrowseAdpterTT(mContext, mActivity)
		{

			@Override
			public void mySetOnClick(final JavaBeanBrowseData data, final BrowseAdpterItem item, final int position)
			{
				item.mRl_sheTuanIcon.setOnClickListener(new View.OnClickListener(){

					@Override
					public void onClick(View arg0)
					{
						MyLog.d(this,"mRl_sheTuanIcon社团详情：communitId:"+data.communitId+",name"+data.name);
						IntentHelper.openCommunityDetailV2Activity(data.communitId,data.name);
					}	
				});
				
				
				item.mMyIncludeSurfaceView.mSurface_view.setOnClickListener(new View.OnClickListener(){

					@Override
					public void onClick(View arg0)
					{
						MyLog.d(this,"mSurface_view播放视频：position:"+position+",title:"+data.title+",content"+data.content);
						// On the player's onPaly callback the view count is refreshed, using the
						// stored count as the starting value, or 0 when it is empty.
						MyVideoDownLoader.displayVideo(mContext, data.videoUrl, item.mMyIncludeSurfaceView,null,0,new OnPalyListener()
						{
							@Override
							public void onPaly()
							{
								int myIntLastCount=0;
								if(!MyString.isEmptyStr(data.lookVideoCount)){
									myIntLastCount=Integer.parseInt(data.lookVideoCount);
								}
								onGetVideoPlayCountAt(item,data,myIntLastCount,position,data.postId,data.type);
							}
						});
					}
				});
				// The play button repeats the same playback and count refresh as a tap on the
				// surface.
				item.mMyIncludeSurfaceView.mBtn_player.setOnClickListener(new View.OnClickListener(){

					@Override
					public void onClick(View arg0)
					{
						MyLog.d(this,"mBtn_player播放视频：position:"+position+",title:"+data.title+",content"+data.content);
						MyVideoDownLoader.displayVideo(mContext, data.videoUrl, item.mMyIncludeSurfaceView,null,0,new OnPalyListener()
						{

							@Override
							public void onPaly()
							{
								int myIntLastCount=0;
								if(!MyString.isEmptyStr(data.lookVideoCount)){
									myIntLastCount=Integer.parseInt(data.lookVideoCount);
								}
								onGetVideoPlayCountAt(item,data,myIntLastCount,position,data.postId,data.type);
							}
						});
					}
					
				});
				
				item.mMyIncludeSurfaceView.mLl_zan.setOnClickListener(new View.OnClickListener(){


					@Override
					public void onClick(View arg0)
					{
						MyLog.d(this,"mTv_zan赞：position:"+position+",title:"+data.title+",content"+data.content);
						insertZanByHttp(data,item);
					}
				});
				
				// The detail screen gets the post id, community id and post type as extras keyed
				// id, communitId and type.
				item.mRl_detail.setOnClickListener(new View.OnClickListener(){


					@Override
					public void onClick(View arg0)
					{
						Intent intent =
							new Intent(mContext, BrowseDetailActivity.class);
						intent.putExtra("id", data.postId);
						intent.putExtra("communitId", data.communitId);
						intent.putExtra("type", data.type);
						startActivity(intent);
					}
				});
				
				item.mIv_zuoZheIcon.setOnClickListener(new View.OnClickListener(){


					@Override
					public void onClick(View arg0)
					{
						IntentHelper.openPersonalInfo(data.postCreateUserId);
					}
				});
				item.mIv_zhuangFa.setOnClickListener(new View.OnClickListener(){
					@Override
					public void onClick(View arg0) {
						MyLog.d(this, "mIv_zhuangFa转发：position:"+position+",title:"+data.title+",content"+data.content);
						setShareData(data);
					}
					
				});
				
			}
			
			@Override
			public void myAddPageData(int dataPageSize)
			{
				// Skips the request when the adapter asks for the page that is already current, so
				// repeated calls for one page do not fetch it again.
				if(mMyData.mInt_pageIndex!=dataPageSize){
					mMyData.addDatas(mStr_lastFavCode,dataPageSize);
				}
			}
		};

		// Built after both adapters because onData uses mBrowseAdpterTT; the post adapter's paging
		// callback reads mMyData only when it fires, after this assignment.
		mMyData = new BrowseActivityData()
		{
			@Override
			protected void onData(ArrayList<JavaBeanBrowseData> ArrayList)
			{
				// Ends the refresh indicator, then hands the whole list held by the loader to the
				// adapter; the loader calls this on success and on failure alike.
				mBrowseActivityUI.mListView.onComplete();
				mBrowseAdpterTT.mySetList(ArrayList);
			}
		};
		// The first load asks for page 1, which always sends a request.
		mMyData.addDatas(mStr_lastFavCode,1);
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		// Forwarded only once a share has started, since mShareUtils stays null until then.
		if (mShareUtils != null) {
			mShareUtils.onActivityResult(requestCode, resultCode, intent);
		}
	}
	
	/**
	 * 更新转发数据
	 * @param data
	 */
	private void setShareData(JavaBeanBrowseData data) {
		if (data != null) {
			//帖封面显示
			String imageUrl = "";
			//先判断视频，再判断图片，再使用默认图片
			//如果封面图片存在
			if (!MyString.isEmptyStr(data.imageUrl)) {
				ArrayList<String> imageList = GetImagsToList.getImagsList(data.imageUrl);
				if (imageList.size() > 0) {
					imageUrl = imageList.get(0);
				}
			}
			
			// Assigned after the image list, so a video icon, when present, wins over the first
			// image; with neither, the cover stays an empty string.
			if (!MyString.isEmptyStr(data.videoIconUrl)) {
				imageUrl = data.videoIconUrl;
			}
			 
			//实例化公共状态数据
			ShareItem shareItem = new ShareItem(mActivity, imageUrl);
			//添加对接数据
			shareItem.setContentUrl(data.createUser, data.createUserName, data.content, data.postId, data.type);
			//初始化
			mShareUtils = new ShareUtils(mActivity, shareItem);
			//显示转发对话框
			mShareUtils.showPop();
		}
	}

	protected void getListVideoIconPath()
	{
		// Each row that has a video but no icon path gets its own async lookup; the index i goes
		// along so the result is written back to the same slot and the adapter redrawn.
		for(int i=0;i<mMyData.mArrayList.size();i++){
			final JavaBeanBrowseData tempData=mMyData.mArrayList.get(i);
			if(!MyString.isEmptyStr(tempData.videoUrl)){
				if(MyString.isEmptyStr(tempData.videoIconPath)){
					new GetVideoIconPath(new GetVideoIconResult(tempData.videoUrl),i)
					{
						@Override
						protected void onResult(GetVideoIconResult result, int position)
						{
							tempData.videoIconPath=result.getVideoIconPath();
							mMyData.mArrayList.set(position, tempData);
							mBrowseAdpterTT.notifyDataSetChanged();
						}		
					}.execute();
				}
			}
			
		}
		
	}

	@Override
	protected void mySetView()
	{
		mBrowseActivityUI.mListView.setAdapter(mBrowseAdpterTT);
		// Pull-down reloads page 1 for the current tag; load-more is empty because paging goes
		// through the adapter's myAddPageData.
		mBrowseActivityUI.mListView.setOnRefreshListener(new OnRefreshListener()
		{
			
			@Override
			public void onPullDownRefresh()
			{	
				mMyData.addDatas(mStr_lastFavCode,1);
			}
			
			@Override
			public void onLoadingMore()
			{
			}
		});
		mBrowseActivityUI.mListView.setOnMove(new RefreshListView.OnMove()
		{
			
			@Override
			public void onMove()
			{
				// Any list movement stops the single shared player instance.
				MyIncludeSurfaceViewPlayer.getInstance().onStop();
			}
		});
	}

	@Override
	protected void myOnClick()
	{
	}

	@Override
	protected void onUserStateChanged()
	{
		super.onUserStateChanged();
	}

	@Override
	public void onClick(View arg0)
	{
		switch(arg0.getId()){
		default:
			break;
		}
	}
	
	/**
	 * 赞通过动画
	 * @param target	赞的图标
	 * @param text		需要修改的数字，目前是由外面传进来的，可以修改为固定id的
	 */
	public void praise(View target, final TextView text){
		WJBAnimator.praise(target, new AnimatorListenerAdapter(){
	    	@Override
			public void onAnimationEnd(Animator animation) {
				// 修改数字
				String old = text.getText().toString().trim();
				// The counter text must parse as an integer; e.g. "4" becomes "5" when the
				// animation ends.
				int oldInt = Integer.parseInt(old);
				text.setText(oldInt + 1 + "");
			}
		});
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		// Stops the shared player whenever the activity leaves the foreground.
		MyIncludeSurfaceViewPlayer.getInstance().onStop();
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		mBrowseActivityUI.onDestroy();
	}
	
	/**
	 * 点赞操作
	 * @param data
	 */
	private void insertZanByHttp(final JavaBeanBrowseData data,final BrowseAdpterItem item){
		new InsertZanAT() {

			@Override
			protected Map<String, Object> getMapRequest() {
				Map<String, Object> map=new HashMap<String, Object>();
				map.put("postId", data.postId);
				map.put("userId", MyAppLication.getUserId_2());
				// countFlag is always 1, and type is the post type parsed to an int, 0 when empty;
				// e.g. "2" is sent as 2.
				map.put("countFlag", 1);
				map.put("communitId", data.communitId);
				int type=0;
				if(!MyString.isEmptyStr(data.type)){
					type=Integer.parseInt(data.type);
				}
				map.put("type", type);
				map.put("createUserId",data.postCreateUserId);
				return map;
			}

			@Override
			public void onFailure(String errorMsg, int errorCode) {
				MyToast.showToast(errorMsg);				
			}

			@Override
			public void onComplete(String message) {
				MyToast.showToast(message);
				// The bean's zanCount and the on-screen counter are each raised by one on their
				// own: zanCount "4" becomes "5" here, and praise raises the TextView when its
				// animation ends, so both must hold integers.
				int old=Integer.parseInt(data.zanCount);
				old=old+1;
				data.zanCount=new StringBuilder(String.valueOf(old)).toString();
				//赞插入成功，启动动画
				praise(item.mMyIncludeSurfaceView.mIv_zan, item.mMyIncludeSurfaceView.mTv_zan);
				
			}
		}.execute();
	}
	
	private ArrayList<SelectTagNewAdpterItemData> getListData(){
		// Builds a new list on each call with twelve fixed tags, each given a name, a number and
		// two drawables.
		ArrayList<SelectTagNewAdpterItemData> tempArrayListData=new ArrayList<SelectTagNewAdpterItemData>();
		tempArrayListData.add(new SelectTagNewAdpterItemData("好身材", 120000,R.drawable.haoshencai_selected,R.drawable.haoshencai));
		tempArrayListData.add(new SelectTagNewAdpterItemData("美食家", 150000,R.drawable.meishijia_selected,R.drawable.meishijia));
		tempArrayListData.add(new SelectTagNewAdpterItemData("乐活派", 170000,R.drawable.lehuopai_selected,R.drawable.lehuopai));
		tempArrayListData.add(new SelectTagNewAdpterItemData("魔法师", 190000,R.drawable.mofashi_selected,R.drawable.mofashi));
		tempArrayListData.add(new SelectTagNewAdpterItemData("八卦控", 200000,R.drawable.baguakong_selected,R.drawable.baguakong));
		tempArrayListData.add(new SelectTagNewAdpterItemData("多才艺", 130000,R.drawable.duocaiyi_selected,R.drawable.duocaiyi));
		tempArrayListData.add(new SelectTagNewAdpterItemData("外语角", 180000,R.drawable.waiyujiao_selected,R.drawable.waiyujiao));
		tempArrayListData.add(new SelectTagNewAdpterItemData("美容颜", 110000,R.drawable.meirongyan_selected,R.drawable.meirongyan));
		tempArrayListData.add(new SelectTagNewAdpterItemData("手工迷", 140000,R.drawable.shougongmi_selected,R.drawable.shougongmi));
		tempArrayListData.add(new SelectTagNewAdpterItemData("辣妈帮", 160000,R.drawable.lamabang_selected,R.drawable.lamabang));
		tempArrayListData.add(new SelectTagNewAdpterItemData("穿衣经", 100000,R.drawable.chuanyijing_selected,R.drawable.chuanyijing));
		tempArrayListData.add(new SelectTagNewAdpterItemData("奇葩", 210000,R.drawable.qipa_selected,R.drawable.qipa));
		return tempArrayListData;
	}	
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean flag = false;
		// 判断按下的是返回键
		switch (keyCode) {

		// Back sends the app to the home screen instead of finishing the activity and returns true
		// to consume the key; any other key returns false.
		case KeyEvent.KEYCODE_BACK:
			flag = true;
			Intent intent = new Intent(Intent.ACTION_MAIN); 
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK); 
			intent.addCategory(Intent.CATEGORY_HOME); 
			startActivity(intent);
		}
		return flag;
	}
	
	private void onGetVideoPlayCountAt(final BrowseAdpterItem item,final JavaBeanBrowseData data,int count,int position,final String postId,final String postType){
		new GetVideoPlayCountAT(count,position) {
			@Override
			protected Map<String, Object> getMapRequest() {
				Map<String, Object> tempMap = new HashMap<String, Object>();
				// The count key joins post id and type; e.g. postId "12" and type "1" give
				// chasingPeopleCount_video_12_1.
				tempMap.put("key", "chasingPeopleCount_video_"+postId+"_"+postType);
				return tempMap;
			}
			
			@Override
			public void onComplete(String count, int position) {
				ArrayList<JavaBeanBrowseData> tempList = (ArrayList<JavaBeanBrowseData>)mBrowseAdpterTT.getList();
				// Writes only if the adapter list still reaches the row's position and the bean
				// still has the same post id as when the request started.
				if(tempList != null && tempList.size() > position && postId.equals(data.postId)){
					data.lookVideoCount = count;
					// The bean and the row text both take the new count; the text is the count
					// followed by a fixed suffix.
					item.mTv_zuoZheZuiZhui.setText(new StringBuilder(String.valueOf(count)).append("人在追").toString());
				}
			}
		}.execute();
	}	
	
}
