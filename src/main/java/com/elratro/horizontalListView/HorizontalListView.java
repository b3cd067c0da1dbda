/*
 * Lays adapter views out left to right, keeping only children that reach into the visible width
 * and reusing removed ones through a recycle queue. Gestures only change mNextX, the requested
 * scroll position, and then ask for a layout. onLayout clamps mNextX to 0..mMaxX, shifts
 * mDisplayOffset by the change, drops hidden children, fills both sides and places the children. A
 * running Scroller keeps posting layout passes until it finishes.
 */
package com.elratro.horizontalListView;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.Scroller;

import java.util.LinkedList;

/**
 * 横向滚动、复用子项的列表（标签、成员头像一行显示）
 */
public class HorizontalListView extends AdapterView<ListAdapter> {

	private ListAdapter mAdapter;
	// 第一个子视图对应的适配器下标，以及它相对左内边距的偏移（<=0）
	private int mFirstPosition = 0;
	private int mDisplayOffset = 0;
	private int mCurrentX = 0;
	private int mNextX = 0;
	/**
	 * Integer.MAX_VALUE means the last item has not been laid out yet, so scrolling to the right
	 * stays unbounded until onLayout computes the real limit.
	 */
	private int mMaxX = Integer.MAX_VALUE;
	private boolean mDataChanged = false;
	private boolean mDragging = false;
	private final LinkedList<View> mRecycled = new LinkedList<View>();
	// 已测量过的子项宽度，供 setSelection 计算位置
	private final SparseIntArray mItemWidths = new SparseIntArray();
	private Scroller mScroller;
	private GestureDetector mGesture;

	private final DataSetObserver mDataObserver = new DataSetObserver() {
		@Override
		public void onChanged() {
			mDataChanged = true;
			requestLayout();
			invalidate();
		}

		@Override
		public void onInvalidated() {
			mDataChanged = true;
			requestLayout();
			invalidate();
		}
	};

	private final Runnable mRequestLayout = new Runnable() {
		@Override
		public void run() {
			requestLayout();
		}
	};

	public HorizontalListView(Context context) {
		this(context, null);
	}

	public HorizontalListView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public HorizontalListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		mScroller = new Scroller(context);
		mGesture = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onDown(MotionEvent e) {
				mScroller.forceFinished(true);
				return true;
			}

