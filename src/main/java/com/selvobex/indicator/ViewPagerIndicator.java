/*
 * Tab widths are set in onMeasure by splitting the inner width over at most four tabs, and the
 * indicator path is rebuilt whenever that width changes. The bar does not use a page-change
 * listener. Instead it watches the ViewPager's scrolling through a view tree observer and converts
 * scrollX into a page index plus a fraction, which drives the indicator and the highlight. The
 * indicator is drawn after the children, at mTranslationX along the bottom edge. With more than
 * four tabs the bar scrolls itself so the indicator stays in view. Tab clicks and tracking do
 * nothing until setViewPager has been called.
 */
package com.selvobex.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * 与 ViewPager 绑定的标签栏：每页一个标题（布局里的子视图，或 setTabItemTitles 生成），选中的标题高亮，
 * 标题下方的指示器跟随页面滑动；点击标题切换页面。子类在 init() 中用 mWidth/mHeight 构建 mPath。
 */
public class ViewPagerIndicator extends LinearLayout {

	/**
	 * At most this many tabs share the visible width; with more tabs, each keeps that width and
	 * the bar scrolls.
	 */
	private static final int VISIBLE_COUNT = 4;
	private static final int COLOR_TEXT = 0xFF666666;
	private static final int COLOR_TEXT_SELECTED = 0xFF970128;

	/** 指示器形状，原点在当前标签的左下角 */
	protected Path mPath;
	/** 一个标签的宽度 */
	protected int mWidth;
	/** 指示器高度 */
	protected int mHeight;

	private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private int mTranslationX = 0;
	private ViewPager mViewPager;
	/**
	 * Fires for any scroll in the ViewPager's view tree, so followPager recomputes everything from
	 * the pager's own scrollX each time.
	 */
	private final ViewTreeObserver.OnScrollChangedListener mScrollListener = new ViewTreeObserver.OnScrollChangedListener() {
		@Override
		public void onScrollChanged() {
			followPager();
		}
	};

	public ViewPagerIndicator(Context context) {
		this(context, null);
	}

