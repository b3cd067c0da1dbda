/*
 * Lazily builds one shared Baidu location option set, with GPS on, bd09ll coordinates, full
 * address, hourly scans, network first, up to ten POIs and no cache.
 */
package com.elratro.location;

import com.baidu.location.LocationClientOption;

public class MyBDLocationClientOption
{
	private static LocationClientOption mOption = null;

	private MyBDLocationClientOption()
	{
		// The private constructor fills the static field as a side effect, and getInstance relies
		// on that instead of keeping the new object.
		mOption = new LocationClientOption();
		mOption.setOpenGps(true);// 打开gps
		mOption.setCoorType("bd09ll"); // 设置坐标类型
		mOption.setAddrType("all");// 返回的定位结果包含地址信息
		mOption.setScanSpan(MyGetBDLocationTime.mIntGetLocationTime1h);// 设置发起定位请求的间隔时间为1小时
		mOption.setServiceName("com.baidu.location.service_v2.9");
		mOption.setPriority(LocationClientOption.NetWorkFirst); // 设置定位优先级,网络优先
		mOption.setPoiNumber(10); // 最多返回POI个数
		mOption.disableCache(true); // 禁止缓存定位信息
	}

	public static LocationClientOption getInstance()
	{
		if (mOption == null)
		{
			new MyBDLocationClientOption();
		}
		return mOption;
	}

	/**
	 * After clearing, the next getInstance builds fresh defaults, which undoes any setOpenGps
	 * changes callers made.
	 */
	public static void removeInstance()
	{
		if (mOption != null)
		{
			mOption = null;
		}
	}
}
