/*
 * Builds a path-style URL by appending each list item to the base URL as a slash-separated segment
 * and logging each item with the construction tag. Items are inserted as given, without URL
 * encoding.
 */
package com.elratro.httpBase;

import com.elratro.log.MyLog;

import java.util.ArrayList;

/**
 * Description:  地址栏URL请求方式处理类
 * <br/><br/>
 */
public class MyHttpUrlParams {
    protected ArrayList<String> mListUrl = null;
    protected String mUrl = null;
    protected String mStrTag = "";

    /**
     * 构造方法
     *
     * @param url
     * @param listUrl
     * @param strTag
     */
    public MyHttpUrlParams(String url, ArrayList<String> listUrl, String strTag) {
        mUrl = url;
        mListUrl = listUrl;
        mStrTag = strTag + "___";
    }

    /**
     * 参数转换方法
     *
     * @return
     */
    protected String getHttpUrlParams() {
        StringBuffer stringBuffer = new StringBuffer();
        int i = 0;
        if (mListUrl != null) {
            for (i = 0; i < mListUrl.size(); i++) {
                // For example, mUrl "/user" with ["12", "orders"] gives "/user/12/orders".
                stringBuffer.append("/" + mListUrl.get(i));
                myLogShowD("MyHttpUrlParams_" + i + " = [" + mListUrl.get(i) + "]");
            }
        }
        // A null or empty list returns mUrl unchanged.
        return mUrl + stringBuffer.toString();
    }

    protected void myLogShowI(String str) {
        MyLog.i(this, mStrTag + str + ";");
    }

    protected void myLogShowD(String str) {
        // Each log line is prefixed with the construction tag and ends with ";".
        MyLog.d(this, mStrTag + str + ";");
    }

    protected void myLogShowW(String str) {
        MyLog.w(this, mStrTag + str + ";");
    }

    protected void myLogShowE(String str) {
        MyLog.e(this, mStrTag + str + ";");
    }
}
