/*
 * Records two millisecond timestamps: when the community list was last fetched, and when a
 * community was last added or joined. It compares them to tell whether an add came after the last
 * fetch. It uses the same file name as MySPCreateCommunityTime, with different keys.
 */
package com.elratro.Preference;

import android.content.Context;
import android.content.SharedPreferences;

import com.elratro.application.MyAppLication;

public class MySPGetCommunityListOrAddTime {

	/**
	 * 设置文件名称
	 */
	public static final String PREFERENCE_NAME = "MySPCreateComunityTime";

	private static SharedPreferences mSharedPreferences ;
	private static SharedPreferences.Editor             			   editor ;
	
	private static MySPGetCommunityListOrAddTime myNotifyPreference;
	
	// 获取所有社团的时间
	private String SHARED_KEY_GET_COMMUNITY_LIST      
										= "shared_key_get_community_list"      ;
	
	// 增加社团/加入社团的时间
	private String SHARED_KEY_ADD_COMMUNITY      
										= "shared_key_add_community"      ;
	
	private MySPGetCommunityListOrAddTime()
	{
		mSharedPreferences = MyAppLication.getInstance().getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
	}

	public static MySPGetCommunityListOrAddTime getInstance() 
	{
		if (myNotifyPreference == null)
		{
			myNotifyPreference = new MySPGetCommunityListOrAddTime();
		}
		
		editor = mSharedPreferences.edit();
		return myNotifyPreference;
	}
	
	/**
	 * 设置获取所有社团的时间
	 */
	public void setGetTiem()
	{
		editor.putLong(SHARED_KEY_GET_COMMUNITY_LIST, System.currentTimeMillis());
		editor.commit();
	}
	
	/**
	 * 获取所有社团的时间
	 */
	public long getGetTiem()
	{
		// -1 means never recorded.
		return mSharedPreferences.getLong(SHARED_KEY_GET_COMMUNITY_LIST, -1);
	}
	
	/**
	 * 设置增加社团/加入社团的时间
	 */
	public void setAddTiem()
	{
		editor.putLong(SHARED_KEY_ADD_COMMUNITY, System.currentTimeMillis());
		editor.commit();
	}
	
	/**
	 * 获取增加社团/加入社团的时间
	 */
	public long getAddTiem()
	{
		return mSharedPreferences.getLong(SHARED_KEY_ADD_COMMUNITY, -1);
	}
	
	/**
	 * @return 当增加时间大于获取时间时，说明新增了社团
	 */
	public boolean hasAddCommunity()
	{
		long getTime = getGetTiem();
		long addTime = getAddTiem();
		
		// If both are unset they read -1 and give false. An add at 2000 after a fetch at 1000
		// gives true. An add with no fetch gives true. Equal times give false.
		return addTime > getTime ? true : false;
	}
}
