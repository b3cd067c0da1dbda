/*
 * Callback interface with one method that receives a page number as an int.
 */
package com.selvobex.listener;

/**
 * 页面加载回调接口
 *
 */
public interface OnPageLoadListener {

    public abstract void onPageLoad(int page);
}
