package com.selvobex.utils;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.sollalix.R;
import com.sollalix.widget.wheel.WheelView;
import com.sollalix.widget.wheel.adapters.NumericWheelAdapter;

@SuppressLint("InflateParams")
public class DialogFactory {

	/**
	 * data_int holds year, month and day as zero-based wheel positions, not calendar values; for
	 * example, year index 124 is 2024 on the 1900–2100 wheel. The day wheel always stops at 31,
	 * whatever the month. The dialog is returned unshown.
	 */
	public static Dialog showDatePickerDialog(Context mContext,int[] data_int) {
		int dY = data_int[0];
		int dM = data_int[1];
		int dD = data_int[2];
		Dialog dialog = new Dialog(mContext, R.style.DialogStyle);
		dialog.setCancelable(true);
		LayoutInflater inflater = LayoutInflater.from(mContext);
		View v_select_time = inflater.inflate(R.layout.wjb_dialog_date_picker, null);
		dialog.setContentView(v_select_time);
		WheelView wheelView_y = (WheelView) v_select_time.findViewById(R.id.wjb_dialog_date_picker_wv_year);
		WheelView wheelView_m = (WheelView) v_select_time.findViewById(R.id.wjb_dialog_date_picker_wv_month);
		WheelView wheelView_d = (WheelView) v_select_time.findViewById(R.id.wjb_dialog_date_picker_wv_day);
		wheelView_y.setViewAdapter(new NumericWheelAdapter(mContext, 1900, 2100));
		wheelView_y.setCurrentItem(dY);
		wheelView_m.setViewAdapter(new NumericWheelAdapter(mContext, 1, 12));
		wheelView_m.setCurrentItem(dM);
		wheelView_d.setViewAdapter(new NumericWheelAdapter(mContext, 1, 31));
		wheelView_d.setCurrentItem(dD);
		return dialog;
	}
}
