/*
 * Fetches pages of communities for a category code and keeps the merged list, using the adapter to
 * hold the server total and the last requested page. Subclasses get each result through onData and
 * stop the refresh indicator through onCompleteUi. Every response path calls onCompleteUi first
 * and then onData. Page 1 always goes out and replaces the list, while later pages are appended.
 */
package com.sollalix.activity.communityTag;

import com.google.gson.Gson;
import com.pridaLio.GetTagCommunitListAT;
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

public abstract class CommunityTagActivityData {

	protected ArrayList<JavaBeanMyCommunityAdpterData> mList_Communit = null;
	private CommunityTagAdpterTT mAdaper = null;

	public CommunityTagActivityData(CommunityTagAdpterTT mAdaper) {
		mList_Communit = new ArrayList<JavaBeanMyCommunityAdpterData>();
		this.mAdaper = mAdaper;
	}

	protected void addDatas(final String favCode,final int pages) {
		// 数据已全部加载
		if (mAdaper.getTotalcount() == mList_Communit.size() && pages != 1) {
			// Any page other than 1 stops here once the loaded count equals the server total, for
			// example 20 of 20, but the refresh view is still told to finish.
			onCompleteUi();
			return;
		} else {
			// 请求该页数据
			mAdaper.setLastPageIndex(pages);
			// The page was saved on the adapter just before this, and the callback reads it back
			// to choose between replacing and appending; a newer call overwrites it.
			new GetTagCommunitListAT("二级分类下地所有社团的列表") {
				@Override
				protected Map<String, Object> getMapRequest() {
					Map<String, Object> tempMap = new HashMap<String, Object>();
					tempMap.put("pageIndex", pages);
					tempMap.put("favCode",favCode);
					tempMap.put("userId", MyAppLication.getUserId_2());
					return tempMap;
				}

				@Override
				protected void result(String result) {
					// The refresh indicator is stopped before parsing, whatever the outcome.
					onCompleteUi();
					if (MyString.isEmptyStr(result)) {
						MyToast.showToastResultErr();
						// On an empty response the current list is passed on unchanged, so the
						// screen keeps its rows.
						onData(mList_Communit);
					} else {
						try {
							MyBaseJavaBean<ArrayList<JavaBeanMyCommunityAdpterData>> bean = new Gson().fromJson(result,
									new MyTypeToken<MyBaseJavaBean<ArrayList<JavaBeanMyCommunityAdpterData>>>() {
									}.getType());

							if (mAdaper.getLastPageIndex() == 1) {
								mList_Communit.clear();
							}

							if (bean != null) {
								mAdaper.setTotalcount(bean.totalcount);
								if (mAdaper.getLastPageIndex() == 1) {
									// A page-1 response without data keeps the just-cleared list
									// rather than setting it to null.
									mList_Communit = bean.data != null ? bean.data : mList_Communit;
								} else {
									mList_Communit.addAll(bean.data);
								}
								MyLog.d(this, "bean:" + bean.toString());
							}

							onData(mList_Communit);
						} catch (Exception e) {
							e.printStackTrace();
							onData(mList_Communit);
						}
					}
				}
			}.execute();
		}
	}

	/**
	 * 更新Ui
	 */
	protected abstract void onCompleteUi();

	/**
	 * 设置数据
	 * 
	 * @param list
	 */
	protected abstract void onData( ArrayList<JavaBeanMyCommunityAdpterData> list);
}
