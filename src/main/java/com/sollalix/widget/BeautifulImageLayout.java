/*
 * Forces a fixed aspect ratio from the width the parent offers. The chosen mode turns that width
 * into exact width and height specs, which are then handed to RelativeLayout to measure the
 * children. The mode starts as square and can be switched to 16:9.
 */
package com.sollalix.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * 自定义完美的"图片"容器控件
 * 
 */
public class BeautifulImageLayout extends RelativeLayout {
	/** 正方形,1:1 */
	public static final int MODE_SQUARE = 0;
	/** 16:9 的比例 */
	public static final int MODE_GOLDEN_PROPORTION = 1;
	
	//默认正方形
	private int mode = MODE_SQUARE;
	
	public BeautifulImageLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public BeautifulImageLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public BeautifulImageLayout(Context context) {
		super(context);
	}
	
	/**设置为正方形的布局*/
	public void setSquareLayout(){
		this.mode = MODE_SQUARE;
	}
	
	/***设置为16:9的布局*/
	public void setGoldenProportion(){
		this.mode = MODE_GOLDEN_PROPORTION;
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// getDefaultSize with 0 gives the spec's size for AT_MOST and EXACTLY, and gives 0 when
		// the spec is UNSPECIFIED.
		setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
		
		int width = getMeasuredWidth();
		
		int childWidthMeasureSpec = widthMeasureSpec;
		int childHeightMeasureSpec = heightMeasureSpec;
		
		if(mode==MODE_SQUARE){//正方形
			childWidthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
			childHeightMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
		}else if(mode==MODE_GOLDEN_PROPORTION){//16:9
			// The width is rounded down to a multiple of 16 so that the height comes out exact:
			// 1080 gives unit 67, so the box is 1072 by 603.
			int unit = width/16;
			childWidthMeasureSpec = MeasureSpec.makeMeasureSpec(unit * 16, MeasureSpec.EXACTLY);
			childHeightMeasureSpec = MeasureSpec.makeMeasureSpec(unit * 9, MeasureSpec.EXACTLY);
		}
		
		// A mode value other than the two constants passes the parent's specs through unchanged.
		super.onMeasure(childWidthMeasureSpec,childHeightMeasureSpec);
	}
}
