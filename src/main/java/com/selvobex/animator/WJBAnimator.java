/*
 * Builds and immediately starts ObjectAnimator sequences that fan two satellite image views out
 * from a central image view, fold them back, flip a view, or slide a view vertically by its own
 * height. Each multi-view method fades sw out over 150 ms. The start callback of that fade
 * launches the satellite and background animations, and its end callback swaps sw's drawable and
 * fades sw back in over another 150 ms. Hiding methods set views to GONE, and where given they
 * call OnAnimatorListener, only after that fade-in ends. Nothing is stored between calls, but the
 * closing methods begin from the exact offsets the opening methods end at, so they are meant to be
 * called after an opening call.
 */
package com.selvobex.animator;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;

import com.sollalix.R;
import com.selvobex.utils.DeviceUtils;
import com.elratro.application.AppActivitysManager;

/**
 * All methods are static and build new animators on every call, then return without waiting for
 * them. Overlapping calls on the same views each drive the same properties at once, because no
 * earlier animator is cancelled here.
 */
public class WJBAnimator {

	/**
	 * Turns target half a turn about its vertical axis over 1000 ms with ease-in and ease-out.
	 * Because the property is named as a string, target needs a rotationY setter, as View has. The
	 * listener receives this animator's callbacks, so its onAnimationEnd fires after the full
	 * second.
	 */
	public static void praise(Object target, AnimatorListenerAdapter listener) {
		ObjectAnimator oa = ObjectAnimator.ofFloat(target, "rotationY", 0, 180).setDuration(1000);

		oa.setInterpolator(new AccelerateDecelerateInterpolator());
		// A null listener simply means no callback is attached; the flip still runs.
		if (listener != null) {
			oa.addListener(listener);
		}
		oa.start();
	}

	/**
	 * Spins target1 to 405 degrees while target2 slides left and target3 slides up by the same
	 * distance. Both satellites fade in and grow from 40% to full size, and all three animations
	 * take 200 ms.
	 */
	public static void openEdit1(final View target1, final View target2, final View target3) {
		final int duration = 200;
		// Distance is whatever DeviceUtils.dipToPX returns for 60 with the current activity. Both
		// satellites use it, so they end equally far from where they started, one on each axis.
		final float distance = DeviceUtils.dipToPX(AppActivitysManager.getAppManager().currentActivity(), 60);

		// 360 + 45 gives one full turn plus 45 degrees, so target1 comes to rest tilted by 45
		// degrees. closeEdit1 runs from 405 back to 0.
		ObjectAnimator oa1 = ObjectAnimator.ofFloat(target1, "rotation", 0, 360 + 45).setDuration(duration);

		oa1.setInterpolator(new AccelerateDecelerateInterpolator());

		// Negative translationX moves target2 to the left of its laid-out position; the matching
		// negative translationY below moves target3 upward.
		PropertyValuesHolder p21 = PropertyValuesHolder.ofFloat("translationX", 0, -distance);
		PropertyValuesHolder p22 = PropertyValuesHolder.ofFloat("rotation", 0, 360);
		PropertyValuesHolder p23 = PropertyValuesHolder.ofFloat("alpha", 0, 1);
		PropertyValuesHolder p24 = PropertyValuesHolder.ofFloat("scaleX", 0.4f, 1);
		PropertyValuesHolder p25 = PropertyValuesHolder.ofFloat("scaleY", 0.4f, 1);

		final ObjectAnimator oa2 = ObjectAnimator.ofPropertyValuesHolder(target2, p21, p22, p23, p24, p25).setDuration(duration);

		oa2.setInterpolator(new AccelerateDecelerateInterpolator());

		PropertyValuesHolder p31 = PropertyValuesHolder.ofFloat("translationY", 0, -distance);
		PropertyValuesHolder p32 = PropertyValuesHolder.ofFloat("rotation", 0, 360);

		final ObjectAnimator oa3 = ObjectAnimator.ofPropertyValuesHolder(target3, p31, p32, p23, p24, p25).setDuration(duration);

		oa3.setInterpolator(new AccelerateDecelerateInterpolator());

		// The satellite animators are started from oa1's start callback, so all three begin on the
		// same frame instead of the satellites waiting for the spin to finish.
		oa1.addListener(new AnimatorListenerAdapter() {

			// The end callback is empty on purpose here: target2 and target3 stay visible at their
			// final offsets until closeEdit1 hides them.
			@Override
			public void onAnimationEnd(Animator animation) {

			}

			@Override
			public void onAnimationStart(Animator animation) {
				// The views are made visible before their animators start, because a view left
				// GONE or INVISIBLE would be animated without being drawn.
				target2.setVisibility(View.VISIBLE);
				target3.setVisibility(View.VISIBLE);
				oa2.start();
				oa3.start();
			}
		});

		oa1.start();
	}

