/*
 * Wraps a ListView with a header and a footer. The header is hidden by a negative top padding
 * equal to its own height and is revealed by pulling down at the top. The footer starts loading
 * more when scrolling stops at the last row. onTouchEvent moves the header through PULL, RELEASE
 * and REFRESHING, and the caller ends either operation with onComplete.
 */
package com.elratro.refeshListView;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 带下拉刷新头部和上拉加载更多底部的ListView
 */
public class RefreshListView extends ListView implements AbsListView.OnScrollListener {

	/** 列表被拖动/滚动时回调（调用方借此停止正在播放的视频） */
	public static interface OnMove {
		void onMove();
	}

	/** 手指上滑（内容向上）时 toTop()，下滑时 toDown() */
	public static interface OnTopOrDownListener {
		void toTop();

		void toDown();
	}

	private static final int STATE_DONE = 0;
	private static final int STATE_PULL = 1;// 下拉刷新
	private static final int STATE_RELEASE = 2;// 松开刷新
	private static final int STATE_REFRESHING = 3;// 正在刷新
	// 下拉距离与手指移动距离之比
	private static final float PULL_RATIO = 0.4f;

	private LinearLayout mHeaderView;
	private TextView mHeaderText;
	private ProgressBar mHeaderProgress;
	private int mHeaderHeight;
	private LinearLayout mFooterView;
	private TextView mFooterText;
	private ProgressBar mFooterProgress;

	private OnRefreshListener mOnRefreshListener;
	private OnMove mOnMove;
	private OnTopOrDownListener mOnTopOrDownListener;

	private boolean mCanRefresh = true;
	private boolean mCanLoadMore = false;
	private boolean mLoadingMore = false;
	private int mState = STATE_DONE;
	/**
	 * Remembered so that onScroll reports movement only while the list is actually scrolling, not
	 * on the layout callbacks it also receives.
	 */
	private int mScrollState = SCROLL_STATE_IDLE;

	private final int mTouchSlop;
	private float mStartY = -1;// 开始下拉时的手指位置，-1 表示没有在下拉
	private boolean mPulled = false;// 本次触摸拉出过头部
	private float mLastY;
	/**
	 * Vertical movement added up in the current direction and reset whenever the direction flips.
	 */
	private float mDirectionDistance;

	public RefreshListView(Context context) {
		this(context, null);
	}

	public RefreshListView(Context context, AttributeSet attrs) {
		this(context, attrs, android.R.attr.listViewStyle);
	}

	public RefreshListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		int pad = dp(12);

		mHeaderView = new LinearLayout(context);
		mHeaderView.setGravity(Gravity.CENTER);
		mHeaderProgress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
		mHeaderProgress.setVisibility(GONE);
		mHeaderText = new TextView(context);
		mHeaderText.setTextColor(0xFF999999);
		mHeaderText.setPadding(pad, pad, pad, pad);
		mHeaderView.addView(mHeaderProgress);
		mHeaderView.addView(mHeaderText);
		// The text is set before measuring so mHeaderHeight includes the text line; the
		// unspecified specs give the header its natural height.
		mHeaderText.setText("松开刷新");
		mHeaderView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
				MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
		mHeaderHeight = mHeaderView.getMeasuredHeight();
		// A padding of minus the header height pushes the whole header above the list's top.
		setHeaderPadding(-mHeaderHeight);
		// Marked not selectable, so the header never takes item clicks.
		addHeaderView(mHeaderView, null, false);

		mFooterView = new LinearLayout(context);
		mFooterView.setGravity(Gravity.CENTER);
		mFooterProgress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
		mFooterText = new TextView(context);
		mFooterText.setTextColor(0xFF999999);
		mFooterText.setPadding(pad, pad, pad, pad);
		mFooterView.addView(mFooterProgress);
		mFooterView.addView(mFooterText);
		addFooterView(mFooterView, null, false);
		updateFooter();

