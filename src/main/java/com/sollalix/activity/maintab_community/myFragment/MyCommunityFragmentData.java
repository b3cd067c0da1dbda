/*
 * Loads one user's community list page by page through an asynchronous request and keeps the
 * accumulated list, handing it to the subclass through onData. addDatas either returns the held
 * list when every item is already loaded, or records the page, sends pageIndex and userId, and
 * waits for result. result parses the JSON into a bean carrying totalcount and data. Page 1
 * replaces the list and later pages append to it. Each branch of result ends by calling onData,
 * including failures, so the subclass always gets the current list back.
 */
package com.sollalix.activity.maintab_community.myFragment;

import com.google.gson.Gson;
import com.pridaLio.GetMyCommunitListAT;
import com.caldaRen.JavaBeanMyCommunityAdpterData;
import com.elratro.application.MyAppLication;
import com.elratro.httpBaseJavabean.MyBaseJavaBean;
import com.elratro.httpBaseJavabean.MyTypeToken;
import com.elratro.log.MyLog;
import com.elratro.string.MyString;
import com.elratro.toast.MyToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public abstract class MyCommunityFragmentData {
    
    
    protected int mInt_pageIndex = 1;
    /**
     * Starts at -1, which no list size can equal, so the first call to addDatas always sends a
     * request.
     */
    private int mInt_totalcount = -1;
    
    private ArrayList<JavaBeanMyCommunityAdpterData> mList_Communit = null;
    /**
     * Stamped only when page 1 is requested; nothing in this class reads it.
     */
    protected long mL_lastGetDataTime = -1;
    
    
    public MyCommunityFragmentData() {
        super();
        mList_Communit = new ArrayList<>();
    }
    
    protected void addDatas(int pages) {
        // All items already loaded: hand back the cached list instead of requesting more
        if(mInt_totalcount == mList_Communit.size() && pages != 1){
            onData(mList_Communit);
            return;
        }else{
            // result reads this field, not the request's pages argument, to choose between
            // replacing and appending.
            mInt_pageIndex = pages;
            if(mInt_pageIndex == 1){
                mL_lastGetDataTime = System.currentTimeMillis();
            }
        }
        new GetMyCommunitListAT("查询我的社团列表") {
            
            @Override
            protected Map<String, Object> getMapRequest() {
                Map<String, Object> tempMap = new HashMap<>();
                tempMap.put("pageIndex", pages);
                tempMap.put("userId", MyAppLication.getUserId_2());
                return tempMap;
            }
            
            @Override
            protected void result(String result) {
                if(!MyString.isEmptyStr(result)){
                    try {
                        MyBaseJavaBean<ArrayList<JavaBeanMyCommunityAdpterData>> bean = new Gson().fromJson(
                                result, new MyTypeToken<MyBaseJavaBean<ArrayList<JavaBeanMyCommunityAdpterData>>>() {}
                                .getType());
                        if (mInt_pageIndex == 1) {
                            // Cleared before parsing the data, so a page-1 response with a null
                            // bean or null data leaves an empty list.
                            mList_Communit.clear();
                        }
                        if (bean != null) {
                            mInt_totalcount = bean.totalcount;
                            if (mInt_pageIndex == 1) {
                                if(bean.data != null){
                                    // Swaps in the parsed list object, so a list reference handed
                                    // out earlier no longer tracks later pages.
                                    mList_Communit = bean.data;
                                }
                            } else {
                                // A null data field here makes addAll throw, and the catch branch
                                // then shows the error toast and returns the unchanged list.
                                mList_Communit.addAll(bean.data);
                            }
                            MyLog.d(this, "bean:" + bean.toString());
                        }
                        // Subclasses are told even when the bean is null; a parse exception is
                        // reported from the catch below with the held list.
                        onData(mList_Communit);
                    } catch (Exception e) {
                        e.printStackTrace();
                        MyToast.showToastResultErr();
                        onData(mList_Communit);
                    }
                } else {
                    MyToast.showToastResultErr();
                    onData(mList_Communit);
                }
            }
        }.execute();
        
    }
    
    protected abstract void onData(ArrayList<JavaBeanMyCommunityAdpterData> _tempArrayList);
    

}
