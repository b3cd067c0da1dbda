/*
 * Holds the names and current values of thirteen common request parameters as mutable static
 * strings, and builds them into either a name-value list or a map. Each builder first calls
 * onRefresh, which copies fresh values from the phone-info, application and location statics into
 * the Value_ fields. Every value is then URL-encoded as UTF-8 before it is stored. Because the
 * values sit in shared static fields, concurrent callers refresh and read the same fields.
 */
package com.elratro.httpBase;

import com.elratro.application.MyAppLication;
import com.elratro.location.MyBDLocationInfo;
import com.elratro.phoneInfo.MyPhoneInfo;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * Description:  网络服务接口访问公共参数设置类
 * <br/><br/>
 */
public class MyHttpBaseServletPublicParamsKeyValues {
    /**
     * KEY:版本号
     */
    public static String Key_version = "version";
    /**
     * KEY:手机型号
     */
    public static String Key_phoneVersion = "phoneversion";
    /**
     * KEY:系统类型
     */
    public static String Key_mobileType = "mobiletype";
    /**
     * KEY:系统版本
     */
    public static String Key_systemVersion = "systemversion";
    /**
     * KEY:	设备号
     */
    public static String Key_deviceId = "deviceid";
    /**
     * KEY:	个推设备号
     */
    public static String Key_getuild = "getuiid";
    /**
     * KEY:	日期
     */
    public static String Key_appDate = "appdate";
    /**
     * KEY:	用户ID
     */
    public static String Key_userId = "userid";
    /**
     * KEY:客户端的身份认证码
     */
    public static String Key_accessToken = "accesstoken";
    /**
     * KEY:	城市CODE
     */
    public static String Key_cityId = "cityid";
    /**
     * KEY:	经度
     */
    public static String Key_longitude = "longitude";
    /**
     * KEY:	纬度
     */
    public static String Key_latitude = "latitude";
    /**
     * KEY:	软件版本
     */
    public static String Key_softVersion = "softversion";

    /**
     * KEY:版本号
     */
    public static String Value_version = "";
    /**
     * KEY:手机型号
     */
    public static String Value_phoneVersion = "";
    /**
     * KEY:系统类型 1：android
     */
    public static String Value_mobileType = "";
    /**
     * KEY:系统版本
     */
    public static String Value_systemVersion = "";
    /**
     * KEY:设备号
     */
    public static String Value_deviceId = "";
    /**
     * KEY:个推号
     */
    public static String Value_getuiId = "";
    /**
     * KEY:日期
     */
    public static String Value_appDate = "";
    /**
     * KEY:用户ID
     */
    public static String Value_userId = "";
    /**
     * KEY:客户端的身份认证码
     */
    public static String Value_accessToken = "";
    /**
     * KEY:城市CODE
     */
    public static String Value_cityId = "";
    /**
     * KEY:经度
     */
    public static String Value_longitude = "";
    /**
     * KEY:	纬度
     */
    public static String Value_latitude = "";
    /**
     * KEY:软件版本
     */
    public static String Value_softVersion = "";

    /**
     * Charset name used for every URL encode and decode in this package, so changing it changes
     * the encoding of all headers, query strings and bodies.
     */
    public static String UTF8 = "UTF-8";


    /**
     * Overwrites every Value_ field from its source at call time. Fields read straight from
     * MyPhoneInfo and MyBDLocationInfo take whatever those hold, while the ones built with + ""
     * always become text, so a null client id, user id or token becomes the string "null".
     */
    public static void onRefresh() {
        // Protocol version is fixed here, not read from the build.
        Value_version = "1.0";
        Value_phoneVersion = MyPhoneInfo.mStrShouJiXingHao;
        Value_mobileType = "1";
        Value_systemVersion = MyPhoneInfo.mStrXiTongBanBenHao;
        Value_deviceId = MyPhoneInfo.mStrDeviceId;
        Value_getuiId = MyAppLication.getClientId() + "";
        // Current time in milliseconds as decimal text, so it changes on every refresh, for
        // example a 13-digit number.
        Value_appDate = System.currentTimeMillis() + "";
        Value_userId = MyAppLication.getUserId_2() + "";
        Value_accessToken = MyAppLication.getAccessToken() + "";
        Value_cityId = MyBDLocationInfo.mStrCityCode;
        Value_longitude = MyBDLocationInfo.mStrLongitude;
        Value_latitude = MyBDLocationInfo.mStrLatitude;
        // The double is turned into text by concatenation, so 2.0 gives "2.0", not "2".
        Value_softVersion = MyPhoneInfo.mDoubleRuanJianBanBenHao + "";

    }

