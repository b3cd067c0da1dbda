/*
 * Keeps a ProgressBar in step with a MediaPlayer. A Timer task runs every second on its own thread
 * and, while the player is playing and the bar is not pressed, posts a message to a Handler that
 * scales the current position onto the bar's range. Buffering callbacks set the secondary
 * progress, refresh the primary progress and, once progress reaches 99, post a delayed message
 * that hides the bar when playback should end. play, pause and stop start, pause or release the
 * player and show or hide the bar; stop also cancels the timer.
 */
package com.elratro.videoPlayer;

import android.annotation.SuppressLint;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ProgressBar;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 视频缓慢解决方案
 */
public abstract class MyVideoPlayerBufferingUpdate implements MediaPlayer.OnBufferingUpdateListener {
	/**
	 * Public, and set to null by stop(), so the timer task checks it for null before use.
	 */
	public MediaPlayer mediaPlayer;
	/**
	 * This field and skbProgress hold the same ProgressBar from the constructor, so buffering and
	 * playback progress land on one bar.
	 */
	private ProgressBar mPb_buffer;

	private ProgressBar skbProgress;
	protected final String Tag = "VideoPlayer";

	private Timer mTimer = new Timer();
	/**
	 * The two message codes that handleProgress switches on.
	 */
	private final int mInt_mTimerTask = 0;
	private final int mInt_PlayerCompletion = 1;

	private TimerTask mTimerTask = new TimerTask() {

		@Override
		public void run() {
			if (mediaPlayer == null)
				return;
			if (mediaPlayer.isPlaying() && skbProgress.isPressed() == false) {
				// 手势没有拖动进度加载进度才会被刷新
				handleProgress.sendEmptyMessage(mInt_mTimerTask);
			}
		}

	};

	@SuppressLint("HandlerLeak")
	private Handler handleProgress = new Handler() {

		public void handleMessage(Message msg) {

			switch (msg.what) {
			case mInt_mTimerTask:
				int position = mediaPlayer.getCurrentPosition();
				int duration = mediaPlayer.getDuration();
				if (duration > 0) {
					// For example, max 100, position 30000 ms and duration 120000 ms give
					// 100*30000/120000 = 25.
					long pos = skbProgress.getMax() * position / duration;
					skbProgress.setProgress((int) pos);
				}
				break;
			case mInt_PlayerCompletion:// 播完了
				dismiss();
				break;
			}

		}
	};

	public MyVideoPlayerBufferingUpdate(MediaPlayer mPlayer, ProgressBar pb) {
		mediaPlayer = mPlayer;
		mPb_buffer = pb;
		skbProgress = pb;
		// First tick is immediate, then one per second, until stop().
		mTimer.schedule(mTimerTask, 0, 1000);
	}

	/**
	 * 播放
	 */
	public void play() {
		mediaPlayer.start();
		show();
	}

	/**
	 * 播放的地址
	 * 
	 * @param urlPath
	 */
	public void playUrl(String urlPath) {
		try {
			mediaPlayer.reset();
			mediaPlayer.setDataSource(urlPath);
			mediaPlayer.prepare();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 暂停
	 */
	public void pause() {
		try {
			mediaPlayer.pause();
		} catch (Exception e) {
			e.printStackTrace();
		}
		dismiss();
	}

	/**
	 * 停止
	 */
	public void stop() {
		if (mediaPlayer != null) {
			try {
				mediaPlayer.stop();
				mediaPlayer.setDisplay(null);
				mediaPlayer.setOnCompletionListener(null);
				mediaPlayer.setOnPreparedListener(null);
			} catch (Exception e) {
				e.printStackTrace();
			}
			mediaPlayer.release();
			mediaPlayer = null;
		}
		// A cancelled Timer cannot be scheduled again, so this instance stops refreshing for good
		// after stop().
		mTimer.cancel();
		dismiss();
	}
	
	
	private int lastBufferingProgress = 0;

	@Override
	public void onBufferingUpdate(MediaPlayer mp, int percent) {
		// percent为缓冲进度
		skbProgress.setSecondaryProgress(percent);
		onPlayerCompletion(mp);
		if (lastBufferingProgress != 100) {// 尚未加载到100%
			onBufferCompletion(percent);
			lastBufferingProgress = percent;
		}
	}

	private void onBufferCompletion(int percent) {
		if (mPb_buffer == null)
			return;
		//缓冲进度
		mPb_buffer.setSecondaryProgress(percent);
	}
	private int mPlayerProgress = 0;
	private void onPlayerCompletion(MediaPlayer mp) {
		if (mPb_buffer == null)
			return;
		if (mediaPlayer.getDuration() <= 0)
			return;
		// %预先获取播放进度条
		int playerProgress = skbProgress.getMax() * mediaPlayer.getCurrentPosition() / mediaPlayer.getDuration();
		// Because playerProgress is stored only while mPlayerProgress is 0, show() runs on each
		// update until a nonzero progress is recorded.
		if (mPlayerProgress == 0) {
			mPlayerProgress = playerProgress;
			show();
		}
		// Milliseconds left to play, used as the delay before hiding the bar; for example, 120000
		// - 119000 gives 1000 ms.
		int subTime = mediaPlayer.getDuration() - mediaPlayer.getCurrentPosition();
		//播放进度
		mPb_buffer.setProgress(playerProgress);
		//如果进度跑到99 开启一个定时器
		if(playerProgress == 99)
		handleProgress.sendEmptyMessageDelayed(mInt_PlayerCompletion,subTime);
	}

	private void show() {
		if (mPb_buffer == null)
			return;
		mPb_buffer.setVisibility(View.VISIBLE);
	}

	private void dismiss() {
		if (mPb_buffer == null)
			return;
		mPb_buffer.setVisibility(View.GONE);
	}

}
