/*
 * Builds the verification screen: a title with only a back arrow, an invite-code field, and two
 * buttons, one to verify the code and one to create without it. Clicks arrive in onClick, which
 * routes them to the two abstract callbacks that the activity implements.
 */
package com.sollalix.activity.communityCreateNew;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.sollalix.R;
import com.sollalix.inculde.MyIncludeTitle2Btn1TvNew;
import com.elratro.includeBase.MyActivityUiView;
import com.elratro.myTextView.MyTextWatcher;
import com.elratro.string.MyString;
import com.elratro.toast.MyToast;

public abstract class CommunityCreateNewActivityUI extends MyActivityUiView {

	public CommunityCreateNewActivityUI(Activity mActivity, Context mContext) {
		super(mActivity, mContext);
		// Order matters: mySetClickView attaches listeners to the buttons and the field found in
		// myFindView, and they would still be null before it runs.
		myFindView();
		mySetView();
		mySetClickView();
	}

	private MyIncludeTitle2Btn1TvNew mInclude_title = null;
	private Button mBtn_RenZheng = null;
	private EditText mEdit_YaoQingMa = null;
	private Button mBtn_Create = null;

	@Override
	public void myFindView() {
		super.myFindView();

		mInclude_title = new MyIncludeTitle2Btn1TvNew(mMyActivity_MyActivityUiView,
				R.id.activity_community_create_new_include_title) {

		};
		// The header's own views are looked up before its name, arrow and hidden right button are
		// set.
		mInclude_title.myFindView();
		mInclude_title.setName("认证");
		mInclude_title.setLeftDrawableId("", R.drawable.jiantou);
		mInclude_title.setVisibilityRight(View.GONE);

		mBtn_RenZheng = (Button) mMyActivity_MyActivityUiView
				.findViewById(R.id.activity_community_create_new_btn_yanzhengma);
		mEdit_YaoQingMa = (EditText) mMyActivity_MyActivityUiView
				.findViewById(R.id.activity_community_create_new_edit_yanzhengma);
		mBtn_Create = (Button) mMyActivity_MyActivityUiView.findViewById(R.id.activity_community_create_new_btn_create);
	}

	@Override
	public void mySetView() {
		super.mySetView();
	}

	@Override
	public void mySetClickView() {
		super.mySetClickView();
		mBtn_RenZheng.setOnClickListener(this);
		mBtn_Create.setOnClickListener(this);
		mEdit_YaoQingMa.addTextChangedListener(new MyTextWatcher(6, mEdit_YaoQingMa));
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		// The verify button needs a non-empty trimmed code and shows a toast otherwise; the create
		// button goes straight through with no input check.
		case R.id.activity_community_create_new_btn_yanzhengma:
			String str = mEdit_YaoQingMa.getText().toString().trim();
			if (MyString.isEmptyStr(str)) {
				MyToast.showToast("邀请码不能为空！");
				return;
			}
			onBtn_RenZheng(str);
			break;
		case R.id.activity_community_create_new_btn_create:
			onBtn_Create();
			break;

		default:
			break;
		}
	}

	/**
	 * Receives a non-empty, trimmed invite code.
	 */
	protected abstract void onBtn_RenZheng(String code);

	protected abstract void onBtn_Create();

}