	/**
	 * Reverses openEdit1. Every start value equals openEdit1's end value, for example rotation 405
	 * and translation -distance, so a call after openEdit1 continues without a visible jump.
	 */
	public static void closeEdit1(final View target1, final View target2, final View target3) {
		final int duration = 200;
		final float distance = DeviceUtils.dipToPX(AppActivitysManager.getAppManager().currentActivity(), 60);

		ObjectAnimator oa1 = ObjectAnimator.ofFloat(target1, "rotation", 360 + 45, 0).setDuration(duration);

		oa1.setInterpolator(new AccelerateDecelerateInterpolator());

		PropertyValuesHolder p21 = PropertyValuesHolder.ofFloat("translationX", -distance, 0);
		PropertyValuesHolder p22 = PropertyValuesHolder.ofFloat("rotation", 360, 0);
		PropertyValuesHolder p23 = PropertyValuesHolder.ofFloat("alpha", 1, 0);
		PropertyValuesHolder p24 = PropertyValuesHolder.ofFloat("scaleX", 1, 0.4f);
		PropertyValuesHolder p25 = PropertyValuesHolder.ofFloat("scaleY", 1, 0.4f);

		final ObjectAnimator oa2 = ObjectAnimator.ofPropertyValuesHolder(target2, p21, p22, p23, p24, p25).setDuration(duration);

		oa2.setInterpolator(new AccelerateDecelerateInterpolator());

		PropertyValuesHolder p31 = PropertyValuesHolder.ofFloat("translationY", -distance, 0);

		// target3 reuses target2's rotation, fade and scale values and differs only in moving
		// along Y instead of X.
		final ObjectAnimator oa3 = ObjectAnimator.ofPropertyValuesHolder(target3, p31, p22, p23, p24, p25).setDuration(duration);

		oa3.setInterpolator(new AccelerateDecelerateInterpolator());

		oa1.addListener(new AnimatorListenerAdapter() {

			// Both satellites are hidden only when the 200 ms spin ends. The satellite animators
			// started on the same frame with the same 200 ms, so they have faded to alpha 0 by
			// then. GONE also stops them from taking layout space.
			@Override
			public void onAnimationEnd(Animator animation) {
				target2.setVisibility(View.GONE);
				target3.setVisibility(View.GONE);
			}

			@Override
			public void onAnimationStart(Animator animation) {
				// Satellites start together with the spin, as in openEdit1, but their visibility
				// is not touched here because they must already be showing.
				oa2.start();
				oa3.start();
			}
		});

		oa1.start();
	}

	/**
	 * Fades sw out, swaps its drawable to btn_fabu_selected and fades it back in, 150 ms each way.
	 * At the same time tuwen slides left, video slides up and background fades in over 300 ms, so
	 * the whole opening lasts about 300 ms.
	 */
	public static void openEdit(final ImageView sw, final ImageView tuwen, final ImageView video, final View background, int access) {
		// Only access values 0 and 1 include video. Any other value, for example 2, opens just
		// tuwen and background and leaves video's visibility and properties untouched.
		final boolean isVideoAccess = access == 0 || access == 1;
		final int duration = 300;
		final float distance = DeviceUtils.dipToPX(AppActivitysManager.getAppManager().currentActivity(), 60);

		// p11 fades sw out and p21 fades it back in. The drawable swap happens between the two,
		// while sw is at alpha 0, so the change of image is not seen.
		PropertyValuesHolder p11 = PropertyValuesHolder.ofFloat("alpha", 1, 0);
		PropertyValuesHolder p21 = PropertyValuesHolder.ofFloat("alpha", 0, 1);

		ObjectAnimator oa1 = ObjectAnimator.ofPropertyValuesHolder(sw, p11).setDuration(150);
		oa1.setInterpolator(new AccelerateInterpolator());

		final ObjectAnimator oa2 = ObjectAnimator.ofPropertyValuesHolder(sw, p21).setDuration(150);
		oa2.setInterpolator(new DecelerateInterpolator());

		PropertyValuesHolder p31 = PropertyValuesHolder.ofFloat("translationX", 0, -distance);
		PropertyValuesHolder p32 = PropertyValuesHolder.ofFloat("rotation", 0, 360);
		PropertyValuesHolder p33 = PropertyValuesHolder.ofFloat("alpha", 0, 1);
		// Scales start at 0 rather than the 0.4 used in openEdit1, so the satellites grow from
		// nothing while they travel.
		PropertyValuesHolder p34 = PropertyValuesHolder.ofFloat("scaleX", 0, 1);
		PropertyValuesHolder p35 = PropertyValuesHolder.ofFloat("scaleY", 0, 1);

		final ObjectAnimator oa3 = ObjectAnimator.ofPropertyValuesHolder(tuwen, p31, p32, p33, p34, p35).setDuration(duration);

		oa3.setInterpolator(new AccelerateDecelerateInterpolator());

		PropertyValuesHolder p41 = PropertyValuesHolder.ofFloat("translationY", 0, -distance);
		PropertyValuesHolder p42 = PropertyValuesHolder.ofFloat("rotation", 0, 360);
		PropertyValuesHolder p43 = PropertyValuesHolder.ofFloat("alpha", 0, 1);
		PropertyValuesHolder p44 = PropertyValuesHolder.ofFloat("scaleX", 0, 1);
		PropertyValuesHolder p45 = PropertyValuesHolder.ofFloat("scaleY", 0, 1);

		final ObjectAnimator oa4 = ObjectAnimator.ofPropertyValuesHolder(video, p41, p42, p43, p44, p45).setDuration(duration);

		oa4.setInterpolator(new AccelerateDecelerateInterpolator());

		PropertyValuesHolder p51 = PropertyValuesHolder.ofFloat("alpha", 0, 1);

		final ObjectAnimator oa5 = ObjectAnimator.ofPropertyValuesHolder(background, p51).setDuration(duration);

		oa1.addListener(new AnimatorListenerAdapter() {

			// Runs after 150 ms, when sw is fully transparent, and chains the decelerating fade-in
			// so sw reappears with the new image.
			@Override
			public void onAnimationEnd(Animator animation) {
				sw.setImageResource(R.drawable.btn_fabu_selected);
				oa2.start();
			}

			@Override
			public void onAnimationStart(Animator animation) {
				tuwen.setVisibility(View.VISIBLE);
				if (isVideoAccess) {
					video.setVisibility(View.VISIBLE);
					oa4.start();
				}
				background.setVisibility(View.VISIBLE);
				oa3.start();
				oa5.start();
			}
		});

		oa1.start();
	}

