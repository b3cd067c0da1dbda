/*
 * Thin wrappers over the Umeng MobclickAgent analytics calls: onResume starts page tracking for a
 * tag and session, onPause ends them, and onEvent reports an event ID against the application
 * context.
 */
package com.umeng.buriedPoint;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;
import com.elratro.application.MyAppLication;

public class MyUmeng {
	public static final String OnClickKey_10001 = "10001";

	public static void onResume(Context mContext, String PAGETAG) {
		MobclickAgent.onPageStart(PAGETAG);
		MobclickAgent.onResume(mContext);
	}

	public static void onPause(Context mContext, String PAGETAG) {
		MobclickAgent.onPageEnd(PAGETAG);
		MobclickAgent.onPause(mContext);
	}

	public static void onCreate(Context mContext) {
	}

	public static void onEvent(String onEventId) {
		MobclickAgent.onEvent(MyAppLication.getContext(), onEventId);
	}
}
