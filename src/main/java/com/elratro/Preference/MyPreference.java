/*
 * Keeps per-user app settings in a preferences file whose name ends with the current user id: a
 * skipped version, two upload JSON strings and three refresh times. getInstance caches one
 * instance and renews the shared editor on every call. Each setter writes one key and commits at
 * once, and each getter reads straight from the file.
 */
package com.elratro.Preference;

import android.content.Context;
import android.content.SharedPreferences;

import com.elratro.application.MyAppLication;

public class MyPreference {

	/**
	 * 设置文件名称
	 */
	public static final String PREFERENCE_NAME = "setInfo";

	/**
	 * Static and set by the constructor, so the file is fixed when the instance is first built.
	 * While the instance stays cached, a later change of user id does not switch files.
	 */
	private static SharedPreferences mSharedPreferences ;
	private static MyPreference       myNotifyPreference ;
	/**
	 * Setters use this editor, so an instance must come from getInstance, which assigns it, before
	 * any setter is called.
	 */
	private static SharedPreferences.Editor             			   editor ;

	// 忽略的版本
	private String SHARED_KEY_VERSION_IGNORE      
										= "shared_key_version_ignore"      ;
	
	// 我的相册
	private String SHARED_KEY_UPLOADER_MY_PHOTO_ALBUM      
			   							= "shared_key_uploader_my_photo_album"        ;
	
	// 上传图片失败保存的JsonArray字符串
	private String SHARED_KEY_UPLOADER_ERR_JSONARRAY      
										= "shared_key_uploader_err_jsonarray"      ;
	
	// 首页问答刷新时间
	private String SHARED_KEY_LISTVIEW_SHUAXIN      
										= "shared_key_listview_shuaxin"      ;
	
	// 首页VIP老师刷新时间
	private String SHARED_KEY_VIPTEACHER_SHUAXIN      
										= "shared_key_vipteacher_shuaxin"      ;
	
	// 首页关注老师刷新时间
	private String SHARED_KEY_FOCUSTEACHER_SHUAXIN      
										= "shared_key_focusteacher_shuaxin"      ;
	
	public MyPreference(Context cxt) 
	{
		mSharedPreferences = cxt.getSharedPreferences(PREFERENCE_NAME + MyAppLication.getUserId_2(), Context.MODE_PRIVATE);
	}

	/**
	 * The context is used only when no instance exists yet; later calls ignore it.
	 */
	public static MyPreference getInstance(Context cxt) 
	{
		if (myNotifyPreference == null)
		{
			myNotifyPreference = new MyPreference(cxt);
		}
		
		editor = mSharedPreferences.edit();
		return myNotifyPreference;
	}
	
	public static MyPreference getInstance() 
	{
		if (myNotifyPreference == null)
		{
			myNotifyPreference = new MyPreference(MyAppLication.getInstance());
		}
		
		editor = mSharedPreferences.edit();
		return myNotifyPreference;
	}

	public void setVersionIgnore(String version) 
	{
		editor.putString(SHARED_KEY_VERSION_IGNORE      , version );   editor.commit();
	}
	
	public String getVersionIgnore() 
	{
		// Unset string keys read as an empty string, and unset time keys read as -1 in the getters
		// below.
		return mSharedPreferences.getString(SHARED_KEY_VERSION_IGNORE, "");
	}
	
	public void setMyPhotoAlbumJsonArrayStr(String JsonArrayStr)
	{
		editor.putString(SHARED_KEY_UPLOADER_MY_PHOTO_ALBUM, JsonArrayStr);   editor.commit();
	}
	
	public String getMyPhotoAlbumJsonJsonArrayStr() 
	{
		return mSharedPreferences.getString(SHARED_KEY_UPLOADER_MY_PHOTO_ALBUM, "");
	}
	
	public void setUpLoaderErrJsonArrayStr(String JsonArrayStr)
	{
		editor.putString(SHARED_KEY_UPLOADER_ERR_JSONARRAY, JsonArrayStr);   editor.commit();
	}
	
	public String getUpLoaderErrJsonArrayStr()
	{
		return mSharedPreferences.getString(SHARED_KEY_UPLOADER_ERR_JSONARRAY, "");
	}
	public void setQuestionSX(long time)
	{
		editor.putLong(SHARED_KEY_LISTVIEW_SHUAXIN, time);   editor.commit();
	}
	
	public long getQuestionSX()
	{
		return mSharedPreferences.getLong(SHARED_KEY_LISTVIEW_SHUAXIN, -1);
	}
	public void setVipTeacherSX(long time)
	{
		editor.putLong(SHARED_KEY_VIPTEACHER_SHUAXIN, time);   editor.commit();
	}
	
	public long getVipTeacherSX()
	{
		return mSharedPreferences.getLong(SHARED_KEY_VIPTEACHER_SHUAXIN, -1);
	}
	
	public void setFocusTeacherSX(long time)
	{
		editor.putLong(SHARED_KEY_FOCUSTEACHER_SHUAXIN, time);   editor.commit();
	}
	
	public long getFocusTeacherSX()
	{
		return mSharedPreferences.getLong(SHARED_KEY_FOCUSTEACHER_SHUAXIN, -1);
	}
	
}
