/*
 * Copies a Baidu location fix into the static fields of MyBDLocationInfo and logs them. The public
 * entry reads the city, address and province, using "" for any that are null, and passes them on
 * only when more than 10 seconds have passed since the last copy. The private method records the
 * time of this copy first, then fills every field, including a city code looked up through
 * MyCityCode and integer coordinates scaled by one million. Each copy ends by writing all the
 * fields to the log in one line.
 */
package com.elratro.location;

import android.content.Context;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.elratro.log.MyLog;
import com.elratro.string.MyString;

public class MySetBDLocationInfo {
	/**
	 * Shared by every caller because it is static. It starts at 0, so the first call always passes
	 * the 10-second check, because the elapsed time is then the whole epoch in milliseconds. Only
	 * mySetMyBaiduLocationInfo updates it.
	 */
	static long lastGetLocationTimeM = 0;// 上次获得的时间

	/** 手动，设置城市和地址 */
	public static void myShouDongSetCityAndAddress(Context context,
			LocationClient mLocClient, BDLocation location) {
		// Empty defaults mean later fields never hold null for city, address or province.
		String tempCity = "";
		String tempAddress = "";
		String tempShen = "";
		// 有可能没有城市, 地址
		if (location.getCity() != null) {
			tempCity = location.getCity(); // 城市
		}
		if (location.getAddrStr() != null) {
			tempAddress = location.getAddrStr(); // 地址
		}
		if (location.getProvince() != null) {
			tempShen = location.getProvince(); // 省
		}
		double latitude = location.getLatitude(); // 纬度
		double longitude = location.getLongitude(); // 经度

		// 距上次设置超过 10 秒才更新
		long elapsed = System.currentTimeMillis() - lastGetLocationTimeM;
		// The check is strict: a fix that arrives exactly 10000 ms after the last copy is dropped,
		// and so is every fix in that window, so the stored fields keep the older values.
		if (elapsed > 10000) {
			mySetMyBaiduLocationInfo(context, mLocClient, location, tempShen,
					tempCity, tempAddress, latitude, longitude);
		}
	}

	private static void mySetMyBaiduLocationInfo(Context context,
			LocationClient mLocClient, BDLocation location, String tempShen,
			String tempCity, String tempAddress, double latitude,
			double longitude) {
		// The time is stamped before any field is filled, so the 10-second window counts from the
		// start of this copy.
		lastGetLocationTimeM = System.currentTimeMillis();
		MyBDLocationInfo.mStrStatus = "OK";
		// Only the GPS type code gives "Gps". Every other location type code is labelled
		// "NetWork".
		MyBDLocationInfo.mStrGetLocType = (location.getLocType() == BDLocation.TypeGpsLocation) ? "Gps"
				: "NetWork";
		MyBDLocationInfo.mStrTime = location.getTime(); // 定位时间
		MyBDLocationInfo.mStrShiJian = System.currentTimeMillis() + ""; // 当前的毫秒
		MyBDLocationInfo.mFloatJingQueDu = location.getRadius(); // 获取定位精准度
		MyBDLocationInfo.mStrLatitude = latitude + "";
		MyBDLocationInfo.mStrLongitude = longitude + "";
		// The cast truncates toward zero. For example, latitude 39.915 gives 39915000, and
		// longitude -116.4 gives -116400000.
		MyBDLocationInfo.mIntGeoPointLatitude = (int) (latitude * 1E6); // geopoint类型使用数据
		MyBDLocationInfo.mIntGeoPointLongitude = (int) (longitude * 1E6);
		MyBDLocationInfo.mStrAddress = tempAddress; // 获取地址
		MyBDLocationInfo.mStrSheng = tempShen; // 省
		MyBDLocationInfo.mStrShi = MyString.getQuDiaoZuiHouWeiSHI(tempCity);
		MyBDLocationInfo.mStrCity = tempCity; // 本地城市

		MyCityCode mySpCityCode = new MyCityCode(context);
		// A new MyCityCode is built on each copy and is given the raw city string, not the trimmed
		// one in mStrShi.
		MyBDLocationInfo.mStrCityCode = mySpCityCode.getCityId(tempCity);

		MyBDLocationInfo.mStrQuXian = (location.getDistrict() == null) ? ""
				: location.getDistrict();
		// Like the district on the line above, a null SDK version is stored as "" so the log line
		// never shows "null" for it.
		MyBDLocationInfo.mStrBaidu_SDK_Version = (null == mLocClient
				.getVersion()) ? "" : mLocClient.getVersion();

		myToString();
	}

	/**
	 * Output goes through MyLog.d, so nothing appears unless log display is on. The labels for the
	 * two geopoint fields say "mStr" although they print int fields.
	 */
	public static void myToString() {
		MyLog.d(
				MyBDMapManager.TAG,
				"MySetBDLocationInfo_myToString:" + "[ " + "mStrStatus = "
						+ MyBDLocationInfo.mStrStatus + ","
						+ "mStrGetLocType = " + MyBDLocationInfo.mStrGetLocType
						+ "," + "mStrTime = " + MyBDLocationInfo.mStrTime + ","
						+ "mStrShiJian = " + MyBDLocationInfo.mStrShiJian + ","
						+ "mFloatJingQueDu = "
						+ MyBDLocationInfo.mFloatJingQueDu + ","
						+ "mStrLatitude = " + MyBDLocationInfo.mStrLatitude
						+ "," + "mStrLongitude = "
						+ MyBDLocationInfo.mStrLongitude + ","
						+ "mStrGeoPointLatitude = "
						+ MyBDLocationInfo.mIntGeoPointLatitude + ","
						+ "mStrGeoPointLongitude = "
						+ MyBDLocationInfo.mIntGeoPointLongitude + ","
						+ "mStrAddress = " + MyBDLocationInfo.mStrAddress + ","
						+ "mStrSheng = " + MyBDLocationInfo.mStrSheng + ","
						+ "mStrQuXian = " + MyBDLocationInfo.mStrQuXian + ","
						+ "mStrCityCode = " + MyBDLocationInfo.mStrCityCode
						+ "," + "mStrCity = " + MyBDLocationInfo.mStrCity + ","
						+ "mStrShi = " + MyBDLocationInfo.mStrShi + ","
						+ "mStrBaidu_SDK_Version = "
						+ MyBDLocationInfo.mStrBaidu_SDK_Version + "]");
	}
}
