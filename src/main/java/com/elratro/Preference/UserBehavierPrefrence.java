/*
 * Stores one per-user flag, whether dynamic videos play only on Wi-Fi, in a preference file named
 * from MyAppLication.getUserId_2() plus the TAG suffix. A double-checked singleton opens that file
 * once, and each save commits immediately.
 */
package com.elratro.Preference;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.elratro.application.MyAppLication;

public class UserBehavierPrefrence {
	private final static String Key_justPlayInWIFI = "justPlayInWIFI";
	private final static String TAG = "_behavier";
	private static SharedPreferences mPrefrences;
	private static UserBehavierPrefrence mInstance;

	private UserBehavierPrefrence() {
		// The file name is fixed when the first instance is built; later getInstance calls reuse
		// it whatever user id is current then.
		mPrefrences = MyAppLication.getCurrentContext()
				.getSharedPreferences(MyAppLication.getUserId_2() + TAG, Context.MODE_PRIVATE);
	};

	public static UserBehavierPrefrence getInstance() {
		if (null == mInstance) {
			synchronized (UserBehavierPrefrence.class) {
				if (null == mInstance) {
					mInstance = new UserBehavierPrefrence();
				}
			}
		}
		return mInstance;
	}

	// ==========================================================================================
	// dynamic Video is just playing in wifi
	public void savePlayBehavier(boolean justPlayInWIFI) {
		Editor edit = mPrefrences.edit();
		edit.putBoolean(Key_justPlayInWIFI, justPlayInWIFI);
		edit.commit();
	}

	public boolean getPlayBehavier() {
		// Reads as true when nothing has been saved.
		return mPrefrences.getBoolean(Key_justPlayInWIFI, true);
	}
}
