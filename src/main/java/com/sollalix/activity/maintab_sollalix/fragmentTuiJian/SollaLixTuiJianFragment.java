/*
 * Shows the recommended tab: a banner, a row of selected short videos and a list of recommended
 * communities. Each is loaded by its own server request and pushed into the view holder
 * SollaLixTuiJianFragmentUI. The holder is created first in myOnCreate, because the request
 * callbacks write into it. Its joinCommunity hook routes to onJoinCommunit, which sends a follow
 * request and, on success, marks the chosen community locally and redraws the list. The three
 * loads run independently with no ordering between them, and each shows its own toast on failure
 * or empty data.
 */
package com.sollalix.activity.maintab_sollalix.fragmentTuiJian;

import com.sollalix.R;
import com.google.gson.Gson;
import com.pridaLio.GetCommunitByRecommendListAT;
import com.pridaLio.GetCourseByRecommendListAT;
import com.pridaLio.GetEggListNewAT;
import com.pridaLio.JoinCommunitAT;
import com.caldaRen.JavaBeanCommunityDetail;
import com.caldaRen.JavaBeanCourseByRecommend;
import com.caldaRen.JavaBeanEggs;
import com.elratro.activityBase.MyBaseFragment;
import com.elratro.application.MyAppLication;
import com.elratro.httpBaseJavabean.MyBaseJavaBean;
import com.elratro.httpBaseJavabean.MyTypeToken;
import com.elratro.string.MyString;
import com.elratro.toast.MyToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SollaLixTuiJianFragment extends MyBaseFragment
{

	private SollaLixTuiJianFragmentUI mFragmentUI = null;
	/**
	 * Holds the last community list delivered by getCommunityData. onJoinCommunit edits and
	 * re-sends this same list, so join positions refer to its indexes.
	 */
	ArrayList<JavaBeanCommunityDetail> mList_Community = new ArrayList<JavaBeanCommunityDetail>();

	@Override
	protected int myInflateLayoutId()
	{
		return R.layout.fragment_sollalix_tuijian;
	}

	@Override
	protected void myOnCreate()
	{
		myFindView();
		myInitData();
		mySetView();
		mySetClickListener();
	}

	@Override
	protected void myFindView()
	{
		mFragmentUI = new SollaLixTuiJianFragmentUI(mActivity, mContext, mContentView)
		{

			@Override
			protected void joinCommunity(String communitId, int position)
			{
				onJoinCommunit(communitId, position);
			}
		};
	}

	@Override
	public void onDestroyView()
	{
		super.onDestroyView();
		// Banner auto-play is stopped when the view is torn down. mFragmentUI is assigned in
		// myFindView during myOnCreate, so it is set by this point.
		mFragmentUI.mSollaLixBanner.stopAutoPlay();
	}

	@Override
	protected void myInitData()
	{
		super.myInitData();
		getBannerData();
		getVideoData();
		getCommunityData();
	}

	private void getBannerData()
	{
		new GetEggListNewAT()
		{

			@Override
			public void onFailure(String errorMsg, int errorCode)
			{
				MyToast.showToast(errorMsg);
			}

			@Override
			public void onComplete(ArrayList<JavaBeanEggs> list, int totalCount)
			{
				if (list != null && list.size() > 0)
				{
					mFragmentUI.mySetBannerData(list);
				}
				else
				{
					MyToast.showToast("暂无Banner数据，敬请期待！");
				}

			}
		}.execute();
	}

	private void getVideoData()
	{
		new GetCourseByRecommendListAT("精选短片")
		{

			@Override
			public void onFailure(String errorMsg, int errorCode)
			{
				MyToast.showToast(errorMsg);
			}

			@Override
			protected Map<String, Object> getMapRequest()
			{
				Map<String, Object> map = new HashMap<String, Object>();
				// This request sends type "10" with no user id, unlike the community request
				// below, which sends both.
				map.put("type", "10");

				return map;
			}

			@Override
			public void onComplete(ArrayList<JavaBeanCourseByRecommend> list, int totalCount)
			{
				if (list != null && list.size() > 0)
				{
					mFragmentUI.mySetVideoData(list);
				}
				else
				{
					MyToast.showToast("暂无精选短片数据，敬请期待！");
				}

			}
		}.execute();
	}

	private void getCommunityData()
	{
		new GetCommunitByRecommendListAT()
		{

			@Override
			public void onFailure(String errorMsg, int errorCode)
			{
				MyToast.showToast(errorMsg);
			}

			@Override
			protected Map<String, Object> getMapRequest()
			{
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("type", "10");
				map.put("userId", MyAppLication.getUserId_2());
				return map;
			}

			@Override
			public void onComplete(ArrayList<JavaBeanCommunityDetail> list, int totalCount)
			{
				// The field is overwritten even when the list is empty or null, so it always
				// mirrors the latest response.
				mList_Community = list;
				if (list != null && list.size() > 0)
				{
					mFragmentUI.mySetCommunityData(list);
				}
				else
				{
					MyToast.showToast("暂无精选社团数据，敬请期待！");
				}

			}
		}.execute();
	}

	private void onJoinCommunit(final String communitId, final int position)
	{
		new JoinCommunitAT("关注社团 ")
		{

			@Override
			protected Map<String, Object> getMapRequest()
			{
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("communitId", communitId);
				map.put("userId", MyAppLication.getUserId_2());
				return map;
			}

			@Override
			protected void result(String result)
			{
				if (MyString.isEmptyStr(result))
				{
					MyToast.showToast("关注社团失败!");
				}
				else
				{
					try
					{
						MyBaseJavaBean<Object> bean = new Gson().fromJson(result, new MyTypeToken<MyBaseJavaBean<Object>>()
						{
						}.getType());
						if (bean != null)
						{
							// Code 0 counts as success: only the entry at the clicked position
							// gets access "2", and then the whole list is sent back to the view.
							// For example, position 1 in a three-item list changes index 1 alone.
							// Any other code just shows the server message.
							switch (bean.code)
							{
							case 0:
								for (int i = 0; i < mList_Community.size(); i++)
								{
									JavaBeanCommunityDetail tempData = mList_Community.get(i);
									if (i == position)
									{
										tempData.access = "2";
										mList_Community.set(i, tempData);
									}
								}
								mFragmentUI.mySetCommunityData(mList_Community);
								MyToast.showToast(bean.message);
								break;

							default:
								MyToast.showToast(bean.message);
								break;
							}
						}
					}
					catch (Exception e)
					{
						e.printStackTrace();
						// A parse failure shows the same failure toast as an empty response.
						MyToast.showToast("关注社团失败!");
					}
				}
			}
		}.execute();
	}
}
