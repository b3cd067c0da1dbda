/*
 * Shows the same kind of paged grid as ListFragment, but wrapped in a PullToRefreshView whose pull
 * gesture asks the listener for page 1 again. Visibility is switched on the pull-to-refresh
 * wrapper rather than on the grid, so the empty view takes the place of the whole pull area.
 * setList applies every call with no check against the current page: page 1 replaces the adapter's
 * items and later pages append. After a refresh, the caller ends the refresh state with
 * refreshComplete.
 */
package com.selvobex.fragment;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.sollalix.R;
import com.selvobex.adapter.WBaseAdapter;
import com.selvobex.listener.OnPageLoadListener;
import com.selvobex.ptr.OnRefreshListener;
import com.selvobex.ptr.PullToRefreshView;
import com.selvobex.utils.ViewUtils;
import com.selvobex.utils.annotation.ViewLoader;
import com.elratro.activityBase.MyBaseFragment;

import java.util.List;

public class PullToRefreshListFragment<T> extends MyBaseFragment {

	@ViewLoader(R.id.w_refresh_list_fragment_list)
	private GridView mListView;

	@ViewLoader(R.id.w_refresh_list_fragment_root)
	private FrameLayout mRootView;

	@ViewLoader(R.id.w_refresh_list_fragment_ptr)
	private PullToRefreshView mPTR;

	/**
	 * Last page passed to setList; page 1 makes showListView replace the adapter content, and any
	 * other page appends.
	 */
	protected int mPageIndex = 1;

	private boolean hasNext = true;

	public boolean hasNext() {
		return hasNext;
	}

	private int numColumns = 1;

	// transparent white
	private int bgColor = 0x00FFFFFF;

	/**
	 * If still true at creation, myOnCreate asks the listener for page 1; if false, it shows the
	 * idle state.
	 */
	private boolean loading = true;

	private View mEmptyView;

	private WBaseAdapter<T> mAdapter;

	private OnPageLoadListener mListener;

	// **************** constructor ****************

	public PullToRefreshListFragment() {
		super();
	}

	public PullToRefreshListFragment(WBaseAdapter<T> adapter) {
		super();
		this.mAdapter = adapter;
	}

	public PullToRefreshListFragment(WBaseAdapter<T> adapter, View emptyView) {
		super();
		this.mAdapter = adapter;
		this.mEmptyView = emptyView;
	}

	// **************** user control ****************

	public void setPageIndex(int pageIndex) {
		this.mPageIndex = pageIndex;
	}

	public void setFirstLoad(boolean loading) {
		this.loading = loading;
	}

	/*
	 * moves the given view into the root layout as the empty view, hidden
	 * until the list has nothing to show
	 */
	public void setEmptyView(View newEmptyView) {
		// A null view leaves everything as it is; myOnCreate calls this with the constructor's
		// view, which may be null.
		if (null != newEmptyView) {
			newEmptyView.setClickable(true);

			// A view can have only one parent, so it is detached from any current one before
			// joining the root frame.
			final ViewParent newEmptyViewParent = newEmptyView.getParent();
			if (null != newEmptyViewParent
					&& newEmptyViewParent instanceof ViewGroup) {
				((ViewGroup) newEmptyViewParent).removeView(newEmptyView);
			}

			// Needs mRootView and mPTR, so a non-null view can be set only after myOnCreate has
			// bound the views.
			final FrameLayout.LayoutParams lp = convertEmptyViewLayoutParams(newEmptyView
					.getLayoutParams());

			if (null != lp) {
				mRootView.addView(newEmptyView, lp);
			} else {
				mRootView.addView(newEmptyView);
			}
			this.mEmptyView = newEmptyView;
			if (null != mEmptyView) {
				mEmptyView.setVisibility(View.GONE);
			}
			// The empty view starts hidden with the pull area shown.
			mPTR.setVisibility(View.VISIBLE);
		}
	}

	public void setNumColumns(int num) {
		// Kept so that myOnCreate applies it if the grid does not exist yet; afterwards it applies
		// at once.
		this.numColumns = num;
		if (mListView != null)
			this.mListView.setNumColumns(numColumns);
	}

