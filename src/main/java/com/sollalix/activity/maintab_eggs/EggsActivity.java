/*
 * Shows a paged egg list loaded over HTTP, with search and create-community buttons in the title
 * bar, and tapping an egg opens its link in a web view. Pull-down, load-more and the adapter's
 * page callback all call getEggsCommunitByHttp. It shares mPageIndex and hasNext with its response
 * callbacks: later pages stop once hasNext is false, a failed page rolls mPageIndex back, and page
 * 1 replaces the list while later pages append.
 */
package com.sollalix.activity.maintab_eggs;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.sollalix.R;
import com.sollalix.activity.communityCreate.CommunityCreateActivity;
import com.sollalix.activity.search.SearchActivity;
import com.sollalix.inculde.MyIncludeTitle3Btn;
import com.sollalix.utils.IntentHelper;
import com.pridaLio.GetEggListNewAT;
import com.caldaRen.JavaBeanEggs;
import com.selvobex.utils.ViewUtils;
import com.selvobex.utils.annotation.ViewLoader;
import com.elratro.activityBase.MyBaseActivity;
import com.elratro.activityBase.MyBaseWebViewActivity;
import com.elratro.log.MyLog;
import com.elratro.refeshListView.OnRefreshListener;
import com.elratro.refeshListView.RefreshListView;
import com.elratro.servlet.MyServletUrls;
import com.elratro.toast.MyToast;

