/*
 * Both children are laid out shifted down by the current pull offset, with the header sitting
 * exactly its own height above the content. Later moves use offsetTopAndBottom rather than a new
 * layout. Touch is handled in dispatchTouchEvent, so the content keeps receiving events until a
 * vertical pull begins, and then it is sent a cancel. The status goes from INIT to PREPARE on the
 * first pull under touch, and to LOADING on release past the refresh distance. It becomes COMPLETE
 * after refreshComplete and returns to INIT once the offset is back at 0. Animated moves come from
 * a Scroller that computeScroll steps.
 */
package com.selvobex.ptr;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;
import android.widget.TextView;

/**
 * 下拉刷新容器：一个头部和一个内容子视图。下拉时头部和内容一起下移，超过刷新距离松手后回调
 * OnRefreshListener.onRefresh，refreshComplete() 结束刷新并收起头部。
 * 布局里有两个子视图时第一个是头部（实现 IHeader 时接收各阶段回调），只有一个时用内置的文字头部。
 */
public class PullToRefreshView extends ViewGroup {

	/**
	 * Status values, also passed to IHeader.onPositionChanged.
	 */
	public final static byte PTR_STATUS_INIT = 1;
	public final static byte PTR_STATUS_PREPARE = 2;
	public final static byte PTR_STATUS_LOADING = 3;
	public final static byte PTR_STATUS_COMPLETE = 4;

	/**
	 * Finger travel is divided by this, so a 170-pixel drag moves the content 100 pixels.
	 */
	private static final float RESISTANCE = 1.7f;
	/**
	 * A refresh triggers once the pull reaches 1.2 header heights.
	 */
	private static final float RATIO_OF_HEADER_HEIGHT_TO_REFRESH = 1.2f;
	/**
	 * Durations in milliseconds: 200 for settling at the header height or springing back after a
	 * plain pull, 1000 for closing after completion.
	 */
	private static final int DURATION_TO_CLOSE = 200;
	private static final int DURATION_TO_CLOSE_HEADER = 1000;

	private byte mStatus = PTR_STATUS_INIT;
	private View mHeaderView;
	private IHeader mHeader;
	private View mContent;
	private OnRefreshListener mOnRefreshListener;
	private final PtrIndicator mPtrIndicator = new PtrIndicator();
	private Scroller mScroller;
	private int mTouchSlop;

	/**
	 * Float offset that accumulates the resisted deltas so fractions are not lost to int
	 * truncation.
	 */
	private float mPosF;
	private float mDownX;
	private float mDownY;
	private float mLastY;
	private boolean mDragging;
	/**
	 * Set for the rest of a gesture once it is judged horizontal.
	 */
	private boolean mPreventForHorizontal;
	/**
	 * Records whether the content has already received a cancel for the current drag.
	 */
	private boolean mHasSentCancel;

	public PullToRefreshView(Context context) {
		this(context, null);
	}

	public PullToRefreshView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public PullToRefreshView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		mScroller = new Scroller(context);
		mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public void setOnRefreshListener(OnRefreshListener listener) {
		mOnRefreshListener = listener;
	}

