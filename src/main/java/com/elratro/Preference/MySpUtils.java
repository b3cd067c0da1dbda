/*
 * Wraps one named private preference file of the application context and a single Editor opened
 * with it. The put methods only stage values in that shared Editor and hand it back, so nothing is
 * stored until commit() here, or a commit or apply on the returned Editor. The getters read the
 * preferences directly with fixed defaults, and getData and getList parse a stored string back
 * into JSON.
 */
package com.elratro.Preference;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.elratro.application.MyAppLication;
import com.elratro.string.MyString;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The Editor is opened in the constructor and committed later by callers, which is the pattern
 * this lint check reports.
 */
@SuppressLint("CommitPrefEdits")
public class MySpUtils {
	protected SharedPreferences sharedPreferences = null;
	protected Editor editor = null;
	protected Context mContext = null;

	public MySpUtils(Context mContext, String SpName) {
		// The passed Context is not used; both constructors bind to the application instance, so
		// they behave the same for the same name.
		this.mContext = MyAppLication.getInstance();
		sharedPreferences = this.mContext.getSharedPreferences(SpName, Context.MODE_PRIVATE);
		// One Editor lives as long as this object, so puts staged by different callers on the same
		// instance pile up until one commit writes them all.
		editor = sharedPreferences.edit();
	}

	public MySpUtils(String SpName) {
		mContext = MyAppLication.getInstance();
		sharedPreferences = mContext.getSharedPreferences(SpName, Context.MODE_PRIVATE);
		editor = sharedPreferences.edit();
	}

	/**
	 * @return 当前SP
	 * */
	public SharedPreferences getSP() {
		return sharedPreferences;
	}

	/**
	 * @return 当前SPEditor
	 * */
	public Editor getEditor() {
		return editor;
	}

	/**
	 * 储存对象
	 * 
	 * @param key
	 * @param value
	 */
	public Editor putLong(String key, long value) {
		editor.putLong(key, value);
		return editor;
	}

	/**
	 * 储存对象
	 * 
	 * @param key
	 * @param value
	 */
	public Editor putInt(String key, int value) {
		editor.putInt(key, value);
		return editor;
	}

	/**
	 * 以指定名称 存值
	 * 
	 * @param key
	 * @param value
	 */
	public Editor putFloat(String key, float value) {
		editor.putFloat(key, value);
		return editor;
	}

	public Editor putBoolean(String key, boolean value) {
		editor.putBoolean(key, value);
		return editor;
	}

	public Editor putString(String key, String value) {
		editor.putString(key, value);
		return editor;
	}

	public boolean commit() {
		return editor.commit();
	}

	public boolean contains(String key) {
		return sharedPreferences.contains(key);
	}

	/**
	 * Missing keys come back as these fixed defaults, so a stored value equal to the default
	 * cannot be told apart from an absent key without contains().
	 */
	public boolean getBoolean(String key) {
		return sharedPreferences.getBoolean(key, false);
	}

	public float getFloat(String key) {
		return sharedPreferences.getFloat(key, 0);
	}

	public int getInt(String key) {
		return sharedPreferences.getInt(key, 0);
	}

	public long getLong(String key) {
		return sharedPreferences.getLong(key, 0);
	}

	public String getString(String key) {
		return sharedPreferences.getString(key, "");
	}

	public JSONObject getData(String key) {
		JSONObject result = null;
		String sv = getString(key);
		// Returns null both when MyString.isEmptyStr reports the stored text empty and when it is
		// not valid JSON; the parse error is only printed.
		if (!MyString.isEmptyStr(sv))
			try {
				result = new JSONObject(sv);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		return result;
	}

	public JSONArray getList(String key) {
		JSONArray result = null;
		String sv = getString(key);
		if (!MyString.isEmptyStr(sv))
			try {
				result = new JSONArray(sv);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		return result;

	}


}
