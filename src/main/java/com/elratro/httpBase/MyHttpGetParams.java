/*
 * Prepares a GET request from a base URL and a caller's parameter map. setHeader adds the
 * refreshed public parameters to the request as headers, and getHttpGetparams URL-encodes the
 * caller's map and appends it to the URL as a query string. Both paths go through showMyLog, which
 * logs each pair and also builds the "?k=v&k=v" text. Log lines carry the tag given at
 * construction, and mMap must be set before getHttpGetparams is called.
 */
package com.elratro.httpBase;

import android.content.Context;

import com.elratro.log.MyLog;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.client.methods.HttpGet;

/**
 * Description:  GET请求方式处理类
 * <br/><br/>
 */
public class MyHttpGetParams {
    protected Context mContext = null;
    /**
     * Caller's request parameters; read only by getMapGetParams, and never changed.
     */
    protected Map<String, Object> mMap = null;
    protected String mUrl = null;
    protected String mStrTag = "";

    /**
     * 构造方法
     *
     * @param context
     * @param url
     * @param map
     * @param strTag
     */
    public MyHttpGetParams(Context context, String url, Map<String, Object> map, String strTag) {
        mContext = context;
        mUrl = url;
        mMap = map;
        // The "___" suffix separates the caller's tag from the message text in every log line.
        mStrTag = strTag + "___";
    }

    /**
     * Http Get 请求的报文头设置
     * @param myHttpGet
     * @return
     */
    protected HttpGet setHeader(HttpGet myHttpGet) {
        try {
            if (myHttpGet != null) {
                MyHttpBaseServletPublicParams myPublicParams = new MyHttpBaseServletPublicParams();
                Map<String, Object> myMapPublicParams = myPublicParams.getHttpGetPublicParams(mContext, false);

                // 系统公共参数设置 - 报文头
                Object[] keys = myMapPublicParams.keySet().toArray();
                // Pairing keys[i] with values[i] relies on keySet and values iterating in the same
                // order, which holds for the HashMap that getMapParams returns.
                Object[] values = myMapPublicParams.values().toArray();
                for (int i = 0; i<myMapPublicParams.size();i++ ) {
                    String tempKey = keys[i].toString();
                    String tempvalue = values[i].toString();

                    // These values were already encoded in getMapParams, so they are encoded a
                    // second time here: "a b" becomes "a+b" and then "a%2Bb".
                    myHttpGet.addHeader(tempKey, URLEncoder.encode(tempvalue, MyHttpBaseServletPublicParamsKeyValues.UTF8));
                }
                // The query string that showMyLog returns is discarded here; the call only logs
                // the headers.
                showMyLog("RequestHeader", myMapPublicParams);
                return myHttpGet;
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // On a null request or an encoding failure, the request is returned with whatever headers
        // were added before the failure.
        return myHttpGet;
    }

    /**
     * 参数转换方法
     *
     * @return
     */
    protected String getHttpGetparams() {
        Map<String, Object> mapParams = getMapGetParams();
        // The query text is appended directly, so mUrl "/list" with {page: 1} gives
        // "/list?page=1", and an empty map leaves mUrl unchanged.
        return mUrl + showMyLog("getHttpGetparams:", mapParams);
    }

    /**
     * Copies mMap into a new map with each value converted by toString and URL-encoded once; the
     * same index pairing of keys and values as in setHeader applies.
     */
    private Map<String, Object> getMapGetParams() {
        int i = 0;
        Map<String, Object> myMapPublicParams = new HashMap<String, Object>();
        Object[] keys = mMap.keySet().toArray();
        Object[] values = mMap.values().toArray();
        try {
            for (i = 0; i < mMap.size(); i++) {
                String tempKey = keys[i].toString();
                String tempvalue = values[i].toString();

                // Map keys are distinct, so this can only match when two different keys have the
                // same toString, such as 1 and "1"; the later value then replaces the earlier one.
                if(myMapPublicParams.containsKey(tempKey)) {
                    myLogShowD("重复的字段：key[" + tempKey +  "]；");
                }
                myMapPublicParams.put(tempKey, URLEncoder.encode(tempvalue, MyHttpBaseServletPublicParamsKeyValues.UTF8));
                myLogShowD("paramsa[" + i + "] = " + tempKey + ":" + tempvalue);
            }
            return myMapPublicParams;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // If encoding fails, the pairs encoded so far are returned.
        return myMapPublicParams;
    }
    /**
     * 参数转换方法
     *
     * @return
     */
    private String showMyLog(String strTitle, Map<String, Object> mapParams) {
        // Builds the query string from values that are already encoded, with no second encoding.
        // Each value is decoded only for the log line.
        int i = 0;

        StringBuffer stringBuffer = new StringBuffer();
        if (mapParams != null) {
            myLogShowD(strTitle + "paramsa.size() = " + mapParams.size());
            myLogShowD(strTitle + "mUrl= " + mUrl + "、paramsa = [" + mapParams.toString() + "]");
            Object[] keys = mapParams.keySet().toArray();
            Object[] values = mapParams.values().toArray();
            for (i = 0; i < mapParams.size(); i++) {
                String tempKey = keys[i].toString();
                String tempvalue = values[i].toString();

                // The first pair gets "?" and later pairs get "&", which assumes mUrl carries no
                // query of its own.
                if(i == 0) {
                    stringBuffer.append("?" + tempKey + "=" + tempvalue);
                } else {
                    stringBuffer.append("&" + tempKey + "=" + tempvalue);
                }

                try {
                    myLogShowD(strTitle + "paramsa_" + i + " = [" + tempKey + ":" + URLDecoder.decode(tempvalue, MyHttpBaseServletPublicParamsKeyValues.UTF8) + "]");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        }

        // Returns an empty string when the map is null or empty.
        return stringBuffer.toString();
    }

    /**
     * All four log helpers prefix the construction tag and end the message with ";".
     */
    protected void myLogShowI(String str) {
        MyLog.i(this, mStrTag+ str + ";");
    }

    protected void myLogShowD(String str) {
        MyLog.d(this, mStrTag+ str + ";");
    }

    protected void myLogShowW(String str) {
        MyLog.w(this, mStrTag+ str + ";");
    }

    protected void myLogShowE(String str) {
        MyLog.e(this, mStrTag+ str + ";");
    }
}
