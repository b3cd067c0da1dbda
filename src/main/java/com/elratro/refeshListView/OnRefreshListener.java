package com.elratro.refeshListView;

/**
 * RefreshListView 的回调：下拉刷新 / 上拉加载更多
 */
public interface OnRefreshListener {

	/** 下拉超过头部后松手：重新加载第一页 */
	void onPullDownRefresh();

	/** 滑到底部（已开启加载更多）：加载下一页 */
	void onLoadingMore();
}
