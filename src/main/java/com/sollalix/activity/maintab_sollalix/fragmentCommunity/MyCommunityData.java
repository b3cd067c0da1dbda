/*
 * Pages through the current user's community list from a server request and reports the
 * accumulated list to the subclass through onData. Calling addDatas with page 1 restarts the list
 * and records the fetch time, while higher pages append to it. A flag drops calls made while a
 * request is in flight. Once the known total is reached, further pages are answered from the held
 * list without a request.
 */
package com.sollalix.activity.maintab_sollalix.fragmentCommunity;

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

public abstract class MyCommunityData
{

	private boolean hasingGetData = false;
	public int mInt_pageIndex = 1;
	private int mInt_totalcount = -1;
	public ArrayList<JavaBeanMyCommunityAdpterData> mList_Communit = null;
	public long mL_lastGetDataTime = -1;

	public MyCommunityData()
	{
		super();
		mList_Communit = new ArrayList<JavaBeanMyCommunityAdpterData>();
	}

	/**
	 * 功能描述:获取更多数据*
	 * 
	 * @param pages
	 */
	protected void addDatas(final int pages)
	{
		// The total starts at -1, so the first call never takes this shortcut; for example, with a
		// total of 20, 20 entries held and page 3 requested, the held list is returned at once.
		if (mInt_totalcount == mList_Communit.size() && pages != 1)
		{
			onData(mList_Communit);

		}
		else
		{
			if (pages == 1)
			{
				mL_lastGetDataTime = System.currentTimeMillis();
			}
			// A call made while a request is pending does nothing and gets no onData callback.
			if (hasingGetData == false)
			{
				hasingGetData = true;
				mInt_pageIndex = pages;
				new GetMyCommunitListAT("查询我的社团列表")
				{
					@Override
					protected Map<String, Object> getMapRequest()
					{
						Map<String, Object> tempMap = new HashMap<String, Object>();
						tempMap.put("pageIndex", pages);
						tempMap.put("userId", MyAppLication.getUserId_2());
						return tempMap;
					}

					@Override
					protected void result(String result)
					{
						// The flag is cleared first, so any result, even an empty one, allows the
						// next request.
						hasingGetData = false;
						if (MyString.isEmptyStr(result))
						{
							MyToast.showToastResultErr();
							onData(mList_Communit);
						}
						else
						{
							try
							{
								MyBaseJavaBean<ArrayList<JavaBeanMyCommunityAdpterData>> bean = new Gson().fromJson(result,
										new MyTypeToken<MyBaseJavaBean<ArrayList<JavaBeanMyCommunityAdpterData>>>()
										{
										}.getType());

								// Uses the field, which holds this request's page number while it
								// is pending, to decide between replace and append.
								if (mInt_pageIndex == 1)
									mList_Communit.clear();
								if (bean != null)
								{
									mInt_totalcount = bean.totalcount;
									if (mInt_pageIndex == 1)
									{
										if (bean.data != null)
										{
											// On page 1 the parsed list replaces the held one, so
											// a null data field leaves the list that was just
											// cleared, which is empty.
											mList_Communit = bean.data;
										}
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
							}
						}
					}
				}.execute();
			}
		}
	}

	public abstract void onData(ArrayList<JavaBeanMyCommunityAdpterData> listData);

}
