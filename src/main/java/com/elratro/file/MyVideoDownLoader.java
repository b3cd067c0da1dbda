/*
 * Plays a video in an included surface view, either directly from the URI or after downloading it
 * to local storage. On a non-WiFi connection with the play preference set, it first asks through a
 * dialog and reruns itself if the user confirms. Other URIs become a FileDownLoadResult handed to
 * an anonymous FileDownloadUtils, whose callbacks play the local file once it exists or finishes,
 * and show progress text or toasts otherwise.
 */
package com.elratro.file;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.TextView;

import com.sollalix.inculde.MyIncludeSurfaceView;
import com.dialog.MyBuilder1Image1Text2Btn;
import com.elratro.NetWork.MyNetWork;
import com.elratro.Preference.UserBehavierPrefrence;
import com.elratro.log.MyLog;
import com.elratro.toast.MyToast;
import com.elratro.videoPlayer.MyIncludeSurfaceViewPlayer;
import com.elratro.videoPlayer.OnPalyListener;

public class MyVideoDownLoader {
	private static String PAGETAG = "MyVideoDownLoader";
	private static FileDownloadUtils mFileDownloadUtils = null;
	private static FileDownLoadResult mDownLoadResult = null;

	/**
	 * Counts matches, including overlapping ones, because the search resumes one character after
	 * each match. For example, "aaa" with "aa" gives 2. The starting index -1 is treated as 0 by
	 * indexOf.
	 */
	public static int getOccur(String src, String find) {
		int occur = 0;
		int index = -1;
		
		while ((index = src.indexOf(find, index)) > -1) {
			occur++;
			index++;
		}
		return occur;
	}

	//通过下载本地数据
	public static void displayVideo(final Context context, final String uri, final MyIncludeSurfaceView myIncludeSurfaceView, final TextView mTv_progress, final int type, final OnPalyListener onPalyListener){
		if(MyNetWork.getConnectState() != MyNetWork.NetWorkState.WIFI && UserBehavierPrefrence.getInstance().getPlayBehavier()){
			new MyBuilder1Image1Text2Btn(context){
				@Override
				public MyBuilder1Image1Text2BtnData setMyBuilderSetXiaoMiData() {
					MyBuilder1Image1Text2BtnData itemData = new MyBuilder1Image1Text2BtnData();
					itemData.myTitle = "当前为非Wifi环境，直接播放？";
					itemData.myOk = "播放";
					itemData.myCancel = "暂不播放";
					return itemData;
				}
			}
			.setPositiveButton(new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					// Saves false for the play preference, then repeats the call with the same
					// arguments, which checks the condition again.
					UserBehavierPrefrence.getInstance().savePlayBehavier(false);
					MyVideoDownLoader.displayVideo(context, uri, myIncludeSurfaceView, mTv_progress, type, onPalyListener);
				}
			})
			.setNegativeButton(null)
			.create().show();
		}else{
			// Example: "a_b_c.mp4" has two underscores and goes straight to the player, while
			// "a_b.mp4" has one and goes through the download path.
			if(1 < getOccur(uri, "_")){
				//播放网络视频
				MyIncludeSurfaceViewPlayer.getInstance().onPlayerMedia(context, myIncludeSurfaceView, uri, onPalyListener);
			}else{
				// These are static fields, so each call replaces the previous result and
				// downloader. Callbacks read the Path of the result captured at the time of the call.
				final FileDownLoadResult downLoadResult = new FileDownLoadResult(uri);
				mDownLoadResult = downLoadResult;
				mFileDownloadUtils = new FileDownloadUtils(myIncludeSurfaceView.mPb_Loading){
					@Override
					protected void showProgressBar() {
						super.showProgressBar();
						
						// Runs whenever the downloader shows or resets the bar, so the view shows
						// its loading state.
						myIncludeSurfaceView.onLoading();
					}
					
					// 下载过程中
					@Override
					protected void onProgressBar(int progress) {
						MyLog.d(PAGETAG, "当前进度:" + progress + "%");
						// mTv_progress may be null, in which case progress is only logged.
						if(mTv_progress != null){
							mTv_progress.setText("当前进度:" + progress + "%");
						}
					}
					
					// 源文件不存在！
					@Override
					protected void onExistNot() {
						MyLog.d(PAGETAG, "源文件不存在！");
						MyToast.showToast("源文件不存在！");
					}
					
					// 文件存在
					@Override
					protected void onExist() {
						MyLog.d(PAGETAG, "文件已存在！");
						//播放本地视频
						MyIncludeSurfaceViewPlayer.getInstance().onPlayerMedia(context, myIncludeSurfaceView, downLoadResult.Path, onPalyListener);
					}

					@Override
					protected void onComplete() {
						MyLog.d(PAGETAG, "数据加载完成！");
						//播放本地视频
						if(mTv_progress != null){
							mTv_progress.setText("数据加载完成！");
						}
						MyIncludeSurfaceViewPlayer.getInstance().onPlayerMedia(context, myIncludeSurfaceView, downLoadResult.Path, onPalyListener);
					}

					@Override
					protected void onLoading() {
						MyLog.d(PAGETAG, "数据加载中...");
						MyToast.showToast("数据加载中...");
					}
				};
				MyLog.d(PAGETAG, "mDownLoadResult:" + mDownLoadResult.toString());
				// Resets the bar to 0 and, through the overridden showProgressBar, puts the view
				// into its loading state before start decides between playing and downloading.
				mFileDownloadUtils.setProgressBar(myIncludeSurfaceView.mPb_Loading);
				mFileDownloadUtils.start(mDownLoadResult);
			}
		}
	}
}
