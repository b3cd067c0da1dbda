/*
 * Binds a title bar made of a back image, an editable keyword field and a search button inside the
 * view that MyBaseInclude manages, and wires clicks to overridable hooks. By default the back
 * button finishes the hosting Activity and the search button only logs. Subclasses override
 * onClickRight and setTitle to supply behaviour and initial text.
 */
package com.sollalix.inculde;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.sollalix.R;
import com.elratro.includeBase.MyBaseInclude;
import com.elratro.log.MyLog;

public class MyInclude1Image1Edit1Text extends MyBaseInclude {
	private EditText mTv_title;
	private ImageView mBtn_left;
	private TextView mBtn_right;


	/**
	 * @param R_layout
	 *            xml文件
	 */
	public MyInclude1Image1Edit1Text(Activity context, int R_layout) {
		super(context, R_layout);
		// The fields are cleared after super returns, which discards anything set during the base
		// constructor, and myFindView then binds them. If the base view is null they stay null,
		// and getKeyword, setKeyword, setName and the drawable setters throw NullPointerException.
		mTv_title = null;
		mBtn_left = null;
		mBtn_right = null;
		myFindView();
	}

	/**
	 * 点击关闭
	 */
	protected void onClickLeft() {
		if (mMyActivity_MyBaseInclude != null)
			mMyActivity_MyBaseInclude.finish();
	}

	public EditText getEditText() {
		return mTv_title;
	}

	/**
	 * 点击搜索
	 */
	protected void onClickRight() {
		MyLog.d("搜索");

	}

	@Override
	public void myFindView() {
		if (mView_MyBaseInclude != null) {
			mTv_title = (EditText) mView_MyBaseInclude.findViewById(R.id.include_title_1image_1edit_1text_et_keyword);
			mBtn_left = (ImageView) mView_MyBaseInclude.findViewById(R.id.include_title_1image_1edit_1text_iv_back);
			mBtn_right = (TextView) mView_MyBaseInclude.findViewById(R.id.include_title_1image_1edit_1text_tv_sousuo);
			mBtn_left.setOnClickListener(this);
			mBtn_right.setOnClickListener(this);
			// 设置标题
			if (setTitle() != null) {
				mTv_title.setText(setTitle());
			}
		}
	}

	/**
	 * myFindView calls this hook twice, once for the null check and once for the value, so an
	 * override should return the same text both times. Returning null leaves the field untouched.
	 */
	protected String setTitle() {
		return null;
	}

	public String getKeyword() {
		return mTv_title.getText().toString();
	}

	public void setKeyword(String keyword) {
		mTv_title.setText(keyword);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.include_title_1image_1edit_1text_iv_back:
			// 点击关闭
			onClickLeft();
			break;
		case R.id.include_title_1image_1edit_1text_tv_sousuo:
			// 点击搜索
			onClickRight();
			break;
		}
	}

	/** 返回控件 */
	public ImageView getLeftBtn() {
		return mBtn_left;
	}

	public TextView getRightBtn() {
		return mBtn_right;
	}


	/**
	 * 显示/隐藏 关闭
	 * 
	 * @param visibility
	 */
	public void setVisibilityLeft(int visibility) {
		if (mBtn_left != null) {
			mBtn_left.setVisibility(visibility);
		}
	}
	

	public void setVisibilityRight(int visibility) {
		if (mBtn_right != null) {
			mBtn_right.setVisibility(visibility);
		}
	}

	public void setLeftDrawableId(int drawableId) {
		getLeftBtn().setImageResource(drawableId);
	}

	public void setRightDrawableId(int drawableId) {
		getRightBtn().setText("");
		// The icon goes to the right of the text, and 0 means no drawable on the other sides. The
		// text is cleared first so only the icon shows.
		getRightBtn().setCompoundDrawablesWithIntrinsicBounds(0, 0, drawableId, 0);
	}

	/**
	 * 显示/隐藏搜索框
	 * 
	 * @param visibility
	 */
	public void setVisibilityTitle(int visibility) {
		if (mTv_title != null) {
			mTv_title.setVisibility(visibility);
		}
	}
	public void setName(String name){
		mTv_title.setText(name);
	}

}
