package com.elratro.videoPlayerNew;

/**
 * ui更新业务
 */
public interface VideoPlayerUiListener {

	/**
	 * 停止
	 */
	public void onUiStop();
	
	/**
	 * 暂停
	 */
	public void onUiPause();
	
	/**
	 * 重置
	 */
	public void onUiReset();
	
	/**
	 * 开始播放
	 */
	public void onUiStart();
	
}
