/*
 * Loads a community's video posts page by page over HTTP into a single list and reports that list
 * through the abstract onData. A fetch happens when page 1 is requested or when the held count
 * differs from the server's total. Otherwise the current list is reported at once. Page 1 clears
 * and refills the list in place; later pages append to it.
 */
package com.sollalix.activity.communityDetailNew.videoFragment;

import com.google.gson.Gson;
import com.pridaLio.GetCourseListByCommunitIdListAT;
import com.caldaRen.JavaBeanCommunityVideoData;
import com.elratro.httpBaseJavabean.MyBaseJavaBean;
import com.elratro.httpBaseJavabean.MyTypeToken;
import com.elratro.log.MyLog;
import com.elratro.string.MyString;
import com.elratro.toast.MyToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

//获取数据
public  abstract class  VideoCommunityFragmentData {
	
	/**
	 * The last page requested. It is set before each fetch and read by the fragment to skip repeat
	 * requests for the same page.
	 */
	protected int mInt_pageIndex = 1;

	/**
	 * Holds -1 until a response arrives, so the first size check always fetches.
	 */
	private int mInt_totalcount =-1;
	
	

	protected ArrayList<JavaBeanCommunityVideoData> mArrayList = null;


	public VideoCommunityFragmentData() {
		mArrayList = new ArrayList<JavaBeanCommunityVideoData>();
	}


	/**
	 * 添加数据
	 */
	protected void addDatas(final String comminutId,final int pages){
		
		// E.g. with a total of 20 and 20 items held, page 3 is not fetched and onData gets the
		// current list, while page 1 is always fetched.
		if(mInt_totalcount!=mArrayList.size() || pages==1){
			mInt_pageIndex = pages;
			// 获取数据
			new GetCourseListByCommunitIdListAT() {
				
				@Override
				protected Map<String, Object> getMapRequest() {
					//放入参数
					Map<String, Object> tempMap = new HashMap<String, Object>();
					tempMap.put("pageIndex", pages);//页数
					tempMap.put("communitId", comminutId);//社区id
					return tempMap;
				}

				/**
				 * 操作结果
				 */
				@Override
				protected void result(String result) {
					
					//如果不为空没有错误，则设置数据
					if( !MyString.isEmptyStr(result) ){
						try {
							MyBaseJavaBean< ArrayList<JavaBeanCommunityVideoData>> bean = new Gson().fromJson(result, new MyTypeToken<MyBaseJavaBean< ArrayList<JavaBeanCommunityVideoData>>>(){}.getType());
							
							//如果是第一页，则清空所有数据
							if(pages == 1){
								mArrayList.clear();
							}
							
							if(bean!=null){
								
								//获取总数
								mInt_totalcount = bean.totalcount;
								
								//把bean数据放入现有数据
								if(pages==1){
									// The first page refills the cleared list in place, so callers
									// holding the list reference see the new data.
									if(bean.data!=null){
										mArrayList.addAll(bean.data);
									}
								}else{
									mArrayList.addAll(bean.data);
								}
								
								MyLog.d(this, "bean:"+bean.toString());
							}
							// Also called when bean is null; for page 1 the list is then empty
							// after the clear.
							onData(mArrayList);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}else{
						// An empty response shows a generic error toast and reports the list
						// unchanged.
						MyToast.showToastResultErr();
						onData(mArrayList);
					}
					
				};
			}.execute();
			
		}else{
			onData(mArrayList);
		}
	
	}
	
	
	/**
	 * 获取数据
	 * @param list
	 */
	protected abstract void onData(ArrayList<JavaBeanCommunityVideoData> list);

}
