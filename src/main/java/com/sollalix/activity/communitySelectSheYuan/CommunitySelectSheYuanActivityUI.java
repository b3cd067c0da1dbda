/*
 * Builds the member-management screen: a title bar with a back arrow and a "邀请" button, a search
 * box with its button, and the member list. Clicks are turned into two abstract hooks that the
 * activity implements: onYaoQing for inviting and onSearch for the search button.
 */
package com.sollalix.activity.communitySelectSheYuan;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;

import com.sollalix.R;
import com.sollalix.inculde.MyIncludeTitle2Btn1Tv;
import com.elratro.includeBase.MyActivityUiView;
import com.elratro.string.MyString;
import com.elratro.toast.MyToast;

public abstract class CommunitySelectSheYuanActivityUI extends MyActivityUiView {

	private MyIncludeTitle2Btn1Tv mMyIncludeTitle2Btn1Tv = null;
	private EditText mEdit_search = null;
	private ImageButton mIb_search = null;
	protected ListView mListView = null;

	public CommunitySelectSheYuanActivityUI(Activity mActivity,
			Context mContext) {
		super(mActivity, mContext);
		myFindView();
		mySetView();
		mySetClickView();
	}

	@Override
	public void myFindView() {
		super.myFindView();

		// ==
		mMyIncludeTitle2Btn1Tv = new MyIncludeTitle2Btn1Tv(
				mMyActivity_MyActivityUiView,
				R.id.activity_community_select_sheyuan_include_tittle) {

			@Override
			protected String setTitle() {
				return "管理社员";
			}

			// The invite hook fires only when the search box has text; when it is empty, just a
			// toast is shown. mEdit_search is read at click time, which works because clicks only
			// arrive after myFindView has assigned it.
			@Override
			protected void onClickRight() {
				String strName = mEdit_search.getText().toString().trim();
				if (MyString.isEmptyStr(strName)) {
					MyToast.showToast("邀请！");
				} else {
					onYaoQing();
				}
			}
		};
		mMyIncludeTitle2Btn1Tv.myFindView();

		// ==
		mEdit_search = (EditText) mMyActivity_MyActivityUiView
				.findViewById(R.id.activity_community_select_sheyuan_edit_search);
		mIb_search = (ImageButton) mMyActivity_MyActivityUiView
				.findViewById(R.id.activity_community_select_sheyuan_ib_search);

		// ==
		 mListView = (ListView) mMyActivity_MyActivityUiView.findViewById(R.id.activity_community_select_sheyuan_listview);
		 
	}

	@Override
	public void mySetView() {
		super.mySetView();

		mMyIncludeTitle2Btn1Tv.setVisibilityLeft(View.VISIBLE);
		mMyIncludeTitle2Btn1Tv.setVisibilityRight(View.VISIBLE);
		mMyIncludeTitle2Btn1Tv.getRightBtn().setText("邀请");
		mMyIncludeTitle2Btn1Tv.setLeftDrawableId(R.drawable.jiantou);
	}

	@Override
	public void mySetClickView() {
		super.mySetClickView();
		// Only the search button is registered here; the title's right button is handled by its
		// own onClickRight.
		mIb_search.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.activity_community_select_sheyuan_ib_search:
			// The text is trimmed before it is handed on, so surrounding spaces never reach
			// onSearch.
			String strContent = mEdit_search.getText().toString().trim();
			onSearch(strContent);
			break;
		}
	}

	// ==
	protected abstract void onYaoQing();
	protected abstract void onSearch(String strContent);
}
