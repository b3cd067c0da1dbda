/*
 * Loads community activity posts page by page from GetCommunitActivityListAT into one list and
 * passes that list to a subclass through onData. addDatas either answers from memory when every
 * item is already loaded, or records the page and sends pageIndex and communitId. The result
 * callback parses the JSON, replaces the list on page 1 or appends to it otherwise, and records
 * totalcount. Each branch shown ends in onData, including empty and unparseable responses.
 */
package com.sollalix.activity.communityDetail.activityFragment;

import com.google.gson.Gson;
import com.pridaLio.GetCommunitActivityListAT;
import com.caldaRen.JavaBeanCommunityVideoData;
import com.elratro.httpBaseJavabean.MyBaseJavaBean;
import com.elratro.httpBaseJavabean.MyTypeToken;
import com.elratro.log.MyLog;
import com.elratro.string.MyString;
import com.elratro.toast.MyToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public abstract class ActivityCommunityActivityData {

	/**
	 * Holds every item loaded so far. A page-1 response with data replaces this instance entirely,
	 * so holders of the old reference stop seeing updates.
	 */
	protected ArrayList<JavaBeanCommunityVideoData> mArrayList = null;
	/**
	 * Read by the result callback to choose between replacing and appending, and by the fragment
	 * to skip repeat requests for the same page.
	 */
	protected int mInt_pageIndex = 1;
	/**
	 * Starts at -1, so the all-loaded check cannot match before the first response arrives.
	 */
	private int mInt_totalcount = -1;

	public ActivityCommunityActivityData() {
		mArrayList = new ArrayList<JavaBeanCommunityVideoData>();
	}

	protected void addDatas(final String comminutId, final int pages) {
		// Page 1 always refetches so that refresh still works. Example: with totalcount 20, 20
		// items loaded and page 3 requested, the current list is returned and no request is sent.
		if (mInt_totalcount == mArrayList.size() && pages != 1) {
			onData(mArrayList);
		} else {
			// Set before execute because the callback reads this field, not pages.
			mInt_pageIndex = pages;
			new GetCommunitActivityListAT() {
				@Override
				protected Map<String, Object> getMapRequest() {
					Map<String, Object> tempMap = new HashMap<String, Object>();
					tempMap.put("pageIndex", pages);
					tempMap.put("communitId", comminutId);
					return tempMap;
				}

				@Override
				protected void result(String result) {
					// An empty response shows the generic error toast and still calls onData, so
					// the list's refresh state still ends.
					if (!MyString.isEmptyStr(result)) {
						try {
							MyBaseJavaBean<ArrayList<JavaBeanCommunityVideoData>> bean = new Gson()
									.fromJson(
											result,
											new MyTypeToken<MyBaseJavaBean<ArrayList<JavaBeanCommunityVideoData>>>() {
											}.getType());

							// 1.判断是否是刷新
							if (mInt_pageIndex == 1) {
								mArrayList.clear();// 移除所有数据
							}

							// 2.判断请求是否有结果
							if (bean != null) {
								mInt_totalcount = bean.totalcount;// 获取到总条目数

								// 3.获取数据,将数据添加到list中
								if (mInt_pageIndex == 1) {
									// 刷新
									mArrayList = bean.data != null ? bean.data : mArrayList;
								} else {
									// 加载更多
									mArrayList.addAll(bean.data);
								}
								MyLog.d(this,
										"bean:" + bean.toString());
							}
							// On page 1 with a null bean, the list has already been cleared, so an
							// empty list is delivered.
							onData(mArrayList);
						} catch (Exception e) {
							e.printStackTrace();
							// fromJson throws before the page-1 clear, so the previous list is
							// delivered unchanged.
							onData(mArrayList);
						}
					} else {
						MyToast.showToastResultErr();
						onData(mArrayList);
					}
				}
			}.execute();
		}
	}
	protected abstract void onData(ArrayList<JavaBeanCommunityVideoData> arrayList);
}