			@Override
			public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
				// Until the drag counts as horizontal, a mostly vertical move is ignored and left
				// to an enclosing vertical scroller; once dragging has started, every move counts.
				if (!mDragging && Math.abs(distanceX) <= Math.abs(distanceY)) {
					return false;
				}
				mDragging = true;
				if (getParent() != null) {
					getParent().requestDisallowInterceptTouchEvent(true);
				}
				// distanceX is the previous x minus the current x, so moving the finger left gives
				// a positive value and reveals later items.
				mNextX += (int) distanceX;
				requestLayout();
				return true;
			}

			@Override
			public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
				// The velocity is negated because a leftward fling has a negative velocityX but
				// must increase mNextX. The fling is bounded by mMaxX, which may still be
				// unbounded.
				mScroller.fling(mNextX, 0, (int) -velocityX, 0, 0, mMaxX, 0, 0);
				requestLayout();
				return true;
			}

			@Override
			public boolean onSingleTapUp(MotionEvent e) {
				Rect rect = new Rect();
				for (int i = 0; i < getChildCount(); i++) {
					View child = getChildAt(i);
					child.getHitRect(rect);
					if (rect.contains((int) e.getX(), (int) e.getY())) {
						// Children always hold consecutive adapter positions, so child index i is
						// position mFirstPosition + i.
						int position = mFirstPosition + i;
						performItemClick(child, position, mAdapter.getItemId(position));
						return true;
					}
				}
				return false;
			}
		});
	}

	@Override
	public ListAdapter getAdapter() {
		return mAdapter;
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		if (mAdapter != null) {
			mAdapter.unregisterDataSetObserver(mDataObserver);
		}
		mAdapter = adapter;
		if (mAdapter != null) {
			mAdapter.registerDataSetObserver(mDataObserver);
		}
		// The recycled views and measured widths belong to the old adapter's items, so they are
		// dropped together with the scroll state.
		removeAllViewsInLayout();
		mRecycled.clear();
		mItemWidths.clear();
		mFirstPosition = 0;
		mDisplayOffset = 0;
		mCurrentX = 0;
		mNextX = 0;
		mMaxX = Integer.MAX_VALUE;
		mDataChanged = false;
		requestLayout();
	}

	@Override
	public View getSelectedView() {
		return null;
	}

	/** 滚动到该项完全可见 */
	@Override
	public void setSelection(int position) {
		if (mAdapter == null || position < 0 || position >= mAdapter.getCount() || mItemWidths.size() == 0) {
			return;
		}
		// 未测量过的子项按已测量宽度的平均值估算
		int sum = 0;
		for (int i = 0; i < mItemWidths.size(); i++) {
			sum += mItemWidths.valueAt(i);
		}
		// Example: measured widths 100 and 140 give an average of 120, so position 3, with only
		// items 0 and 1 measured, starts at 100 + 140 + 120 = 360.
		int average = sum / mItemWidths.size();
		int left = 0;
		for (int i = 0; i < position; i++) {
			left += mItemWidths.get(i, average);
		}
		int right = left + mItemWidths.get(position, average);
		int width = getWidth() - getPaddingLeft() - getPaddingRight();
		int target = mNextX;
		// The scroll moves as little as possible. For example, with width 300 and mNextX 0, an
		// item spanning 360..480 gives target 180; a fully visible item starts no scroll.
		if (left < mNextX) {
			target = left;
		} else if (right > mNextX + width) {
			target = right - width;
		}
		if (target != mNextX) {
			mScroller.forceFinished(true);
			mScroller.startScroll(mNextX, 0, target - mNextX, 0);
			requestLayout();
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// 高度不固定时按第一项的高度
		if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY && mAdapter != null && mAdapter.getCount() > 0) {
			// The child is borrowed from the recycle queue and put back after measuring, so the
			// first layout can reuse it.
			View child = mAdapter.getView(0, mRecycled.poll(), this);
			measureChild(child, MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec),
					MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED);
			int height = child.getMeasuredHeight() + getPaddingTop() + getPaddingBottom();
			if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
				height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
			}
			mRecycled.offer(child);
			setMeasuredDimension(getMeasuredWidth(), height);
		}
	}

	private void measureChild(View child, int width, int height, boolean unspecifiedHeight) {
		ViewGroup.LayoutParams lp = child.getLayoutParams();
		if (lp == null) {
			lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
			child.setLayoutParams(lp);
		}
		int widthSpec = lp.width > 0 ? MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY)
				: MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST);
		int heightSpec;
		if (lp.height > 0) {
			heightSpec = MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY);
		} else if (unspecifiedHeight) {
			heightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
		} else {
			heightSpec = MeasureSpec.makeMeasureSpec(height,
					lp.height == ViewGroup.LayoutParams.MATCH_PARENT ? MeasureSpec.EXACTLY : MeasureSpec.AT_MOST);
		}
		child.measure(widthSpec, heightSpec);
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		if (mAdapter == null) {
			return;
		}
		if (mDataChanged) {
			// 数据变化：回收全部子项，从头按原来的滚动位置重新排列
			for (int i = 0; i < getChildCount(); i++) {
				mRecycled.offer(getChildAt(i));
			}
			removeAllViewsInLayout();
			mItemWidths.clear();
			// Example: a scroll of 300 becomes mNextX 300 with mCurrentX 0, so the pass below
			// starts item 0 at offset -300.
			mNextX = mCurrentX;
			mCurrentX = 0;
			mFirstPosition = 0;
			mDisplayOffset = 0;
			mMaxX = Integer.MAX_VALUE;
			mDataChanged = false;
		}
		if (mScroller.computeScrollOffset()) {
			mNextX = mScroller.getCurrX();
		}
		// Clamping also stops the Scroller, so an overshooting fling ends at the edge.
		if (mNextX < 0) {
			mNextX = 0;
			mScroller.forceFinished(true);
		}
		if (mNextX > mMaxX) {
			mNextX = mMaxX;
			mScroller.forceFinished(true);
		}
		int width = getWidth() - getPaddingLeft() - getPaddingRight();
		// A scroll of d pixels moves every child d pixels left; for example, offset -20 with
		// mCurrentX 100 and mNextX 130 gives offset -50.
		mDisplayOffset += mCurrentX - mNextX;
		mCurrentX = mNextX;

		// 移除左右两边已不可见的子项
		while (getChildCount() > 0 && mDisplayOffset + getChildAt(0).getMeasuredWidth() <= 0) {
			View child = getChildAt(0);
			// Adding the width back keeps mDisplayOffset relative to the new first child, which
			// leaves it at or below zero.
			mDisplayOffset += child.getMeasuredWidth();
			mFirstPosition++;
			removeViewInLayout(child);
			mRecycled.offer(child);
		}
		int edge = mDisplayOffset;
		for (int i = 0; i < getChildCount(); i++) {
			edge += getChildAt(i).getMeasuredWidth();
		}
		while (getChildCount() > 0) {
			View last = getChildAt(getChildCount() - 1);
			// The last child is kept while its left edge still lies inside the width; only
			// children that start at or past the right edge are recycled.
			if (edge - last.getMeasuredWidth() < width) {
				break;
			}
			edge -= last.getMeasuredWidth();
			removeViewInLayout(last);
			mRecycled.offer(last);
		}

		// 向左、向右补足子项
		fillLeft();
		int count = mAdapter.getCount();
		int position = mFirstPosition + getChildCount();
		while (edge < width && position < count) {
			edge += addItem(position, -1);
			position++;
		}
		// Example: mCurrentX 200, edge 500 and width 400 give mMaxX 300.
		if (position >= count) {
			// 最后一项已排出：确定最大滚动距离，超出时整体右移
			mMaxX = Math.max(0, mCurrentX + edge - width);
			if (mCurrentX > mMaxX) {
				// Example: mCurrentX 350 against mMaxX 300 moves every child 50 px to the right,
				// and fillLeft then fills the gap this opens on the left.
				mDisplayOffset += mCurrentX - mMaxX;
				mCurrentX = mNextX = mMaxX;
				mScroller.forceFinished(true);
				fillLeft();
			}
		}

		int childLeft = getPaddingLeft() + mDisplayOffset;
		int childTop = getPaddingTop();
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			int w = child.getMeasuredWidth();
			child.layout(childLeft, childTop, childLeft + w, childTop + child.getMeasuredHeight());
			childLeft += w;
		}
		if (!mScroller.isFinished()) {
			post(mRequestLayout);
		}
	}

	/**
	 * Prepends earlier items at child index 0 while a gap remains before the first child,
	 * subtracting each width from the offset. It stops when the offset is at or below zero or
	 * position 0 is reached.
	 */
	private void fillLeft() {
		while (mDisplayOffset > 0 && mFirstPosition > 0) {
			mFirstPosition--;
			mDisplayOffset -= addItem(mFirstPosition, 0);
		}
	}

	// 取得、测量并加入一项，返回其宽度
	private int addItem(int position, int index) {
		View child = mAdapter.getView(position, mRecycled.poll(), this);
		measureChild(child, getWidth() - getPaddingLeft() - getPaddingRight(),
				getHeight() - getPaddingTop() - getPaddingBottom(), false);
		addViewInLayout(child, index, child.getLayoutParams(), true);
		mItemWidths.put(position, child.getMeasuredWidth());
		return child.getMeasuredWidth();
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			mDragging = false;
		}
		mGesture.onTouchEvent(ev);
		// Children still receive every event, so their own clicks work, and returning true keeps
		// the whole gesture coming to this view.
		super.dispatchTouchEvent(ev);
		return true;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// Intercepts only after a horizontal drag has started; the children then get a cancel and
		// the rest of the gesture goes to onTouchEvent.
		return mDragging;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return true;
	}
}
