// Stand-in for the Umeng update SDK, which no registry serves: only the members the app calls. There is no update server:
// update(context) reports, on the main thread (after the caller has set its listener), UpdateStatus.Yes with the response given
// to setUpdate(UpdateResponse) (test hook), or UpdateStatus.No with null when none was given. Nothing can be downloaded:
// downloadedFile() is null and startDownload() reports OnDownloadStart then OnDownloadEnd(0 = failed, null).
package com.umeng.update;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;

public class UmengUpdateAgent {

	private static UpdateResponse sUpdate = null;
	private static UmengUpdateListener sUpdateListener = null;
	private static UmengDownloadListener sDownloadListener = null;

	public static void setUpdate(UpdateResponse update) {
		sUpdate = update;
	}

	public static void setDefault() {
	}

	public static void setUpdateOnlyWifi(boolean onlyWifi) {
	}

	public static void setDeltaUpdate(boolean delta) {
	}

	public static void setUpdateAutoPopup(boolean autoPopup) {
	}

	public static void setRichNotification(boolean rich) {
	}

	public static void setUpdateUIStyle(int style) {
	}

	public static void setUpdateListener(UmengUpdateListener listener) {
		sUpdateListener = listener;
	}

	public static void setDialogListener(UmengDialogButtonListener listener) {
	}

	public static void setDownloadListener(UmengDownloadListener listener) {
		sDownloadListener = listener;
	}

	public static void update(Context context) {
		final UpdateResponse update = sUpdate;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (sUpdateListener != null) {
					sUpdateListener.onUpdateReturned(update != null ? UpdateStatus.Yes : UpdateStatus.No, update);
				}
			}
		});
	}

	public static File downloadedFile(Context context, UpdateResponse response) {
		return null;
	}

	public static void startDownload(Context context, UpdateResponse response) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (sDownloadListener != null) {
					sDownloadListener.OnDownloadStart();
					sDownloadListener.OnDownloadEnd(0, null);
				}
			}
		});
	}

	public static void startInstall(Context context, File file) {
	}
}
