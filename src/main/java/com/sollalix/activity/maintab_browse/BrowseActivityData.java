/*
 * Loads the browse feed page by page through GetBrowseListAT, keeps the rows in mArrayList and
 * reports every outcome, success or failure, through the abstract onData. The constructor reads
 * the saved preference tags as the fallback favCode. Page 1 replaces the list and later pages
 * append to it.
 */
package com.sollalix.activity.maintab_browse;

import com.google.gson.Gson;
import com.pridaLio.GetBrowseListAT;
import com.caldaRen.JavaBeanBrowseData;
import com.elratro.Preference.MySPSelectSexOrTag;
import com.elratro.Preference.SelectSexOrTag;
import com.elratro.httpBaseJavabean.MyBaseJavaBean;
import com.elratro.httpBaseJavabean.MyTypeToken;
import com.elratro.log.MyLog;
import com.elratro.string.MyString;
import com.elratro.toast.MyToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public abstract class BrowseActivityData
{
	protected ArrayList<JavaBeanBrowseData> mArrayList = null;
	private SelectSexOrTag selectSexOrTag=null;
	private String mStr_favCode="";
	// 当前页码
	public int mInt_pageIndex = 1;
	/**
	 * Stays -1 until a response arrives, so the first call can never match the list size and
	 * always fetches.
	 */
	private int mInt_totalcount = -1;

	public BrowseActivityData(){
		mArrayList = new ArrayList<JavaBeanBrowseData>();
		selectSexOrTag = MySPSelectSexOrTag.getInstance().getSelectSexOrTag();	
		mStr_favCode=selectSexOrTag.getTags();
	}

	public void addDatas(final String favCode,final int pages)
	{
		// Once the server total equals the rows held, later pages resolve without a request; e.g.
		// total 20 with 20 rows and pages 3 just re-delivers the list. Page 1 always fetches.
		if (mInt_totalcount == mArrayList.size() && pages!=1)
		{
			onData(mArrayList);
		}
		else
		{
			// Stored before the request so result can tell page 1, which clears and replaces, from
			// later pages, which append.
			this.mInt_pageIndex = pages;
			new GetBrowseListAT()
			{
				@Override
				protected void result(String result)
				{
					if (!MyString.isEmptyStr(result))
					{
						try
						{
							MyBaseJavaBean<ArrayList<JavaBeanBrowseData>> bean = (MyBaseJavaBean<ArrayList<JavaBeanBrowseData>>) new Gson().fromJson(result,
								new MyTypeToken<MyBaseJavaBean<ArrayList<JavaBeanBrowseData>>>()
								{
								}.getType());

							if (mInt_pageIndex == 1)
							{
								mArrayList.clear();
							}
							
							if (bean != null)
							{
								mInt_totalcount = bean.totalcount;
								if (mInt_pageIndex == 1)
								{
									// Keeps the cleared list when the response has no data.
									mArrayList = bean.data != null ? bean.data : mArrayList;
								}
								else
								{
									mArrayList.addAll(bean.data);
								}
								MyLog.d(this, "bean:" + bean.toString());
							}
							onData(mArrayList);
						}
						catch (Exception e)
						{
							e.printStackTrace();
							onData(mArrayList);
						}
					}
					else
					{
						// An empty response shows the generic error toast and re-delivers the
						// unchanged list.
						MyToast.showToastResultErr();
						onData(mArrayList);
					}
				}

				@Override
				protected Map<String, Object> getMapRequest()
				{
					Map<String, Object> map = new HashMap<String, Object>();
					map.put("type", 0);
					map.put("favCode", favCode);
					// An empty favCode is replaced by the preference tags read in the constructor.
					if(MyString.isEmptyStr(favCode)){
						map.put("favCode", mStr_favCode);
					}
					map.put("pageIndex", pages);
					return map;
				}				
			}.execute();
		}
	}

	protected abstract void onData(ArrayList<JavaBeanBrowseData> mArrayList);
}
