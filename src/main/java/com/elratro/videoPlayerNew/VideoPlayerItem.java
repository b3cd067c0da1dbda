/*
 * Holds the state of one video slot. It creates a new MediaPlayer, sets its display to the given
 * SurfaceView's holder and its audio stream to music, and keeps the seek bar, a timer, a saved
 * position and a pause flag. All fields are public, and VideoPlayerUtils changes mediaPlayer and
 * currentPosition directly.
 */
package com.elratro.videoPlayerNew;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.SeekBar;

import java.util.Timer;

/**
 * 视频播放item
 */
public class VideoPlayerItem {

	public MediaPlayer mediaPlayer;
	public SurfaceView surfaceView;
	
	public SurfaceHolder surfaceHolder; // SurfaceHolder是SurfaceView的控制接口

	public SeekBar skbProgress;
	
	public Timer mTimer = new Timer();
	
	/**
	 * Set in milliseconds from getCurrentPosition when the surface is destroyed.
	 */
	public int currentPosition = 0; //屏幕切换计算当前播放进度
	
	public boolean mIsPasueFlag = false; //标记是否是手动暂停
	
	public String path;
	
	public VideoPlayerItem(SurfaceView surfaceView, SeekBar skbProgress) {
		super();
		this.surfaceView = surfaceView;
		
	
		surfaceHolder = surfaceView.getHolder();
		this.skbProgress = skbProgress;

		mediaPlayer = new MediaPlayer();
		mediaPlayer.setDisplay(surfaceHolder);// 设置显示视频显示在SurfaceView上
		mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);// 设置音频流类型STREAM_MUSIC
		
	}

}
