/*
 * Finds a container, a label and a divider view by id in the base include's view and exposes them
 * as public fields for callers to style. It handles no clicks.
 */
package com.sollalix.inculde;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sollalix.R;
import com.elratro.includeBase.MyBaseInclude;

public class MyInclude1Text1Line1Row extends MyBaseInclude {
	public LinearLayout mLinearLayout;
	public TextView mTv_left;
	public View mView_Line;

	public MyInclude1Text1Line1Row(Activity context, int R_layout) {
		super(context, R_layout);
		// Nothing is bound here, so callers must run myFindView after construction or these fields
		// stay null.
		mLinearLayout = null;
		mTv_left = null;
		mView_Line = null;

	}

	@Override
	public void myFindView() {
		if (mView_MyBaseInclude != null) {
			mLinearLayout = (LinearLayout) mView_MyBaseInclude.findViewById(R.id.include_1text_1line_1row_ll_top);
			mTv_left = (TextView) mView_MyBaseInclude.findViewById(R.id.include_1text_1line_1row_tv_left);
			mView_Line = mView_MyBaseInclude.findViewById(R.id.include_1text_1line_1row_view_line);
		}
	}

	@Override
	public void onClick(View view) {
		
	}

}
