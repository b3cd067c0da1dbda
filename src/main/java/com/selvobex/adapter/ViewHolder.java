/*
 * A holder is created the first time a row is seen and is stored as the row's tag, replacing any
 * earlier tag. get caches each findViewById result in a SparseArray keyed by id.
 */
package com.selvobex.adapter;

import android.util.SparseArray;
import android.view.View;

/**
 * Per-row view cache kept as the row's tag: get(row, id) finds each child once.
 */
public class ViewHolder {
	private SparseArray<View> mViews = new SparseArray<View>();

	private ViewHolder(View view) {
		view.setTag(this);
	}

	public static ViewHolder getViewHolder(View view) {
		Object tag = view.getTag();
		if (tag instanceof ViewHolder) {
			return (ViewHolder) tag;
		}
		return new ViewHolder(view);
	}

	@SuppressWarnings("unchecked")
	public static <T extends View> T get(View view, int id) {
		ViewHolder holder = getViewHolder(view);
		View child = holder.mViews.get(id);
		if (child == null) {
			child = view.findViewById(id);
			// A null result is cached too, but because it reads back as null the search runs again
			// on the next call.
			holder.mViews.put(id, child);
		}
		return (T) child;
	}
}
