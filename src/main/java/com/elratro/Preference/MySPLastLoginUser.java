/*
 * Saves and reads back the last logged-in user's id, access token and login time in its own
 * preferences file. A write stores all three in one commit, and a read builds a new LastLoginUser
 * on each call. Clearing writes the same values the reader uses as defaults.
 */
package com.elratro.Preference;

import android.content.Context;
import android.content.SharedPreferences;

import com.elratro.application.MyAppLication;
import com.elratro.log.MyLog;

public class MySPLastLoginUser {

	/**
	 * 设置文件名称
	 */
	public static final String PREFERENCE_NAME = "MySPLastLoginUser";

	private static SharedPreferences mSharedPreferences ;
	private static SharedPreferences.Editor             			   editor ;
	
	private static MySPLastLoginUser myNotifyPreference;
	
	// 最后一次登录的用户UserId
	private String SHARED_KEY_LASTLOGIN_USERID      
										= "shared_key_version_userId"      ;
	
	// 最后一次登录的用户accessToken
	private String SHARED_KEY_LASTLOGIN_ACCESSTOKEN      
										= "shared_key_version_accessToken"      ;
	
	// 最后一次登录的用户LastLoginTime
	private String SHARED_KEY_LASTLOGIN_LASTLOGINTIME      
										= "shared_key_version_lastLoginTime"      ;
	
	private MySPLastLoginUser()
	{
		mSharedPreferences = MyAppLication.getInstance().getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
	}

	public static MySPLastLoginUser getInstance() 
	{
		if (myNotifyPreference == null)
		{
			myNotifyPreference = new MySPLastLoginUser();
		}
		
		editor = mSharedPreferences.edit();
		return myNotifyPreference;
	}
	
	/**
	 * One commit stores all three, so a reader sees either the old set or the new one.
	 */
	public void setLastLoginUser(String userId, String accessToken, long lastLoginTime)
	{
		editor.putString(SHARED_KEY_LASTLOGIN_USERID, userId);
		editor.putString(SHARED_KEY_LASTLOGIN_ACCESSTOKEN, accessToken);
		editor.putLong(SHARED_KEY_LASTLOGIN_LASTLOGINTIME, lastLoginTime);
		editor.commit();
	}
	
	public LastLoginUser getLastLoginUser()
	{
		LastLoginUser lastLoginUser = new LastLoginUser();
		lastLoginUser.userId = mSharedPreferences.getString(SHARED_KEY_LASTLOGIN_USERID, "");
		lastLoginUser.accessToken = mSharedPreferences.getString(SHARED_KEY_LASTLOGIN_ACCESSTOKEN, "");
		// The time defaults to 0 here, not -1 as in the other preference classes. An unset id or
		// token reads as an empty string.
		lastLoginUser.lastLoginTime = mSharedPreferences.getLong(SHARED_KEY_LASTLOGIN_LASTLOGINTIME, 0);
		// Only the user id is logged; the token is not.
		MyLog.d(this, "UserId:" + lastLoginUser.userId);
		return lastLoginUser;
	}
	
	public void cleanLastLoginUser()
	{
		// These match the getter's defaults, so after clearing the result cannot be told apart
		// from a never-saved user.
		editor.putString(SHARED_KEY_LASTLOGIN_USERID, "");
		editor.putString(SHARED_KEY_LASTLOGIN_ACCESSTOKEN, "");
		editor.putLong(SHARED_KEY_LASTLOGIN_LASTLOGINTIME, 0);
		editor.commit();
	}

}
