/*
 * Builds the views for the detail screen: a title bar, the refreshable list, the empty view and
 * the comment input bar. The constructor finds, configures and wires the views in that order,
 * because configuring and adding listeners need the views found first. The activity subclasses it
 * anonymously, and the title bar and send button report back through the abstract onShare and
 * onSend. title() can be overridden to change the heading.
 */
package com.sollalix.activity.browseDetail;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.sollalix.R;
import com.sollalix.inculde.MyIncludeTitle2Btn1Tv;
import com.elratro.includeBase.MyActivityUiView;
import com.elratro.myTextView.MyTextWatcher;
import com.elratro.refeshListView.RefreshListView;

public abstract class BrowseDetailActivityUI extends MyActivityUiView {

	public MyIncludeTitle2Btn1Tv mTitle = null;
	public RefreshListView mListView = null;
	public LinearLayout mLl_Send;
	public View mEmptyView;
	public EditText mEdit_content;
	public Button mBtn_send;

	public BrowseDetailActivityUI(Activity mMyActivity_MyActivityUiView, Context mContext) {
		super(mMyActivity_MyActivityUiView, mContext);

		myFindView();
		mySetView();
		mySetClickView();
	}

	public String title() {
		return "逛逛";
	}

	@Override
	public void myFindView() {
		super.myFindView();
		mTitle = new MyIncludeTitle2Btn1Tv(mMyActivity_MyActivityUiView, R.id.activity_browse_detail_include_tittle) {

			@Override
			protected String setTitle() {
				// This is called through the outer instance so a subclass's title() override is
				// the one used.
				return BrowseDetailActivityUI.this.title();
			}

			@Override
			protected void onClickRight() {
				super.onClickRight();
				// The right-hand title button is the share button; pressing it calls the
				// subclass's onShare.
				BrowseDetailActivityUI.this.onShare();
			}

		};
		mTitle.myFindView();

		mListView = (RefreshListView) mMyActivity_MyActivityUiView.findViewById(R.id.activity_browse_detail_listView);
		mEmptyView = mMyActivity_MyActivityUiView.findViewById(R.id.activity_browse_detail_empty_view);
		mLl_Send = (LinearLayout) mMyActivity_MyActivityUiView.findViewById(R.id.activity_browse_detail_ll_content);
		mEdit_content = (EditText) mMyActivity_MyActivityUiView.findViewById(R.id.activity_browse_detail_edit_content);
		mBtn_send = (Button) mMyActivity_MyActivityUiView.findViewById(R.id.activity_browse_detail_btn_send);

	}

	@Override
	public void mySetView() {
		super.mySetView();
		// 限字watch，最大字符输入１００字符
		mEdit_content.addTextChangedListener(new MyTextWatcher(100, mEdit_content));
		mTitle.setVisibilityLeft(View.VISIBLE);
		mTitle.setLeftDrawableId(R.drawable.jiantou);

		mTitle.setVisibilityRight(View.VISIBLE);
		mTitle.setRightDrawableId(R.drawable.zhuanfa);

	}

	@Override
	public void mySetClickView() {
		super.mySetClickView();
		mBtn_send.setOnClickListener(this);
	}

	public void setEmptyView() {
	}

	// 清空输入框
	public void cleanEdit() {
		mEdit_content.setText("");
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.activity_browse_detail_btn_send: {
			// The text is trimmed, so input that is only whitespace reaches onSend as an empty
			// string, which the activity rejects.
			String strContent = mEdit_content.getText().toString().trim();
			onSend(strContent);
		}
			break;

		}
	}

	protected abstract void onSend(String strContent);

	protected abstract void onShare();

}
