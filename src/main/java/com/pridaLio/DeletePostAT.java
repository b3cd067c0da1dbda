/*
 * POST task for the "deletePost" endpoint that turns the reply into onComplete or onFailure.
 * Subclasses implement both callbacks, and no progress dialog is shown.
 */
package com.pridaLio;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.elratro.httpBase.MyHttpBasePostAsyncTask;
import com.elratro.httpBaseJavabean.MyBaseJavaBean;
import com.elratro.httpBaseJavabean.MyTypeToken;
import com.elratro.servlet.MyServletUrls;

public abstract class DeletePostAT extends MyHttpBasePostAsyncTask {

    public DeletePostAT()
    {
        super("1-23.deletePost_删除发帖");
    }

    @Override
    protected String getUrl() {
        return MyServletUrls.UrlAddress + "deletePost";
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
            MyBaseJavaBean<MyBaseJavaBean<Object>> bean = gson.fromJson(result, new MyTypeToken<MyBaseJavaBean<Object>>()
            {
            }.getType());

            // Code 0 passes only the server message to onComplete; any other code passes the
            // message and code to onFailure.
            if (bean != null && bean.code == 0)
            {
                onComplete(bean.message);
            }
            else
            {
                onFailure(bean.message, bean.code);
            }
        }
    }

    public abstract void onFailure(String error, int code);

    public abstract void onComplete(String message);
}
