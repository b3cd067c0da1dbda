/*
 * Manages a square media panel that can show a video surface, a cover image, a play button,
 * loading and buffer spinners, a like bar and a time label. Either constructor runs myFindView,
 * which binds the views, sizes the panel and then hides everything through myFormatView. showVideo
 * or showImage reveals the panel with the cover loaded from a URL. onLoading, onStar, onPause and
 * onStop then switch the overlays for each playback state. The like bar follows mIsShowZan, which
 * only the two show methods read.
 */
package com.sollalix.inculde;

import android.app.Activity;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sollalix.R;
import com.elratro.image.MyImageDownLoader;
import com.elratro.includeBase.MyBaseInclude;
import com.elratro.phoneInfo.MyPhoneInfo;

// 音视频播放布局
public class MyIncludeSurfaceView extends MyBaseInclude{
	
	public RelativeLayout mRl_view = null;
	public SurfaceView mSurface_view = null;
	public ImageView mIv_video = null;
	/**点赞布局*/
	public LinearLayout mLl_zan;
	public ImageView mIv_zan;
	public TextView mTv_zan;
	/** 显示时间*/
	public TextView mTv_time=null;
	/** 播放按钮*/
	public ImageButton mBtn_player=null;
	/** 加载中*/
	public  ProgressBar mPb_Loading=null;
	public ProgressBar mPb_buffer=null;

	public MyIncludeSurfaceView(Activity myActivity,int idLayout_Include) {
		super(myActivity,idLayout_Include);
		
		myFindView();
	}
	
	public MyIncludeSurfaceView(View view,int idLayout_Include) {
		super(view,idLayout_Include);
		
		myFindView();
	}
	
	public void myFindView() {
		if(mView_MyBaseInclude!= null){
			this.mRl_view = (RelativeLayout)mView_MyBaseInclude.findViewById(R.id.include_surfaceView_item_browse_rl_surfaceView);
			// 根据手机的大小，设置高度
			LinearLayout.LayoutParams rlLayoutParams = (LinearLayout.LayoutParams)this.mRl_view.getLayoutParams();
			rlLayoutParams.height =  MyPhoneInfo.mIntKuangDu;
			rlLayoutParams.width = MyPhoneInfo.mIntKuangDu;
			this.mRl_view.setLayoutParams(rlLayoutParams);
			this.mSurface_view = (SurfaceView)mView_MyBaseInclude.findViewById(R.id.include_surfaceView_item_browse_surfaceView);
			this.mIv_video = (ImageView)mView_MyBaseInclude.findViewById(R.id.include_surfaceView_item_browse_iv_video);
			this.mLl_zan = (LinearLayout)mView_MyBaseInclude.findViewById(R.id.include_surfaceView_item_browse_ll_zan);
			this.mIv_zan = (ImageView)mView_MyBaseInclude.findViewById(R.id.include_surfaceView_item_browse_iv_zan);
			this.mTv_zan = (TextView)mView_MyBaseInclude.findViewById(R.id.include_surfaceView_item_browse_tv_zan);
			this.mTv_time = (TextView)mView_MyBaseInclude.findViewById(R.id.include_surfaceView_item_browse_tv_time);
			this.mBtn_player = (ImageButton)mView_MyBaseInclude.findViewById(R.id.include_surfaceView_item_browse_btn_paly);
			this.mPb_Loading = (ProgressBar)mView_MyBaseInclude.findViewById(R.id.include_surfaceView_item_progressBar_loading);
			this.mPb_buffer = (ProgressBar)mView_MyBaseInclude.findViewById(R.id.include_surfaceView_item_progressBar_buffer);
			// Runs only after all fields are bound, because it touches each of them.
			myFormatView();
		}
	}

	public void myFormatView() {
		if(mView_MyBaseInclude != null) {
			getView().setVisibility(View.GONE);  //视频模块
			mSurface_view.setVisibility(View.GONE);
			mIv_video.setVisibility(View.GONE);
			mLl_zan.setVisibility(View.GONE);
			mTv_time.setVisibility(View.GONE);
			mBtn_player.setVisibility(View.GONE);
			mPb_buffer.setVisibility(View.GONE);
			mPb_Loading.setVisibility(View.GONE);
		}
	}
	
	@Override
	public void setVisibility(int visibility){
		mView_MyBaseInclude.setVisibility(visibility);
	}
	
	
	public void showVideo(String url) {
		getView().setVisibility(View.VISIBLE);
		// Unlike showImage, this also reveals the surface and the play button.
		mSurface_view.setVisibility(View.VISIBLE);
		mBtn_player.setVisibility(View.VISIBLE);
		// 是否显示点赞
		if (mIsShowZan) {
			mLl_zan.setVisibility(View.VISIBLE);
		} else {
			mLl_zan.setVisibility(View.GONE);
		}
		mIv_video.setVisibility(View.VISIBLE);
		MyImageDownLoader.displayImage_VideoIcon(url, mIv_video, 1);
	}

	// 是否显示点赞view
	boolean mIsShowZan = true;
	/**
	 * The argument is the show flag itself: passing false hides the like bar and passing true
	 * shows it.
	 */
	public void dismissZan(boolean isShowZan) {
		this.mIsShowZan = isShowZan;
	}
	
	public void showImage(String url) {
		getView().setVisibility(View.VISIBLE);
		mIv_video.setVisibility(View.VISIBLE);
		// 是否显示点赞
		if (mIsShowZan) {
			mLl_zan.setVisibility(View.VISIBLE);
		} else {
			mLl_zan.setVisibility(View.GONE);
		}
		mIv_video.setVisibility(View.VISIBLE);
		MyImageDownLoader.displayImage_VideoIcon(url, mIv_video, 1);
	}
	
	public void onLoading(){		
		// None of the four state methods touch the surface or the like bar; they only swap the
		// cover, the play button and the two spinners.
		this.mPb_Loading.setVisibility(View.VISIBLE);
		this.mIv_video.setVisibility(View.VISIBLE);  //封面
		this.mBtn_player.setVisibility(View.GONE);
		this.mPb_buffer.setVisibility(View.GONE);  
	}
	public void onStar(){	
		// Hides every overlay so only the surface remains visible.
		this.mIv_video.setVisibility(View.GONE);
		this.mBtn_player.setVisibility(View.GONE);  //开始btn
		this.mPb_buffer.setVisibility(View.GONE);
		this.mPb_Loading.setVisibility(View.GONE);

	}
	public void onPause(){	
		this.mIv_video.setVisibility(View.GONE);
		this.mBtn_player.setVisibility(View.VISIBLE);  //开始btn
		// The paused state shows the play button with the buffer spinner and no cover, while
		// onStop shows the cover and play button without spinners.
		this.mPb_buffer.setVisibility(View.VISIBLE);
		this.mPb_Loading.setVisibility(View.GONE);

	}
	public void onStop(){
		this.mIv_video.setVisibility(View.VISIBLE);  //显示封面
		this.mBtn_player.setVisibility(View.VISIBLE);
		this.mPb_buffer.setVisibility(View.GONE);
		this.mPb_Loading.setVisibility(View.GONE);

	}

	/**
	 * 单击
	 */
	@Override
	public void onClick(View v) {		
	
	}

	

}
