/*
 * Abstract View base for pull-to-refresh headers; it only forwards the three View constructors and
 * leaves every IHeader callback to subclasses.
 */
package com.selvobex.ptr;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public abstract class ViewHeader extends View implements IHeader {

	public ViewHeader(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public ViewHeader(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ViewHeader(Context context) {
		super(context);
	}

}
