/*
 * Hosts a paged grid of items, with an optional empty view layered over it in the same root frame.
 * Callers may set the adapter, columns, colour, empty view and listener before the views exist.
 * myOnCreate binds the views, applies the stored values and, when first loading is on, asks the
 * listener for page 1. The answer comes back through setList, which replaces the adapter's items
 * for page 1, appends them for later pages and switches between the grid and the empty view.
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
import com.selvobex.utils.ViewUtils;
import com.selvobex.utils.annotation.ViewLoader;
import com.elratro.activityBase.MyBaseFragment;

import java.util.List;

public class ListFragment<T> extends MyBaseFragment {

	@ViewLoader(R.id.w_list_for_fragment_list)
	private GridView mListView;

	@ViewLoader(R.id.w_list_for_fragment_root)
	private FrameLayout mRootView;

	/**
	 * Last page applied by setList; page 1 makes showListView replace the adapter content, and any
	 * other page appends to it.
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
	 * idle state instead.
	 */
	private boolean loading = true;

	private View mEmptyView;

	private WBaseAdapter<T> mAdapter;

	private OnPageLoadListener mListener;

	// **************** constructor ****************

	public ListFragment() {
		super();
	}

	public ListFragment(WBaseAdapter<T> adapter) {
		super();
		this.mAdapter = adapter;
	}

	public ListFragment(WBaseAdapter<T> adapter, View emptyView) {
		super();
		this.mAdapter = adapter;
		this.mEmptyView = emptyView;
	}

	// **************** user control ****************

	public void setPageIndex(int pageIndex) {
		// Changes which page setList treats as already applied, so a later setList with this same
		// index above 1 is dropped.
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

			// Needs mRootView, so a non-null view can be set only after myOnCreate has bound the
			// views.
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
			// The new empty view starts hidden with the grid shown, until showEmptyView or
			// showIdleView swaps them.
			mListView.setVisibility(View.VISIBLE);
		}
	}

	public void setNumColumns(int num) {
		// Kept so that myOnCreate applies it when the grid does not exist yet; afterwards the
		// change takes effect at once.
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

	// **************** Lifecycle ****************

	@Override
	protected void myOnCreate() {
		// Fills the @ViewLoader fields from the inflated layout; every later step uses them, so
		// this must run first.
		ViewUtils.load(this, mContentView);

		mListView.setOverScrollMode(View.OVER_SCROLL_NEVER);
		// setAdapter after creation also passes the new adapter to the grid.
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
			mListView.setAdapter(mAdapter);
	}

	public void setList(List<T> list, int pageIndex, int totalCount) {
		// Ignores a repeat of the current page unless it is page 1, so the same later page is not
		// appended twice; page 1 always reloads.
		if (mPageIndex != pageIndex || pageIndex == 1) {
			this.mPageIndex = pageIndex;
			// Assumes ten items per page: with 25 items, page 2 gives 25 > 20, so there is more to
			// come; page 3 gives 25 > 30, so there is none.
			hasNext = totalCount > pageIndex * 10;
			// A zero total on a later page changes nothing on screen; on page 1 it shows the empty
			// view.
			if (totalCount > 0) {
				showListView(list);
			} else if (1 == pageIndex) {
				showEmptyView();
			}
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

		mListView.setVisibility(View.VISIBLE);
		if (mEmptyView != null) {
			mEmptyView.setVisibility(View.GONE);
		}
	}

	private void showLoadingView() {
	}

	/**
	 * Acts the same as showEmptyView; both leave the grid as it is when no empty view is set.
	 */
	public void showIdleView() {
		if (mEmptyView != null) {
			mListView.setVisibility(View.GONE);
			mEmptyView.setVisibility(View.VISIBLE);
		}
	}

	public void showEmptyView() {
		if (mEmptyView != null) {
			mListView.setVisibility(View.GONE);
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
		return R.layout.w_list_for_fragment;
	}

}
