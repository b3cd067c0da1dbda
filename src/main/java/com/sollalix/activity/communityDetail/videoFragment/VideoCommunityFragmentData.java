/*
 * Loads a community's video posts one page at a time and keeps them in one growing list. It tracks
 * the page last requested and the total count the server reports. A response is parsed with Gson;
 * page 1 replaces the list and later pages are appended. Every path through addDatas and result
 * ends by calling onData with the current list, including empty, failed and unparsable responses.
 */
package com.sollalix.activity.communityDetail.videoFragment;

import com.google.gson.Gson;
import com.pridaLio.GetCommunitVideoListAT;
import com.caldaRen.JavaBeanCommunityVideoData;
import com.elratro.httpBaseJavabean.MyBaseJavaBean;
import com.elratro.httpBaseJavabean.MyTypeToken;
import com.elratro.log.MyLog;
import com.elratro.string.MyString;
import com.elratro.toast.MyToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public abstract class VideoCommunityFragmentData {

	protected int mInt_pageIndex = 1;
	/**
	 * Starts at -1, which no list size equals, so the first request always goes out.
	 */
	private int mInt_totalcount = -1;
	protected ArrayList<JavaBeanCommunityVideoData> mArrayList = null;
	public VideoCommunityFragmentData(){
		mArrayList = new ArrayList<JavaBeanCommunityVideoData>();
	}
	protected void addDatas(final String comminutId,final int pages){
		// Stops paging once the server total equals the rows held, as with a total of 20 and 20
		// rows. Page 1 always fetches, so refresh still works.
		if (mInt_totalcount == mArrayList.size() && pages != 1) {//没有更多数据了
			onData(mArrayList);
		} else {
			// Recorded before the request so the fragment can skip a repeat call for this page.
			mInt_pageIndex = pages;
			GetCommunitVideoListAT myDate = new GetCommunitVideoListAT() {

				@Override
				protected void result(String result) {
					if(!MyString.isEmptyStr(result)){
						try {
							Gson gson = new Gson();
							MyBaseJavaBean<ArrayList<JavaBeanCommunityVideoData>> bean = gson.fromJson(result, new MyTypeToken<MyBaseJavaBean<ArrayList<JavaBeanCommunityVideoData>>>(){}.getType());
							if (pages == 1) {
								// The list is cleared before the bean is checked, so a page-1
								// response that parses to null leaves an empty list.
								mArrayList.clear();
							}
							if(bean != null){
								mInt_totalcount = bean.totalcount;
								if (pages == 1) {
									// Page 1 swaps in the server's list object itself; holders of
									// the old reference keep the cleared list.
									mArrayList = bean.data != null ? bean.data : mArrayList;
								} else {
									mArrayList.addAll(bean.data);
								}
								MyLog.d(this, "bean:"+bean.toString());
							}
							onData(mArrayList);
						} catch (Exception e) {
							e.printStackTrace();
							onData(mArrayList);
						}
					}else{
						MyToast.showToastResultErr();
						onData(mArrayList);
					}
				}

				@Override
				protected Map<String, Object> getMapRequest() {
					Map<String, Object> tempMap = new HashMap<String, Object>();
					tempMap.put("pageIndex", pages);
					tempMap.put("communitId", comminutId);
					return tempMap;
				}
			};
			myDate.execute();
		}
	}

	protected abstract void onData(ArrayList<JavaBeanCommunityVideoData> arrayList);

}
