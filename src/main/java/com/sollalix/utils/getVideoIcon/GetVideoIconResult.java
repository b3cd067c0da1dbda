/*
 * Serializable pair of a video path and its thumbnail path. An empty thumbnail path means none has
 * been assigned yet or the capture failed.
 */
package com.sollalix.utils.getVideoIcon;

import com.elratro.string.MyString;

import java.io.Serializable;

public class GetVideoIconResult implements Serializable {
	private static final long serialVersionUID = -8591213739529339709L;
	private String videoPath; // 视频路径
	private String videoIconPath; // 视频相截icon路径
	
	public GetVideoIconResult(String videoPath) {
		this.videoPath = videoPath;
		this.videoIconPath = "";
	}
	
	public String toString() {
		return "videoPath:" + videoPath + ", videoIconPath:" + videoIconPath;
	}

	public String getVideoPath() {
		return this.videoPath;
	}
	
	/**
	 * Derives the thumbnail path from the video file name through GetVideoIconName, stores it and
	 * returns it, replacing any earlier path.
	 */
	public String createVideoIconPath() {
		this.videoIconPath = GetVideoIconName.getVideoImageName(videoPath);
		return this.videoIconPath;
	}

	public boolean hasVideoIconPath() {
		return !MyString.isEmptyStr(this.videoIconPath);
	}
	
	public String getVideoIconPath() {
		return videoIconPath;
	}
	
	public void setVideoIconPath(String videoIconPath) {
		this.videoIconPath = videoIconPath;
	}

}
