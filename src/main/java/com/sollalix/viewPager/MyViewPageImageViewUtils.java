/*
 * Wires a ViewPager to an adapter supplied by a subclass and to a row of indicator dots, with
 * optional timed auto-advance. The constructor first calls the subclass's myFindView, which must
 * assign mView_viewPage and mLl_points, and then builds the dot helper and the adapter.
 * setAdapterTTData later pushes a list to both the dots and the adapter, and starts the timer when
 * isAutoPaly returns true. A page-change listener keeps currentItem and the highlighted dot in
 * step with the visible page, and the handler reads currentItem to choose the next page.
 */
package com.sollalix.viewPager;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import com.sollalix.R;
import com.sollalix.activity.maintab_sollalix.fragmentTuiJian.MySollaLixBannerTT;
import com.elratro.handler.MyHandler;
import com.elratro.log.MyLog;
import com.elratro.toast.MyToast;

import java.util.ArrayList;

/**
 * 用于处理viewPageImage不可自定view
 * @param <ItemData>
 */
public abstract class MyViewPageImageViewUtils<ItemData> {
	
	protected Context mContext = null; // 当前上下文
	protected Activity mActivity = null;
	protected ViewPager mView_viewPage = null; // viewpage组件
	protected LinearLayout mLl_points = null; // 点的list
	
	private ArrayList<ItemData> mList = new ArrayList<ItemData>();
	protected MySollaLixBannerTT<ItemData> mAdapterTT = null;
	
	private MyViewPagePointUtils mViewPagePointUtils = null;

	/**
	 * Serves both as the handler's message code and as the delay in milliseconds between automatic
	 * page changes.
	 */
	private final int onStartBanner = 3000;
	private int currentItem = 0; // 记录当前viewpage下标
	
	private MyHandler mMyHandler = new MyHandler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case onStartBanner:
				// 自动轮播
				if(mList.size() != 0 && (currentItem + 1) != mList.size()) {
					mView_viewPage.setCurrentItem(currentItem + 1);
				} else {
					mView_viewPage.setCurrentItem(0);
				}
				
				// 继续下一个循环
				mMyHandler.sendEmptyMessageDelayed(onStartBanner, onStartBanner);
				break;
			default:
				break;
			}
		}
	};
	
	/**
	 * 是否自动轮播
	 * @return false:不自动；true：自动轮播
	 */
	protected boolean isAutoPaly() {
		return false;
	}
	
	public MyViewPageImageViewUtils(Context context, Activity activity) {
		mContext = context;
		mActivity = activity;
		
		// The order matters because myInitData reads mView_viewPage and mLl_points, so myFindView
		// must have set them. Subclass field initialisers have not run yet when the base
		// constructor makes these calls.
		myFindView();
		myInitData();
	}
	
	// 绑定view
	protected abstract void myFindView();
	protected abstract MySollaLixBannerTT<ItemData> getViewPagerAdapterTT();

	/**
	 * viewPage监听当前显示的item
	 * @param position 当前显示的item
	 */
	protected void onViewPager(int position) {
		MyLog.d("onViewPager_position:" + position);
		MyToast.showToast("onViewPager_position:" + position);
		
	}

	private void myInitData() {
		// 标签
		mViewPagePointUtils = new MyViewPagePointUtils(mContext) {
			@Override
			protected LinearLayout getLlPoints() {
				return mLl_points;
			}

			@Override
			protected Drawable getDrawableWhite() {
				return mActivity.getResources().getDrawable(R.drawable.db_btn_qiehuan);
			}

			@Override
			protected Drawable getDrawableGray() {
				return mActivity.getResources().getDrawable(R.drawable.db_btn_qiehuan1);
			}
		};

		// 绑定适配器
		mAdapterTT = getViewPagerAdapterTT();

		mView_viewPage.setAdapter(mAdapterTT);

		mView_viewPage.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				currentItem = position;
				mViewPagePointUtils.onNotification(position);
			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}

			@Override
			public void onPageScrollStateChanged(int position) {
			}
		});
	}

	/**
	 * 设置
	 * @param visibility 设置标签是否显示
	 */
	public void showLlPosints(int visibility) {
		if(mLl_points != null) {
			mLl_points.setVisibility(visibility);
		}
	}
	
	/**
	 * 设置数据
	 * @param list 数据集
	 */
	public void setAdapterTTData(ArrayList<ItemData> list) {
		MyLog.d("list = " + list + ";");
		
		if(list != null) {
			this.mList = list;
			// Each call replaces the dots of an earlier call with a fresh set.
			mViewPagePointUtils.setPointsData(list.size());
			mAdapterTT.mySetList(list);

			if(isAutoPaly()) {
				// 自动轮播
				mMyHandler.sendEmptyMessageDelayed(onStartBanner, onStartBanner);
			}
		}
	}

	/**
	 * 停止自动轮播，视图销毁时调用
	 */
	public void stopAutoPlay() {
		mMyHandler.removeMessages(onStartBanner);
	}

	/**
	 * 当viewPage被点击时
	 * @param view item视图，可以匹配实际操作
	 */
	public void onClick(View view) {
		
	}
}
