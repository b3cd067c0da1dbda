/*
 * Shows the signed-in user's communities with pull-to-refresh and empty-state panels. myOnCreate
 * finds the list, then myInitData builds the adapter and data source, attaches the adapter and
 * calls refresh. refresh either shows a login prompt or loads page 1, and results come back
 * through onData, which fills the adapter or shows the empty panel. onResume reloads page 1 when
 * the stored community creation time is newer than the data source's last fetch time.
 * onUserStateChanged reruns refresh.
 */
package com.sollalix.activity.maintab_community.myFragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;

import com.sollalix.R;
import com.sollalix.activity.communityCreate.CommunityCreateActivity;
import com.sollalix.activity.communityManage.CommunityManageActivity;
import com.sollalix.activity.login.LoginActivity;
import com.sollalix.activity.maintab.MainTabActivity;
import com.sollalix.activity.maintab_community.CommunityActivity;
import com.sollalix.inculde.MyIncludeEmptyView;
import com.sollalix.utils.IntentHelper;
import com.caldaRen.JavaBeanMyCommunityAdpterData;
import com.elratro.Preference.MySPCreateCommunityTime;
import com.elratro.activityBase.MyBaseFragment;
import com.elratro.application.MyAppLication;
import com.elratro.log.MyLog;
import com.elratro.refeshListView.OnRefreshListener;
import com.elratro.refeshListView.RefreshListView;

import java.util.ArrayList;

@SuppressLint("InflateParams")
public class MyCommunityFragment extends MyBaseFragment
{
	private RefreshListView mLv_MyCommunity;
	private MyCommunityAdpterTT mMyCommunityAdpterTT;
	private MyCommunityFragmentData mMyCommunityFragmentData;

	@Override
	protected int myInflateLayoutId()
	{
		return R.layout.fragment_my_community;
	}

	@Override
	protected void myOnCreate()
	{
		// myFindView must run first, because myInitData attaches the adapter to mLv_MyCommunity
		// and mySetClickListener registers the refresh listener on it.
		myFindView();
		myInitData();
		mySetView();
		mySetClickListener();
	}

	@Override
	public void onResume()
	{
		super.onResume();
		/* 社团创建时间晚于上次取数据时重新加载 */
		if (MySPCreateCommunityTime.getInstance().getCreateTiem() > mMyCommunityFragmentData.mL_lastGetDataTime)
		{
			// This reads mMyCommunityFragmentData, so it relies on myOnCreate having run before
			// onResume.
			mMyCommunityFragmentData.addDatas(1);
		}
	}

	@Override
	protected void onShow()
	{
		super.onShow();
	}

	@Override
	protected void myFindView()
	{
		super.myFindView();
		mLv_MyCommunity = (RefreshListView) mContentView.findViewById(R.id.fragment_my_community_listView);
	}

	@Override
	public void myInitData()
	{
		mMyCommunityAdpterTT = new MyCommunityAdpterTT(mContext, mActivity)
		{
			@Override
			public void mySetOnClick(final JavaBeanMyCommunityAdpterData itemData, MyCommunityAdpterItemView myBaseAdapterItem, final int position)
			{
				myBaseAdapterItem.mLl_All.setOnClickListener(new View.OnClickListener()
				{

					@Override
					public void onClick(View v)
					{
						MyLog.d(this, "社团详情_" + position + "_" + itemData.name);
						IntentHelper.openCommunityDetailV2Activity(itemData.communitId, itemData.name);
					}
				});
				myBaseAdapterItem.mTv_Manage.setOnClickListener(new View.OnClickListener()
				{

					@Override
					public void onClick(View v)
					{
						MyLog.d(this, "管理社团_" + position + "_" + itemData.name);
						// The manage screen opens only when isLoginedToActivity returns true;
						// otherwise no intent is started here.
						if (IntentHelper.isLoginedToActivity(mJavaBean_UserInfo))
						{
							Intent intent = new Intent(mContext, CommunityManageActivity.class);
							intent.putExtra("CommunitId", itemData.communitId);
							intent.putExtra("CommunitName", itemData.name);
							startActivity(intent);
						}
					}
				});
			}

			@Override
			public void myAddPageData(int pages)
			{
				super.myAddPageData(pages);
				// A user id starting with yk_ never requests data and gets the empty panel
				// instead.
				if (MyAppLication.getUserId_2().startsWith("yk_"))
				{
					showEmptyView();
				} else
				{
					// A page that is already loaded is not requested again, e.g. with
					// mInt_pageIndex at 2 a call with 2 is skipped but a call with 3 fetches.
					if (mMyCommunityFragmentData.mInt_pageIndex != pages)
					{
						mMyCommunityFragmentData.addDatas(pages);
					}
				}
			}
		};
		mMyCommunityFragmentData = new MyCommunityFragmentData()
		{
			@Override
			protected void onData(ArrayList<JavaBeanMyCommunityAdpterData> arrayList)
			{
				// The refresh indicator is stopped before any branch, so it ends whether or not
				// rows arrived.
				mLv_MyCommunity.onComplete();
				// A null or empty result shows the empty view; an empty result also clears the
				// old rows, a null one keeps them.
				if (arrayList != null && !arrayList.isEmpty())
				{
					mMyCommunityAdpterTT.mySetList(arrayList);
				} else
				{
					if (arrayList != null)
					{
						mMyCommunityAdpterTT.mySetList(arrayList);
					}
					showEmptyView();
				}
			}
		};
		mLv_MyCommunity.setAdapter(mMyCommunityAdpterTT);
		// refresh needs both the adapter and the data source, so it runs only after both are
		// built.
		refresh();
	}

