/*
 * Holds a form row with a label, an edit field and an arrow image, found by id in the base
 * include's view. Only a click on the label reaches a hook, onClickLeft, which does nothing until
 * overridden.
 */
package com.sollalix.inculde;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.sollalix.R;
import com.elratro.includeBase.MyBaseInclude;

public class MyInclude1Text1Edit1Row extends MyBaseInclude {
	/**	类型名称 */
	public TextView mTv_left;
	public EditText mEdit_right;
	public ImageView mIv_JianTou;

	public MyInclude1Text1Edit1Row(Activity context, int R_layout) {
		super(context, R_layout);
		// The fields are nulled after super returns and are not bound here, so they stay null
		// until myFindView is called after construction.
		mTv_left = null;
		mEdit_right = null;
		mIv_JianTou = null;
	}


	protected void onClickLeft() {
		
	}


	@Override
	public void myFindView() {
		if (mView_MyBaseInclude != null) {
			mTv_left = (TextView) mView_MyBaseInclude.findViewById(R.id.include_1text_1edit_1row_tv_left);
			mEdit_right = (EditText) mView_MyBaseInclude.findViewById(R.id.include_1text_1edit_1row_edit_right);
			mIv_JianTou = (ImageView) mView_MyBaseInclude.findViewById(R.id.include_1text_1edit_1row_iv_right);
			
			mTv_left.setOnClickListener(this);
			// The edit field gets the listener too, but onClick has no case for its id, so its
			// clicks are ignored.
			mEdit_right.setOnClickListener(this);
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.include_1text_1edit_1row_tv_left:
			onClickLeft();
			break;
		}		
	}

}
