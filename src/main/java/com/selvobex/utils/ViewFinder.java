/*
 * Resolves view ids against whichever of a View or an Activity it was built with, and prefers the
 * Activity when one is set.
 */
package com.selvobex.utils;

import android.app.Activity;
import android.view.View;

/**
 * Finds views by id in a View or in an Activity, for ViewUtils.
 */
class ViewFinder {
	private View mView;
	private Activity mActivity;

	ViewFinder(View view) {
		mView = view;
	}

	ViewFinder(Activity activity) {
		mActivity = activity;
	}

	View findViewById(int id) {
		return mActivity != null ? mActivity.findViewById(id) : mView.findViewById(id);
	}
}
