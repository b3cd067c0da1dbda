/*
 * Gathers the shared system parameters sent with requests. It returns them as a name-value list
 * for POST and DELETE and as a map for GET, taking both from
 * MyHttpBaseServletPublicParamsKeyValues, which refreshes the values on each call. The Context and
 * isFirst arguments are accepted but the results do not depend on them. A static helper
 * URL-encodes any string as UTF-8.
 */
package com.elratro.httpBase;

import android.content.Context;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;

/**
 * Description:  网络服务接口访问公共参数设置类
 * <br/><br/>
 */
public class MyHttpBaseServletPublicParams {


    /**
     * 系统公共参数
     * @return
     */
    public List<NameValuePair> getHttpPostPublicParams(Context mContext) throws UnsupportedEncodingException {
        List<NameValuePair> params = MyHttpBaseServletPublicParamsKeyValues.getListParams();
        return params;
    }

    /**
     * 系统公共参数
     * @return
     */
    public List<NameValuePair> getHttpDeletePublicParams(Context mContext) throws UnsupportedEncodingException {
        List<NameValuePair> params = MyHttpBaseServletPublicParamsKeyValues.getListParams();
        return params;
    }

    /**
     * 系统公共参数
     * @return
     */
    public Map<String, Object> getHttpGetPublicParams(Context mContext, boolean isFirst) throws UnsupportedEncodingException {
        Map<String, Object> map = MyHttpBaseServletPublicParamsKeyValues.getMapParams();
        return map;
    }

    /**
     * 带中文转换UTF-8编码
     * @param strChina
     * @return
     * @throws UnsupportedEncodingException
     */
    public static String getChinaEncode(String strChina) throws UnsupportedEncodingException {
        // URLEncoder turns a space into "+" and each non-ASCII character into percent-escaped
        // UTF-8 bytes, so "a b" becomes "a+b".
        return URLEncoder.encode(strChina, MyHttpBaseServletPublicParamsKeyValues.UTF8);
    }
}
