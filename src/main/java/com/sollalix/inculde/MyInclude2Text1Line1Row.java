/*
 * Binds two labels and a divider line from the base include's view and blanks both labels,
 * clearing any text from the layout until callers fill them.
 */
package com.sollalix.inculde;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.sollalix.R;
import com.elratro.includeBase.MyBaseInclude;

public class MyInclude2Text1Line1Row extends MyBaseInclude {
	/**	类型名称 */
	public TextView mTv_left;
	public TextView mTv_right;
	public View mView_Line;

	public MyInclude2Text1Line1Row(Activity context, int R_layout) {
		super(context, R_layout);
		// The fields are nulled after super returns and not bound here, so myFindView must run
		// after construction.
		mTv_left = null;
		mTv_right = null;
		mView_Line = null;
		
	}

	@Override
	public void myFindView() {
		if (mView_MyBaseInclude != null) {
			mTv_left = (TextView) mView_MyBaseInclude.findViewById(R.id.include_2text_1line_1row_tv_left);
			mTv_right = (TextView) mView_MyBaseInclude.findViewById(R.id.include_2text_1line_1row_tv_right);
			mView_Line = mView_MyBaseInclude.findViewById(R.id.include_2text_1line_1row_view_line);
			
			mTv_left.setText("");
			mTv_right.setText("");
		}
	}

	@Override
	public void onClick(View view) {
		
	}

}
