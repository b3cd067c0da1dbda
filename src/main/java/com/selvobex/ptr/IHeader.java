package com.selvobex.ptr;

/**
 * Receives the stages of a pull-to-refresh cycle from the view, in order: prepare, position
 * changes, refresh, complete, reset.
 */
public interface IHeader {

    /**
     * You can do your UI changes at this point.
     *
     * @param view
     */
    public void onRefresh(PullToRefreshView view);

    /**
     * After refreshing content, you will receive this event to do some reset operation.
     *
     * @param view
     */
    public void onComplete(PullToRefreshView view);

    /**
     * Do some reset operation.
     *
     * @param view
     */
    public void onReset(PullToRefreshView view);

    /**
     * Called before a refresh or load starts.
     *
     * @param view
     */
    public void onPrepare(PullToRefreshView view);

    /**
     * Called during the period state.
     * You can do animation to the UI by you own.
     *
     * @param view
     * @param isUnderTouch
     * @param status
     * @param currentPos: offset current position
     */
    public void onPositionChanged(PullToRefreshView view, boolean isUnderTouch, byte status, PtrIndicator currentPos);

}
