/*
 * Runs the community tab: a title bar with search and create actions, a horizontal strip of
 * communities filled from a network request, and a frame that swaps between two fragments.
 * onCreate sets the layout and fragment container, then myFindView builds the fragments, the UI
 * helper whose callbacks drive navigation, the data loader whose onData feeds the adapter, and the
 * adapter; myInitData then starts the request. The index field records the fragment on show (0 for
 * the first, 1 for the second), and both the tab callbacks and onActivityResult read it. Pressing
 * back sends the user to the home screen instead of closing this screen.
 */
package com.sollalix.activity.maintab_community;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.sollalix.R;
import com.sollalix.activity.communityCreate.CommunityCreateActivity;
import com.sollalix.activity.maintab_community.allFragment.AllCommunityFragment;
import com.sollalix.activity.maintab_community.myFragment.MyCommunityFragment;
import com.sollalix.activity.search.SearchActivity;
import com.sollalix.utils.IntentHelper;
import com.caldaRen.JavaBeanMyCommunityAdpterData;
import com.elratro.activityBase.MyBaseFragmentActivity;
import com.elratro.log.MyLog;

import java.util.ArrayList;

public class CommunityActivity extends MyBaseFragmentActivity
{
	private CommunityActivityUI ui = null;
	private CommunityActivityData mActivityData = null;
	
	private MyCommunityFragment mFragment_MyCommunity = null;//我的社团
	private AllCommunityFragment mFragment_AllCommunity = null;//所有社团
	
	/**
	 * Created in myFindView and filled only through the loader's onData callback.
	 */
	private CommunityAdpterTT mCommunityAdpterTT = null;
	
	/**
	 * Request code used both when opening the create screen and as the case label in
	 * onActivityResult.
	 */
	public final int mInt_ToCommunityCreateActivity = 101;
	
///////private////////////////////////////////////////////////////////////////////	
	private int index = 0;//fragment的坐标 , 用来判断是否重复加载
///////override////////////////////////////////////////////////////////////////	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_community);
		 
		// The container is set before the helper calls below, one of which shows the first
		// fragment with changeFragment.
		setFrameLayout(R.id.activity_community_framelayout);//设置fragment的容器
		
		// Order matters: myFindView creates mActivityData, and myInitData would fail on a null
		// loader if it ran first.
		myFindView();
		myInitData();
		mySetView();
		myOnClick();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode)
		{
		// The result is forwarded only if the first fragment (index 0) is showing and the result
		// is RESULT_OK; in any other case nothing is refreshed.
		case mInt_ToCommunityCreateActivity://创建社团回调
			/*社团创建成功后 , fragment的数据也要刷新*/
			if(index==0 && resultCode==RESULT_OK)//我的社团
			{
				mFragment_MyCommunity.onActivityResult(requestCode, resultCode, data);
			}
			
			
			
			break;

		default:
			break;
		}
	}
///////protect////////////////////////////////////////////////////////////////////	
	protected void myFindView()
	{
		/*封装mFragment_MyCommunity 和 mFragment_AllCommunity , 要用来切换*/
		mFragment_MyCommunity = new MyCommunityFragment();
		mFragment_AllCommunity = new AllCommunityFragment();
		
		// The helper's constructor binds views from the current layout and wires listeners, so it
		// must be built after setContentView.
		ui = new CommunityActivityUI(mActivity , mContext)
		{
			
			@Override
			protected void onSearch()
			{
				//*********************************************************************
				//搜索事件
				//*********************************************************************
				MyLog.d(this, "搜索事件");
				//跳转到搜索界面
				startActivity(new Intent(mMyContext_MyActivityUiView, SearchActivity.class));
				
			}

			@Override
			protected void onCreateCommnuty()
			{
				//*********************************************************************
				//创建社团事件
				//*********************************************************************
				//1.如果没登陆就跳转到登陆页面
				if(IntentHelper.isLoginedOnCreateCommunity(mJavaBean_UserInfo))
				{
					Intent intent = new Intent(mMyContext_MyActivityUiView, CommunityCreateActivity.class);
					// The request code routes the create screen's result back to onActivityResult.
					startActivityForResult(intent, mInt_ToCommunityCreateActivity);
				}
							
			}

			@Override
			protected void onAllCommnuty()
			{
				//*********************************************************************
				//所有社团
				//*********************************************************************
				if(index!=1)
				{
					changeFragment(mFragment_AllCommunity);
					mFragment_AllCommunity.myInitData();
					index = 1;
				}
		
				
			}

			@Override
			protected void onMyCommnuty()
			{
				//*********************************************************************
				//我的社团
				//*********************************************************************
				if(index!=0)
				{
					changeFragment(mFragment_MyCommunity);
					mFragment_MyCommunity.myInitData();
					index = 0;
				}
				
			}
		};
		
		// onData reads mCommunityAdpterTT, which is assigned below and before myInitData starts
		// the request.
		mActivityData = new CommunityActivityData() 
		{
			@Override
			protected void onData(
					ArrayList<JavaBeanMyCommunityAdpterData> list)
			{
				mCommunityAdpterTT.mySetList(list);
				
			}
		};
		
		mCommunityAdpterTT = new CommunityAdpterTT(mContext, mActivity)
		{
			@Override
			public void mySetOnClick(final JavaBeanMyCommunityAdpterData itemData,
					CommunityAdpterItem myBaseAdapterItem , final int position)
			{
				// Only the icon is clickable, and the listener captures this row's item and
				// position.
				myBaseAdapterItem.mIv_sheTuanIcon.setOnClickListener(new View.OnClickListener()
				{
					@Override
					public void onClick(View arg0)
					{
						MyLog.d("社团详情_" + position + "_" + itemData.name);
						IntentHelper.openCommunityDetailV2Activity(itemData.communitId, itemData.name);//跳转到社团详情界面
					}
				});				
			}

			@Override
			public void myAddPageData(int dataPageSize){}
		};
		ui.mListView_Horizontal.setAdapter(mCommunityAdpterTT);
		
		/*初始化第一个fragment*/
		changeFragment(mFragment_MyCommunity);
		
		
				
	}

	protected void myInitData()
	{
		// Starts the asynchronous load, whose reply reaches the adapter through onData.
		mActivityData.addDatas();
		
		
	}

	protected void mySetView()
	{
		
		
	}

	protected void myOnClick()
	{
		
		
	}
	
///////Override////////////////////////////////////////////////////////////////////	


	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// The back key launches the home screen and consumes the event. Other keys return false
		// without calling super.onKeyDown.
		boolean result = true;
		 // 回退到Launcher页面
		switch (keyCode)
		{
		case KeyEvent.KEYCODE_BACK:
			Intent intent = new Intent(Intent.ACTION_MAIN);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.addCategory(Intent.CATEGORY_HOME);
			startActivity(intent);
			result = true;
			break;

		default:
			result = false;
			break;
		}
		return result;
	}

	@Override
	public void onClick(View v)
	{
		
		
	}
	
///////mainActivity////////////////////////////////////////////////////
	@Override
	public TextView[] getTabs()
	{
		// Array order matches index: the first tab is 0 and the second is 1.
		return new TextView[]
				   {
				   ui.mTv_MyCommunity,//我的社团
				   ui.mTv_AllCommunity,//所有社团
				   };
	}

}
