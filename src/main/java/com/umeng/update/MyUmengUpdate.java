/*
 * Runs an update check through the Umeng update agent and handles its outcome. The constructor
 * configures the agent, starts the check, and then registers listeners. Those listeners show an
 * update dialog for versions that are not ignored, show toasts only when the check was started
 * with isDialogShow, and relay download progress to an optional UpLoadProgressListener. The static
 * mBoolIsUpdateing flag is cleared whenever a check or download ends. mIs_Unpack routes progress
 * reports to the unpack callback once the agent reports result 3.
 */
package com.umeng.update;

import android.app.ProgressDialog;
import android.content.Context;

import com.elratro.Dialog.MyBuilderUpdate;
import com.elratro.Preference.MyPreference;
import com.elratro.application.MyAppLication;
import com.elratro.log.MyLog;
import com.elratro.toast.MyToast;

public class MyUmengUpdate {
	/** 升级 */
	public static int	mIntUpdateType	   = 0;

	public static boolean mBoolIsUpdateing = false;

	private Context mContext = null;
	private String PAGETAG   = "UmengUpdate";

	private ProgressDialog mProgressDialog = null;

	private boolean isShow     = false;
	private UpLoadProgressListener mUpLoadProgressListener = null;

	public boolean mIs_Unpack = false;


	/**
	 * 设置下载监听
	 */
	public MyUmengUpdate setUpLoadProgressListener(UpLoadProgressListener upLoadProgressListener) {
		mUpLoadProgressListener = upLoadProgressListener;
		return this;
	}

	/**
	 * 更新
	 *
	 * @param isDialogShow 是否显示更新提示框
	 */
	public MyUmengUpdate(Context context, boolean isDialogShow) {

		// Dialogs and toasts use the application's current context rather than the context
		// argument.
		mContext = MyAppLication.getCurrentContext();
		isShow = isDialogShow;


		if (isShow) {
			// A check that shows prompts clears the stored ignored version, so an update that was
			// ignored earlier is offered again.
			MyPreference.getInstance().setVersionIgnore("");
		}

		initUmengUpdate();
	}


	/**
	 * initUmengUpdate:(初始化友盟)
	 *
	 */

