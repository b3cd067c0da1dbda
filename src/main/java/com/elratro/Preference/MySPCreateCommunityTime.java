/*
 * Stores when a community was last created as a millisecond timestamp. It keeps this under its own
 * key in a preferences file it shares with MySPGetCommunityListOrAddTime.
 */
package com.elratro.Preference;

import android.content.Context;
import android.content.SharedPreferences;

import com.elratro.application.MyAppLication;

public class MySPCreateCommunityTime {

	/**
	 * 设置文件名称
	 */
	public static final String PREFERENCE_NAME = "MySPCreateComunityTime";

	private static SharedPreferences mSharedPreferences ;
	private static SharedPreferences.Editor             			   editor ;
	
	private static MySPCreateCommunityTime myNotifyPreference;
	
	// 创建社团
	private String SHARED_KEY_CREATE_COMMUNITY      
										= "shared_key_create_community"      ;
	
	private MySPCreateCommunityTime()
	{
		mSharedPreferences = MyAppLication.getInstance().getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
	}

	public static MySPCreateCommunityTime getInstance() 
	{
		if (myNotifyPreference == null)
		{
			myNotifyPreference = new MySPCreateCommunityTime();
		}
		
		// Setters depend on this editor, so reach the instance through getInstance.
		editor = mSharedPreferences.edit();
		return myNotifyPreference;
	}
	
	public void setCreateTiem()
	{
		editor.putLong(SHARED_KEY_CREATE_COMMUNITY, System.currentTimeMillis());
		editor.commit();
	}
	
	public void setClean()
	{
		// Writes -1, the getter's default, so a cleared value and a never-set one read the same.
		editor.putLong(SHARED_KEY_CREATE_COMMUNITY, -1);
		editor.commit();
	}
	
	
	public long getCreateTiem()
	{
		return mSharedPreferences.getLong(SHARED_KEY_CREATE_COMMUNITY, -1);
	}
}
