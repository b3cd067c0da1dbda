/*
 * Wraps the WeChat SDK for login and capability checks through one IWXAPI shared by all instances
 * and created on first use. Constructing an instance registers the app id; wxLogin then sends an
 * authorization request asking for user info. The public static fields hold token and profile
 * values with empty or default starting values. buildTransaction produces tags that pair a type
 * with the current time.
 */
package com.sollalix.utils;

import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.elratro.ThirdKeys.ThirdPartyUtils;
import com.elratro.application.MyAppLication;
import com.elratro.log.MyLog;
import com.elratro.toast.MyToast;

/**
 * 微信登录工具
 * 
 */
public class WxLoginUtil {
    public static final int THUMB_SIZE = 150;
    /**
     * Static, so every WxLoginUtil instance and every static caller share one API object.
     */
    public static IWXAPI api;
    /**
     * The lowest API level that isWXAppSupportFriendCircle accepts.
     */
    private static final int TIMELINE_SUPPORTED_VERSION = 0x21020001;

    public static String mStrAccessToken = "";
    public static String mStrExpiresIn = "";
    public static String mStrRefreshToken = "";
    public static String mStrOpenID = "";
    public static String mStrScope = "";
    public static String mStrUnionID = "";
    public static String mStrNickName = "";
    public static String mStrHeadImgUrl = "";
    /**
     * The default 2 has the same value as Global.OTERMALE.
     */
    public static int mIntSex = 2;
    public static String mStrCity = "";
    public static String mStrProvince = "";
    public static String mStrCountry = "";
    public static boolean isWXShareOk = false;

    private String PageTag = "WxLoginUtil";
    private String TAG = "WxLogin******";

    /**
     * A failed registration only prints the error and shows a toast, so the object is still
     * created.
     */
    public WxLoginUtil() {
      try {
          getIWXAPI().registerApp(ThirdPartyUtils.getWxAppId());
      } catch (Exception e) {
          e.printStackTrace();
          MyToast.showToast("微信授权异常");
      }
    }

    public static IWXAPI getIWXAPI() {
        // Created on the first call and reused afterwards.
        if (api == null) {
            api = WXAPIFactory.createWXAPI(MyAppLication.getInstance(), ThirdPartyUtils.getWxAppId());
        }

        return api;
    }

    /**
      * 操作:微信登录授权
      */
    public void wxLogin() {
        SendAuth.Req req = new SendAuth.Req();
        // 申请权限
        req.scope = "snsapi_userinfo";
        // 用于保持请求和回调的状态,授权请求可以原样返回
        req.state = "yoju";
        // The authorization result is delivered later through the SDK's response callback, not
        // returned from this call.
        getIWXAPI().sendReq(req);
    }
    
    public boolean isWXAppInstalled() {
        return getIWXAPI().isWXAppInstalled();
    }
    
    public boolean isWXAppSupportAPI() {
        return getIWXAPI().isWXAppSupportAPI();
    }

    public boolean isWXAppSupportFriendCircle() {
        // The starting value is always overwritten by one of the two branches below.
        boolean result = true;
        int wxSdkVersion = getIWXAPI().getWXAppSupportAPI();
        // Compares the installed app's API level with the minimum; the hex form is logged only on
        // success.
        if (wxSdkVersion >= TIMELINE_SUPPORTED_VERSION) {
            result = true;
            MyLog.d(PageTag, TAG + "——wxSdkVersion = " + Integer.toHexString(wxSdkVersion) + "\ntimeline supported");
        } else {
            result = false;
        }
        return result;
    }
    
    /**
     * For example, type "img" at 1000 ms gives "img1000", and a null type gives just "1000".
     */
    public String buildTransaction(final String type) {
        // 分享数据标记+当前时间
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : (type + System.currentTimeMillis());
    }

}
