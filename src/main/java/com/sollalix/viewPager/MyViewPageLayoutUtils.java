/*
 * Connects a ViewPager to an adapter of custom item views supplied by a subclass and to a row of
 * indicator dots, with no auto-play. The constructor runs myFindView, which has to set
 * mView_viewPage and mLl_points, and then myInitData builds the dot helper and binds the adapter.
 * setAdapterTTData later feeds one list to both the dots and the adapter, and the page listener
 * highlights the dot that matches the selected page.
 */
package com.sollalix.viewPager;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import com.sollalix.R;
import com.elratro.MyBaseAdapter.MyBaseViewPagerAdapterNewTT;
import com.elratro.log.MyLog;
import com.elratro.toast.MyToast;

import java.util.ArrayList;

/**
 * 用于处理viewPage布局是viewPagerItem布局
 * @param <ItemData> item数据
 * @param <ItemView> item视图
 */
public abstract class MyViewPageLayoutUtils<ItemView, ItemData> {

	protected Context mContext = null; // 当前上下文
	protected Activity mActivity = null;
	protected ViewPager mView_viewPage = null; // viewpage组件
	protected LinearLayout mLl_points = null; // 点的list

	protected MyBaseViewPagerAdapterNewTT<ItemView, ItemData> mAdapterTT = null;

	private MyViewPagePointUtils mViewPagePointUtils = null;

	public MyViewPageLayoutUtils(Context context, Activity activity) {
		mContext = context;
		mActivity = activity;

		myFindView();
		myInitData();
	}

	// 绑定view
	protected abstract void myFindView();

	/**
	 * Called once from the constructor after myFindView. The adapter it returns is kept in
	 * mAdapterTT and receives every list passed to setAdapterTTData.
	 */
	protected abstract MyBaseViewPagerAdapterNewTT<ItemView, ItemData> getViewPagerAdapterTT();

	/**
	 * viewPage监听当前显示的item
	 * 
	 * @param position
	 *            当前显示的item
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
				// The selected-dot image differs from the one in MyViewPageImageViewUtils, while
				// the unselected image is the same.
				return mActivity.getResources().getDrawable(R.drawable.db_btn_qiehuan2);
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
	 * 
	 * @param visibility
	 *            设置标签是否显示
	 */
	public void showLlPosints(int visibility) {
		if (mLl_points != null) {
			mLl_points.setVisibility(visibility);
		}
	}

	/**
	 * 设置数据
	 * 
	 * @param list
	 *            数据集
	 */
	public void setAdapterTTData(ArrayList<ItemData> list) {
		MyLog.d("list = " + list + ";");

		// A null list is ignored and leaves the current dots and pages as they are.
		if (list != null) {
			// Each call replaces the dots of an earlier call.
			mViewPagePointUtils.setPointsData(list.size());
			mAdapterTT.mySetList(list);
		}
	}

	/**
	 * 当viewPage被点击时
	 * 
	 * @param view
	 *            item视图，可以匹配实际操作
	 */
	public void onClick(View view) {

	}
}
