/*
 * Loads pages of communities for a category code and keeps the rows gathered so far. The adapter
 * is used to remember the last page index and the server's total count. addDatas skips the request
 * when every row is already loaded, except on page 1; otherwise it sends pageIndex, favCode and
 * the user id. The result handler replaces the list on page 1 or appends to it on later pages,
 * then reports it through onData. Subclasses supply onData and onCompleteUi.
 */
package com.sollalix.activity.communityTagNew;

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

public abstract class CommunityTagNewActivityData {

	protected ArrayList<JavaBeanMyCommunityAdpterData> mList_Communit = null;
	private CommunityTagNewAdpterTT mAdaper = null;

	public CommunityTagNewActivityData(CommunityTagNewAdpterTT mAdapter) {
		mList_Communit = new ArrayList<JavaBeanMyCommunityAdpterData>();
		this.mAdaper = mAdapter;
	}
	
	protected void addDatas(final String favCode,final int pages) 
	{
		// Example: with totalcount 30 and 30 rows held, a request for page 2 only calls
		// onCompleteUi and returns.
		if (mAdaper.getTotalcount() == mList_Communit.size() && pages != 1)
		{
			onCompleteUi();
			return;
		}
		
		// The result handler reads this stored index back, not the pages argument, to choose
		// between replacing and appending.
		mAdaper.setLastPageIndex(pages);
		new GetTagCommunitListAT("二级分类下地所有社团的列表")
		{
			
			@Override
			protected Map<String, Object> getMapRequest()
			{
				Map<String, Object> tempMap = new HashMap<String, Object>();
				tempMap.put("pageIndex", pages); // 页码
				tempMap.put("favCode", favCode); // 社团分类
				tempMap.put("userId", MyAppLication.getUserId_2()); 
				return tempMap;
			}
			
			@Override
			protected void result(String result) 
			{
				// Called first on every result, whether the response is empty, parses or fails.
				onCompleteUi();
				
				if (MyString.isEmptyStr(result)) 
				{
					MyToast.showToastResultErr();
					// On an empty response the current list is sent again, so the adapter keeps
					// what it was showing.
					onData(mList_Communit);
				} 
				else
				{
					try 
					{
						MyBaseJavaBean<ArrayList<JavaBeanMyCommunityAdpterData>> bean = new Gson()
								.fromJson(result,
										new MyTypeToken<MyBaseJavaBean<ArrayList<JavaBeanMyCommunityAdpterData>>>() {}.getType());
						
						
						
						if (mAdaper.getLastPageIndex() == 1)
						{
							// Cleared after parsing but before the null check, so a page-1
							// response that parses to null leaves the list empty.
							mList_Communit.clear();
						}
						
						if (bean != null)
						{
							// The stored total feeds the all-loaded check in the next addDatas
							// call.
							mAdaper.setTotalcount(bean.totalcount);
							if (mAdaper.getLastPageIndex() == 1)
							{
								// Null data on page 1 keeps the list that was just cleared.
								mList_Communit = bean.data != null ? bean.data : mList_Communit;
							}
							else
							{
								mList_Communit.addAll(bean.data);
							}
							
							MyLog.d(this, "bean:" + bean.toString());
						}
						onData(mList_Communit);
						
					} 
					catch (Exception e)
					{
						e.printStackTrace();
						onData(mList_Communit);
					}
				}
			}

		}.execute();
	}

	protected abstract void onData(ArrayList<JavaBeanMyCommunityAdpterData> listCommunitJavaBean);

	protected abstract void onCompleteUi();
}
