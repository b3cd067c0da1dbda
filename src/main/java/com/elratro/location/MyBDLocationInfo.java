/*
 * Global static holders for the last location result: status, time, accuracy, coordinates as text
 * and as integers, address parts, city code and the SDK version string. Defaults are empty
 * strings, a null time, accuracy -1 and zero integer coordinates, and any code may read or
 * overwrite them.
 */
package com.elratro.location;

public class MyBDLocationInfo
{
	public static String mStrStatus = "";//成功状态
	public static String mStrGetLocType = "";//获取到的位置状态
	public static String mStrTime = "";//获取当前系统时间
	
	public static String  mStrShiJian = null;           //时间
	public static float   mFloatJingQueDu = -1f;            //精确度
	public static String  mStrLatitude = "";               //纬度
	public static String  mStrLongitude = "";              //经度
	public static int  mIntGeoPointLatitude = 0;               //纬度
	public static int  mIntGeoPointLongitude = 0;              //经度
	
	public static String mStrAddress = "";
	public static String mStrSheng = "";//省
	public static String mStrQuXian = "";//区县
	public static String mStrCity = "";//地市
	public static String mStrCityCode = "";//城市编码
	public static String mStrShi = "";//城市
	
	public static String  mStrBaidu_SDK_Version = "";           //百度SDK的版本号
}
