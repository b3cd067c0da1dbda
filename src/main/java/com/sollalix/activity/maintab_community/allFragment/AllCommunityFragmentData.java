/*
 * Fetches the tag-grouped community list through GetAllCommunitListAT and parses the JSON with
 * Gson into a wrapper holding totalcount and data. The rows are kept in one list and reported
 * through onData, which subclasses supply.
 */
package com.sollalix.activity.maintab_community.allFragment;

import com.google.gson.Gson;
import com.pridaLio.GetAllCommunitListAT;
import com.caldaRen.JavaBeanAllCommunityAdpterItemData;
import com.elratro.httpBaseJavabean.MyBaseJavaBean;
import com.elratro.httpBaseJavabean.MyTypeToken;
import com.elratro.log.MyLog;
import com.elratro.string.MyString;

import java.util.ArrayList;
import java.util.Map;

public abstract class AllCommunityFragmentData
{
	/**
	 * Stays -1 until a response sets it, so the cache check cannot match an empty list before the
	 * first load.
	 */
	private int mInt_totalcount = -1;
	private ArrayList<JavaBeanAllCommunityAdpterItemData> mList_lastBrowse = null;

	public AllCommunityFragmentData()
	{
		mList_lastBrowse = new ArrayList<JavaBeanAllCommunityAdpterItemData>();
	}

	protected void addDatas(final boolean isRefresh)
	{
		// Without a refresh, the stored list is reported again with no request when it already
		// holds totalcount rows, e.g. a totalcount of 8 with 8 stored rows.
		if (mInt_totalcount == mList_lastBrowse.size() && isRefresh == false)
		{
			onData(mList_lastBrowse);
			return;
		}
		new GetAllCommunitListAT("按类目分类所有的社团列表")
		{
			@Override
			protected void result(String result)
			{
				// An empty response leaves the stored rows untouched and calls no onData.
				if (!MyString.isEmptyStr(result))
				{
					MyBaseJavaBean<ArrayList<JavaBeanAllCommunityAdpterItemData>> bean = new Gson().fromJson(result, new MyTypeToken<MyBaseJavaBean<ArrayList<JavaBeanAllCommunityAdpterItemData>>>() {}.getType());
					if (isRefresh)
					{
						// Clearing happens only after a non-empty response, so the old rows
						// survive if the request yields nothing. A parse that returns null still
						// leaves the list cleared and reports it empty.
						mList_lastBrowse.clear();
					}
					if (bean != null)
					{
						mInt_totalcount = bean.totalcount;
						mList_lastBrowse.addAll(bean.data);
						MyLog.d(this, "bean:" + bean.toString());
					}
					onData(mList_lastBrowse);
				}
			}

			@Override
			protected Map<String, Object> getMapRequest()
			{
				return null;
			}
		}.execute();
	}

	protected abstract void onData(ArrayList<JavaBeanAllCommunityAdpterItemData> arrayList);
}