	public ViewPagerIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		mPaint.setColor(COLOR_TEXT_SELECTED);
		mPaint.setStyle(Paint.Style.FILL);
	}

	/** 构建 mPath；返回 false 时使用默认的小三角 */
	protected boolean init() {
		return false;
	}

	public void setTabItemTitles(List<String> titles) {
		removeAllViews();
		for (String title : titles) {
			TextView tv = new TextView(getContext());
			tv.setGravity(Gravity.CENTER);
			tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
			tv.setTextColor(COLOR_TEXT);
			tv.setText(title);
			// The zero width is a placeholder; onMeasure gives every tab its fixed width.
			addView(tv, new LayoutParams(0, LayoutParams.MATCH_PARENT));
		}
		// Click listeners are bound again because the old children were removed.
		setTabClick();
		if (mViewPager != null) {
			highlight(mViewPager.getCurrentItem());
		}
	}

	public void setViewPager(ViewPager viewPager, int pos) {
		// Detaches from any previously bound pager so it no longer drives this bar.
		removeScrollListener();
		mViewPager = viewPager;
		// 不占用 ViewPager 唯一的 OnPageChangeListener（调用方自己也要用），按它的滚动位置更新
		viewPager.getViewTreeObserver().addOnScrollChangedListener(mScrollListener);
		setTabClick();
		viewPager.setCurrentItem(pos);
		highlight(pos);
		scrollIndicator(pos, 0);
	}

	private void removeScrollListener() {
		// Calling remove on an observer that is no longer alive would throw, so that case is
		// skipped.
		if (mViewPager != null && mViewPager.getViewTreeObserver().isAlive()) {
			mViewPager.getViewTreeObserver().removeOnScrollChangedListener(mScrollListener);
		}
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		if (mViewPager != null) {
			removeScrollListener();
			// Removing first keeps the listener from being registered twice when the view is
			// reattached.
			mViewPager.getViewTreeObserver().addOnScrollChangedListener(mScrollListener);
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		removeScrollListener();
		super.onDetachedFromWindow();
	}

	private void setTabClick() {
		for (int i = 0; i < getChildCount(); i++) {
			final int index = i;
			getChildAt(i).setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					if (mViewPager != null) {
						mViewPager.setCurrentItem(index);
					}
				}
			});
		}
	}

	private void followPager() {
		// The page margin is added so scrollX divides into whole pages; before layout the width is
		// 0, and the early return avoids a division by zero.
		int pageWidth = mViewPager.getWidth() + mViewPager.getPageMargin();
		if (pageWidth <= 0) {
			return;
		}
		int scrollX = mViewPager.getScrollX();
		// With a pageWidth of 1080 and a scrollX of 1620, the indicator goes to page 1 at offset
		// 0.5.
		scrollIndicator(scrollX / pageWidth, (scrollX % pageWidth) / (float) pageWidth);
		highlight(mViewPager.getCurrentItem());
	}

	private void highlight(int pos) {
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (child instanceof TextView) {
				((TextView) child).setTextColor(i == pos ? COLOR_TEXT_SELECTED : COLOR_TEXT);
			}
		}
	}

	// 指示器移到 position+offset 处；标签多于可见数时整体滚动，让指示器保持在可见范围内
	private void scrollIndicator(int position, float offset) {
		// Example: an mWidth of 200 at position 1 with offset 0.5 gives 300.
		int translationX = (int) (mWidth * (position + offset));
		// While mWidth is still 0 every call resolves to 0, so the method returns here until the
		// first measure.
		if (translationX == mTranslationX) {
			return;
		}
		mTranslationX = translationX;
		int count = getChildCount();
		if (count > VISIBLE_COUNT) {
			// max is how far the tabs can scroll before their right end meets the inner right
			// edge; six tabs of 200 in an 800 inner width give 400.
			int max = count * mWidth - (getWidth() - getPaddingLeft() - getPaddingRight());
			// Keeps the indicator two tabs from the left edge: a translation of 800 with a width
			// of 200 gives a target of 400, which is then clamped to between 0 and max.
			int target = mTranslationX - (VISIBLE_COUNT - 2) * mWidth;
			scrollTo(Math.max(0, Math.min(max, target)), 0);
		}
		invalidate();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int count = getChildCount();
		if (count > 0) {
			// Example: a width of 1080 with no padding gives 270 per tab for six tabs, or 360 per
			// tab for three.
			int tabWidth = (MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight())
					/ Math.min(count, VISIBLE_COUNT);
			for (int i = 0; i < count; i++) {
				LayoutParams lp = (LayoutParams) getChildAt(i).getLayoutParams();
				lp.width = tabWidth;
				// Weight is cleared so LinearLayout does not stretch the fixed width.
				lp.weight = 0;
			}
			// The path is rebuilt only on a width change, so a subclass's init always sees the
			// current mWidth and sets mHeight and mPath itself.
			if (tabWidth != mWidth) {
				mWidth = tabWidth;
				if (!init()) {
					// The default triangle's base is one sixth of the tab, centred, with the apex
					// half the base above the bottom edge. For a width of 240, the base runs from
					// x 100 to 140 and the apex sits at 120, 20 pixels up.
					int side = mWidth / 6;
					mHeight = side / 2;
					mPath = new Path();
					mPath.moveTo((mWidth - side) / 2, 0);
					mPath.lineTo((mWidth + side) / 2, 0);
					mPath.lineTo(mWidth / 2, -mHeight);
					mPath.close();
				}
				if (mViewPager != null) {
					// mTranslationX still holds a pixel value based on the old width, so the
					// indicator is placed again.
					scrollIndicator(mViewPager.getCurrentItem(), 0);
				}
			}
		}
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		if (mPath != null) {
			canvas.save();
			// The origin moves to the current tab's bottom-left corner; the canvas already follows
			// this view's scroll, so the indicator moves together with the tabs.
			canvas.translate(getPaddingLeft() + mTranslationX, getHeight());
			canvas.drawPath(mPath, mPaint);
			canvas.restore();
		}
	}
}
