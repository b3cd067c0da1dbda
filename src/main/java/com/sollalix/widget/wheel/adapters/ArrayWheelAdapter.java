/*
 * Supplies a wheel widget with one view per array element showing String.valueOf of that element,
 * plus blank filler views built the same way for the wheel's ends. A view is inflated from the
 * layout given to setItemResource or, when none is set, built in code as a centred TextView. A
 * recycled convertView is reused as it is, with only its text replaced. Observers are kept in a
 * DataSetObservable so the wheel can register and unregister them.
 */
package com.sollalix.widget.wheel.adapters;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * 数组滚轮适配器：每项显示 items[i].toString()
 */
public class ArrayWheelAdapter<T> implements WheelViewAdapter {

	private final Context mContext;
	private final T[] mItems;
	private final DataSetObservable mObservable = new DataSetObservable();
	// 0 表示没有指定布局，用代码创建的TextView
	private int mItemResourceId;
	/**
	 * Zero means the item view itself is the TextView. Any other value is looked up inside the
	 * item view, so it must name a TextView in the layout from setItemResource.
	 */
	private int mItemTextResourceId;

	public ArrayWheelAdapter(Context context, T[] items) {
		mContext = context;
		mItems = items;
	}

	/** 每项使用的布局 */
	public void setItemResource(int itemResourceId) {
		mItemResourceId = itemResourceId;
	}

	/** 布局中显示文字的TextView的id */
	public void setItemTextResource(int itemTextResourceId) {
		mItemTextResourceId = itemTextResourceId;
	}

	@Override
	public void registerDataSetObserver(DataSetObserver observer) {
		mObservable.registerObserver(observer);
	}

	@Override
	public void unregisterDataSetObserver(DataSetObserver observer) {
		mObservable.unregisterObserver(observer);
	}

	@Override
	public int getItemsCount() {
		return mItems.length;
	}

	@Override
	public View getItem(int index, View convertView, ViewGroup parent) {
		// An out-of-range index returns null instead of throwing, and with an empty array every
		// index is out of range.
		if (index < 0 || index >= mItems.length) {
			return null;
		}
		// String.valueOf turns a null element into the text "null" instead of failing.
		return bindText(convertView, parent, String.valueOf(mItems[index]));
	}

	@Override
	public View getEmptyItem(View convertView, ViewGroup parent) {
		// 与普通项同样大小的空白项，保证滚轮上下两端的位置正确
		return bindText(convertView, parent, "");
	}

	private View bindText(View convertView, ViewGroup parent, String text) {
		View view = convertView;
		if (view == null) {
			if (mItemResourceId != 0) {
				view = LayoutInflater.from(mContext).inflate(mItemResourceId, parent, false);
			} else {
				TextView tv = new TextView(mContext);
				tv.setGravity(Gravity.CENTER);
				tv.setTextColor(0xFF585858);
				tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
				// Converts 10dp to pixels for this display, so the vertical padding, and with it
				// the item height, scales with screen density.
				int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, mContext.getResources().getDisplayMetrics());
				tv.setPadding(0, pad, 0, pad);
				view = tv;
			}
		}
		// With a layout set but no text id, the inflated root itself is cast to TextView, so that
		// layout's root must be a TextView.
		TextView textView = mItemTextResourceId != 0 ? (TextView) view.findViewById(mItemTextResourceId) : (TextView) view;
		textView.setText(text);
		return view;
	}
}