		// Calling super registers this view as its own scroll listener for the load-more and
		// OnMove checks.
		super.setOnScrollListener(this);
	}

	private int dp(float value) {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
	}

	public void setOnRefreshListener(OnRefreshListener listener) {
		mOnRefreshListener = listener;
	}

	public void setOnMove(OnMove onMove) {
		mOnMove = onMove;
	}

	/** 可以传 null */
	public void setOnTopOrDownListener(OnTopOrDownListener listener) {
		mOnTopOrDownListener = listener;
	}

	public void setCanRefresh(boolean canRefresh) {
		mCanRefresh = canRefresh;
	}

	public void setCanLoadMore(boolean canLoadMore) {
		mCanLoadMore = canLoadMore;
		updateFooter();
	}

	/** 结束正在进行的刷新或加载更多 */
	public void onComplete() {
		// Only a running refresh is ended; a pull still in progress is left to the touch handling.
		if (mState == STATE_REFRESHING) {
			setState(STATE_DONE);
		}
		mLoadingMore = false;
		updateFooter();
	}

	private void setHeaderPadding(int top) {
		mHeaderView.setPadding(0, top, 0, 0);
	}

	private void setState(int state) {
		mState = state;
		mHeaderProgress.setVisibility(state == STATE_REFRESHING ? VISIBLE : GONE);
		switch (state) {
		case STATE_PULL:
			mHeaderText.setText("下拉刷新");
			break;
		case STATE_RELEASE:
			mHeaderText.setText("松开刷新");
			break;
		case STATE_REFRESHING:
			mHeaderText.setText("正在刷新...");
			setHeaderPadding(0);
			break;
		default:
			// STATE_DONE hides the header again, while PULL and RELEASE leave the padding to
			// onTouchEvent, which sets it from the finger.
			setHeaderPadding(-mHeaderHeight);
			break;
		}
	}

	private void updateFooter() {
		if (mCanLoadMore) {
			mFooterText.setVisibility(VISIBLE);
			mFooterProgress.setVisibility(mLoadingMore ? VISIBLE : GONE);
			mFooterText.setText(mLoadingMore ? "正在加载..." : "上拉加载更多");
		} else {
			// 不能加载更多时底部不占位置
			mFooterText.setVisibility(GONE);
			mFooterProgress.setVisibility(GONE);
		}
	}

	private boolean isAtTop() {
		// The list is at the top when the first visible position is the header and the header's
		// top has not moved above the list's top padding.
		return getFirstVisiblePosition() == 0 && (getChildCount() == 0 || getChildAt(0).getTop() >= getListPaddingTop());
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		float y = ev.getY();
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			mLastY = y;
			mDirectionDistance = 0;
			mStartY = -1;
			mPulled = false;
			break;
		case MotionEvent.ACTION_MOVE:
			float dy = y - mLastY;
			mLastY = y;
			notifyDirection(dy);
			if (mCanRefresh && mState != STATE_REFRESHING && mOnRefreshListener != null) {
				// A pull starts at the first downward move made while at the top; mStartY is set
				// to the previous finger position, so this move already counts.
				if (mStartY < 0 && dy > 0 && isAtTop()) {
					mStartY = y - dy;
				}
				if (mStartY >= 0 && y > mStartY) {
					// Example: 100 px of finger travel pulls 40 px, which with a 48 px header
					// gives padding -8; the state stays PULL until the travel reaches 120 px.
					int pull = (int) ((y - mStartY) * PULL_RATIO);
					if (!mPulled) {
						// 开始下拉：取消列表自己的按下状态，避免松手时触发点击
						mPulled = true;
						MotionEvent cancel = MotionEvent.obtain(ev);
						cancel.setAction(MotionEvent.ACTION_CANCEL);
						super.onTouchEvent(cancel);
						cancel.recycle();
					}
					setHeaderPadding(pull - mHeaderHeight);
					if (mState != STATE_PULL && pull < mHeaderHeight) {
						setState(STATE_PULL);
					} else if (mState != STATE_RELEASE && pull >= mHeaderHeight) {
						setState(STATE_RELEASE);
					}
					// Keeps the list on its first row while the header grows.
					setSelection(0);
					if (mOnMove != null) {
						mOnMove.onMove();
					}
					// Consuming the move keeps the list from scrolling while the header is being
					// pulled.
					return true;
				}
				if (mStartY >= 0) {
					// 手指退回起点：结束下拉，交给列表滚动
					mStartY = -1;
					setState(STATE_DONE);
				}
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			mStartY = -1;
			if (mState == STATE_RELEASE) {
				setState(STATE_REFRESHING);
				// Only a release in RELEASE state starts a refresh; a shorter pull just hides the
				// header again.
				mOnRefreshListener.onPullDownRefresh();
			} else if (mState == STATE_PULL) {
				setState(STATE_DONE);
			}
			// An up or cancel event that ends a pull is consumed, so the list neither clicks nor
			// flings.
			if (mPulled) {
				mPulled = false;
				return true;
			}
			break;
		}
		return super.onTouchEvent(ev);
	}

	// 同一方向累计移动超过 touchSlop 时通知一次
	private void notifyDirection(float dy) {
		if (mOnTopOrDownListener == null) {
			return;
		}
		// A direction flip discards the distance gathered the other way. Example: with slop 8,
		// moves of -5 and -5 call toTop once, and a following +3 starts again from 3.
		if ((dy > 0) != (mDirectionDistance > 0)) {
			mDirectionDistance = 0;
		}
		mDirectionDistance += dy;
		if (mDirectionDistance < -mTouchSlop) {
			mDirectionDistance = 0;
			mOnTopOrDownListener.toTop();
		} else if (mDirectionDistance > mTouchSlop) {
			mDirectionDistance = 0;
			mOnTopOrDownListener.toDown();
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		mScrollState = scrollState;
		// Loading starts only when scrolling settles with the last row (the footer) visible and at
		// least one data row present; mLoadingMore blocks repeat calls until onComplete.
		if (scrollState == SCROLL_STATE_IDLE && mCanLoadMore && !mLoadingMore && mState != STATE_REFRESHING
				&& mOnRefreshListener != null && getLastVisiblePosition() == getCount() - 1
				&& getCount() > getHeaderViewsCount() + getFooterViewsCount()) {
			mLoadingMore = true;
			updateFooter();
			mOnRefreshListener.onLoadingMore();
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		if (mScrollState != SCROLL_STATE_IDLE && mOnMove != null) {
			mOnMove.onMove();
		}
	}
}
