/*
 * Loads, page by page, the communities returned by the management-and-joined query for the current
 * user, and hands the running list to the abstract onData callback. addDatas either answers at
 * once from the list already held or starts an asynchronous request. The response is parsed with
 * Gson into a wrapper that carries the total count and the page data. Page 1 replaces the list and
 * later pages append to it. An empty response shows an error toast and still calls back, while a
 * parse exception only prints its stack trace and makes no callback.
 */
package com.sollalix.activity.sendVideo;

import com.google.gson.Gson;
import com.pridaLio.GetMyManagementAndJoinCommunitListAT;
import com.caldaRen.JavaBeanMyCommunityAdpterData;
import com.elratro.application.MyAppLication;
import com.elratro.httpBaseJavabean.MyBaseJavaBean;
import com.elratro.httpBaseJavabean.MyTypeToken;
import com.elratro.log.MyLog;
import com.elratro.string.MyString;
import com.elratro.toast.MyToast;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public abstract class SendVideoCommunityManageData
{
    // 当前页数
    public int mInt_pageIndex = 1;
    // 总条数
    private int mInt_totalcount = -1;

    // 社团列表
    public ArrayList<JavaBeanMyCommunityAdpterData> mList_Communit = null;

    // 最后一次获取数据时间
    public long mL_lastGetDataTime = -1L;

    public SendVideoCommunityManageData()
    {
        this.mList_Communit = new ArrayList<>();
    }

    public abstract void onData(ArrayList<JavaBeanMyCommunityAdpterData> mList_Communit);

    /**
     * Page 1 always goes to the server. Because the total starts at -1, no call can take the
     * shortcut before a response has set it. For example, with a total of 25, 25 entries held and
     * page 3 asked for, onData runs at once with no request.
     */
    public SendVideoCommunityManageData addDatas(int mInt_pageIndex)
    {
        // 如果总数量==已有数量，则直接回调了
        if (this.mInt_totalcount == this.mList_Communit.size() && mInt_pageIndex != 1)
        {
            this.onData(this.mList_Communit);
        }
        else
        {
            // The page index is stored on the object; the response handler uses the page this
            // call asked for.
            this.mInt_pageIndex = mInt_pageIndex;
            final int requestPageIndex = mInt_pageIndex;
            // Only page 1 stamps mL_lastGetDataTime, so the value records the last full refresh
            // and not the last page load.
            if (this.mInt_pageIndex == 1)
            {
                //记录第一页请求的时间
                this.mL_lastGetDataTime = System.currentTimeMillis();
            }
            // 查询我管理的社团列表
            new GetMyManagementAndJoinCommunitListAT("查询我管理的社团列表")
            {

                @Override
                protected void result(String result)
                {
                    // An empty response still calls onData with the list as it stands, so the
                    // caller is answered either way.
                    if (!MyString.isEmptyStr(result))
                    {
                        try
                        {
                            Type type = new MyTypeToken<MyBaseJavaBean<ArrayList<JavaBeanMyCommunityAdpterData>>>()
                            {
                            }.getType();
                            Gson gson = new Gson();
                            MyBaseJavaBean<ArrayList<JavaBeanMyCommunityAdpterData>> bean = gson.fromJson(result, type);
                            // The list is cleared before the null check on bean. A page-1 reply
                            // that parses to null therefore reports an empty list.
                            if (requestPageIndex == 1)
                            {
                                SendVideoCommunityManageData.this.mList_Communit.clear();
                            }
                            if (bean != null)
                            {
                                // The server's total is kept for the shortcut check at the top of
                                // addDatas.
                                SendVideoCommunityManageData.this.mInt_totalcount = bean.totalcount;
                                if (requestPageIndex == 1)
                                {
                                    // 刷新的
                                    if (bean.data != null)
                                    {
                                        // The list field now refers to the parsed list itself. If
                                        // data is null, the list stays cleared from the step
                                        // above.
                                        SendVideoCommunityManageData.this.mList_Communit = bean.data;
                                    }
                                }
                                else
                                {
                                    // 加载更多的
                                    SendVideoCommunityManageData.this.mList_Communit.addAll(bean.data);
                                }

                                MyLog.d(this, "bean:" + bean.toString());
                            }

                            // Called on the thread that runs result, after the list has been
                            // replaced or extended.
                            SendVideoCommunityManageData.this.onData(SendVideoCommunityManageData.this.mList_Communit);
                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                    }
                    else
                    {
                        // 提示服务器出错
                        MyToast.showToastResultErr();
                        SendVideoCommunityManageData.this.onData(SendVideoCommunityManageData.this.mList_Communit);
                    }

                }

                @Override
                protected Map<String, Object> getMapRequest()
                {
                    Map<String, Object> tempMap = new HashMap<>();
                    // Request parameters: type 0, the current user id and the page asked for.
                    tempMap.put("type", 0);
                    tempMap.put("userId", MyAppLication.getUserId_2());
                    // mInt_pageIndex here is addDatas's parameter, which shadows the field, so the
                    // request sends the page this call asked for.
                    tempMap.put("pageIndex", mInt_pageIndex);
                    return tempMap;
                }
            }.execute();
        }
        // Returns the same object so a call can be chained right after construction.
        return this;
    }

}
