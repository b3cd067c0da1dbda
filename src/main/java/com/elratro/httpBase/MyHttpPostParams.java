/*
 * Prepares a POST request. setHeader adds the refreshed public parameters, taken from the list
 * builder, as headers. getListPostParams turns the caller's map into an ordered list of
 * URL-encoded name-value pairs for the body, replacing an earlier pair whose name repeats.
 * showMyLog here only logs, decoding each value so it is readable. mMap must be set before
 * getListPostParams is called.
 */
package com.elratro.httpBase;

import android.content.Context;

import com.elratro.log.MyLog;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.message.BasicNameValuePair;

/**
 * Description:  Post请求方式处理类
 * <br/><br/>
 */
public class MyHttpPostParams {
    protected Context mContext = null;
    protected Map<String, Object> mMap = null;
    protected String mUrl = null;
    protected String mStrTag = null;

    /**
     * 构造方法
     * @param context
     * @param url
     * @param map
     */
    public MyHttpPostParams(Context context, String url, Map<String, Object> map, String strTag) {
        mContext = context;
        mUrl = url;
        mMap = map;
        mStrTag = strTag + "___";
    }

    /**
     * Http Post 请求的报文头设置
     * @param myHttpPost
     * @return
     */
    protected HttpPost setHeader(HttpPost myHttpPost) {
        try {
            if (myHttpPost != null) {
                MyHttpBaseServletPublicParams myPublicParams = new MyHttpBaseServletPublicParams();
                // The list order fixes the header order, so the access token header is added last.
                List<NameValuePair> params = myPublicParams.getHttpPostPublicParams(mContext);

                // 系统公共参数设置 - 报文头
                for (int i = 0; i < params.size(); i++) {
                    NameValuePair myNameValuePair = params.get(i);
                    // The list values are already encoded once, so this second encoding turns "a
                    // b" into "a+b" and then into "a%2Bb".
                    myHttpPost.addHeader(myNameValuePair.getName(), URLEncoder.encode(myNameValuePair.getValue(), MyHttpBaseServletPublicParamsKeyValues.UTF8));
                }
                showMyLog("RequestHeader", params);
                return myHttpPost;
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // On a null request or an encoding failure, the request is returned with whatever headers
        // were added so far.
        return myHttpPost;
    }

    /**
     * 参数转换方法
     *
     * @return
     */
    protected List<NameValuePair> getListPostParams() {
        int i = 0;
        List<NameValuePair> params = new ArrayList<NameValuePair>(); // 参数集合
        // mMap is dereferenced here, outside the try, so it must already be set.
        myLogShowD("getListParamsa(): map = " + mMap.toString());
        try {
            Object[] keysMap = mMap.keySet().toArray();
            Object[] valuesMap = mMap.values().toArray();
            for (i = 0; i < mMap.size(); ++i) {
                String tempKey = keysMap[i].toString();
                String tempvalue = valuesMap[i].toString();
                // getKeyIndex scans the whole list on each key, so building n pairs takes on the
                // order of n squared comparisons; -1 means the name is new.
                int myIntHas = getKeyIndex(params, tempKey);
                if(myIntHas != -1) {
                    // set keeps the first pair's position but stores the later value, so keys 1
                    // and "1" yield one pair "1" at the first index.
                    params.set(myIntHas, new BasicNameValuePair(tempKey, URLEncoder.encode(tempvalue, MyHttpBaseServletPublicParamsKeyValues.UTF8)));
                } else{
                    params.add(new BasicNameValuePair(tempKey, URLEncoder.encode(tempvalue, MyHttpBaseServletPublicParamsKeyValues.UTF8)));
                }
                myLogShowD("paramsa[" + i + "] = " + tempKey + ":" + tempvalue);
            }
            showMyLog("RequestBody", params);
            return params;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return params;
    }

    /**
     * 获取Key值对应的索引
     * @param list
     * @param str
     * @return
     */
    private int getKeyIndex(List<NameValuePair> list, String str) {
        // Returns the index of the last pair whose name equals str, or -1 if there is none.
        // Because getListPostParams replaces rather than adds repeats, at most one pair can match.
        int returnIntNum = -1;
        for(int i = 0; i < list.size(); ++i) {
            if(str.equals(list.get(i).getName())) {
                returnIntNum = i;
                myLogShowD("重复的字段：list["+i+"]：Name = "+ str + "；");
            }
        }
        return returnIntNum;
    }

    /**
     * 参数转换方法
     *
     * @return
     */
    private void showMyLog(String strTitle, List<NameValuePair> params) {
        int i = 0;
        // A null list logs nothing.
        if (params != null) {
            myLogShowD(strTitle + "paramsa.size() = " + params.size());
            for (i = 0; i < params.size(); i++) {
                try {
                    // Catching Exception means a malformed percent escape, which makes URLDecoder
                    // throw IllegalArgumentException, only skips that one log line.
                    myLogShowD(strTitle + "paramsa_" + i + " = [" + params.get(i).getName() + ":" + URLDecoder.decode(params.get(i).getValue().toString(), MyHttpBaseServletPublicParamsKeyValues.UTF8) + "]");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    protected void myLogShowI(String str) {
        MyLog.i(this, mStrTag + str + ";");
    }

    /**
     * Every helper prefixes the construction tag and ends the message with ";".
     */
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