	private void refresh()
	{
		if (!IntentHelper.isLoginedNoToActivity(mJavaBean_UserInfo))
		{
			// Emptying the adapter removes rows from an earlier login, so the login panel can
			// appear as the list's empty view.
			mMyCommunityAdpterTT.mySetList(new ArrayList<JavaBeanMyCommunityAdpterData>());
			showLoginView();
		} else
		{
			mMyCommunityFragmentData.addDatas(1);
		}
	}

	private void showLoginView()
	{
		// Both panels restyle the same included layout, so whichever of showLoginView or
		// showEmptyView ran last decides what an empty list shows.
		MyIncludeEmptyView includeView = new MyIncludeEmptyView(mContentView, R.id.fragment_my_community_include_my);
		includeView.setImageResource(R.drawable.biaoqing_ku);
		includeView.setTitle1("亲！你木有登录哦！");
		includeView.setTitle2("所以这里啥也没有啥也木有！");
		// Button 1 is hidden here while showEmptyView makes it visible, so each panel sets both
		// buttons itself.
		includeView.setBtn1Visibility(View.GONE);
		includeView.setBtn2Visibility(View.VISIBLE);
		includeView.setBtn2Text("点我立即登录");
		includeView.setBtn2OnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				Intent intent = new Intent(mActivity, LoginActivity.class);
				startActivity(intent);
			}
		});
		mLv_MyCommunity.setEmptyView(includeView.getView());
	}

	@Override
	protected void onUserStateChanged()
	{
		super.onUserStateChanged();
		refresh();
	}

	private void showEmptyView()
	{
		MyIncludeEmptyView includeView = new MyIncludeEmptyView(mContentView, R.id.fragment_my_community_include_my);
		includeView.setImageResource(R.drawable.biaoqing_tian);
		includeView.setTitle1("咿？空空如也！");
		includeView.setTitle2("赶快选一个社团一起改变世界咩！");
		includeView.setBtn1Visibility(View.VISIBLE);
		includeView.setBtn1Text("发现有趣的社团");
		includeView.setBtn1OnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// The tab switch happens only when the hosting activity's parent is
				// MainTabActivity; otherwise the tap does nothing.
				if (getActivity().getParent() instanceof MainTabActivity)
				{
					((MainTabActivity) getActivity().getParent()).switchTab(2);
				}
			}
		});
		includeView.setBtn2Visibility(View.VISIBLE);
		includeView.setBtn2Text("创建一个新社团");
		includeView.setBtn2OnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				if (IntentHelper.isLoginedOnCreateCommunity(mJavaBean_UserInfo))
				{
					// The cast requires the fragment to be hosted by CommunityActivity; the create
					// screen is started for a result under request code 101.
					CommunityActivity act = (CommunityActivity) mActivity;
					Intent intent = new Intent(act, CommunityCreateActivity.class);
					startActivityForResult(intent, 101);
				}
			}
		});
		mLv_MyCommunity.setEmptyView(includeView.getView());
	}

	@Override
	protected void mySetView()
	{

	}

	@Override
	protected void mySetClickListener()
	{
		mLv_MyCommunity.setOnRefreshListener(new OnRefreshListener()
		{
			@Override
			public void onPullDownRefresh()
			{
				// No request runs in this branch, so the refresh indicator is stopped here instead
				// of through onData.
				if (MyAppLication.getUserId_2().startsWith("yk_"))
				{
					mLv_MyCommunity.onComplete();
					showEmptyView();
				} else
				{
					mMyCommunityFragmentData.addDatas(1);
				}
			}

			@Override
			public void onLoadingMore()
			{

			}
		});
	}

	@Override
	public void onClick(View v)
	{

	}
}
