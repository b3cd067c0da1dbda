/*
 * Downloads a URL to a local path with four parallel threads and reports back through abstract
 * callbacks that a subclass supplies. start checks the target file and, if it is missing, launches
 * downloadTask. That task splits the content length into byte ranges, runs one FileDownloadThread
 * per range and polls them once a second. Each poll posts to mHandler, which turns the shared
 * downloadedSize and fileSize into a percentage, updates the progress bar and calls onProgressBar
 * or onComplete. isLoading is shared by start, the task thread and the handler, and it prevents a
 * second concurrent download.
 */
package com.elratro.file;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;

import com.elratro.log.MyLog;

import java.io.File;
import java.net.URL;
import java.net.URLConnection;

public abstract class FileDownloadUtils {
	/**
	 * Written by the downloadTask thread and read by the handler on the handler's thread.
	 */
	private int downloadedSize = 0;
	private int fileSize = 0;
	/**
	 * True from the moment a download is launched until the handler sees 100 percent or the task
	 * throws.
	 */
	private boolean isLoading = false;
	private ProgressBar mPB_downloadProgressBar;
	
	
	public FileDownloadUtils(ProgressBar downloadProgressBar){
		setProgressBar(downloadProgressBar);
	}
	
	/**
	 * Empty hook that subclasses override to reveal the bar's surroundings. It runs before the bar
	 * is reset and whenever the handler finds the bar not shown.
	 */
	protected void showProgressBar(){}
	
	/**
	 * A null bar is ignored and the previous one is kept. Max is 100, so every progress value is a
	 * percentage.
	 */
	public void setProgressBar(ProgressBar downloadProgressBar){
		if(downloadProgressBar != null){
			this.mPB_downloadProgressBar = downloadProgressBar;
			
			showProgressBar();
			mPB_downloadProgressBar.setMax(100);
			mPB_downloadProgressBar.setProgress(0);
		}
	}
	
	public boolean getIsLoading(){
		return isLoading;
	}
	
	/**
	 * A null result or empty Url gives onExistNot. An existing file gives onExist, or onLoading
	 * while a download is running. A missing file starts a download unless one is already running.
	 */
	public void start(FileDownLoadResult downLoadResult){
		if(downLoadResult != null && !TextUtils.isEmpty(downLoadResult.Url)){
			File filePath = new File(downLoadResult.Path);
			if(filePath.exists()){
				if(isLoading){
					onLoading();
				}else{
					isLoading = false;
					onExist();
				}
			}else{
				if(!getIsLoading()){
					if(mPB_downloadProgressBar != null){
						showProgressBar();
						mPB_downloadProgressBar.setProgress(0);
					}
					// Set before the thread starts, so a call arriving before the thread runs gets
					// onLoading instead of a second download.
					isLoading = true;
					
					new downloadTask(downLoadResult).start();
				}else{
					onLoading();
				}
			}
		}else{
			onExistNot();
		}
	}
	
	public class downloadTask extends Thread{
		private int threadNum = 4;
		private int downloadSizeMore;
		private int blockSize;
		private FileDownLoadResult myDownLoadResult = null;
		
		public downloadTask(FileDownLoadResult downLoadResult){
			this.myDownLoadResult = downLoadResult;
		}
		
		@Override
		public void run() {
			FileDownloadThread[] fds = new FileDownloadThread[threadNum];
			try {
				URL url = new URL(myDownLoadResult.Url);
				URLConnection conn = url.openConnection();
				fileSize = conn.getContentLength();
				// URLConnection returns -1 when the length is unknown. Throwing here jumps to the
				// catch, which clears isLoading, and no callback fires.
				if (fileSize <= 0) {
					throw new Exception("Content length unknown: " + fileSize);
				}
				// Example: fileSize 10 gives blockSize 2 and downloadSizeMore 2, so the ranges are
				// 0-1, 2-3, 4-5 and 6-9.
				blockSize = fileSize / threadNum;
				downloadSizeMore = (fileSize % threadNum);
				File file = new File(myDownLoadResult.Path);
				for (int i = 0; i < threadNum; i++) {
					FileDownloadThread fdt = new FileDownloadThread(
							url, file, blockSize * i, (i + 1) * blockSize - 1 + (i == threadNum - 1 ? downloadSizeMore : 0));
					fdt.setName("Thread" + i);
					fdt.start();
					fds[i] = fdt;
				}
				boolean finished = false;
				// The sum is rebuilt from zero on each pass. The loop ends only when every thread
				// reports isFinished, and the final pass still posts a message before exiting.
				while (!finished) {
					// The last range also takes the leftover bytes, so the total reaches fileSize.
					downloadedSize = 0;
					finished = true;
					for (int i = 0; i < fds.length; i++) {
						downloadedSize += fds[i].getDownloadSize();
						if (!fds[i].isFinished()) {
							finished = false;
						}
					}
					mHandler.sendEmptyMessage(0);
					sleep(1000);
				}
			} catch (Exception e) {
				// Any failure, including interruption of sleep, ends polling and clears isLoading
				// so that start can launch again.
				e.printStackTrace();
				isLoading = false;
			}
		}
	}
	
	/**
	 * A Handler built with the no-argument constructor binds to the Looper of the thread creating
	 * this object. handleMessage, the progress bar updates and the callbacks therefore run there,
	 * not on downloadTask.
	 */
	@SuppressLint("HandlerLeak")
	private Handler mHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			// Example: 512 of 2048 bytes gives 25.0, which becomes 25. The value is truncated, so
			// 99.6 percent reports 99.
			int progress = (Double.valueOf(downloadedSize * 1.0 / fileSize * 100.0)).intValue();
			MyLog.d("Handler", "handleMessage[progress:" + progress + "]_(downloadedSize:" + downloadedSize + "_fileSize:" + fileSize + ")");
			
			if(mPB_downloadProgressBar != null){
				if(!mPB_downloadProgressBar.isShown()){
					showProgressBar();
				}
				mPB_downloadProgressBar.setProgress(progress);
			}
			
			// Completion is reported only at exactly 100, which is when the hidden bar and
			// onComplete take over from onProgressBar.
			if(progress == 100){
				isLoading = false;
				
				if(mPB_downloadProgressBar != null){
					mPB_downloadProgressBar.setVisibility(View.INVISIBLE);
				}
				
				onComplete();
			}else{
				onProgressBar(progress);
			}
		}
	};
	
	
	// 下载过程中
	protected abstract void onProgressBar(int progress);
	// 文件存在
	protected abstract void onExist();
	// 源文件不存在！
	protected abstract void onExistNot();
	// 下载完成
	protected abstract void onComplete();
	// 数据加载中...
	protected abstract void onLoading();
}