	public void setBackgroundColor(int color) {
		this.bgColor = color;
		if (mRootView != null)
			mRootView.setBackgroundColor(bgColor);
	}

	/**
	 * sets the listener that is asked to load a page.
	 */
	public void addLoadListener(OnPageLoadListener listener) {
		this.mListener = listener;
	}

	/**
	 * ends the pull-to-refresh state.
	 */
	public void refreshComplete() {
		// Needs mPTR, which exists only after myOnCreate has bound the views.
		mPTR.refreshComplete();
	}

	// **************** Lifecycle ****************

	@Override
	protected void myOnCreate() {
		// Fills the @ViewLoader fields from the inflated layout; every later step uses them, so
		// this must run first.
		ViewUtils.load(this, mContentView);

		mListView.setOverScrollMode(View.OVER_SCROLL_NEVER);
		// A pull reloads from page 1; the result reaches setList with pageIndex 1, which replaces
		// the adapter's items rather than appending to them.
		mPTR.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh(PullToRefreshView parent) {
				if (mListener != null) {
					mListener.onPageLoad(1);
				}
			}
		});
		// The adapter is set here; setAdapter after creation passes it to the grid directly.
		mListView.setAdapter(mAdapter);

		mRootView.setBackgroundColor(bgColor);
		mListView.setNumColumns(numColumns);

		// Attaches an empty view passed to the constructor, now that mRootView exists.
		setEmptyView(mEmptyView);
		if (loading) {
			showLoadingView();
			if (mListener != null) {
				mListener.onPageLoad(1);
			}
		} else {
			showIdleView();
		}

	}

	// **************** public Method

	public void setAdapter(WBaseAdapter<T> adapter) {
		this.mAdapter = adapter;
		if (mListView != null)
			this.mListView.setAdapter(mAdapter);
	}

	public void setList(List<T> list, int pageIndex, int totalCount) {
		// Every call is applied, even a repeat of the current page, and a later page's items are
		// appended each time.
		this.mPageIndex = pageIndex;
		// Assumes ten items per page: with 25 items, page 2 gives 25 > 20, so there is more; page
		// 3 gives 25 > 30, so there is none.
		hasNext = totalCount > pageIndex * 10;
		// A zero total on a later page changes nothing on screen; on page 1 it shows the empty
		// view.
		if (totalCount > 0) {
			showListView(list);
		} else if (pageIndex == 1) {
			showEmptyView();
		}
	}

	// **************** private Method ****************

	private void showListView(List<T> list) {
		// With no list or no adapter, nothing changes, including visibility.
		if (list == null || mAdapter == null) {
			return;
		}
		if (mPageIndex == 1) {
			mAdapter.setList(list);
		} else {
			mAdapter.addList(list);
		}

		mPTR.setVisibility(View.VISIBLE);
		if (mEmptyView != null) {
			mEmptyView.setVisibility(View.GONE);
		}
	}

	private void showLoadingView() {
	}

	/**
	 * Shows the empty view only if one is set; otherwise the pull area stays as it is.
	 */
	public void showIdleView() {
		if (mEmptyView != null) {
			mPTR.setVisibility(View.GONE);
			mEmptyView.setVisibility(View.VISIBLE);
		}
	}

	public void showEmptyView() {
		// Unlike showIdleView, this hides the pull area even when no empty view is set, leaving
		// only the root's background.
		mPTR.setVisibility(View.GONE);
		if (mEmptyView != null) {
			mEmptyView.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Turns the empty view's layout params into FrameLayout params for the root: the size is
	 * copied, gravity is kept from LinearLayout params and centred otherwise; null in gives null,
	 * so addView uses its defaults.
	 */
	private static FrameLayout.LayoutParams convertEmptyViewLayoutParams(
			ViewGroup.LayoutParams lp) {

		FrameLayout.LayoutParams newLp = null;

		if (null != lp) {
			newLp = new FrameLayout.LayoutParams(lp);
			if (lp instanceof LinearLayout.LayoutParams) {
				newLp.gravity = ((LinearLayout.LayoutParams) lp).gravity;
			} else {
				newLp.gravity = Gravity.CENTER;
			}
		}

		return newLp;
	}

	@Override
	protected int myInflateLayoutId() {
		return R.layout.w_refresh_list_fragment;
	}

}