    /**
     * 系统公共参数
     * @return
     */
    public static List<NameValuePair> getListParams() throws UnsupportedEncodingException {
        // Refreshing first makes the time, token and location reflect the moment of this call
        // rather than an earlier one.
        onRefresh();
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        // Values are encoded once here; for example "116.3" stays unchanged and "a b" becomes
        // "a+b".
        params.add(new BasicNameValuePair(Key_version, URLEncoder.encode(Value_version, UTF8)));
        params.add(new BasicNameValuePair(Key_phoneVersion, URLEncoder.encode(Value_phoneVersion, UTF8)));
        params.add(new BasicNameValuePair(Key_mobileType, URLEncoder.encode(Value_mobileType, UTF8)));
        params.add(new BasicNameValuePair(Key_systemVersion, URLEncoder.encode(Value_systemVersion, UTF8)));
        params.add(new BasicNameValuePair(Key_deviceId, URLEncoder.encode(Value_deviceId, UTF8)));
        params.add(new BasicNameValuePair(Key_getuild, URLEncoder.encode(Value_getuiId, UTF8)));
        params.add(new BasicNameValuePair(Key_appDate, URLEncoder.encode(Value_appDate, UTF8)));
        params.add(new BasicNameValuePair(Key_userId, URLEncoder.encode(Value_userId, UTF8)));
        params.add(new BasicNameValuePair(Key_cityId, URLEncoder.encode(Value_cityId, UTF8)));
        params.add(new BasicNameValuePair(Key_longitude, URLEncoder.encode(Value_longitude, UTF8)));
        params.add(new BasicNameValuePair(Key_latitude, URLEncoder.encode(Value_latitude, UTF8)));
        params.add(new BasicNameValuePair(Key_softVersion, URLEncoder.encode(Value_softVersion, UTF8)));
        // The access token is added last, after the location and version entries, so it is the
        // final pair in the list and therefore the last header in MyHttpPostParams.setHeader.
        params.add(new BasicNameValuePair(Key_accessToken, URLEncoder.encode(Value_accessToken, UTF8)));
        return params;
    }

    /**
     * 系统公共参数
     * @return
     */
    public static Map<String, Object> getMapParams() throws UnsupportedEncodingException {
        // Same refresh as getListParams, so GET and POST callers each see values current at their
        // own call.
        onRefresh();
        // A HashMap does not keep insertion order, so headers and logged pairs built from this map
        // follow hash iteration order, not the order of the put calls below.
        Map<String, Object> map = new HashMap<String, Object>(); // 参数集合
        map.put(Key_version, URLEncoder.encode(Value_version, UTF8));
        map.put(Key_phoneVersion, URLEncoder.encode(Value_phoneVersion, UTF8));
        map.put(Key_mobileType, URLEncoder.encode(Value_mobileType, UTF8));
        map.put(Key_systemVersion, URLEncoder.encode(Value_systemVersion, UTF8));
        map.put(Key_deviceId, URLEncoder.encode(Value_deviceId, UTF8));
        map.put(Key_getuild, URLEncoder.encode(Value_getuiId, UTF8));
        map.put(Key_appDate, URLEncoder.encode(Value_appDate, UTF8));
        map.put(Key_userId, URLEncoder.encode(Value_userId, UTF8));
        map.put(Key_cityId, URLEncoder.encode(Value_cityId, UTF8));
        map.put(Key_longitude, URLEncoder.encode(Value_longitude, UTF8));
        map.put(Key_latitude, URLEncoder.encode(Value_latitude, UTF8));
        map.put(Key_softVersion, URLEncoder.encode(Value_softVersion, UTF8));
        map.put(Key_accessToken, URLEncoder.encode(Value_accessToken, UTF8));
        return map;
    }

}
