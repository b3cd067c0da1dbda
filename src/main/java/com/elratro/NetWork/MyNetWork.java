/*
 * Checks connectivity through the system ConnectivityManager and reports it either as a WIFI,
 * MOBILE or NONE state or as a yes/no answer. showNetworkErr builds on isNetworkAvailable and
 * shows one error dialog at a time, guarded by a static flag.
 */
package com.elratro.NetWork;

import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.sollalix.R;
import com.dialog.MyBuilder1Image1Text2Btn;
import com.elratro.application.MyAppLication;
import com.elratro.httpBase.MyHttpTimeOutHandler;
import com.elratro.log.MyLog;

public class MyNetWork {

	/**
	 * Set while the error dialog is up. Only its positive button clears it, so until then further
	 * calls show nothing.
	 */
	private static boolean isShow = false;

	public static NetWorkState getConnectState() {
		ConnectivityManager manager = (ConnectivityManager) MyAppLication.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
		manager.getActiveNetworkInfo();

		// getNetworkInfo can return null on devices with no such interface; a missing wifi
		// interface counts as disconnected and a missing mobile one as no state.
		NetworkInfo wifiInfo = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		NetworkInfo.State wifi = wifiInfo == null ? NetworkInfo.State.DISCONNECTED : wifiInfo.getState();
		if (wifi != null) {
			NetworkInfo mobileInfo = manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
			NetworkInfo.State mobile = mobileInfo == null ? null : mobileInfo.getState();

			// Outcomes: wifi connected gives WIFI even if mobile is connected too. Wifi down with
			// mobile connected gives MOBILE. Wifi down with mobile either missing or not connected
			// gives NONE.
			if (null != mobile && NetworkInfo.State.CONNECTED != wifi
							&& NetworkInfo.State.CONNECTED == mobile) {
				return NetWorkState.MOBILE;
			} else if (null == mobile && NetworkInfo.State.CONNECTED != wifi
							&& NetworkInfo.State.CONNECTED != mobile) {
				return NetWorkState.NONE;
			} else if (NetworkInfo.State.CONNECTED == wifi) {
				return NetWorkState.WIFI;
			}
		} else {
			return NetWorkState.NONE;
		}
		return NetWorkState.NONE;
	}

	public static boolean isNetworkAvailable(Context ctx) {
		final Context mCtx = ctx;
		boolean isConnection = false;
		try {
			MyLog.d("NetWorkUtil", "mContext = " + ctx + ";");
			ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);

			// A null active network, like any exception above, leaves the answer false.
			NetworkInfo info = cm.getActiveNetworkInfo();
			if (info != null) {
				isConnection = info.isAvailable();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		if (!isConnection) {
			MyLog.d("NetWorkUtil", "99992;");
			// Each failed check, including those made through showNetworkErr, also forwards code
			// 99992 to the timeout handler.
			MyHttpTimeOutHandler.sendTimeOutType(99992, mCtx);
		}

		return isConnection;
	}

	public static boolean showNetworkErr(final Context ctx) 
	{
		// True means the network is available. False is returned whether or not a dialog was shown
		// this time.
		boolean result = true;
		if (!MyNetWork.isNetworkAvailable(ctx)) {
			result = false;

			if (isShow == false) {
				isShow = true;
				new MyBuilder1Image1Text2Btn(ctx) {
					@Override
					public MyBuilder1Image1Text2BtnData setMyBuilderSetXiaoMiData() {
						MyBuilder1Image1Text2BtnData itemData = new MyBuilder1Image1Text2BtnData();
						itemData.myResId = R.drawable.umeng_update_wifi_disable;
						itemData.myTitle = "网络还在火星，耐心等待";
						itemData.myOk = "知道了";
						return itemData;
					}
				}.setPositiveButton(new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						isShow = false;
					}
				}).create().show();
			}
		}
		return result;
	}

	public static enum NetWorkState {
		WIFI, MOBILE, NONE
	}
}
