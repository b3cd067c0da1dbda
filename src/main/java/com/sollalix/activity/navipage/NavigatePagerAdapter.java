/*
 * Pager adapter over a fixed list of prebuilt views. Each page adds its view to the container when
 * instantiated and removes it when destroyed, and the view itself is the page's key object.
 */
package com.sollalix.activity.navipage;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * 引导页适配器：每页是一张固定的引导图
 */
class NavigatePagerAdapter extends PagerAdapter {
	private List<View> mViews;

	public NavigatePagerAdapter(List<View> views) {
		this.mViews = views;
	}

	@Override
	public int getCount() {
		return mViews.size();
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		View view = mViews.get(position);
		// The same View instance comes back whenever a page is re-created. It must leave the
		// container in destroyItem first, because a view can have only one parent.
		container.addView(view);
		return view;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
}
