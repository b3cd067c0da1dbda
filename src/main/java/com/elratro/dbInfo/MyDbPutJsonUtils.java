package com.elratro.dbInfo;

import android.content.ContentValues;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 数据库用于putDb的封装类
 * @category 用于数据库提供了putDb所有类型的方法
 */
public class MyDbPutJsonUtils {

	/** JSONObject实例，用存储reJson */
	private JSONObject reJson = null;

	
	/** ContentValues实例，用存储拼凑好的参数 */
	private ContentValues args = null;
	
	/** 对应数据库列名的前缀*/
	private String DbStr = null;
	
	/** 
	 * 创建MyDbPutJsonUtils实例,并且初始化赋值
	 * @category 构造函数，初始化变量
	 * @param reJson 解析json
	 * @param DbStr 对应数据库列名的前缀
	 */
	public MyDbPutJsonUtils(JSONObject reJson,String DbStr){
		// The JSON object may be null; every put method then returns false without adding
		// anything.
		this.reJson = reJson;

		this.args = new ContentValues();

		// The prefix is joined directly to each JSON key, with no separator, to form the column
		// name. For example, "friend_" + "nickname" gives "friend_nickname".
		this.DbStr = DbStr;
	}
	/**
	 * @category 获取拼凑好的参数
	 * @return 拼凑好的参数
	 */
	public ContentValues getContentValues(){
		// This returns the live instance, not a copy, so later put calls still change what the
		// caller already holds.
		return args;
	}
	/**
	 * @category 解析String存取数据
	 * @param reJsonKey reJson中得key
	 * @return boolean 返回结果
	 */
	public boolean putStrToDb(String reJsonKey){
		boolean isOk = false;
		// has() is true even for a key that maps to JSON null. getString then returns the text
		// "null" rather than throwing.
		if(reJson != null && reJson.has(reJsonKey)){
			try {
				args.put(DbStr + reJsonKey, reJson.getString(reJsonKey));
				isOk = true;
			} catch (JSONException e) {
				// A value of the wrong type is logged and skipped, so args keeps any earlier
				// entries and the method returns false.
				e.printStackTrace();
			}
		}
		return isOk;
	}
	
	/**
	 * @category 解析Int存取数据
	 * @param reJsonKey reJson中得key
	 * @return boolean 返回结果
	 */
	public boolean putIntToDb(String reJsonKey){
		boolean isOk = false;
		if(reJson != null && reJson.has(reJsonKey)){
			try {
				// getInt converts numbers and numeric strings. A value with a fractional part is
				// truncated, so 3.9 is stored as 3.
				args.put(DbStr + reJsonKey, reJson.getInt(reJsonKey));
				isOk = true;
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return isOk;
	}
	/**
	 * @category 解析Long存取数据
	 * @param reJsonKey reJson中得key
	 * @return boolean 返回结果
	 */
	public boolean putLongToDb(String reJsonKey){
		boolean isOk = false;
		if(reJson != null && reJson.has(reJsonKey)){
			try {
				args.put(DbStr + reJsonKey, reJson.getLong(reJsonKey));
				isOk = true;
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return isOk;
	}

	/**
	 * @category 解析Double存取数据
	 * @param reJsonKey reJson中得key
	 * @return boolean 返回结果
	 */
	public boolean putDoubleToDb(String reJsonKey){
		boolean isOk = false;
		if(reJson != null && reJson.has(reJsonKey)){
			try {
				args.put(DbStr + reJsonKey, reJson.getDouble(reJsonKey));
				isOk = true;
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return isOk;
	}
	
	/**
	 * @category 解析Boolean存取数据
	 * @param reJsonKey reJson中得key
	 * @return boolean 返回结果
	 */
	public boolean putBooleanToDb(String reJsonKey){
		boolean isOk = false;
		if(reJson != null && reJson.has(reJsonKey)){
			try {
				// ContentValues stores a boolean, which SQLite keeps as 1 or 0 in an int column.
				args.put(DbStr + reJsonKey, reJson.getBoolean(reJsonKey));
				isOk = true;
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return isOk;
	}
}
