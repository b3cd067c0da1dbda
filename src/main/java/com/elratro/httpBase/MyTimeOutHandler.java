/*
 * Turns timeout codes into a toast for the user through one registered handler. sendTimeOutType
 * stores the context and hands the code to that handler as an empty message, and
 * myTimeOutHandlerMessage maps the code to a toast text. The handler and context are statics of
 * this class alone, so registering a handler with MyHttpTimeOutHandler does not enable sending
 * here.
 */
package com.elratro.httpBase;

import android.content.Context;
import android.os.Message;

import com.elratro.handler.MyHandler;
import com.elratro.toast.MyToast;

/**
 * Description:
 * 网络请求超时处理-Handler
 * <br/><br/>
 */
public class MyTimeOutHandler extends MyHandler {
    /**
     * 请求超时时间
     */
    public static final int Request_TimeOut_Millis = 30 * 1000;
    /**
     * 连接超时时间
     */
    public static final int Connect_TimeOut_Millis = 40 * 1000;
    /**
     * 网络访问超时时间
     */
    public static final int NetWork_TimeOut_Millis = 50 * 1000;

    /**
     * Holds the context from the most recent send. It is read when the message is handled, so a
     * later send can change the context used for an earlier toast.
     */
    public static Context mContext = null;
    public static final int Request_TimeOut = 99990;
    public static final String Request_TimeOut_Exception = "请求超时异常!";
    public static final int Connect_TimeOut = 99991;
    public static final String Connect_TimeOut_Exception = "连接超时异常!";
    public static final int NetWork_TimeOut = 99992;
    public static final String NetWork_TimeOut_Exception = "网络访问超时!";

    public static final int ShowBuilder = 1001;
    private static MyHandler mMyTimeOutHandler = null;

    public MyTimeOutHandler() {
        super();
    }

    /**
     * 消息处理
     * Description:
     * <p/>
     * <br/>
     **@param msg
     **/
    public static void myTimeOutHandlerMessage(Message msg) {
        // Codes other than the three timeout codes, ShowBuilder included, are ignored.
        switch (msg.what) {
            case Request_TimeOut:
                MyToast.showToast(mContext, Request_TimeOut_Exception);
                break;
            case Connect_TimeOut:
                MyToast.showToast(mContext, Connect_TimeOut_Exception);
                break;
            case NetWork_TimeOut:
                MyToast.showToast(mContext, NetWork_TimeOut_Exception);
                break;
        }
    }

    public static void sendTimeOutType(int intType, Context context) {
        mContext = context;
        if (mMyTimeOutHandler != null) {
            // With no registered handler the code is dropped, although the context is still
            // stored.
            mMyTimeOutHandler.sendEmptyMessage(intType);
        }
    }

    /**
     * Replaces any earlier handler; null turns sending off.
     */
    public static void registerTimeOutHandler(MyHandler myHandler) {
        mMyTimeOutHandler = myHandler;
    }
}
