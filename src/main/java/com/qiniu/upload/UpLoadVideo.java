/*
 * Gets a video upload token, uploads the single wrapped UpLoadResult on a background thread
 * through UpLoadImageList.upLoad, and calls onResult on the main thread. onResult runs exactly
 * once per start, whatever the outcome. Callers tell success from failure by whether upLoad set
 * the result's Url.
 */
package com.qiniu.upload;

import android.os.Handler;
import android.os.Looper;

import com.caldaRen.JavaBeanUploadToken;
import com.pridaLio.GetUploadTokenVideoAT;
import com.qiniu.upload_result.UpLoadResult;

/**
 * 取七牛视频token后上传一个视频，设置 Url（失败为空）后在主线程回调 onResult。
 */
public abstract class UpLoadVideo {

	private UpLoadResult mUpLoadResult;

	public UpLoadVideo(UpLoadResult upLoadResult) {
		mUpLoadResult = upLoadResult;
	}

	protected abstract void onResult(UpLoadResult upLoadResult);

	protected abstract void tolog(String tag, String content);

	public void start() {
		new GetUploadTokenVideoAT() {
			@Override
			public void onComplete(final JavaBeanUploadToken token) {
				if (token == null) {
					tolog("token", "null");
					onResult(mUpLoadResult);
					return;
				}
				tolog("token", token.bucketUrl);
				new Thread() {
					@Override
					public void run() {
						// The returned url is used only for logging; success shows in
						// mUpLoadResult, which upLoad updates in place.
						final String url = UpLoadImageList.upLoad(token, mUpLoadResult);
						new Handler(Looper.getMainLooper()).post(new Runnable() {
							@Override
							public void run() {
								tolog("upload", mUpLoadResult.UrlName + " -> " + url);
								onResult(mUpLoadResult);
							}
						});
					}
				}.start();
			}

			@Override
			public void onFailure(String Message, int code) {
				tolog("token", code + ":" + Message);
				onResult(mUpLoadResult);
			}

			@Override
			protected void onCancelled(String result) {
				onResult(mUpLoadResult);
			}
		}.execute();
	}
}
