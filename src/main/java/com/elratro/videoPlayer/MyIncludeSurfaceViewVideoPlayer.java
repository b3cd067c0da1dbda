/*
 * Plays a video url on one surface view and keeps that view's bar, time label and loading,
 * started, paused and stopped states in step. A Timer task runs once a second and posts to a
 * Handler, which moves the SeekBar. Buffering callbacks refresh the view's bar and time and post a
 * completion message near the end. onPrepared sizes the surface and starts playback. stop tears
 * everything down and cancels the timer, so an instance cannot run again.
 */
package com.elratro.videoPlayer;

import android.annotation.SuppressLint;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.view.SurfaceHolder;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import com.sollalix.inculde.MyIncludeSurfaceView;
import com.elratro.log.MyLog;
import com.elratro.phoneInfo.MyPhoneInfo;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Wraps one MediaPlayer for a MyIncludeSurfaceView and mirrors its state to that view. The
 * MediaPlayer is made in surfaceCreated, kept when the real surface arrives later, and released
 * in stop.
 */
@SuppressLint("HandlerLeak")
public abstract class MyIncludeSurfaceViewVideoPlayer implements
		MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener,
		SurfaceHolder.Callback {

	public MediaPlayer mediaPlayer;
	private SurfaceHolder surfaceHolder;
	private SeekBar skbProgress;
	private int videoWidth;
	private int videoHeight;
	private final String Tag = "VideoPlayer";
	private Timer mTimer = new Timer();
	private MyIncludeSurfaceView mMyIncludeSurfaceView = null;
	private final int mInt_mTimerTask = 0;
	private final int mInt_PlayerCompletion = mInt_mTimerTask + 1;
	/**
	 * Runs on the Timer thread, so it only reads player state and leaves UI work to
	 * handleProgress; exceptions while the player is being released are caught.
	 */
	private TimerTask mTimerTask = new TimerTask() {
		@Override
		public void run() {
			if (mediaPlayer == null) {
				return;
			}
			try {
				if (mediaPlayer.isPlaying()&&!skbProgress.isPressed()) {
					handleProgress.sendEmptyMessage(mInt_mTimerTask);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	};

	/**
	 * With no Looper given, it binds to the Looper of the thread that builds this player, and
	 * messages run there.
	 */
	private Handler handleProgress = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case mInt_mTimerTask:
				if (mediaPlayer == null) {
					return;
				}
				int position = mediaPlayer.getCurrentPosition();
				int duration = mediaPlayer.getDuration();

				if (duration > 0) {
					// Rescales playback onto the SeekBar: with max 100, 30000 ms of 120000 ms
					// gives 25. A duration of zero or less is skipped.
					long pos = skbProgress.getMax() * position / duration;
					skbProgress.setProgress((int) pos);
				}
				break;
			case mInt_PlayerCompletion:
				// Only the view's stopped state is shown here; the MediaPlayer is not released.
				onStop();
				break;
			default:
				break;
			}
		}
	};

	public void play() {
		mediaPlayer.start();
		onStar();
	}

	public void playUrl(String videoUrl) {
		onLoading();
		try {
			// reset returns the player to idle so a new source can be set. Playback begins in
			// onPrepared after prepareAsync completes.
			mediaPlayer.reset();
			mediaPlayer.setDataSource(videoUrl);
			mediaPlayer.prepareAsync();// 通过异步的方式装载媒体资源
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void pause() {
		try {
			mediaPlayer.pause();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The view turns to paused even when the player threw.
		onPause();
	}

	public void stop() {
		if (mediaPlayer != null) {
			// Failures while stopping or unhooking are caught, so release still runs.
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
		if (surfaceHolder != null) {
			// Unhooking keeps later surface callbacks, surfaceDestroyed included, away from a
			// released player.
			surfaceHolder.removeCallback(this);
			surfaceHolder = null;
		}
		// A cancelled Timer cannot be scheduled again, so progress updates end for good.
		mTimer.cancel();
		onStop();
	}

	public MyIncludeSurfaceViewVideoPlayer(
			MyIncludeSurfaceView myIncludeSurfaceView, SeekBar skb) {
		this.skbProgress = skb;
		this.mMyIncludeSurfaceView = myIncludeSurfaceView;
		// The holder is taken now so surfaceCreated(null) can use it before the real surface
		// callback arrives.
		surfaceHolder = myIncludeSurfaceView.mSurface_view.getHolder();
		surfaceHolder.addCallback(this);
		surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);// 过期的方式

		// The timer starts at construction and is cancelled in stop; until then the task
		// returns early while mediaPlayer is null.
		mTimer.schedule(mTimerTask, 0, 1000);
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		try {
			if (holder != null) {
				this.surfaceHolder = holder;
			}
			// A player made before the surface existed may be preparing the video already; it
			// only needs the new surface.
			if (holder != null && mediaPlayer != null) {
				mediaPlayer.setDisplay(holder);
				return;
			}

			if (mediaPlayer != null) {
				mediaPlayer.release();
				mediaPlayer = null;
			}
			mediaPlayer = new MediaPlayer();
			mediaPlayer.setDisplay(this.surfaceHolder);
			mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
			mediaPlayer.setOnCompletionListener(this);
			mediaPlayer.setOnBufferingUpdateListener(this);
			mediaPlayer.setOnPreparedListener(this);
		} catch (Exception e) {
			MyLog.e(Tag, "error", e);
		}
		MyLog.i(Tag, "Callback__surfaceCreated————————创建时触发");
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
		MyLog.i(Tag, "Callback__surfaceChanged——————————改变时触发,format:"+format+",width:"+width+",height:"+height);
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		MyLog.i(Tag, "Callback__surfaceDestroyed————————销毁时触发");
		// Losing the surface ends playback completely; nothing is kept for a resume.
		stop();
	}

	@Override
	public void onPrepared(MediaPlayer player) {
		this.videoWidth = mediaPlayer.getVideoWidth();
		this.videoHeight = mediaPlayer.getVideoHeight();

		// Playback starts only when the video width and height are both known. If either is 0, the
		// view is still marked started but the player is not started.
		if (videoHeight != 0 && videoWidth != 0) {
			onVideoHeightWidth(videoHeight, videoWidth);
			player.start();
		}
		onStar();
		MyLog.d(Tag, "onPrepared___播放准备");
	}
	protected void onVideoHeightWidth(int height,int width){
		if(this.mMyIncludeSurfaceView!=null){
			RelativeLayout.LayoutParams  layoutParams = (RelativeLayout.LayoutParams) this.mMyIncludeSurfaceView.mSurface_view.getLayoutParams();
			// Fits the width to MyPhoneInfo.mIntKuangDu and keeps the aspect ratio: 1080 for a
			// 1920x1080 video gives 1080/1920*1080 = 607.5, cut to 607. The cast requires a
			// RelativeLayout parent.
			double tempHeight = ((double)MyPhoneInfo.mIntKuangDu/(double)width)*((double)height);
			layoutParams.height = (int)tempHeight;
			layoutParams.width = MyPhoneInfo.mIntKuangDu;
			this.mMyIncludeSurfaceView.mSurface_view.setLayoutParams(layoutParams);
		}
	}

	@Override
	public void onCompletion(MediaPlayer player) {
		MyLog.d(Tag, "OnCompletionListener__onCompletion播放结束"+"  _ isPlaying()  "+this.mediaPlayer.isPlaying());
		onStop();
	}

	@Override
	public void onBufferingUpdate(MediaPlayer player, int bufferingProgress) {
		skbProgress.setSecondaryProgress(bufferingProgress);
		// Played progress and remaining time are refreshed on each buffering callback, not by the
		// timer.
		onPlayerCompletion(player);
		// Buffering goes to the view's bar until 100 is stored. After that lastBufferingProgress
		// stays 100 and later values are ignored.
		if (lastBufferingProgress != 100) {
			onBufferCompletion(bufferingProgress);
			lastBufferingProgress = bufferingProgress;
		}
	}

	private int lastBufferingProgress = 0;

	private void onBufferCompletion(int bufferingProgress) {
		if (this.mMyIncludeSurfaceView != null) {
			this.mMyIncludeSurfaceView.mPb_buffer
					.setSecondaryProgress(bufferingProgress);
		}
	}

	private int mPlayerProgress = 0;

	private void onPlayerCompletion(MediaPlayer player) {
		if (this.mMyIncludeSurfaceView != null) {
			if (mediaPlayer.getDuration() <= 0) {
				return;
			}
			// The product is done in int.
			int playerProgress = skbProgress.getMax()
					* mediaPlayer.getCurrentPosition()
					/ mediaPlayer.getDuration();
			// Stays 0 while the computed progress is 0, so onStar repeats until progress leaves 0;
			// after that it is set only once.
			if (mPlayerProgress == 0) {
				mPlayerProgress = playerProgress;
				onStar();
			}
			int allTime = mediaPlayer.getDuration() / 1000;
			int subTime = mediaPlayer.getDuration()
					- mediaPlayer.getCurrentPosition();
			this.mMyIncludeSurfaceView.mPb_buffer.setProgress(playerProgress);
			// Shows remaining over total whole seconds: 600 ms left of 60000 ms reads "0/60".
			this.mMyIncludeSurfaceView.mTv_time.setText(subTime / 1000 + "/"
					+ allTime);
			// With a max of 100, 59400 of 60000 ms gives 99 and posts a completion message 600 ms
			// later.
			if (playerProgress == 99) {
				this.handleProgress.sendEmptyMessageDelayed(
						mInt_PlayerCompletion, subTime);
			}
		}
	}

	private void onLoading() {
		MyLog.d(Tag, "onPlayerEnd___onLoading");
		if (this.mMyIncludeSurfaceView != null) {
			this.mMyIncludeSurfaceView.onLoading();
		}
	}

	private void onStar() {
		MyLog.d(Tag, "onPlayerEnd___onPlayerStar");
		if (this.mMyIncludeSurfaceView != null) {
			this.mMyIncludeSurfaceView.onStar();
		}
	}

	private void onPause() {
		MyLog.d(Tag, "onPlayerEnd___onPause");
		if (this.mMyIncludeSurfaceView != null) {
			this.mMyIncludeSurfaceView.onPause();
		}
	}

	private void onStop() {
		MyLog.d(Tag, "onPlayerEnd___onStop");
		if (this.mMyIncludeSurfaceView != null) {
			this.mMyIncludeSurfaceView.onStop();
		}
	}
}
