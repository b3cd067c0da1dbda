/*
 * Keeps three boolean onboarding flags in one private preference file through a lazily built
 * singleton. getInstance builds the instance on first use, which loads the preferences into a
 * static field, and then takes a fresh Editor into another static field on every call. Each setter
 * writes through that Editor and commits at once, while the getters read the preferences directly.
 */
package com.elratro.Preference;

import android.content.Context;
import android.content.SharedPreferences;

import com.elratro.application.MyAppLication;

//是否已经看过了引导页  控制储存类
public class MySPShowGuidePageAndIsBrowse {
	public static final String PREFERENCE_NAME = "MySPSelectSexOrTag";
	private static SharedPreferences mSharedPreferences = null;
	private static SharedPreferences.Editor editor = null;
	private static MySPShowGuidePageAndIsBrowse myNotifyPreference = null;

	// hasSeenGuidePage
	private String SHARED_KEY_GUIDEPAGE = "shared_key_GuidePage";

	private String SHARED_KEY_IS_TO_BROWSE = "shared_key_is_to_browse";
	private String SHARED_KEY_XINSHOUYINDAO = "shared_key_xinshouyindao";//是否为第一次进入的引导界面

	private MySPShowGuidePageAndIsBrowse() {
		mSharedPreferences = MyAppLication.getInstance().getSharedPreferences(PREFERENCE_NAME,
				Context.MODE_PRIVATE);
	}

	public static MySPShowGuidePageAndIsBrowse getInstance() {
		if (myNotifyPreference == null)
			myNotifyPreference = new MySPShowGuidePageAndIsBrowse();

		// Runs after construction because mSharedPreferences is first assigned in the constructor;
		// the constructor is private, so every caller reaches the setters only through here, and
		// editor is set before any setter can use it.
		editor = mSharedPreferences.edit();

		return myNotifyPreference;
	}

	/**
	 * 设置是否看过引导页
	 *
	 * @param IsShowGuidePage
	 */
	public void setSeenGuidePage(boolean IsShowGuidePage) {
		editor.putBoolean(SHARED_KEY_GUIDEPAGE, IsShowGuidePage);
		editor.commit();
	}

	public boolean getSeenGuidePage() {
		return mSharedPreferences.getBoolean(SHARED_KEY_GUIDEPAGE, false);
	}

	//设置是否有浏览不登录的字段请求
	public void setIsToBrowse(boolean isToBrowse) {
		editor.putBoolean(SHARED_KEY_IS_TO_BROWSE, isToBrowse);
		editor.commit();
	}

	//获取是否有浏览不登录的字段请求
	public boolean getIsToBrowse() {
		return mSharedPreferences.getBoolean(SHARED_KEY_IS_TO_BROWSE, false);
	}

	/**
	 * 设置是否为第一次进入引导首页
	 */
	public void setIsXinShouYinDao(boolean isXinShouYinDao) {
		editor.putBoolean(SHARED_KEY_XINSHOUYINDAO, isXinShouYinDao);
		editor.commit();
	}

	/**
	 * 获取是否为第一次进入引导首页
	 */
	public boolean getIsXinShouYinDao() {
		// Unlike the other two flags, an unset value reads as true, so a fresh install reports
		// this first-entry flag until something stores false.
		return mSharedPreferences.getBoolean(SHARED_KEY_XINSHOUYINDAO, true);
	}

}
