/*
 * Fetches the current user's recommended communities and hands them to a subclass through onData.
 * addDatas runs GetRecommendedCommunitListAT with the user id as its request map. It parses the
 * JSON reply with Gson into a MyBaseJavaBean wrapping the list and keeps the list when present. An
 * empty reply shows an error toast and reports the stored list instead. A parse exception is only
 * printed, and onData is not called.
 */
package com.sollalix.activity.recommendCommunity;

import com.google.gson.Gson;
import com.pridaLio.GetRecommendedCommunitListAT;
import com.caldaRen.JavaBeanMyCommunityAdpterData;
import com.elratro.application.MyAppLication;
import com.elratro.httpBaseJavabean.MyBaseJavaBean;
import com.elratro.httpBaseJavabean.MyTypeToken;
import com.elratro.log.MyLog;
import com.elratro.string.MyString;
import com.elratro.toast.MyToast;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public abstract class RecommendCommunityFragmentData {
	private ArrayList<JavaBeanMyCommunityAdpterData> mList_Communit;
	public RecommendCommunityFragmentData() {
		super();
		// Starts empty and is only ever replaced by non-null data, so onData never receives null
		// from this class.
		mList_Communit = new ArrayList<JavaBeanMyCommunityAdpterData>();
	}
	/**
	 * 获取推荐社团数据
	 */
	protected void addDatas(final int pageNum) {

		new GetRecommendedCommunitListAT() {
			
			@Override
			protected void result(String result) {

				if (MyString.isEmptyStr(result) == false) {
					try {
						Gson gson = new Gson();
						// Anonymous subclass keeps the full generic type for Gson, which a plain
						// class literal would lose.
						Type type = new MyTypeToken<MyBaseJavaBean<ArrayList<JavaBeanMyCommunityAdpterData>>>() {
						}.getType();
						MyBaseJavaBean<ArrayList<JavaBeanMyCommunityAdpterData>> tBaseBean = gson.fromJson(result, type);
						if (tBaseBean != null&&tBaseBean.data != null) {
							// Replaces rather than appends, so each call reports only the latest
							// reply.
							mList_Communit = tBaseBean.data;
							MyLog.d(this, "bean:"+tBaseBean.toString());
						}
						// Also reached when data is null, reporting the previously stored list.
						onData(mList_Communit);
					} catch (Exception e) {
						e.printStackTrace();
					}
				} else {
					// Empty reply: toast, then report whatever list is already held.
					MyToast.showToastResultErr();
					onData(mList_Communit);
				}

			}
			
			
			@Override
			protected Map<String, Object> getMapRequest() {
				Map<String, Object> tempMap = new HashMap<String, Object>();
				// The only request parameter is the current user id.
				tempMap.put("userId", MyAppLication.getUserId_2());
				return tempMap;
			}

		}.execute();

	}
	/**
	 * 数据回掉
	 */
	protected abstract void onData(ArrayList<JavaBeanMyCommunityAdpterData> list);

}
