package com.elratro.dbInfo;

import android.database.Cursor;

/**
 * 数据库用于Get的封装类
 * @category 用于数据库提供了get所有类型的方法
 */
public class MyDbGetUtils {

	
	/**
	 * 游标
	 */
	private Cursor cursor = null;
	
	/** 
	 * 创建MyDbGetUtils实例,并且初始化赋值
	 * @category 构造函数，初始化变量
	 * @param cursor 游标
	 */
	public MyDbGetUtils(Cursor cursor){
		this.cursor = cursor;

	}
	/**
	 * 关闭资源
	 * @category 关闭游标
	 */
	public void close(){
		if(cursor != null)
			cursor.close();
	}
	
	
	/**
	 * @category 从数据库获取String
	 * @param DbStr 列名
	 * @return String 结果
	 */
	public String getStrFromDb(String DbStr){
		// No cursor yields an empty string, the same result as a missing column or a SQL NULL, so
		// callers cannot tell these three cases apart.
		if(cursor == null)
			return "";
		int nColumnIndex = cursor.getColumnIndex(DbStr);
		
		String rString = "";
		// getColumnIndex returns -1 for an unknown column name; calling getString with -1 would
		// throw.
		if(nColumnIndex != -1)
			if(cursor.getString(nColumnIndex) != null)
				rString = cursor.getString(nColumnIndex);
		
		return rString;
	}
	
	
	/**
	 * @category 从数据库获取int
	 * @param DbStr 列名
	 * @return int 结果
	 */
	public int getIntFromDb(String DbStr){
		// -1 here is also a value a real column can hold, so it does not reliably mean that no
		// cursor was given.
		if(cursor == null)
			return -1;
		
		// Unlike getStrFromDb, there is no -1 check, so an unknown column name reaches getInt with
		// index -1.
		int rInt = cursor.getInt(cursor.getColumnIndex(DbStr));
		
		return rInt;
	}
	
	
	/**
	 * @category 从数据库获取Long
	 * @param DbStr 列名
	 * @return long 结果
	 */
	public long getLongFromDb(String DbStr){
		// Same -1 sentinel as getIntFromDb; a stored -1 looks the same to callers.
		if(cursor == null)
			return -1;
		
		long rLong = cursor.getLong(cursor.getColumnIndex(DbStr));
		
		return rLong;
	}
	
	/**
	 * @category  从数据库获取Double
	 * @param DbStr 列名
	 * @return double 结果
	 */
	public double getDoubleFromDb(String DbStr){
		// Same sentinel, returned as -1.0.
		if(cursor == null)
			return -1;
		
		double rDouble = cursor.getDouble(cursor.getColumnIndex(DbStr));
		
		return rDouble;
	}
}
