/*
 * Keeps the sex and the tags a user picked, in its own preferences file. Tags are stored as one
 * comma-joined string that setAdd extends. getSelectSexOrTag passes that raw string to setTags,
 * together with the sex, in a new SelectSexOrTag.
 */
package com.elratro.Preference;

import android.content.Context;
import android.content.SharedPreferences;

import com.elratro.application.MyAppLication;
import com.elratro.log.MyLog;
import com.elratro.string.MyString;

public class MySPSelectSexOrTag {

	/**
	 * 设置文件名称
	 */
	public static final String PREFERENCE_NAME = "MySPSelectSexOrTag";

	private static SharedPreferences mSharedPreferences ;
	private static SharedPreferences.Editor             			   editor ;
	
	private static MySPSelectSexOrTag myNotifyPreference;
	
	// 用户选择的性别
	private String SHARED_KEY_SEX      
										= "shared_key_sex"      ;
	
	// 用户选择的爱好/特长等
	private String SHARED_KEY_TAGS      
										= "shared_key_tags"      ;
	
	private MySPSelectSexOrTag()
	{
		mSharedPreferences = MyAppLication.getInstance().getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
	}

	public static MySPSelectSexOrTag getInstance() 
	{
		if (myNotifyPreference == null)
		{
			myNotifyPreference = new MySPSelectSexOrTag();
		}
		
		editor = mSharedPreferences.edit();
		return myNotifyPreference;
	}
	
	public void setAdd(String tag)
	{
		// Example: with nothing stored, adding "a" stores "a", and adding "b" next stores "a,b". A
		// tag already present is appended again.
		String tagsOld = mSharedPreferences.getString(SHARED_KEY_TAGS, "");
		
		String add = "";
		if (MyString.isEmptyStr(tagsOld)) {
			add = tag;
		} else {
			add = tagsOld + "," + tag;
		}
		editor.putString(SHARED_KEY_TAGS, add);
		editor.commit();
	}
	
	public void setSex(String sex)
	{
		// Replaces any earlier sex value; unlike tags it is not accumulated.
		editor.putString(SHARED_KEY_SEX, sex);
		editor.commit();
	}
	
	public SelectSexOrTag getSelectSexOrTag()
	{
		SelectSexOrTag mySelectSexOrTag = new SelectSexOrTag();
		// Both fields default to an empty string when never set.
		mySelectSexOrTag.setSex(mSharedPreferences.getString(SHARED_KEY_SEX, ""));
		mySelectSexOrTag.setTags(mSharedPreferences.getString(SHARED_KEY_TAGS, ""));
		MyLog.d(this, "sex:" + mySelectSexOrTag.getSex() + ", tags:" + mySelectSexOrTag.getTags());
		return mySelectSexOrTag;
	}
}
