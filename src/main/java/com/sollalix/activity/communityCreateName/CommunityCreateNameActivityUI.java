/*
 * Builds the name-entry screen: a title bar with a back arrow and a Next action, plus a text
 * field. Next hands the trimmed text to the owning activity through onBtn_next.
 */
package com.sollalix.activity.communityCreateName;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.sollalix.R;
import com.sollalix.inculde.MyIncludeTitle2Btn1TvNew;
import com.elratro.includeBase.MyActivityUiView;
import com.elratro.myTextView.MyTextWatcher;

public abstract class CommunityCreateNameActivityUI extends MyActivityUiView {

	public CommunityCreateNameActivityUI(Activity mActivity, Context mContext) {
		super(mActivity, mContext);
		// These three steps must run in this order, because mySetClickView sets up the title and
		// the field that myFindView creates.
		myFindView();
		mySetView();
		mySetClickView();
	}

	private MyIncludeTitle2Btn1TvNew myIncludeTitle = null;
	protected EditText mEdit_name = null;

	@Override
	public void myFindView() {
		super.myFindView();

		myIncludeTitle = new MyIncludeTitle2Btn1TvNew(mMyActivity_MyActivityUiView,
				R.id.activity_community_create_name_include_title) {

			@Override
			protected void onClickLeft() {
				super.onClickLeft();
				mMyActivity_MyActivityUiView.finish();
			}

			@Override
			protected void onClickRight() {
				super.onClickRight();
				// The field is read at click time, so it is already assigned even though the
				// assignment comes after this title object; the trimmed value may be empty.
				String strName = mEdit_name.getText().toString().trim();
				onBtn_next(strName);
			}
		};
		mEdit_name = (EditText) mMyActivity_MyActivityUiView
				.findViewById(R.id.activity_community_create_name_edit_yanzhengma);
	}

	@Override
	public void mySetView() {
		super.mySetView();
	}

	@Override
	public void mySetClickView() {
		super.mySetClickView();

		myIncludeTitle.setLeftDrawableId("", R.drawable.jiantou);
		myIncludeTitle.setRightDrawableId("下一步", -1);
		myIncludeTitle.setName("填写社团名称");
		mEdit_name.addTextChangedListener(new MyTextWatcher(15, mEdit_name));
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
	}

	/**
	 * Receives the trimmed name, which may be empty; the implementer must validate it.
	 */
	protected abstract void onBtn_next(String strName);

}
