/*
 * An abstract row with a label and a right-hand image; clicks on either go to empty hooks that
 * subclasses fill in.
 */
package com.sollalix.inculde;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sollalix.R;
import com.elratro.includeBase.MyBaseInclude;

public abstract class MyInclude1Text1Image1Row extends MyBaseInclude {
	/**	类型名称 */
	public TextView mTv_left;
	public ImageView mIv_right;

	

	public MyInclude1Text1Image1Row(Activity context, int R_layout) {
		super(context, R_layout);
		// The fields are nulled after super returns and the constructor does not call myFindView,
		// so the widgets stay null until it is invoked.
		mTv_left = null;
		mIv_right = null;
	}

	protected void onClickLeft() {
		
	}

	protected void onClickView() {
		
	}
	protected void onClickRight() {
		
	}

	@Override
	public void myFindView() {
		if (mView_MyBaseInclude != null) {
			mTv_left = (TextView) mView_MyBaseInclude.findViewById(R.id.include_1text_1image_1row_tv_left);
			mIv_right = (ImageView) mView_MyBaseInclude.findViewById(R.id.include_1text_1image_1row_iv_right);
			mTv_left.setOnClickListener(this);
			mIv_right.setOnClickListener(this);
		}
	}

	@Override
	public void onClick(View view) {
		// Each click first calls its own side's hook and then onClickView. So onClickView fires
		// for either widget, always after onClickLeft or onClickRight.
		switch (view.getId()) {
		case R.id.include_1text_1image_1row_tv_left:
			onClickLeft();
			onClickView();
			break;
		case R.id.include_1text_1image_1row_iv_right:
			onClickRight();
			onClickView();
			break;
		}	
	}
	
}
