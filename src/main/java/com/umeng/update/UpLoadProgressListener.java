/*
 * Callbacks through which MyUmengUpdate reports a download's start, its percent progress for
 * download or unpack, and its end.
 */
package com.umeng.update;

public interface UpLoadProgressListener {

	void onStart();

	void onDownLoadProgress(int percent);

	void onUnpackProgress(int percent);

	void onEnd();
}
