/*
 * Screen that lists the communities under one category code in a grid, with the category name in
 * the title and a search button. myInitData reads the name and favCode from the intent, builds the
 * adapter and the data loader, requests page 1 and attaches the adapter to the grid. The adapter
 * and the loader point at each other: the adapter's page requests go to the loader, and the loader
 * pushes each result back through mySetList. A successful join marks that row as joined in place
 * and redraws it.
 */
package com.sollalix.activity.communityTagNew;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.sollalix.R;
import com.sollalix.activity.communityManageNew.CommunityManageNewActivity;
import com.sollalix.activity.search.SearchActivity;
import com.sollalix.utils.IntentHelper;
import com.google.gson.Gson;
import com.pridaLio.JoinCommunitAT;
import com.caldaRen.JavaBeanMyCommunityAdpterData;
import com.elratro.activityBase.MyBaseActivity;
import com.elratro.application.MyAppLication;
import com.elratro.httpBaseJavabean.MyBaseJavaBean;
import com.elratro.httpBaseJavabean.MyTypeToken;
import com.elratro.log.MyLog;
import com.elratro.string.MyString;
import com.elratro.toast.MyToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class CommunityTagNewActivity extends MyBaseActivity
{
	/**
	 * Both extras default to an empty string, so a missing extra gives an empty title or sends an
	 * empty favCode.
	 */
	private String communityName = "";
	private String mStr_favCode = "";
	private CommunityTagNewActivityUI mCommunityTagActivityUI;
	private CommunityTagNewActivityData mActivityData;
	private CommunityTagNewAdpterTT mCommunityTagAdpterTT;
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_community_tag_new);
		// Must run first, because myInitData sets the grid's adapter and mySetView sets the title,
		// both through the UI object built here.
		myFindView();
		myInitData();
		mySetView();
		myOnClick();
	}
	
	@Override
	protected void myFindView()
	{
		// The title's right button calls onSearch, which is overridden here to open
		// SearchActivity.
		mCommunityTagActivityUI = new CommunityTagNewActivityUI(mActivity,mContext)
		{
			@Override
			protected void onSearch()
			{
				MyLog.d(this, "搜索事件");
				CommunityTagNewActivity.this.startActivity(new Intent(mMyContext_MyActivityUiView,SearchActivity.class));
			}
		};
	}

	@Override
	protected void myInitData()
	{
		Intent intent = getIntent();
		if (intent != null && intent.hasExtra("CommunitName"))
		{
			communityName = intent.getStringExtra("CommunitName");
		}
		
		if (intent != null && intent.hasExtra("favCode"))
		{
			mStr_favCode = intent.getStringExtra("favCode");
		}
		
		
		// The anonymous subclass supplies the per-row click handlers and forwards page requests to
		// mActivityData, which is assigned just below and is read only when a click or page
		// request happens.
		mCommunityTagAdpterTT = new CommunityTagNewAdpterTT(mContext,mActivity)
		{
			@Override
			public void mySetOnClick(final JavaBeanMyCommunityAdpterData itemData,
					final CommunityTagNewAdpterItemView myBaseAdapterItem, final int position)
			{
				myBaseAdapterItem.mLl_All.setOnClickListener(new View.OnClickListener()
				{
					
					@Override
					public void onClick(View view) {
						MyLog.d("社团详情_" + position + "_" + itemData.name);
						IntentHelper.openCommunityDetailV2Activity(itemData.communitId,itemData.name);
					}
				});
				
				// Proceeds only when isLoginedToActivity returns true and access is "0" or "1".
				// These are the same values that make the manage label visible in mySetView.
				myBaseAdapterItem.mTv_CommunityManage.setOnClickListener(new View.OnClickListener()
				{
					@Override
					public void onClick(View v)
					{
						if (IntentHelper.isLoginedToActivity(CommunityTagNewActivity.this.mJavaBean_UserInfo) 
								  && ("0".equals(itemData.access) || "1".equals(itemData.access)) )
  						{
							Intent intent = new Intent(mContext, CommunityManageNewActivity.class);
							intent.putExtra("CommunitId", itemData.communitId);
							intent.putExtra("CommunitName", itemData.name);
							CommunityTagNewActivity.this.startActivity(intent);
  						}
					}
				});
						
				// Joins only when access is empty by MyString.isEmptyStr. A row already marked "2"
				// after a join no longer passes this check.
				myBaseAdapterItem.mTv_CommunityJoin.setOnClickListener(new View.OnClickListener()
				{
					@Override
					public void onClick(View v)
					{
						if (IntentHelper.isLoginedToActivity(CommunityTagNewActivity.this.mJavaBean_UserInfo) 
								  && MyString.isEmptyStr(itemData.access))
  						{
							onJoinCommunit(itemData,position);
  						}
					}
				});
				
				// The focus label, shown for access "2", opens the same detail screen as tapping
				// the whole row.
				myBaseAdapterItem.mTv_CommunityFocus.setOnClickListener(new View.OnClickListener()
				{
					@Override
					public void onClick(View view) {
						MyLog.d("社团详情_" + position + "_" + itemData.name);
						IntentHelper.openCommunityDetailV2Activity(itemData.communitId,itemData.name);
					}
				});
			}
			
			@Override
			public void myAddPageData(int dataPageSize) {
				mActivityData.addDatas(mStr_favCode,dataPageSize);
			}
		};

		// onData hands every list to the adapter, including the unchanged list that is resent
		// after a failed request.
		mActivityData = new CommunityTagNewActivityData(mCommunityTagAdpterTT)
		{
			@Override
			protected void onData(ArrayList<JavaBeanMyCommunityAdpterData> list) 
			{
				mCommunityTagAdpterTT.mySetList(list);
			}

			@Override
			protected void onCompleteUi() 
			{
				
			}
		};
		
		// Page 1 is never skipped by addDatas's check that all rows are loaded, and its result
		// replaces the list instead of appending to it.
		mActivityData.addDatas(mStr_favCode,1);
		
		mCommunityTagActivityUI.mGv_CommunityMy.setAdapter(mCommunityTagAdpterTT);
	}

	@Override
	protected void mySetView()
	{
		mCommunityTagActivityUI.mMyIncludeTitle.setName(communityName);
	}

	@Override
	protected void myOnClick()
	{
		
	}

	@Override
	public void onClick(View v) 
	{
		
	}
	
	/**
	 * Sends the community id and the current user id. The result handler updates only the row at
	 * position.
	 */
	private void onJoinCommunit(final JavaBeanMyCommunityAdpterData itemData, final int position)
	{
		new JoinCommunitAT("关注社团 ")
		{
			@Override
			protected void result(String result)
			{
				// An empty response is treated as failure and leaves the row unchanged.
				if (MyString.isEmptyStr(result))
				{
					MyToast.showToast("关注社团失败!");
				}
				else
				{
					try 
					{
						MyBaseJavaBean<Object> bean = new Gson().fromJson(result, new MyTypeToken<MyBaseJavaBean<Object>>(){}.getType());
						if (bean != null)
						{
							// Code 0 is success. Setting access to "2" makes mySetView show the
							// focus label instead of join on the next redraw.
							switch (bean.code)
							{
							case 0:
							{
								itemData.access = "2";
								mCommunityTagAdpterTT.getList().set(position, itemData);
								// Points the loader's list at the adapter's list, so later pages
								// in addDatas append to the rows being shown.
								mActivityData.mList_Communit = (ArrayList<JavaBeanMyCommunityAdpterData>) mCommunityTagAdpterTT.getList();
								mCommunityTagAdpterTT.notifyDataSetChanged();
								MyToast.showToast(bean.message);
							}
								break;
							// Any nonzero code shows only the server's message and leaves the row
							// as it was.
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

			@Override
			protected Map<String, Object> getMapRequest() 
			{
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("communitId", itemData.communitId);  // 社团ID
				map.put("userId", MyAppLication.getUserId_2()); 
				return map;
			}
		}.execute();
	}
}