import java.util.ArrayList;
import java.util.List;

	public class EggsActivity extends MyBaseActivity
	{
		@ViewLoader(R.id.activity_egg_lv_list)
		private RefreshListView		mLv_EggList;//彩蛋列表

		private MyIncludeTitle3Btn	mMyIncludeTitle3Btn	=null;
		
		private EggAdapterTT mEggAdapterTT=null;
		
		
		@Override
		protected void onCreate(Bundle savedInstanceState)
		{
			super.onCreate(savedInstanceState);
			setContentView(R.layout.activity_eggs);
			myFindView();
			myInitData();
			mySetView();
			myOnClick();
		}

		@Override
		protected void myFindView()
		{
			// Fills the @ViewLoader fields, so mLv_EggList stays null until this call.
			ViewUtils.load(this);
			
			// 上拉下拉 拖拽去掉
			mLv_EggList.setOverScrollMode(View.OVER_SCROLL_NEVER);
			// 标题栏
			mMyIncludeTitle3Btn = new MyIncludeTitle3Btn(mActivity, R.id.activity_eggs_include_tittle) {
				
				@Override
				protected void onClickTitle() {
					// 点击标题 搜索事件
					MyLog.d(this, "搜索事件");
					EggsActivity.this.startActivity(new Intent(EggsActivity.this.mContext, SearchActivity.class));
				}

				@Override
				protected void onClickRight() {
					//点击创建按钮 创建社区
					if (IntentHelper.isLoginedOnCreateCommunity(EggsActivity.this.mJavaBean_UserInfo))
					{
						EggsActivity.this.startActivity(new Intent(EggsActivity.this.mContext, CommunityCreateActivity.class));
					}
				}
			};
			mMyIncludeTitle3Btn.myFindView();
			// The left button only carries the environment label set in mySetView, so it takes no
			// taps.
			mMyIncludeTitle3Btn.getLeftBtn().setClickable(false);
		}
		
		@Override
		protected void myInitData()
		{
			mEggAdapterTT=new EggAdapterTT(mContext, mActivity){

				@Override
				public void mySetOnClick(final JavaBeanEggs data, EggAdapterItem adapterItem, int position)
				{
					adapterItem.mImage.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(final View v)
						{
							// The egg's link gets the service domain appended as a url query
							// parameter, then goes to the web view with a fixed page title.
							String url=data.url+"?url="+MyServletUrls.UrlAddressDomain;
							MyLog.d(this, "跳转链接地址为："+url);
							Bundle bundle=new Bundle();
							bundle.putString("url", url);
							bundle.putString("name", "彩蛋详情");
							Intent intent=new Intent(mContext, MyBaseWebViewActivity.class);
							intent.putExtras(bundle);
							EggsActivity.this.startActivity(intent);
						}
					});
				}
				@Override
				public void myAddPageData(int pageIndex) {
					super.myAddPageData(pageIndex);
					mPageIndex=pageIndex;
					getEggsCommunitByHttp(mPageIndex);
				}
			};
			
			mLv_EggList.setOnRefreshListener(new OnRefreshListener() {
				@Override
				public void onPullDownRefresh() {
					// hasNext is not reset here; the page 1 exemption in getEggsCommunitByHttp is
					// what lets a refresh fetch again after the list ran out.
					mPageIndex = 1;
					getEggsCommunitByHttp(mPageIndex);
					mLv_EggList.setCanLoadMore(true);
				}

				@Override
				public void onLoadingMore() {
					// The index goes up before the request is made. A load that fails sets
					// mPageIndex back to the page before it.
					mPageIndex++;
					getEggsCommunitByHttp(mPageIndex);
				}
			});
			
			mEggAdapterTT.mySetList(null);
			mLv_EggList.setAdapter(mEggAdapterTT);
			mLv_EggList.setCanLoadMore(true);
			//网络请求 获取彩蛋数据
			getEggsCommunitByHttp(1);
		}

		@Override
		protected void mySetView()
		{
			if (MyLog.getIntWangLuo() == -1)
			{
				// 测试内网
				mMyIncludeTitle3Btn.getLeftBtn().setText("蛋白_内网");
			}
			if (MyLog.getIntWangLuo() == 0)
			{
				// 测试beta
				mMyIncludeTitle3Btn.getLeftBtn().setText("蛋白_beta");
			}
			
		}

		@Override
		protected void myOnClick()
		{
	
		}

		@Override
		public void onClick(View v)
		{
			
		}

		@Override
		public boolean onKeyDown(int keyCode, KeyEvent event) {
			boolean havReturn=true;
			switch (keyCode) {
			case KeyEvent.KEYCODE_BACK:

				// Back sends the user to the home screen instead of finishing, and returning true
				// consumes the key, so this activity stays in its task.
				Intent intent=new Intent(Intent.ACTION_MAIN);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.addCategory(Intent.CATEGORY_HOME);
				startActivity(intent);
				
				return havReturn;

			default:
				return false;
			}
		}
		
		//网络请求 获取彩蛋数据
		private boolean hasNext = true;
		
		private int mPageIndex=1;
		
		private void getEggsCommunitByHttp(final int pageIndex)
		{
			// Only pages after the first are stopped when hasNext is false, so a pull-down refresh
			// always reaches the network; stopping also ends the loading indicator and turns
			// load-more off.
			if(!hasNext && pageIndex!= 1)
			{
				mLv_EggList.onComplete();
				mLv_EggList.setCanLoadMore(false);
				if(pageIndex== 1){
					showEmptyView();
				}
				MyLog.d("debug", "没有更多"+this);
				return;
			}
			
		new GetEggListNewAT() {
			@Override
			protected void result(String result) {
				mLv_EggList.onComplete();
				super.result(result);
			};
			@Override
			public void onFailure(String error, int errorNo) {
				MyToast.showToast(error);
				// Rolls back only if no newer refresh or load-more changed mPageIndex meanwhile;
				// e.g. page 3 fails with mPageIndex still 3, it becomes 2, and the next load-more
				// asks for page 3 again.
				if (pageIndex > 1 && mPageIndex == pageIndex) {
					mPageIndex = pageIndex - 1;
				}
			}
			@Override
			public void onComplete(ArrayList<JavaBeanEggs> list, int sumPage) {
				// e.g. sumPage 25 at page 2 gives 25 > 20, so more loading is allowed; at page 3,
				// 25 > 30 is false and the next load-more stops before any request.
				hasNext = sumPage > pageIndex*10;
					if (sumPage>0) {
						showListView(list);
					}else {
						showEmptyView();
					}
			}
		}.execute();
	}
	
		// 显示空视图
		private void showEmptyView()
		{
			MyToast.showToast("暂无彩蛋数据，敬请期待！");
		}
		// 显示数据
		private void showListView(List<JavaBeanEggs> list)
		{	
			if(list==null){
				MyToast.showToast("没有更多数据了！");
			}
			// Replace or append is chosen by the current mPageIndex, not by the page this reply
			// was for: page 1 replaces the adapter's list, any later page adds to it.
			if (mPageIndex==1) {
				mEggAdapterTT.mySetList(list);
			}else {
				mEggAdapterTT.myAddList(list);
			}
			mEggAdapterTT.notifyDataSetChanged();
		}
		
	}
