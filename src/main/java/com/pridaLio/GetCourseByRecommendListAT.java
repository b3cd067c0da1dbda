/*
 * Posts to courseByRecommend and parses the reply into a list of JavaBeanCourseByRecommend items
 * with a total count. result rejects empty bodies, parses through the MyBaseJavaBean wrapper and
 * calls onComplete or onFailure, both supplied by a subclass.
 */
package com.pridaLio;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.caldaRen.JavaBeanCourseByRecommend;
import com.elratro.httpBase.MyHttpBasePostAsyncTask;
import com.elratro.httpBaseJavabean.MyBaseJavaBean;
import com.elratro.httpBaseJavabean.MyTypeToken;
import com.elratro.servlet.MyServletUrls;

import java.util.ArrayList;

/**<pre>
 * 获取精选短片  列表
 *
 *
 * </pre>
 * */
public abstract class GetCourseByRecommendListAT extends MyHttpBasePostAsyncTask {

    /**
     * 若调用了 onFailure() 则code == -500表示返回数据格式错误
     */

    public GetCourseByRecommendListAT(String code) {
        super("1-19.精选短片");
    }

    @Override
    protected boolean getIsShowProgressDialog() {
        return false;
    }

    @Override
    protected String getUrl() {
        return MyServletUrls.UrlAddress + "courseByRecommend";
    }

    @Override
    protected void result(String response) {
        // Null and empty bodies both end in onFailure with -500 without calling Gson.
        if (TextUtils.isEmpty(response)) {
            onFailure("返回数据格式错误", -500);
        } else {
            final MyBaseJavaBean<ArrayList<JavaBeanCourseByRecommend>> back = new Gson().fromJson(response, new MyTypeToken<MyBaseJavaBean<ArrayList<JavaBeanCourseByRecommend>>>() {
            }.getType());
            // Only code 0 with a non-null bean succeeds; the else-if order keeps a null bean away
            // from back.message in the last branch.
            if (back != null && back.code == 0) {
                this.onComplete(back.data, back.totalcount);
            } else if (back == null) {
                this.onFailure("返回数据格式错误", -500);
            } else {
                // A reply with code 1003, for instance, arrives here as onFailure(message, 1003).
                this.onFailure(back.message, back.code);
            }
        }
    }

    /**
     * 返回数据
     *
     * @param totalcount 全部数量
     */
    abstract public void onComplete(ArrayList<JavaBeanCourseByRecommend> data, int totalcount);

    /**
     * 失败
     */
    abstract public void onFailure(String errMessage, int codeShort);
}