	/** 结束刷新：通知头部完成并收起 */
	public void refreshComplete() {
		// Only a loading refresh can complete; calls in any other status are ignored.
		if (mStatus != PTR_STATUS_LOADING) {
			return;
		}
		mStatus = PTR_STATUS_COMPLETE;
		if (mHeader != null) {
			mHeader.onComplete(this);
		}
		// While the finger is still down the header stays open; the release then closes it with
		// the 1000 ms duration, because the status is COMPLETE.
		if (!mPtrIndicator.isUnderTouch()) {
			scrollToPos(0, DURATION_TO_CLOSE_HEADER);
		} else {
			tryToNotifyReset();
		}
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// With two or more children, only the first two are used.
		if (getChildCount() >= 2) {
			mHeaderView = getChildAt(0);
			mContent = getChildAt(1);
		} else {
			if (getChildCount() == 1) {
				mContent = getChildAt(0);
			}
			mHeaderView = new DefaultHeader(getContext());
			// Inserted at index 0, so the built-in header comes first and is drawn beneath the
			// content.
			addView(mHeaderView, 0, new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		}
		// A header that is a plain view is still laid out and moved, but it gets no stage
		// callbacks.
		mHeader = mHeaderView instanceof IHeader ? (IHeader) mHeaderView : null;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		if (mHeaderView != null) {
			measureChildWithMargins(mHeaderView, widthMeasureSpec, 0, heightMeasureSpec, 0);
			MarginLayoutParams lp = (MarginLayoutParams) mHeaderView.getLayoutParams();
			// The header height includes its vertical margins, and the refresh distance is
			// recalculated on every measure.
			mPtrIndicator.setHeaderHeight(mHeaderView.getMeasuredHeight() + lp.topMargin + lp.bottomMargin,
					RATIO_OF_HEADER_HEIGHT_TO_REFRESH);
		}
		if (mContent != null) {
			measureChildWithMargins(mContent, widthMeasureSpec, 0, heightMeasureSpec, 0);
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int offset = mPtrIndicator.getCurrentPosY();
		if (mHeaderView != null) {
			MarginLayoutParams lp = (MarginLayoutParams) mHeaderView.getLayoutParams();
			int left = getPaddingLeft() + lp.leftMargin;
			// Example: a header 150 high sits at -150 (fully hidden) at offset 0; at offset 150 it
			// starts at 0 and the content starts at 150.
			int top = getPaddingTop() + lp.topMargin + offset - mPtrIndicator.getHeaderHeight();
			mHeaderView.layout(left, top, left + mHeaderView.getMeasuredWidth(), top + mHeaderView.getMeasuredHeight());
		}
		if (mContent != null) {
			MarginLayoutParams lp = (MarginLayoutParams) mContent.getLayoutParams();
			int left = getPaddingLeft() + lp.leftMargin;
			int top = getPaddingTop() + lp.topMargin + offset;
			mContent.layout(left, top, left + mContent.getMeasuredWidth(), top + mContent.getMeasuredHeight());
		}
	}

	@Override
	protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
		return p instanceof MarginLayoutParams;
	}

	@Override
	protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
		return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
	}

