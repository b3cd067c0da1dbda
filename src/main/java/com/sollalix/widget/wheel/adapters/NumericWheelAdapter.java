/*
 * Feeds the array adapter a boxed run of consecutive integers from minValue to maxValue inclusive,
 * so a maximum below the minimum gives an empty wheel.
 */
package com.sollalix.widget.wheel.adapters;

import android.content.Context;

/**
 * 数字滚轮适配器：显示 minValue..maxValue（年、月、日）
 */
public class NumericWheelAdapter extends ArrayWheelAdapter<Integer> {

	public NumericWheelAdapter(Context context, int minValue, int maxValue) {
		super(context, range(minValue, maxValue));
	}

	private static Integer[] range(int minValue, int maxValue) {
		// The length is max - min + 1, clamped at zero: 1..12 gives the 12 values 1 to 12, and
		// 5..3 gives an empty array.
		Integer[] values = new Integer[Math.max(0, maxValue - minValue + 1)];
		for (int i = 0; i < values.length; i++) {
			values[i] = minValue + i;
		}
		return values;
	}
}
