/*
 * Builds the add-photo screen's title bar and grid, and forwards the title's right button to
 * onBtn_QueDing for the subclass to handle. The constructor looks up views, then styles them, then
 * binds clicks, so fields are set before they are used.
 */
package com.sollalix.activity.addPhoto;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.GridView;

import com.sollalix.R;
import com.sollalix.inculde.MyIncludeTitle2Btn1Tv;
import com.elratro.includeBase.MyActivityUiView;
import com.elratro.string.MyString;

/**
 * @Description: 添加图片界面的父类UI
 */
public abstract class AddPhotoActivityUI extends MyActivityUiView {
	private MyIncludeTitle2Btn1Tv mMyIncludeTitle2Btn1Tv = null;
	protected GridView mGridView = null;

	/**
	 * 
	 * @Description:构造函数
	 */
	public AddPhotoActivityUI(Activity mMyActivity,Context mMyContext) {
		super(mMyActivity,mMyContext);
		myFindView();
		mySetView();
		mySetClickView();
	}

	@Override
	public void myFindView() {
		super.myFindView();

		mMyIncludeTitle2Btn1Tv = new MyIncludeTitle2Btn1Tv(
				mMyActivity_MyActivityUiView, R.id.activity_select_photo_include_tittle) {
			
			@Override
			protected void onClickRight() {
				AddPhotoActivityUI.this.onBtn_QueDing();
			}

			@Override
			protected String setTitle() {
				// Starting title. The activity rewrites it with the real count through setTitle.
				return "添加图片（0/9）";
			}
			
		};
		mMyIncludeTitle2Btn1Tv.myFindView();
		mGridView = (GridView) mMyActivity_MyActivityUiView.findViewById(R.id.activity_select_photo_gridview);
		

	}

	@Override
	public void mySetView() {
		super.mySetView();
		mMyIncludeTitle2Btn1Tv.setVisibilityLeft(View.VISIBLE);
		mMyIncludeTitle2Btn1Tv.setVisibilityRight(View.VISIBLE);
		mMyIncludeTitle2Btn1Tv.setLeftDrawableId(R.drawable.jiantou);
		// Puts 10 pixels between grid cells in both directions.
		mGridView.setHorizontalSpacing(10);
		mGridView.setVerticalSpacing(10);
	}

	public void setTitle(String name) {
		// Empty names are ignored, and the current title is kept.
		if (!MyString.isEmptyStr(name)) {
			mMyIncludeTitle2Btn1Tv.setName(name);
		}
	}

	@Override
	public void mySetClickView() {
		super.mySetClickView();
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
	}

	/**
	 * Implemented by the activity. It runs when the title's right button is pressed.
	 */
	protected abstract void onBtn_QueDing();
}
