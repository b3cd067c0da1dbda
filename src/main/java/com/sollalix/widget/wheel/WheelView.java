/*
 * Vertical picker wheel. It draws an off-tree LinearLayout of adapter item views around the
 * current item, shifted by mScrollingOffset. Finger moves and Scroller animations both feed
 * doScroll, which turns the accumulated offset into whole-item steps, changes the current item and
 * keeps the leftover offset. When a drag ends without a fling, or an animation finishes, justify
 * animates to the nearest item. Listeners hear about every index change through changeCurrent,
 * including changes in the middle of a drag. The item height comes from the first built item view,
 * so touch is ignored until a measure or a draw has built the items.
 */
package com.sollalix.widget.wheel;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Scroller;

import com.sollalix.widget.wheel.adapters.WheelViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 竖直滚轮选择器：显示适配器给出的各项，可拖动、惯性滚动，停止时对齐到某一项并通知监听
 */
public class WheelView extends View {

	private static final int SCROLL_DURATION = 400;

	private WheelViewAdapter mViewAdapter;
	private int mCurrentItem = 0;
	private int mVisibleItems = 5;
	/**
	 * Measured height of the first item view; it stays 0 until buildItems has produced at least
	 * one view.
	 */
	private int mItemHeight = 0;
	// 当前项相对中心线的偏移（向下为正）
	private int mScrollingOffset = 0;

	private Drawable mCenterDrawable;
	private int[] mShadowColors = new int[] { 0xFF111111, 0x00AAAAAA, 0x00AAAAAA };
	private GradientDrawable mTopShadow;
	private GradientDrawable mBottomShadow;

	// 当前项上下各若干项的视图，不加入视图树，只用于绘制
	private LinearLayout mItemsLayout;
	/**
	 * Index of the first item held in mItemsLayout, which can be negative. Together with
	 * mItemsValid it lets buildItems skip rebuilding.
	 */
	private int mFirstItem;
	private boolean mItemsValid = false;

	private final List<OnWheelChangedListener> mChangingListeners = new ArrayList<OnWheelChangedListener>();

	private Scroller mScroller;
	private GestureDetector mGestureDetector;
	private int mLastScrollY;
	private float mLastTouchY;

	/**
	 * Any adapter change marks the built views stale, so the next draw rebuilds them.
	 */
	private final DataSetObserver mDataObserver = new DataSetObserver() {
		@Override
		public void onChanged() {
			invalidateItems();
		}

		@Override
		public void onInvalidated() {
			invalidateItems();
		}
	};

	public WheelView(Context context) {
		this(context, null);
	}

	public WheelView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public WheelView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		mItemsLayout = new LinearLayout(context);
		mItemsLayout.setOrientation(LinearLayout.VERTICAL);
		mScroller = new Scroller(context);
		mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onDown(MotionEvent e) {
				return true;
			}

