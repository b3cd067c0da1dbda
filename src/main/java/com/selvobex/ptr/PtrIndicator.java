/*
 * Holds the pull offsets and header geometry. PullToRefreshView writes them through the
 * package-private setters, and headers read them through the getters. setCurrentPos keeps the
 * previous value as the last position. setHeaderHeight derives the refresh distance: a height of
 * 100 with a ratio of 1.2 gives 120.
 */
package com.selvobex.ptr;

/**
 * 下拉位置：内容当前/上次的下移距离、头部高度、触发刷新的距离、是否在触摸中
 */
public class PtrIndicator {

	private int mCurrentPosY = 0;
	private int mLastPosY = 0;
	private int mHeaderHeight = 0;
	private int mOffsetToRefresh = 0;
	private boolean mIsUnderTouch = false;

	void setCurrentPos(int current) {
		mLastPosY = mCurrentPosY;
		mCurrentPosY = current;
	}

	void setHeaderHeight(int height, float ratioOfHeaderHeightToRefresh) {
		mHeaderHeight = height;
		mOffsetToRefresh = (int) (height * ratioOfHeaderHeightToRefresh);
	}

	void setUnderTouch(boolean underTouch) {
		mIsUnderTouch = underTouch;
	}

	public int getCurrentPosY() {
		return mCurrentPosY;
	}

	public int getLastPosY() {
		return mLastPosY;
	}

	public int getHeaderHeight() {
		return mHeaderHeight;
	}

	public int getOffsetToRefresh() {
		return mOffsetToRefresh;
	}

	public boolean isUnderTouch() {
		return mIsUnderTouch;
	}
}
