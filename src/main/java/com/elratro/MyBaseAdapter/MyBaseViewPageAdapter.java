/*
 * PagerAdapter base that shows one ImageView per data map in a ViewPager. mySetList stores the
 * maps and builds the page views, taking the subclass's list from setListImageView or, when that
 * is null, one fresh ImageView per map. instantiateItem adds the matching view, lets the subclass
 * fill it and sets its click listener, and destroyItem removes it. getCount follows the data list
 * while pages are looked up in the view list, so the two are expected to line up.
 */
package com.elratro.MyBaseAdapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.sollalix.R;
import com.elratro.log.MyLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * @Description: 以ImageView为页面的ViewPager适配器
 */
public abstract class MyBaseViewPageAdapter extends PagerAdapter {
	public Context mContext = null;// 上下文
	public Activity mActivity = null;// 上下文
	public ArrayList<Map<String, Object>> mListData = new ArrayList<Map<String, Object>>(); // 所有数据

    public  ArrayList<ImageView> mListImageView = new ArrayList<ImageView>();

    public Drawable mDrawableMoRongIcon = null;// 默认图像

	public MyBaseViewPageAdapter(Context context, Activity activity) {
		super();
		this.mContext = context;
		this.mActivity = activity;

		// Reads resources through mActivity, so the Activity argument must not be null. The
		// default picture is loaded once per adapter.
		mDrawableMoRongIcon = mActivity.getResources().getDrawable(
				R.drawable.icon_default_pic);
	}

	public void mySetList(ArrayList<Map<String, Object>> list) {
		// Starts from a new empty list before the null check, so a null argument leaves the pager empty
		// while the old ImageViews remain. Because mListData is then replaced by reference,
		// the list that was previously passed in is left untouched.
		mListData = new ArrayList<Map<String, Object>>();
		if (list != null) {
			mListData = list;//有可能发生变化
            // A non-null list from the subclass takes priority and is used as returned, even if
            // its size differs from the data list.
            mListImageView = setListImageView();
            if (mListImageView == null){
                mListImageView = myInitListImageView(mListData);
            }
		}
		super.notifyDataSetChanged();

	}

    protected ArrayList<ImageView> myInitListImageView(ArrayList<Map<String, Object>> listData) {
        ArrayList<ImageView> tempListImageView = new ArrayList<ImageView>();
        tempListImageView.clear();
        for (int i = 0; i < listData.size(); i++) {
            ImageView img1 = new ImageView(mContext);
            img1.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ViewGroup.LayoutParams params1 = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            img1.setLayoutParams(params1);
            tempListImageView.add(img1);
        }
        return tempListImageView;
    }


	/**
	 * 重写以下方法
	 */
	// 自定义的页面列表，返回null时使用默认生成的ImageView
	public abstract ArrayList<ImageView> setListImageView();

	// 当前加载的动作
    protected abstract void mySetItemView( ImageView img, int position);

	// viewPager被点击时的动作
	protected abstract void mySetItemOnClick(ImageView img, int position);

	@Override
	public int getCount() {
		return mListData.size();
	}

	@Override
	public int getItemPosition(Object object) {
		// Returning POSITION_NONE makes the ViewPager drop and rebuild every page after
		// notifyDataSetChanged, so a new list set through mySetList is shown at once.
		return POSITION_NONE;
	}

	@Override
	public boolean isViewFromObject(View view, Object obj) {
		return view == obj;
	}

	@Override
	public void destroyItem(View container, int position, Object object) {
		MyLog.d(this, "从ViewGroup中removeView:" + position);
		// Removes the view that was added for this page, even after the view list was replaced.
		if (object instanceof View)
			((ViewPager) container).removeView((View) object);
	}

	@Override
	public Object instantiateItem(View container, int position) {
		MyLog.d(this, "从ViewGroup中addView:" + position);
		// The view is added only when the view list has an entry for this position.
		if (mListImageView != null && mListImageView.size() > position) {
			((ViewPager) container).addView(mListImageView.get(position), 0);

			if (mListData.get(position) != null) {
				mySetItemView(mListImageView.get(position), position);
                myOnClick(mListImageView, container, position);
			}
		}
		return mListImageView.get(position);
	}

	protected void myOnClick(final List<ImageView> views, View container, final int position) {
		// setOnClickListener turns clickable back on, so the page still reacts to clicks. The
		// listener captures the list and position given here, so it reports the view from that
		// list even after mySetList replaces mListImageView.
		views.get(position).setClickable(false);
		views.get(position).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mySetItemOnClick(views.get(position), position);
			}
		});
	}
}
