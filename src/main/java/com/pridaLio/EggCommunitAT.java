/*
 * POST task for the "eggCommunit" endpoint that parses the reply into a list of JavaBeanEggs. On
 * code 0 the list goes to onComplete; an empty reply or any other code goes to onFailure. No
 * progress dialog is shown.
 */
package com.pridaLio;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.caldaRen.JavaBeanEggs;
import com.elratro.httpBase.MyHttpBasePostAsyncTask;
import com.elratro.httpBaseJavabean.MyBaseJavaBean;
import com.elratro.httpBaseJavabean.MyTypeToken;
import com.elratro.servlet.MyServletUrls;

import java.util.List;

public abstract  class EggCommunitAT extends MyHttpBasePostAsyncTask {

    public EggCommunitAT()
    {
        super("eggCommunit_彩蛋社团详情页");
    }

    @Override
    protected String getUrl() {
        return MyServletUrls.UrlAddress + "eggCommunit";
    }

    @Override
    protected boolean getIsShowProgressDialog()
    {
        return false;
    }

    @Override
    protected void result(String result) {
        // A null or empty reply is reported as a failure with a fixed format-error message and
        // code -500.
        if (TextUtils.isEmpty(result))
        {
            onFailure("返回数据格式错误", -500);
        }
        else
        {
            Gson gson = new Gson();
            // The type token names the full generic type, so Gson fills data with JavaBeanEggs
            // objects and not untyped maps.
            MyBaseJavaBean<List<JavaBeanEggs>> bean = gson.fromJson(result, new MyTypeToken<MyBaseJavaBean<List<JavaBeanEggs>>>()
            {
            }.getType());

            if (bean != null && bean.code == 0)
            {
                // Passes bean.data as parsed; it can be null if the reply has no data field.
                onComplete(bean.data);
            }
            else
            {
                onFailure(bean.message, bean.code);
            }
        }
    }

    public abstract void onFailure(String error, int code);

    public abstract void onComplete(List<JavaBeanEggs> data);
}
