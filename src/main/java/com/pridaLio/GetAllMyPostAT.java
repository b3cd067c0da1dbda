/*
 * POST task for the "getAllMyPost" endpoint that parses the reply into a list of
 * JavaBeanCommunityVideoData plus a total count. A reply code of 0 or 1003 counts as success and
 * reaches onComplete. An empty reply or any other code goes to onFailure. No progress dialog is
 * shown.
 */
package com.pridaLio;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.caldaRen.JavaBeanCommunityVideoData;
import com.elratro.httpBase.MyHttpBasePostAsyncTask;
import com.elratro.httpBaseJavabean.MyBaseJavaBean;
import com.elratro.httpBaseJavabean.MyTypeToken;
import com.elratro.servlet.MyServletUrls;

import java.util.List;

public abstract class GetAllMyPostAT  extends MyHttpBasePostAsyncTask {

    public GetAllMyPostAT()
    {
        super("1-50.getAllMyPost_我的发帖");
    }

    @Override
    protected String getUrl()
    {
        return MyServletUrls.UrlAddress + "getAllMyPost";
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
            MyBaseJavaBean<List<JavaBeanCommunityVideoData>> bean = gson.fromJson(result, new MyTypeToken<MyBaseJavaBean<List<JavaBeanCommunityVideoData>>>()
            {
            }.getType());

            // Both 0 and 1003 are treated as success; in either case the data list, which may be
            // null, and bean.totalcount go to onComplete.
            if (bean != null && (bean.code == 0||bean.code==1003))
            {
                onComplete(bean.data , bean.totalcount);
            }
            else
            {
                onFailure(bean.message, bean.code);
            }
        }
    }

    public abstract void onFailure(String error, int code);

    public abstract void onComplete(List<JavaBeanCommunityVideoData> data ,int totalCount);

}
