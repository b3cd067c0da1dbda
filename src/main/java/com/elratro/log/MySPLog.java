/*
 * Stores the log display switch in a private SharedPreferences file as a lazily created singleton.
 * Each getInstance call takes a new Editor, which setIsLogShow then uses to commit. When nothing
 * is saved yet, the default read is true in debug mode and false otherwise.
 */
package com.elratro.log;

import android.content.SharedPreferences;

import com.elratro.application.MyAppLication;

/**
 * log 显示开关的 sp
 */
public class MySPLog{
	public static final String PREFERENCE_NAME = "MySPLog"; // 这个sp的名字

	private static SharedPreferences mSharedPreferences;
	private static SharedPreferences.Editor editor;
	private static MySPLog myNotifyPreference;
	/** log的显示 开关 */
	private String SHARE_KEY_IS_LOG_SHOW = "share_key_is_log_show";

	private MySPLog() {
		// Mode 0 is Context.MODE_PRIVATE. The file is opened from the application instance, so
		// that instance must exist before the first getInstance call.
		mSharedPreferences = MyAppLication.getInstance().getSharedPreferences(
				PREFERENCE_NAME, 0);
	}

	public static MySPLog getInstance() {
		if (myNotifyPreference == null) {
			myNotifyPreference = new MySPLog();
		}
		// A new editor is taken on every call. The constructor is private, so setIsLogShow always
		// runs on an instance just returned here, with the editor already set.
		editor = mSharedPreferences.edit();
		return myNotifyPreference;
	}



	public void setIsLogShow(boolean isShowLog) {
		editor.putBoolean(SHARE_KEY_IS_LOG_SHOW, isShowLog);
		// commit writes synchronously on the calling thread, and the value is already stored when
		// it returns.
		editor.commit();
	}

	public boolean getIsLogShow() {
		if(MyLog.isDeBug){
			// The debug flag changes only the default. A value that is already saved wins in both
			// modes.
			return mSharedPreferences.getBoolean(SHARE_KEY_IS_LOG_SHOW, true);
		}
		return mSharedPreferences.getBoolean(SHARE_KEY_IS_LOG_SHOW,false);
	}


}
