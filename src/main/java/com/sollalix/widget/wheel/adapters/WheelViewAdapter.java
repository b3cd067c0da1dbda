package com.sollalix.widget.wheel.adapters;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * 适配器接口
 */
public interface WheelViewAdapter {
	/**
	 * 注册监听
	 * @param observer
     */
    void registerDataSetObserver(DataSetObserver observer);

	/**
	 * 销毁监听
	 * @param observer
     */
    void unregisterDataSetObserver(DataSetObserver observer);

	/**
	 * 获取item绑定数据
	 * @param index
	 * @param convertView
	 * @param parent
     * @return
     */
    View getItem(int index, View convertView, ViewGroup parent);

	/**
	 * 获取Item总数量
	 * @return
     */
    int getItemsCount();

	/**
	 * 空白数据滚轮
	 * @param convertView
	 * @param parent
     * @return
     */
    View getEmptyItem(View convertView, ViewGroup parent);
}
