package com.selvobex.animator;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

public class MyAnimatorTopDown {
	/**
	 * target from top to hidden
	 * 
	 * @param target
	 */
	public static void toTopHIdden(final View target) {
		// A height of 0, as before layout, gives no movement, only the visibility change.
		final int height = target.getHeight();
		long duration = 300;
		ObjectAnimator oa = ObjectAnimator
				.ofFloat(target, "translationY", 0, -height)
				.setDuration(duration);
		oa.setInterpolator(new AccelerateDecelerateInterpolator());
		oa.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				target.setVisibility(View.GONE);
			}
		});
		oa.start();
	}

	/**
	 * target from top to down
	 * 
	 * @param target
	 */
	public static void toDownShow(final View target) {
		final int height = target.getHeight();
		long duration = 300;
		ObjectAnimator oa = ObjectAnimator
				.ofFloat(target, "translationY", -height, 0)
				.setDuration(duration);
		oa.setInterpolator(new AccelerateDecelerateInterpolator());
		oa.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationStart(Animator animation) {
				target.setVisibility(View.VISIBLE);
			}
		});
		oa.start();
	}
}
