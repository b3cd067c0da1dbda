/*
 * Fetches pages of community state records through GetCommunitStateListAT and keeps them in one
 * list that is handed to the subclass's onData. addDatas takes a community id and a page number:
 * page 1 replaces the list and later pages append to it. Every path through addDatas ends in an
 * onData call, including a skipped request, a parse failure and an empty response.
 */
package com.sollalix.activity.communityDetail.stateFragment;

import com.google.gson.Gson;
import com.pridaLio.GetCommunitStateListAT;
import com.caldaRen.JavaBeanCommunityVideoData;
import com.elratro.httpBaseJavabean.MyBaseJavaBean;
import com.elratro.httpBaseJavabean.MyTypeToken;
import com.elratro.log.MyLog;
import com.elratro.string.MyString;
import com.elratro.toast.MyToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public abstract class StateCommunityFragmentData
{
	//页--------------------------------------------------
	protected int mInt_pageIndex = 1;
	
	/**
	 * Stays -1 until a response is parsed, so the end-of-data check cannot match the empty list
	 * before the first fetch.
	 */
	private int mInt_totalcount = -1;	//数据总量
	protected ArrayList<JavaBeanCommunityVideoData> mArrayList = null;		//状态数据

	public StateCommunityFragmentData()
	{
		mArrayList = new ArrayList<JavaBeanCommunityVideoData>();
	}
	
	protected void addDatas(final String comminutId, final int pages)
	{
		//数据到头了（如第一页20个有6个，第二页是12个，当滑动到最后一个的时候如果在判断，就会再次请求第二页）判断是否总数据量与当前list数量一样
		if (mInt_totalcount == mArrayList.size() && pages != 1)
		{
			onData(mArrayList);
		}
		else
		{
			//新增页
			mInt_pageIndex = pages;
			
			new GetCommunitStateListAT()
			{	//->from cloud
				@Override
				protected void result(String result)
				{
					if(!MyString.isEmptyStr(result))
					{
						try
						{	//json Bean解析
							MyBaseJavaBean<ArrayList<JavaBeanCommunityVideoData>> bean = new Gson().fromJson(result, new MyTypeToken<MyBaseJavaBean<ArrayList<JavaBeanCommunityVideoData>>>(){}.getType());

							// Page 1 empties the list before the bean is applied, so a null bean
							// leaves no stale rows behind.
							if (mInt_pageIndex == 1)
							{
								mArrayList.clear();
							}

							if (bean != null)
							{
								mInt_totalcount = bean.totalcount;
								if (mInt_pageIndex == 1)
								{
									mArrayList = bean.data != null ? bean.data : mArrayList;
								}
								else
								{
									mArrayList.addAll(bean.data);
								}

								MyLog.d(this, "bean:" + bean.toString());
							}

							//刷新adpter
							onData(mArrayList);
						}
						catch (Exception e)
						{	//解析异常
							// A parse failure still reaches onData with the list held so far.
							e.printStackTrace();
							onData(mArrayList);
						}
					}
					else
					{	//从服务器解析空数据
						MyToast.showToastResultErr();
						onData(mArrayList);
					}
				}

				@Override
				protected Map<String, Object> getMapRequest()
				{
					Map<String,Object> tempMap = new HashMap<String,Object>();
					tempMap.put("pageIndex", pages);
					tempMap.put("communitId", comminutId);
					return tempMap;
				}

			}.execute();
		}
	}
	
	//回调------------------------------------------------------------------
	protected abstract void onData(ArrayList<JavaBeanCommunityVideoData> list);
}