	private void initUmengUpdate() {
		//友盟版本更新
		UmengUpdateAgent.setDefault();
		UmengUpdateAgent.setUpdateOnlyWifi(false);//是否只在Wi-Fi下进行更新
		UmengUpdateAgent.setDeltaUpdate(true);//是否开启增量更新
		UmengUpdateAgent.setUpdateAutoPopup(false);//是否自动弹出提示框
		UmengUpdateAgent.setRichNotification(true);//是否在通知栏显示提示更新信息
		UmengUpdateAgent.setUpdateUIStyle(UpdateStatus.STYLE_DIALOG);//设置SDK提示框的显示样式
		UmengUpdateAgent.update(mContext);//手动更新

		UmengUpdateAgent.setUpdateListener(new UmengUpdateListener() {
			@Override
			public void onUpdateReturned(int updateStatus, UpdateResponse updateInfo) {

				if (mProgressDialog != null && mProgressDialog.isShowing()) {
					mProgressDialog.cancel();
				}

				MyLog.d(PAGETAG, "onUpdateReturned() : updateStatus = " + updateStatus);
				/*处理回调
				 * status含义：
				 * 0：UpdateStatus.Yes,有更新,
				 * 3：UpdateStatus.Timeout，超时
				 * 其他：按无更新处理
				 */
				switch (updateStatus) {
					case UpdateStatus.Yes:
						MyLog.d(PAGETAG, "\u53d1\u73b0\u65b0\u7248\u672c");
						// A Yes status without a response is treated as a failure. It shows a
						// toast only in prompting mode and returns early, leaving mBoolIsUpdateing
						// as it was.
						if (updateInfo == null) {
							MyLog.d(PAGETAG, "Umeng\u66f4\u65b0 : response = " + updateInfo);

							if (isShow) {
								MyToast.showToast(mContext, "\u670d\u52a1\u5668\u7e41\u5fd9\uff0c\u8bf7\u91cd\u8bd5\uff01");
							}
							return;
						}

						MyLog.d(PAGETAG, "\u7248\u672c \uff1a " + updateInfo.version + ", \u8bf4\u660e\uff1a " + updateInfo.updateLog +
								", \u5927\u5c0f\uff1a = " + updateInfo.target_size);
						MyLog.d(PAGETAG, updateInfo.origin + "/" + updateInfo.proto_ver +
								"/" + updateInfo.size + "/" + updateInfo.new_md5 + "/" + updateInfo.patch_md5);

						// Compared against the stored ignored version; an empty stored value never
						// equals a real version, so the prompt shows. An ignored version ends the
						// check here, so a later check can start.
						if (!updateInfo.version.equals(MyPreference.getInstance().getVersionIgnore())) {
							// 未被忽略的版本才弹出更新提示
							MyBuilderUpdate builderUpdateTishi = new MyBuilderUpdate(mContext, updateInfo);
							// The flag is not touched while the dialog is up; OnDownloadEnd clears
							// it later.
							builderUpdateTishi.create().show();
						} else {
							mBoolIsUpdateing = false;
						}

						break;
					case UpdateStatus.Timeout: // time out
						MyLog.d(PAGETAG, "\u8fde\u63a5\u8d85\u65f6\uff0c\u8bf7\u68c0\u67e5\u60a8\u7684\u7f51\u7edc\u8bbe\u7f6e\uff01");
						mBoolIsUpdateing = false;
						if (isShow) {
							MyToast.showToast(mContext, "\u8fde\u63a5\u8d85\u65f6\uff0c\u8bf7\u68c0\u67e5\u60a8\u7684\u7f51\u7edc\u8bbe\u7f6e\uff01");
						}
						break;
					// Every status other than Yes and Timeout is handled as no update.
					default: // has no update
						MyLog.d(PAGETAG, "\u6ca1\u6709\u53d1\u73b0\u65b0\u7248\u672c");

						mBoolIsUpdateing = false;

						if (isShow) {
							MyToast.showToast(mContext, "\u6ca1\u6709\u53d1\u73b0\u65b0\u7248\u672c");
						}
						break;
				}
			}
		});
		//更新对话框监听
		UmengUpdateAgent.setDialogListener(new UmengDialogButtonListener() {
			@Override
			public void onClick(int status) {
				MyLog.d(PAGETAG, "onClick() : status = " + status);
			}
		});
		//下载监听
		UmengUpdateAgent.setDownloadListener(new UmengDownloadListener() {
			@Override
			public void OnDownloadUpdate(int progress) {
				MyLog.d(PAGETAG, "OnDownloadUpdate() : progress = " + progress);

				// Progress goes to onUnpackProgress once result 3 has set mIs_Unpack, otherwise to
				// onDownLoadProgress. Nothing here resets mIs_Unpack, so the switch lasts for this
				// instance.
				if (mUpLoadProgressListener != null) {
					if (mIs_Unpack) {
						mUpLoadProgressListener.onUnpackProgress(progress);
					} else {
						mUpLoadProgressListener.onDownLoadProgress(progress);
					}
				}
			}

			@Override
			public void OnDownloadStart() {
				MyLog.d(PAGETAG, "OnDownloadStart()");

				// Once mIs_Unpack is set, further download starts are not reported to the
				// listener.
				if (mUpLoadProgressListener != null && !mIs_Unpack) {
					mUpLoadProgressListener.onStart();
				}
			}

			@Override
			public void OnDownloadEnd(int result, String file) {
				MyLog.d(PAGETAG, "OnDownloadEnd() : result = " + result + " ,file = " + file);
				// The flag is cleared on every download end, including result 3 and result codes
				// the switch does not handle.
				mBoolIsUpdateing = false;

				switch (result) {
					case 0://下载失败
						MyLog.d(PAGETAG, "\u4e0b\u8f7d\u5931\u8d25");

						if (mUpLoadProgressListener != null) {
							mUpLoadProgressListener.onEnd();
						}
						break;
					case 1://下载成功
						MyLog.d(PAGETAG, "\u4e0b\u8f7d\u6210\u529f");

						// The listener gets onEnd on both success and failure (result 0).
						if (mUpLoadProgressListener != null) {
							mUpLoadProgressListener.onEnd();
						}
						break;
					case 3://增量更新请求全包更新
						MyLog.d(PAGETAG, "\u589e\u91cf\u66f4\u65b0\u8bf7\u6c42\u5168\u5305\u66f4\u65b0");
						// Result 3 sends no onEnd; the listener hears of it only through later
						// onUnpackProgress calls.
						mIs_Unpack = true;
						break;
				}
			}
		});
	}
}
