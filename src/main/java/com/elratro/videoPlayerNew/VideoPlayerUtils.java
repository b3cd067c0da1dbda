/*
 * Ties a VideoPlayerItem's player to the life of its surface. The constructor builds the item and
 * registers a SurfaceHolder callback. When the surface is destroyed, the callback saves the
 * current position into the item, releases and nulls the MediaPlayer, and calls onUiStop on the UI
 * listener if one is set. The created and changed events are only logged.
 */
package com.elratro.videoPlayerNew;

import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.SeekBar;

import com.elratro.log.MyLog;

/**
 * 视频播放
 */
public abstract class VideoPlayerUtils {

	private String Tag = "VideoPlayerUtils";
	
	private VideoPlayerUiListener mUi_listener = null;
	
	
	
	private VideoPlayerItem mVideoPlayerItem = null;

	public VideoPlayerUtils(SurfaceView mySurfaceView, SeekBar skbProgress) {
		mVideoPlayerItem = new VideoPlayerItem(mySurfaceView, skbProgress);
	
				mVideoPlayerItem.surfaceHolder.addCallback(new SurfaceHolder.Callback() {
					
					@Override
					public void surfaceDestroyed(SurfaceHolder holder) {
						MyLog.i(Tag, "Callback__surfaceDestroyed————————销毁时触发");
						//记录当前播放进度并释放播放器
						if (mVideoPlayerItem.mediaPlayer != null) {
							// The position is read before release(), because a released player
							// cannot report it.
							mVideoPlayerItem.currentPosition = mVideoPlayerItem.mediaPlayer.getCurrentPosition();
							mVideoPlayerItem.mediaPlayer.release();
							mVideoPlayerItem.mediaPlayer = null;
						}
						
						if (mUi_listener != null) {
							mUi_listener.onUiStop();
						}

					}
					
					@Override
					public void surfaceCreated(SurfaceHolder holder) {
						MyLog.i(Tag, "Callback__surfaceCreated————————创建时触发");

					}
					
					@Override
					public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
						MyLog.i(Tag, "Callback__surfaceChanged——————————改变时触发,format:"+format+",width:"+width+",height:"+height);
					}
				});
				
				
	}
	
	/**
	 * May be called at any time; passing null stops the onUiStop notification.
	 */
	public void setUiListener(VideoPlayerUiListener ui_Listener) {
		mUi_listener = ui_Listener;
	}

}
