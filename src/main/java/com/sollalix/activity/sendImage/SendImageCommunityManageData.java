/*
 * Loads the current user's community list page by page from the server. addDatas either hands back
 * the cached list at once when every entry is loaded, or runs GetMyCommunitListAT with the page
 * index and user id. The JSON reply is parsed with Gson into MyBaseJavaBean; page 1 replaces the
 * list and later pages are appended. Results reach the subclass through onData. The constructor
 * creates mList_Communit so that addDatas can read its size before any load.
 */
package com.sollalix.activity.sendImage;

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

public abstract class SendImageCommunityManageData {

	/** 当前第几页 */
	public int mInt_pageIndex = 1;

	/** 数据总数 */
	private int mInt_totalcount = -1;

	/** 数据List */
	public ArrayList<JavaBeanMyCommunityAdpterData> mList_Communit = null;

	/** 最后一次获取数据的时间 */
	public long mL_lastGetDataTime = -1;

	/** 数据回调接口 */
	public abstract void onData(ArrayList<JavaBeanMyCommunityAdpterData> mList_PersonTimeLineIndex);

	/** 请求数据 */
	protected void addDatas(final int pageIndex) {
		// Skips the request when all entries are loaded, except for page 1, which always reloads;
		// with totalcount 20, 20 entries loaded and page 3 requested, onData gets the cached list
		// at once.
		if ((mInt_totalcount == mList_Communit.size()) && (pageIndex != 1)) {
			onData(mList_Communit);
		} else {
			mInt_pageIndex = pageIndex;

			if (mInt_pageIndex == 1) {
				mL_lastGetDataTime = System.currentTimeMillis();
			}
			
			new GetMyCommunitListAT("查询我的社团列表"){

				@Override
				protected void result(String result) {
					if (!MyString.isEmptyStr(result)) {
						try {
							Gson mGson = new Gson();

							MyBaseJavaBean<ArrayList<JavaBeanMyCommunityAdpterData>> bean = mGson.fromJson(
									result,
									new MyTypeToken<MyBaseJavaBean<ArrayList<JavaBeanMyCommunityAdpterData>>>() {
									}.getType());
							// For page 1 the list is cleared, then replaced by bean.data if
							// present; otherwise it stays empty.
							if (pageIndex == 1) {
								mList_Communit.clear();
							}
							if (bean != null) {
								mInt_totalcount = bean.totalcount;
								if (pageIndex == 1) {
									if (bean.data != null) {
										mList_Communit = bean.data;
									}
								} else if (bean.data != null) {
									mList_Communit
											.addAll(bean.data);
								}
								MyLog.d(this, "bean:" + bean.toString());
							}

							// Called even when the parsed bean is null, so the caller still gets
							// the current list.
							onData(mList_Communit);

						} catch (Exception e) {
							e.printStackTrace();
						}
					} else {
						// An empty reply shows an error toast and returns the list unchanged.
						MyToast.showToastResultErr();
						onData(mList_Communit);
					}
				}


				@Override
				protected Map<String, Object> getMapRequest() {
					Map<String, Object> tempMap = new HashMap<String, Object>();
					tempMap.put("pageIndex", pageIndex);
					tempMap.put("userId", MyAppLication.getUserId_2());
					return tempMap;
				}
				
			}.execute();
		}
	}


	public SendImageCommunityManageData() {
		this.mList_Communit = new ArrayList<JavaBeanMyCommunityAdpterData>();
	}
	
}
