/*
 * Fills the header at the top of a post's detail list with the author's avatar, name, post time,
 * text, counts for comments, follows and likes, a grid of pictures and an optional video. The
 * constructor binds the annotated views and creates the video wrapper, then resets everything
 * through setView(null). setView keeps the bound post in mData, which the click handler and the
 * play-count callback read later. When a video starts playing, onGetVideoPlayCountAt sends a
 * request keyed by post id and type. Its result is written back only if the header still shows
 * that same post.
 */
package com.sollalix.activity.browseDetail;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sollalix.R;
import com.sollalix.inculde.MyIncludeSurfaceView;
import com.sollalix.utils.getNickName.GetNickName;
import com.sollalix.utils.getTimeNum.GetTimeNum;
import com.pridaLio.GetVideoPlayCountAT;
import com.caldaRen.JavaBeanCommunityVideoData;
import com.selvobex.adapter.GoldenProportionPictureAdapter;
import com.selvobex.animator.WJBAnimator;
import com.selvobex.utils.ViewUtils;
import com.selvobex.utils.annotation.ViewLoader;
import com.elratro.file.MyVideoDownLoader;
import com.elratro.image.MyImageDownLoader;
import com.elratro.includeBase.MyBaseInclude;
import com.elratro.log.MyLog;
import com.elratro.roundedImageView.RoundedImageView;
import com.elratro.string.MyString;
import com.elratro.videoPlayer.OnPalyListener;

import java.util.HashMap;
import java.util.Map;

public class BrowseDetailAdpterItemHeadView extends MyBaseInclude {
	private final String TAG="BrowseDetailAdpterItemHeadView";
	
	@ViewLoader(R.id.listview_item_browse_detail_headview_iv_zuozhe_icon)
	protected RoundedImageView mIv_zuoZheIcon;

	@ViewLoader(R.id.listview_item_browse_detail_headview_tv_zuozhe_name)
	protected TextView mTv_zuoZheName;

	@ViewLoader(R.id.listview_item_browse_detail_headview_tv_zuozhe_time)
	protected TextView mTv_zuoZheTime;

	@ViewLoader(R.id.listview_item_browse_detail_headview_tv_zuozhe_jianjie)
	protected TextView mTv_zuoZheJianJie;

	@ViewLoader(R.id.listview_item_browse_detail_headview_tv_zuozhe_pinglun)
	protected TextView mTv_zuoZhePingLun;

	@ViewLoader(R.id.listview_item_browse_detail_headview_tv_zuozhe_zaizhui)
	protected TextView mTv_zuoZheZuiZhui;

	@ViewLoader(R.id.listview_item_browse_detail_headview_ll_xihuan)
	protected LinearLayout mLl_XiHuan;

	@ViewLoader(R.id.listview_item_browse_detail_headview_iv_xihuan)
	protected ImageView mIv_XiHuan;

	@ViewLoader(R.id.listview_item_browse_detail_headview_tv_xihuan)
	protected TextView mTv_XiHuan;

	@ViewLoader(R.id.listview_item_browse_detail_headview_rl_zuozhe)
	protected RelativeLayout mRl_zuoZhe;

	@ViewLoader(R.id.listview_item_browse_detail_headview_lv_horizontal_listView)
	public GridView mGv_picture;

	@ViewLoader(R.id.listview_item_browse_detail_headview_ll_all)
	public LinearLayout mLlAll;
	
	public BrowseDetailAdpterItemHeadView(Context context) {
		super(context, R.layout.listview_item_browse_detail_headview);
		myFindView();

	}

