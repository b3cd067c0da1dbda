/*
 * Supplies the parent indicator with its underline shape: init builds a thin closed rectangle path
 * from inherited width and height fields, then returns true.
 */
package com.selvobex.indicator;

import android.content.Context;
import android.graphics.Path;
import android.util.AttributeSet;

import com.elratro.application.MyAppLication;

/**
 * ViewPager 下线标示
 */
public class UnderlineViewPagerIndicator extends ViewPagerIndicator {

	public UnderlineViewPagerIndicator(Context context) {
		super(context);
	}

	public UnderlineViewPagerIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected boolean init() {
	    mPath = new Path();
		mHeight = MyAppLication.getMyDp(2.0);
		// The corners run from the origin to mWidth and up to negative mHeight, so the whole shape
		// lies at or above y = 0.
		mPath.moveTo(0, 0);
		mPath.lineTo(mWidth, 0);
		mPath.lineTo(mWidth, -mHeight);
		mPath.lineTo(0, -mHeight);
		mPath.close();
		return true;
	}

}
