/*
 * Shows short or long centred toasts whose text sits in a custom inflated layout, plus a centred
 * image toast. The latest text toast is kept in a static field so cleanToast can cancel it. Only
 * showToast(Context, int, String) stores it, so toasts from showToastImage are never cancelled by
 * cleanToast.
 */
package com.elratro.toast;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.sollalix.R;
import com.elratro.application.MyAppLication;

/**
 * Overloads without a Context use MyAppLication.getContext(); every path ends in the custom-layout
 * showToast(Context, int, String).
 */
public class MyToast {
	/**
	 * Holds the most recent text toast only; each new text toast replaces it, and cleanToast
	 * clears it.
	 */
	private static Toast mToast = null;

	public static void showToast(int resID) {
		showToast(MyAppLication.getContext(), Toast.LENGTH_SHORT, resID);
	}

	public static void showToast(String text) {
		showToast(MyAppLication.getContext(), Toast.LENGTH_SHORT, text);
	}

	public static void showToast(Context cxt, int resID) {
		showToast(cxt, Toast.LENGTH_SHORT, resID);
	}

	public static void showToast(Context cxt, String text) {
		showToast(cxt, Toast.LENGTH_SHORT, text);
	}

	public static void showLongToast(Context cxt, int resID) {
		showToast(cxt, Toast.LENGTH_LONG, resID);
	}
	public static void showLongToast(int resID) {
		showToast(MyAppLication.getContext(), Toast.LENGTH_LONG, resID);
	}
	public static void showLongToast(Context cxt, String text) {
		showToast(cxt, Toast.LENGTH_LONG, text);
	}

	public static void showLongToast(String text) {
		showToast(MyAppLication.getContext(), Toast.LENGTH_LONG, text);
	}
	
	public static void showToast(Context cxt, int duration, int resID) {
		// The resource is resolved to a string here, so a bad id fails before any toast is built.
		showToast(cxt, duration, cxt.getString(resID));
	}
	/**
	 * The Toast is returned because this image toast is not stored in mToast, so only the caller
	 * can cancel it.
	 */
	public static Toast showToastImage(Context cxt, int imageID) {
		// The empty text only creates a default view whose background is swapped for the image.
		// getView may be null when no custom view is set, in which case no image is applied.
		Toast toast = Toast.makeText(cxt, "", Toast.LENGTH_SHORT);
		View mNextView = toast.getView();
		if (mNextView != null) {
			mNextView.setBackgroundResource(imageID);
		}
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
		return toast;
	}
	
	public static void showToast(Context cxt, int duration, String text) {
		Toast toast = Toast.makeText(cxt, text, duration);
		// The system view is replaced by yixia_toast_layout, so text shown comes from toast_name,
		// not from makeText.
		View r = RelativeLayout
				.inflate(cxt, R.layout.yixia_toast_layout, null);
		TextView mNextView = (TextView) r.findViewById(R.id.toast_name);
		toast.setView(r);
		mNextView.setText(text);
		toast.setGravity(Gravity.CENTER, 0, 0);
		// Overwrites the previous reference without cancelling it, so an earlier toast still runs
		// its full duration and can no longer be cancelled through cleanToast.
		mToast = toast;
		toast.show();
	}
	/** 返回数据为空或解析失败 */
	public static void showToastResultErr() {
		showToast("数据异常，请稍后再试");
	}
	/**
	 * The field is nulled after cancel, so a second call does nothing.
	 */
	public static void cleanToast() {
		if (mToast != null) {
			mToast.cancel();
			mToast = null;
		}
	}
	public static void showToastOnUiThread(final Activity cxt,final String text){
		if (cxt != null) {
			// Toast creation needs the UI thread; a null Activity shows nothing.
			cxt.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					showToast(cxt, text);
				}
			});
		}
	}
}
