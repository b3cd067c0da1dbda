/*
 * Builds a curve from four downward parabolas with the same curvature, peaking at 1, 0.3, 0.1 and
 * 0.05 at the centre of each input range; for example, input 0.2395 gives jump(0) + 1 = 1.
 */
package com.selvobex.animator.interpolator;

import android.view.animation.Interpolator;

public class JumpInterpolator implements Interpolator {

	@Override
	public float getInterpolation(float input) {
		float t = input;
		float a = 0;
		if (t < 0.479f) {
			a = t - 0.2395f;
			return jump(a) + 1;
		} else if (t < 0.7414f) {
			a = t - 0.6102f;
			return jump(a) + 0.3f;
		} else if (t < 0.8929f) {
			a = t - 0.81715f;
			return jump(a) + 0.1f;
		} else {
			a = t - 0.94645f;
			return jump(a) + 0.05f;
		}
	}

	private float jump(float a) {
		float k = -17.44f;
		return k * a * a;
	}

}
