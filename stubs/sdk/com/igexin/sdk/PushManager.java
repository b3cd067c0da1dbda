// Stand-in for the Getui push SDK, which no registry serves: only the members the app calls. There is no push server: the client id
// is a random UUID made once per app install (kept in SharedPreferences); initialize() starts the "service" and, as Getui does,
// broadcasts action 10002 with "clientid" to the app's receiver; stopService() stops it. Broadcasts go, like Getui's, to action
// "com.igexin.sdk.action." + the PUSH_APPID meta-data of the application, limited to the app's own package.
// Test hook: PushManager.sendPayload(bytes) broadcasts action 10001 with "payload" and "clientid" while the service runs
// (returns false when it is not running).
package com.igexin.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.util.UUID;

public class PushManager {

	private static PushManager sInstance;

	private Context mContext;
	private boolean mRunning = false;

	public static synchronized PushManager getInstance() {
		if (sInstance == null) {
			sInstance = new PushManager();
		}
		return sInstance;
	}

	public void initialize(Context context) {
		mContext = context.getApplicationContext();
		mRunning = true;
		Intent intent = newIntent(mContext, 10002);
		mContext.sendBroadcast(intent);
	}

	public void stopService(Context context) {
		mRunning = false;
	}

	public static boolean sendPayload(byte[] payload) {
		PushManager manager = getInstance();
		if (!manager.mRunning) {
			return false;
		}
		Intent intent = newIntent(manager.mContext, 10001);
		intent.putExtra("payload", payload);
		manager.mContext.sendBroadcast(intent);
		return true;
	}

	private static Intent newIntent(Context context, int action) {
		Object appId = null;
		try {
			Bundle meta = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
			if (meta != null) {
				appId = meta.get("PUSH_APPID");
			}
		} catch (PackageManager.NameNotFoundException e) {
		}
		Intent intent = new Intent("com.igexin.sdk.action." + appId);
		intent.setPackage(context.getPackageName());
		intent.putExtra("action", action);
		intent.putExtra("clientid", clientId(context));
		return intent;
	}

	private static synchronized String clientId(Context context) {
		SharedPreferences sp = context.getSharedPreferences("igexin_stand_in", Context.MODE_PRIVATE);
		String id = sp.getString("clientid", null);
		if (id == null) {
			id = UUID.randomUUID().toString().replace("-", "");
			sp.edit().putString("clientid", id).commit();
		}
		return id;
	}
}