	/**
	 * Mirrors openEdit. tuwen returns from the left, video from above, and background fades out,
	 * while sw fades through to the btn_fabu drawable. The start values are openEdit's end values,
	 * so the views do not jump when this follows openEdit.
	 */
	public static void closeEdit(final ImageView sw, final ImageView tuwen, final ImageView video, final View background, int access) {
		final boolean isVideoAccess = access == 0 || access == 1;
		final int duration = 300;
		final float distance = DeviceUtils.dipToPX(AppActivitysManager.getAppManager().currentActivity(), 60);

		PropertyValuesHolder p11 = PropertyValuesHolder.ofFloat("alpha", 1, 0);
		PropertyValuesHolder p21 = PropertyValuesHolder.ofFloat("alpha", 0, 1);

		ObjectAnimator oa1 = ObjectAnimator.ofPropertyValuesHolder(sw, p11).setDuration(150);
		oa1.setInterpolator(new AccelerateInterpolator());

		final ObjectAnimator oa2 = ObjectAnimator.ofPropertyValuesHolder(sw, p21).setDuration(150);
		oa2.setInterpolator(new DecelerateInterpolator());

		PropertyValuesHolder p31 = PropertyValuesHolder.ofFloat("translationX", -distance, 0);
		// Ten full turns (3600 degrees) in 300 ms give tuwen a fast spin as it retracts, while
		// video below turns only once. Both end at rotation 0, which is where openEdit starts
		// them.
		PropertyValuesHolder p32 = PropertyValuesHolder.ofFloat("rotation", 10 * 360, 0);
		PropertyValuesHolder p33 = PropertyValuesHolder.ofFloat("alpha", 1, 0);
		PropertyValuesHolder p34 = PropertyValuesHolder.ofFloat("scaleX", 1, 0);
		PropertyValuesHolder p35 = PropertyValuesHolder.ofFloat("scaleY", 1, 0);

		final ObjectAnimator oa3 = ObjectAnimator.ofPropertyValuesHolder(tuwen, p31, p32, p33, p34, p35).setDuration(duration);
		oa3.setInterpolator(new AccelerateDecelerateInterpolator());

		PropertyValuesHolder p41 = PropertyValuesHolder.ofFloat("translationY", -distance, 0);

		final PropertyValuesHolder p42 = PropertyValuesHolder.ofFloat("rotation", 1 * 360, 0);
		PropertyValuesHolder p43 = PropertyValuesHolder.ofFloat("alpha", 1, 0);
		PropertyValuesHolder p44 = PropertyValuesHolder.ofFloat("scaleX", 1, 0);
		PropertyValuesHolder p45 = PropertyValuesHolder.ofFloat("scaleY", 1, 0);

		final ObjectAnimator oa4 = ObjectAnimator.ofPropertyValuesHolder(video, p41, p42, p43, p44, p45).setDuration(duration);

		oa4.setInterpolator(new AccelerateDecelerateInterpolator());

		PropertyValuesHolder p51 = PropertyValuesHolder.ofFloat("alpha", 1, 0);

		final ObjectAnimator oa5 = ObjectAnimator.ofPropertyValuesHolder(background, p51).setDuration(duration);

		oa1.addListener(new AnimatorListenerAdapter() {

			@Override
			public void onAnimationEnd(Animator animation) {
				sw.setImageResource(R.drawable.btn_fabu);
				oa2.start();
			}

			@Override
			public void onAnimationStart(Animator animation) {
				// Unlike openEdit, nothing is made visible here, because the views are expected to
				// be showing already from the opening call.
				oa3.start();
				if (isVideoAccess) {
					oa4.start();
				}
				oa5.start();
			}
		});

		// The views are hidden only after sw's fade-in ends, about 150 + 150 = 300 ms after the
		// start. That matches the 300 ms shrink, so they go GONE once already at alpha 0 and scale
		// 0. When access is neither 0 nor 1, video's visibility is left as it was.
		oa2.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				tuwen.setVisibility(View.GONE);
				if (isVideoAccess) {
					video.setVisibility(View.GONE);
				}
				background.setVisibility(View.GONE);
			}
		});

		oa1.start();
	}

	/**
	 * Closes the menu as closeEdit does, with two differences: tuwen stays where it is, fading out
	 * while growing to 1.5 times its size, and video slides back down into place. listener must
	 * not be null, because it is called without a check once everything is hidden.
	 */
	public static void enterToTuwen(final ImageView sw, final ImageView tuwen, final ImageView video, final View background, int access, final OnAnimatorListener listener) {
		final boolean isVideoAccess = access == 0 || access == 1;
		final int duration = 300;
		final float distance = DeviceUtils.dipToPX(AppActivitysManager.getAppManager().currentActivity(), 60);

		PropertyValuesHolder p11 = PropertyValuesHolder.ofFloat("alpha", 1, 0);
		PropertyValuesHolder p21 = PropertyValuesHolder.ofFloat("alpha", 0, 1);

		ObjectAnimator oa1 = ObjectAnimator.ofPropertyValuesHolder(sw, p11).setDuration(150);
		oa1.setInterpolator(new AccelerateInterpolator());

		final ObjectAnimator oa2 = ObjectAnimator.ofPropertyValuesHolder(sw, p21).setDuration(150);
		oa2.setInterpolator(new DecelerateInterpolator());

		// tuwen gets no translation or rotation here, so it expands and fades at its current
		// position, which after openEdit is the offset to the left.
		PropertyValuesHolder p33 = PropertyValuesHolder.ofFloat("alpha", 1, 0);
		PropertyValuesHolder p34 = PropertyValuesHolder.ofFloat("scaleX", 1, 1.5f);
		PropertyValuesHolder p35 = PropertyValuesHolder.ofFloat("scaleY", 1, 1.5f);

		final ObjectAnimator oa3 = ObjectAnimator.ofPropertyValuesHolder(tuwen, p33, p34, p35).setDuration(duration);

		oa3.setInterpolator(new AccelerateDecelerateInterpolator());

		// Starting from -distance assumes video sits at the offset openEdit leaves it at.
		// Otherwise it snaps there on the first frame before sliding back.
		PropertyValuesHolder p41 = PropertyValuesHolder.ofFloat("translationY", -distance, 0);
		PropertyValuesHolder p42 = PropertyValuesHolder.ofFloat("rotation", 360, 0);
		PropertyValuesHolder p43 = PropertyValuesHolder.ofFloat("alpha", 1, 0);
		PropertyValuesHolder p44 = PropertyValuesHolder.ofFloat("scaleX", 1, 0);
		PropertyValuesHolder p45 = PropertyValuesHolder.ofFloat("scaleY", 1, 0);

		final ObjectAnimator oa4 = ObjectAnimator.ofPropertyValuesHolder(video, p41, p42, p43, p44, p45).setDuration(duration);

		oa4.setInterpolator(new AccelerateDecelerateInterpolator());

		PropertyValuesHolder p51 = PropertyValuesHolder.ofFloat("alpha", 1, 0);

		final ObjectAnimator oa5 = ObjectAnimator.ofPropertyValuesHolder(background, p51).setDuration(duration);

		oa1.addListener(new AnimatorListenerAdapter() {

			@Override
			public void onAnimationEnd(Animator animation) {
				sw.setImageResource(R.drawable.btn_fabu);
				oa2.start();
			}

			@Override
			public void onAnimationStart(Animator animation) {
				oa3.start();
				if (isVideoAccess) {
					oa4.start();
				}
				oa5.start();
			}
		});

		// Hides the views and then notifies the caller, so listener runs only after the full 300
		// ms sequence. The animation passed on is sw's fade-in animator, not any satellite's.
		oa2.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				tuwen.setVisibility(View.GONE);
				if (isVideoAccess) {
					video.setVisibility(View.GONE);
				}
				background.setVisibility(View.GONE);

				listener.onAnimationEnd(animation);
			}
		});

		oa1.start();
	}

	/**
	 * Counterpart of enterToTuwen with the roles swapped. tuwen retracts from the left while
	 * spinning ten turns, and video grows to 1.5 times its size and fades in place. listener is
	 * again called without a null check when sw's fade-in ends.
	 */
	public static void enterToVideo(final ImageView sw, final ImageView tuwen, final ImageView video, final View background, int access, final OnAnimatorListener listener) {
		final boolean isVideoAccess = access == 0 || access == 1;
		final int duration = 300;
		final float distance = DeviceUtils.dipToPX(AppActivitysManager.getAppManager().currentActivity(), 60);

		PropertyValuesHolder p11 = PropertyValuesHolder.ofFloat("alpha", 1, 0);
		PropertyValuesHolder p21 = PropertyValuesHolder.ofFloat("alpha", 0, 1);

		ObjectAnimator oa1 = ObjectAnimator.ofPropertyValuesHolder(sw, p11).setDuration(150);
		oa1.setInterpolator(new AccelerateInterpolator());

		final ObjectAnimator oa2 = ObjectAnimator.ofPropertyValuesHolder(sw, p21).setDuration(150);
		oa2.setInterpolator(new DecelerateInterpolator());

		PropertyValuesHolder p31 = PropertyValuesHolder.ofFloat("translationX", -distance, 0);
		PropertyValuesHolder p32 = PropertyValuesHolder.ofFloat("rotation", 10 * 360, 0);
		PropertyValuesHolder p33 = PropertyValuesHolder.ofFloat("alpha", 1, 0);
		PropertyValuesHolder p34 = PropertyValuesHolder.ofFloat("scaleX", 1, 0);
		PropertyValuesHolder p35 = PropertyValuesHolder.ofFloat("scaleY", 1, 0);

		final ObjectAnimator oa3 = ObjectAnimator.ofPropertyValuesHolder(tuwen, p31, p32, p33, p34, p35).setDuration(duration);
		oa3.setInterpolator(new AccelerateDecelerateInterpolator());

		// video has no translation here, so it stays at its opened offset above while expanding
		// and fading.
		PropertyValuesHolder p41 = PropertyValuesHolder.ofFloat("alpha", 1, 0);
		PropertyValuesHolder p42 = PropertyValuesHolder.ofFloat("scaleX", 1, 1.5f);
		PropertyValuesHolder p43 = PropertyValuesHolder.ofFloat("scaleY", 1, 1.5f);

		final ObjectAnimator oa4 = ObjectAnimator.ofPropertyValuesHolder(video, p41, p42, p43).setDuration(duration);

		oa4.setInterpolator(new AccelerateDecelerateInterpolator());

		PropertyValuesHolder p51 = PropertyValuesHolder.ofFloat("alpha", 1, 0);

		final ObjectAnimator oa5 = ObjectAnimator.ofPropertyValuesHolder(background, p51).setDuration(duration);

		oa1.addListener(new AnimatorListenerAdapter() {

			@Override
			public void onAnimationEnd(Animator animation) {
				sw.setImageResource(R.drawable.btn_fabu);
				oa2.start();
			}

			@Override
			public void onAnimationStart(Animator animation) {
				oa3.start();
				// When access is neither 0 nor 1, the video expansion is skipped, but tuwen still
				// retracts and background still fades, and listener is still called.
				if (isVideoAccess) {
					oa4.start();
				}
				oa5.start();
			}
		});

		oa2.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				tuwen.setVisibility(View.GONE);
				if (isVideoAccess) {
					video.setVisibility(View.GONE);
				}
				background.setVisibility(View.GONE);

				listener.onAnimationEnd(animation);
			}
		});

		oa1.start();
	}

	/**
	 * Slides layout up from one own height below its rest position to the rest position over 300
	 * ms. It becomes visible as the slide starts.
	 */
	public static void showSW(View layout) {
		// A final copy is needed so the anonymous listener below can refer to the view.
		final View finalLayout = layout;
		// The height is read once, at call time. If the view has not been laid out yet, getHeight
		// returns 0 and the slide covers no distance; with a height of 200 px, translationY runs
		// from 200 to 0.
		final int height = layout.getHeight();
		final int duration = 300;

		PropertyValuesHolder p11 = PropertyValuesHolder.ofFloat("translationY", height, 0);

		ObjectAnimator oa1 = ObjectAnimator.ofPropertyValuesHolder(layout, p11).setDuration(duration);

		oa1.setInterpolator(new AccelerateDecelerateInterpolator());

		oa1.addListener(new AnimatorListenerAdapter() {

			@Override
			public void onAnimationStart(Animator animation) {
				finalLayout.setVisibility(View.VISIBLE);
			}
		});

		oa1.start();
	}

	/**
	 * Slides layout down by its own height and sets it GONE at the end. The translation stays at
	 * that height, and showSW overwrites it because it starts from an explicit value.
	 */
	public static void hideSW(View layout) {
		final View finalLayout = layout;
		final int height = layout.getHeight();
		final int duration = 300;

		PropertyValuesHolder p11 = PropertyValuesHolder.ofFloat("translationY", 0, height);

		ObjectAnimator oa1 = ObjectAnimator.ofPropertyValuesHolder(layout, p11).setDuration(duration);

		oa1.setInterpolator(new AccelerateDecelerateInterpolator());

		oa1.addListener(new AnimatorListenerAdapter() {

			@Override
			public void onAnimationEnd(Animator animation) {
				// GONE rather than INVISIBLE, so the layout also gives up its space once it has
				// slid out.
				finalLayout.setVisibility(View.GONE);
			}
		});

		oa1.start();
	}

	/**
	 * Slides layout down from one own height above its rest position to the rest position, visible
	 * from the start. This is showSW with the sign of the offset flipped.
	 */
	public static void showHead(View layout) {
		final View finalLayout = layout;
		final int height = layout.getHeight();
		final int duration = 300;

		// With a height of 120 px, translationY runs from -120 to 0, so the view enters from the
		// top edge of its slot.
		PropertyValuesHolder p11 = PropertyValuesHolder.ofFloat("translationY", -height, 0);

		ObjectAnimator oa1 = ObjectAnimator.ofPropertyValuesHolder(layout, p11).setDuration(duration);

		oa1.setInterpolator(new AccelerateDecelerateInterpolator());

		oa1.addListener(new AnimatorListenerAdapter() {

			@Override
			public void onAnimationStart(Animator animation) {
				finalLayout.setVisibility(View.VISIBLE);
			}
		});

		oa1.start();
	}

	/**
	 * Slides layout up by its own height and then sets it GONE, reversing showHead; as with
	 * showHead, a height of 0 gives no motion.
	 */
	public static void hideHead(View layout) {
		final View finalLayout = layout;
		final int height = layout.getHeight();
		final int duration = 300;

		PropertyValuesHolder p11 = PropertyValuesHolder.ofFloat("translationY", 0, -height);

		ObjectAnimator oa1 = ObjectAnimator.ofPropertyValuesHolder(layout, p11).setDuration(duration);

		oa1.setInterpolator(new AccelerateDecelerateInterpolator());

		oa1.addListener(new AnimatorListenerAdapter() {

			@Override
			public void onAnimationEnd(Animator animation) {
				finalLayout.setVisibility(View.GONE);
			}
		});

		oa1.start();
	}

	/**
	 * Works like openEdit, but the satellites fly out along an arc. The radius is
	 * DeviceUtils.dipToPX for 120 (60 * 2), and the satellites overshoot their targets and spring
	 * back. As in openEdit, access values other than 0 or 1 leave video out.
	 */
	public static void showWithRotateAndScale(final ImageView sw, final ImageView tuwen, final ImageView video, final View background, int access) {

		final boolean isVideoAccess = access == 0 || access == 1;
		final int duration = 300;
		final float distance = DeviceUtils.dipToPX(AppActivitysManager.getAppManager().currentActivity(), 60 * 2);

		PropertyValuesHolder p11 = PropertyValuesHolder.ofFloat("alpha", 1, 0);
		PropertyValuesHolder p21 = PropertyValuesHolder.ofFloat("alpha", 0, 1);

		ObjectAnimator oa1 = ObjectAnimator.ofPropertyValuesHolder(sw, p11).setDuration(150);
		oa1.setInterpolator(new AccelerateInterpolator());

		final ObjectAnimator oa2 = ObjectAnimator.ofPropertyValuesHolder(sw, p21).setDuration(150);
		oa2.setInterpolator(new DecelerateInterpolator());

		// At 9π/8, cos is about -0.924 and sin about -0.383, so tuwen ends left and slightly up,
		// because screen y grows downward. With distance 240 px the target is roughly (-222, -92).
		PropertyValuesHolder p311 = PropertyValuesHolder.ofFloat("translationX", 0, (float) Math.cos(9 * Math.PI / 8) * distance);
		PropertyValuesHolder p312 = PropertyValuesHolder.ofFloat("translationY", 0, (float) Math.sin(9 * Math.PI / 8) * distance);
		PropertyValuesHolder p32 = PropertyValuesHolder.ofFloat("rotation", 0, 360);
		PropertyValuesHolder p33 = PropertyValuesHolder.ofFloat("alpha", 0, 1);
		PropertyValuesHolder p34 = PropertyValuesHolder.ofFloat("scaleX", 0, 1);
		PropertyValuesHolder p35 = PropertyValuesHolder.ofFloat("scaleY", 0, 1);

		final ObjectAnimator oa3 = ObjectAnimator.ofPropertyValuesHolder(tuwen, p311, p312, p32, p33, p34, p35).setDuration(duration);

		// Tension 4 makes translation, rotation and scale pass their end values and settle back,
		// which gives the springy arrival.
		oa3.setInterpolator(new OvershootInterpolator(4));

		// At 11π/8, cos is about -0.383 and sin about -0.924, so video ends mostly up: roughly
		// (-92, -222) for distance 240 px. Both satellites end on the same circle, 45 degrees
		// apart.
		PropertyValuesHolder p411 = PropertyValuesHolder.ofFloat("translationX", 0, (float) Math.cos(11 * Math.PI / 8) * distance);
		PropertyValuesHolder p412 = PropertyValuesHolder.ofFloat("translationY", 0, (float) Math.sin(11 * Math.PI / 8) * distance);
		PropertyValuesHolder p42 = PropertyValuesHolder.ofFloat("rotation", 0, 360);
		PropertyValuesHolder p43 = PropertyValuesHolder.ofFloat("alpha", 0, 1);
		PropertyValuesHolder p44 = PropertyValuesHolder.ofFloat("scaleX", 0, 1);
		PropertyValuesHolder p45 = PropertyValuesHolder.ofFloat("scaleY", 0, 1);

		final ObjectAnimator oa4 = ObjectAnimator.ofPropertyValuesHolder(video, p411, p412, p42, p43, p44, p45).setDuration(duration);

		oa4.setInterpolator(new OvershootInterpolator(4));

		PropertyValuesHolder p51 = PropertyValuesHolder.ofFloat("alpha", 0, 1);

		final ObjectAnimator oa5 = ObjectAnimator.ofPropertyValuesHolder(background, p51).setDuration(duration);

		oa1.addListener(new AnimatorListenerAdapter() {

			@Override
			public void onAnimationEnd(Animator animation) {
				sw.setImageResource(R.drawable.btn_fabu_selected);
				oa2.start();
			}

			@Override
			public void onAnimationStart(Animator animation) {
				tuwen.setVisibility(View.VISIBLE);
				if (isVideoAccess) {
					video.setVisibility(View.VISIBLE);
					// The 100 ms delay staggers video behind tuwen, so video finishes at about 400
					// ms while tuwen finishes at 300 ms. The delay is set before start so it takes
					// effect on this run.
					oa4.setStartDelay(100);
					oa4.start();
				}
				background.setVisibility(View.VISIBLE);
				oa3.start();
				oa5.start();
			}
		});

		oa1.start();
	}

	/**
	 * Reverses showWithRotateAndScale. Both satellites start from the same arc points with the
	 * same 120-based radius and return to 0 without overshoot, spinning ten turns for tuwen and
	 * one for video.
	 */
	public static void hideWithRotateAndScale(final ImageView sw, final ImageView tuwen, final ImageView video, final View background, int access) {

		final boolean isVideoAccess = access == 0 || access == 1;
		final int duration = 300;
		final float distance = DeviceUtils.dipToPX(AppActivitysManager.getAppManager().currentActivity(), 60 * 2);

		PropertyValuesHolder p11 = PropertyValuesHolder.ofFloat("alpha", 1, 0);
		PropertyValuesHolder p21 = PropertyValuesHolder.ofFloat("alpha", 0, 1);

		ObjectAnimator oa1 = ObjectAnimator.ofPropertyValuesHolder(sw, p11).setDuration(150);
		oa1.setInterpolator(new AccelerateInterpolator());

		final ObjectAnimator oa2 = ObjectAnimator.ofPropertyValuesHolder(sw, p21).setDuration(150);
		oa2.setInterpolator(new DecelerateInterpolator());

		PropertyValuesHolder p311 = PropertyValuesHolder.ofFloat("translationX", (float) Math.cos(9 * Math.PI / 8) * distance, 0);
		PropertyValuesHolder p312 = PropertyValuesHolder.ofFloat("translationY", (float) Math.sin(9 * Math.PI / 8) * distance, 0);
		PropertyValuesHolder p32 = PropertyValuesHolder.ofFloat("rotation", 10 * 360, 0);
		PropertyValuesHolder p33 = PropertyValuesHolder.ofFloat("alpha", 1, 0);
		PropertyValuesHolder p34 = PropertyValuesHolder.ofFloat("scaleX", 1, 0);
		PropertyValuesHolder p35 = PropertyValuesHolder.ofFloat("scaleY", 1, 0);

		final ObjectAnimator oa3 = ObjectAnimator.ofPropertyValuesHolder(tuwen, p311, p312, p32, p33, p34, p35).setDuration(duration);
		oa3.setInterpolator(new AccelerateDecelerateInterpolator());

		PropertyValuesHolder p411 = PropertyValuesHolder.ofFloat("translationX", (float) Math.cos(11 * Math.PI / 8) * distance, 0);
		PropertyValuesHolder p412 = PropertyValuesHolder.ofFloat("translationY", (float) Math.sin(11 * Math.PI / 8) * distance, 0);
		PropertyValuesHolder p42 = PropertyValuesHolder.ofFloat("rotation", 1 * 360, 0);
		PropertyValuesHolder p43 = PropertyValuesHolder.ofFloat("alpha", 1, 0);
		PropertyValuesHolder p44 = PropertyValuesHolder.ofFloat("scaleX", 1, 0);
		PropertyValuesHolder p45 = PropertyValuesHolder.ofFloat("scaleY", 1, 0);

		final ObjectAnimator oa4 = ObjectAnimator.ofPropertyValuesHolder(video, p411, p412, p42, p43, p44, p45).setDuration(duration);

		oa4.setInterpolator(new AccelerateDecelerateInterpolator());

		PropertyValuesHolder p51 = PropertyValuesHolder.ofFloat("alpha", 1, 0);

		final ObjectAnimator oa5 = ObjectAnimator.ofPropertyValuesHolder(background, p51).setDuration(duration);

		oa1.addListener(new AnimatorListenerAdapter() {

			@Override
			public void onAnimationEnd(Animator animation) {
				sw.setImageResource(R.drawable.btn_fabu);
				oa2.start();
			}

			@Override
			public void onAnimationStart(Animator animation) {
				// Here tuwen is the delayed one, by 100 ms, and video starts at once, which is the
				// reverse of the order used when showing.
				oa3.setStartDelay(100);
				oa3.start();
				if (isVideoAccess) {
					oa4.start();
				}
				oa5.start();
			}
		});

		// Hides the views once sw's fade-in ends, about 300 ms after the start, and leaves video's
		// visibility alone when access excludes it.
		oa2.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				tuwen.setVisibility(View.GONE);
				if (isVideoAccess) {
					video.setVisibility(View.GONE);
				}
				background.setVisibility(View.GONE);
			}
		});

		oa1.start();
	}

	/**
	 * tuwen retracts from its 9π/8 arc point while spinning ten turns, and video fades and grows
	 * to 1.5 times its size in place. listener is called, without a null check, after sw's fade-in
	 * ends and the views are hidden.
	 */
	public static void sendVideo(final ImageView sw, final ImageView tuwen, final ImageView video, final View background, int access, final OnAnimatorListener listener) {
		final boolean isVideoAccess = access == 0 || access == 1;
		final int duration = 300;
		final float distance = DeviceUtils.dipToPX(AppActivitysManager.getAppManager().currentActivity(), 60);

		PropertyValuesHolder p11 = PropertyValuesHolder.ofFloat("alpha", 1, 0);
		PropertyValuesHolder p21 = PropertyValuesHolder.ofFloat("alpha", 0, 1);

		ObjectAnimator oa1 = ObjectAnimator.ofPropertyValuesHolder(sw, p11).setDuration(150);
		oa1.setInterpolator(new AccelerateInterpolator());

		final ObjectAnimator oa2 = ObjectAnimator.ofPropertyValuesHolder(sw, p21).setDuration(150);
		oa2.setInterpolator(new DecelerateInterpolator());

		// The arc radius here comes from DeviceUtils.dipToPX for 60, not 120. With distance d,
		// tuwen starts at about (-0.924d, -0.383d) and slides to 0.
		PropertyValuesHolder p311 = PropertyValuesHolder.ofFloat("translationX", (float) Math.cos(9 * Math.PI / 8) * distance, 0);
		PropertyValuesHolder p312 = PropertyValuesHolder.ofFloat("translationY", (float) Math.sin(9 * Math.PI / 8) * distance, 0);
		PropertyValuesHolder p32 = PropertyValuesHolder.ofFloat("rotation", 10 * 360, 0);
		PropertyValuesHolder p33 = PropertyValuesHolder.ofFloat("alpha", 1, 0);
		PropertyValuesHolder p34 = PropertyValuesHolder.ofFloat("scaleX", 1, 0);
		PropertyValuesHolder p35 = PropertyValuesHolder.ofFloat("scaleY", 1, 0);

		final ObjectAnimator oa3 = ObjectAnimator.ofPropertyValuesHolder(tuwen, p311, p312, p32, p33, p34, p35).setDuration(duration);
		oa3.setInterpolator(new AccelerateDecelerateInterpolator());

		PropertyValuesHolder p41 = PropertyValuesHolder.ofFloat("alpha", 1, 0);
		PropertyValuesHolder p42 = PropertyValuesHolder.ofFloat("scaleX", 1, 1.5f);
		PropertyValuesHolder p43 = PropertyValuesHolder.ofFloat("scaleY", 1, 1.5f);

		final ObjectAnimator oa4 = ObjectAnimator.ofPropertyValuesHolder(video, p41, p42, p43).setDuration(duration);

		oa4.setInterpolator(new AccelerateDecelerateInterpolator());

		PropertyValuesHolder p51 = PropertyValuesHolder.ofFloat("alpha", 1, 0);

		final ObjectAnimator oa5 = ObjectAnimator.ofPropertyValuesHolder(background, p51).setDuration(duration);

		oa1.addListener(new AnimatorListenerAdapter() {

			@Override
			public void onAnimationEnd(Animator animation) {
				sw.setImageResource(R.drawable.btn_fabu);
				oa2.start();
			}

			@Override
			public void onAnimationStart(Animator animation) {
				oa3.start();
				if (isVideoAccess) {
					oa4.start();
				}
				oa5.start();
			}
		});

		oa2.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				tuwen.setVisibility(View.GONE);
				if (isVideoAccess) {
					video.setVisibility(View.GONE);
				}
				background.setVisibility(View.GONE);

				listener.onAnimationEnd(animation);
			}
		});

		oa1.start();
	}

	/**
	 * Counterpart of sendVideo. tuwen fades and grows to 1.5 times its size in place, while video
	 * retracts from its 11π/8 arc point with one full turn. listener is called, without a null
	 * check, once everything is hidden.
	 */
	public static void sendImage(final ImageView sw, final ImageView tuwen, final ImageView video, final View background, int access, final OnAnimatorListener listener) {
		final boolean isVideoAccess = access == 0 || access == 1;
		final int duration = 300;
		final float distance = DeviceUtils.dipToPX(AppActivitysManager.getAppManager().currentActivity(), 60);

		PropertyValuesHolder p11 = PropertyValuesHolder.ofFloat("alpha", 1, 0);
		PropertyValuesHolder p21 = PropertyValuesHolder.ofFloat("alpha", 0, 1);

		ObjectAnimator oa1 = ObjectAnimator.ofPropertyValuesHolder(sw, p11).setDuration(150);
		oa1.setInterpolator(new AccelerateInterpolator());

		final ObjectAnimator oa2 = ObjectAnimator.ofPropertyValuesHolder(sw, p21).setDuration(150);
		oa2.setInterpolator(new DecelerateInterpolator());

		PropertyValuesHolder p33 = PropertyValuesHolder.ofFloat("alpha", 1, 0);
		PropertyValuesHolder p34 = PropertyValuesHolder.ofFloat("scaleX", 1, 1.5f);
		PropertyValuesHolder p35 = PropertyValuesHolder.ofFloat("scaleY", 1, 1.5f);

		final ObjectAnimator oa3 = ObjectAnimator.ofPropertyValuesHolder(tuwen, p33, p34, p35).setDuration(duration);

		oa3.setInterpolator(new AccelerateDecelerateInterpolator());

		// With distance d from the 60-based conversion, video starts at about (-0.383d, -0.924d)
		// and moves back to 0.
		PropertyValuesHolder p411 = PropertyValuesHolder.ofFloat("translationX", (float) Math.cos(11 * Math.PI / 8) * distance, 0);
		PropertyValuesHolder p412 = PropertyValuesHolder.ofFloat("translationY", (float) Math.sin(11 * Math.PI / 8) * distance, 0);
		PropertyValuesHolder p42 = PropertyValuesHolder.ofFloat("rotation", 1 * 360, 0);
		PropertyValuesHolder p43 = PropertyValuesHolder.ofFloat("alpha", 1, 0);
		PropertyValuesHolder p44 = PropertyValuesHolder.ofFloat("scaleX", 1, 0);
		PropertyValuesHolder p45 = PropertyValuesHolder.ofFloat("scaleY", 1, 0);

		final ObjectAnimator oa4 = ObjectAnimator.ofPropertyValuesHolder(video, p411, p412, p42, p43, p44, p45).setDuration(duration);

		oa4.setInterpolator(new AccelerateDecelerateInterpolator());

		PropertyValuesHolder p51 = PropertyValuesHolder.ofFloat("alpha", 1, 0);

		final ObjectAnimator oa5 = ObjectAnimator.ofPropertyValuesHolder(background, p51).setDuration(duration);

		oa1.addListener(new AnimatorListenerAdapter() {

			@Override
			public void onAnimationEnd(Animator animation) {
				sw.setImageResource(R.drawable.btn_fabu);
				oa2.start();
			}

			@Override
			public void onAnimationStart(Animator animation) {
				oa3.start();
				// If access is neither 0 nor 1, video's retraction is skipped, but the sequence
				// still ends with listener being called.
				if (isVideoAccess) {
					oa4.start();
				}
				oa5.start();
			}
		});

		oa2.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				tuwen.setVisibility(View.GONE);
				if (isVideoAccess) {
					video.setVisibility(View.GONE);
				}
				background.setVisibility(View.GONE);

				listener.onAnimationEnd(animation);
			}
		});

		oa1.start();
	}

	/**
	 * The single callback used by enterToTuwen, enterToVideo, sendVideo and sendImage. It fires
	 * after sw has faded back in and the satellites and background are GONE, and it receives sw's
	 * fade-in animator.
	 */
	public interface OnAnimatorListener {
		public void onAnimationEnd(Animator animation);
	}
}
