/*
 * Fetches the community list through GetFireCommunitListAT and parses the JSON reply with Gson
 * into a MyBaseJavaBean wrapping the list. It passes the result to the subclass through onData.
 */
package com.sollalix.activity.maintab_community;

import com.google.gson.Gson;
import com.pridaLio.GetFireCommunitListAT;
import com.caldaRen.JavaBeanMyCommunityAdpterData;
import com.elratro.httpBaseJavabean.MyBaseJavaBean;
import com.elratro.httpBaseJavabean.MyTypeToken;
import com.elratro.log.MyLog;
import com.elratro.string.MyString;

import java.util.ArrayList;
import java.util.Map;

public abstract class CommunityActivityData
{
	/**
	 * Starts empty, so onData gets an empty list if the first reply has no usable data.
	 */
	private ArrayList<JavaBeanMyCommunityAdpterData> mList_lastBrowse = null;//最近浏览

	public CommunityActivityData()
	{
		mList_lastBrowse = new ArrayList<JavaBeanMyCommunityAdpterData>();
	}
	protected void addDatas()
	{
		new GetFireCommunitListAT("获取最火的社团列表")
		{
			
			@Override
			protected Map<String, Object> getMapRequest()
			{
				// No request parameters are sent.
				return null;
			}
			
			@Override
			protected void result(String result)
			{
				// An empty reply skips onData altogether.
				if(!MyString.isEmptyStr(result))
				{
					MyBaseJavaBean<ArrayList<JavaBeanMyCommunityAdpterData>> bean = 
							(MyBaseJavaBean<ArrayList<JavaBeanMyCommunityAdpterData>>) new Gson().fromJson(result, new MyTypeToken<MyBaseJavaBean<ArrayList<JavaBeanMyCommunityAdpterData>>>(){}.getType());
					// When parsing gives no bean or no data, the previous list is kept and is
					// still passed to onData.
					if(bean!=null && bean.data!=null)
					{
						mList_lastBrowse = bean.data;
						MyLog.d(this, "bean:"+bean.toString());
					}
					onData(mList_lastBrowse);
				}
				
			}
		}.execute("");
		
		
		
	}

	protected abstract void onData(ArrayList<JavaBeanMyCommunityAdpterData> list);
	
}
