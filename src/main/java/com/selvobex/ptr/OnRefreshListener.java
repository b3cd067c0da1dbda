/*
 * Callback interface whose single method receives the PullToRefreshView being refreshed.
 */
package com.selvobex.ptr;

public interface OnRefreshListener {

	public abstract void onRefresh(PullToRefreshView view);
	
}
