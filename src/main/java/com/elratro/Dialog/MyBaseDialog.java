/*
 * A plain Dialog subclass whose constructors pass straight to Dialog, optionally with a theme
 * resource.
 */
package com.elratro.Dialog;

import android.app.Dialog;
import android.content.Context;

public class MyBaseDialog extends Dialog  {

	public MyBaseDialog(Context context) {
		super(context);
	}

	public MyBaseDialog(Context context, int theme) {
		super(context, theme);
	}

}
