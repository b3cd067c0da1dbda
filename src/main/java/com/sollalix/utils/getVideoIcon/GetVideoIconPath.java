/*
 * Background task that makes sure a video has a thumbnail file. The constructor assigns the target
 * path; doInBackground reuses an existing file or asks FFMpegUtils to capture a 480x480 frame;
 * onPostExecute then passes the result and list position to the subclass's onResult on the UI
 * thread. When capture fails, the result's icon path is set to an empty string, so onResult can
 * tell failure from success by that path.
 */
package com.sollalix.utils.getVideoIcon;

import android.os.AsyncTask;

import com.elratro.log.MyLog;
import com.yixia.camera.FFMpegUtils;

abstract public class GetVideoIconPath extends AsyncTask<String, String, GetVideoIconResult> {
	private static String TAG = "GetVideoIconPath";
	private GetVideoIconResult mVideoResult = null;
	private int m_position;
	
	public GetVideoIconPath(GetVideoIconResult result, int position) {
		this.m_position = position;
		this.mVideoResult = result;
		
		// A path is filled in only when none is set, so a result that already has one keeps it.
		if(!mVideoResult.hasVideoIconPath()) {
			mVideoResult.createVideoIconPath();
		}
	}
	
	@Override
	protected GetVideoIconResult doInBackground(String... params) {
		String result = "";
		
		// 判断是否已存在
		if(GetVideoIconName.hasVideoImageName(mVideoResult.getVideoIconPath())) {
			// 已存在
			result = mVideoResult.getVideoIconPath();
			mVideoResult.setVideoIconPath(result);
		} else {
			boolean isOk = FFMpegUtils.captureThumbnails(mVideoResult.getVideoPath(),
					mVideoResult.getVideoIconPath(), "480x480");
			if(isOk) {
				result = mVideoResult.getVideoIconPath();
				MyLog.d(TAG, "isOk:" + isOk + ", mVideoResult：" + mVideoResult.toString() + ", m_position:" + m_position);
			} else {
				MyLog.d(TAG, "isOk:" + isOk + ", m_url：" + mVideoResult.getVideoPath() +
						", m_iconPath：" + mVideoResult.getVideoIconPath() + ", m_position:" + m_position);
				result = "";
				mVideoResult.setVideoIconPath(result);
			}
		}
		
		return mVideoResult;
	}
	
	@Override
	protected void onPostExecute(GetVideoIconResult result) {
		super.onPostExecute(result);
		
		onResult(mVideoResult, m_position);
	}
	
	/**
	 * 截取到图片后操作
	 * @param result 结果
	 */
	abstract protected void onResult(GetVideoIconResult result, int position);
}
