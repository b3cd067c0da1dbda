/*
 * Slides an ImageView horizontally by its own width over 300 ms with ease-in-out. toRight moves it
 * from its place to one width to the right and then removes it from layout. toLeft makes it
 * visible first and slides it back from one width right to its place.
 */
package com.selvobex.animator;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;

public class MyAnimatorLeftRight {

	public static void toRight(final ImageView btn) {
		// Uses the laid-out width, so a view that has not been measured yet has width 0 and does
		// not move; only the visibility change happens.
		int mTranslate = btn.getWidth();
		long mTransitionDuration = 300;
		ObjectAnimator oa = ObjectAnimator
				.ofFloat(btn, "translationX", 0, mTranslate)
				.setDuration(mTransitionDuration);
		oa.setInterpolator(new AccelerateDecelerateInterpolator());
		oa.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				btn.setVisibility(View.GONE);
			}
		});
		oa.start();
	}

	public static void toLeft(final ImageView btn) {
		int mTranslate = btn.getWidth();
		long mTransitionDuration = 300;
		ObjectAnimator oa = ObjectAnimator
				.ofFloat(btn, "translationX", mTranslate, 0)
				.setDuration(mTransitionDuration);
		oa.setInterpolator(new AccelerateDecelerateInterpolator());
		oa.addListener(new AnimatorListenerAdapter() {

			@Override
			public void onAnimationStart(Animator animation) {
				btn.setVisibility(View.VISIBLE);
			}
		});
		oa.start();
	}

}
