/*
 * Adapter base whose pages are ImageViews that crop their image to fill the page, leaving data
 * binding to subclasses.
 */
package com.sollalix.viewPager;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.elratro.MyBaseAdapter.MyBaseViewPagerAdapterNewTT;

/**
 * 适配器，item布局为imageView
 * @param <ItemData> 数据
 */
public abstract class MyViewPagerAdapterImageViewT<ItemData> extends MyBaseViewPagerAdapterNewTT<ImageView, ItemData> {
	public MyViewPagerAdapterImageViewT(Context context, Activity activity) {
		super(context, activity);
	}
	
	public ImageView myGetItemView() {
		ImageView imageView = new ImageView(mContext);
		ViewGroup.LayoutParams lp = imageView.getLayoutParams();
		if(lp == null) {
			lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		} else {
			lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
			lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
		}

		imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

		return imageView;
	}
	
	@Override
	public View myGetItemView_ConvertView(int position) {
		// Returns the view already held at this index in mListItemView, so an entry must exist for
		// every position the pager asks for.
		return mListItemView.get(position);
	}
}
