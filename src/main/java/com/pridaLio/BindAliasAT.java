/*
 * POST task for the "bindAlias" endpoint that turns the raw reply into one of two callbacks.
 * result parses the reply into MyBaseJavaBean and routes it to onComplete with the server message
 * on code 0, or to onFailure with the message and code otherwise. BindAliasService implements both
 * callbacks.
 */
package com.pridaLio;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.elratro.httpBase.MyHttpBasePostAsyncTask;
import com.elratro.httpBaseJavabean.MyBaseJavaBean;
import com.elratro.httpBaseJavabean.MyTypeToken;
import com.elratro.servlet.MyServletUrls;

public abstract class BindAliasAT extends MyHttpBasePostAsyncTask
{
    public BindAliasAT()
    {
        super("1-19.bindAlias_个推的账号绑定");
    }

    @Override
    protected String getUrl()
    {
        return MyServletUrls.UrlAddress + "bindAlias";
    }

    @Override
    protected boolean getIsShowProgressDialog()
    {
        return false;
    }

    public abstract void onFailure(String error, int code);

    public abstract void onComplete(String msg);

    @Override
    protected void result(String result)
    {
        // A null or empty reply counts as a failure, with a fixed format-error message and code
        // -500.
        if (TextUtils.isEmpty(result))
        {
            onFailure("返回数据格式错误", -500);
        }
        else
        {
            Gson gson = new Gson();
            MyBaseJavaBean<Object> bean = gson.fromJson(result, new MyTypeToken<MyBaseJavaBean<Object>>()
            {
            }.getType());

            // Only code 0 is success, and the server's message text goes to onComplete.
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

}
