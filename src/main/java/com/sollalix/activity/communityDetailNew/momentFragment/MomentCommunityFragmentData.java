/*
 * Loads a community's posts page by page and keeps the accumulated list for a subclass. addDatas
 * either hands back the cached list or sends a GetCommunitMomentByCommunitListAT request with
 * pageIndex and communitId. The JSON result is parsed with Gson into a MyBaseJavaBean, and page 1
 * replaces the list while later pages append to it. The result reaches the abstract onData.
 */
package com.sollalix.activity.communityDetailNew.momentFragment;

import com.google.gson.Gson;
import com.pridaLio.GetCommunitMomentByCommunitListAT;
import com.caldaRen.JavaBeanCommunityVideoData;
import com.elratro.httpBaseJavabean.MyBaseJavaBean;
import com.elratro.httpBaseJavabean.MyTypeToken;
import com.elratro.log.MyLog;
import com.elratro.string.MyString;
import com.elratro.toast.MyToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public abstract class MomentCommunityFragmentData {

	 /**  当前页  */
    protected int mInt_pageIndex  =1;
    /**  总数量  */
    private int mInt_totalcount = -1;
    
    /** 文章数据  */
    protected ArrayList<JavaBeanCommunityVideoData> mArrayList  = null;
    
    public MomentCommunityFragmentData() {
    	mArrayList = new ArrayList<JavaBeanCommunityVideoData>();
	}
    
   /**
     * 获取更多数据 
     * @param pages 页码
     * @param mStr_comminutId 社区ID
     */
    protected void addDatas(String mStr_comminutId, int pages) {
        // Once every post is loaded, further pages are not requested. For example, with totalcount
        // 20, 20 items and page 3, the same list goes straight back to onData. Page 1 always sends
        // a request.
        if (mInt_totalcount == mArrayList.size() && pages != 1) {
        	onData(mArrayList);
        }else{
        	// Recorded before the request completes, so page checks made while it is still running
        	// already see the new index.
        	mInt_pageIndex= pages;
            new GetCommunitMomentByCommunitListAT() {
                @Override
                protected void result(String result) {
                    if (!MyString.isEmptyStr(result)) {
                        try {
                            MyBaseJavaBean<ArrayList<JavaBeanCommunityVideoData>> myBaseJavaBean = new Gson().fromJson(result, new MyTypeToken<MyBaseJavaBean<ArrayList<JavaBeanCommunityVideoData>>>() {}.getType());
                            // 首页第一页
                            if(pages == 1){
                            	mArrayList.clear();
                            }
                            if(null != myBaseJavaBean){
			                    mInt_totalcount = myBaseJavaBean.totalcount;
			                    // 如果是第一页，则重新add            
			                    if (pages == 1) {
			                        // Page 1 swaps in the parsed list object, or an empty one when
			                        // data is null. Callers should therefore take the list from
			                        // onData rather than keep an earlier reference.
			                        mArrayList = myBaseJavaBean.data != null ? myBaseJavaBean.data : new ArrayList<JavaBeanCommunityVideoData>();
			                    } else {
			                    	// Later pages are appended to what is already loaded, in the
			                    	// order the server returned them.
			                    	mArrayList.addAll(myBaseJavaBean.data);
			                    }
			                    MyLog.d(this, "bean:" + myBaseJavaBean.toString());
                            }

                            onData(mArrayList);
                        } catch (Exception e) {
                            // On a parse exception, only the stack trace is printed and onData is
                            // not called for this request.
                            e.printStackTrace();
                        }
                    } else {
                    	// An empty response shows an error toast and passes back the list already
                    	// held.
                    	MyToast.showToastResultErr();
                    	onData(mArrayList);
                    }
                }

                @Override
                protected Map<String, Object> getMapRequest() {
                    Map<String, Object> tempMap = new HashMap<String, Object>();
                    tempMap.put("pageIndex", pages);
                    tempMap.put("communitId", mStr_comminutId);
                    return tempMap;
                }
            }.execute();
        }
        
    }
    /**
     * Called with the current list after a parsed response, after an empty response, and when
     * everything is already loaded.
     */
    protected abstract void onData(ArrayList<JavaBeanCommunityVideoData> arrayList);
}
