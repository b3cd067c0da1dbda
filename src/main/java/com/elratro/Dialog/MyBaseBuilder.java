/*
 * Base for dialog builders: a subclass supplies a layout resource through setResource() and wires
 * its views in initView(), while this class holds the shared cancel flag and three click
 * listeners. create() inflates the layout, wraps it in a MyBaseDialog themed by
 * setMyDialogStyle(), applies the cancel settings and then hands both to initView(). The setters
 * only store values that create() and initView() read later, so they must be called before
 * create() to take effect.
 */
package com.elratro.Dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.sollalix.R;

public abstract class MyBaseBuilder {

	protected Context mContext = null;

	protected boolean cancelable = true;
	protected DialogInterface.OnCancelListener onCancelListener = null;

	protected DialogInterface.OnClickListener positiveButtonClickListener = null;
	protected DialogInterface.OnClickListener neutralButtonClickListener = null;
	protected DialogInterface.OnClickListener negativeButtonClickListener = null;

	protected View layoutView = null;

	public MyBaseBuilder(Context context) {
		super();
		this.mContext = context;
	}

	/**
	 * Stays null until create() runs, so getDialog() returns null before then.
	 */
	private MyBaseDialog mMyBaseDialog = null;

	public MyBaseDialog getDialog() {
		return mMyBaseDialog;
	}

	/**
	 * Theme resource passed to the MyBaseDialog constructor in create(); a subclass can override
	 * it to pick another style.
	 */
	public int setMyDialogStyle() {
		return R.style.wrm_styles_MyDialogC100;
	}

	public MyBaseDialog create() {
		LayoutInflater inflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// Inflated with no parent; the view is then attached by addContentView and passed on to
		// initView().
		layoutView = inflater.inflate(setResource(), null);

		MyBaseDialog dialog = new MyBaseDialog(mContext, setMyDialogStyle());

		dialog.addContentView(layoutView, new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT));

		dialog.setCancelable(cancelable);
		// One flag drives both the back-key cancel and the touch-outside cancel, so they can't be
		// set apart here.
		dialog.setCanceledOnTouchOutside(cancelable);
		if (onCancelListener != null)
			dialog.setOnCancelListener(onCancelListener);

		// Whatever initView() returns becomes the dialog that create() and getDialog() return.
		mMyBaseDialog = initView(dialog, layoutView);

		return mMyBaseDialog;
	}

	public abstract int setResource();

	public abstract MyBaseDialog initView(MyBaseDialog dialog, View layoutView);

	public MyBaseBuilder setOnCancelListener(
			DialogInterface.OnCancelListener onCancelListener) {
		this.onCancelListener = onCancelListener;
		return this;
	}

	public MyBaseBuilder setPositiveButton(
			DialogInterface.OnClickListener listener) {
		this.positiveButtonClickListener = listener;
		return this;
	}

	public MyBaseBuilder setNeutralButton(
			DialogInterface.OnClickListener listener) {
		this.neutralButtonClickListener = listener;
		return this;
	}

	public MyBaseBuilder setNegativeButton(
			DialogInterface.OnClickListener listener) {
		this.negativeButtonClickListener = listener;
		return this;
	}

	public MyBaseBuilder setCancelable(boolean cancelable) {
		this.cancelable = cancelable;
		return this;
	}

}
