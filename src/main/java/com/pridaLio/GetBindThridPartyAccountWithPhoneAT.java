/*
 * POST task for the "bindThridPartyAccountWithPhone" endpoint. Code 0 calls the abstract onOk. An
 * empty reply or any other code calls onErr, which shows a toast by default and can be overridden.
 * If parsing yields null, neither callback runs.
 */
package com.pridaLio;

import com.google.gson.Gson;
import com.elratro.httpBase.MyHttpBasePostAsyncTask;
import com.elratro.httpBaseJavabean.MyBaseJavaBean;
import com.elratro.httpBaseJavabean.MyTypeToken;
import com.elratro.servlet.MyServletUrls;
import com.elratro.string.MyString;
import com.elratro.toast.MyToast;

public abstract class GetBindThridPartyAccountWithPhoneAT extends MyHttpBasePostAsyncTask
{

    public GetBindThridPartyAccountWithPhoneAT()
    {
        super("1-11.绑定手机号码.note");
    }

    @Override
    protected boolean getIsShowProgressDialog()
    {
        return false;
    }

    @Override
    protected String getUrl()
    {
        return MyServletUrls.UrlAddress + "bindThridPartyAccountWithPhone";
    }

    @Override
    protected void result(String result)
    {
        // An empty reply calls onErr with an empty string, which makes onErr show its default
        // failure toast.
        if (MyString.isEmptyStr(result))
        {
            onErr("");
        }
        else
        {
            Gson gson = new Gson();
            MyBaseJavaBean<Object> bean = gson.fromJson(result, new MyTypeToken<MyBaseJavaBean<Object>>()
            {
            }.getType());

            if (bean != null)
            {
                // Only code 0 is success; every other code passes the server's message to onErr.
                switch (bean.code)
                {
                case 0:
                    onOk();
                    break;
                default:
                    onErr(bean.message);
                    break;
                }
            }
        }
    }

    /**
     * The default handler toasts the server message, or a fixed failure text when the message is
     * null or empty.
     */
    protected void onErr(String message)
    {
        if (MyString.isEmptyStr(message))
        {
            MyToast.showToast("认证失败！");
        }
        else
        {
            MyToast.showToast(message);
        }
    }

    protected abstract void onOk();

}
