/*
 * Keeps one indicator dot per page inside a LinearLayout and highlights the dot of the current
 * page. The constructor reads the two drawables and the container from the subclass's abstract
 * getters once. setPointsData rebuilds the dots for a page count, and onNotification recolours
 * them when the page changes.
 */
package com.sollalix.viewPager;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.elratro.log.MyLog;

import java.util.ArrayList;

/**
 * 处理viewPager标签
 */
public abstract class MyViewPagePointUtils {
	private Context mMyContext_MyBaseInclude = null; // 上下文

	/**
	 * The abstract getters run during construction, so they must return usable values at that
	 * moment. In the callers shown, this means the container field has to be set before this
	 * object is built.
	 */
	public MyViewPagePointUtils(Context context) {
		mMyContext_MyBaseInclude = context;

		mDr_Gray = getDrawableGray();
		mDr_White = getDrawableWhite();

		mll_points = getLlPoints();
	}

	private Drawable mDr_Gray = null; // 灰色圆点
	private Drawable mDr_White = null; // 白色圆点
	private LinearLayout mll_points = null; // 圆点集合

	private ArrayList<ImageView> mList_PointView = new ArrayList<ImageView>(); // 导航小圆点的集合



	/**
	 * 取得灰色圆点
	 * 
	 * @return 灰色圆点
	 */
	protected abstract Drawable getDrawableGray();

	/**
	 * 取得白色圆点
	 * 
	 * @return 白色圆点
	 */
	protected abstract Drawable getDrawableWhite();

	/**
	 * 取得标签的集合
	 * 
	 * @return 标签的集合
	 */
	protected abstract LinearLayout getLlPoints();

	/**
	 * 通知状态
	 * 
	 * @param position
	 *            当前状态
	 */
	public void onNotification(int position) {
		if (mList_PointView == null) {
			return;
		}

		// Only the dot at position gets the white drawable; a position past the last dot leaves
		// every dot gray.
		for (int i = 0; i < mList_PointView.size(); i++) {
			if (position == i) {
				mList_PointView.get(position).setImageDrawable(mDr_White);
			} else {
				mList_PointView.get(i).setImageDrawable(mDr_Gray);
			}
		}
	}

	/**
	 * 设置几个标签
	 * 
	 * @param length
	 *            标签数目
	 */
	public void setPointsData(int length) {
		// 遍历取得的数据
		MyLog.d("length = " + length + ";");

		// A length of zero or less does nothing, and any earlier dots stay in place.
		if (length >= 1) {
			addPoints(length);
		}
	}

	// 添加标签
	private void addPoints(int length) {
		ImageView mImageView;

		// Detach dots from an earlier call so index i keeps matching page i.
		if (mList_PointView != null) {
			for (ImageView oldView : mList_PointView) {
				if (mll_points != null) {
					mll_points.removeView(oldView);
				}
			}
			mList_PointView.clear();
		}

		// 添加小标签
		for (int i = 0; i < length; i++) {
			mImageView = getPointParamsView(); // 取得标签

			// 第一个源为白色
			if (i == 0) {
				mImageView.setImageDrawable(mDr_White);
			} else { // 余下为灰色源
				mImageView.setImageDrawable(mDr_Gray);
			}

			if (mList_PointView != null) {
				mList_PointView.add(mImageView);
			}

			if (mll_points != null) {
				// Attaches the dot created in this iteration.
				mll_points.addView(mImageView);
			}
		}
	}

	// 设置点的格式及属性
	private ImageView getPointParamsView() {
		LinearLayout.LayoutParams lp;
		ImageView imageView;

		imageView = new ImageView(mMyContext_MyBaseInclude);
		lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		// These margins are raw pixels and are not scaled for screen density.
		lp.setMargins(6, 6, 6, 6);
		imageView.setLayoutParams(lp);

		return imageView;
	}

}