	protected MyIncludeSurfaceView mMyIncludeSurfaceView=null;
	/**
	 * 参数设置放这里
	 */
	@Override
	protected void myFindView() {
		// Fills the @ViewLoader fields from the inflated layout; it must run first because
		// myFormatView and setView use those fields.
		ViewUtils.load(this, mView_MyBaseInclude);
		// The video wrapper has to exist before myFormatView runs, since setView calls
		// mMyIncludeSurfaceView.myFormatView().
		mMyIncludeSurfaceView = new MyIncludeSurfaceView(mView_MyBaseInclude, R.id.listview_item_browse_detail_headview_include_surfaceView);
		
		myFormatView();
	}
	public void myFormatView() {
		setView(null);
			MyLog.d(TAG, "屏幕:("+mGv_picture.getWidth()+","+mGv_picture.getWidth()+")");
	}
	
	/**
	 * Post currently shown; never null after construction, because setView replaces a null
	 * argument with an empty bean.
	 */
	JavaBeanCommunityVideoData  mData=null;
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// The surface and the play button take the same action: play mData.videoUrl in the
		// wrapper, and once playback starts, report the current follow count (0 when empty) so the
		// stored play count can be updated.
		case R.id.include_surfaceView_item_browse_surfaceView:
			MyLog.d(TAG, "mSurface_view播放视频：");
			MyVideoDownLoader.displayVideo(mMyContext_MyBaseInclude, mData.videoUrl,mMyIncludeSurfaceView,null, 0, new OnPalyListener() {
				@Override
				public void onPaly() {
					int myIntLastCount=0;
					// parseInt throws NumberFormatException if chasingPeopleCount holds
					// non-numeric text.
					if (!MyString.isEmptyStr(mData.chasingPeopleCount)) {
						 myIntLastCount=Integer.parseInt(mData.chasingPeopleCount);
					}
					onGetVideoPlayCountAt(myIntLastCount,mData.postId, mData.type);
					
				}
			});
			break;
		case R.id.include_surfaceView_item_browse_btn_paly:
			MyLog.d(TAG, "mBtn_player播放视频:");
			MyVideoDownLoader.displayVideo(mMyContext_MyBaseInclude, mData.videoUrl,mMyIncludeSurfaceView,null, 0, new OnPalyListener() {
				@Override
				public void onPaly() {
					int myIntLastCount=0;
					if (!MyString.isEmptyStr(mData.chasingPeopleCount)) {
						 myIntLastCount=Integer.parseInt(mData.chasingPeopleCount);
					}
					onGetVideoPlayCountAt(myIntLastCount,mData.postId, mData.type);
					
				}
			});
			break;
		default:
			break;
		}

	}

	

	/**
	 * Runs the like animation on the heart icon, then adds one to the like count shown on screen;
	 * mData.zanCount is left unchanged.
	 */
	public void praise() {

		WJBAnimator.praise(mIv_XiHuan, new AnimatorListenerAdapter() {
			// 只重写此方法，其余父类方法将被忽略
			// 参数animation是当前动画属性的实体，可以获取许多数据

			@Override
			public void onAnimationEnd(Animator animation) {
				String old = mTv_XiHuan.getText().toString();
				// The label must hold a plain integer, or parseInt throws when the animation ends.
				int oldInt = Integer.parseInt(old);
				mTv_XiHuan.setText((oldInt + 1) + "");
			}
		});

	}

	public void setView(JavaBeanCommunityVideoData data) {
		// A null post becomes an empty bean, so every view is overwritten with blank values
		// instead of keeping the previous post's content.
		if (data==null) {
			data=new JavaBeanCommunityVideoData();
		}
		mData=data;
		MyImageDownLoader.displayImage_Head(data.createUserImage, mIv_zuoZheIcon, 0);
		ViewUtils.setText(mTv_zuoZheName, GetNickName.getNickName(data.createUserName, data.createUser));
		ViewUtils.setText(mTv_zuoZheTime, GetTimeNum.getTimeNum(data.createDate));
		ViewUtils.setText(mTv_zuoZheJianJie, data.content);
		
		ViewUtils.setText(mTv_zuoZhePingLun, data.commentCount);
		ViewUtils.setText(mTv_zuoZheZuiZhui, data.chasingPeopleCount);
		ViewUtils.setText(mTv_XiHuan, data.zanCount, mLl_XiHuan);

		// imageUrl is a comma-separated list; "a.jpg,b.jpg" gives two entries, and an empty value
		// gives null, which hides the grid.
		String[] ss = TextUtils.isEmpty(data.imageUrl) ? null : data.imageUrl.split(",");
		setImageToGridView(mGv_picture, ss);
		// Resets the video area first, so a post without a video does not keep showing the
		// previous one.
		mMyIncludeSurfaceView.myFormatView();
		
		
		if (data!=null&&!TextUtils.isEmpty(data.videoUrl)) {
			MyLog.d(TAG, "有视频————videoUrl:"+data.videoUrl);
			mMyIncludeSurfaceView.dismissZan(false);
			mMyIncludeSurfaceView.showVideo(data.videoIconUrl);	
			// Click listeners are attached only when there is a video; both targets are routed to
			// onClick.
			mMyIncludeSurfaceView.mBtn_player.setOnClickListener(this);
			mMyIncludeSurfaceView.mSurface_view.setOnClickListener(this);
		}
		
	}

	private void setImageToGridView(GridView gridview, String[] images) {
		// Column count indexed by image count: 1 gives 1, 2 gives 2, 3 gives 3, 4 gives 2 (a 2x2
		// grid), and 5 to 9 give 3. Index 0 is never read.
		int[] numColumns = { 0, 1, 2, 3, 2, 3, 3, 3, 3, 3 };
		if (images == null || images.length==0 || TextUtils.isEmpty(images[0])) {
			gridview.setVisibility(View.GONE);
			return;
		}
		// More than 9 images returns without changing the grid, so its visibility and adapter stay
		// as they were.
		if (!(images.length > 0 && images.length <= 9)) {
			return;
		}
		// A single picture goes through GoldenProportionPictureAdapter in one column; 2 to 9
		// pictures use PictureAdapter.
		if (images.length==1) {
			gridview.setVisibility(View.VISIBLE);
			int columns = numColumns[images.length];
			GoldenProportionPictureAdapter adapter = new GoldenProportionPictureAdapter(mMyContext_MyBaseInclude, images,columns);
			gridview.setNumColumns(columns);
			gridview.setAdapter(adapter);
		}else{
			gridview.setVisibility(View.VISIBLE);
			int columns = numColumns[images.length];
			PictureAdapter adapter = new PictureAdapter(mMyContext_MyBaseInclude, images,columns);
			gridview.setNumColumns(columns);
			gridview.setAdapter(adapter);
		}
	}


	/**
	 * Adds one to the displayed comment count; the label must hold an integer, or parseInt throws.
	 */
	public void addPingLunCount() {
		int count=Integer.parseInt(mTv_zuoZhePingLun.getText().toString());
		mTv_zuoZhePingLun.setText((count+1)+"");
	}
	
	/**
	 * 获取播放次数并且上传播放次数
	 * @param plusCount
	 * @param postId
	 * @param postType
	 */
	private void onGetVideoPlayCountAt(int plusCount,final String postId,final String postType) {
		new GetVideoPlayCountAT(plusCount, 0) {
			@Override
			protected Map<String, Object> getMapRequest() {
				Map<String, Object> tempMap = new HashMap<String, Object>();
				// For postId "42" and type "1", the key is "chasingPeopleCount_video_42_1".
				tempMap.put("key", "chasingPeopleCount_video_"+postId + "_" + postType);
				return tempMap;
			}

			@Override
			public void onComplete(String count, int position) {
				// The request is asynchronous and the header may be bound to another post by the
				// time it returns, so the result is applied only when the captured postId still
				// matches mData.
				if (postId.equals(mData.postId)) {
					mTv_zuoZheZuiZhui.setText(count);
					mData.chasingPeopleCount=count;
				}

				
			}
		}.execute();
	}


}