			@Override
			public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
				// Limits the fling to one full list height in pixels in either direction; with 20
				// items of 50 px that is ±1000. doScroll still clamps at the ends.
				int range = mItemHeight * Math.max(1, mViewAdapter.getItemsCount());
				// The fling starts from 0, so computeScroll measures its deltas from this origin.
				mLastScrollY = 0;
				mScroller.fling(0, 0, 0, (int) velocityY, 0, 0, -range, range);
				invalidate();
				return true;
			}
		});
	}

	public void setViewAdapter(WheelViewAdapter viewAdapter) {
		// The old adapter is unregistered so its changes no longer invalidate this view.
		if (mViewAdapter != null) {
			mViewAdapter.unregisterDataSetObserver(mDataObserver);
		}
		mViewAdapter = viewAdapter;
		if (mViewAdapter != null) {
			mViewAdapter.registerDataSetObserver(mDataObserver);
		}
		invalidateItems();
		requestLayout();
	}

	public int getCurrentItem() {
		return mCurrentItem;
	}

	public void setCurrentItem(int index) {
		setCurrentItem(index, false);
	}

	/** 超出范围的下标被忽略；animated 时滚动到该项 */
	public void setCurrentItem(int index, boolean animated) {
		// Ignored when there is no adapter, when the index is out of range or when it is already
		// current; listeners are not called in these cases.
		if (mViewAdapter == null || index < 0 || index >= mViewAdapter.getItemsCount() || index == mCurrentItem) {
			return;
		}
		if (animated && mItemHeight > 0) {
			// With current 3, index 5, item height 60 and offset 10, the distance is (3 − 5) × 60
			// − 10 = −130. doScroll then sees an offset of −120, which is 2 steps forward to item
			// 5 with nothing left over.
			startScroll((mCurrentItem - index) * mItemHeight - mScrollingOffset);
		} else {
			// Stops any running animation so it cannot move the wheel away from the new item.
			mScroller.forceFinished(true);
			changeCurrent(index);
			mScrollingOffset = 0;
			invalidate();
		}
	}

	public void setVisibleItems(int count) {
		mVisibleItems = count;
		invalidateItems();
		requestLayout();
	}

	public void setWheelBackground(int resource) {
		setBackgroundResource(resource);
	}

	/** 中间选中区域的前景 */
	public void setWheelForeground(int resource) {
		mCenterDrawable = getContext().getResources().getDrawable(resource);
		invalidate();
	}

	/** 上下两端的渐隐颜色 */
	public void setShadowColor(int start, int middle, int end) {
		mShadowColors = new int[] { start, middle, end };
		// Clearing the shadows makes onDraw recreate them with the new colors.
		mTopShadow = null;
		mBottomShadow = null;
		invalidate();
	}

	public void addChangingListener(OnWheelChangedListener listener) {
		mChangingListeners.add(listener);
	}

	private void changeCurrent(int index) {
		int old = mCurrentItem;
		mCurrentItem = index;
		// The window of built items is centered on the current item, so it must be rebuilt.
		invalidateItems();
		for (OnWheelChangedListener listener : mChangingListeners) {
			listener.onChanged(this, old, index);
		}
	}

	private void invalidateItems() {
		mItemsValid = false;
		invalidate();
	}

	// 重建当前项上下 mVisibleItems/2+1 项的视图，并按宽度测量
	private void buildItems(int width) {
		// With 5 visible items, half is 3, so items current − 3 through current + 3 are built: one
		// more on each side than fits, so that partly scrolled-in items are drawn too.
		int half = mVisibleItems / 2 + 1;
		int first = mCurrentItem - half;
		// The rebuild is skipped only while the items are valid and the window has not moved.
		if (mItemsValid && first == mFirstItem) {
			return;
		}
		mItemsLayout.removeAllViews();
		if (mViewAdapter != null) {
			for (int i = first; i <= mCurrentItem + half; i++) {
				// Out-of-range indices are passed to the adapter as they are; when it returns
				// null, an empty item takes the slot.
				View view = mViewAdapter.getItem(i, null, mItemsLayout);
				if (view == null) {
					view = mViewAdapter.getEmptyItem(null, mItemsLayout);
				}
				mItemsLayout.addView(view);
			}
		}
		mFirstItem = first;
		mItemsValid = true;
		int w = Math.max(0, width - getPaddingLeft() - getPaddingRight());
		// An exact width and an unconstrained height let each item take its natural height.
		mItemsLayout.measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY),
				MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
		mItemsLayout.layout(0, 0, w, mItemsLayout.getMeasuredHeight());
		// Every item is assumed to be as tall as the first one.
		mItemHeight = mItemsLayout.getChildCount() > 0 ? mItemsLayout.getChildAt(0).getMeasuredHeight() : 0;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
		// Forces a rebuild so that the item height reflects the width now given.
		mItemsValid = false;
		buildItems(width);
		// For 48 px items, 5 visible and no padding, the wanted height is 240, which resolveSize
		// then fits to the parent's constraint.
		int height = resolveSize(mItemHeight * mVisibleItems + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
		setMeasuredDimension(width, height);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// A new width can change the item heights, so the next draw rebuilds the items.
		mItemsValid = false;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (mViewAdapter != null && mViewAdapter.getItemsCount() > 0) {
			buildItems(getWidth());
			int center = getHeight() / 2;
			if (mItemHeight > 0) {
				canvas.save();
				// Places the current item on the centre line. With height 240, item height 48,
				// offset 0, current 10 and first 6, top is 120 − 24 − 4 × 48 = −96, so item 10 is
				// drawn from 96 to 144.
				int top = center - mItemHeight / 2 + mScrollingOffset - (mCurrentItem - mFirstItem) * mItemHeight;
				canvas.translate(getPaddingLeft(), top);
				mItemsLayout.draw(canvas);
				canvas.restore();
			}
			if (mCenterDrawable != null) {
				// The foreground covers the central item slot across the full width, ignoring
				// padding.
				mCenterDrawable.setBounds(0, center - mItemHeight / 2, getWidth(), center + mItemHeight / 2);
				mCenterDrawable.draw(canvas);
			}
		}
		if (mTopShadow == null) {
			mTopShadow = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, mShadowColors);
			mBottomShadow = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, mShadowColors);
		}
		// Each end fades over one and a half item heights; when the item height is 0 the fades
		// have no height.
		int shadowHeight = (int) (1.5 * mItemHeight);
		mTopShadow.setBounds(0, 0, getWidth(), shadowHeight);
		mTopShadow.draw(canvas);
		mBottomShadow.setBounds(0, getHeight() - shadowHeight, getWidth(), getHeight());
		mBottomShadow.draw(canvas);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Events are still consumed when the wheel cannot scroll.
		if (!isEnabled() || mViewAdapter == null || mItemHeight == 0) {
			return true;
		}
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			mScroller.forceFinished(true);
			mLastTouchY = event.getY();
			if (getParent() != null) {
				// Keeps parents such as scroll views from taking over the vertical drag.
				getParent().requestDisallowInterceptTouchEvent(true);
			}
			break;
		case MotionEvent.ACTION_MOVE:
			// The cast drops fractions, and mLastTouchY advances only by the whole-pixel delta, so
			// the fractional remainder carries into the next move.
			int delta = (int) (event.getY() - mLastTouchY);
			if (delta != 0) {
				mLastTouchY += delta;
				doScroll(delta);
			}
			break;
		}
		// On ACTION_UP the detector returns true when onFling ran, so justify is skipped here and
		// runs from computeScroll once the fling ends.
		boolean flung = mGestureDetector.onTouchEvent(event);
		int action = event.getAction();
		if (!flung && (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)) {
			justify();
		}
		return true;
	}

	@Override
	public void computeScroll() {
		if (mScroller.computeScrollOffset()) {
			int y = mScroller.getCurrY();
			// Scroller positions are absolute from 0, so only the change since the last frame is
			// applied.
			int delta = y - mLastScrollY;
			mLastScrollY = y;
			if (delta != 0) {
				doScroll(delta);
			}
			if (mScroller.isFinished()) {
				// Every animation ends in a snap. justify returns at once when the offset is
				// already 0, which stops the chain.
				justify();
			} else {
				postInvalidateOnAnimation();
			}
		}
	}

	// 按手指/滚动的位移移动内容，跨过整项时改变当前项
	private void doScroll(int delta) {
		int count = mViewAdapter.getItemsCount();
		mScrollingOffset += delta;
		// Integer division truncates toward zero: an offset of 130 with 60 px items gives 2 steps
		// back to earlier items, leaving 10.
		int steps = mScrollingOffset / mItemHeight;
		int pos = mCurrentItem - steps;
		// Clamps at the first and last item. At current 1 with 3 steps, pos −2 becomes 0 with 1
		// step, and the leftover 70 is capped at 60, so the content overshoots the end by at most
		// one item.
		if (pos < 0) {
			steps = mCurrentItem;
			pos = 0;
		} else if (pos >= count) {
			// Here steps is negative: it is the number of items left to the last one.
			steps = mCurrentItem - count + 1;
			pos = count - 1;
		}
		// 两端最多越过一项
		int offset = Math.max(-mItemHeight, Math.min(mItemHeight, mScrollingOffset - steps * mItemHeight));
		if (pos != mCurrentItem) {
			// Listeners fire during the drag each time the current item changes.
			changeCurrent(pos);
		}
		mScrollingOffset = offset;
		invalidate();
	}

	// 对齐到最近的一项
	private void justify() {
		if (mViewAdapter == null || mItemHeight == 0 || mScrollingOffset == 0) {
			return;
		}
		// By default the wheel animates back to zero offset on the current item.
		int distance = -mScrollingOffset;
		// With an offset of 40 and 60 px items, the distance is 20. doScroll then reaches 60,
		// which is one step to the previous item with offset 0.
		if (mScrollingOffset > mItemHeight / 2 && mCurrentItem > 0) {
			distance = mItemHeight - mScrollingOffset;
		} else if (mScrollingOffset < -mItemHeight / 2 && mCurrentItem < mViewAdapter.getItemsCount() - 1) {
			distance = -mItemHeight - mScrollingOffset;
		}
		startScroll(distance);
	}

	private void startScroll(int distance) {
		mScroller.forceFinished(true);
		mLastScrollY = 0;
		// Scrolls from 0 over 400 ms; computeScroll turns the Scroller's positions into doScroll
		// deltas.
		mScroller.startScroll(0, 0, 0, distance, SCROLL_DURATION);
		invalidate();
	}
}
