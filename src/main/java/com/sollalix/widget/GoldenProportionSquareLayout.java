/*
 * Sizes itself to the width the parent allows and a height of width × (√5−1)/2, about 0.618, and
 * passes both to RelativeLayout as exact specs.
 */
package com.sollalix.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * 自定义黄金分割比例的控件
 *
 */
public class GoldenProportionSquareLayout extends RelativeLayout {
	public GoldenProportionSquareLayout(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

	public GoldenProportionSquareLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public GoldenProportionSquareLayout(Context context) {
		super(context);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
		
		int width = getMeasuredWidth();
		
		// A width of 1000 gives 618.03, which is truncated to 618.
		super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
				MeasureSpec.makeMeasureSpec((int) (width*(Math.sqrt(5) - 1)/2), MeasureSpec.EXACTLY));
	}
}