	@Override
	protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
		return new MarginLayoutParams(p);
	}

	@Override
	public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
		return new MarginLayoutParams(getContext(), attrs);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent e) {
		if (!isEnabled() || mContent == null || mHeaderView == null) {
			return super.dispatchTouchEvent(e);
		}
		switch (e.getAction()) {
		case MotionEvent.ACTION_DOWN:
			mPtrIndicator.setUnderTouch(true);
			mDownX = e.getX();
			mDownY = mLastY = e.getY();
			mDragging = false;
			mPreventForHorizontal = false;
			mHasSentCancel = false;
			// A new touch stops any running open or close animation and leaves the offset where it
			// is.
			mScroller.forceFinished(true);
			super.dispatchTouchEvent(e);
			// Returning true whatever the children do keeps the rest of the gesture coming here.
			return true;
		case MotionEvent.ACTION_MOVE:
			float y = e.getY();
			float dy = y - mLastY;
			mLastY = y;
			if (!mDragging && !mPreventForHorizontal) {
				float adx = Math.abs(e.getX() - mDownX);
				// A gesture counts as horizontal once its sideways travel exceeds both the slop
				// and its vertical travel.
				if (adx > mTouchSlop && adx > Math.abs(y - mDownY)) {
					// 横向滑动（如内容里的 ViewPager）本次不下拉
					mPreventForHorizontal = true;
				}
			}
			if (mPreventForHorizontal) {
				return super.dispatchTouchEvent(e);
			}
			boolean hasLeftStart = mPtrIndicator.getCurrentPosY() > 0;
			// A downward move pulls if the header is already showing or if the content under the
			// finger is at its top; the coordinates are made relative to the content.
			boolean pull = dy > 0 && (hasLeftStart || !canScrollUp(mContent, e.getX() - mContent.getLeft(), e.getY() - mContent.getTop()));
			// Upward moves act only while the header is showing, pushing it back up.
			if (pull || (dy < 0 && hasLeftStart)) {
				// Until the gesture passes the slop vertically, events still go to the content.
				if (!mDragging && Math.abs(y - mDownY) < mTouchSlop) {
					return super.dispatchTouchEvent(e);
				}
				mDragging = true;
				movePos(dy / RESISTANCE);
				// The first drag step cancels the content's current touch, so it neither scrolls
				// nor clicks as well.
				if (!mHasSentCancel) {
					mHasSentCancel = true;
					sendEvent(e, MotionEvent.ACTION_CANCEL);
				} else if (mPtrIndicator.getCurrentPosY() == 0) {
					// 推回顶部后把触摸还给内容
					mDragging = false;
					mHasSentCancel = false;
					// A synthetic down event starts the content's gesture afresh from this point.
					sendEvent(e, MotionEvent.ACTION_DOWN);
				}
				return true;
			}
			return super.dispatchTouchEvent(e);
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			mPtrIndicator.setUnderTouch(false);
			if (mPtrIndicator.getCurrentPosY() > 0) {
				onRelease();
				// A release after a drag is consumed; a tap while the header is open still reaches
				// the content.
				if (mDragging) {
					return true;
				}
			}
			return super.dispatchTouchEvent(e);
		}
		return super.dispatchTouchEvent(e);
	}

	private void sendEvent(MotionEvent e, int action) {
		// A copy is sent so the caller's event keeps its action; the copy is recycled after
		// dispatch.
		MotionEvent event = MotionEvent.obtain(e);
		event.setAction(action);
		super.dispatchTouchEvent(event);
		event.recycle();
	}

	// 触摸点下的内容（逐层向下找）是否还能向上滚动
	private boolean canScrollUp(View view, float x, float y) {
		// The negative direction asks whether the view can still scroll toward its top.
		if (view.canScrollVertically(-1)) {
			return true;
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			// Children are searched from last to first, so the topmost child under the point wins;
			// only that first hit is examined.
			for (int i = group.getChildCount() - 1; i >= 0; i--) {
				View child = group.getChildAt(i);
				// Converts the point into the child's coordinates, including the group's own
				// scroll.
				float cx = x + group.getScrollX() - child.getLeft();
				float cy = y + group.getScrollY() - child.getTop();
				if (child.getVisibility() == VISIBLE && cx >= 0 && cy >= 0 && cx < child.getWidth() && cy < child.getHeight()) {
					return canScrollUp(child, cx, cy);
				}
			}
		}
		return false;
	}

	private void onRelease() {
		// Only a pull that began from rest and reached the refresh distance starts a refresh; with
		// a 100-pixel header, 120 is needed.
		if (mStatus == PTR_STATUS_PREPARE && mPtrIndicator.getCurrentPosY() >= mPtrIndicator.getOffsetToRefresh()) {
			mStatus = PTR_STATUS_LOADING;
			// Settles at exactly the header height while loading.
			scrollToPos(mPtrIndicator.getHeaderHeight(), DURATION_TO_CLOSE);
			if (mHeader != null) {
				mHeader.onRefresh(this);
			}
			// 监听里可能直接调用 refreshComplete()
			if (mOnRefreshListener != null) {
				mOnRefreshListener.onRefresh(this);
			}
		} else if (mStatus == PTR_STATUS_LOADING) {
			scrollToPos(mPtrIndicator.getHeaderHeight(), DURATION_TO_CLOSE);
		} else {
			// Short pulls spring back quickly; a pull during COMPLETE closes with the longer
			// duration.
			scrollToPos(0, mStatus == PTR_STATUS_COMPLETE ? DURATION_TO_CLOSE_HEADER : DURATION_TO_CLOSE);
		}
	}

	private void movePos(float delta) {
		// Clamped at 0 so the content never moves above its resting place.
		mPosF = Math.max(0, mPosF + delta);
		setPos((int) mPosF);
	}

	private void setPos(int to) {
		int change = to - mPtrIndicator.getCurrentPosY();
		if (change == 0) {
			return;
		}
		mPtrIndicator.setCurrentPos(to);
		// PREPARE is entered only from INIT under touch, so an animated move never starts a new
		// cycle.
		if (mPtrIndicator.isUnderTouch() && mStatus == PTR_STATUS_INIT && to > 0) {
			mStatus = PTR_STATUS_PREPARE;
			if (mHeader != null) {
				mHeader.onPrepare(this);
			}
		}
		// Both views are shifted by the difference instead of being laid out again.
		mHeaderView.offsetTopAndBottom(change);
		mContent.offsetTopAndBottom(change);
		invalidate();
		if (mHeader != null) {
			mHeader.onPositionChanged(this, mPtrIndicator.isUnderTouch(), mStatus, mPtrIndicator);
		}
		// Reaching 0 ends a completed cycle, or one that never reached the refresh distance.
		if (to == 0) {
			tryToNotifyReset();
		}
	}

	private void tryToNotifyReset() {
		// Both COMPLETE and PREPARE return to INIT here, so a pull that fell short of refreshing
		// also resets.
		if ((mStatus == PTR_STATUS_COMPLETE || mStatus == PTR_STATUS_PREPARE) && mPtrIndicator.getCurrentPosY() == 0) {
			if (mHeader != null) {
				mHeader.onReset(this);
			}
			mStatus = PTR_STATUS_INIT;
		}
	}

	private void scrollToPos(int to, int duration) {
		// Stops any running animation so only the new target drives computeScroll.
		mScroller.forceFinished(true);
		int current = mPtrIndicator.getCurrentPosY();
		// No animation will run in this case, so the reset check has to happen now.
		if (to == current) {
			tryToNotifyReset();
			return;
		}
		mScroller.startScroll(0, current, 0, to - current, duration);
		invalidate();
	}

	@Override
	public void computeScroll() {
		if (mScroller.computeScrollOffset()) {
			// Keeps mPosF in step with the animation, so a drag that starts mid-animation
			// continues from the offset shown.
			mPosF = mScroller.getCurrY();
			setPos(mScroller.getCurrY());
			if (!mScroller.isFinished()) {
				// Schedules the next frame until the scroller finishes.
				postInvalidateOnAnimation();
			}
		}
	}

	// 没有提供头部时使用的文字头部
	private static class DefaultHeader extends TextView implements IHeader {

		DefaultHeader(Context context) {
			super(context);
			// 15 dp of vertical padding, converted to pixels for this display.
			int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics());
			setPadding(0, pad, 0, pad);
			setGravity(Gravity.CENTER);
			setTextColor(0xFF999999);
			setText("下拉刷新");
		}

		@Override
		public void onRefresh(PullToRefreshView view) {
			setText("正在刷新...");
		}

		@Override
		public void onComplete(PullToRefreshView view) {
			setText("刷新完成");
		}

		@Override
		public void onReset(PullToRefreshView view) {
			setText("下拉刷新");
		}

		@Override
		public void onPrepare(PullToRefreshView view) {
			setText("下拉刷新");
		}

		@Override
		public void onPositionChanged(PullToRefreshView view, boolean isUnderTouch, byte status, PtrIndicator currentPos) {
			// The text switches at the refresh distance only while a pull is under the finger.
			if (isUnderTouch && status == PTR_STATUS_PREPARE) {
				String text = currentPos.getCurrentPosY() >= currentPos.getOffsetToRefresh() ? "松开刷新" : "下拉刷新";
				// setText is skipped when the text is unchanged, avoiding needless text updates on
				// every move.
				if (!text.contentEquals(getText())) {
					setText(text);
				}
			}
		}
	}
}
