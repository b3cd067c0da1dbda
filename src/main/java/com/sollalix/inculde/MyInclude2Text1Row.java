/*
 * An abstract row of two clickable labels, built from either an Activity or an existing View, that
 * routes each label's click to its own empty hook.
 */
package com.sollalix.inculde;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.sollalix.R;
import com.elratro.includeBase.MyBaseInclude;

public abstract class MyInclude2Text1Row extends MyBaseInclude {
	/**	类型名称 */
	public TextView mTv_left;
	public TextView mTv_right;
	

	

	public MyInclude2Text1Row(Activity context, int R_layout) {
		super(context, R_layout);
		// Both constructors null the fields after super returns and leave binding to a later
		// myFindView call.
		mTv_left = null;
		mTv_right = null;
	}
	
	public MyInclude2Text1Row(View view, int R_layout) {
		super(view, R_layout);
		mTv_left = null;
		mTv_right = null;
	}

	protected void onClickLeft() {
	
	}
	
	protected void onClickRight() {
		
	}

	@Override
	public void myFindView() {
		if (mView_MyBaseInclude != null) {
			mTv_left = (TextView) mView_MyBaseInclude.findViewById(R.id.include_2text_1row_tv_left);
			mTv_right = (TextView) mView_MyBaseInclude.findViewById(R.id.include_2text_1row_tv_right);
			mTv_left.setOnClickListener(this);
			mTv_right.setOnClickListener(this);
		}
	}

	@Override
	public void onClick(View view) {
		// Dispatch is by view id, so the hooks fire only for clicks on these two labels.
		switch (view.getId()) {
		case R.id.include_2text_1row_tv_left:
			onClickLeft();
			break;
		case R.id.include_2text_1row_tv_right:
			onClickRight();
			break;
		}	
	}
	
}
